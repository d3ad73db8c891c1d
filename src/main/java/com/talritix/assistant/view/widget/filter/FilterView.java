/*
 * Lays out a horizontal row of filter tabs, one per FilterItem2, and tracks which tab is
 * highlighted. setItems inflates the tabs and wires each one either to a MATCH_PARENT PopupWindow
 * around its content view or to its BottomDialog. A click runs selectItem and then the registered
 * listener. Closing either a popup or a dialog leads to clearSelection, which resets every tab, so
 * setItems must run before clearSelection.
 */
package com.talritix.assistant.view.widget.filter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talritix.assistant.R;

import java.util.List;

public class FilterView extends LinearLayout implements DialogInterface.OnDismissListener{

    private List<FilterItem2> items;

    /**
     * Index of the highlighted tab, or -1 when none; selectItem uses it to find the popup to close
     * before highlighting another tab.
     */
    private int selectedIndex = -1;

    private OnItemViewClickListener itemClickListener;

    public FilterView(Context context) {
        super(context);
        init();
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
    }

    private void onPopupDismiss(){
        clearSelection();
    }

    /**
     * Resets colors and indicators and clears selectedIndex, but does not close any open popup or
     * dialog.
     */
    public void clearSelection(){
        selectedIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            FilterItem2 item = items.get(i);
            //未选中状态
            item.nameView.setTextColor(getResources().getColor(R.color.ass_text_primary));
            item.iconView
                    .setImageResource(com.talritix.library.R.mipmap.library_menu_indicator_extract);
        }
    }

    private void selectItem(int index) {
        // Dismissing the old popup also triggers its dismiss listener, which runs clearSelection.
        if (selectedIndex != -1) {
            FilterItem2 item = items.get(selectedIndex);
            if (item.popupWindow != null && item.popupWindow.isShowing()) {
                item.popupWindow.dismiss();
            }
        }
        // Only the tab at index is highlighted and recorded; if index is outside the list, every
        // tab is left unselected.
        for (int i = 0; i < items.size(); i++) {
            FilterItem2 item = items.get(i);
            if (i == index) {
                selectedIndex = index;
                //选中状态
                item.nameView
                        .setTextColor(getResources().getColor(R.color.ass_color_fa8919));
                item.iconView
                        .setImageResource(com.talritix.library.R.mipmap.library_menu_indicator_retract);
                // items backed by a BottomDialog have no popup window
                if (item.popupWindow != null && !item.popupWindow.isShowing()) {
                    item.popupWindow.showAsDropDown(this);
                }
            } else {
                //未选中状态
                item.nameView.setTextColor(getResources()
                        .getColor(R.color.ass_text_primary));
                item.iconView
                        .setImageResource(com.talritix.library.R.mipmap.library_menu_indicator_extract);
            }
        }
    }


    /**
     * Each call adds one tab per item in list order and replaces items, so each click handler's
     * position is an index into the new list.
     */
    public void setItems(List<FilterItem2> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            final FilterItem2 item = items.get(i);
            final int position = i;
            View itemView = LayoutInflater.from(getContext()).inflate(com.talritix.library.R.layout.layout_filter_item, null);
            item.nameView = (TextView) itemView.findViewById(com.talritix.library.R.id.name);
            item.nameView.setText(item.title);
            item.iconView = (ImageView) itemView.findViewById(com.talritix.library.R.id.icon);

            //bottomDialog建立
            if (null != item.bottomDialog){
                // The dialog's dismiss comes back through onDismiss below. Neither this method nor
                // selectItem shows the dialog.
                item.bottomDialog.setOnDismissListener((DialogInterface.OnDismissListener) this);
            }else {
                item.popupWindow = new PopupWindow(item.contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, true);
                item.popupWindow.setTouchable(true);
                item.popupWindow.setOutsideTouchable(false);
                // ARGB 0x55000000 gives a partly transparent black backdrop.
                item.popupWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
                item.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        onPopupDismiss();

                    }
                });
            }

            //分割线不显示
            itemView.findViewById(com.talritix.library.R.id.split).setVisibility(i == items.size() - 1 ? GONE : VISIBLE);

            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            // WRAP_CONTENT width with weight 1 splits the leftover width of the row equally among
            // the tabs.
            lp.weight = 1;
            addView(itemView, lp);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlighting runs before the callback, so the listener sees the tab already
                    // selected and its popup, if any, already shown.
                    selectItem(position);
                    if (null != itemClickListener){
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        onPopupDismiss();

    }

    /**
     * Only one listener is kept; a later call replaces it, and null turns the callback off.
     */
    public void setmOnItemViewClickListener(OnItemViewClickListener listener){
        this.itemClickListener = listener;
    }

    public interface OnItemViewClickListener{
        /**
         * 提供给筛选栏按钮onclick时调用
         * @param position 按钮位置
         */
        void onItemClick(int position);
    }
}
