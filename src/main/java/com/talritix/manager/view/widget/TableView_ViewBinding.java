/*
 * Binds TableView's eight header, list and scroll-view fields to the children with matching ids
 * inside a root view, requiring each to exist with the stated type, and nulls them all on unbind.
 * The one-argument constructor uses the table itself as root. After unbind the target is null, so
 * a second call throws rather than clearing twice.
 */
package com.talritix.manager.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class TableView_ViewBinding implements Unbinder {
  private TableView target;

  @UiThread
  public TableView_ViewBinding(TableView target) {
    this(target, target);
  }

  @UiThread
  public TableView_ViewBinding(TableView target, View source) {
    this.target = target;

    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.llHeaderTitleContainer = Utils.findRequiredViewAsType(source, R.id.ll_header_title_container, "field 'llHeaderTitleContainer'", LinearLayout.class);
    target.llRightTitle = Utils.findRequiredViewAsType(source, R.id.ll_right_title, "field 'llRightTitle'", LinearLayout.class);
    // svContent, shsvTitle and shsvContent must be the app's own SmartScrollView and
    // SyncHorizontalScrollView types, otherwise the typed lookup fails.
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", SmartScrollView.class);
    target.ahlvLeft = Utils.findRequiredViewAsType(source, R.id.ahlv_left, "field 'ahlvLeft'", AutoHeightListView.class);
    target.ahlvRight = Utils.findRequiredViewAsType(source, R.id.ahlv_right, "field 'ahlvRight'", AutoHeightListView.class);
    target.shsvTitle = Utils.findRequiredViewAsType(source, R.id.shsv_title, "field 'shsvTitle'", SyncHorizontalScrollView.class);
    target.shsvContent = Utils.findRequiredViewAsType(source, R.id.shsv_content, "field 'shsvContent'", SyncHorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHeader = null;
    target.llHeaderTitleContainer = null;
    target.llRightTitle = null;
    target.svContent = null;
    target.ahlvLeft = null;
    target.ahlvRight = null;
    target.shsvTitle = null;
    target.shsvContent = null;
  }
}
