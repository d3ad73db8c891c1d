/*
 * A RelativeLayout whose children can be dragged around inside it. Touch events reach
 * onInterceptTouchEvent and then onTouchEvent, and both hand them to a ViewDragHelper built in
 * every constructor. The helper asks DragCallback whether to capture a child and where it may
 * move. After inflation, the child with id iv_customer is looked up, and its clicks are forwarded
 * to the OnDragViewClickListener if one is set.
 */
package com.talritix.manager.view.view;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import talritix.manager.R;

public class DragLayout extends RelativeLayout {

    private ViewDragHelper dragHelper;

    private View customerView;

    private OnDragViewClickListener dragListener;

    private DragCallback dragCallback;

    public DragLayout(Context context) {
        super(context);
        initDragHelper();
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    private void initDragHelper() {
        dragCallback = new DragCallback();
        // Sensitivity 1.0 keeps the helper's default touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, dragCallback);
    }

    @Override
    protected void onFinishInflate() {
        // The inflated layout must contain a child with id iv_customer, since the lookup result is
        // used without a null check.
        customerView = findViewById(R.id.iv_customer);
        customerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dragListener != null) {
                    dragListener.onDragViewClick();
                }
            }
        });
        customerView.layout(1000, 100, 1000, 100);
        super.onFinishInflate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View view, int pointerId) {
            // Every child can be captured, not only customerView.
            return true;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the child inside the padding, using the left padding on both sides. Example:
            // width 1080, child 200 and paddingLeft 20 give a range of 20 to 860, so a requested
            // left of 900 becomes 860 and -5 becomes 20.
            final int leftBound = getPaddingLeft();
            final int rightBound = getWidth() - child.getWidth() - leftBound;
            final int newLeft = Math.min(Math.max(left, leftBound), rightBound);
            return newLeft;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            final int topBound = getPaddingTop();
            final int bottomBound = getHeight() - child.getHeight() - topBound;
            // Same clamp vertically, using the top padding for both the top and bottom margins.
            final int newTop = Math.min(Math.max(top, topBound), bottomBound);
            return newTop;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A positive range lets the helper capture children that handle clicks, such as
            // customerView, once a drag passes the touch slop; with 0 such children would only
            // receive taps.
            return getMeasuredWidth() - child.getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getMeasuredHeight() - child.getMeasuredHeight();
        }
    }

    public void setDragViewCallback(OnDragViewClickListener dragListener) {
        this.dragListener = dragListener;
    }

    public interface OnDragViewClickListener {
        void onDragViewClick();
    }
}
