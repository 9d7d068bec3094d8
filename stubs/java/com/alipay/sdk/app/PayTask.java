// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a paid service that can't be reached
// here. It is not the real SDK: payV2 pays nothing and answers resultStatus "6001" (cancelled,
// unpaid) unless a test has called setResultForTest with another status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String sResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus later payV2 calls answer ("9000" = paid). */
    public static void setResultForTest(String resultStatus) {
        sResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", sResultStatus);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
