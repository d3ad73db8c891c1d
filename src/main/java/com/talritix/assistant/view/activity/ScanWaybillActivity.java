package com.talritix.assistant.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.talritix.assistant.R;
import com.talritix.library.scan.CaptureActivity;
import com.talritix.library.util.StringUtils;
import com.google.zxing.Result;

import assistant.common.util.Analytics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  扫码查询运单
 */
public class ScanWaybillActivity extends CaptureActivity {

    private final String logTag = getClass().getSimpleName();

    private String extractWaybillNo(String content) {
        String regex = "";
        Matcher m = Pattern.compile(regex).matcher(content);
        return m.find() ? m.group(1) : null;
    }

    @Override
    protected void handleDecodeResult(String content, Result scanResult, Bitmap barcodeBitmap) {
        Log.d(logTag, content);
        if (content != null && content.endsWith("")) {
            content = content.substring(0, content.length() - 1);
        }
        Log.d(logTag, content);

        if (!TextUtils.isEmpty(content)) {
            if (StringUtils.isValidNo(content)) {
                String waybillNo = extractWaybillNo(content);
                if (!TextUtils.isEmpty(waybillNo)) {
                    Analytics.trackEvent(this, "scan_002");
                    WaybillDetailActivity.startWithOrderIdDefaultFrom(this, "", waybillNo, "");
                    finish();
                } else {
                    showTips("");
                    restartPreviewAfterDelay(100L);
                }
            } else {
                Analytics.trackEvent(this, "scan_002");
                WaybillDetailActivity.startWithOrderIdDefaultFrom(this, "", content, "");
                finish();
            }
        } else {
            showTips("");
            restartPreviewAfterDelay(100L);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.initAppBar(R.string.ass_scan_for_search_waybill, true);
    }
}
