/*
 * Routes RecyclerView creation and binding through two hooks, createItemHolder and bindItemHolder,
 * that a subclass can override. As shown, the hooks return null and do nothing, and getItemCount
 * returns 0, so no rows are requested unless these are overridden.
 */
package com.talritix.assistant.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class SimpleRecyclerAdapter extends RecyclerView.Adapter {


    class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SimpleViewHolder(View itemView) {
            super(itemView);
        }

    }


    public SimpleViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void bindItemHolder(SimpleViewHolder holder, int position) {

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);

    }





    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Holders must come from createItemHolder as SimpleViewHolder instances, or this cast
        // throws ClassCastException.
        bindItemHolder((SimpleViewHolder) holder, position);

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
