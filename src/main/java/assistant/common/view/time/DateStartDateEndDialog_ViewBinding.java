/*
 * Connects a DateStartDateEndDialog to its layout. The constructor looks up each required view by
 * ID under a root view and stores the pickers and text views in the dialog's fields. It also
 * attaches debouncing click listeners that call the dialog's handler methods. Each view that gets
 * a listener is also kept here, so unbind can detach it. The binding can be used once: unbind
 * clears the dialog's fields and listeners, and a second call throws.
 */
package assistant.common.view.time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import assistant.common.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DateStartDateEndDialog_ViewBinding implements Unbinder {
  /**
   * Holds the bound dialog until unbind; a null target marks the binding as already cleared.
   */
  private DateStartDateEndDialog target;

  /**
   * Each view* field keeps a view that received a click listener, so unbind can remove that
   * listener; these fields are set only in the two-argument constructor.
   */
  private View viewToday;

  private View viewYesterday;

  private View viewSevenDay;

  private View viewThirtyDay;

  private View viewCancel;

  private View viewConfirm;

  private View viewStart;

  private View viewEnd;

  /**
   * Binds against the decor view of the dialog's window, so the content view must already be in
   * place for the IDs to be found.
   */
  @UiThread
  public DateStartDateEndDialog_ViewBinding(DateStartDateEndDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateStartDateEndDialog_ViewBinding(final DateStartDateEndDialog target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the ID is absent under source or the view is not of
    // the given class; the quoted text only names the field in that error message.
    target.mPvYear = Utils.findRequiredViewAsType(source, R.id.pv_year, "field 'mPvYear'", PickerView.class);
    target.mPvMonth = Utils.findRequiredViewAsType(source, R.id.pv_month, "field 'mPvMonth'", PickerView.class);
    target.mPvDay = Utils.findRequiredViewAsType(source, R.id.pv_day, "field 'mPvDay'", PickerView.class);
    target.mPvHour = Utils.findRequiredViewAsType(source, R.id.pv_hour, "field 'mPvHour'", PickerView.class);
    target.mPvMinute = Utils.findRequiredViewAsType(source, R.id.pv_minute, "field 'mPvMinute'", PickerView.class);
    target.mTvStartTitle = Utils.findRequiredViewAsType(source, R.id.tv_start_title, "field 'mTvStartTitle'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEndTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_title, "field 'mTvEndTitle'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    // For views that are both a field and a click target, the view is looked up once, cast for the
    // field, and kept in viewToday for unbind.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'mTvToday' and method 'today'");
    target.mTvToday = Utils.castView(view, R.id.tv_today, "field 'mTvToday'", TextView.class);
    viewToday = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to doClick, which
    // calls the dialog's today().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.today();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'mTvYesterday' and method 'yesterday'");
    target.mTvYesterday = Utils.castView(view, R.id.tv_yesterday, "field 'mTvYesterday'", TextView.class);
    viewYesterday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yesterday();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seven_day, "field 'mTvSevenDay' and method 'seven'");
    target.mTvSevenDay = Utils.castView(view, R.id.tv_seven_day, "field 'mTvSevenDay'", TextView.class);
    viewSevenDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seven();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thirty_day, "field 'mTvThirtyDay' and method 'thirty'");
    target.mTvThirtyDay = Utils.castView(view, R.id.tv_thirty_day, "field 'mTvThirtyDay'", TextView.class);
    viewThirtyDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirty();
      }
    });
    // Cancel, confirm and the start and end rows have no field in the dialog; only the listener is
    // bound, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'out'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.out();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start, "method 'start'");
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end, "method 'end'");
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.end();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling the field, so the clearing below still reaches the
    // dialog.
    DateStartDateEndDialog target = this.target;
    // unbind can be used once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPvYear = null;
    target.mPvMonth = null;
    target.mPvDay = null;
    target.mPvHour = null;
    target.mPvMinute = null;
    target.mTvStartTitle = null;
    target.mTvStart = null;
    target.mTvEndTitle = null;
    target.mTvEnd = null;
    target.mTvToday = null;
    target.mTvYesterday = null;
    target.mTvSevenDay = null;
    target.mTvThirtyDay = null;

    // Removing each listener drops the anonymous listener, which holds the dialog, from the view
    // before the reference here is cleared.
    viewToday.setOnClickListener(null);
    viewToday = null;
    viewYesterday.setOnClickListener(null);
    viewYesterday = null;
    viewSevenDay.setOnClickListener(null);
    viewSevenDay = null;
    viewThirtyDay.setOnClickListener(null);
    viewThirtyDay = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
  }
}
