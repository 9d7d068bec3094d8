/*
 * Runs a resend countdown on a TextView. Each tick shows the remaining seconds in grey and makes
 * the view unclickable. Finishing restores the request label in red and makes the view clickable
 * again.
 */
package com.velvafen.tzb123.common;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * @description：获取验证码
 */

public class TimeCount extends CountDownTimer {

    private TextView textView;

    public TimeCount(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59999 ms remaining shows as 59 and the last tick under
        // one second shows 0.
        long l = millisUntilFinished / 1000;
        setButtonInfo(l+"s后重发", false);
    }

    @Override
    public void onFinish() {
        setButtonInfo("获取验证码", true);
    }

    private void setButtonInfo(String info, boolean enable) {
        textView.setText(info);
        // 按钮是灰色，则设为红色
        if (enable) {
            textView.setTextColor(Color.parseColor("#FC3D42"));
        } else {
            // 按钮是红色，则设为灰色
            textView.setTextColor(Color.parseColor("#666666"));
        }
        textView.setClickable(enable);
    }
}
