/*
 * Shows a list of strings in a focusable drop-down popup, reports the tapped string to a listener,
 * then closes. The constructor sets the size, the background and a ListView backed by an
 * ArrayAdapter over the given list. show opens the popup against an anchor view, or shuts it if it
 * is already open.
 */
package com.talritix.assistant.view.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talritix.assistant.R;

import java.util.ArrayList;
import java.util.List;

public class OptionPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    private List<String> items;
    private ListView listView;
    private ArrayAdapter<String> adapter;
    private OnItemSelectedListener listener;

    public OptionPopupWindow(Activity activity, List<String> items) {
        LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        // Width is half the screen width plus 50 pixels, so a 1080-pixel-wide display gives 590;
        // the height wraps the list.
        setWidth(activity.getWindowManager().getDefaultDisplay().getWidth() / 2 + 50);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        listView = new ListView(activity);
        setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.ass_spinner_bg_corner));
        // A null list is replaced by an empty one, so the adapter and onItemClick always have a
        // list to read.
        if (null == items) {
            this.items = new ArrayList<String>();
        } else {
            this.items = items;
        }
        adapter = new ArrayAdapter<String>(activity, R.layout.ass_popup_text_item, this.items);
        listView.setAdapter(adapter);
        setContentView(listView);
        listView.setOnItemClickListener(this);
        update();
    }

    public void show(View v) {
        if (!isShowing()) {
            // The x offset is half the anchor's layout width; with MATCH_PARENT (-1) this integer
            // division gives 0, and with WRAP_CONTENT (-2) it gives -1.
            showAsDropDown(v, v.getLayoutParams().width / 2, 18);
        } else {
            dismiss();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the same list the adapter shows, so the reported string is the one
        // on the tapped row.
        String item = items.get(position);
        listener.onItemSelected(item);
        dismiss();
    }
}
