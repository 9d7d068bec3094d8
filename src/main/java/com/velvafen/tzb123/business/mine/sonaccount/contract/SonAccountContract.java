/*
 * Defines the MVP contract for the sub-account list screen. The presenter loads, deletes or opens
 * sub-accounts. It reports back through IView, which shows the list, the progress state, errors,
 * or the detail page.
 */
package com.velvafen.tzb123.business.mine.sonaccount.contract;

import android.os.Bundle;

import com.velvafen.tzb123.business.mine.sonaccount.model.SonAccountVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;

import java.util.List;

public interface SonAccountContract {
    /**
     * view 接口，
     * 处理逻辑在activity fragment实现
     */
    interface IView extends BaseMvpView {
        /**
         * 显示子账号信息列表
         *
         * @param sonAccountVos list 数据列表
         */
        void showDataList(List<SonAccountVo> sonAccountVos);


        void showProgress();


        void dismissProgress();

        /**
         * 错误提示信息
         *
         * @param msg
         */
        void showErrorMsg(String msg);

        /**
         * The bundle carries the chosen SonAccountVo as a Serializable under the key
         * "SonAccountVo".
         */
        void showDetailPage(Bundle bundle);

        void deleteData(SonAccountVo sonAccountVo);
    }

    /**
     * presenter 接口，
     * 处理逻辑在presenter实现
     */
    interface IPresenter {

        /**
         * The result arrives through showDataList, with no progress indicator.
         */
        void findSonAccount();

        /**
         * A successful delete is followed by a fresh findSonAccount.
         */
        void delSonAccount(SonAccountVo sonAccountVo);

        /**
         * Makes no network call; it only packs the item and opens the detail page.
         */
        void updateSonAccount(SonAccountVo sonAccountVo);
    }
}
