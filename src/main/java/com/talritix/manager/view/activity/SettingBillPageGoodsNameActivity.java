/*
 * Edits the bill page's default goods name setting. The incoming extras seed the checkbox and the
 * text field, and Save returns both values to the caller in a "data" bundle with RESULT_OK.
 * Nothing is stored here; the caller must keep the result.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import talritix.manager.R;

/**
 * 开单页货物名称：是否带出默认货物名称及默认名称，保存后以 goods_switcher / default_goods_name 放在 data 里返回
 */
public class SettingBillPageGoodsNameActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_switch_text);
        setupToolbar("货物名称", true);
        final CheckBox cbDefault = (CheckBox) findViewById(R.id.cb_switch);
        final EditText etName = (EditText) findViewById(R.id.et_value);
        cbDefault.setText("开单时带出默认货物名称");
        // Missing extras fall back to unchecked and an empty name, so the screen can open without
        // any prior setting.
        cbDefault.setChecked(getExtras().getBoolean("goods_switcher", false));
        etName.setHint("默认货物名称");
        etName.setText(getExtras().getString("default_goods_name", ""));
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("goods_switcher", cbDefault.isChecked());
                // Trimmed, so a name made only of spaces comes back as an empty string.
                bundle.putString("default_goods_name", etName.getText().toString().trim());
                setResult(RESULT_OK, new Intent().putExtra("data", bundle));
                finish();
            }
        });
    }
}
