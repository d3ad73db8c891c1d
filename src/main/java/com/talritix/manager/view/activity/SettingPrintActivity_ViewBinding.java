/*
 * Connects SettingPrintActivity's fields and click handlers to views. The two-argument
 * constructor, which ButterKnife uses for the activity's bind call with its inflated layout, looks
 * up five display fields and eleven clickable rows. It wires each row to its @OnClick method
 * through a debouncing listener. The one-argument constructor uses the window's decor view as the
 * source instead. Each clickable row is kept in a field so that unbind can detach its listener,
 * and unbind can succeed only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class SettingPrintActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it, which is how a second unbind call is detected.
   */
  private SettingPrintActivity target;

  /**
   * Each clickable row is held so that unbind can later remove its listener.
   */
  private View view2131495940;

  private View view2131494708;

  private View view2131494028;

  private View view2131495938;

  private View view2131495942;

  private View view2131494665;

  private View view2131493035;

  private View view2131495951;

  private View view2131494705;

  private View view2131494711;

  private View view2131494484;

  /**
   * Looks up views in the whole window of the activity rather than in a given layout.
   */
  @UiThread
  public SettingPrintActivity_ViewBinding(SettingPrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPrintActivity_ViewBinding(final SettingPrintActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type, so the layout must contain all of these views.
    target.tvWaybillPrintType = Utils.findRequiredViewAsType(source, R.id.waybill_print_type, "field 'tvWaybillPrintType'", TextView.class);
    target.tvPickUpPrintType = Utils.findRequiredViewAsType(source, R.id.pick_up_print_type, "field 'tvPickUpPrintType'", TextView.class);
    target.printSettingSizeSp = Utils.findRequiredViewAsType(source, R.id.print_setting_size_sp, "field 'printSettingSizeSp'", Spinner.class);
    target.tvWaybillPrintModule = Utils.findRequiredViewAsType(source, R.id.waybill_print_module, "field 'tvWaybillPrintModule'", TextView.class);
    target.tvLabelPrintModule = Utils.findRequiredViewAsType(source, R.id.label_print_module, "field 'tvLabelPrintModule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.print_explain_fragment, "method 'openExplain'");
    view2131494708 = view;
    // The debouncing listener ignores further clicks until the current click is handled, so a
    // quick double tap opens a sub-screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openExplain();
      }
    });
    view = Utils.findRequiredView(source, R.id.waybill_print_module_fragment, "method 'printModule'");
    view2131495940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printModule();
      }
    });
    view = Utils.findRequiredView(source, R.id.label_print_module_fragment, "method 'labelModule'");
    view2131494028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.labelModule();
      }
    });
    view = Utils.findRequiredView(source, R.id.waybill_print_type_fragment, "method 'waybillPrintType'");
    view2131495942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.waybillPrintType();
      }
    });
    view = Utils.findRequiredView(source, R.id.waybill_print_fragment, "method 'waybillPrint'");
    view2131495938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.waybillPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.one_piece_tpl_fragment, "method 'clickUnifyTpl'");
    view2131494484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUnifyTpl();
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_up_print_type_fragment, "method 'pickUpPrintType'");
    view2131494665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickUpPrintType();
      }
    });
    view = Utils.findRequiredView(source, R.id.barcode_print_fragment, "method 'barcodePrint'");
    view2131493035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.barcodePrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_barcode_print, "method 'wechatPrint'");
    view2131495951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.print_company_name, "method 'clickCompanyName'");
    view2131494705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompanyName();
      }
    });
    view = Utils.findRequiredView(source, R.id.print_split_time, "method 'clickPrintSplitTime'");
    view2131494711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrintSplitTime();
      }
    });
  }

  /**
   * Must run at most once. Subclasses that override it have to call through.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingPrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call throws at the check above instead
    // of touching views that were already released.
    this.target = null;

    // Nulling the bound fields lets the activity drop its references to the layout's views.
    target.tvWaybillPrintType = null;
    target.tvPickUpPrintType = null;
    target.printSettingSizeSp = null;
    target.tvWaybillPrintModule = null;
    target.tvLabelPrintModule = null;

    // Removing each listener breaks the link from the view back to the activity before the view
    // reference itself is dropped.
    view2131494708.setOnClickListener(null);
    view2131494708 = null;
    view2131495940.setOnClickListener(null);
    view2131495940 = null;
    view2131494028.setOnClickListener(null);
    view2131494028 = null;
    view2131495942.setOnClickListener(null);
    view2131495942 = null;
    view2131495938.setOnClickListener(null);
    view2131495938 = null;
    view2131494484.setOnClickListener(null);
    view2131494484 = null;
    view2131494665.setOnClickListener(null);
    view2131494665 = null;
    view2131493035.setOnClickListener(null);
    view2131493035 = null;
    view2131495951.setOnClickListener(null);
    view2131495951 = null;
    view2131494705.setOnClickListener(null);
    view2131494705 = null;
    view2131494711.setOnClickListener(null);
    view2131494711 = null;
  }
}
