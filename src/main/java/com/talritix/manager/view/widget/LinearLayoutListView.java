/*
 * Lays out every item view of a BaseAdapter in a vertical stack, with a divider inflated after
 * each item, instead of using a scrolling list. setAdapter rebuilds the children from scratch and
 * records only the item views, not the dividers, in childViews. bindClickListeners tags each
 * recorded view with its index in childViews and routes its clicks to itemClickListener, which is
 * read at click time, so it may be set before or after binding.
 */
package com.talritix.manager.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import talritix.manager.R;

import java.util.ArrayList;
import java.util.List;

public class LinearLayoutListView extends LinearLayout {

    private BaseAdapter adapter;
    private List<View> childViews = new ArrayList<View>();
    ItemClickListener itemClickListener;
    private Context context;

    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }

    public LinearLayoutListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LinearLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
    }

    private void bindClickListeners() {

        // The tag holds the index in childViews, not the position in the layout: because dividers
        // are interleaved, item 2 is layout child 4.
        for (int i = 0; i < childViews.size(); i++) {
            final View child = childViews.get(i);
            child.setTag(i);

            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(child, (Integer)child.getTag());
                    }
                }
            });
        }
    }

    public void setAdapter(BaseAdapter adapter) {
        // The count is read once before any children are removed.
        int count = adapter.getCount();
        removeAllViews();
        childViews.clear();

        for (int i = 0; i < count; i++) {
            // Each item is built with no recycled view and no parent, so getView must inflate a
            // fresh view every time.
            View view = adapter.getView(i, null, null);
            addView(view);
            childViews.add(view);

            // Three items give six children in this order: item, divider, item, divider, item,
            // divider.
            addView(View.inflate(getContext(), R.layout.split_line_for_loan,null));
        }

        Log.i("yyy",""+count);
    }

}
