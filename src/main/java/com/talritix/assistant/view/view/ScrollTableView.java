/*
 * Lays out a table with a left column list and a right content list. The content and its header
 * row each sit in a SyncHorizontalScrollView, and the two are linked so they scroll sideways
 * together. Both lists sit inside a SmartScrollView, whose scroll events callers can observe.
 * Callers supply the header views, the two BaseAdapters and a shared item click listener. A touch
 * listener on the content scroller reports moves and gesture ends to an
 * OnHorizontalScrollListener. initViews inflates the layout before ButterKnife binds the fields,
 * and every other method relies on those bound fields.
 */
package com.talritix.assistant.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.AutoHeightListView;

public class ScrollTableView extends LinearLayout {

    OnHorizontalScrollListener horizontalScrollListener;
    @BindView(R.id.shsv_content)
    SyncHorizontalScrollView shsvContent;
    @BindView(R.id.shsv_title)
    SyncHorizontalScrollView shsvTitle;
    @BindView(R.id.ahlv_left)
    AutoHeightListView ahlvLeft;
    @BindView(R.id.ahlv_right)
    AutoHeightListView ahlvRight;
    @BindView(R.id.sv_content)
    SmartScrollView svContent;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.ll_header_title_container)
    LinearLayout llHeaderTitleContainer;
    @BindView(R.id.ll_right_title)
    LinearLayout llRightTitle;

    private Context context;
    private BaseAdapter contentAdapter;
    private BaseAdapter leftAdapter;
    AdapterView.OnItemClickListener onItemClickListener;


    public ScrollTableView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ScrollTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        parseAttributes(attrs);

        initViews();
    }

    public ScrollTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        parseAttributes(attrs);
        initViews();
    }

    private void parseAttributes(AttributeSet attrs) {
    }

    private void initViews() {

        // Inflation must come first, because ButterKnife.bind looks up the annotated ids among
        // this view's children. The linking and the listener below also use the bound fields.
        inflate(context, R.layout.ass_view_scroll_table, this);
        ButterKnife.bind(this, this);
        // Each scroller is given the other as its linked view, so dragging either the header or
        // the content moves both.
        shsvTitle.setScrollView(shsvContent);
        shsvContent.setScrollView(shsvTitle);
        shsvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.d("shsvContent action", motionEvent.getAction() + "");
                if (horizontalScrollListener != null) {
                    switch (motionEvent.getAction()) {
                        // ACTION_UP and ACTION_CANCEL both end a gesture and are reported as
                        // finished.
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            horizontalScrollListener.onScrollFinished();
                            break;

                        case MotionEvent.ACTION_MOVE:
                            horizontalScrollListener.onScrolling();
                            break;


                    }
                }

                // Returning false leaves the event unconsumed, so the scroll view still performs
                // the scroll; the listener only observes it.
                return false;
            }
        });
    }

    /**
     * The null checks allow this call before either adapter has been set.
     */
    public void notifyAdaptersChanged() {
        if (leftAdapter != null) {
            leftAdapter.notifyDataSetChanged();
        }

        if (contentAdapter != null) {
            contentAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Clearing first makes repeated calls replace the header views instead of adding more. Each
     * view passed in must not already have a parent.
     */
    public void setHeaderViews(View leftView, View rightView) {

        llHeaderTitleContainer.removeAllViews();
        llHeaderTitleContainer.addView(leftView);


        llRightTitle.removeAllViews();
        llRightTitle.addView(rightView);
    }

    /**
     * Hides the left header and the left column list together.
     */
    public void setTitleVisible(boolean visible) {
        llHeaderTitleContainer.setVisibility(visible? View.VISIBLE: View.GONE);
        ahlvLeft.setVisibility(visible? View.VISIBLE: View.GONE);
    }

    public void setContentAdapter(BaseAdapter adapter) {
        this.contentAdapter = adapter;
        ahlvRight.setAdapter(adapter);
    }

    public void setHorizontalScrollListener(OnHorizontalScrollListener listener) {
        this.horizontalScrollListener = listener;
    }

    public void setLeftAdapter(BaseAdapter adapter) {
        this.leftAdapter = adapter;
        ahlvLeft.setAdapter(adapter);
    }

    /**
     * One listener serves both lists, so it must use its parent argument to tell which column was
     * tapped.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        ahlvLeft.setOnItemClickListener(onItemClickListener);
        ahlvRight.setOnItemClickListener(onItemClickListener);
    }

    public void setScrollChangedListener(SmartScrollView.OnScrollChangedListener listener) {
        svContent.setOnScrollListener(listener);
    }

    public interface OnHorizontalScrollListener {
        void onScrolling();
        void onScrollFinished();
    }

}
