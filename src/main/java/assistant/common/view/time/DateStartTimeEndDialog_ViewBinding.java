/*
 * Connects a DateStartTimeEndDialog to its layout with ButterKnife. The constructor assigns six
 * PickerViews, six TextViews and two LinearLayouts to the dialog's fields, and sends clicks on six
 * views to the dialog's date, time, out, confirm, start and end methods. unbind reverses this: it
 * nulls the same fields and detaches every listener. The dialog's content must already be in place
 * before construction, because every lookup is required and fails otherwise.
 */
package assistant.common.view.time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DateStartTimeEndDialog_ViewBinding implements Unbinder {
    /**
     * The bound dialog. It becomes null after unbind, which is how a second unbind is detected.
     */
    private DateStartTimeEndDialog target;

    /**
     * Each clickable view is kept so that unbind can clear its listener without another lookup.
     */
    private View dateView;
    private View timeView;
    private View cancelView;
    private View confirmView;
    private View startView;
    private View endView;

    @UiThread
    public DateStartTimeEndDialog_ViewBinding(DateStartTimeEndDialog target) {
        // Uses the dialog window's decor view as the search root, so the dialog's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DateStartTimeEndDialog_ViewBinding(final DateStartTimeEndDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is not of the given class;
        // the quoted string only names the field in that error.
        target.mPvSecond = Utils.findRequiredViewAsType(source, assistant.common.R.id.pv_second, "field 'mPvSecond'", PickerView.class);
        target.mPvHour = Utils.findRequiredViewAsType(source, assistant.common.R.id.pv_hour, "field 'mPvHour'", PickerView.class);
        target.mPvMinute = Utils.findRequiredViewAsType(source, assistant.common.R.id.pv_minute, "field 'mPvMinute'", PickerView.class);
        target.mPvYear = Utils.findRequiredViewAsType(source, assistant.common.R.id.pv_year, "field 'mPvYear'", PickerView.class);
        target.mPvMonth = Utils.findRequiredViewAsType(source, assistant.common.R.id.pv_month, "field 'mPvMonth'", PickerView.class);
        target.mPvDay = Utils.findRequiredViewAsType(source, assistant.common.R.id.pv_day, "field 'mPvDay'", PickerView.class);
        target.mTvStartTitle = Utils.findRequiredViewAsType(source, assistant.common.R.id.tv_start_title, "field 'mTvStartTitle'", TextView.class);
        target.mTvStart = Utils.findRequiredViewAsType(source, assistant.common.R.id.tv_start, "field 'mTvStart'", TextView.class);
        target.mTvEndTitle = Utils.findRequiredViewAsType(source, assistant.common.R.id.tv_end_title, "field 'mTvEndTitle'", TextView.class);
        target.mTvEnd = Utils.findRequiredViewAsType(source, assistant.common.R.id.tv_end, "field 'mTvEnd'", TextView.class);
        target.mLlDate = Utils.findRequiredViewAsType(source, assistant.common.R.id.ll_date, "field 'mLlDate'", LinearLayout.class);
        target.mLlTime = Utils.findRequiredViewAsType(source, assistant.common.R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
        // tv_date is both a field and a click target, so it is found once, cast for the field, and
        // kept in dateView for the listener.
        view = Utils.findRequiredView(source, assistant.common.R.id.tv_date, "field 'mTvDate' and method 'date'");
        target.mTvDate = Utils.castView(view, assistant.common.R.id.tv_date, "field 'mTvDate'", TextView.class);
        dateView = view;
        // The library's debouncing listener suppresses rapid repeat clicks before forwarding to
        // the dialog method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.date();
            }
        });
        view = Utils.findRequiredView(source, assistant.common.R.id.tv_time, "field 'mTvTime' and method 'time'");
        target.mTvTime = Utils.castView(view, assistant.common.R.id.tv_time, "field 'mTvTime'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.time();
            }
        });
        // Cancel, confirm, start and end are click-only: no dialog field is set, and only the view
        // is kept for unbind.
        view = Utils.findRequiredView(source, assistant.common.R.id.tv_cancel, "method 'out'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.out();
            }
        });
        view = Utils.findRequiredView(source, assistant.common.R.id.tv_confirm, "method 'confirm'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
        view = Utils.findRequiredView(source, assistant.common.R.id.rl_start, "method 'start'");
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.start();
            }
        });
        view = Utils.findRequiredView(source, assistant.common.R.id.rl_end, "method 'end'");
        endView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.end();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of touching the views again.
        DateStartTimeEndDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's fields releases its view references; the dialog must not use them
        // after this.
        target.mPvSecond = null;
        target.mPvHour = null;
        target.mPvMinute = null;
        target.mPvYear = null;
        target.mPvMonth = null;
        target.mPvDay = null;
        target.mTvStartTitle = null;
        target.mTvStart = null;
        target.mTvEndTitle = null;
        target.mTvEnd = null;
        target.mLlDate = null;
        target.mLlTime = null;
        target.mTvDate = null;
        target.mTvTime = null;

        // Listeners are removed before the views are dropped, because each listener holds the
        // dialog and would keep it reachable from the view tree.
        dateView.setOnClickListener(null);
        dateView = null;
        timeView.setOnClickListener(null);
        timeView = null;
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
