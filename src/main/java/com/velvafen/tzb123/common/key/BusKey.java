/*
 * String key constants grouped under BusKey. Each is compared as exact text, so two constants
 * holding equal values cannot be told apart wherever they are used.
 */
package com.velvafen.tzb123.common.key;

public class BusKey {
  public static final String KEY_USER_INFO = "user_info";
  public static final String KEY_SCAN_CODE = "scan_code";
  public static final String KEY_SCAN_CODE_ADD = "scan_code_add";
  public static final String KEY_SCAN_CODE_CALL = "scan_code_call";
  public static final String KEY_ITEM_NUMBER = "item_number";
  public static final String KEY_AUTO_PRINT = "KEY_AUTO_PRINT";
  public static final String KEY_PAPER_SIZE = "KEY_PAPER_SIZE";
  /**
   * Same text as BundleKey.KEY_SELECT_TEMPLATE, so anything keyed on this value also matches that
   * constant.
   */
  public static final String KEY_SELECT_TEMPLATE = "select_template";
  public static final String KEY_LOGIN_SUCCESS_CLOSE_PAGE = "login_success_close_page";
  public static final String KEY_IMPORT_PHONE_LIST = "import_phone_list";
  /**
   * The address and name keys below drop the KEY_ prefix from their values, while this one keeps
   * it.
   */
  public static final String KEY_LANYA = "KEY_LANYA";

  //蓝牙地址
  public static final String KEY_LANYA_ADDRESS = "LANYA_ADDRESS";

  //蓝牙名
  public static final String KEY_LANYA_NAME = "LANYA_NAME";

  public static final String KEY_QIANMING = "QIANMING";

  public static final String KEY_EXPRESS_LIST = "express_list";
  public static final String KEY_EXPRESS_COMPANY = "express_company";
}
