/*
 * Binds the views and click handlers of AgentCollectionConfirmActivity; ButterKnife.bind(this)
 * finds this class by its name. The constructor looks up each required view in the source tree and
 * stores it in the activity's fields. It also attaches debouncing click listeners that call the
 * activity's annotated methods. The clicked views are kept so unbind can detach their listeners
 * and clear every field; unbind can succeed only once per binding.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.widget.CommonInputItemView;

public class AgentCollectionConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as already cleared.
   */
  private AgentCollectionConfirmActivity target;

  /**
   * The clickable views are kept only so unbind can remove the listeners they were given.
   */
  private View viewAgentCollection;

  private View viewCounterFee;

  private View viewButton;

  private View viewCheck;

  @UiThread
  public AgentCollectionConfirmActivity_ViewBinding(AgentCollectionConfirmActivity target) {
    // Uses the window's decor view, so lookups search the whole content set by setContentView,
    // which must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentCollectionConfirmActivity_ViewBinding(final AgentCollectionConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvExchangeTicket = Utils.findRequiredViewAsType(source, R.id.tv_exchange_ticket, "field 'tvExchangeTicket'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvAgentCollection = Utils.findRequiredViewAsType(source, R.id.tv_agent_collection, "field 'tvAgentCollection'", TextView.class);
    target.tvCounterFee = Utils.findRequiredViewAsType(source, R.id.tv_counter_fee, "field 'tvCounterFee'", TextView.class);
    target.tvPaymentDeduction = Utils.findRequiredViewAsType(source, R.id.tv_payment_deduction, "field 'tvPaymentDeduction'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.ciivName = Utils.findRequiredViewAsType(source, R.id.ciiv_name, "field 'ciivName'", CommonInputItemView.class);
    target.ciivAccount = Utils.findRequiredViewAsType(source, R.id.ciiv_account, "field 'ciivAccount'", CommonInputItemView.class);
    target.ciivId = Utils.findRequiredViewAsType(source, R.id.ciiv_id, "field 'ciivId'", CommonInputItemView.class);
    target.ciivTelephone = Utils.findRequiredViewAsType(source, R.id.ciiv_telephone, "field 'ciivTelephone'", CommonInputItemView.class);
    target.ciivBank = Utils.findRequiredViewAsType(source, R.id.ciiv_bank, "field 'ciivBank'", CommonInputItemView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // This view serves both a field and a click method, so it is found once, cast for the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_agent_collection, "field 'mIvAgentCollection' and method 'modifyAgentCollection'");
    target.mIvAgentCollection = Utils.castView(view, R.id.iv_agent_collection, "field 'mIvAgentCollection'", ImageView.class);
    viewAgentCollection = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the main
    // thread, so a fast double tap calls modifyAgentCollection once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyAgentCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_counter_fee, "field 'mIvCounterFee' and method 'modifyCounterFee'");
    target.mIvCounterFee = Utils.castView(view, R.id.iv_counter_fee, "field 'mIvCounterFee'", ImageView.class);
    viewCounterFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyCounterFee();
      }
    });
    // The submit button and the print row are bound only for clicks; the activity has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.button, "method 'button'");
    viewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'check'");
    viewCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.check();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentCollectionConfirmActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.tvExchangeTicket = null;
    target.tvNumber = null;
    target.tvAgentCollection = null;
    target.tvCounterFee = null;
    target.tvPaymentDeduction = null;
    target.tvTotal = null;
    target.ciivName = null;
    target.ciivAccount = null;
    target.ciivId = null;
    target.ciivTelephone = null;
    target.ciivBank = null;
    target.checkbox = null;
    target.mIvAgentCollection = null;
    target.mIvCounterFee = null;

    // Listeners are removed so the views no longer call back into the activity.
    viewAgentCollection.setOnClickListener(null);
    viewAgentCollection = null;
    viewCounterFee.setOnClickListener(null);
    viewCounterFee = null;
    viewButton.setOnClickListener(null);
    viewButton = null;
    viewCheck.setOnClickListener(null);
    viewCheck = null;
  }
}
