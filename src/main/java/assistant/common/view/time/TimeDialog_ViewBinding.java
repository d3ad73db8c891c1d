/*
 * Connects a TimeDialog to its layout. The constructor assigns six PickerViews, two LinearLayouts
 * and two TextViews to the dialog's fields, and sends clicks on the date, time, cancel and confirm
 * views to date, time, out and confirm. unbind clears those fields and listeners and may run only
 * once.
 */
package assistant.common.view.time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimeDialog_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; a second unbind sees null and throws.
     */
    private TimeDialog target;

    private View confirmView;
    private View dateView;
    private View timeView;
    private View cancelView;

    @UiThread
    public TimeDialog_ViewBinding(TimeDialog target) {
        // Searches the decor view, so the content view must be set first, as the TimeDialog
        // constructor does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimeDialog_ViewBinding(final TimeDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent or has another type; the quoted text
        // only names the field in that message.
        target.mPvHour = Utils.findRequiredViewAsType(source, R.id.pv_hour, "field 'mPvHour'", PickerView.class);
        target.mPvMinute = Utils.findRequiredViewAsType(source, R.id.pv_minute, "field 'mPvMinute'", PickerView.class);
        target.mPvSecond = Utils.findRequiredViewAsType(source, R.id.pv_second, "field 'mPvSecond'", PickerView.class);
        target.mPvYear = Utils.findRequiredViewAsType(source, R.id.pv_year, "field 'mPvYear'", PickerView.class);
        target.mPvMonth = Utils.findRequiredViewAsType(source, R.id.pv_month, "field 'mPvMonth'", PickerView.class);
        target.mPvDay = Utils.findRequiredViewAsType(source, R.id.pv_day, "field 'mPvDay'", PickerView.class);
        target.mLlDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'mLlDate'", LinearLayout.class);
        target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
        // tv_date is both a field and a click target, so one lookup feeds both, and the view is
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'date'");
        target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
        dateView = view;
        // The debouncing listener suppresses rapid repeat clicks before calling the dialog's
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.date();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'time'");
        target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.time();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'out'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.out();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
        confirmView = view;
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
        TimeDialog target = this.target;
        // Clearing target before anything else makes a repeated unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPvHour = null;
        target.mPvMinute = null;
        target.mPvSecond = null;
        target.mPvYear = null;
        target.mPvMonth = null;
        target.mPvDay = null;
        target.mLlDate = null;
        target.mLlTime = null;
        target.mTvDate = null;
        target.mTvTime = null;

        // Each listener references the dialog, so removing the listeners stops the views from
        // holding it after unbind.
        dateView.setOnClickListener(null);
        dateView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
