/*
 * Lists contacts as checkable rows and returns the checked ones to the caller. BaseRefreshActivity
 * drives loading through loadData and row building through createItemView, and keeps the loaded
 * rows in items. Ticking a checkbox writes the selected flag straight into its MMContactItem. The
 * confirm menu item then gathers the flagged items with onFinish. They go back under "city_items"
 * with RESULT_OK, or a tip is shown when nothing is ticked.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import talritix.res.R;
import talritix.res.R2;

import com.talritix.manager.model.IndexedCallback;
import com.talritix.manager.model.entity.MMContactItem;
import com.talritix.manager.model.impl.ContactModelImpl;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectPointActivity extends BaseRefreshActivity<MMContactItem> {

    private IndexedCallback model = new ContactModelImpl();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setupToolbar(getString(R.string.title_select_point), true);
        // Zero divider height so the rows sit flush.
        refreshLayout.listView.setDividerHeight(0);
        stopRefreshing();

    }

    @Override
    protected void loadData(List<MMContactItem> oldData, int page) {
        // oldData and page are ignored: every call issues the same queryByIndex(20, …) request,
        // whatever page the base class asks for.
        model.queryByIndex(20, new ValueCallback2() {

            @Override
            public void onValue(Object value) {
                // Unchecked cast; a value that is not a List throws ClassCastException here on the
                // callback's thread.
                showData((List<MMContactItem>) value,false);
            }

            @Override
            public void onMessage(String msg) {
                showToast(msg);
                // After the toast, null is still passed to showData so the list always gets a
                // showData call even when the query fails.
                showData(null,false);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.select_point_menu, menu);
        return true;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, final MMContactItem item, int viewType) {
        ViewHolder viewHolder;
        if (convertView == null) {

            convertView = getLayoutInflater().inflate(R.layout.list_item_select_point, null);
            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        viewHolder.mTvPoint.setText(item.getDisplayName());
        // a recycled row must show this item's state, not the previous one's
        viewHolder.mCbPoint.setOnCheckedChangeListener(null);
        viewHolder.mCbPoint.setChecked(item.isSelected());
        viewHolder.mCbPoint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Selection lives in the item objects, not in the views, which is what lets
                // onFinish read it back after rows are recycled.
                item.setSelected(isChecked);
            }
        });

        return convertView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the confirm item triggers selection; every item, confirm included, still falls
        // through to the base handler.
        if(item.getItemId() == R.id.confirm) {

            confirmSelection();

        }

        return super.onOptionsItemSelected(item);
    }


    static class ViewHolder {
        @BindView(R2.id.cb_point)
        CheckBox mCbPoint;
        @BindView(R2.id.tv_point)
        TextView mTvPoint;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    private void confirmSelection() {

        ArrayList<MMContactItem> result = onFinish();
        // onFinish always returns a new list, so in practice this shows the tip when no row is
        // ticked and keeps the screen open.
        if(result == null || result.isEmpty()) {

            showToast(R.string.tip_need_select_point);

        } else {

            Intent intent = new Intent();
            // The ArrayList travels as a Serializable extra, so the caller must cast it back from
            // getSerializableExtra("city_items").
            intent.putExtra("city_items", result);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    /**
     * Walks items in list order and copies the references of those flagged selected; with nothing
     * ticked, or no items, it returns an empty list, never null.
     */
    public ArrayList<MMContactItem> onFinish() {

        ArrayList<MMContactItem> result = new ArrayList<>();
        for (MMContactItem item : items) {

            if(item.isSelected()) {

                result.add(item);

            }
        }

        return result;
    }

}
