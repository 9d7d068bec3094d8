/*
 * An empty presenter for the settings screen; every behavior comes from BaseMvpPresenter.
 */
package com.velvafen.tzb123.business.setting.presenter;

import com.talviria.app.library.mvp.BaseMvpPresenter;
import com.velvafen.tzb123.business.setting.contract.SettingsContract;

public class SettingsPresenter extends BaseMvpPresenter<SettingsContract.IView> implements SettingsContract.IPresenter {
}
