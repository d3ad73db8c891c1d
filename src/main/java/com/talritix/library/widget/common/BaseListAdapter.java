/*
 * A RecyclerView adapter that keeps its own list of models and inflates one fixed layout for every
 * row. Subclasses only supply a BaseViewHolder through createViewHolder. onCreateViewHolder
 * inflates the layout and hands it to that factory. onBindViewHolder passes the model at each
 * position to the holder's bind method.
 */
package com.talritix.library.widget.common;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a basic list adapter implementation and automatic view holder management for
 * RecyclerView.
 *
 * @param <T> Model type.
 *
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter {
  /**
   * The adapter owns this list. The constructor and setItems copy elements into it, and getItems
   * returns it directly, so changing it from outside needs a manual notify call.
   */
  public List<T> items = new ArrayList<>();
  private int layoutRes;

  public BaseListAdapter(List<T> items, @LayoutRes int layoutRes) {
    this.items.addAll(items);
    this.layoutRes = layoutRes;
  }

  /**
   * viewType is passed through untouched; every view type gets the same inflated layoutRes view.
   */
  public abstract BaseViewHolder<T> createViewHolder(ViewGroup parent, View itemView,
      int viewType);

  public BaseViewHolder<T> inflateViewHolder(ViewGroup parent, int viewType) {
    // Inflating with attachToRoot false lets RecyclerView attach the view itself while the
    // parent's layout params still apply.
    View contentView = LayoutInflater.from(parent.getContext())
        .inflate(layoutRes, parent, false);
    return createViewHolder(parent, contentView, viewType);
  }

  public T getItem(int position) {
    return items.get(position);
  }

  public List<T> getItems() {
    return items;
  }

  /**
   * Positions outside 0 to getItemCount() - 1 throw from the ArrayList lookup in getItem.
   */
  public void bindViewHolder(BaseViewHolder<T> viewHolder, int position) {
    viewHolder.bind(getItem(position), position);
  }

  /**
   * The list is cleared and refilled rather than replaced, so any reference to the list held
   * outside stays valid. notifyDataSetChanged then redraws every row.
   */
  public void setItems(final List<T> items) {
    this.items.clear();
    this.items.addAll(items);
    this.notifyDataSetChanged();
  }

  /**
   * Appends to the end of the list but still triggers a full refresh rather than an insertion
   * notice.
   */
  public void addItems(final List<T> items) {
    this.items.addAll(items);
    this.notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // The unchecked cast holds because every holder comes from inflateViewHolder, which returns a
    // BaseViewHolder.
    bindViewHolder((BaseViewHolder<T>) viewHolder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }
}
