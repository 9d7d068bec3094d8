/*
 * Plain mutable holder for a notice page's template, SMS and call switches, and current
 * item-number parts.
 */
package com.velvafen.tzb123.business.notice.model;

public  class GroupNoticePageCacheInfo {
    public NoticeTemplateVo noticeTemplateVO;//信息模板
    public boolean sendSms;//短信通知
    public boolean call;//电话通知
    public String firstItemNumber="";//当前页面的项目编号
    public String secondItemNumber="";
    public int thirdItemNumber = 1;
}
