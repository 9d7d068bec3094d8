/*
 * Holds the about-us contact details as eight string fields with matching getters, setters and a
 * toString. The fields are public, so code can read and write them directly; the accessors add no
 * checks, conversion or defaults, and a field never set stays null.
 */
package com.velvafen.tzb123.business.toolbox.model;

public class AboutUsVo {

    public String company;
    public String address;
    public String qq;
    public String tel;
    public String web;
    public String complaint;
    public String weixin;
    public String wework;

    public String getCompany() {
        return company;
    }

    public String getAddress() {
        return address;
    }

    public String getQq() {
        return qq;
    }

    public String getTel() {
        return tel;
    }

    public String getWeb() {
        return web;
    }

    public String getComplaint() {
        return complaint;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getWework() {
        return wework;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public void setComplaint(String complaint) {
        this.complaint = complaint;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setWework(String wework) {
        this.wework = wework;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes and concatenation turns a null field into the
        // text null, so a fresh object prints as AboutUsVo{company='null', address='null', ...}.
        return "AboutUsVo{" +
                "company='" + company + '\'' +
                ", address='" + address + '\'' +
                ", qq='" + qq + '\'' +
                ", tel='" + tel + '\'' +
                ", web='" + web + '\'' +
                ", complaint='" + complaint + '\'' +
                ", weixin='" + weixin + '\'' +
                ", wework='" + wework + '\'' +
                '}';
    }
}
