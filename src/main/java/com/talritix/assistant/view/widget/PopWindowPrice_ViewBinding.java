/*
 * Connects a PopWindowPrice to the views of its inflated content. It assigns each annotated field
 * and routes the close button to close(). unbind clears the fields and detaches the click listener
 * so the popup no longer holds its views.
 */
package com.talritix.assistant.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;

public class PopWindowPrice_ViewBinding implements Unbinder {
  private PopWindowPrice target;

  private View closeView;

  @UiThread
  public PopWindowPrice_ViewBinding(PopWindowPrice target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is missing or the view has the wrong type, so
    // the layout must contain all these ids.
    target.pbPrice = Utils.findRequiredViewAsType(source, R.id.pb_price, "field 'pbPrice'", RoundProgressView.class);
    target.tvMaoriAmount = Utils.findRequiredViewAsType(source, R.id.maori_amount, "field 'tvMaoriAmount'", TextView.class);
    target.tvMaoriPercent = Utils.findRequiredViewAsType(source, R.id.maori_percent, "field 'tvMaoriPercent'", TextView.class);
    target.llrcContact = Utils.findRequiredViewAsType(source, R.id.ll_rc_contact, "field 'llrcContact'", LinearLayoutRecyclerView.class);
    // The close button both fills the ivClose field and triggers close(), so it is found once and
    // then cast.
    View view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'close'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Kept so unbind can remove the click listener later.
    closeView = view;
    // The debouncing listener drops rapid repeat taps before calling close().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count123, "field 'tvTotalCount'", TextView.class);
    target.llCost = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'llCost'", LinearLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopWindowPrice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbPrice = null;
    target.tvMaoriAmount = null;
    target.tvMaoriPercent = null;
    target.llrcContact = null;
    target.ivClose = null;
    target.tvTotalCount = null;
    target.llCost = null;
    target.llEmptyView = null;

    // Removing the listener stops a tap after unbind from reaching a popup whose fields are now
    // null.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
