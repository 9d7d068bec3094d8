/*
 * Carries seven string values mapped by Gson from the keys type, ticket, url, expire, time,
 * user_count and user_bind_count. It is Parcelable only. writeToParcel and the protected Parcel
 * constructor move the seven strings in the same fixed order, and CREATOR is how the platform
 * reaches that constructor.
 */
package com.velvafen.tzb123.business.notice.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NoticeWeChatVo implements Parcelable {

    @SerializedName("type")
    private String type;
    @SerializedName("ticket")
    private String ticket;
    @SerializedName("url")
    private String url;
    /**
     * expire and time stay as the raw strings from the JSON; nothing here parses them into numbers
     * or dates.
     */
    @SerializedName("expire")
    private String expire;
    @SerializedName("time")
    private String time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public String getUserBindCount() {
        return userBindCount;
    }

    public void setUserBindCount(String userBindCount) {
        this.userBindCount = userBindCount;
    }

    /**
     * These two are declared after the accessors. Gson still matches them by annotation, and the
     * parcel still carries them last.
     */
    @SerializedName("user_count")
    private String userCount;
    @SerializedName("user_bind_count")
    private String userBindCount;


    @Override
    public String toString() {
        return "NoticeWeChatVO{" +
                "type='" + type + '\'' +
                ", ticket='" + ticket + '\'' +
                ", url='" + url + '\'' +
                ", expire='" + expire + '\'' +
                ", time='" + time + '\'' +
                ", userCount='" + userCount + '\'' +
                ", userBindCount='" + userBindCount + '\'' +
                '}';
    }

    public static final Creator<NoticeWeChatVo> CREATOR = new Creator<NoticeWeChatVo>() {
        @Override
        public NoticeWeChatVo createFromParcel(Parcel source) {
            return new NoticeWeChatVo(source);
        }

        @Override
        public NoticeWeChatVo[] newArray(int size) {
            return new NoticeWeChatVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All seven values go out as strings in declaration order. writeString accepts null and
        // readString returns it as null, so unset fields survive the round trip.
        dest.writeString(this.type);
        dest.writeString(this.ticket);
        dest.writeString(this.url);
        dest.writeString(this.expire);
        dest.writeString(this.time);
        dest.writeString(this.userCount);
        dest.writeString(this.userBindCount);
    }

    /**
     * Reads in writeToParcel's order. If url were written before ticket, the url would land in
     * ticket and every later value would shift in the same way.
     */
    protected NoticeWeChatVo(Parcel in) {
        this.type = in.readString();
        this.ticket = in.readString();
        this.url = in.readString();
        this.expire = in.readString();
        this.time = in.readString();
        this.userCount = in.readString();
        this.userBindCount = in.readString();
    }
}
