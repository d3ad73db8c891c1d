/*
 * A single-choice picker for a print template code. The "type" extra selects the label table or
 * the waybill table, and the current code from "data" pre-checks its row. A tap returns the chosen
 * code under BUNDLE_KEY and closes the screen at once, so the Save button is hidden.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import talritix.manager.R;

/**
 * 选择打印模板：type 为 waybill 时选运单模板，为 label 时选标签模板；选中的模板代码放在 bundle_key 的 data 里返回
 */
public class SettingPrintTempletActivity extends BaseToolbarActivity {

    /**
     * Codes are index-aligned with WAYBILL_NAMES. Code "4" is absent, so positions and codes
     * differ from the fourth row on: position 3 returns "5".
     */
    private static final String[] WAYBILL_CODES = {"1", "2", "3", "5"};
    private static final String[] WAYBILL_NAMES = {"纵向打印版", "表格精简版(80mm*60mm)", "横向表格版", "纵向表格版"};
    private static final String[] LABEL_CODES = {"1", "2", "3"};
    private static final String[] LABEL_NAMES = {"标准模板", "运单标签一体化模板", "快递专用标签"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_choice_list);
        // Any type other than "label", including none, shows the waybill templates.
        final boolean label = "label".equals(getExtras().getString("type"));
        setupToolbar(label ? "标签模板" : "运单模板", true);
        findViewById(R.id.tv_save).setVisibility(View.GONE);

        final String[] codes = label ? LABEL_CODES : WAYBILL_CODES;
        String[] names = label ? LABEL_NAMES : WAYBILL_NAMES;
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        String current = getExtras().getString("data", "");
        // A current code that matches no entry leaves every row unchecked.
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(current)) {
                listView.setItemChecked(i, true);
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The list position picks the code from the same table that named the rows, so the
                // returned value is the code, not the label text.
                bundle.putString("data", codes[position]);
                setResult(RESULT_OK, new Intent().putExtra(BUNDLE_KEY, bundle));
                finish();
            }
        });
    }
}
