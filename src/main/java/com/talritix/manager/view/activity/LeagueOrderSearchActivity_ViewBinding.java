/*
 * Connects LeagueOrderSearchActivity's annotated fields to the views under a root, looking each up
 * by id, and sends clicks on four of those views to the activity's onClick. Each lookup uses
 * ButterKnife's required-view helpers, which throw when an id is missing or the view has a
 * different type. The four clickable views are kept in fields so unbind can remove their
 * listeners. unbind also nulls every bound field and can run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.view.InstantAutoComplete;

/**
 * Holds the activity until unbind clears it; a null target marks the bindings as released.
 */
public class LeagueOrderSearchActivity_ViewBinding implements Unbinder {
  private LeagueOrderSearchActivity target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View viewConsignmentTimeFragment;

  private View viewAcceptBtn;

  private View viewPlatformTransRadio;

  private View viewMemberTransRadioLl;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public LeagueOrderSearchActivity_ViewBinding(LeagueOrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueOrderSearchActivity_ViewBinding(final LeagueOrderSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup names its field in the failure message, so an error points to the missing or
    // mistyped view.
    target.platformNumEt = Utils.findRequiredViewAsType(source, R.id.platform_num_et, "field 'platformNumEt'", EditText.class);
    target.reconciliationPeopleFragment = Utils.findRequiredViewAsType(source, R.id.reconciliation_people_fragment, "field 'reconciliationPeopleFragment'", LinearLayout.class);
    target.consignmentTime = Utils.findRequiredViewAsType(source, R.id.consignment_time, "field 'consignmentTime'", TextView.class);
    // Clickable views are found once, cast to the field type, stored, and given a listener. The
    // message names both the field and onClick because the same view serves both.
    view = Utils.findRequiredView(source, R.id.consignment_time_fragment, "field 'consignmentTimeFragment' and method 'onClick'");
    target.consignmentTimeFragment = Utils.castView(view, R.id.consignment_time_fragment, "field 'consignmentTimeFragment'", LinearLayout.class);
    viewConsignmentTimeFragment = view;
    // The debouncing listener drops clicks that follow each other too quickly, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain fields are bound in between the clickable ones; the order of the lookups does not
    // matter, because each lookup is independent.
    target.transSideEt = Utils.findRequiredViewAsType(source, R.id.trans_side_et, "field 'transSideEt'", InstantAutoComplete.class);
    view = Utils.findRequiredView(source, R.id.accept_btn, "field 'acceptBtn' and method 'onClick'");
    target.acceptBtn = Utils.castView(view, R.id.accept_btn, "field 'acceptBtn'", Button.class);
    viewAcceptBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.transTimeTv = Utils.findRequiredViewAsType(source, R.id.trans_time_tv, "field 'transTimeTv'", TextView.class);
    target.platformTransRadioIv = Utils.findRequiredViewAsType(source, R.id.platform_trans_radio_iv, "field 'platformTransRadioIv'", ImageView.class);
    target.platformTransRadioTv = Utils.findRequiredViewAsType(source, R.id.platform_trans_radio_tv, "field 'platformTransRadioTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.platform_trans_radio, "field 'platformTransRadio' and method 'onClick'");
    target.platformTransRadio = Utils.castView(view, R.id.platform_trans_radio, "field 'platformTransRadio'", LinearLayout.class);
    viewPlatformTransRadio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.memberTransRadioIv = Utils.findRequiredViewAsType(source, R.id.member_trans_radio_iv, "field 'memberTransRadioIv'", ImageView.class);
    target.memberTransRadioTv = Utils.findRequiredViewAsType(source, R.id.member_trans_radio_tv, "field 'memberTransRadioTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_trans_radio_ll, "field 'memberTransRadioLl' and method 'onClick'");
    target.memberTransRadioLl = Utils.castView(view, R.id.member_trans_radio_ll, "field 'memberTransRadioLl'", LinearLayout.class);
    viewMemberTransRadioLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.extralBillNumEt = Utils.findRequiredViewAsType(source, R.id.extral_billNum_et, "field 'extralBillNumEt'", EditText.class);
    target.extralBillNumLl = Utils.findRequiredViewAsType(source, R.id.extral_billNum_ll, "field 'extralBillNumLl'", LinearLayout.class);
    target.extralBillNumTv = Utils.findRequiredViewAsType(source, R.id.extral_billNum_tv, "field 'extralBillNumTv'", TextView.class);
    target.platformNumTv = Utils.findRequiredViewAsType(source, R.id.platform_num_tv, "field 'platformNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled first, so a second call finds null and throws.
    LeagueOrderSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.platformNumEt = null;
    target.reconciliationPeopleFragment = null;
    target.consignmentTime = null;
    target.consignmentTimeFragment = null;
    target.transSideEt = null;
    target.acceptBtn = null;
    target.transTimeTv = null;
    target.platformTransRadioIv = null;
    target.platformTransRadioTv = null;
    target.platformTransRadio = null;
    target.memberTransRadioIv = null;
    target.memberTransRadioTv = null;
    target.memberTransRadioLl = null;
    target.extralBillNumEt = null;
    target.extralBillNumLl = null;
    target.extralBillNumTv = null;
    target.platformNumTv = null;

    // Listeners are removed so that the views no longer reach the activity through the anonymous
    // listeners, which hold target.
    viewConsignmentTimeFragment.setOnClickListener(null);
    viewConsignmentTimeFragment = null;
    viewAcceptBtn.setOnClickListener(null);
    viewAcceptBtn = null;
    viewPlatformTransRadio.setOnClickListener(null);
    viewPlatformTransRadio = null;
    viewMemberTransRadioLl.setOnClickListener(null);
    viewMemberTransRadioLl = null;
  }
}
