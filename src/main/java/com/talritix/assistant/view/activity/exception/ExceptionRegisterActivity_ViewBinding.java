/*
 * Connects ExceptionRegisterActivity's view fields and click handlers to its layout, and later
 * disconnects them. The constructor looks up each id under the source view and writes the result
 * into the activity's field. For the twelve clickable views it also keeps the view in a private
 * field and installs a debouncing listener that calls the matching activity method. unbind
 * reverses all of this exactly once: it clears the activity fields, detaches every stored listener
 * and drops the references.
 */
package com.talritix.assistant.view.activity.exception;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextEdit;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextText;

public class ExceptionRegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. The constructor sets it, and unbind nulls it and relies
   * on that null to detect a second call.
   */
  private ExceptionRegisterActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; each private View field
   * below does the same for its own id.
   */
  private View handlePointView;

  private View handlePromiseView;

  private View typeView;

  private View orderView;

  private View abnExpenseView;

  private View responsibilityPointView;

  private View responsibilityLineView;

  private View responsibilityUserView;

  private View receivablesPointView;

  private View receivablesLineView;

  private View receivablesUserView;

  private View bottomButtonView;

  /**
   * Uses the window's decor view as the search root, so every id must already be in the activity's
   * current view hierarchy. If the content view has not been set yet, the required lookups throw.
   */
  @UiThread
  public ExceptionRegisterActivity_ViewBinding(ExceptionRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExceptionRegisterActivity_ViewBinding(final ExceptionRegisterActivity target,
      View source) {
    // Stored first so unbind can reach the activity later; the click listeners capture it
    // separately through the final parameter.
    this.target = target;

    // A reused holder for each clickable view between its lookup, its cast and its listener setup.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is not a LinearLayout. A layout change therefore fails when binding, not later
    // as a null field.
    target.mLlForApproval = Utils.findRequiredViewAsType(source, R.id.ll_for_approval, "field 'mLlForApproval'", LinearLayout.class);
    // Clickable views take two steps: findRequiredView fails if the id is missing, then castView
    // fails if the view is not a CreateOrderTextText. The description strings only feed those
    // error messages.
    view = Utils.findRequiredView(source, R.id.cott_handle_point, "field 'mCottHandlePoint' and method 'point'");
    target.mCottHandlePoint = Utils.castView(view, R.id.cott_handle_point, "field 'mCottHandlePoint'", CreateOrderTextText.class);
    handlePointView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before its posted
    // re-enable has run. That flag is shared by all such listeners, so fast taps on two of these
    // fields run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.point();
      }
    });
    view = Utils.findRequiredView(source, R.id.cott_handle_promise, "field 'mCottHandlePromise' and method 'promise'");
    target.mCottHandlePromise = Utils.castView(view, R.id.cott_handle_promise, "field 'mCottHandlePromise'", CreateOrderTextText.class);
    handlePromiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promise();
      }
    });
    view = Utils.findRequiredView(source, R.id.cott_type, "field 'mCottType' and method 'type'");
    target.mCottType = Utils.castView(view, R.id.cott_type, "field 'mCottType'", CreateOrderTextText.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.type();
      }
    });
    view = Utils.findRequiredView(source, R.id.cott_order, "field 'mCottOrder' and method 'order'");
    target.mCottOrder = Utils.castView(view, R.id.cott_order, "field 'mCottOrder'", CreateOrderTextText.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.order();
      }
    });
    // This field is named cottAbnExpense, without the m prefix, and its clicks go to costType.
    // unbind below must clear the same name.
    view = Utils.findRequiredView(source, R.id.cott_abn_expense, "field 'cottAbnExpense' and method 'costType'");
    target.cottAbnExpense = Utils.castView(view, R.id.cott_abn_expense, "field 'cottAbnExpense'", CreateOrderTextText.class);
    abnExpenseView = view;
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
    // The handler is called responsibilityline, with a lowercase l; renaming that activity method
    // requires changing this call.
    view = Utils.findRequiredView(source, R.id.cott_responsibility_line, "field 'mCottResponsibilityLine' and method 'responsibilityline'");
    target.mCottResponsibilityLine = Utils.castView(view, R.id.cott_responsibility_line, "field 'mCottResponsibilityLine'", CreateOrderTextText.class);
    responsibilityLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.responsibilityline();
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
    view = Utils.findRequiredView(source, R.id.cott_receivables_point, "field 'mCottReceivablesPoint' and method 'receivablesPoint'");
    target.mCottReceivablesPoint = Utils.castView(view, R.id.cott_receivables_point, "field 'mCottReceivablesPoint'", CreateOrderTextText.class);
    receivablesPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.receivablesPoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.cott_receivables_line, "field 'mCottReceivablesLine' and method 'receivablesLine'");
    target.mCottReceivablesLine = Utils.castView(view, R.id.cott_receivables_line, "field 'mCottReceivablesLine'", CreateOrderTextText.class);
    receivablesLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.receivablesLine();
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
    // These two CreateOrderTextEdit fields, like the views bound after the bottom button, get no
    // listener. unbind therefore only nulls them and has no stored view to detach.
    target.mCottOrderNumber = Utils.findRequiredViewAsType(source, R.id.cote_order_number, "field 'mCottOrderNumber'", CreateOrderTextEdit.class);
    target.mCottMoney = Utils.findRequiredViewAsType(source, R.id.cote_money, "field 'mCottMoney'", CreateOrderTextEdit.class);
    // btn_bottom is cast to TextView, so the layout may use any TextView subclass there; its click
    // calls register.
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'mBtnBottom' and method 'register'");
    target.mBtnBottom = Utils.castView(view, R.id.btn_bottom, "field 'mBtnBottom'", TextView.class);
    bottomButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mFlBottomOne = Utils.findRequiredViewAsType(source, R.id.fl_bottom_one, "field 'mFlBottomOne'", FrameLayout.class);
    target.mFlBottomTwo = Utils.findRequiredViewAsType(source, R.id.fl_bottom_two, "field 'mFlBottomTwo'", FrameLayout.class);
    target.mEvContent = Utils.findRequiredViewAsType(source, R.id.ev_content, "field 'mEvContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'mTvTextCount'", TextView.class);
    target.mLlOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'mLlOrder'", LinearLayout.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this version so the clearing
   * happens.
   */
  @CallSuper
  @Override
  public void unbind() {
    // The local copy lets the field be cleared at once while the rest of the method keeps writing
    // through the old reference.
    ExceptionRegisterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields stops later code from touching views of a layout that may
    // already be gone.
    target.mLlForApproval = null;
    target.mCottHandlePoint = null;
    target.mCottHandlePromise = null;
    target.mCottType = null;
    target.mCottOrder = null;
    target.cottAbnExpense = null;
    target.mCottResponsibilityPoint = null;
    target.mCottResponsibilityLine = null;
    target.mCottResponsibilityUser = null;
    target.mCottReceivablesPoint = null;
    target.mCottReceivablesLine = null;
    target.mCottReceivablesUser = null;
    target.mCottOrderNumber = null;
    target.mCottMoney = null;
    target.mBtnBottom = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mFlBottomOne = null;
    target.mFlBottomTwo = null;
    target.mEvContent = null;
    target.mRecyclerView = null;
    target.mTvTextCount = null;
    target.mLlOrder = null;

    // Removing each listener releases the anonymous class that captured the activity, so the view
    // tree no longer keeps the activity reachable; the stored view is then dropped as well.
    handlePointView.setOnClickListener(null);
    handlePointView = null;
    handlePromiseView.setOnClickListener(null);
    handlePromiseView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    abnExpenseView.setOnClickListener(null);
    abnExpenseView = null;
    responsibilityPointView.setOnClickListener(null);
    responsibilityPointView = null;
    responsibilityLineView.setOnClickListener(null);
    responsibilityLineView = null;
    responsibilityUserView.setOnClickListener(null);
    responsibilityUserView = null;
    receivablesPointView.setOnClickListener(null);
    receivablesPointView = null;
    receivablesLineView.setOnClickListener(null);
    receivablesLineView = null;
    receivablesUserView.setOnClickListener(null);
    receivablesUserView = null;
    bottomButtonView.setOnClickListener(null);
    bottomButtonView = null;
  }
}
