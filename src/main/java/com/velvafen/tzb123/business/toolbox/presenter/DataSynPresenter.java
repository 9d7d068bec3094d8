package com.velvafen.tzb123.business.toolbox.presenter;

import com.velvafen.tzb123.business.toolbox.contract.DataSynContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;

/**
 * Description:数据同步-业务层
 */

public class DataSynPresenter extends BaseMvpPresenter<DataSynContract.IView>
        implements DataSynContract.IPresenter {
}
