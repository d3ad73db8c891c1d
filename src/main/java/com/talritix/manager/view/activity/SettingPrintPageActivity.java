/*
 * Edits which fields are printed on the vertical waybill. The MMOrderPrintCfg passed as "data"
 * supplies the field keys from customDesign.verticalWaybill. fields fixes their order, so list row
 * i, its label and the map entry all refer to the same key. Save writes each row's state into the
 * entry's check value and returns the whole config under BUNDLE_KEY.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talritix.manager.model.entity.print.MMOrderPrintCfg;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import talritix.manager.R;

/**
 * 运单打印页面：勾选纵向运单上打印的字段（customDesign.verticalWaybill），保存后把整份配置放在 bundle_key 的 data 里返回
 */
public class SettingPrintPageActivity extends BaseToolbarActivity {

    private MMOrderPrintCfg cfg;
    /**
     * A snapshot of the map's keys taken once in onCreate; list positions index into it, so it
     * fixes the row order for both display and save.
     */
    private ArrayList<String> fields = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_choice_list);
        setupToolbar("运单打印", true);
        cfg = (MMOrderPrintCfg) getExtras().getSerializable("data");
        if (cfg == null) {
            cfg = new MMOrderPrintCfg();
        }
        fields.addAll(cfg.customDesign.verticalWaybill.keySet());
        listView = (ListView) findViewById(R.id.list_view);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // print_page_field_keys and print_page_field_names are parallel resource arrays: a key's
        // position in the first picks its label in the second.
        List<String> keys = Arrays.asList(getResources().getStringArray(R.array.print_page_field_keys));
        String[] names = getResources().getStringArray(R.array.print_page_field_names);
        ArrayList<String> labels = new ArrayList<>();
        for (String field : fields) {
            // A field that is not in the key array is shown by its raw key rather than being
            // dropped.
            labels.add(keys.contains(field) ? names[keys.indexOf(field)] : field);
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        for (int i = 0; i < fields.size(); i++) {
            listView.setItemChecked(i, "1".equals(cfg.customDesign.verticalWaybill.get(fields.get(i)).check));
        }
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < fields.size(); i++) {
                    // Check values are written as "1" or "0" into the config's own map entries, so
                    // the returned cfg carries the edits.
                    cfg.customDesign.verticalWaybill.get(fields.get(i)).check = listView.isItemChecked(i) ? "1" : "0";
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", cfg);
                setResult(RESULT_OK, new Intent().putExtra(BUNDLE_KEY, bundle));
                finish();
            }
        });
    }
}
