// Part of the stand-in for the app's server (see StubServer): one account's state.
package com.velvafen.tzb123.stubserver;

import java.math.BigDecimal;

/**
 * One main account of the stand-in server, kept in memory. The account name is the phone number
 * it was registered with.
 */
class Account {
    final String account;
    String pwd;
    /** Current login token; null when logged out or expired. */
    String token;

    // Profile, as user/info reports it.
    String name = "";
    String phone;
    String weixin = "";
    String industry = "";
    String company = "";
    String address = "";
    String realName = "";
    String realCard = "";
    /** "1" once the real name is verified. */
    String realStatus = "0";

    // Money: a new account holds 0.
    BigDecimal money = BigDecimal.ZERO;
    BigDecimal balance = BigDecimal.ZERO;
    /** Sum of all recharges. */
    BigDecimal total = BigDecimal.ZERO;

    int feedbackUnread;

    Account(String account, String pwd) {
        this.account = account;
        this.pwd = pwd;
        this.phone = account;
    }
}
