/*
 * Reports each vertical scroll change to a ScrollListener: first the new top offset, then one of
 * onTop, onBottom or onMiddle for the current position. Nothing is reported until
 * setOnScrollListener sets a listener.
 */
package com.talritix.manager.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Description 可以感应滑动的ScroIView
 */

public class SmartScrollView extends ScrollView{

    private ScrollListener scrollListener;

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null){
            scrollListener.onScrolled(t);

            if(getScrollY()==0) {
                scrollListener.onTop();
            }
            else if ((getScrollY()+getHeight()-getPaddingTop()-getPaddingBottom())==getChildAt(0).getHeight()){
                scrollListener.onBottom();
            }else {
                scrollListener.onMiddle();
            }

        }
    }

    public void setOnScrollListener(ScrollListener listener){
        this.scrollListener = listener;
    }

    public interface ScrollListener{
        void onScrolled(int y);
        void onTop();
        void onBottom();
        void onMiddle();
    }
}
