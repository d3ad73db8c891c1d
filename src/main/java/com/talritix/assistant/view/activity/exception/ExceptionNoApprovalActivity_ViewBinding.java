/*
 * Connects ExceptionNoApprovalActivity's layout to its bound fields and click methods. The
 * constructor finds each required id under the source view and casts it into the activity's field.
 * For the two point pickers and the pass and cancel buttons, it also attaches a debouncing
 * listener that calls responsibilityPoint, receivablesPoint, pass or cancel. unbind reverses this
 * once, nulling the nine fields and detaching the four listeners; calling it again throws.
 */
package com.talritix.assistant.view.activity.exception;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextEdit;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextText;

public class ExceptionNoApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a repeated call.
   */
  private ExceptionNoApprovalActivity target;

  private View viewCottResponsibilityPoint;
  private View viewCottReceivablesPoint;
  private View viewTvPass;
  private View viewTvCancel;

  @UiThread
  public ExceptionNoApprovalActivity_ViewBinding(ExceptionNoApprovalActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's tree are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExceptionNoApprovalActivity_ViewBinding(final ExceptionNoApprovalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class, naming the field in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cott_responsibility_point, "field 'mCottResponsibilityPoint' and method 'responsibilityPoint'");
    target.mCottResponsibilityPoint = Utils.castView(view, R.id.cott_responsibility_point, "field 'mCottResponsibilityPoint'", CreateOrderTextText.class);
    viewCottResponsibilityPoint = view;
    // Debouncing drops a repeat click that arrives before the first one is handled; pass() also
    // disables its button in audit mode, so together they guard against a double approval.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responsibilityPoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.cott_receivables_point, "field 'mCottReceivablesPoint' and method 'receivablesPoint'");
    target.mCottReceivablesPoint = Utils.castView(view, R.id.cott_receivables_point, "field 'mCottReceivablesPoint'", CreateOrderTextText.class);
    viewCottReceivablesPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receivablesPoint();
      }
    });
    // Fields without click methods are looked up and cast in one call and need no saved View.
    target.mCottMoney = Utils.findRequiredViewAsType(source, R.id.cote_money, "field 'mCottMoney'", CreateOrderTextEdit.class);
    target.mLlModify = Utils.findRequiredViewAsType(source, R.id.ll_modify, "field 'mLlModify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'mTvPass' and method 'pass'");
    target.mTvPass = Utils.castView(view, R.id.tv_pass, "field 'mTvPass'", TextView.class);
    viewTvPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pass();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'cancel'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.mEvContent = Utils.findRequiredViewAsType(source, R.id.ev_content, "field 'mEvContent'", EditText.class);
    target.mTvTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'mTvTextCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExceptionNoApprovalActivity target = this.target;
    // A second unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCottResponsibilityPoint = null;
    target.mCottReceivablesPoint = null;
    target.mCottMoney = null;
    target.mLlModify = null;
    target.mTvPass = null;
    target.mTvCancel = null;
    target.mEvContent = null;
    target.mTvTextCount = null;

    // Clearing the listeners drops the handlers that reference the activity, so the views no
    // longer keep it reachable.
    viewCottResponsibilityPoint.setOnClickListener(null);
    viewCottResponsibilityPoint = null;
    viewCottReceivablesPoint.setOnClickListener(null);
    viewCottReceivablesPoint = null;
    viewTvPass.setOnClickListener(null);
    viewTvPass = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
