/*
 * Edits the vertical offset for the combined waybill-and-label template. A checkbox sets whether
 * to offset and a numeric field sets the amount; both are seeded from the extras and returned as
 * strings under BUNDLE_KEY on Save.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import talritix.manager.R;

/**
 * 运单标签一体化模板：是否纵向偏移及偏移量，保存后以 isOffsetY / offsetY 放在 bundle_key 里返回
 */
public class SettingPrintUnifyLabelTplActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_switch_text);
        setupToolbar("运单标签一体化模板", true);
        final CheckBox cbOffset = (CheckBox) findViewById(R.id.cb_switch);
        final EditText etOffset = (EditText) findViewById(R.id.et_value);
        cbOffset.setText("纵向偏移");
        // The flag is kept as a string, so only "1" checks the box; a missing value leaves it
        // unchecked.
        cbOffset.setChecked("1".equals(getExtras().getString("isOffsetY")));
        etOffset.setHint("偏移量");
        // The signed flag allows negative numbers, so the offset can go in either direction.
        etOffset.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        etOffset.setText(getExtras().getString("offsetY", ""));
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("isOffsetY", cbOffset.isChecked() ? "1" : "0");
                // The offset is returned as trimmed text without parsing; an empty field returns
                // "".
                bundle.putString("offsetY", etOffset.getText().toString().trim());
                setResult(RESULT_OK, new Intent().putExtra(BUNDLE_KEY, bundle));
                finish();
            }
        });
    }
}
