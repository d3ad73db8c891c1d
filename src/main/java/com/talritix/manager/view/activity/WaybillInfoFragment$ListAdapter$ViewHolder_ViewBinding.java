/*
 * Binds each view of one abnormal-record row to the matching field of
 * WaybillInfoFragment.ListAdapter.ViewHolder, and clears those fields again on unbind. The
 * constructor looks up every id under the given row view and casts it to the field's type.
 * unbind() nulls the same fields and works only once per binding, so a holder bound by this class
 * should be unbound at most once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.app.R;

import com.talritix.manager.view.widget.AutoHeightGridView;

public class WaybillInfoFragment$ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; set to null by unbind(), which is how a second
   * unbind() is detected.
   */
  private WaybillInfoFragment.ListAdapter.ViewHolder target;

  @UiThread
  public WaybillInfoFragment$ListAdapter$ViewHolder_ViewBinding(
      WaybillInfoFragment.ListAdapter.ViewHolder target, View source) {
    // The target is kept only so unbind() can find it again; the lookups below search only the
    // source view's subtree.
    this.target = target;

    // Utils.findRequiredViewAsType fails with the quoted field description when the id is missing
    // or the view has another type, so the row layout must contain all sixteen ids.
    target.mTvAbnormalNum = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_num, "field 'mTvAbnormalNum'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvAbnormalCount = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_count, "field 'mTvAbnormalCount'", TextView.class);
    target.mTvAbnormalDesc = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_desc, "field 'mTvAbnormalDesc'", TextView.class);
    target.mTvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'mTvRegisterTime'", TextView.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    target.mTvResponsible = Utils.findRequiredViewAsType(source, R.id.tv_responsible, "field 'mTvResponsible'", TextView.class);
    target.mTvCompensate = Utils.findRequiredViewAsType(source, R.id.tv_compensate, "field 'mTvCompensate'", TextView.class);
    target.mTvOpDesc = Utils.findRequiredViewAsType(source, R.id.tv_op_desc, "field 'mTvOpDesc'", TextView.class);
    target.mTvOpTime = Utils.findRequiredViewAsType(source, R.id.tv_op_time, "field 'mTvOpTime'", TextView.class);
    target.mTvOpPoint = Utils.findRequiredViewAsType(source, R.id.tv_op_point, "field 'mTvOpPoint'", TextView.class);
    target.mTvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'mTvOperator'", TextView.class);
    target.mTvConfirmTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_time, "field 'mTvConfirmTime'", TextView.class);
    target.mTvConfirmUser = Utils.findRequiredViewAsType(source, R.id.tv_confirm_user, "field 'mTvConfirmUser'", TextView.class);
    target.mAhgvPhoto = Utils.findRequiredViewAsType(source, R.id.ahgv_photo, "field 'mAhgvPhoto'", AutoHeightGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillInfoFragment.ListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are, so the binding no longer refers to the holder
    // even while its fields are being reset.
    this.target = null;

    target.mTvAbnormalNum = null;
    target.mTvType = null;
    target.mTvState = null;
    target.mTvAbnormalCount = null;
    target.mTvAbnormalDesc = null;
    target.mTvRegisterTime = null;
    target.mTvRegister = null;
    target.mTvResponsible = null;
    target.mTvCompensate = null;
    target.mTvOpDesc = null;
    target.mTvOpTime = null;
    target.mTvOpPoint = null;
    target.mTvOperator = null;
    target.mTvConfirmTime = null;
    target.mTvConfirmUser = null;
    target.mAhgvPhoto = null;
  }
}
