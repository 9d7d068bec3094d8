/*
 * Response to placing a payment order. data has no @SerializedName, so Gson reads it from the JSON
 * key "data", and DataBean maps the order fields from order_* keys. In this model the order id is
 * a string, and the sms, call and time values are primitive ints, so absent keys read as 0 rather
 * than null.
 */
package com.velvafen.tzb123.business.mine.pay.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

/**
 * 支付请求信息
 */
public class PayOrderInfoVo extends BaseResponseVo {

    /**
     * Null when the response carries no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PayOrderInfoVo{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested class, so Gson can create it without an enclosing PayOrderInfoVo instance.
     */
    public static class DataBean {

        @SerializedName("order_id")
        private String orderId;
        @SerializedName("order_sms")
        private int orderSms;
        @SerializedName("order_call")
        private int orderCall;
        @SerializedName("order_price")
        private String orderPrice;
        /**
         * Held as an int, so Gson rejects an order_time value too large for an int instead of
         * reading it.
         */
        @SerializedName("order_time")
        private int orderTime;
        @SerializedName("order_pay_type")
        private String orderPayType;
        /**
         * Kept as one opaque string. Nothing here parses or checks it.
         */
        @SerializedName("order_pay_param")
        private String orderPayParam;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getOrderSms() {
            return orderSms;
        }

        public void setOrderSms(int orderSms) {
            this.orderSms = orderSms;
        }

        public int getOrderCall() {
            return orderCall;
        }

        public void setOrderCall(int orderCall) {
            this.orderCall = orderCall;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public int getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(int orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderPayType() {
            return orderPayType;
        }

        public void setOrderPayType(String orderPayType) {
            this.orderPayType = orderPayType;
        }

        public String getOrderPayParam() {
            return orderPayParam;
        }

        public void setOrderPayParam(String orderPayParam) {
            this.orderPayParam = orderPayParam;
        }
    }
}
