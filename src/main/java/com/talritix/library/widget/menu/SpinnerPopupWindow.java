/*
 * Shows a list of strings in a focusable PopupWindow with a transparent background and reports the
 * position of the tapped row. The constructor stores the list and then builds the view, handing
 * that same list object to the inner SpinnerAdapter. As a result, the window field, the adapter
 * and the caller all share one list. A tap closes the window first and then calls
 * SpinnerItemClickListener with the position.
 */
package com.talritix.library.widget.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talritix.library.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SpinnerPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {


    private SpinnerItemClickListener listener;
    private List<String> items = new ArrayList<>();

    private Context context;

    public SpinnerPopupWindow(Context context, List<String> items) {
        super(context);
        // Items must be set before initView, which passes them to the adapter. context is only
        // read inside initView, so it only has to be assigned before that call.
        setItems(items);
        this.context = context;
        initView();
    }

    private void initView() {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_spiner_window, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ListView list = (ListView) view.findViewById(R.id.list);
        list.setDividerHeight(0);
        list.setAdapter(new SpinnerAdapter(context, items));
        list.setOnItemClickListener(this);
    }

    public void setListener(SpinnerItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        // Replaces only this field. The adapter built in initView keeps the list it was given.
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Closes the window before calling the listener, so the listener runs with the popup
        // already dismissed.
        dismiss();
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    class SpinnerAdapter extends BaseAdapter {

        private List<String> items = new ArrayList<>();
        private Context context;

        public SpinnerAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        public String getItemText(int position) {
            return items.get(position);
        }

        public void setItems(Collection<String> items) {
            // Clears the list this adapter holds. When built from the constructor, that is the
            // same list the caller passed in.
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemText(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv_item;
            View view;
            // Reuses convertView when one is given and keeps the TextView in its tag, so
            // findViewById runs only once per inflated row.
            if (convertView == null) {
                view = View.inflate(context, R.layout.list_item_popup_window, null);
                tv_item = (TextView) view.findViewById(R.id.text);
                view.setTag(tv_item);
            } else {
                view = convertView;
                tv_item = (TextView) view.getTag();
            }
            tv_item.setText(getItemText(position));
            return view;
        }
    }

    public interface SpinnerItemClickListener {
        void onItemSelected(int position);
    }
}
