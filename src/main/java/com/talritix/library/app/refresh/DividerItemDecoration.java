/*
 * getItemOffsets reserves space after each qualifying child: below it in vertical mode, to its
 * right otherwise. onDraw paints a dividerHeight-thick rectangle inside that space, shifted by the
 * insets. hasDivider applies the style to both, so a child given no space also gets no line.
 * Setters only store values and nothing here invalidates the RecyclerView, so changes made after
 * attachment appear on the next layout or redraw.
 */
package com.talritix.library.app.refresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表的分隔线，可设颜色、粗细和四边缩进。
 * style 0 每项后都画，1 最后一项后不画
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int STYLE_ALL = 0;
    public static final int STYLE_EXCEPT_LAST = 1;

    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int orientation;
    /**
     * Thickness in pixels of the painted line; the offsets add the insets on top of it.
     */
    private int dividerHeight = 1;
    private int style = STYLE_ALL;
    private int leftInset = 0;
    private int topInset = 0;
    private int rightInset = 0;
    private int bottomInset = 0;

    public DividerItemDecoration(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * @param colorRes 颜色资源
     */
    public void setColor(int colorRes) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setLeftInset(int leftInset) {
        this.leftInset = leftInset;
    }

    public void setTopInset(int topInset) {
        this.topInset = topInset;
    }

    public void setRightInset(int rightInset) {
        this.rightInset = rightInset;
    }

    public void setBottomInset(int bottomInset) {
        this.bottomInset = bottomInset;
    }

    /**
     * With STYLE_EXCEPT_LAST, position < itemCount - 1 leaves out the last item, so 5 items get
     * dividers after positions 0 to 3. A missing adapter keeps the divider. A child with no
     * adapter position gets -1, which is below the limit and so also keeps it. Any other style
     * value draws after all items.
     */
    private boolean hasDivider(View view, RecyclerView parent) {
        if (style != STYLE_EXCEPT_LAST) {
            return true;
        }
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter == null || position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Any orientation other than VERTICAL is handled as horizontal, both here and in onDraw.
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The vertical gap is dividerHeight plus the top and bottom insets, e.g. 1 + 4 + 4 = 9
            // px below each item. The left and right insets only narrow the drawn line.
            outRect.set(0, 0, 0, dividerHeight + topInset + bottomInset);
        } else {
            // The horizontal gap adds the left and right insets instead, on the right side of the
            // child.
            outRect.set(0, 0, dividerHeight + leftInset + rightInset, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                int left = parent.getPaddingLeft() + leftInset;
                int right = parent.getWidth() - parent.getPaddingRight() - rightInset;
                // The line starts topInset below the child's bottom margin, so it sits inside the
                // gap reserved by getItemOffsets with bottomInset of empty space under it.
                int top = child.getBottom() + params.bottomMargin + topInset;
                c.drawRect(left, top, right, top + dividerHeight, paint);
            } else {
                int top = parent.getPaddingTop() + topInset;
                int bottom = parent.getHeight() - parent.getPaddingBottom() - bottomInset;
                // The same sideways: the line starts leftInset past the child's right margin and
                // spans the parent's height inside its padding, less topInset and bottomInset.
                int left = child.getRight() + params.rightMargin + leftInset;
                c.drawRect(left, top, left + dividerHeight, bottom, paint);
            }
        }
    }
}
