package com.talritix.assistant.view.swipe;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 使用RecyclerView.OnItemTouchListener 统一处理条目的单击和长按事件
 * 用法：
 * recyclerView.addOnItemTouchListener(new GestureTouchListener(recyclerView) {
 *        @Override
 *        public void onItemClick(RecyclerView.ViewHolder vh) {
 *             // 短按
 *        }
 *        @Override
 *        public void onItemLongPress(RecyclerView.ViewHolder vh) {
 *             // 长按
 *        }
 *   });
 */

public class GestureTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat gestureDetector;
    private RecyclerView recyclerView;


    public GestureTouchListener(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }

    public void onItemClick(RecyclerView.ViewHolder vh){

    }

    public void onItemLongPress(RecyclerView.ViewHolder vh){

    }


    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, final MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(final boolean disallowIntercept) {

    }

    @Override
    public void onTouchEvent(final RecyclerView rv, final MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(final MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                onItemLongPress(vh);
            }
        }

        @Override
        public boolean onSingleTapUp(final MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                onItemClick(vh);
            }
            return true;
        }
    }
}
