/*
 * Binds the single text view of a unit-list row to its holder and releases it on unbind. Unbind
 * works only once and throws if called again, because it clears the stored target first.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class BIReportVolumeFragment$VolumeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BIReportVolumeFragment.VolumeAdapter.ViewHolder target;

  @UiThread
  public BIReportVolumeFragment$VolumeAdapter$ViewHolder_ViewBinding(
      BIReportVolumeFragment.VolumeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if the row layout lacks tv_content or if that view is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BIReportVolumeFragment.VolumeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
