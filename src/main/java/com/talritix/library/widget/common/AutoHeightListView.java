/*
 * A ListView that reports the combined height of all its rows instead of the space its parent
 * offers. As a result, each row is laid out at once and the list itself never needs to scroll.
 */
package com.talritix.library.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 显示完全的list
 */
public class AutoHeightListView extends ListView {
    public AutoHeightListView(Context context) {
        super(context);
    }

    public AutoHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public AutoHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * 自定义listview高度设置，使之能在srcollview中完整显示
         */
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        // The AT_MOST spec with a size of Integer.MAX_VALUE >> 2 fits the MeasureSpec size field
        // and works as an effectively unlimited bound. ListView then measures all of its children
        // and takes their total height.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
