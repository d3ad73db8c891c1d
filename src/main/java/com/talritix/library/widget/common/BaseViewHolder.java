/*
 * A RecyclerView holder that subclasses fill by binding one model and its position to their views.
 */
package com.talritix.library.widget.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

  public BaseViewHolder(View itemView) {
    super(itemView);
  }

  public abstract void bind(T item, int position);
}
