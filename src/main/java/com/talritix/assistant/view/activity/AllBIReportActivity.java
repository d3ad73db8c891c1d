/*
 * Shows the report list passed in by startForResult and returns the tapped report to the caller.
 * startForResult packs the list under "data" inside the default_bundle_key bundle, and onCreate
 * reads it back through getBundle. ReportAdapter renders each item through the entry
 * FunctionManager builds for it. A tap builds the result bundle, sets RESULT_OK and finishes.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.settings.FunctionItem;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.library.app.BaseActivity;

import java.util.ArrayList;

/**
 * 全部报表：列出报表页，点一项回到报表页并切到该页（结果放在 default_bundle_key 下：data 为报表列表，choose_page 为所选页的 key）
 */
public class AllBIReportActivity extends BaseActivity {

    /**
     * Starts empty, so the adapter shows no rows when the launching bundle carries no list; it is
     * replaced only by a non-null list from the bundle.
     */
    private ArrayList<FunctionItem> functionItems = new ArrayList<>();

    public static void startForResult(Activity activity, ArrayList<FunctionItem> functionItems, int requestCode) {
        Intent intent = new Intent(activity, AllBIReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", functionItems);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_all_bi_report);
        initAppBar("全部报表", true);

        // The unchecked cast relies on startForResult having stored an ArrayList of FunctionItem
        // under "data".
        ArrayList<FunctionItem> items = (ArrayList<FunctionItem>) getBundle().getSerializable("data");
        if (items != null) {
            functionItems = items;
        }

        ListView listView = (ListView) findViewById(R.id.lv_report);
        listView.setAdapter(new ReportAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry is built again at tap time rather than taken from getView; a null
                // entry or a null key gives "" for choose_page, so the caller gets an empty key
                // instead of null.
                FunctionManager.FunctionEntry entry =
                        FunctionManager.getInstance().buildFunctionEntry(functionItems.get(position));
                Bundle bundle = new Bundle();
                // The whole list goes back alongside the chosen key, so the caller receives both
                // in the one bundle under default_bundle_key.
                bundle.putSerializable("data", functionItems);
                bundle.putString("choose_page", entry == null || entry.key == null ? "" : entry.key);
                Intent data = new Intent();
                data.putExtra("default_bundle_key", bundle);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private class ReportAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return functionItems.size();
        }

        @Override
        public Object getItem(int position) {
            return functionItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when the list view offers no recycled view to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(AllBIReportActivity.this)
                        .inflate(R.layout.ass_list_item_bi_report, parent, false);
            }
            FunctionManager.FunctionEntry entry =
                    FunctionManager.getInstance().buildFunctionEntry(functionItems.get(position));
            ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            if (entry != null && entry.mainIcon != null) {
                ivIcon.setImageResource(entry.mainIcon);
            }
            // The title falls back to the raw item's desc when FunctionManager builds no entry for
            // it.
            tvTitle.setText(entry != null ? entry.desc : functionItems.get(position).desc);
            return convertView;
        }
    }
}
