/*
 * Connects TrackPlayActivity's view fields to the views of its layout, and routes clicks on eleven
 * of those views to the activity's handler methods; unbind() undoes all of it. The constructor
 * looks up each view by resource id and stores it in the activity's field. For each clickable view
 * it also keeps its own reference and installs a debouncing listener that calls back into the
 * activity. unbind() may run only once after construction: it clears the activity's fields and the
 * listeners, and a second call throws.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.talritix.assistant.R;
import com.talritix.assistant.view.view.NoSlideSeekBar;

public class TrackPlayActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind() sets it to null, which is how a repeated
     * unbind is detected.
     */
    private TrackPlayActivity target;

    /**
     * The clickable views are kept here only so unbind() can detach the listeners it set. The
     * activity's own fields are nulled separately.
     */
    private View closeHintView;
    private View playView;
    private View customTimeView;
    private View oneDayBeforeView;
    private View threeDayBeforeView;
    private View sevenDayBeforeView;
    private View halfOneMultipleView;
    private View oneMultipleView;
    private View pasteView;
    private View twoMultipleView;
    private View fourMultipleView;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole window
     * content.
     */
    @UiThread
    public TrackPlayActivity_ViewBinding(TrackPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * ButterKnife throws if an id is absent under source, or if a cast view has another type, so
     * the layout must hold every view listed here. A failure partway leaves the fields bound
     * before it already set.
     */
    @UiThread
    public TrackPlayActivity_ViewBinding(final TrackPlayActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found once, cast into the typed field, kept
        // in the matching View field, and given its listener.
        View view;
        target.mTvReplayTime = Utils.findRequiredViewAsType(source, R.id.tv_replay_time, "field 'mTvReplayTime'", TextView.class);
        target.mBaiduMapView = Utils.findRequiredViewAsType(source, R.id.baidu_map, "field 'mBaiduMapView'", MapView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        // The description string only feeds the error message ButterKnife builds when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.iv_close_hint, "field 'mIvCloseHint' and method 'clickCloseHint'");
        target.mIvCloseHint = Utils.castView(view, R.id.iv_close_hint, "field 'mIvCloseHint'", ImageView.class);
        closeHintView = view;
        // The debouncing listener ignores further clicks until a reset posted to the main thread
        // runs, so a quick double tap calls clickCloseHint once. The anonymous class captures
        // target, which is why unbind() removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCloseHint();
            }
        });
        target.mLlHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'mLlHint'", LinearLayout.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", NoSlideSeekBar.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        // One lookup serves both mIvPlay and the listener for clickPlay, so both refer to the same
        // view.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'clickPlay'");
        target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
        playView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPlay();
            }
        });
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_custom_time, "field 'mTvCustomTime' and method 'clickCustomTime'");
        target.mTvCustomTime = Utils.castView(view, R.id.tv_custom_time, "field 'mTvCustomTime'", TextView.class);
        customTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCustomTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_one_day_before, "field 'mTvOneDayBefore' and method 'clickOneDayBefore'");
        target.mTvOneDayBefore = Utils.castView(view, R.id.tv_one_day_before, "field 'mTvOneDayBefore'", TextView.class);
        oneDayBeforeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOneDayBefore();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_three_day_before, "field 'mTvThreeDayBefore' and method 'clickThreeDayBefore'");
        target.mTvThreeDayBefore = Utils.castView(view, R.id.tv_three_day_before, "field 'mTvThreeDayBefore'", TextView.class);
        threeDayBeforeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickThreeDayBefore();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_seven_day_before, "field 'mTvSevenDayBefore' and method 'clickSevenDayBefore'");
        target.mTvSevenDayBefore = Utils.castView(view, R.id.tv_seven_day_before, "field 'mTvSevenDayBefore'", TextView.class);
        sevenDayBeforeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSevenDayBefore();
            }
        });
        target.mLlPaste = Utils.findRequiredViewAsType(source, R.id.ll_paste, "field 'mLlPaste'", LinearLayout.class);
        // The four multiple views (half, one, two, four) all call onClickMultiple and pass the
        // clicked view. That single method must therefore tell them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.tv_half_one_multiple, "field 'mTvHalfOneMultiple' and method 'onClickMultiple'");
        target.mTvHalfOneMultiple = Utils.castView(view, R.id.tv_half_one_multiple, "field 'mTvHalfOneMultiple'", TextView.class);
        halfOneMultipleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMultiple(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_one_multiple, "field 'mTvOneMultiple' and method 'onClickMultiple'");
        target.mTvOneMultiple = Utils.castView(view, R.id.tv_one_multiple, "field 'mTvOneMultiple'", TextView.class);
        oneMultipleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMultiple(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_paste, "field 'mIvPaste' and method 'clickPaste'");
        target.mIvPaste = Utils.castView(view, R.id.iv_paste, "field 'mIvPaste'", ImageView.class);
        pasteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPaste();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_two_multiple, "field 'mTvTwoMultiple' and method 'onClickMultiple'");
        target.mTvTwoMultiple = Utils.castView(view, R.id.tv_two_multiple, "field 'mTvTwoMultiple'", TextView.class);
        twoMultipleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMultiple(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_four_multiple, "field 'mTvFourMultiple' and method 'onClickMultiple'");
        target.mTvFourMultiple = Utils.castView(view, R.id.tv_four_multiple, "field 'mTvFourMultiple'", TextView.class);
        fourMultipleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMultiple(v);
            }
        });
        // These last three containers get no click handler, so they need only a field and no entry
        // in unbind's listener cleanup.
        target.mLlPaying = Utils.findRequiredViewAsType(source, R.id.ll_paying, "field 'mLlPaying'", LinearLayout.class);
        target.mLlPayCons = Utils.findRequiredViewAsType(source, R.id.ll_pay_cons, "field 'mLlPayCons'", LinearLayout.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    }

    /**
     * Clears state in a fixed order. The target reference goes first, so any second call hits the
     * exception. Then come the activity's view fields, and then each listener, which releases the
     * reference to the activity held by the anonymous class.
     */
    @Override
    @CallSuper
    public void unbind() {
        TrackPlayActivity target = this.target;
        // Guards against a second unbind. This object offers no way to bind again, so a new
        // binding instance is needed instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected even if the activity instance outlives
        // them.
        target.mTvReplayTime = null;
        target.mBaiduMapView = null;
        target.mTvHint = null;
        target.mIvCloseHint = null;
        target.mLlHint = null;
        target.mSeekBar = null;
        target.mTvStartTime = null;
        target.mIvPlay = null;
        target.mTvEndTime = null;
        target.mTvCustomTime = null;
        target.mTvOneDayBefore = null;
        target.mTvThreeDayBefore = null;
        target.mTvSevenDayBefore = null;
        target.mLlPaste = null;
        target.mTvHalfOneMultiple = null;
        target.mTvOneMultiple = null;
        target.mIvPaste = null;
        target.mTvTwoMultiple = null;
        target.mTvFourMultiple = null;
        target.mLlPaying = null;
        target.mLlPayCons = null;
        target.mLlContent = null;

        // The views may outlive this binding, and each listener would otherwise still point at the
        // activity.
        closeHintView.setOnClickListener(null);
        closeHintView = null;
        playView.setOnClickListener(null);
        playView = null;
        customTimeView.setOnClickListener(null);
        customTimeView = null;
        oneDayBeforeView.setOnClickListener(null);
        oneDayBeforeView = null;
        threeDayBeforeView.setOnClickListener(null);
        threeDayBeforeView = null;
        sevenDayBeforeView.setOnClickListener(null);
        sevenDayBeforeView = null;
        halfOneMultipleView.setOnClickListener(null);
        halfOneMultipleView = null;
        oneMultipleView.setOnClickListener(null);
        oneMultipleView = null;
        pasteView.setOnClickListener(null);
        pasteView = null;
        twoMultipleView.setOnClickListener(null);
        twoMultipleView = null;
        fourMultipleView.setOnClickListener(null);
        fourMultipleView = null;
    }
}
