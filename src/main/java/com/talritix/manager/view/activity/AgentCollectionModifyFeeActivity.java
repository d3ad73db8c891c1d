package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.library.app.BaseActivity;

/**
 * Edits one fee of a collection ticket before it is created: type 0 is the collected amount,
 * type 1 the counter fee. The new value goes back to the caller under "fee"; nothing is sent
 * here, the ticket screen sends it with the ticket.
 */
public class AgentCollectionModifyFeeActivity extends BaseActivity {

    private EditText mEtFee;

    public static void start(Activity from, int type, String fee, int requestCode) {
        Intent intent = new Intent(from, AgentCollectionModifyFeeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("fee", fee);
        intent.putExtra(BUNDLE_KEY, bundle);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_agent_collection_modify_fee);

        final String feeName = getBundle().getInt("type", 0) == 0 ? "代收款" : "手续费";
        initAppBar(feeName, true);

        mEtFee = (EditText) findViewById(R.id.et_fee);
        String fee = getBundle().getString("fee", "");
        mEtFee.setText(fee);
        mEtFee.setSelection(mEtFee.getText().length());

        ((TextView) findViewById(R.id.tv_hint)).setText("修改后的" + feeName + "将用于本次换票。");

        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inputFee = mEtFee.getText().toString().trim();
                if (TextUtils.isEmpty(inputFee)) {
                    showTips(feeName + "不能为空");
                    return;
                }
                try {
                    // The ticket screen reads the value back with Float.valueOf.
                    Float.parseFloat(inputFee);
                } catch (NumberFormatException e) {
                    showTips("请输入正确的金额");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("fee", inputFee);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
