/*
 * Connects a PopWindowPrice.ViewHolder's title and value fields to the matching views in an
 * inflated cost row. unbind later releases those references.
 */
package com.talritix.assistant.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class PopWindowPrice$ViewHolder_ViewBinding implements Unbinder {
  private PopWindowPrice.ViewHolder target;

  @UiThread
  public PopWindowPrice$ViewHolder_ViewBinding(PopWindowPrice.ViewHolder target, View source) {
    this.target = target;

    // The lookup fails at once if the row has no view with this id, or if the view is not a
    // TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopWindowPrice.ViewHolder target = this.target;
    // A second unbind call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.value = null;
  }
}
