/*
 * Reads and writes the login state in the default MMKV store, one fixed key per value, so every
 * screen sees the latest value and it lasts across restarts. Main and sub accounts each keep their
 * own name, password and save-password flag under separate keys, so saving one never overwrites
 * the other.
 */
package com.velvafen.tzb123.util;

import com.tencent.mmkv.MMKV;
import com.velvafen.tzb123.common.key.LocalStoreKey;

/**
 * 账号信息的本地存取(MMKV), 未保存的字符串返回""
 */
public class AccountUtil {

    public static void saveToken(String token) {
        MMKV.defaultMMKV().encode(LocalStoreKey.KEY_TOKEN, token);
    }

    public static String getToken() {
        return MMKV.defaultMMKV().decodeString(LocalStoreKey.KEY_TOKEN, "");
    }

    public static void saveAccount(String account) {
        MMKV.defaultMMKV().encode(LocalStoreKey.KEY_ACCOUNT, account);
    }

    public static String getAccount() {
        return MMKV.defaultMMKV().decodeString(LocalStoreKey.KEY_ACCOUNT, "");
    }

    // 主账号
    public static void saveMainLoginName(String name) {
        MMKV.defaultMMKV().encode(LocalStoreKey.KEY_MAIN_LOGIN_NAME, name);
    }

    public static String getMainLoginName() {
        return MMKV.defaultMMKV().decodeString(LocalStoreKey.KEY_MAIN_LOGIN_NAME, "");
    }

    /**
     * Kept exactly as passed; an empty string saves as empty, which getMainLoginPwd can't tell
     * apart from never saved.
     */
    public static void saveMainLoginPwd(String pwd) {
        MMKV.defaultMMKV().encode(LocalStoreKey.KEY_MAIN_LOGIN_PWD, pwd);
    }

    public static String getMainLoginPwd() {
        return MMKV.defaultMMKV().decodeString(LocalStoreKey.KEY_MAIN_LOGIN_PWD, "");
    }

    public static void saveMainSavePwd(boolean save) {
        MMKV.defaultMMKV().encode(LocalStoreKey.KEY_MAIN_SAVE_PWD, save);
    }

    public static boolean isMainSavePwd() {
        // A key never written reads as true, so saving the password stays on until
        // saveMainSavePwd(false) is called.
        return MMKV.defaultMMKV().decodeBool(LocalStoreKey.KEY_MAIN_SAVE_PWD, true);
    }

    // 子账号
    public static void saveSubLoginName(String name) {
        MMKV.defaultMMKV().encode(LocalStoreKey.KEY_SUB_LOGIN_NAME, name);
    }

    public static String getSubLoginName() {
        return MMKV.defaultMMKV().decodeString(LocalStoreKey.KEY_SUB_LOGIN_NAME, "");
    }

    public static void saveSubLoginPwd(String pwd) {
        MMKV.defaultMMKV().encode(LocalStoreKey.KEY_SUB_LOGIN_PWD, pwd);
    }

    public static String getSubLoginPwd() {
        return MMKV.defaultMMKV().decodeString(LocalStoreKey.KEY_SUB_LOGIN_PWD, "");
    }

    public static void saveSubSavePwd(boolean save) {
        MMKV.defaultMMKV().encode(LocalStoreKey.KEY_SUB_SAVE_PWD, save);
    }

    public static boolean isSubSavePwd() {
        // Same default as the main flag: true until saveSubSavePwd(false) is stored.
        return MMKV.defaultMMKV().decodeBool(LocalStoreKey.KEY_SUB_SAVE_PWD, true);
    }

    /**
     * 登录页上次选的是否验证码登录
     */
    public static void saveSelectSubLogin(boolean select) {
        // Written as a boolean under its own key; a later call replaces the previous choice.
        MMKV.defaultMMKV().encode(LocalStoreKey.KEY_SELECT_SUB_LOGIN, select);
    }
}
