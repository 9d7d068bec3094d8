/*
 * Declares the two sides of the stock input screen: IView receives success with a tip and list,
 * failure with the previous list, the list after a delete, errors and a voice cue; IPresenter
 * takes a code plus the list as one string, or a row position to delete.
 */
package com.velvafen.tzb123.business.toolbox.stock.contract;

import com.velvafen.tzb123.business.toolbox.model.ExpressInfo4InputVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

public interface InputStockContract {
    interface IView extends BaseMvpView {
        void onInputSuccess(String tip, List<ExpressInfo4InputVo> list);

        void onInputFail(List<ExpressInfo4InputVo> previousList);

        void refreshListAfterDelete(List<ExpressInfo4InputVo> list);

        void showError(String err);

        void playVoice();
    }

    interface IPresenter {

        void inputStock(String zippingCode, String expressInfoListStr);

        void deleteItem(int position);
    }
}
