/*
 * Shows a drop-down list of actions under a view and runs the chosen action. The caller passes a
 * map from ActionCode values to click listeners. show() sorts the keys, inflates a fresh inner
 * PopupWindow and binds ActionAdapter rows to those keys. Each row's label and optional icon come
 * from two static lookup tables filled by the constructor. Tapping a row runs its listener and
 * then closes the window, and dismiss() and isShowing() act on that same inner window rather than
 * on this object.
 */
package com.talritix.manager.print2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class ActionPopupWindow extends PopupWindow {

    /**
     * The window that is actually displayed, created anew by every show() call; this object's own
     * PopupWindow state is never shown.
     */
    private PopupWindow popupWindow;

    private ListView listView;

    private Context context;
    /**
     * Kept from show() so each row can look up its listener by key at click time.
     */
    private Map<Integer, OnClickListener> clickListeners;
    /**
     * Sorted keys that fix the row order; adapter positions index into this list.
     */
    private List<Integer> itemKeys;

    /**
     * Static, so all instances share these tables, and every constructor clears and refills them.
     */
    private static final Map<Integer, Integer> iconResources = new HashMap<>();
    private static final Map<Integer, Integer> textResources = new HashMap<>();

    public ActionPopupWindow(Context context) {
        super(context);

        this.context = context;
        itemKeys = new ArrayList<>();

        fillResourceMaps();
    }

    private void fillResourceMaps() {
        // Clearing first keeps the shared table equal to exactly this set, even when several
        // instances refill it.
        iconResources.clear();
        {
            // Load and reload share one drawable but get different labels below.
            iconResources.put(ActionCode.STATE_LOAD, talritix.manager.R.drawable.vehicle_load);
            iconResources.put(ActionCode.STATE_RELOAD, talritix.manager.R.drawable.vehicle_load);

            iconResources.put(ActionCode.STATE_FREIGHT, talritix.manager.R.drawable.vehicle_freight);
            iconResources.put(ActionCode.STATE_ARRIVE, talritix.manager.R.drawable.vehicle_arrive);
            iconResources.put(ActionCode.STATE_DEPART, talritix.manager.R.drawable.vehicle_depart);

            iconResources.put(ActionCode.STATE_LOAD_CANCEL, talritix.manager.R.drawable.vehicle_load_cancel);
        }

        textResources.clear();
        {
            textResources.put(ActionCode.STATE_LOAD, talritix.manager.R.string.vehicle_load);
            textResources.put(ActionCode.STATE_RELOAD, talritix.manager.R.string.vehicle_reload);

            textResources.put(ActionCode.STATE_FREIGHT, talritix.manager.R.string.vehicle_freight);
            textResources.put(ActionCode.STATE_ARRIVE, talritix.manager.R.string.vehicle_arrive);
            textResources.put(ActionCode.STATE_DEPART, talritix.manager.R.string.vehicle_depart);

            textResources.put(ActionCode.STATE_LOAD_CANCEL, talritix.manager.R.string.vehicle_load_cancel);

            // Action codes 6 to 12 get a label only, so their rows show no image.
            textResources.put(ActionCode.ACTION_PRINT_LABEL, talritix.manager.R.string.print_label);
            textResources.put(ActionCode.ACTION_PRINT_WAYBILL, talritix.manager.R.string.print_waybill);

            textResources.put(ActionCode.ACTION_SIGN_INFO, talritix.manager.R.string.sign_info);
            textResources.put(ActionCode.ACTION_SIGN, talritix.manager.R.string.sign);

            textResources.put(ActionCode.ACTION_WAYBILL_MODIFY, talritix.manager.R.string.waybill_modify);
            textResources.put(ActionCode.ACTION_WAYBILL_DELETE, talritix.manager.R.string.waybill_delete);

            textResources.put(ActionCode.ACTION_ORDER_COLLECTION_QR, talritix.manager.R.string.order_collection_qr);
        }
    }

    /**
     * Every key in listenerMap should be an ActionCode with a label entry, because each row's text
     * is looked up in textResources by that key.
     */
    public void show(View parent, Map<Integer, OnClickListener> listenerMap) {
        clickListeners = listenerMap;

        itemKeys.clear();
        // Keys are copied out so the row order does not depend on the map's own iteration order.
        for(Map.Entry<Integer, OnClickListener> entry : listenerMap.entrySet()) {
            itemKeys.add(entry.getKey());
        }
        // Ascending sort puts rows in ActionCode order; for example keys {9, 2, 6} show as
        // freight, print label, sign.
        Collections.sort(itemKeys);

        View view = LayoutInflater.from(context).inflate(talritix.manager.R.layout.layout_popup, null);
        // The last argument makes the window focusable, and each call replaces any window kept
        // from an earlier show().
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Together with the background drawable set next, this lets a touch outside the window
        // close it.
        popupWindow.setOutsideTouchable(true);

        // 设置popupWindow背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        listView = (ListView) view.findViewById(talritix.manager.R.id.popup_window_list);
        ActionAdapter adapter = new ActionAdapter();
        listView.setAdapter(adapter);
        listView.setDivider(new ColorDrawable(0x424244));
        listView.setDividerHeight(1);

        // 显示popupWindow, 位置在parent的下方
        popupWindow.showAsDropDown(parent);
    }

    /**
     * Closes the inner window made by show(), not this PopupWindow itself.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }
    public boolean isShowing() {
        // The inner window is null until the first show(), so this reports false before then.
        return popupWindow == null ? false : popupWindow.isShowing();
    }

    /**
     * Reads the outer itemKeys and the static tables, so the row count always matches the keys
     * from the latest show().
     */
    public class ActionAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return itemKeys.size();
        }

        @Override
        public Object getItem(int position) {
            return itemKeys.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just its position, since keys are looked up by position.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {

            ViewHolder viewHolder;

            // A fresh row is inflated and its views cached in the tag; a recycled row reuses the
            // cached views instead of searching again.
            if (convertView == null) {
                convertView = LayoutInflater.from(ActionPopupWindow.this.context).inflate(talritix.manager.R.layout.list_item_popup, null);

                viewHolder = new ViewHolder();

                convertView.setTag(viewHolder);

                viewHolder.textView = (TextView) convertView.findViewById(talritix.manager.R.id.popup_text);
                viewHolder.imageView = (ImageView) convertView.findViewById(talritix.manager.R.id.popup_image);

            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The table holds a string resource id, which is unboxed and resolved through
            // setText(int).
            viewHolder.textView.setText(textResources.get(itemKeys.get(position)));

            // Only state codes have icons. A row whose key has none shows no image.
            if (iconResources.containsKey(itemKeys.get(position))) {
                viewHolder.imageView.setImageResource(iconResources.get(itemKeys.get(position)));
            } else {
                viewHolder.imageView.setImageDrawable(null);
            }

            // The listener is set again on every bind, so a recycled row acts for its current
            // position and not for an older one.
            convertView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The action runs first and only then does the inner window close.
                    clickListeners.get(itemKeys.get(position)).onClick(v);
                    popupWindow.dismiss();
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView textView;
            ImageView imageView;
        }

    }



    /**
     * Values 0 to 5 are vehicle states with icons, and 6 to 12 are actions with text only; because
     * rows are sorted numerically, these numbers also set the display order.
     */
    public interface ActionCode {
        // 0 载货/1 重新载货/2 运输中/3 到达/4 发车
        // 5 载货取消
        final int STATE_LOAD = 0;
        final int STATE_RELOAD = 1;
        final int STATE_FREIGHT = 2;
        final int STATE_ARRIVE = 3;
        final int STATE_DEPART = 4;
        final int STATE_LOAD_CANCEL = 5;

        final int ACTION_PRINT_LABEL = 6;
        final int ACTION_PRINT_WAYBILL = 7;

        final int ACTION_SIGN_INFO = 8;
        final int ACTION_SIGN = 9;

        /**
         * Delete is 10 and modify is 11, so the delete row appears above the modify row even
         * though the label table lists modify first.
         */
        final int ACTION_WAYBILL_DELETE = 10;
        final int ACTION_WAYBILL_MODIFY = 11;

        final int ACTION_ORDER_COLLECTION_QR = 12;

    }
}
