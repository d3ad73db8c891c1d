/*
 * Binds the activity's views by id into its fields and wires four of them to its click handlers;
 * unbind undoes both. The constructor looks up each view under the given root, and
 * Utils.findRequiredView and its typed variants throw when an id is missing, naming the quoted
 * field or method in the error. The four clickable views are also kept in this object's own
 * fields, because unbind still needs them to detach listeners after the activity's fields are
 * cleared. unbind may run only once per instance.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class OfflineCreateOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the binding as spent.
   */
  private OfflineCreateOrderListActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the three fields below serve the
   * same purpose for their views.
   */
  private View viewUploadSuccess;

  private View viewUploadNo;

  private View viewUploadFail;

  private View viewBtnBottom;

  @UiThread
  public OfflineCreateOrderListActivity_ViewBinding(OfflineCreateOrderListActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity layout;
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineCreateOrderListActivity_ViewBinding(final OfflineCreateOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    // One view is both the mTvUploadSuccess field and the click target for success(), so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_upload_success, "field 'mTvUploadSuccess' and method 'success'");
    target.mTvUploadSuccess = Utils.castView(view, R.id.tv_upload_success, "field 'mTvUploadSuccess'", TextView.class);
    viewUploadSuccess = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a burst of taps calls success() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.success();
      }
    });
    // A plain View field needs no cast, so the untyped lookup is enough.
    target.mVUploadSuccess = Utils.findRequiredView(source, R.id.v_upload_success, "field 'mVUploadSuccess'");
    view = Utils.findRequiredView(source, R.id.tv_upload_no, "field 'mTvUploadNo' and method 'no'");
    target.mTvUploadNo = Utils.castView(view, R.id.tv_upload_no, "field 'mTvUploadNo'", TextView.class);
    viewUploadNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.no();
      }
    });
    target.mVUploadNo = Utils.findRequiredView(source, R.id.v_upload_no, "field 'mVUploadNo'");
    view = Utils.findRequiredView(source, R.id.tv_upload_fail, "field 'mTvUploadFail' and method 'fail'");
    target.mTvUploadFail = Utils.castView(view, R.id.tv_upload_fail, "field 'mTvUploadFail'", TextView.class);
    viewUploadFail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fail();
      }
    });
    target.mVUploadFail = Utils.findRequiredView(source, R.id.v_upload_fail, "field 'mVUploadFail'");
    // Display-only views get no listener and are not kept here, since unbind only has to null the
    // activity's fields for them.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvTransPrice = Utils.findRequiredViewAsType(source, R.id.tv_trans_price, "field 'mTvTransPrice'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mTvCoDelivery = Utils.findRequiredViewAsType(source, R.id.tv_co_delivery, "field 'mTvCoDelivery'", TextView.class);
    target.mTvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'mTvVolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'mBtnBottom' and method 'btn'");
    // castView throws unless btn_bottom in the layout is a TextView or a subclass.
    target.mBtnBottom = Utils.castView(view, R.id.btn_bottom, "field 'mBtnBottom'", TextView.class);
    viewBtnBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn();
      }
    });
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    target.mLlOneBton = Utils.findRequiredViewAsType(source, R.id.ll_one_button, "field 'mLlOneBton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineCreateOrderListActivity target = this.target;
    // A second unbind fails here, before it could touch listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUploadSuccess = null;
    target.mVUploadSuccess = null;
    target.mTvUploadNo = null;
    target.mVUploadNo = null;
    target.mTvUploadFail = null;
    target.mVUploadFail = null;
    target.mTvNum = null;
    target.mTvCount = null;
    target.mTvTransPrice = null;
    target.mTvWeight = null;
    target.mTvCoDelivery = null;
    target.mTvVolume = null;
    target.mBtnBottom = null;
    target.mLlInfo = null;
    target.mLlOneBton = null;

    // Listeners are detached as well as dropped, because the views may outlive this binding and
    // their listeners would still reference the activity.
    viewUploadSuccess.setOnClickListener(null);
    viewUploadSuccess = null;
    viewUploadNo.setOnClickListener(null);
    viewUploadNo = null;
    viewUploadFail.setOnClickListener(null);
    viewUploadFail = null;
    viewBtnBottom.setOnClickListener(null);
    viewBtnBottom = null;
  }
}
