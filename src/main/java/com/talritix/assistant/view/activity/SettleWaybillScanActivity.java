/*
 * Scans a code for settlement and asks for the matching waybills. When the capture base class
 * hands over decoded text, a number after "wd=" is taken from a URL and turned into a JSON query.
 * The presenter created in onCreate sends the query, and its list callback returns the waybills to
 * the caller and closes the screen. Empty scan text ends the screen with an error tip and sends
 * nothing.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import com.talritix.assistant.api.waybill.WaybillOrderListWithKeyValue;
import com.talritix.assistant.model.entity.common.KeyValue;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.model.entity.waybill.WaybillListInfo;
import com.talritix.assistant.presenter.waybill.WaybillListPresenter2;
import com.talritix.assistant.util.RequestParams;
import com.talritix.library.scan.CaptureActivity;
import com.talritix.library.util.StringUtils;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SettleWaybillScanActivity extends CaptureActivity
        implements WaybillOrderListWithKeyValue.Listener {

    /**
     * Created in onCreate, so a decode result must not be handled before that.
     */
    private WaybillOrderListWithKeyValue.Callback presenter;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SettleWaybillScanActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * With pager 1, perpage 20 and num "12345", page_num is "1", page_size is "20", and query
     * holds a JSON object whose query_num is "12345".
     */
    private String buildQuery(int pager, int perpage, String num) {
        RequestParams params = new RequestParams();
        params.put("category", "Order")
                .put("tab", "settle")
                .put("page_num", pager + "")
                .put("page_size", perpage + "")
                .put("fetch_mode", "all");

        RequestParams query = new RequestParams();
        query.put("query_num", num);

        // The inner query is added in JSON form as one parameter, nested inside the outer request.
        params.put("query", query.toJson());
        return params.toJsonString();
    }

    /**
     * Shows the response's errmsg as a tip and leaves the screen open.
     */
    @Override
    public void onSuccess(MMResponse mmResponse) {
        showTips(mmResponse.getErrmsg());
    }

    /**
     * Only result.data is returned to the caller, under the "waybillInfos" key; selectedList is
     * not used.
     */
    @Override
    public void onListSuccess(WaybillListInfo result, ArrayList<KeyValue> selectedList) {
        ArrayList<WaybillInfo> waybillInfos = result.data;
        Intent mIntent = new Intent();
        mIntent.putExtra("waybillInfos", waybillInfos);
        // 设置结果，并进行传送
        this.setResult(RESULT_OK, mIntent);
        finish();
    }

    /**
     * Text that is not a URL is used as the query number as it is.
     */
    @Override
    protected void handleDecodeResult(String result, Result rawResult, Bitmap barcode) {

        // Take the number that follows "wd=" in a scanned link
        if (StringUtils.isUrl(result)) {
            // Matches "wd=" followed by one or more digits.
            Pattern pattern = Pattern.compile("wd=(\\d)+");
            Matcher matcher = pattern.matcher(result);
            // Dropping the first three characters removes "wd=", so "…?wd=12345" yields "12345".
            // If there are several matches, the last one wins.
            while (matcher.find()) {
                result = matcher.group().substring(3);
            }
        }

        // A URL with no "wd=" match keeps the whole URL, so only empty text reaches this branch.
        if (TextUtils.isEmpty(result)) {
            showTips("二维码信息有误");
            finish();
        } else {
            // Always asks for the first page of 20 results.
            presenter.onResult(buildQuery(1, 20, result));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAppBar("扫码结算", true);
        // The activity is passed as the listener, so results come back through onSuccess and
        // onListSuccess.
        presenter = new WaybillListPresenter2(this);
    }
}
