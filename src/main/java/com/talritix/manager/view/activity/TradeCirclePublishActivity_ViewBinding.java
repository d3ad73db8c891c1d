/*
 * Wires TradeCirclePublishActivity to its layout. The constructor looks up each required view by
 * resource ID, casts it to the field's declared type and stores it on the activity. It also
 * attaches debounced click listeners that forward to the activity's click methods. unbind reverses
 * this by nulling every bound field and detaching the six listeners. Every lookup is required, so
 * the content view must already hold all these IDs, or binding stops with an exception. Only one
 * unbind call succeeds per binding; a second one throws.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.view.CreateWaybillItemView;
import com.talritix.manager.view.view.TradeCircleScopeMatchCountView;
import com.talritix.manager.view.widget.CreateShuntingItemView;

public class TradeCirclePublishActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null and treats an already-null
   * value as a repeated unbind.
   */
  private TradeCirclePublishActivity target;

  /**
   * Each view that gets a click listener is kept in a field like this one so unbind can remove the
   * listener again; the listeners capture target, so left attached they would keep the activity
   * reachable from the views.
   */
  private View viewConfirmCarInfo;

  private View viewScopeAll;

  private View viewScopeSameCity;

  private View viewScopeFriend;

  private View viewScopeRoute;

  /**
   * The publish button has no field on the activity, so this reference is the only handle unbind
   * has to detach its listener.
   */
  private View viewPublish;

  @UiThread
  public TradeCirclePublishActivity_ViewBinding(TradeCirclePublishActivity target) {
    // Binds against the window's decor view, so IDs are resolved across the whole activity
    // hierarchy; the content view must already be set for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeCirclePublishActivity_ViewBinding(final TradeCirclePublishActivity target,
      View source) {
    // Kept for unbind, which uses it to null the fields and as the marker that binding is still
    // active.
    this.target = target;

    // Reused for every view that also gets a click listener, because those need the found View
    // before it is cast.
    View view;
    // Each required lookup throws IllegalStateException naming the field from the description
    // string if the ID is absent under source; the AsType form also throws when the view is not an
    // instance of the given class.
    target.mCsivLoadAddress = Utils.findRequiredViewAsType(source, R.id.csiv_load_address, "field 'mCsivLoadAddress'", CreateShuntingItemView.class);
    target.mCsivReceiveAddress = Utils.findRequiredViewAsType(source, R.id.csiv_receive_address, "field 'mCsivReceiveAddress'", CreateShuntingItemView.class);
    target.mCsivGoodsType = Utils.findRequiredViewAsType(source, R.id.csiv_goods_type, "field 'mCsivGoodsType'", CreateShuntingItemView.class);
    target.mCsivCarInfo = Utils.findRequiredViewAsType(source, R.id.csiv_car_info, "field 'mCsivCarInfo'", CreateShuntingItemView.class);
    // Kept as a plain View, so no cast is done and any view type with this ID is accepted.
    target.mSplitLine = Utils.findRequiredView(source, R.id.id_line, "field 'mSplitLine'");
    target.mCsivGoodsInfo = Utils.findRequiredViewAsType(source, R.id.csiv_goods_info, "field 'mCsivGoodsInfo'", CreateShuntingItemView.class);
    target.mGvCarType = Utils.findRequiredViewAsType(source, R.id.gv_car_type, "field 'mGvCarType'", GridView.class);
    target.mGvCarLength = Utils.findRequiredViewAsType(source, R.id.gv_car_length, "field 'mGvCarLength'", GridView.class);
    // The description names both the field and the click method, so a missing view reports both in
    // its error message.
    view = Utils.findRequiredView(source, R.id.btn_confirm_car_info, "field 'mBtnConfirmCarInfo' and method 'clickConfirmCarInfo'");
    // castView checks the already-found view against TextView; the same instance then receives the
    // listener.
    target.mBtnConfirmCarInfo = Utils.castView(view, R.id.btn_confirm_car_info, "field 'mBtnConfirmCarInfo'", TextView.class);
    viewConfirmCarInfo = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been re-enabled on the main thread, so a fast double tap reaches clickConfirmCarInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirmCarInfo();
      }
    });
    target.publishContent = Utils.findRequiredViewAsType(source, R.id.et_publish_content, "field 'publishContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvMyLocation = Utils.findRequiredViewAsType(source, R.id.tv_my_location, "field 'tvMyLocation'", TextView.class);
    target.cbSwitchLocation = Utils.findRequiredViewAsType(source, R.id.cb_switch_location, "field 'cbSwitchLocation'", CheckBox.class);
    target.llCarload = Utils.findRequiredViewAsType(source, R.id.ll_carload, "field 'llCarload'", LinearLayout.class);
    target.llAdvertise = Utils.findRequiredViewAsType(source, R.id.ll_advertise, "field 'llAdvertise'", LinearLayout.class);
    target.csivPosition = Utils.findRequiredViewAsType(source, R.id.csiv_position, "field 'csivPosition'", CreateWaybillItemView.class);
    target.csivCity = Utils.findRequiredViewAsType(source, R.id.csiv_city, "field 'csivCity'", CreateWaybillItemView.class);
    target.csivWorkYears = Utils.findRequiredViewAsType(source, R.id.csiv_work_years, "field 'csivWorkYears'", CreateWaybillItemView.class);
    target.csivWorkSalary = Utils.findRequiredViewAsType(source, R.id.csiv_work_salary, "field 'csivWorkSalary'", CreateWaybillItemView.class);
    target.mTvScopeFriend = Utils.findRequiredViewAsType(source, R.id.tv_scope_friend, "field 'mTvScopeFriend'", TextView.class);
    target.mIvScopeFriend = Utils.findRequiredViewAsType(source, R.id.iv_scope_friend, "field 'mIvScopeFriend'", ImageView.class);
    // The whole RelativeLayout row is the click target for the friend scope, not only its text or
    // icon; the route, same-city and all rows below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.rl_scope_friend, "field 'mRlScopeFriend' and method 'clickScopeFriend'");
    target.mRlScopeFriend = Utils.castView(view, R.id.rl_scope_friend, "field 'mRlScopeFriend'", RelativeLayout.class);
    viewScopeFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickScopeFriend();
      }
    });
    target.mTvScopeRoute = Utils.findRequiredViewAsType(source, R.id.tv_scope_route, "field 'mTvScopeRoute'", TextView.class);
    target.mIvScopeRoute = Utils.findRequiredViewAsType(source, R.id.iv_scope_route, "field 'mIvScopeRoute'", ImageView.class);
    target.mTvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'mTvRoute'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_scope_route, "field 'mRlScopeRoute' and method 'clickScopeRoute'");
    target.mRlScopeRoute = Utils.castView(view, R.id.rl_scope_route, "field 'mRlScopeRoute'", RelativeLayout.class);
    viewScopeRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickScopeRoute();
      }
    });
    target.mTvScopeSameCity = Utils.findRequiredViewAsType(source, R.id.tv_scope_same_city, "field 'mTvScopeSameCity'", TextView.class);
    target.mIvScopeSameCity = Utils.findRequiredViewAsType(source, R.id.iv_scope_same_city, "field 'mIvScopeSameCity'", ImageView.class);
    target.mTvCityHint = Utils.findRequiredViewAsType(source, R.id.tv_same_city_hint, "field 'mTvCityHint'", TextView.class);
    target.mTvScopeAllHint = Utils.findRequiredViewAsType(source, R.id.tv_scope_all_hint, "field 'mTvScopeAllHint'", TextView.class);
    target.mTvRouteHint = Utils.findRequiredViewAsType(source, R.id.tv_route_hint, "field 'mTvRouteHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_scope_same_city, "field 'mRlScopeSameCity' and method 'clickScopeSameCity'");
    target.mRlScopeSameCity = Utils.castView(view, R.id.rl_scope_same_city, "field 'mRlScopeSameCity'", RelativeLayout.class);
    viewScopeSameCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickScopeSameCity();
      }
    });
    target.mTvScopeAll = Utils.findRequiredViewAsType(source, R.id.tv_scope_all, "field 'mTvScopeAll'", TextView.class);
    target.mIvScopeAll = Utils.findRequiredViewAsType(source, R.id.iv_scope_all, "field 'mIvScopeAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_scope_all, "field 'mRlScopeAll' and method 'clickScopeAll'");
    target.mRlScopeAll = Utils.castView(view, R.id.rl_scope_all, "field 'mRlScopeAll'", RelativeLayout.class);
    viewScopeAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickScopeAll();
      }
    });
    // Match-count views exist for the friend, route and same-city scopes; the all scope has a hint
    // text but no count view.
    target.mSmcvFriend = Utils.findRequiredViewAsType(source, R.id.smcv_friend, "field 'mSmcvFriend'", TradeCircleScopeMatchCountView.class);
    target.mSmcvRoute = Utils.findRequiredViewAsType(source, R.id.smcv_route, "field 'mSmcvRoute'", TradeCircleScopeMatchCountView.class);
    target.mSmcvSameCity = Utils.findRequiredViewAsType(source, R.id.smcv_same_city, "field 'mSmcvSameCity'", TradeCircleScopeMatchCountView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mLlPageContent = Utils.findRequiredViewAsType(source, R.id.ll_page_content, "field 'mLlPageContent'", LinearLayout.class);
    target.mIvPageImage = Utils.findRequiredViewAsType(source, R.id.iv_page_image, "field 'mIvPageImage'", ImageView.class);
    target.mTvPageImage = Utils.findRequiredViewAsType(source, R.id.tv_page_image, "field 'mTvPageImage'", TextView.class);
    target.mEtPageTitle = Utils.findRequiredViewAsType(source, R.id.et_page_title, "field 'mEtPageTitle'", EditText.class);
    target.mEtPageAddress = Utils.findRequiredViewAsType(source, R.id.et_page_address, "field 'mEtPageAddress'", EditText.class);
    // Found only to attach clickPublish; the activity has no field for this button, so nothing is
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_publish_btn, "method 'clickPublish'");
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPublish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeCirclePublishActivity target = this.target;
    // A second unbind finds target already null and throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding has dropped its activity reference before
    // any of the steps below run.
    this.target = null;

    // Every field the constructor set is nulled, including the cast button and row fields, so the
    // activity holds no view references afterwards.
    target.mCsivLoadAddress = null;
    target.mCsivReceiveAddress = null;
    target.mCsivGoodsType = null;
    target.mCsivCarInfo = null;
    target.mSplitLine = null;
    target.mCsivGoodsInfo = null;
    target.mGvCarType = null;
    target.mGvCarLength = null;
    target.mBtnConfirmCarInfo = null;
    target.publishContent = null;
    target.mRecyclerView = null;
    target.tvMyLocation = null;
    target.cbSwitchLocation = null;
    target.llCarload = null;
    target.llAdvertise = null;
    target.csivPosition = null;
    target.csivCity = null;
    target.csivWorkYears = null;
    target.csivWorkSalary = null;
    target.mTvScopeFriend = null;
    target.mIvScopeFriend = null;
    target.mRlScopeFriend = null;
    target.mTvScopeRoute = null;
    target.mIvScopeRoute = null;
    target.mTvRoute = null;
    target.mRlScopeRoute = null;
    target.mTvScopeSameCity = null;
    target.mIvScopeSameCity = null;
    target.mTvCityHint = null;
    target.mTvScopeAllHint = null;
    target.mTvRouteHint = null;
    target.mRlScopeSameCity = null;
    target.mTvScopeAll = null;
    target.mIvScopeAll = null;
    target.mRlScopeAll = null;
    target.mSmcvFriend = null;
    target.mSmcvRoute = null;
    target.mSmcvSameCity = null;
    target.mLlContent = null;
    target.mLlPageContent = null;
    target.mIvPageImage = null;
    target.mTvPageImage = null;
    target.mEtPageTitle = null;
    target.mEtPageAddress = null;

    // These references are all non-null after a completed constructor; each listener is removed
    // before its reference is dropped, so the views no longer point back to the activity.
    viewConfirmCarInfo.setOnClickListener(null);
    viewConfirmCarInfo = null;
    viewScopeFriend.setOnClickListener(null);
    viewScopeFriend = null;
    viewScopeRoute.setOnClickListener(null);
    viewScopeRoute = null;
    viewScopeSameCity.setOnClickListener(null);
    viewScopeSameCity = null;
    viewScopeAll.setOnClickListener(null);
    viewScopeAll = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
  }
}
