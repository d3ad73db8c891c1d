/*
 * Wires the dialog's views and click handlers for ButterKnife. It looks each bound view up by ID
 * and stores it in the dialog's field. It also gives eight clickable views listeners that call the
 * matching dialog method. The clickable views are kept in this object's own fields so unbind can
 * detach their listeners later. unbind clears every field that was set and works only once per
 * binding.
 */
package assistant.common.view.time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import assistant.common.R;

public class DateStartDateEndDialogForBIReport_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private DateStartDateEndDialogForBIReport target;

  /**
   * Kept only so unbind can remove the listeners; cancel, confirm, start and end have no matching
   * field in the dialog.
   */
  private View todayView;
  private View yesterdayView;
  private View sevenDayView;
  private View thirtyDayView;
  private View cancelView;
  private View confirmView;
  private View startView;
  private View endView;

  @UiThread
  public DateStartDateEndDialogForBIReport_ViewBinding(DateStartDateEndDialogForBIReport target) {
    // A dialog is not a view, so its window's decor view is the root searched for every ID; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateStartDateEndDialogForBIReport_ViewBinding(final DateStartDateEndDialogForBIReport target, View source) {
    this.target = target;
    View view;
    // A required lookup fails with an error naming the field when the ID is missing or the view
    // has another type.
    target.mPvYear = Utils.findRequiredViewAsType(source, R.id.pv_year, "field 'mPvYear'", PickerView.class);
    target.mPvMonth = Utils.findRequiredViewAsType(source, R.id.pv_month, "field 'mPvMonth'", PickerView.class);
    target.mPvDay = Utils.findRequiredViewAsType(source, R.id.pv_day, "field 'mPvDay'", PickerView.class);
    target.mTvStartTitle = Utils.findRequiredViewAsType(source, R.id.tv_start_title, "field 'mTvStartTitle'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEndTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_title, "field 'mTvEndTitle'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    // tv_today is both a field and a click target, so it is found once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'mTvToday' and method 'today'");
    target.mTvToday = Utils.castView(view, R.id.tv_today, "field 'mTvToday'", TextView.class);
    todayView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.today();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'mTvYesterday' and method 'yesterday'");
    target.mTvYesterday = Utils.castView(view, R.id.tv_yesterday, "field 'mTvYesterday'", TextView.class);
    yesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yesterday();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seven_day, "field 'mTvSevenDay' and method 'seven'");
    target.mTvSevenDay = Utils.castView(view, R.id.tv_seven_day, "field 'mTvSevenDay'", TextView.class);
    sevenDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seven();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thirty_day, "field 'mTvThirtyDay' and method 'thirty'");
    target.mTvThirtyDay = Utils.castView(view, R.id.tv_thirty_day, "field 'mTvThirtyDay'", TextView.class);
    thirtyDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirty();
      }
    });
    // These four views are click targets only; the description names just the method for the error
    // text.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'out'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.out();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start, "method 'start'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end, "method 'end'");
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.end();
      }
    });
  }

  /**
   * A second call throws because target is already null. Clearing the fields and listeners drops
   * the references between the dialog, its views and this binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    DateStartDateEndDialogForBIReport target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPvYear = null;
    target.mPvMonth = null;
    target.mPvDay = null;
    target.mTvStartTitle = null;
    target.mTvStart = null;
    target.mTvEndTitle = null;
    target.mTvEnd = null;
    target.mTvToday = null;
    target.mTvYesterday = null;
    target.mTvSevenDay = null;
    target.mTvThirtyDay = null;

    // Each listener is removed before the view reference is dropped, since the reference is needed
    // to reach the view.
    todayView.setOnClickListener(null);
    todayView = null;
    yesterdayView.setOnClickListener(null);
    yesterdayView = null;
    sevenDayView.setOnClickListener(null);
    sevenDayView = null;
    thirtyDayView.setOnClickListener(null);
    thirtyDayView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
  }
}
