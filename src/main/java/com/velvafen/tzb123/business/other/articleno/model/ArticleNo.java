/*
 * Holds the three parts of an item number as strings. Each starts as an empty string rather than
 * null, so reading a part that was never set yields "" instead of null. Fields are public and are
 * also exposed through plain getters and setters.
 */
package com.velvafen.tzb123.business.other.articleno.model;

public class ArticleNo {
    public String firstItemNumber = "";
    public String secondItemNumber = "";
    public String thirdItemNumber = "";

    public String getFirstItemNumber() {
        return firstItemNumber;
    }

    public void setFirstItemNumber(String firstItemNumber) {
        this.firstItemNumber = firstItemNumber;
    }

    public String getSecondItemNumber() {
        return secondItemNumber;
    }

    public void setSecondItemNumber(String secondItemNumber) {
        this.secondItemNumber = secondItemNumber;
    }

    public String getThirdItemNumber() {
        return thirdItemNumber;
    }

    public void setThirdItemNumber(String thirdItemNumber) {
        this.thirdItemNumber = thirdItemNumber;
    }
}
