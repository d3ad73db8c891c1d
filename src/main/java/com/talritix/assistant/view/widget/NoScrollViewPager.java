/*
 * A ViewPager whose swipe gestures can be switched off, so pages change only through
 * setCurrentItem calls from code while scrolling is disabled.
 */
package com.talritix.assistant.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    /**
     * Defaults to true, so swiping is off until setNoScroll(false) is called.
     */
    private boolean noScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    //禁止Viewpager在水平方向滑动
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false without asking the superclass keeps the pager from intercepting a drag,
        // so the touch still reaches the page's child views.
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming the event means the pager never starts its own drag. setCurrentItem still
        // switches pages.
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    //设置禁止滚动
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
