/*
 * Wires TestAddressSelectionActivity to its layout. The constructor looks up each required view by
 * id, stores it in the matching activity field and hooks the tv_btn view to clickSelect through a
 * debouncing listener; unbind reverses all of it. The one-argument constructor searches the
 * window's decor view, so it must run after the layout is set.
 */
package com.talritix.library.address.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.library.address.R;

public class TestAddressSelectionActivity_ViewBinding implements Unbinder {
  private TestAddressSelectionActivity target;

  private View viewTvBtn;

  @UiThread
  public TestAddressSelectionActivity_ViewBinding(TestAddressSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestAddressSelectionActivity_ViewBinding(final TestAddressSelectionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mCbNeedDistrict = Utils.findRequiredViewAsType(source, R.id.cb_need_district, "field 'mCbNeedDistrict'", CheckBox.class);
    target.mCbStrictDistrict = Utils.findRequiredViewAsType(source, R.id.cb_strict_district, "field 'mCbStrictDistrict'", CheckBox.class);
    target.mCbNeedSearch = Utils.findRequiredViewAsType(source, R.id.cb_need_search, "field 'mCbNeedSearch'", CheckBox.class);
    // The one view is both stored in mTvBtn and kept in viewTvBtn, so unbind can still remove its
    // listener after the activity field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'mTvBtn' and method 'clickSelect'");
    target.mTvBtn = Utils.castView(view, R.id.tv_btn, "field 'mTvBtn'", TextView.class);
    viewTvBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestAddressSelectionActivity target = this.target;
    // A second unbind throws, because target is nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvResult = null;
    target.mCbNeedDistrict = null;
    target.mCbStrictDistrict = null;
    target.mCbNeedSearch = null;
    target.mTvBtn = null;

    viewTvBtn.setOnClickListener(null);
    viewTvBtn = null;
  }
}
