package com.velvafen.tzb123.business.notice.model;

/**
 * One item of LogisticsResponseVo's "data_list". No caller reads its fields.
 */
public class LogisticsVo {
}
