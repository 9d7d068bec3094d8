/*
 * Maps the tracking-query reply. The shared response fields come from BaseResponseVo, and the
 * tracking steps sit two levels down, in dataList.list.
 */
package com.velvafen.tzb123.business.toolbox.model;

import com.velvafen.tzb123.base.BaseResponseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the tracking query: "data_list" is an object whose "list" holds the tracking steps.
 */
public class ExpressInfo4InquireVo extends BaseResponseVo {
    /**
     * Null when the reply has no data_list, and list can also be null inside it, so reaching the
     * steps takes two null checks.
     */
    @SerializedName("data_list")
    private DataListBean dataList;

    public DataListBean getDataList() {
        return dataList;
    }

    public static class DataListBean {
        @SerializedName("list")
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One tracking step: when it happened and what happened.
         */
        public static class ListBean {
            @SerializedName("time")
            private String time;
            @SerializedName("content")
            private String content;

            public String getTime() {
                return time;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
