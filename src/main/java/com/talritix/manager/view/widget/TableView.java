/*
 * Builds a table from the view_table layout, with a left list and a right list, each with its own
 * adapter, and header views supplied by the caller. The header and body horizontal scrollers are
 * linked to each other in init, so scrolling either one moves the other to the same offset.
 * Optional listeners receive horizontal drag moves and releases on the body and vertical scroll
 * positions from svContent. notifyAdapters refreshes whichever adapters have been set.
 */
package com.talritix.manager.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

/**
 * Description 表格View
 *          表格左侧固定，其他列可以左右移动。
 */

public class TableView extends LinearLayout {

    private Context context;

    @BindView(R.id.ll_header) LinearLayout llHeader;
    @BindView(R.id.ll_header_title_container) LinearLayout llHeaderTitleContainer;
    @BindView(R.id.ll_right_title) LinearLayout llRightTitle;
    @BindView(R.id.sv_content) SmartScrollView svContent;


    @BindView(R.id.ahlv_left) AutoHeightListView ahlvLeft;
    @BindView(R.id.ahlv_right) AutoHeightListView ahlvRight;

    @BindView(R.id.shsv_title) SyncHorizontalScrollView shsvTitle;
    @BindView(R.id.shsv_content) SyncHorizontalScrollView shsvContent;

    private BaseAdapter leftAdapter;
    private BaseAdapter contentAdapter;

    /**
     * Null until setHorizontalScrollListener is called; while null, the touch listener only logs.
     */
    HorizontalScrollListener horizontalListener;// 水平滚动监听

    public TableView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyAttributes(attrs);
        init();
    }

    public TableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        applyAttributes(attrs);
        init();
    }

    private void applyAttributes(AttributeSet attributeSet){

    }

    private void init(){
        // Inflates before binding, since the bound fields are children of this layout.
        inflate(context, R.layout.view_table,this);
        ButterKnife.bind(this,this);

        // 左右联动
        shsvTitle.setScrollView(shsvContent);
        // Each scroller forwards its position to the other; the echo stops because the second
        // scrollTo lands on the position already held.
        shsvContent.setScrollView(shsvTitle);

        shsvContent.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.d("shsvContent action",motionEvent.getAction()+"");
                // Only ACTION_MOVE and ACTION_UP reach the listener, and other actions are
                // ignored. Returning false lets shsvContent still scroll and handle the touch
                // itself.
                if (horizontalListener != null){
                    switch (motionEvent.getAction()){
                        case MotionEvent.ACTION_MOVE:
                            horizontalListener.onMove();
                            break;
                        case MotionEvent.ACTION_UP:
                            horizontalListener.onRelease();
                            break;
                        default:
                            break;
                    }

                }
                return false;
            }
        });
    }

    /**
     * 刷新所有条目
     */
    public void notifyAdapters(){
        if (leftAdapter != null){
            leftAdapter.notifyDataSetChanged();
        }
        if (contentAdapter != null){
            contentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置左右两侧的固定头
     * @param leftView 左侧固定头
     * @param rightView 右侧固定头
     */
    public void setTitleViews(View leftView,View rightView){
        // Clearing both containers first makes repeated calls replace the headers instead of
        // stacking them; a header view that already has another parent makes addView throw.
        llHeaderTitleContainer.removeAllViews();
        llHeaderTitleContainer.addView(leftView);

        llRightTitle.removeAllViews();
        llRightTitle.addView(rightView);
    }

    /**
     * Shows or hides only the left header and left list; the right side stays as it is.
     */
    public void setTitleVisible(boolean visible){
        llHeaderTitleContainer.setVisibility(visible?VISIBLE:GONE);
        ahlvLeft.setVisibility(visible?VISIBLE:GONE);
    }

    /**
     * The adapter is also kept so notifyAdapters can refresh it.
     */
    public void setContentAdapter(BaseAdapter adapter){
        this.contentAdapter = adapter;
        ahlvRight.setAdapter(adapter);
    }

    /**
     * 设置水平滚动监听
     * @param listener
     */
    public void setHorizontalScrollListener(HorizontalScrollListener listener){
        horizontalListener = listener;
    }

    /**
     * 设置左侧列表的adapter
     * @param adapter
     */
    public void setLeftAdapter(BaseAdapter adapter){
        this.leftAdapter = adapter;
        ahlvLeft.setAdapter(adapter);
    }

    public void setScrollChangedListener(SmartScrollView.ScrollListener listener){
        svContent.setOnScrollListener(listener);
    }

    public interface HorizontalScrollListener {
        void onMove();
        void onRelease();
    }
}
