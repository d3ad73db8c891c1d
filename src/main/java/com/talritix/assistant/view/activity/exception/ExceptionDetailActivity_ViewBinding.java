/*
 * Connects ExceptionDetailActivity to its layout through ButterKnife. The constructor looks up
 * each required view by id and stores it in the activity's fields. It attaches debounced click
 * listeners on the four bottom buttons that call modify, audit, cancelApply and cancel. unbind
 * reverses all of this once, clearing the activity's view fields and removing the four listeners
 * so the views no longer point back to the activity.
 */
package com.talritix.assistant.view.activity.exception;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import assistant.common.internet.MMResponse;
import assistant.common.internet.ImageLoader2;
import assistant.common.util.Analytics;
import butterknife.ButterKnife;
import com.talritix.assistant.R;
import com.talritix.assistant.api2.AbnormalCheckApi;
import com.talritix.assistant.api2.AbnormalDetailApi;
import com.talritix.assistant.api2.AbnormalOpApi;
import com.talritix.assistant.api2.AuditLogApi;
import com.talritix.assistant.api2.AuditTypeApi;
import com.talritix.assistant.api2.CancelApplyApi;
import com.talritix.assistant.reimburse.ApprovalCancelApi;
import com.talritix.assistant.model.entity.abnormal.AbnormalAuditConfirmEvent;
import com.talritix.assistant.model.entity.abnormal.AbnormalBusEvent;
import com.talritix.assistant.model.entity.abnormal.AbnormalButton;
import com.talritix.assistant.model.entity.abnormal.AbnormalDetailInfo;
import com.talritix.assistant.model.entity.abnormal.AbnormalModifyBusEvent;
import com.talritix.assistant.model.entity.abnormal.HandleEvent;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.model.entity.common.KeyValue;
import com.talritix.assistant.model.entity.reimburse.ApprovalInfoBean;
import com.talritix.assistant.presenter.AbnormalDetailPresenter;
import com.talritix.assistant.presenter.CountPresenter;
import com.talritix.assistant.presenter.FetchPresenter;
import com.talritix.assistant.presenter.FilePresenter;
import com.talritix.assistant.presenter.SubHandlePresenter;
import com.talritix.assistant.presenter.TypePresenter;
import com.talritix.assistant.reimburse2.ReimburseOperatePresenter;
import com.talritix.assistant.view.activity.ImagePreviewDelActivity;
import com.talritix.assistant.view.view.ReimburseDetailApprovalView;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.widget.common.AutoHeightGridView;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.rxbus.RxBus;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Unbinder, so the activity can release every binding made here with one unbind call,
 * usually when it is destroyed.
 */
public class ExceptionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. It is set to null there so that a second unbind can
   * be detected.
   */
  private ExceptionDetailActivity target;

  /**
   * The four click-bound views are kept in their own fields so unbind can remove their listeners
   * after the activity's fields are cleared.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  /**
   * This constructor uses the window's decor view as the root, so every id below must exist in the
   * layout set on the activity before binding runs.
   */
  @UiThread
  public ExceptionDetailActivity_ViewBinding(ExceptionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form lets a caller bind against any view tree. The lookups below search only
   * inside source.
   */
  @UiThread
  public ExceptionDetailActivity_ViewBinding(final ExceptionDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time, with the quoted field name in its message, if the
    // id is missing or the view is not of the given class. A layout change therefore shows up as
    // soon as the screen opens.
    target.llAssignCompany = Utils.findRequiredViewAsType(source, R.id.ll_assign_company, "field 'llAssignCompany'", LinearLayout.class);
    target.llAssignPermission = Utils.findRequiredViewAsType(source, R.id.ll_assign_permission, "field 'llAssignPermission'", LinearLayout.class);
    target.tvAbnExpense = Utils.findRequiredViewAsType(source, R.id.tv_abn_expense, "field 'tvAbnExpense'", TextView.class);
    target.mTvRegistPoint = Utils.findRequiredViewAsType(source, R.id.tv_regist_point, "field 'mTvRegistPoint'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvRegistUser = Utils.findRequiredViewAsType(source, R.id.tv_regist_user, "field 'tvRegistUser'", TextView.class);
    target.tvResponsibilityLine = Utils.findRequiredViewAsType(source, R.id.tv_responsibility_line, "field 'tvResponsibilityLine'", TextView.class);
    target.mTvResponsibilityPoint = Utils.findRequiredViewAsType(source, R.id.tv_responsibility_point, "field 'mTvResponsibilityPoint'", TextView.class);
    target.tvResponsibilityUser = Utils.findRequiredViewAsType(source, R.id.tv_responsibility_user, "field 'tvResponsibilityUser'", TextView.class);
    target.tvReceivesLine = Utils.findRequiredViewAsType(source, R.id.tv_receives_line, "field 'tvReceivesLine'", TextView.class);
    target.mTvReceivesPoint = Utils.findRequiredViewAsType(source, R.id.tv_receives_point, "field 'mTvReceivesPoint'", TextView.class);
    target.tvReceivesUser = Utils.findRequiredViewAsType(source, R.id.tv_receives_user, "field 'tvReceivesUser'", TextView.class);
    target.tvAssignCompany = Utils.findRequiredViewAsType(source, R.id.tv_assign_company, "field 'tvAssignCompany'", TextView.class);
    target.tvAssignPermission = Utils.findRequiredViewAsType(source, R.id.tv_assign_permission, "field 'tvAssignPermission'", TextView.class);
    target.tvRmk = Utils.findRequiredViewAsType(source, R.id.tv_rmk, "field 'tvRmk'", TextView.class);
    // The ids here do not always follow the field names: mIvIcon uses img_type_state, and the
    // three point rows and mllAbnExpense use _company and ll_abn_exception ids. A layout edit must
    // keep the ids shown here, not ids guessed from the field names.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.img_type_state, "field 'mIvIcon'", ImageView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mLlType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
    target.mLlOrderNum = Utils.findRequiredViewAsType(source, R.id.ll_order_num, "field 'mLlOrderNum'", LinearLayout.class);
    target.mLlMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'mLlMoney'", LinearLayout.class);
    target.llQuantity = Utils.findRequiredViewAsType(source, R.id.ll_quantity, "field 'llQuantity'", LinearLayout.class);
    target.mLlRegistPoint = Utils.findRequiredViewAsType(source, R.id.ll_regist_company, "field 'mLlRegistPoint'", LinearLayout.class);
    target.llRegistUser = Utils.findRequiredViewAsType(source, R.id.ll_regist_user, "field 'llRegistUser'", LinearLayout.class);
    target.llResponsibilityLine = Utils.findRequiredViewAsType(source, R.id.ll_responsibility_line, "field 'llResponsibilityLine'", LinearLayout.class);
    target.mLlResponsibilityPoint = Utils.findRequiredViewAsType(source, R.id.ll_responsibility_company, "field 'mLlResponsibilityPoint'", LinearLayout.class);
    target.llResponsibilityUser = Utils.findRequiredViewAsType(source, R.id.ll_responsibility_user, "field 'llResponsibilityUser'", LinearLayout.class);
    target.llReceivesLine = Utils.findRequiredViewAsType(source, R.id.ll_receives_line, "field 'llReceivesLine'", LinearLayout.class);
    target.mLlReceivesPoint = Utils.findRequiredViewAsType(source, R.id.ll_receives_company, "field 'mLlReceivesPoint'", LinearLayout.class);
    target.llReceivesUser = Utils.findRequiredViewAsType(source, R.id.ll_receives_user, "field 'llReceivesUser'", LinearLayout.class);
    target.llRmk = Utils.findRequiredViewAsType(source, R.id.ll_rmk, "field 'llRmk'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    // tv_1 to tv_4 are bound twice, as text fields here and again below as click targets, so both
    // refer to the same four views.
    target.mTvBottom1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTvBottom1'", TextView.class);
    target.mTvBottom2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTvBottom2'", TextView.class);
    target.mTvBottom3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTvBottom3'", TextView.class);
    target.mTvBottom4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTvBottom4'", TextView.class);
    // ReimburseDetailApprovalView is a custom view, and the lookup checks its class like any
    // other.
    target.mViewApproval = Utils.findRequiredViewAsType(source, R.id.view_approval, "field 'mViewApproval'", ReimburseDetailApprovalView.class);
    target.mllAbnExpense = Utils.findRequiredViewAsType(source, R.id.ll_abn_exception, "field 'mllAbnExpense'", LinearLayout.class);
    // The image grid is bound like the other views. Its adapter is not set here.
    target.gridExceptionImgs = Utils.findRequiredViewAsType(source, R.id.grid_exception_imgs, "field 'gridExceptionImgs'", AutoHeightGridView.class);
    // This second lookup of tv_1 is for the click binding. The quoted method name appears in the
    // error if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_1, "method 'modify'");
    view1 = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so modify, and each action below, is not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modify();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'audit'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.audit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "method 'cancelApply'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "method 'cancel'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  /**
   * CallSuper means that a subclass overriding unbind must call this version, or the fields and
   * listeners would stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExceptionDetailActivity target = this.target;
    // A second call fails fast instead of silently clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the object is marked unbound even if clearing a
    // later field fails.
    this.target = null;

    // Each view field on the activity is set back to null, so its views can be released while the
    // activity object is still referenced.
    target.llAssignCompany = null;
    target.llAssignPermission = null;
    target.tvAbnExpense = null;
    target.mTvRegistPoint = null;
    target.mTvOrderNum = null;
    target.mTvMoney = null;
    target.tvQuantity = null;
    target.tvRegistUser = null;
    target.tvResponsibilityLine = null;
    target.mTvResponsibilityPoint = null;
    target.tvResponsibilityUser = null;
    target.tvReceivesLine = null;
    target.mTvReceivesPoint = null;
    target.tvReceivesUser = null;
    target.tvAssignCompany = null;
    target.tvAssignPermission = null;
    target.tvRmk = null;
    target.mIvIcon = null;
    target.mTvNumber = null;
    target.mTvType = null;
    target.mLlType = null;
    target.mLlOrderNum = null;
    target.mLlMoney = null;
    target.llQuantity = null;
    target.mLlRegistPoint = null;
    target.llRegistUser = null;
    target.llResponsibilityLine = null;
    target.mLlResponsibilityPoint = null;
    target.llResponsibilityUser = null;
    target.llReceivesLine = null;
    target.mLlReceivesPoint = null;
    target.llReceivesUser = null;
    target.llRmk = null;
    target.mLlBottom = null;
    target.mTvBottom1 = null;
    target.mTvBottom2 = null;
    target.mTvBottom3 = null;
    target.mTvBottom4 = null;
    target.mViewApproval = null;
    target.mllAbnExpense = null;
    target.gridExceptionImgs = null;
    // Removing each listener breaks the link from the view back to target. Nulling the field then
    // lets the view itself be released.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
