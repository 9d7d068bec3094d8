/*
 * Presenter for the import-phone-number screen that adds no members and inherits all behaviour
 * from BaseMvpPresenter.
 */
package com.velvafen.tzb123.business.notice.presenter;

import com.velvafen.tzb123.business.notice.contract.ImportPhoneNumberContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;

public class ImportPhoneNumberPresenter extends BaseMvpPresenter<ImportPhoneNumberContract.IView>
        implements ImportPhoneNumberContract.IPresenter {
}
