/*
 * Connects an ExceptionApprovalActivity to its layout: the constructor looks up eighteen views by
 * id into the activity's fields and attaches click listeners to ten of them. Each listener
 * forwards a tap to a no-argument method on the activity. unbind() reverses this by nulling every
 * bound field, removing the ten listeners and dropping the activity reference. The binding may be
 * used in one direction only: construct once, then unbind once.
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

public class ExceptionApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() checks it to reject a second call and
   * clears it afterwards.
   */
  private ExceptionApprovalActivity target;

  /**
   * The ten clickable views are kept here as well as in the activity's fields, because unbind()
   * nulls those fields before it detaches the listeners.
   */
  private View cottTypeView;
  private View cottAbnExpenseView;
  private View responsibilityPointView;
  private View receivablesPointView;
  private View paymentLineView;
  private View collectionLineView;
  private View responsibilityUserView;
  private View receivablesUserView;
  private View passView;
  private View cancelView;

  @UiThread
  public ExceptionApprovalActivity_ViewBinding(ExceptionApprovalActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity; the content view must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExceptionApprovalActivity_ViewBinding(final ExceptionApprovalActivity target, View source) {
    // Stored first so unbind() can reach the same activity later.
    this.target = target;

    // Reused for each view that both fills a field and needs a listener, so the raw View can be
    // saved before it is cast.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView; the
    // quoted text only appears in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cott_type, "field 'mCottType' and method 'type'");
    target.mCottType = Utils.castView(view, R.id.cott_type, "field 'mCottType'", CreateOrderTextText.class);
    cottTypeView = view;
    // Butterknife's debouncing flag is shared by all such listeners, so when several taps land
    // before the main loop re-enables it, only the first runs its handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.type();
      }
    });
    // Bound field and handler differ in name here: a tap on cott_abn_expense calls costType(), not
    // a method named after the field.
    view = Utils.findRequiredView(source, R.id.cott_abn_expense, "field 'cottAbnExpense' and method 'costType'");
    target.cottAbnExpense = Utils.castView(view, R.id.cott_abn_expense, "field 'cottAbnExpense'", CreateOrderTextText.class);
    cottAbnExpenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.costType();
      }
    });
    view = Utils.findRequiredView(source, R.id.cott_responsibility_point, "field 'mCottResponsibilityPoint' and method 'responsibilityPoint'");
    target.mCottResponsibilityPoint = Utils.castView(view, R.id.cott_responsibility_point, "field 'mCottResponsibilityPoint'", CreateOrderTextText.class);
    responsibilityPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.responsibilityPoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.cott_receivables_point, "field 'mCottReceivablesPoint' and method 'receivablesPoint'");
    target.mCottReceivablesPoint = Utils.castView(view, R.id.cott_receivables_point, "field 'mCottReceivablesPoint'", CreateOrderTextText.class);
    receivablesPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.receivablesPoint();
      }
    });
    // The next four views need no listener, so they are bound in one typed lookup without keeping
    // the raw View; two are CreateOrderTextEdit, two CreateOrderTextText.
    target.mCottOrderNumber = Utils.findRequiredViewAsType(source, R.id.cote_order_number, "field 'mCottOrderNumber'", CreateOrderTextEdit.class);
    target.mCottMoney = Utils.findRequiredViewAsType(source, R.id.cote_money, "field 'mCottMoney'", CreateOrderTextEdit.class);
    target.mCottHandlePoint = Utils.findRequiredViewAsType(source, R.id.cott_handle_point, "field 'mCottHandlePoint'", CreateOrderTextText.class);
    target.mCottHandlePromise = Utils.findRequiredViewAsType(source, R.id.cott_handle_promise, "field 'mCottHandlePromise'", CreateOrderTextText.class);
    // The id-to-method pairing crosses names: a tap on cott_payment_line calls
    // responsibilityline(), and below cott_collection_line calls receivablesLine().
    view = Utils.findRequiredView(source, R.id.cott_payment_line, "field 'mCottPaymentLine' and method 'responsibilityline'");
    target.mCottPaymentLine = Utils.castView(view, R.id.cott_payment_line, "field 'mCottPaymentLine'", CreateOrderTextText.class);
    paymentLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.responsibilityline();
      }
    });
    view = Utils.findRequiredView(source, R.id.cott_collection_line, "field 'mCottCollectionLine' and method 'receivablesLine'");
    target.mCottCollectionLine = Utils.castView(view, R.id.cott_collection_line, "field 'mCottCollectionLine'", CreateOrderTextText.class);
    collectionLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.receivablesLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.cott_responsibility_user, "field 'mCottResponsibilityUser' and method 'responsibilityUser'");
    target.mCottResponsibilityUser = Utils.castView(view, R.id.cott_responsibility_user, "field 'mCottResponsibilityUser'", CreateOrderTextText.class);
    responsibilityUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.responsibilityUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.cott_receivables_user, "field 'mCottReceivablesUser' and method 'receivablesUser'");
    target.mCottReceivablesUser = Utils.castView(view, R.id.cott_receivables_user, "field 'mCottReceivablesUser'", CreateOrderTextText.class);
    receivablesUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.receivablesUser();
      }
    });
    // Only bound as a field; no handler is attached to this container.
    target.mLlModify = Utils.findRequiredViewAsType(source, R.id.ll_modify, "field 'mLlModify'", LinearLayout.class);
    // The pass and cancel controls are plain TextViews; tapping them runs pass() and cancel()
    // respectively.
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'mTvPass' and method 'pass'");
    target.mTvPass = Utils.castView(view, R.id.tv_pass, "field 'mTvPass'", TextView.class);
    passView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pass();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'cancel'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    // The text input and its counter are bound last and without listeners; anything tracking typed
    // text must be attached elsewhere.
    target.mEvContent = Utils.findRequiredViewAsType(source, R.id.ev_content, "field 'mEvContent'", EditText.class);
    target.mTvTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'mTvTextCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared while the activity's fields are still
    // reachable.
    ExceptionApprovalActivity target = this.target;
    // A second unbind() lands here, because the first call set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the binding counts as spent even if a later step throws.
    this.target = null;

    // After these assignments the activity's view fields read null, so activity code running after
    // unbind() must not touch them.
    target.mRecyclerView = null;
    target.mCottType = null;
    target.cottAbnExpense = null;
    target.mCottResponsibilityPoint = null;
    target.mCottReceivablesPoint = null;
    target.mCottOrderNumber = null;
    target.mCottMoney = null;
    target.mCottHandlePoint = null;
    target.mCottHandlePromise = null;
    target.mCottPaymentLine = null;
    target.mCottCollectionLine = null;
    target.mCottResponsibilityUser = null;
    target.mCottReceivablesUser = null;
    target.mLlModify = null;
    target.mTvPass = null;
    target.mTvCancel = null;
    target.mEvContent = null;
    target.mTvTextCount = null;

    // Listeners are removed through the saved views rather than the activity fields, which are
    // already null; this drops each anonymous listener's captured reference to the activity.
    cottTypeView.setOnClickListener(null);
    cottTypeView = null;
    cottAbnExpenseView.setOnClickListener(null);
    cottAbnExpenseView = null;
    responsibilityPointView.setOnClickListener(null);
    responsibilityPointView = null;
    receivablesPointView.setOnClickListener(null);
    receivablesPointView = null;
    paymentLineView.setOnClickListener(null);
    paymentLineView = null;
    collectionLineView.setOnClickListener(null);
    collectionLineView = null;
    responsibilityUserView.setOnClickListener(null);
    responsibilityUserView = null;
    receivablesUserView.setOnClickListener(null);
    receivablesUserView = null;
    passView.setOnClickListener(null);
    passView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
