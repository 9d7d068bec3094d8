/*
 * Receives the WeChat payment callback. onCreate passes the launching Intent to the WeChat API
 * with this activity as handler, and the API calls onResp with the result. onResp posts the
 * response's errCode to the "WXPAY_RESULT" bus channel, where a subscriber picks it up, and closes
 * the screen.
 */
package com.velvafen.tzb123.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with the pay result; its errCode (0 paid) goes to PayPresenter on
 * "WXPAY_RESULT".
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only responses reach the bus; onReq ignores requests and leaves the screen open.
        LiveDataBus.get().with("WXPAY_RESULT", Integer.class).postValue(resp.errCode);
        finish();
    }
}
