/*
 * Butter Knife binder for SignMenuActivity that assigns no fields. It finds the four menu views as
 * required views and gives each a debouncing listener calling onClickEvent with the clicked view.
 * That one handler then tells the entries apart by id. The views are stored only so that unbind
 * can detach their listeners. The one-argument constructor uses the decor view, so the content
 * view must be set first, as onCreate does before binding.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class SignMenuActivity_ViewBinding implements Unbinder {
  private SignMenuActivity target;

  private View viewAllMenu;

  private View viewPrintMenu;

  private View viewReceiptMenu;

  private View viewSignMenu;

  @UiThread
  public SignMenuActivity_ViewBinding(SignMenuActivity target) {
    // The window's decor view is the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignMenuActivity_ViewBinding(final SignMenuActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method because no field is bound; it appears in the error if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_all_menu, "method 'onClickEvent'");
    viewAllMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the shared handler read its id.
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print_menu, "method 'onClickEvent'");
    viewPrintMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receipt_menu, "method 'onClickEvent'");
    viewReceiptMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_menu, "method 'onClickEvent'");
    viewSignMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignMenuActivity target = this.target;
    // One-shot: a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed so the menu views stop referencing the activity.
    viewAllMenu.setOnClickListener(null);
    viewAllMenu = null;
    viewPrintMenu.setOnClickListener(null);
    viewPrintMenu = null;
    viewReceiptMenu.setOnClickListener(null);
    viewReceiptMenu = null;
    viewSignMenu.setOnClickListener(null);
    viewSignMenu = null;
  }
}
