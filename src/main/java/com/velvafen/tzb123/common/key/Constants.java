/*
 * Shared compile-time constants: display text fragments, lookup keys, separator characters, and
 * numbers kept both as int and as decimal String values. Because every field is static final with
 * a constant initializer, javac copies the values into each class that reads them, so changing one
 * means recompiling its users. Several values repeat elsewhere: KEY_RIQI and KEY_WU equal
 * LocalStoreKey.KEY_HUOHAO_RIQI and KEY_HUOHAO_WU, and KEY_JIUJIUJIU equals KEY_HUOHAO_JIU.
 * KEY_CONTENT_STATE's value differs from both its own name and KEY_ENABLE_ARTNO_PRINT's value, so
 * those two constants address different entries.
 */
package com.velvafen.tzb123.common.key;

public class Constants {
  /**
   * 公共字段
   */
  public static final String KEY_RIQI = "日期";
  public static final String KEY_ISPAIZHAO = "KEY_ISPAIZHAO";//是否检测拍照
  public static final String KEY_CHONGXZIN = "秒后重新获取";
  public static final String KEY_YANZHENMA = "获取验证码";
  public static final String KEY_WU = "无";
  public static final String KEY_KEY = "key";
  public static final String KEY_TRUE = "true";
  public static final String KEY_SCANNER = "YOUR_SCANNER_LICENSE_KEY";
  /**
   * Each of these three values is wrapped in the KEY_JIN character on both sides.
   */
  public static final String KEY_DANHAOWEIZHI = "#单号位置#";
  public static final String KEY_HUOHAOWEIZHI = "#货号位置#";
  public static final String KEY_SHOUJIWEIHAO = "#手机尾号#";
  public static final String KEY_CONTACTSYS = "CONTACTSYS";
  public static final String KEY_TEMPLATELISTSYS = "TEMPLATELIST";
  public static final String KEY_GROUPLISTSYS = "GROUPLISTSYS";
  /**
   * The value's second letter is a lower-case l, unlike the name. String keys are case-sensitive,
   * so use the constant rather than retyping it.
   */
  public static final String KEY_BLACKLISTSYS = "BlACKLISTSYS";
  public static final String KEY_COMPANYLISTSYS = "COMPANYLISTSYS";
  public static final String KEY_PHOPOLIST = "KEY_PHOPOLIST";

  public static final int KEY_PAGE_SIZE = 3000;
  public static final String KEY_JIN = "#";
  public static final String KEY_GANG = "-";
  public static final String KEY_DOUHAO = ",";
  public static final String KEY_XIN = "*";
  public static final String KEY_ENABLE_ARTNO = "KEY_ENABLE_ARTNO";
  public static final String KEY_ENABLE_ARTNO_PRINT = "KEY_ENABLE_ARTNO_PRINT";
  public static final String KEY_LANYA_DATA = "KEY_LANYA_DATA";


  /**
   * 支付
   */
  public static final String WX_PAY_ID = "YOUR_WX_APP_ID";


  /**
   * 系统参数
   */
  public static final String KEY_CONTENT_STATE = "KEY_ENABLE_ARTICLENO_PRINT";
  public static final String KEY_CHONGLIAN_LANYA = "KEY_CHONGLIAN_LANYA";
  public static final String KEY_SCAN_PALY = "KEY_SCAN_PALY";


  public static final int KEY_ERBAI = 200;
  public static final int ZHI_WB = 500;
  public static final int KEY_LIUSHI = 60;
  public static final int KEY_YIQIAN = 1000;
  /**
   * From here on the String constants hold decimal text; for example, KEY_YIS is "1" and KEY_FUYIS
   * is "-1". Compare them with equals against text, not against the int constants with similar
   * stems such as KEY_YI.
   */
  public static final String KEY_JIUQIANS = "9000";
  public static final String KEY_LINGS = "0";
  public static final String KEY_YIS = "1";
  public static final String KEY_ERS = "2";
  public static final String KEY_SANS = "3";
  public static final String KEY_SIS = "4";
  public static final String KEY_WUS = "5";
  public static final String KEY_LIUS = "6";
  public static final String KEY_QIS = "7";
  public static final String KEY_JIUS = "9";
  public static final String KEY_SHIS = "10";
  public static final String KEY_SHIYIS = "11";
  public static final String KEY_SHIERS = "12";
  public static final String KEY_FUYIS = "-1";
  public static final String KEY_FUER = "-2";
  /**
   * KEY_BAS ("8") sits out of numeric order, after the negative values.
   */
  public static final String KEY_BAS = "8";
  public static final int KEY_JIUJIUJIU = 9999;
  public static final int KEY_SILINGSI = 404;
  public static final int KEY_WULINGSI = 504;
  public static final int KEY_SANSHIER = 32;
  public static final int KEY_SISHI = 40;
  public static final int KEY_YI = 1;
  public static final int KEY_ER = 2;
  public static final int KEY_SAN = 3;
  public static final int KEY_SI = 4;
  public static final int KEY_FIVE = 5;
  public static final int KEY_QI = 7;
  public static final int KEY_SHI = 10;
  public static final int KEY_SHIYI = 11;
  public static final int KEY_SHIER = 12;
  public static final int KEY_SHIBA = 18;
  public static final int KEY_SHIWU = 15;
  public static final int KEY_YIBAI = 100;
  public static final int LING = 0;
  public static final String KEY_WEB = "web";
  public static final String KEY_ALIPAY = "alipay";
  public static final String KEY_WEIXIN = "weixin";
  public static final String KEY_QQ = "qq";
  /**
   * KEY_YLLB and KEY_YLBL hold the same value, so code reading the value cannot tell which
   * constant was used.
   */
  public static final int KEY_YLLB = 1080;
  public static final int KEY_YLBL = 1080;
  public static final String ZHI_UBX = "UBX";
  public static final int ZHI_ERSHI = 20;
  public static final int ZHI_ERSHIY = 21;

  /**
   * ZHI_SI has the same value as KEY_SI.
   */
  public static final int ZHI_SI = 4;
  public static final int ZHI_WERL = 520;

}
