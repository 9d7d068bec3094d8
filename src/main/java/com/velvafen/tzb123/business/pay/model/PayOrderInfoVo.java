/*
 * Gson response model for one pay order: BaseResponseVo carries the common response fields and the
 * nested DataBean holds the order itself. Gson fills the public fields directly, so the getters
 * and setters serve only other callers.
 */
package com.velvafen.tzb123.business.pay.model;

import com.velvafen.tzb123.base.BaseResponseVo;

import com.google.gson.annotations.SerializedName;

public class PayOrderInfoVo extends BaseResponseVo {


    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean does not override toString, so this prints its class name and hash rather than the
     * order fields.
     */
    @Override
    public String toString() {
        return "PayOrderInfoVo{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        @SerializedName("order_id")
        public String orderId;

        @SerializedName("order_pay_param")
        public String orderPayParam;

        @SerializedName("order_pay_type")
        public String orderPayType;

        @SerializedName("order_price")
        public String orderPrice;

        /**
         * These three fields are int primitives, so a missing JSON key leaves 0 rather than null;
         * order_time is an int here, while PayListVo reads the same key as a Long.
         */
        @SerializedName("order_sms")
        public int orderSms;

        @SerializedName("order_call")
        public int orderCall;

        @SerializedName("order_time")
        public int orderTime;

        public int getOrderCall() {
            return orderCall;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderPayParam() {
            return orderPayParam;
        }

        public String getOrderPayType() {
            return orderPayType;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public int getOrderSms() {
            return orderSms;
        }

        public int getOrderTime() {
            return orderTime;
        }

        public void setOrderCall(int orderCall) {
            this.orderCall = orderCall;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderPayParam(String orderPayParam) {
            this.orderPayParam = orderPayParam;
        }

        public void setOrderPayType(String orderPayType) {
            this.orderPayType = orderPayType;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setOrderSms(int orderSms) {
            this.orderSms = orderSms;
        }

        public void setOrderTime(int orderTime) {
            this.orderTime = orderTime;
        }
    }
}
