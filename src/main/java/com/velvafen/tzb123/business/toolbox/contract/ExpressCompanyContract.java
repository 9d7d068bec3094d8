/*
 * Sets how the company picker's view and presenter talk: the presenter loads the list and takes a
 * chosen company's title, and the view toggles a load hint and shows either the list or an error
 * text.
 */
package com.velvafen.tzb123.business.toolbox.contract;

import com.velvafen.tzb123.business.toolbox.model.ExpressCompanyVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

public interface ExpressCompanyContract {

    interface IView extends BaseMvpView {
        void hideLoadHint();

        void showDataList(List<ExpressCompanyVo> list);

        void showLoadHint();

        void showError(String pullErrorText);
    }


    interface IPresenter {
        void getList();

        void onSelected(String company);
    }

}
