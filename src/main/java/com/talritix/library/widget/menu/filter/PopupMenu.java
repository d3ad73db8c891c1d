/*
 * Shows a list of MOption names in a PopupWindow below an anchor view, with the background and
 * padding chosen by alignment. setup builds the list, adapter and popup once, and setItems
 * refreshes the items and works out the longest name and the row count that show uses to size the
 * list. The ListView's single-choice state records the selection: the adapter colours the checked
 * row, and a click skips the listener when showSelection is on and that row is already checked.
 */
package com.talritix.library.widget.menu.filter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talritix.library.R;
import com.talritix.library.widget.menu.filter.entity.MOption;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通菜单弹窗
 */

public class PopupMenu {

    private static final int MAX_VISIBLE_ROWS = 6;  // 可视的最大行数
    public static final int ALIGN_LEFT = 1;     // 左对齐
    public static final int ALIGN_RIGHT = 2;    // 右对齐

    private PopupWindow popup;
    private Context context;
    private View anchor;    // 锚点
    private ListView listView;
    private OptionAdapter adapter;
    private OnOptionSelectListener listener;

    /**
     * A copy owned by this menu, so later changes to the caller's list do not show until setItems
     * is called again.
     */
    private List<MOption> items = new ArrayList<>();
    private int maxTextLength = 0;
    private int itemCount = 0;
    /**
     * When false, no row is checked at the start, no row gets the highlight colour, and every
     * click reaches the listener.
     */
    private boolean showSelection; // 选中响应状态
    /**
     * When true, the checked row is drawn in the warn colour and clicks record the check; when
     * false, colour comes from isHasEnable and clicks never change the check.
     */
    private boolean highlightChecked = true;

    public interface OnOptionSelectListener {
        // 可选项被选中
        void onOptionSelected(int id, String name, String value);
    }

    public PopupMenu(Context context, View anchor, int aLign, List<MOption> options, OnOptionSelectListener listener) {
        setup(context, anchor, aLign, options, true, listener);
    }

    public PopupMenu(Context context, View anchor, int aLign, List<MOption> options, boolean showSelection, OnOptionSelectListener listener) {
        setup(context, anchor, aLign, options, showSelection, listener);
    }

    // 设置菜单内容
    private void setup(Context context, View anchor, int aLign, List<MOption> options, boolean showSelection, OnOptionSelectListener listener) {
        this.context = context;
        this.anchor = anchor;
        this.listener = listener;

        View rootView = LayoutInflater.from(this.context).inflate(R.layout.layout_popup_menu, null);

        this.showSelection = showSelection;

        listView = (ListView) rootView.findViewById(R.id.list_view);
        adapter = new OptionAdapter();
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        listView.setAdapter(adapter);
        // setItems clears the choices, so the row-0 check below has to come after it.
        setItems(options);

        if (this.showSelection) {
            listView.setItemChecked(0, true);
        }

        // Any value other than ALIGN_LEFT takes the right-aligned branch, and the padding is in
        // raw pixels.
        if (aLign == ALIGN_LEFT) {
            listView.setBackgroundResource(R.drawable.img_xiala_y);
            rootView.setPadding(20, 0, 0, 0);
        } else {
            listView.setBackgroundResource(R.drawable.img_xiala_z);
            rootView.setPadding(0, 0, 20, 0);
        }

        popup = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        // With outside touches allowed and a background drawable set, a touch outside the popup
        // dismisses it.
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; for example 38 dp at density 2.75 is 104.5 + 0.5, which
        // truncates to 105.
        return (int) (dp * density + 0.5f);
    }

    private int spToPx(int sp) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + 0.5f);
    }

    // 设置选中后是否高亮显示
    public PopupMenu setHighlightChecked(boolean flag) {
        highlightChecked = flag;
        return this;
    }

    /**
     * Does nothing while the popup is already showing, and the list size is set only after the
     * popup opens. The width is the longest name's char count times 20 sp in pixels plus 45, so 5
     * chars at scaledDensity 3 give 5 × 60 + 45 = 345 px, and the height is capped at six 38 dp
     * rows only when there are more than six items.
     */
    public void show() {
        if (popup != null && !popup.isShowing()) {
            popup.showAsDropDown(anchor, 0, 10);

            // 重新设置 listView 的宽高
            ViewGroup.LayoutParams p = listView.getLayoutParams();
            p.width = maxTextLength * spToPx(20) + 45;
            if (itemCount > MAX_VISIBLE_ROWS) {
                // 超过可视最大行时，设置固定高度
                p.height = dpToPx(38) * MAX_VISIBLE_ROWS;
            }
            listView.setLayoutParams(p);
        }
    }

    /**
     * An index out of range is ignored without error.
     */
    public void selectItem(int index) {
        if (index < items.size() && index >= 0 && !items.isEmpty()) {
            listView.setItemChecked(index, true);
        }
    }

    // 设置可选项目
    public void setItems(List<MOption> list) {
        items.clear();
        items.addAll(list);

        maxTextLength = 0;
        itemCount = 0;

        for (MOption option : list) {
            maxTextLength = option.getName().length() > maxTextLength ? option.getName().length() : maxTextLength;
            itemCount++;
        }

        listView.clearChoices();    // 恢复 listView 的选择状态
        adapter.notifyDataSetChanged();
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }

    class OptionAdapter extends BaseAdapter {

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

        class ViewHolder {
            TextView label;

            public ViewHolder(View view) {
                label = (TextView) view.findViewById(R.id.title);
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MOption option = (MOption) getItem(position);
            ViewHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_popup_menu, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.label.setText(option.getName());
            int colorId = R.color.library_text_primary;

            // The checked row is highlighted only when both highlightChecked and showSelection are
            // on.
            if (highlightChecked) {
                if (listView.getCheckedItemPosition() == position && showSelection) {
                    colorId = R.color.library_status_warn;
                }
            } else {
                if (option.isHasEnable()) {
                    colorId = R.color.library_text_primary;
                } else {
                    colorId = R.color.library_text_primary_light;
                }

            }

            holder.label.setTextColor(context.getResources().getColor(colorId));

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already checked only closes the menu when
                    // showSelection is on. With highlightChecked off, clicks never move the check,
                    // so row 0, checked by setup, keeps skipping the listener.
                    if (!listView.isItemChecked(position) || !showSelection) {
                        listener.onOptionSelected(option.getId(), option.getName(), option.getValue());
                    }

                    dismiss();
                    if (highlightChecked) {
                        listView.setItemChecked(position, true);
                    }
                }
            });

            return convertView;
        }
    }
}
