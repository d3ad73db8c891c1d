/*
 * Popup holding one white text label on a dark gray background, sized to its content.
 */
package com.talritix.manager.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 圈子条目上的点赞/评论弹出框；条目重新绑定时调用update()刷新位置和大小。
 */
public class DigPopupView extends PopupWindow {

    public DigPopupView(Context context) {
        super(context);
        TextView contentView = new TextView(context);
        contentView.setText("赞  |  评论");
        contentView.setTextColor(0xFFFFFFFF);
        // Base padding is 8dp in pixels; e.g. density 2 gives 16px vertical and 32px horizontal.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        contentView.setPadding(padding * 2, padding, padding * 2, padding);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xFF4C4C4C));
        // Focusable and outside-touchable together let a tap outside close the popup.
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
