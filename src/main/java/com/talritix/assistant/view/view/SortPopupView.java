/*
 * Shows a list of KeyValue sort options and highlights the one whose key equals the current key. A
 * tap on a row calls the listener with that option and then makes its key current, which redraws
 * the list so the highlight moves. The adapter reads currentKey and listener from the outer view,
 * so a change to either applies on the next bind.
 */
package com.talritix.assistant.view.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.common.KeyValue;

import java.util.ArrayList;

public class SortPopupView extends LinearLayout {

    private SortAdapter adapter;
    ListView listView;
    private ArrayList<KeyValue> data;
    private String currentKey;
    private OnSortMenuItemClickListener listener;

    public SortPopupView(Context context) {
        super(context);
        initView();
    }

    public SortPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SortPopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The adapter starts over the empty data list, and the ListView's own dividers are turned off
     * because each row draws its own divider lines.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ass_popupwindow_for_sort, this);
        listView = (ListView) findViewById(R.id.ll_rc_contact);
        adapter = new SortAdapter();
        data = new ArrayList<>();
        adapter.setItems(data);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
    }

    public String getCurrentkey() {
        return currentKey;
    }

    /**
     * Refreshes the list so every visible row recomputes its color; a key that matches no option
     * leaves every row unhighlighted.
     */
    public void setCurrentkey(String currentKey) {
        this.currentKey = currentKey;
        adapter.notifyDataSetChanged();
    }

    /**
     * A null argument is ignored and keeps the current options, while an empty list clears them.
     * The options are copied into this view's list and again into the adapter's, so later changes
     * to the caller's list don't reach the popup.
     */
    public void setData(ArrayList<KeyValue> data) {
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            // setItems does not notify the list, so the list is notified here.
            adapter.setItems(this.data);
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnSortMenuItemClick(OnSortMenuItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnSortMenuItemClickListener {
        void onItemClick(KeyValue item);
    }

    class SortAdapter extends BaseAdapter {

        private ArrayList<KeyValue> items = new ArrayList<>();

        public void setItems(ArrayList<KeyValue> items) {
            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final KeyValue item = (KeyValue) getItem(position);
            ViewHolder viewHolder = null;
            // A new row is inflated only when no recycled one is passed in, and its ViewHolder is
            // stored as the tag so reused rows skip the id lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.ass_list_item_popup_for_sort, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.nameText.setText(item.name);
            // TextUtils.equals treats two nulls as equal, so an option with a null key is
            // highlighted while no key is set.
            int color = TextUtils.equals(currentKey, item.key) ? R.color.ass_color_fa8919 : R.color.ass_text_primary;
            viewHolder.nameText.setTextColor(getContext().getResources().getColor(color));
            // The last row shows the plain line and every other row the margin line, so only the
            // bottom edge gets the plain rule.
            if (position == getCount() - 1) {
                viewHolder.dividerLine.setVisibility(View.VISIBLE);
                viewHolder.dividerMarginLine.setVisibility(View.GONE);
            } else {
                viewHolder.dividerLine.setVisibility(View.GONE);
                viewHolder.dividerMarginLine.setVisibility(View.VISIBLE);
            }
            // A new listener is set on every bind, so it captures this position's item even when
            // the row view is reused for another option.
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                    // The listener runs before the key changes, so it can still read the previous
                    // key through getCurrentkey.
                    setCurrentkey(item.key);

                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView nameText;
            View dividerLine;
            View dividerMarginLine;

            public ViewHolder(View convertView) {
                nameText = (TextView) convertView.findViewById(R.id.tv_sort_desc);
                dividerLine = convertView.findViewById(R.id.line);
                dividerMarginLine = convertView.findViewById(R.id.line_margin_left);
            }

        }
    }
}
