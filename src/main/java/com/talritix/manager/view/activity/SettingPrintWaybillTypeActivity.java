/*
 * A multiple-choice editor for a list of print switch items passed as "data". Each item's text
 * fills row i and its check value sets the initial tick. Save writes "1" or "0" back into the same
 * item objects and returns the whole list under BUNDLE_KEY.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talritix.manager.model.entity.print.MMOrderPrintSwitchState;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.util.ArrayList;

import talritix.manager.R;

/**
 * 勾选要打印的项目（运单或提货单的打印项目列表），保存后把整张列表放在 bundle_key 的 data 里返回
 */
public class SettingPrintWaybillTypeActivity extends BaseToolbarActivity {

    private ArrayList<MMOrderPrintSwitchState> items;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_choice_list);
        setupToolbar("打印项目", true);
        // A missing list becomes empty, which shows a blank screen and returns an empty list.
        items = (ArrayList<MMOrderPrintSwitchState>) getExtras().getSerializable("data");
        if (items == null) {
            items = new ArrayList<>();
        }
        ArrayList<String> names = new ArrayList<>();
        for (MMOrderPrintSwitchState item : items) {
            names.add(item.text);
        }
        listView = (ListView) findViewById(R.id.list_view);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < items.size(); i++) {
            // Only "1" starts checked; any other value starts unchecked.
            listView.setItemChecked(i, "1".equals(items.get(i).check));
        }
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < items.size(); i++) {
                    // Example: items with check "1", "0", "1", with the user unticking the first
                    // row, come back as "0", "0", "1".
                    items.get(i).check = listView.isItemChecked(i) ? "1" : "0";
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", items);
                setResult(RESULT_OK, new Intent().putExtra(BUNDLE_KEY, bundle));
                finish();
            }
        });
    }
}
