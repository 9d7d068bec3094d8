package com.velvafen.tzb123.business.pay.model;

import com.velvafen.tzb123.base.BaseResponseVo;

import e.h.b.b0.c_2;

/**
 * Response wrapper whose payload sits in data. Unlike the other pay models, DataBean implements
 * neither Parcelable nor Serializable.
 */
public class PayOrderInfoVo extends BaseResponseVo {


    public DataBean data;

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

    public static class DataBean {

        @c_2("order_id")
        public String orderId;

        @c_2("order_pay_param")
        public String orderPayParam;

        @c_2("order_pay_type")
        public String orderPayType;

        @c_2("order_price")
        public String orderPrice;

        /**
         * orderSms, orderCall and orderTime are primitive ints. They read 0, never null, when
         * unset, so a zero cannot be told apart from a missing value.
         */
        @c_2("order_sms")
        public int orderSms;

        @c_2("order_call")
        public int orderCall;

        @c_2("order_time")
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
