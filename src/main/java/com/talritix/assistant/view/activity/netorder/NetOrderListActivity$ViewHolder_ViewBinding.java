/*
 * Binds the views of one net-order list row into a NetOrderListActivity.ViewHolder and sends
 * clicks on the row container to the holder's item method. unbind undoes both steps. The
 * constructor has to run first, and unbind works only once.
 */
package com.talritix.assistant.view.activity.netorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.StampView;

public class NetOrderListActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. A null value marks the binding as already cleared.
   */
  private NetOrderListActivity.ViewHolder target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View itemView;

  @UiThread
  public NetOrderListActivity$ViewHolder_ViewBinding(final NetOrderListActivity.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw, naming the field, if the id is absent from source or
    // the view has another type.
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'mTvGoodsInfo'", TextView.class);
    target.mTvMonney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMonney'", TextView.class);
    target.stamp = Utils.findRequiredViewAsType(source, R.id.stamp, "field 'stamp'", StampView.class);
    view = Utils.findRequiredView(source, R.id.rl_item, "method 'item'");
    itemView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before the first one is
    // handled, so a quick double tap calls item once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.item();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetOrderListActivity.ViewHolder target = this.target;
    // A second unbind fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumber = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mTvTime = null;
    target.mTvGoodsInfo = null;
    target.mTvMonney = null;
    target.stamp = null;

    // Removing the listener drops the row view's reference to the anonymous listener and, through
    // it, to the holder.
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
