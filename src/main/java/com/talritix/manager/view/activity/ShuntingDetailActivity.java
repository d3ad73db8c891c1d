/*
 * Shows one shunting order: onRetry takes the order id from the launch extras and asks the detail
 * presenter for it, and showInfo receives the result, renders it and picks the options menu.
 * initViews builds three presenters, and each reports back through a view callback. Detail results
 * come to this activity directly, driver confirmation goes through an inline SaveView, and
 * cancellation goes through an inline LoadView that closes the screen on success. Two adapters
 * share the shuntingInfo field that renderInfo sets: one lists responding drivers with price and a
 * confirm action, the other lists notified drivers without them. A broadcast receiver registered
 * in onCreate and removed in onDestroy calls stopRefresh on the shunting_status action.
 */
package com.talritix.manager.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.util.Analytics;
import assistant.common.util.PhoneUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.resources.R;
import talritix.resources.R2;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.shunting.ShuntingInfoContract;
import com.talritix.manager.shunting.ShuntingLoadContract;
import com.talritix.manager.shunting.ShuntingSaveContract;
import com.talritix.manager.model.entity.shunting.MMDriverInfoForShunting;
import com.talritix.manager.model.entity.shunting.MMShuntingInfo;
import com.talritix.manager.presenter4.ApplyPresenter;
import com.talritix.manager.presenter4.SimpleDataPresenter;
import com.talritix.manager.view.activity.base.RefreshActivity;
import com.talritix.manager.view.widget.AutoHeightListView;
import com.talritix.manager.view.widget.elements.DriverInfoView;

public class ShuntingDetailActivity extends RefreshActivity implements
        ShuntingSaveContract.SaveView,
        ShuntingInfoContract.InfoView {

    /**
     * Same as the three-argument form with needDriverInfo set to true.
     */
    public static void start(Context context, String orderID) {
        start(context, orderID, true);
    }

    /**
     * Puts orderID and needDriverInfo into a nested Bundle stored under the extra key
     * "bundle_key"; only orderID is read back in this class.
     */
    public static void start(Context context, String orderID, Boolean needDriverInfo) {
        Bundle data = new Bundle();
        data.putString("orderID", orderID);
        data.putBoolean("needDriverInfo", needDriverInfo);
        context.startActivity(new Intent(context, ShuntingDetailActivity.class)
                .putExtra("bundle_key", data));
    }


    @BindView(R2.id.tv_from_a_to_z)
    TextView tvFromAToZ;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.tv_car_type)
    TextView tvCarType;
    @BindView(R2.id.tv_car_length)
    TextView tvCarLength;

    @BindView(R2.id.ll_driver_subscribed)
    LinearLayout llDriverSubscribed;
    @BindView(R2.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R2.id.iv_verify_flag)
    ImageView ivVerifyFlag;
    @BindView(R2.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R2.id.btn_call_tel)
    Button btnCallTel;

    @BindView(R2.id.ll_drivers_subscribing)
    LinearLayout llDriversSubscribing;
    @BindView(R2.id.tv_drivers_subscribing)
    TextView tvDriversSubscribing;

    @BindView(R2.id.ll_drivers_notify)
    LinearLayout llDriversNotify;
    @BindView(R2.id.tv_drivers_notify)
    TextView tvDriversNotify;

    @BindView(R2.id.ll_price_info)
    LinearLayout llPriceInfo;
    @BindView(R2.id.tv_subscribe_time)
    TextView tvSubscribeTime;
    @BindView(R2.id.tv_confirm_time)
    TextView tvConfirmTime;

    @BindView(R2.id.lv_subscribe_list)
    AutoHeightListView lvSubscribeList;
    @BindView(R2.id.lv_notify_list)
    AutoHeightListView lvNotifyList;

    @BindView(R2.id.shunting_detail)
    TextView shuntingDetail;

    @BindView(R2.id.iv_status)
    ImageView ivStatus;

    /**
     * Both adapters read rows straight from shuntingInfo, so they show nothing until renderInfo
     * stores an order and calls notifyDataSetChanged.
     */
    private SubscribeAdapter subscribeAdapter;
    private NotifyAdapter notifyAdapter;
    /**
     * Detail loader; onRetry drives it, and its results arrive in showInfo and showError because
     * the activity is passed as its InfoView.
     */
    private ShuntingInfoContract.InfoCallback detailPresenter;
    /**
     * Used by the subscribe list's confirm button with the order id and the chosen driver's id.
     */
    private ShuntingSaveContract.SaveCallback confirmPresenter;
    private ShuntingLoadContract.LoadCallback cancelPresenter;

    /**
     * Last order rendered; stays null until a successful load, and showError uses that to tell
     * showResult whether older data is still on screen.
     */
    private MMShuntingInfo shuntingInfo = null;
    private StatusReceiver statusReceiver = new StatusReceiver();

    /**
     * Filled only by onRetry, so the detail link sends an empty id if it is tapped before the
     * first load request.
     */
    private String orderId = "";


    /**
     * Reacts only to the shunting_status action; any other action is ignored.
     */
    public class StatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.talritix.manager.shunting_status")) {
                stopRefresh();
            }
        }
    }

    /**
     * Order matters: ButterKnife must bind the inflated view before the list fields are used,
     * since lvSubscribeList and lvNotifyList stay null until then.
     */
    private void initViews() {
        setupToolbar(getString(R.string.shunting_order_detail), true);
        View v = LayoutInflater.from(context).inflate(R.layout.activity_shunting_detail, null);
        ButterKnife.bind(this, v);
        addView(v);

        subscribeAdapter = new SubscribeAdapter();
        lvSubscribeList.setAdapter(subscribeAdapter);

        notifyAdapter = new NotifyAdapter();
        lvNotifyList.setAdapter(notifyAdapter);

        detailPresenter = new com.talritix.manager.presenter4.ShuntingInfoPresenter(this, this);
        // An inline SaveView is used instead of this activity. On success it toasts and calls
        // stopRefresh through the activity's showLoading. On failure it only toasts through
        // showSaveError and leaves the shown result untouched.
        confirmPresenter = new ApplyPresenter(this, new ShuntingSaveContract.SaveView() {
            public void showLoading() { ShuntingDetailActivity.this.showLoading(); }
            public void showError(String msg) { showSaveError(msg); }
        });
        // Cancellation reports through onStart, which showCancelSuccess treats as success and
        // which finishes the activity; errors only toast.
        cancelPresenter = new SimpleDataPresenter(this, new ShuntingLoadContract.LoadView() {
            public void onStart() { showCancelSuccess(); }
            public void showError(String msg) { showCancelError(msg); }
        });
    }

    private void registerStatusReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.talritix.manager.shunting_status");
        this.registerReceiver(statusReceiver, filter);
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * the catch keeps onDestroy from failing in that case.
     */
    private void unregisterStatusReceiver() {
        try {
            this.unregisterReceiver(statusReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        // Paired with unregisterStatusReceiver in onDestroy, so the receiver stays registered for
        // the activity's whole life, including while it is paused.
        registerStatusReceiver();
    }

    @Override
    protected void onDestroy() {
        unregisterStatusReceiver();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The cancel item opens a confirm dialog. Its positive button starts cancellation with the
        // order id from the launch extras and shows a progress dialog, which showCancelSuccess or
        // showCancelError later dismisses.
        if (item.getItemId() == R.id.cancel) {
            DialogHelper.createTitledConfirmDialog(this, "取消调车单", "您确定不需要用车了吗?",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface iface, int id) {
                            String orderID = getExtras().getString("orderID", "");
                            cancelPresenter.onError(orderID);
                            showProgress(getString(R.string.loading));
                        }
                    }).show();
        }
        // Every item, including cancel, still goes to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // stopRefresh runs on each resume, as well as on the status broadcast and after a
        // successful confirmation.
        stopRefresh();
    }

    public void showCancelSuccess() {
        dismissProgress();
        showToast(getString(R.string.cancel_success));
        finish();
    }

    public void showCancelError(String s) {
        dismissProgress();
        showToast(s);
    }

    /**
     * Reached through the confirm presenter's SaveView: it reports submit success and then calls
     * stopRefresh.
     */
    @Override
    public void showLoading() {
        showToast(R.string.submit_success);
        stopRefresh();
    }

    /**
     * InfoView failure path: showResult gets false for the request, and true as its second
     * argument only if an earlier load left shuntingInfo set.
     */
    @Override
    public void showError(String s) {
        showToast(s);
        showResult(false, shuntingInfo != null);
    }

    public void showSaveError(String s) {
        showToast(s);
    }

    @OnClick(R2.id.shunting_detail)
    void shuntingDetail() {
        Analytics.trackEvent(this, "sht_m_016");
        ShuntingDetailDetailActivity.launch(this, orderId);
    }

    /**
     * Renders only non-null info. It then clears the options menu when there is no info, no flag,
     * or flag "30" or "40", and otherwise sets shunting_detail_menu; for example, flag "20" gets
     * the menu but "40" does not. showResult reports data present only for non-null info.
     */
    @Override
    public void showInfo(MMShuntingInfo info) {
        if (info != null) {
            renderInfo(info);
        }
        if (info == null || info.getOrderFlag() == null || info.getOrderFlag().equals("30") || info.getOrderFlag().equals("40")) {
            setMenuResId(null);
        } else {
            setMenuResId(R.menu.shunting_detail_menu);
        }
        showResult(true, info != null);
    }

    /**
     * Reloads the order id from the launch extras on every call, keeps it for the detail link, and
     * asks detailPresenter for that order.
     */
    @Override
    public void onRetry() {
        Bundle data = getExtras();
        orderId = data.getString("orderID", "");
        detailPresenter.onError(orderId);
    }

    /**
     * Returns true only for text that parses as a float above 0.00001; empty text, unparsable text
     * and null (parseFloat throws) all give false. For example, "31.2" gives true, while "0" and
     * "abc" give false.
     */
    public boolean isPositiveNumber(String number) {
        try {
            return !"".equals(number) && Float.parseFloat(number) > 0.00001;
        } catch (Exception e) {
            return false;
        }
    }

    void renderInfo(MMShuntingInfo info) {
        shuntingInfo = info;
        // info must not be null and must have consignor and consignee; showInfo only calls this
        // with non-null info.
        tvFromAToZ.setText(info.getConsignor().getCityName() + "-" + info.getConsignee().getCityName());
        // Flag "30" shows the strike price; any other or empty flag shows the delivery price.
        tvPrice.setText(!TextUtils.isEmpty(info.getOrderFlag()) && info.getOrderFlag().equals("30") ? info.getStrikePrice() : info.getDeliveryPrice());
        tvPriceUnit.setText("元");
        // Empty parts are skipped together with their separators, and length and type join with no
        // separator; for example, weight "5", empty volume, length "L" and type "T" give "5吨, LT".
        String infoStr = (!TextUtils.isEmpty(info.getWeight()) ? info.getWeight() + "吨, " : "") +
                (!TextUtils.isEmpty(info.getVolume()) ? info.getVolume() + "方, " : "") +
                (!TextUtils.isEmpty(info.getCarLength()) ? info.getCarLength() : "") +
                (!TextUtils.isEmpty(info.getCarType()) ? info.getCarType() : "");
        tvInfo.setText(infoStr);

        // Hide every status section first so a re-render never keeps panels from a previous flag;
        // only the branch for the current flag turns its own sections back on.
        llDriverSubscribed.setVisibility(View.GONE);
        llDriversSubscribing.setVisibility(View.GONE);
        llDriversNotify.setVisibility(View.GONE);
        ivStatus.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(info.getOrderFlag())) {
            // Flags other than these four cases leave all the sections hidden.
            switch (info.getOrderFlag()) {
                case "10":
                case "20":
                    // Each panel appears only when its list is non-empty, and its text carries the
                    // list size.
                    if (shuntingInfo != null && shuntingInfo.getResponseInfo() != null && shuntingInfo.getResponseInfo().getList() != null && shuntingInfo.getResponseInfo().getList().size() > 0) {
                        llDriversSubscribing.setVisibility(View.VISIBLE);
                        tvDriversSubscribing.setText("已有" + shuntingInfo.getResponseInfo().getList().size() + "位司机应答，请确认司机");
                    }
                    if (shuntingInfo != null && shuntingInfo.getNotifyInfo() != null && shuntingInfo.getNotifyInfo().getList() != null && shuntingInfo.getNotifyInfo().getList().size() > 0) {
                        llDriversNotify.setVisibility(View.VISIBLE);
                        tvDriversNotify.setText("已通知" + shuntingInfo.getNotifyInfo().getList().size() + "位司机");
                    }
                    break;
                case "30":
                    // 已选定
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.mipmap.order_status_sure);

                    llDriverSubscribed.setVisibility(View.VISIBLE);
                    // Fills the confirmed-driver panel from getConfirmInfo; the call button dials
                    // that driver's phone through PhoneUtils.
                    final MMDriverInfoForShunting confirmInfo = info.getConfirmInfo();
                    tvDriverName.setText(confirmInfo.getDriverName());
                    tvCarNum.setText(confirmInfo.getCarNum());
                    tvCarType.setText(confirmInfo.getCarType());
                    tvCarLength.setText(confirmInfo.getCarLength());
                    tvSubscribeTime.setText("抢单时间："  + confirmInfo.getResponseTime());
                    tvConfirmTime.setText("确认时间：" + confirmInfo.getConfirmTime());
                    btnCallTel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PhoneUtils.call(ShuntingDetailActivity.this, confirmInfo.getDriverPhone());
                        }
                    });

                    break;
                case "40":
                    // 已取消
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.mipmap.order_status_cancel);
                    break;
            }
        }

        // Both lists re-query shuntingInfo when notified, so this makes them pick up the new
        // order's response and notify lists.
        subscribeAdapter.notifyDataSetChanged();
        notifyAdapter.notifyDataSetChanged();
    }

    /**
     * Lists drivers from the response info of shuntingInfo. Every accessor guards each step of the
     * chain, giving count 0 and null items when any link is missing.
     */
    private class SubscribeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return (shuntingInfo != null && shuntingInfo.getResponseInfo() != null && shuntingInfo.getResponseInfo().getList() != null) ?
                    shuntingInfo.getResponseInfo().getList().size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return (shuntingInfo != null && shuntingInfo.getResponseInfo() != null && shuntingInfo.getResponseInfo().getList() != null) ?
                    shuntingInfo.getResponseInfo().getList().get(i) : null;
        }

        @Override
        public long getItemId(int i) {
            // Uses the position as the id, or 0 when no order is loaded.
            return (shuntingInfo == null) ? 0 : i;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup viewGroup) {

            View v = convertView;

            final MMDriverInfoForShunting driver = (MMDriverInfoForShunting) getItem(pos);
            // Recycled rows are reused as DriverInfoView, the only row type these adapters create;
            // a fresh one is built when none is offered.
            if (v == null) {
                v = new DriverInfoView(context);
            }

            // Both the location icon and the map tap depend on this; a driver whose lat or lng
            // fails isPositiveNumber gets location_off and a map click that does nothing.
            final Boolean hasLocation = isPositiveNumber(driver.getLat()) && isPositiveNumber(driver.getLng());

            DriverInfoView dv = (DriverInfoView) v;
            // The driver counts as verified only when verifyStatus is exactly "1". The listeners,
            // in order, open the driver profile, confirm this driver for the order through
            // confirmPresenter, and open the map.
            dv.bind(2, driver.getDriverName(), driver.getVerifyStatus().equals("1"),
                    driver.getCarNum(), driver.getCarType(), driver.getCarLength(),
                    driver.getPrice(), "元", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Analytics.trackEvent(ShuntingDetailActivity.this, "sht_m_017");
                            String orderID = getExtras().getString("orderID", "");
                            DriverInfoActivity.start(ShuntingDetailActivity.this, driver.getDriverId(), "", orderID, 3);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Analytics.trackEvent(ShuntingDetailActivity.this, "sht_m_015");
                            String orderID = getExtras().getString("orderID", "");
                            confirmPresenter.onSuccess(orderID, driver.getDriverId());
                        }
                    }, hasLocation ? R.mipmap.location : R.mipmap.location_off,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (hasLocation) {
                                        Bundle data = new Bundle();
                                        data.putString("latitude", driver.getLat());
                                        data.putString("longitude", driver.getLng());
                                        // sinceLastUpdate comes from last_poi_time parsed as an
                                        // int, or -1 when that text is empty.
                                        data.putInt("sinceLastUpdate", (driver.getLast_poi_time().length() > 0 ? Integer.parseInt(driver.getLast_poi_time()) : -1));

                                        Intent intent = new Intent(ShuntingDetailActivity.this.context, VehicleMapOldActivity.class);
                                        intent.putExtra("data", data);
                                        ShuntingDetailActivity.this.context.startActivity(intent);
                                    }
                                }
                            });
            // Hides the divider only on the last row; with 3 drivers, rows 0 and 1 show it and row
            // 2 does not.
            dv.setDividerVisible(pos != getCount() - 1);
            return v;
        }
    }

    /**
     * Applies the same guards as SubscribeAdapter but over notify info; its rows get no price, no
     * unit and a null confirm listener.
     */
    private class NotifyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return (shuntingInfo != null && shuntingInfo.getNotifyInfo() != null && shuntingInfo.getNotifyInfo().getList() != null) ?
                    shuntingInfo.getNotifyInfo().getList().size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return (shuntingInfo != null && shuntingInfo.getNotifyInfo() != null && shuntingInfo.getNotifyInfo().getList() != null) ?
                    shuntingInfo.getNotifyInfo().getList().get(i) : null;
        }

        @Override
        public long getItemId(int i) {
            return (shuntingInfo == null) ? 0 : i;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup viewGroup) {

            View v = convertView;
            final MMDriverInfoForShunting driver = (MMDriverInfoForShunting) getItem(pos);

            if (v == null) {
                v = new DriverInfoView(context);
            }
            final Boolean hasLocation = isPositiveNumber(driver.getLat()) && isPositiveNumber(driver.getLng());

            DriverInfoView dv = (DriverInfoView) v;
            dv.bind(1, driver.getDriverName(), driver.getVerifyStatus().equals("1"),
                    driver.getCarNum(), driver.getCarType(), driver.getCarLength(),
                    "", "", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Analytics.trackEvent(ShuntingDetailActivity.this, "sht_m_017");
                            // Opens the driver profile without an order id, unlike the subscribe
                            // list, which passes the current order.
                            DriverInfoActivity.start(ShuntingDetailActivity.this, driver.getDriverId(), "", "", 2);
                        }
                    }, null, hasLocation ? R.mipmap.location : R.mipmap.location_off,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (hasLocation) {
                                        Bundle data = new Bundle();
                                        data.putString("latitude", driver.getLat());
                                        data.putString("longitude", driver.getLng());
                                        // Uses poi_time here rather than last_poi_time, and 0
                                        // rather than -1 when the text is empty.
                                        data.putInt("sinceLastUpdate", (driver.getPoi_time().length() > 0 ? Integer.parseInt(driver.getPoi_time()) : 0));

                                        Intent intent = new Intent(ShuntingDetailActivity.this.context, VehicleMapOldActivity.class);
                                        intent.putExtra("data", data);
                                        ShuntingDetailActivity.this.context.startActivity(intent);
                                    }
                                }
                            });
            // Same last-row divider rule as SubscribeAdapter.
            dv.setDividerVisible(pos != getCount() - 1);
            return v;
        }
    }
}
