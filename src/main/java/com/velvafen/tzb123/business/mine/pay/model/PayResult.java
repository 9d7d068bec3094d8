/*
 * Copies resultStatus and result out of the SDK map once, when constructed; if a key is missing,
 * the matching getter returns null.
 */
package com.velvafen.tzb123.business.mine.pay.model;

import java.util.Map;

/**
 * Wraps the result map the Alipay SDK returns: "resultStatus" ("9000" is success) and "result".
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
