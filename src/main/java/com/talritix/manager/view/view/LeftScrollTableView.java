/*
 * Table view with two lists and a header whose title row scrolls sideways together with the
 * content. The layout is inflated and its views bound by ButterKnife. The header title row and the
 * content row are linked to each other, and extra rows can join through linkScrollView. The left
 * list and the right list each take their own adapter. Touches on the content row are passed to an
 * optional HorizontalScrollListener while the scroll view still handles them itself.
 */
package com.talritix.manager.view.view;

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

import com.talritix.library.widget.common.AutoHeightListView;
import com.talritix.manager.view.widget.SmartScrollView;
import com.talritix.manager.view.widget.SyncHorizontalScrollView;

public class LeftScrollTableView extends LinearLayout {

	/**
	 * Held so that initView can inflate the layout into this view.
	 */
	private Context context;
	
	@BindView(R.id.ll_header)
	LinearLayout llHeader;
	
	@BindView(R.id.ll_header_title_container)
	LinearLayout llHeaderTitleContainer;
	
	@BindView(R.id.ll_left_title)
	LinearLayout llLeftTitle;
	
	@BindView(R.id.sv_content)
	SmartScrollView svContent;
	
	@BindView(R.id.ahlv_right)
	AutoHeightListView ahlvRight;
	
	@BindView(R.id.ahlv_left)
	AutoHeightListView ahlvLeft;
	
	@BindView(R.id.shsv_title)
	SyncHorizontalScrollView shsvTitle;

	@BindView(R.id.shsv_content)
	SyncHorizontalScrollView shsvContent;

    /**
     * Optional; while it is null the touch listener reports nothing.
     */
    HorizontalScrollListener horizontalScrollListener;

	/**
	 * Adapter of the left list, kept so that refreshAdapters can notify it.
	 */
	private BaseAdapter contentAdapter;

	/**
	 * Adapter of the right list, kept for the same reason.
	 */
	private BaseAdapter rightAdapter;
	
	public LeftScrollTableView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		readAttributes(attrs);
		initView();
	}

	public LeftScrollTableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		readAttributes(attrs);
		initView();
	}

	/**
	 * This constructor has no attributes, so readAttributes is skipped.
	 */
	public LeftScrollTableView(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	
	private void readAttributes(AttributeSet attrs) {
    }
	
	private void initView() {
		// Inflate must run before binding, because ButterKnife looks up the bound ids among the
		// inflated children.
		inflate(context, R.layout.view_left_scroll_table, this);
		ButterKnife.bind(this, this);

		// Each row is handed the other, so a scroll on either side reaches its partner.
		shsvTitle.setScrollView(shsvContent);
		shsvContent.setScrollView(shsvTitle);

		shsvContent.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                Log.d("shsvContent action" , "" + event.getAction());

                // Only MOVE and UP reach the listener. DOWN does nothing, and CANCEL and all other
                // actions fall through to default.
                if (horizontalScrollListener != null) {
                    switch (event.getAction()) {
                        // Scroll start
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_MOVE:
                            horizontalScrollListener.onScrolling();
                            break;

                        // Scroll end
                        case MotionEvent.ACTION_UP:
                            horizontalScrollListener.onScrollEnd();
                            break;

                        default:
                            break;
                    }
                }
                // Returning false leaves the event unconsumed, so the scroll view still scrolls.
                return false;
            }
        });

	}

	public void refreshAdapters() {
		// Either adapter may still be unset; a null one is skipped.
		if (contentAdapter != null) {
			contentAdapter.notifyDataSetChanged();
		}

		if (rightAdapter != null) {
			rightAdapter.notifyDataSetChanged();
		}
	}

	public void setTitleViews(View titleLeftView, View titleRightView) {
		// Clearing first means that a repeated call replaces the title instead of stacking it.
		// Android rejects a view that already has a parent, so the views passed in must be
		// detached.
		llHeaderTitleContainer.removeAllViews();
		llHeaderTitleContainer.addView(titleRightView);

		llLeftTitle.removeAllViews();
		llLeftTitle.addView(titleLeftView);
	}

	/**
	 * Adds a third synced view by chaining content, the new view and the header in a ring, so each
	 * scroll is passed on to the other two.
	 */
	public void linkScrollView(SyncHorizontalScrollView scrollView) {
		scrollView.setScrollView(shsvTitle);
		shsvContent.setScrollView(scrollView);
	}

	public void setHeaderVisible(boolean show) {
		// The right list is hidden together with the title container, while the left title keeps
		// its visibility.
		llHeaderTitleContainer.setVisibility(show ? VISIBLE : GONE);
		ahlvRight.setVisibility(show ? VISIBLE : GONE);
	}

	public void setContentAdapter(BaseAdapter contentAdapter) {
		this.contentAdapter = contentAdapter;
		// The content adapter feeds the left list.
		ahlvLeft.setAdapter(contentAdapter);
	}

    public void setHorizontalScrollListener(HorizontalScrollListener horizontalScrollListener) {
        this.horizontalScrollListener = horizontalScrollListener;
    }

    public void setRightAdapter(BaseAdapter rightAdapter) {
		this.rightAdapter = rightAdapter;
		ahlvRight.setAdapter(rightAdapter);
	}

	public void setScrollChangedListener(SmartScrollView.ScrollListener scrollChangedListener) {
		// Vertical scroll events of the outer content view go to this listener.
		svContent.setOnScrollListener(scrollChangedListener);
	}

	// 横向滚动回调
	public interface HorizontalScrollListener {
		void onScrollEnd();
		void onScrolling();
	}
}
