/*
 * Pairs a view that shows progress, one BlacklistVo, success or an error message with a presenter
 * whose only call, save, takes the name, phone and remark as strings.
 */
package com.velvafen.tzb123.business.notice.contract;

import com.velvafen.tzb123.business.notice.model.BlacklistVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

public interface AddBlacklistContract {
    interface IView extends BaseMvpView {
        void showProgress();

        void dismissProgress();

        void showData(BlacklistVo vo);

        void onSuccess();

        void onError(String msg);
    }

    interface IPresenter {
        void save(String name, String phone, String remark);
    }
}
