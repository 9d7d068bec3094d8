/*
 * Holds Android release settings: a version string, a URL, content text and an Integer flag. With
 * no SerializedName annotations, Gson fills each field only from a JSON key spelled exactly like
 * the field.
 */
package com.velvafen.tzb123.business;

public class SettingVo {
    public String androidVersion;
    public String androidUrl;
    public String androidContent;
    /**
     * Boxed Integer, so it stays null when the key is absent instead of reading as 0.
     */
    public Integer androidMust;

    /**
     * An explicit no-argument constructor leaves every field null until Gson or the setters fill
     * it.
     */
    public SettingVo() {

    }

    public String getAndroidContent() {
        return androidContent;
    }

    public Integer getAndroidMust() {
        return androidMust;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidContent(String androidContent) {
        this.androidContent = androidContent;
    }

    public void setAndroidMust(Integer androidMust) {
        this.androidMust = androidMust;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    @Override
    public String toString() {
        return "SettingVo{" +
                "androidVersion='" + androidVersion + '\'' +
                ", androidUrl='" + androidUrl + '\'' +
                ", androidContent='" + androidContent + '\'' +
                ", androidMust=" + androidMust +
                '}';
    }
}
