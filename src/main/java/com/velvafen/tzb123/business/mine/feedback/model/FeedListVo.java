/*
 * One feedback entry as Gson reads it from an item of FeedListResponseVo's "data_list": the user's
 * message and contact with its time, then the reply and the reply's time. Each field is tied to
 * its "uf_" JSON key by @SerializedName. A Java field can be renamed without breaking parsing, but
 * the annotation strings must match the server's keys.
 */
package com.velvafen.tzb123.business.mine.feedback.model;

import com.google.gson.annotations.SerializedName;

public class FeedListVo {

  @SerializedName("uf_id")
  public Long id;
  @SerializedName("uf_content")
  public String ufContent;
  @SerializedName("uf_contact")
  public String ufContact;
  /**
   * This and ufReplyTime are boxed Longs, so a missing or null key stays null instead of reading
   * as 0. Unboxing either of them without a null check throws a NullPointerException, which
   * matters most for an entry that has no reply yet.
   */
  @SerializedName("uf_time")
  public Long ufTime;
  @SerializedName("uf_reply_content")
  public String ufReplyContent;
  @SerializedName("uf_reply_time")
  public Long ufReplyTime;

  public Long getId() {
    return id;
  }

  public String getUfContent() {
    return ufContent;
  }

  public String getUfContact() {
    return ufContact;
  }

  public Long getUfTime() {
    return ufTime;
  }

  public String getUfReplyContent() {
    return ufReplyContent;
  }

  public Long getUfReplyTime() {
    return ufReplyTime;
  }


  public void setId(Long id) {
    this.id = id;
  }

  public void setUfContent(String ufContent) {
    this.ufContent = ufContent;
  }

  public void setUfContact(String ufContact) {
    this.ufContact = ufContact;
  }

  public void setUfTime(Long ufTime) {
    this.ufTime = ufTime;
  }

  public void setUfReplyContent(String ufReplyContent) {
    this.ufReplyContent = ufReplyContent;
  }

  public void setUfReplyTime(Long ufReplyTime) {
    this.ufReplyTime = ufReplyTime;
  }

  @Override
  public String toString() {
    return "FeedListVo{" + "id=" + id + ", ufContent='" + ufContent + '\'' + ", ufContact='" + ufContact
        + '\'' + ", ufTime=" + ufTime + ", ufReplyContent='" + ufReplyContent + '\''
        + ", ufReplyTime=" + ufReplyTime + '}';
  }
}
