/*
 * Holds the three parts of an item number as strings. Each part starts as the empty string rather
 * than null, so a getter returns "" until its setter runs.
 */
package com.velvafen.tzb123.business.articleno.model;

/**
 * des：货号model
 */
public class ArticleNo {
    /**
     * 1、日期
     */
    public String firstItemNumber ="";
    /**
     * Second part; it has no comment of its own but follows the same empty-string default.
     */
    public String secondItemNumber ="";
    /**
     * 3、三位数字
     */
    public String thirdItemNumber ="";

    public String getFirstItemNumber() {
        return firstItemNumber;
    }

    public String getSecondItemNumber() {
        return secondItemNumber;
    }

    public String getThirdItemNumber() {
        return thirdItemNumber;
    }

    public void setFirstItemNumber(String firstItemNumber) {
        this.firstItemNumber = firstItemNumber;
    }

    public void setSecondItemNumber(String secondItemNumber) {
        this.secondItemNumber = secondItemNumber;
    }

    public void setThirdItemNumber(String thirdItemNumber) {
        this.thirdItemNumber = thirdItemNumber;
    }

}
