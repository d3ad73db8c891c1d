/*
 * Looks up eight view ids of ScrollTableView in a source view and stores them in the target's
 * package-visible fields; unbind clears them again. The one-argument constructor uses the view
 * itself as the source. Utils.findRequiredViewAsType fails with an exception naming the field when
 * an id is missing or has another type, so the layout and the field types must agree.
 */
package com.talritix.assistant.view.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.library.widget.common.AutoHeightListView;

public class ScrollTableView_ViewBinding implements Unbinder {
  private ScrollTableView target;

  @UiThread
  public ScrollTableView_ViewBinding(ScrollTableView target) {
    this(target, target);
  }

  @UiThread
  public ScrollTableView_ViewBinding(ScrollTableView target, View source) {
    this.target = target;

    target.llHeader = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.llHeaderTitleContainer = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.ll_header_title_container, "field 'llHeaderTitleContainer'", LinearLayout.class);
    target.llRightTitle = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.ll_right_title, "field 'llRightTitle'", LinearLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.sv_content, "field 'svContent'", SmartScrollView.class);
    target.ahlvLeft = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.ahlv_left, "field 'ahlvLeft'", AutoHeightListView.class);
    target.ahlvRight = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.ahlv_right, "field 'ahlvRight'", AutoHeightListView.class);
    target.shsvTitle = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.shsv_title, "field 'shsvTitle'", SyncHorizontalScrollView.class);
    target.shsvContent = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.shsv_content, "field 'shsvContent'", SyncHorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollTableView target = this.target;
    // A second unbind throws. After unbind every bound field is null, so ScrollTableView methods
    // that use them must not run.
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
