/*
 * Scan screen that turns a decoded QR code into a waybill query. handleDecodeResult receives each
 * decoded result from the capture base class, normalizes the text, shows a progress dialog and
 * asks the presenter for matching orders. onWaybillLoaded passes the loaded list back to the
 * caller with RESULT_OK and closes. onLoadFailed only shows the error and leaves the scanner open.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.talritix.assistant.R;
import com.talritix.assistant.finance.codelivery.WaybillListApi.WaybillCallback;
import com.talritix.assistant.finance.codelivery.WaybillListApi.WaybillListener;
import com.talritix.assistant.model.entity.waybill.WaybillListInfo;
import com.talritix.assistant.presenter.delivery.WaybillListPresenter;
import com.talritix.assistant.util.RequestParams;
import com.talritix.library.scan.CaptureActivity;
import com.talritix.library.util.StringUtils;
import com.google.zxing.Result;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import assistant.common.internet.MMResponse;

public class AgentCollectionScanExchangeActivity extends CaptureActivity implements WaybillListener{

    private WaybillCallback presenter;



    public static void start(Activity from, int requestCode){
        Intent intent = new Intent(from, AgentCollectionScanExchangeActivity.class);
        from.startActivityForResult(intent, requestCode);

    }
    /**
     * Requests the first page of up to 20 orders, filtered by the scanned number, which goes under
     * query_num inside a JSON "query" parameter.
     */
    private String buildQuery(String qr_num){
        RequestParams params = new RequestParams();
        params.add("category","Order")
                .add("tab","co_delivery_paid_ticket")
                .add("page_num","1")
                .add("page_size","20")
                .add("type","co_delivery_paid_ticket")
                .add("name","OrderList")
                .add("fetch_mode","body");

        // If the JSON step throws, the exception is swallowed and the request is built without the
        // query entry.
        try {
            JSONObject queryJson = new JSONObject();
            queryJson.put("query_num",qr_num);

            params.add("query", queryJson);
        } catch (Exception e) { }

        return params.build();

    }

    @Override
    public void onWaybillsFailed(MMResponse errInfo) {
        dismissProgressDialog();
        showTips(errInfo.getErrmsg());
    }

    @Override
    public void onWaybillsLoaded(WaybillListInfo info) {
        dismissProgressDialog();
        Intent intent = new Intent();
        intent.putExtra("list",info.data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void handleDecodeResult(String result, Result before, Bitmap bmp) {
        // For a URL, the number is taken from a wd= parameter. For example, "...?wd=8812&x=1"
        // matches "wd=8812", and substring(3) leaves "8812". If there are several matches the last
        // one wins, and a URL without wd= is sent whole.
        if (StringUtils.isUrl(result)) {
            Pattern wdPattern = Pattern.compile("wd=(\\d)+");
            Matcher wdMatcher = wdPattern.matcher(result);
            while (wdMatcher.find()) {
                result = wdMatcher.group().substring(3);
            }
        }

        // Empty text ends the scan with a tip instead of sending a query.
        if (TextUtils.isEmpty(result)) {
            showTips("二维码信息有误");
            finish();
        } else {

            showProgressDialog(getString(R.string.ass_loading));
            presenter.loadWaybills(buildQuery(result));

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAppBar("扫码换票",true);
        presenter = new WaybillListPresenter(this);
    }
}
