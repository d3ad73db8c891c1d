/*
 * A GridView that measures itself tall enough to lay out every row. It does this by replacing the
 * parent's height limit with a very large AT_MOST bound, so the grid reports its full content
 * height.
 */
package com.talritix.library.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class AutoHeightGridView extends GridView {

    public AutoHeightGridView(Context context) {
        super(context);
    }


    public AutoHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHeightGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * 自定义gridview高度设置，使之能在srcollview中完整显示
         */
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 keeps the size within the bits that MeasureSpec leaves free
        // beside its two mode bits. The width spec is passed through unchanged, so only the height
        // grows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
