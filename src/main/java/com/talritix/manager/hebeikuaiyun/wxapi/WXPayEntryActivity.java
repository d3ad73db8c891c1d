package com.talritix.manager.hebeikuaiyun.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import assistant.common.pay.PayResult;
import assistant.common.util.AppConfig;

import com.talritix.library.util.NumberUtils;
import com.talritix.rxbus.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where WeChat hands back its answer to a pay request (PayManager's wxApi.sendReq): the answer is
 * posted on RxBus as a PayResult, paid when errCode is 0, with the payType and extra that
 * PayManager wrote into extData as "payType|extra".
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!WXAPIFactory.createWXAPI(this, AppConfig.getWxAppId()).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof PayResp) {
            PayResult result = new PayResult(resp.errCode == BaseResp.ErrCode.ERR_OK);
            String[] ext = String.valueOf(((PayResp) resp).extData).split("\\|", 2);
            result.payType = NumberUtils.parseInt(ext[0]);
            result.extra = ext.length > 1 ? ext[1] : null;
            RxBus.getDefault().post(result);
        }
        finish();
    }
}
