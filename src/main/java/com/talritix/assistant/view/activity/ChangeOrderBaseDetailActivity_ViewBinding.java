/*
 * Looks up every view the change-order detail screen needs and stores it on the activity's fields,
 * starting from the window's root view (or a given root). It also attaches click handlers to three
 * controls: the bottom button calls confirm(), the left label calls pass() and the right label
 * calls refuse(). The binding stays live from construction until unbind(), which may run only
 * once. unbind() clears every view field on the activity, detaches the three click handlers and
 * drops its own references.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;

public class ChangeOrderBaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled in; unbind() resets it to null, and that null is how a
   * second unbind() call is detected.
   */
  private ChangeOrderBaseDetailActivity target;

  /**
   * The three clickable views are kept here so unbind() can remove their listeners without
   * searching the layout again.
   */
  private View viewBtnBottom;

  private View viewTvLeft;

  private View viewTvRight;

  @UiThread
  public ChangeOrderBaseDetailActivity_ViewBinding(ChangeOrderBaseDetailActivity target) {
    // Uses the window's decor view as the search root, so any ID in the activity's content layout
    // can be found; the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeOrderBaseDetailActivity_ViewBinding(final ChangeOrderBaseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing from the layout or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.mTvNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_number_title, "field 'mTvNumberTitle'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvFirstTitle = Utils.findRequiredViewAsType(source, R.id.tv_first_title, "field 'mTvFirstTitle'", TextView.class);
    target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'mTvFirst'", TextView.class);
    target.mTvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'mTvSecondTitle'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
    target.mLlSecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'mLlSecond'", LinearLayout.class);
    target.mTvThirdTitle = Utils.findRequiredViewAsType(source, R.id.tv_third_title, "field 'mTvThirdTitle'", TextView.class);
    target.mTvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'mTvThird'", TextView.class);
    target.mLlThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'mLlThird'", LinearLayout.class);
    target.mTvFourthTitle = Utils.findRequiredViewAsType(source, R.id.tv_fourth_title, "field 'mTvFourthTitle'", TextView.class);
    target.mTvFourth = Utils.findRequiredViewAsType(source, R.id.tv_fourth, "field 'mTvFourth'", TextView.class);
    target.mLlFourth = Utils.findRequiredViewAsType(source, R.id.ll_fourth, "field 'mLlFourth'", LinearLayout.class);
    // The divider is bound as a plain View, so no type cast or type check is applied.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mTvFifthTitle = Utils.findRequiredViewAsType(source, R.id.tv_fifth_title, "field 'mTvFifthTitle'", TextView.class);
    target.mTvFifth = Utils.findRequiredViewAsType(source, R.id.tv_fifth, "field 'mTvFifth'", TextView.class);
    target.mLlFifth = Utils.findRequiredViewAsType(source, R.id.ll_fifth, "field 'mLlFifth'", LinearLayout.class);
    target.mTvSixthTitle = Utils.findRequiredViewAsType(source, R.id.tv_sixth_title, "field 'mTvSixthTitle'", TextView.class);
    target.mTvSixth = Utils.findRequiredViewAsType(source, R.id.tv_sixth, "field 'mTvSixth'", TextView.class);
    target.mLlSixth = Utils.findRequiredViewAsType(source, R.id.ll_sixth, "field 'mLlSixth'", LinearLayout.class);
    target.mTvSeventhTitle = Utils.findRequiredViewAsType(source, R.id.tv_seventh_title, "field 'mTvSeventhTitle'", TextView.class);
    target.mTvSeventh = Utils.findRequiredViewAsType(source, R.id.tv_seventh, "field 'mTvSeventh'", TextView.class);
    target.mLlSeventh = Utils.findRequiredViewAsType(source, R.id.ll_seventh, "field 'mLlSeventh'", LinearLayout.class);
    target.mTvEighthTitle = Utils.findRequiredViewAsType(source, R.id.tv_eighth_title, "field 'mTvEighthTitle'", TextView.class);
    target.mTvEighth = Utils.findRequiredViewAsType(source, R.id.tv_eighth, "field 'mTvEighth'", TextView.class);
    target.mLlEighth = Utils.findRequiredViewAsType(source, R.id.ll_eighth, "field 'mLlEighth'", LinearLayout.class);
    target.mLlFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'mLlFirst'", LinearLayout.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mLlrvList = Utils.findRequiredViewAsType(source, R.id.llrv_list, "field 'mLlrvList'", LinearLayoutRecyclerView.class);
    // The bottom button is both a field and a click target, so it is looked up once as a View and
    // then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'mBtnBottom' and method 'confirm'");
    target.mBtnBottom = Utils.castView(view, R.id.btn_bottom, "field 'mBtnBottom'", TextView.class);
    viewBtnBottom = view;
    // A debouncing listener drops further clicks that arrive before it resets, so a fast double
    // tap calls confirm() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    // The left label calls pass() and the right label calls refuse(), each through the same find,
    // cast and debounce steps as the bottom button.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'pass'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pass();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'refuse'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refuse();
      }
    });
    // These remaining lookups do not depend on the click wiring above, so their position in the
    // sequence does not matter.
    target.mFlOne = Utils.findRequiredViewAsType(source, R.id.fl_one, "field 'mFlOne'", FrameLayout.class);
    target.mFlTwo = Utils.findRequiredViewAsType(source, R.id.fl_two, "field 'mFlTwo'", FrameLayout.class);
    target.mLlReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'mLlReason'", LinearLayout.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeOrderBaseDetailActivity target = this.target;
    // A second unbind() finds the target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so even a partly finished unbind counts as
    // done.
    this.target = null;

    // Nulling every view field stops the activity from holding on to views after the layout is
    // gone.
    target.mTvNumberTitle = null;
    target.mTvNumber = null;
    target.mTvStatus = null;
    target.mTvFirstTitle = null;
    target.mTvFirst = null;
    target.mTvSecondTitle = null;
    target.mTvSecond = null;
    target.mLlSecond = null;
    target.mTvThirdTitle = null;
    target.mTvThird = null;
    target.mLlThird = null;
    target.mTvFourthTitle = null;
    target.mTvFourth = null;
    target.mLlFourth = null;
    target.mVLine = null;
    target.mTvFifthTitle = null;
    target.mTvFifth = null;
    target.mLlFifth = null;
    target.mTvSixthTitle = null;
    target.mTvSixth = null;
    target.mLlSixth = null;
    target.mTvSeventhTitle = null;
    target.mTvSeventh = null;
    target.mLlSeventh = null;
    target.mTvEighthTitle = null;
    target.mTvEighth = null;
    target.mLlEighth = null;
    target.mLlFirst = null;
    target.mEtReason = null;
    target.mLlContainer = null;
    target.mLlrvList = null;
    target.mBtnBottom = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mFlOne = null;
    target.mFlTwo = null;
    target.mLlReason = null;
    target.mIvStatus = null;

    // The listeners are removed as well, because each one still refers to the target and would
    // call into it on a later click.
    viewBtnBottom.setOnClickListener(null);
    viewBtnBottom = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
