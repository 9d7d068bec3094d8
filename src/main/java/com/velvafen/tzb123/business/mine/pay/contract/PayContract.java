package com.velvafen.tzb123.business.mine.pay.contract;

import com.velvafen.tzb123.business.mine.pay.model.PayShareVo;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;

public interface PayContract {

    /**
     * Combines the Alipay and WeChat Pay views, so one screen must implement the success and
     * failure callbacks of both channels as well as its own.
     */
    interface IView extends BaseMvpView, AlipayContract.IView, WeiXinPayContract.IView {

        /**
         * 隐藏进度条
         */
        void dismissProgress();

        /**
         * 展示列表
         *
         * @param list
         */
        void showList(List<PayShareVo> list);

        /**
         * 展示分享列表
         *
         * @param list
         */
        void showShareList(List<PayShareVo> list);

        /**
         * 展示已选中的列表
         *
         * @param list
         */
        void showSelectedList(List<PayShareVo> list);

        /**
         * 展示错误信息
         *
         * @param msg
         */
        void showErrorMsg(String msg);

        /**
         * 展示下单结果
         * @param result
         */
        void showApplayResult(String result);

        /**
         * 展示进度条
         */
        void showProgress();

        /**
         * 微信相关：获取微信安装结果
         * @param flag
         */
        void showWeiXinInstalled(Boolean flag);


    }

    /**
     * Presenter of the pay screen. addPay takes the IWXAPI instance from the caller instead of
     * creating one.
     */
    interface IPresenter {

        /**
         * 加载数据
         */
        void loadData();

        /**
         * 初始化item相关的数据
         * @param list
         */
        void initData(List<PayShareVo> list);

        /**
         * 共享支付
         *
         * @param price_id
         * @param order_pay_type
         * @param api
         */
        void addPay(long price_id, String order_pay_type, IWXAPI api);

        /**
         * 选中及删除相应的item
         * @param position
         */
        void itemChecked(int position);

    }
}
