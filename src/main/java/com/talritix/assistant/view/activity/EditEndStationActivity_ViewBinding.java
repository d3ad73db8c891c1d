/*
 * Connects EditEndStationActivity's station, outlet and route text views to the layout, and routes
 * taps on the station field, the outlet field and the add control to their handlers. Each
 * clickable view is kept so unbind() can detach its listener after clearing the fields. A second
 * unbind() throws.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class EditEndStationActivity_ViewBinding implements Unbinder {
  private EditEndStationActivity target;

  private View endStationView;

  private View arrPointView;

  private View addView;

  @UiThread
  public EditEndStationActivity_ViewBinding(EditEndStationActivity target) {
    // When only the activity is given, the window's decor view is used as the root to search for
    // the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditEndStationActivity_ViewBinding(final EditEndStationActivity target, View source) {
    this.target = target;

    View view;
    // The station view is both a field and a click target, so one lookup is cast for the field and
    // also gets the listener.
    view = Utils.findRequiredView(source, R.id.end_station, "field 'endStation' and method 'selectEndStation'");
    target.endStation = Utils.castView(view, R.id.end_station, "field 'endStation'", TextView.class);
    endStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectEndStation();
      }
    });
    // Taps on the outlet view run deleteEndStation, which opens the outlet picker.
    view = Utils.findRequiredView(source, R.id.arr_point, "field 'arrPoint' and method 'deleteEndStation'");
    target.arrPoint = Utils.castView(view, R.id.arr_point, "field 'arrPoint'", TextView.class);
    arrPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteEndStation();
      }
    });
    // The route view is display-only, so it gets a field but no listener.
    target.routeInfo = Utils.findRequiredViewAsType(source, R.id.route_info, "field 'routeInfo'", TextView.class);
    // The add control has a handler but no field, so it is never cast.
    view = Utils.findRequiredView(source, R.id.add, "method 'add'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditEndStationActivity target = this.target;
    // Fails on a second call, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endStation = null;
    target.arrPoint = null;
    target.routeInfo = null;

    // Each stored view loses its listener so none keeps the activity alive.
    endStationView.setOnClickListener(null);
    endStationView = null;
    arrPointView.setOnClickListener(null);
    arrPointView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
