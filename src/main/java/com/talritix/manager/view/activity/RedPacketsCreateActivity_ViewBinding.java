/*
 * Connects RedPacketsCreateActivity to its layout. The constructor looks up each bound view under
 * a root view, stores it in the activity's fields, and attaches click or focus listeners that call
 * the activity's handler methods. Views carrying listeners are also kept here so unbind can detach
 * them. unbind clears the activity's fields and those listeners, and may be called only once per
 * binding.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.app.R;

import com.talritix.library.widget.EditCancelText;

public class RedPacketsCreateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RedPacketsCreateActivity target;

  /**
   * Views that received a listener, kept so that unbind can remove it.
   */
  private View viewDiscountFragment;
  private View viewRedPacketsNum;
  private View viewTotalMoney;
  private View viewUseCondition;
  private View viewUsefulLife;
  private View viewRedPacketsInfo;
  private View viewAdvancedSettings;
  private View viewRedPacketsSend;
  private View viewPreview;

  @UiThread
  public RedPacketsCreateActivity_ViewBinding(RedPacketsCreateActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketsCreateActivity_ViewBinding(final RedPacketsCreateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted description in its message, if the id is
    // missing from the layout or, for typed lookups, if the view has another class.
    target.llRedPacketsNum = Utils.findRequiredViewAsType(source, R.id.red_packets_num_fragment, "field 'llRedPacketsNum'", LinearLayout.class);
    target.llTotalMoney = Utils.findRequiredViewAsType(source, R.id.total_money_fragment, "field 'llTotalMoney'", LinearLayout.class);
    // One lookup feeds both the field and the click listener, so the same view is cast, stored and
    // kept.
    view = Utils.findRequiredView(source, R.id.discount_fragment, "field 'llDiscountFragment' and method 'discount'");
    target.llDiscountFragment = Utils.castView(view, R.id.discount_fragment, "field 'llDiscountFragment'", LinearLayout.class);
    viewDiscountFragment = view;
    // The debouncing listener drops a quick repeated click, so a double tap calls discount() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.discount();
      }
    });
    target.llUseCondition = Utils.findRequiredViewAsType(source, R.id.use_condition_fragment, "field 'llUseCondition'", LinearLayout.class);
    target.llUsefulLife = Utils.findRequiredViewAsType(source, R.id.useful_life_fragment, "field 'llUsefulLife'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.red_packets_num, "field 'etRedPacketsNum' and method 'focus'");
    target.etRedPacketsNum = Utils.castView(view, R.id.red_packets_num, "field 'etRedPacketsNum'", EditCancelText.class);
    viewRedPacketsNum = view;
    // Focus changes go to focus() for both gaining and losing focus, with the changed view as its
    // first argument.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.focus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.total_money, "field 'etTotalMoney' and method 'focus'");
    target.etTotalMoney = Utils.castView(view, R.id.total_money, "field 'etTotalMoney'", EditCancelText.class);
    viewTotalMoney = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.focus(v, hasFocus);
      }
    });
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'tvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.use_condition, "field 'etUseCondition' and method 'focus'");
    target.etUseCondition = Utils.castView(view, R.id.use_condition, "field 'etUseCondition'", EditCancelText.class);
    viewUseCondition = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.focus(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.useful_life, "field 'tvUsefulLife' and method 'clickDate'");
    target.tvUsefulLife = Utils.castView(view, R.id.useful_life, "field 'tvUsefulLife'", TextView.class);
    viewUsefulLife = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDate();
      }
    });
    // These views only carry listeners and are never stored in the activity.
    view = Utils.findRequiredView(source, R.id.red_packets_info, "method 'redPacketsInfo'");
    viewRedPacketsInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redPacketsInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_settings, "method 'advancedSettings'");
    viewAdvancedSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.advancedSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.red_packets_send, "method 'sendRedPackets'");
    viewRedPacketsSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendRedPackets();
      }
    });
    view = Utils.findRequiredView(source, R.id.preview, "method 'preview'");
    viewPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.preview();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketsCreateActivity target = this.target;
    // Clearing target first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbinding.
    target.llRedPacketsNum = null;
    target.llTotalMoney = null;
    target.llDiscountFragment = null;
    target.llUseCondition = null;
    target.llUsefulLife = null;
    target.etRedPacketsNum = null;
    target.etTotalMoney = null;
    target.tvDiscount = null;
    target.etUseCondition = null;
    target.tvUsefulLife = null;

    // Listeners are removed so the views stop calling into the activity.
    viewDiscountFragment.setOnClickListener(null);
    viewDiscountFragment = null;
    viewRedPacketsNum.setOnFocusChangeListener(null);
    viewRedPacketsNum = null;
    viewTotalMoney.setOnFocusChangeListener(null);
    viewTotalMoney = null;
    viewUseCondition.setOnFocusChangeListener(null);
    viewUseCondition = null;
    viewUsefulLife.setOnClickListener(null);
    viewUsefulLife = null;
    viewRedPacketsInfo.setOnClickListener(null);
    viewRedPacketsInfo = null;
    viewAdvancedSettings.setOnClickListener(null);
    viewAdvancedSettings = null;
    viewRedPacketsSend.setOnClickListener(null);
    viewRedPacketsSend = null;
    viewPreview.setOnClickListener(null);
    viewPreview = null;
  }
}
