/*
 * Binds the views of LeftScrollTableView by id and releases them again. The constructor looks up
 * each annotated field's view in the source view and assigns it, and unbind sets them all back to
 * null. One binding can be cleared only once.
 */
package com.talritix.manager.view.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.library.widget.common.AutoHeightListView;
import com.talritix.manager.view.widget.SmartScrollView;
import com.talritix.manager.view.widget.SyncHorizontalScrollView;

public class LeftScrollTableView_ViewBinding implements Unbinder {
  private LeftScrollTableView target;

  @UiThread
  public LeftScrollTableView_ViewBinding(LeftScrollTableView target) {
    // With a single argument, the target view is also the view whose children are searched.
    this(target, target);
  }

  @UiThread
  public LeftScrollTableView_ViewBinding(LeftScrollTableView target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has another
    // type, so the layout must hold all eight ids with these types.
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.llHeaderTitleContainer = Utils.findRequiredViewAsType(source, R.id.ll_header_title_container, "field 'llHeaderTitleContainer'", LinearLayout.class);
    target.llLeftTitle = Utils.findRequiredViewAsType(source, R.id.ll_left_title, "field 'llLeftTitle'", LinearLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", SmartScrollView.class);
    target.ahlvRight = Utils.findRequiredViewAsType(source, R.id.ahlv_right, "field 'ahlvRight'", AutoHeightListView.class);
    target.ahlvLeft = Utils.findRequiredViewAsType(source, R.id.ahlv_left, "field 'ahlvLeft'", AutoHeightListView.class);
    target.shsvTitle = Utils.findRequiredViewAsType(source, R.id.shsv_title, "field 'shsvTitle'", SyncHorizontalScrollView.class);
    target.shsvContent = Utils.findRequiredViewAsType(source, R.id.shsv_content, "field 'shsvContent'", SyncHorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftScrollTableView target = this.target;
    // The target is cleared before the fields are, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHeader = null;
    target.llHeaderTitleContainer = null;
    target.llLeftTitle = null;
    target.svContent = null;
    target.ahlvRight = null;
    target.ahlvLeft = null;
    target.shsvTitle = null;
    target.shsvContent = null;
  }
}
