/*
 * Shows a single-choice, three-column grid of points passed in by the caller and returns the one
 * the user taps. start packs the list and a title into a nested bundle. onCreate unpacks them,
 * sets the toolbar and hands the list to GridAdapter. Each cell shows the point's address, and a
 * tap puts that MMSugContent in the result intent under "mmCoPointInfo" and closes the screen.
 * Leaving by any menu item returns without a result.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import assistant.common.storage.SettingsStore;
import assistant.common.util.AppConfig;
import butterknife.BindView;
import butterknife.ButterKnife;
import talritix.res.R;
import talritix.res.R2;

import com.talritix.library.util.DisplayUtil;
import com.talritix.manager.model.entity.MMSugContent;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.util.ArrayList;

public class SelectGridActivity extends BaseToolbarActivity {
    public final static int REQUEST_CODE_FIRST = 11;
    public final static int REQUEST_CODE_SECOND = 12;


    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.grid_view)
    GridView gridView;

    private GridAdapter adapter;
    private ArrayList<MMSugContent> points = new ArrayList<>();

    /**
     * 启动单选网点列表
     *
     * @param points 网点列表
     */
    public static void start(Activity act, ArrayList<MMSugContent> points, int requestCode, String title) {

        // The extras travel inside a nested Bundle under "bundle_key", and onCreate reads them
        // back through getExtrasBundle, so the keys "pointList" and "title" must match on both
        // sides.
        Bundle bundle = new Bundle();
        bundle.putSerializable("pointList",points);
        bundle.putString("title",title);

        act.startActivityForResult(new Intent(act, SelectGridActivity.class).putExtra("bundle_key",bundle), requestCode);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netpoint_select_for_pad);
        ButterKnife.bind(this);
        setMenuResId(R.menu.stock_delivery_pick_order_cancel);
        // The list is the one start put in under "pointList", cast back from its Serializable
        // form.
        points = (ArrayList<MMSugContent>) getExtras().getSerializable("pointList");
        setupToolbar(getExtras().getString("title"), true);
        // Three columns with 1 pixel of horizontal spacing; the cell layout is chosen per cell in
        // getView.
        gridView.setNumColumns(3);
        gridView.setHorizontalSpacing(1);
        adapter = new GridAdapter(points);
        gridView.setAdapter(adapter);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar's up arrow, just closes the screen without
        // calling setResult, so the caller receives RESULT_CANCELED.
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds the activity's list itself rather than a copy; position i in the grid is always
     * items.get(i).
     */
    class GridAdapter extends BaseAdapter {
        ArrayList<MMSugContent> items = new ArrayList<>();


        public GridAdapter(ArrayList<MMSugContent> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            final MMSugContent info = items.get(position);
            if (convertView == null) {
                // Picks the pad cell layout when matchDeviceType accepts the stored device-type
                // setting (default 0) together with AppConfig.isPad(), and the phone layout
                // otherwise.
                if (DisplayUtil.matchDeviceType(SettingsStore.get("settings", "co_setting_device_type", 0), AppConfig.isPad())) {
                    convertView = LayoutInflater.from(SelectGridActivity.this).inflate(R.layout.grid_netpoint_select_menu, null);
                    holder = new ViewHolder(convertView);
                } else {
                    convertView = LayoutInflater.from(SelectGridActivity.this).inflate(R.layout.grid_netpoint_select_menu_for_phone, null);
                    holder = new ViewHolder(convertView);
                }
                // The tag caches the holder, so a recycled cell skips the view lookup and takes
                // the else branch.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String add = info.getAddr();
            holder.description.setText(add);

            // The listener is replaced on every bind so a recycled cell reports its current
            // position, not the one it was first built for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("mmCoPointInfo", items.get(position));
                    // The result code is 666 rather than RESULT_OK, so the caller's
                    // onActivityResult must test for 666 before reading "mmCoPointInfo".
                    setResult(666, intent);
                    finish();
                }
            });
            return convertView;
        }
        class ViewHolder{
            @BindView(R2.id.description)
            TextView description;

            ViewHolder(View view){
                ButterKnife.bind(this,view);
            }
        }
    }
}
