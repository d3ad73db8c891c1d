/*
 * Binds TradeCircleCategoryActivity's three date text views and five clickable icons by id. Each
 * icon gets a debounced listener that calls the matching activity method: four publish handlers
 * and cancel. The binding keeps each icon view so unbind can detach its listener. unbind nulls
 * every field on the activity and throws if called again.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class TradeCircleCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there rejects a second unbind.
   */
  private TradeCircleCategoryActivity target;

  /**
   * The five view fields exist so unbind can remove each icon's listener without looking it up
   * again.
   */
  private View viewPublishCircle;

  private View viewPublishLessThanCarload;

  private View viewPublishCarload;

  private View viewPublishAdvertise;

  private View viewCancle;

  @UiThread
  public TradeCircleCategoryActivity_ViewBinding(TradeCircleCategoryActivity target) {
    // The single-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeCircleCategoryActivity_ViewBinding(final TradeCircleCategoryActivity target, View source) {
    this.target = target;

    View view;
    // The date views have no click handler, so they are only looked up and type-checked, and
    // lookup fails if the id or type doesn't match.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvMonthYear = Utils.findRequiredViewAsType(source, R.id.tv_month_year, "field 'tvMonthYear'", TextView.class);
    // Found as a plain View first because the same view is both cast into the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_publish_circle, "field 'ivPublishCircle' and method 'publishCircle'");
    target.ivPublishCircle = Utils.castView(view, R.id.iv_publish_circle, "field 'ivPublishCircle'", ImageView.class);
    viewPublishCircle = view;
    // Debounced so a fast double tap doesn't start two publish screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.publishCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish_less_than_carload, "field 'ivPublishLessThanCarload' and method 'publishLessThanCarload'");
    target.ivPublishLessThanCarload = Utils.castView(view, R.id.iv_publish_less_than_carload, "field 'ivPublishLessThanCarload'", ImageView.class);
    viewPublishLessThanCarload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.publishLessThanCarload();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish_carload, "field 'ivPublishCarload' and method 'publishCarload'");
    target.ivPublishCarload = Utils.castView(view, R.id.iv_publish_carload, "field 'ivPublishCarload'", ImageView.class);
    viewPublishCarload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.publishCarload();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish_advertise, "field 'ivPublishAdvertise' and method 'publishAdvertise'");
    target.ivPublishAdvertise = Utils.castView(view, R.id.iv_publish_advertise, "field 'ivPublishAdvertise'", ImageView.class);
    viewPublishAdvertise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.publishAdvertise();
      }
    });
    // The cancel icon's field and its handler method share the name ivCancle.
    view = Utils.findRequiredView(source, R.id.iv_cancle, "field 'ivCancle' and method 'ivCancle'");
    target.ivCancle = Utils.castView(view, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    viewCancle = view;
    // Cancel only calls finish() on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivCancle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeCircleCategoryActivity target = this.target;
    // Fails fast if bindings were already cleared, since the listener views below would be null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the check above.
    this.target = null;

    // Nulling the view fields lets the activity release its views.
    target.tvDate = null;
    target.tvWeek = null;
    target.tvMonthYear = null;
    target.ivPublishCircle = null;
    target.ivPublishLessThanCarload = null;
    target.ivPublishCarload = null;
    target.ivPublishAdvertise = null;
    target.ivCancle = null;

    // Each listener is removed before the stored view is dropped, so the views no longer reference
    // the activity.
    viewPublishCircle.setOnClickListener(null);
    viewPublishCircle = null;
    viewPublishLessThanCarload.setOnClickListener(null);
    viewPublishLessThanCarload = null;
    viewPublishCarload.setOnClickListener(null);
    viewPublishCarload = null;
    viewPublishAdvertise.setOnClickListener(null);
    viewPublishAdvertise = null;
    viewCancle.setOnClickListener(null);
    viewCancle = null;
  }
}
