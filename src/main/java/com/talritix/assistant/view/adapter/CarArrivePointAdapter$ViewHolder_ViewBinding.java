/*
 * Finds and casts eight views of a CarArrivePointAdapter route row into its holder's fields, and
 * nulls them all on unbind(). Every id is required, so a layout missing one of them, or holding a
 * view of another class under that id, makes construction throw. The holder is kept only until
 * unbind(), which may run once.
 */
package com.talritix.assistant.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CarArrivePointAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarArrivePointAdapter.ViewHolder holder;

  @UiThread
  public CarArrivePointAdapter$ViewHolder_ViewBinding(CarArrivePointAdapter.ViewHolder holder,
                                                      View source) {
    this.holder = holder;

    holder.mTvPointIcon = Utils.findRequiredViewAsType(source, R.id.tv_point_icon, "field 'mTvPointIcon'", TextView.class);
    // mVDown is taken as a plain View, so any view class under v_down is accepted.
    holder.mVDown = Utils.findRequiredView(source, R.id.v_down, "field 'mVDown'");
    holder.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    holder.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    holder.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    holder.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    holder.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    holder.mSpace = Utils.findRequiredViewAsType(source, R.id.space_view, "field 'mSpace'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarArrivePointAdapter.ViewHolder holder = this.holder;
    // Calling unbind() twice reaches this with a null holder and throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mTvPointIcon = null;
    holder.mVDown = null;
    holder.mTvPoint = null;
    holder.mTvTime = null;
    holder.mIvArrow = null;
    holder.mLlTitle = null;
    holder.mLlContent = null;
    holder.mSpace = null;
  }
}
