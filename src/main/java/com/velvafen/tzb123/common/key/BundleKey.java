/*
 * String key constants grouped under BundleKey. As static final Strings with constant values, they
 * are copied into every class that reads them at compile time, so a changed value only takes
 * effect once those classes are recompiled.
 */
package com.velvafen.tzb123.common.key;

public class BundleKey {
  public static final String KEY_PRE_STORE_ID = "pre_store_id";
  public static final String KEY_PRE_STORE_TITLE = "pre_store_title";
  public static final String KEY_SEND_NOTICE_AGAIN = "send_notice_again";
  public static final String KEY_SEND_PRE_STORE = "send_pre_store";
  /**
   * Unlike most keys in this class, this value is upper case. Keys match as exact text, so case
   * matters.
   */
  public static final String KEY_LOAD_BASE_DATA = "LOAD_BASE_DATA";
  public static final String KEY_TEMPLATE_ID = "template_id";
  public static final String KEY_SELECT_TEMPLATE = "select_template";
  public static final String KEY_EDIT_BLACKLIST = "edit_blacklist";
  public static final String KEY_EDIT_CUSTOMER = "edit_customer";
  public static final String KEY_SEND_NOTICE_AGAIN_VO = "send_notice_again_vo";
  /**
   * This value and the two TAKE_RETAIN values below carry a key_ prefix that their names do not,
   * so refer to them by the constant rather than retyping the text.
   */
  public static final String KEY_SEND_NOTICE_AGAIN_COMPANY =
      "key_send_notice_again_company";
  public static final String KEY_SEND_NOTICE_AGAIN_CONTENT =
      "key_send_notice_again_content";

  public static final String KEY_TAKE_RETAIN_UPLOAD_PATH = "key_take_retain_upload_path";
  public static final String KEY_TAKE_RETAIN_UPLOAD_DANHAO = "key_take_retain_upload_danhao";
}
