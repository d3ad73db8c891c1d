/*
 * Binds DateDialog's three PickerView fields and its cancel and confirm clicks against a source
 * view, which defaults to the dialog window's decor view. Clicks go through
 * DebouncingOnClickListener. unbind clears the fields and listeners, and a second call throws.
 */
package assistant.common.view.time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import assistant.common.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DateDialog_ViewBinding implements Unbinder {
  private DateDialog target;

  private View cancelView;
  private View confirmView;

  @UiThread
  public DateDialog_ViewBinding(DateDialog target) {
    // Dereferences getWindow(), so the dialog's window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateDialog_ViewBinding(final DateDialog target, View source) {
    this.target = target;

    View view;

    // findRequiredViewAsType fails when the view is missing or of another type, and the string
    // names the field in that error.
    target.mPvYear = Utils.findRequiredViewAsType(source, R.id.pv_year, "field 'mPvYear'",
        PickerView.class);
    target.mPvMonth = Utils.findRequiredViewAsType(source, R.id.pv_month, "field 'mPvMonth'",
        PickerView.class);
    target.mPvDay = Utils.findRequiredViewAsType(source, R.id.pv_day, "field 'mPvDay'",
        PickerView.class);


    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'out'");
    this.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.out();
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    this.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DateDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mPvYear = null;
    target.mPvMonth = null;
    target.mPvDay = null;

    this.cancelView.setOnClickListener(null);
    this.cancelView = null;

    this.confirmView.setOnClickListener(null);
    this.confirmView = null;
  }
}
