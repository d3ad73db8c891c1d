/*
 * Links a SelectRouteAdapter.ViewHolder to one route-point row. The constructor finds the upper
 * and lower connector views, the flag icon, the point name, the delete and add icons and the
 * divider by id, and stores them in the holder. unbind clears each of those fields and the stored
 * holder.
 */
package com.talritix.assistant.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class SelectRouteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectRouteAdapter.ViewHolder mTarget;

  @UiThread
  public SelectRouteAdapter$ViewHolder_ViewBinding(SelectRouteAdapter.ViewHolder target,
      View source) {
    this.mTarget = target;

    target.mVUpLine = Utils.findRequiredView(source, R.id.v_up_line, "field 'mVUpLine'");
    target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
    target.mVDownLine = Utils.findRequiredView(source, R.id.v_down_line, "field 'mVDownLine'");
    target.mTvPointName = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'mTvPointName'", TextView.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRouteAdapter.ViewHolder target = mTarget;
    // A repeat unbind throws, because mTarget was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mVUpLine = null;
    target.mIvFlag = null;
    target.mVDownLine = null;
    target.mTvPointName = null;
    target.mIvDel = null;
    target.mIvAdd = null;
    target.mVDivider = null;
  }
}
