/*
 * Draws thin grid lines between RecyclerView items. getItemOffsets reserves dividerSize pixels on
 * the right and bottom of every item, and onDraw paints the divider drawable into those strips:
 * first a horizontal strip under each attached child, then a vertical strip to its right. The
 * drawable is a plain color (white by default) or the theme's listDivider drawable. dividerSize is
 * used for both the offsets and the strip widths, so the painted lines exactly fill the space that
 * was reserved.
 */
package com.talritix.assistant.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * ItemDecoration实现Divider 网格布局通用解耦
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * One-entry attribute set for obtainStyledAttributes, so index 0 of the returned TypedArray is
     * the listDivider value.
     */
    private static final int[] ATTRS = new int[]{

            android.R.attr.listDivider
    };

    /**
     * A single drawable shared by every strip: each draw call first moves it with setBounds and
     * then paints it.
     */
    private Drawable divider;
    /**
     * Width in pixels of both the reserved gap and the painted strip; if the two differ, lines
     * overlap items or leave gaps.
     */
    private int dividerSize = 1;// divider默认1像素

    public GridDividerDecoration() {
        this(Color.WHITE);
    }

    public GridDividerDecoration(int dividerColor) {
        divider = new ColorDrawable(dividerColor);
    }

    public GridDividerDecoration(Context context) {
        // 获取属性
        TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        // The value is read before recycle, because the TypedArray must not be used after it is
        // returned to its pool.
        divider = typedArray.getDrawable(0);
        typedArray.recycle();
    }

    /**
     * 获取横向布局管理器中，每行展示的列数
     * 纵向布局管理器中，每列展示的行数
     */
    private int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            if ((pos + 1) % spanCount == 0) {

                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();

            if (orientation == StaggeredGridLayoutManager.VERTICAL) {

                if ((pos + 1) % spanCount == 0) {

                    return true;
                }
            } else {

                if (pos >= childCount - childCount % spanCount) {

                    return true;
                }
            }
        }
        return false;
    }

    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            if (pos >= childCount - childCount % spanCount) {

                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();

            if (orientation == StaggeredGridLayoutManager.VERTICAL) {

                if (pos >= childCount - childCount % spanCount) {

                    return true;
                }
            } else {

                if ((pos + 1) % spanCount == 0) {

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 从左到右绘制分割线
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // Extending right by dividerSize covers the corner pixel under this child's vertical
            // strip. For example, a child whose right edge is 100 with no margin gives a strip
            // from 100 to 101 in that corner.
            final int right = child.getRight() + params.rightMargin + dividerSize;
            // The strip begins just past the bottom margin, inside the gap that getItemOffsets
            // reserved below the item.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The vertical strip begins just past the right margin and spans only the child's own
            // height; the horizontal strip fills the corner below it.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same right and bottom offset, whatever its row or column, so items
        // in the last column and last row also get a strip.
        outRect.set(0, 0, dividerSize, dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the children are drawn, so the strips are painted under the items.
        // Both passes use the same drawable, so their overlap is invisible.
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }
}
