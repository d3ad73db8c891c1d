/*
 * A RecyclerView that installs a vertical LinearLayoutManager in every constructor. It offers
 * addDivider, which adds an item decoration that reserves space below each item and paints a
 * colored bar in that space between visible rows.
 */
package com.talritix.library.widget.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class LinearLayoutRecyclerView extends RecyclerView {


    public LinearLayoutRecyclerView(Context context) {
        super(context);
        init();
    }

    public LinearLayoutRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinearLayoutRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.setLayoutManager(layoutManager);
    }

    /**
     * height is in pixels, and colorRes is resolved through getResources. Each call adds one more
     * decoration, so calling it twice stacks two gaps under each item.
     */
    public void addDivider(@ColorRes final int colorRes, final int height) {
        this.addItemDecoration(new ItemDecoration() {
            private int dividerHeight = height;

            private Paint dividerPaint;



            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The paint is created here rather than in onDraw. This works because RecyclerView
                // asks for item offsets during layout, which happens before the decoration draws.
                dividerPaint = new Paint();

                dividerPaint.setColor(getResources().getColor(colorRes));
                // Each item, including the last, gets dividerHeight of extra space below it.
                outRect.bottom = dividerHeight;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, State state) {
                int childCount = parent.getChildCount();

                int childLeft = parent.getPaddingLeft();
                int childRight = parent.getWidth() - parent.getPaddingRight();

                // The loop stops one short of the child count, so the last visible child gets no
                // bar. For example, 5 visible children get 4 bars, each running from the left
                // padding to the right padding.
                for (int index = 0; index < childCount - 1; index++) {
                    View child = parent.getChildAt(index);
                    c.drawRect(childLeft, child.getBottom(), childRight, child.getBottom() + dividerHeight, dividerPaint);
                }

            }
        });
    }
}
