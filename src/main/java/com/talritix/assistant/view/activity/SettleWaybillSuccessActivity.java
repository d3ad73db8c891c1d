/*
 * Shows the result of a finished settlement. start packs the result text, settlement number, date,
 * person and remark into a Bundle, and onCreate reads them back to fill five labelled TextViews.
 * Tapping the confirm button only closes the screen and sets no result.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.library.app.BaseActivity;

/**
 * 结算成功：显示结算结果、结算单号、日期、结算人和备注，点完成返回。
 */
public class SettleWaybillSuccessActivity extends BaseActivity {

    /**
     * The caller passes five strings. None is checked here. A null stays absent from the Bundle,
     * so onCreate shows the default for that key.
     */
    public static void start(Activity activity, String billResult, String settleNo, String date, String person, String remark) {
        Intent intent = new Intent(activity, SettleWaybillSuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bill_result", billResult);
        bundle.putString("settle_no", settleNo);
        bundle.putString("date", date);
        bundle.putString("person", person);
        bundle.putString("remark", remark);
        // The values are nested in one Bundle under "default_bundle_key", not put as separate
        // extras, because onCreate reads them through getBundle rather than from the Intent
        // directly.
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_settle_waybill_success);
        initAppBar("结算成功", true);

        Bundle bundle = getBundle();
        // A missing or empty result falls back to the "结算成功" text. The other four fields default
        // to "", so their labels still show with an empty value after the colon.
        String billResult = bundle.getString("bill_result", "");
        ((TextView) findViewById(R.id.tv_result)).setText(TextUtils.isEmpty(billResult) ? "结算成功" : billResult);
        ((TextView) findViewById(R.id.tv_settle_no)).setText("结算单号：" + bundle.getString("settle_no", ""));
        ((TextView) findViewById(R.id.tv_date)).setText("结算日期：" + bundle.getString("date", ""));
        ((TextView) findViewById(R.id.tv_settle_person)).setText("结算人：" + bundle.getString("person", ""));
        ((TextView) findViewById(R.id.tv_remark)).setText("备注：" + bundle.getString("remark", ""));

        // Confirm only calls finish and sets no result, so a caller that started this screen for a
        // result gets the platform default RESULT_CANCELED.
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
