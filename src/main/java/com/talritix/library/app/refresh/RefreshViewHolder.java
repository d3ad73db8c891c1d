package com.talritix.library.app.refresh;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 抽象的 RecyclerView.ViewHolder
 * @see #bindItem(RefreshViewHolder, Object, int, int)
 */
public abstract class RefreshViewHolder extends RecyclerView.ViewHolder {

    /**
     * Abstract methods
     */
    //绑定数据
    public abstract void bindItem(RefreshViewHolder viewHolder, Object data, int position, int count);

    /**
     * This constructor should be called by subclasses
     *
     * @param itemView The view that is the itemView
     */
    public RefreshViewHolder(View itemView) {
        super(itemView);
    }
}
