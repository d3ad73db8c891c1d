/*
 * Edits a terminal station and its associated outlet, and saves or deletes that pairing. The
 * station and outlet fields each open CoSugActivity. The chosen SugBean comes back as an RxBus
 * event, handled by a listener that is registered in onCreate and removed in onDestroy. add()
 * sends the current selection and user settings as JSON to addPresenter. The menu action, shown
 * only for an existing record, sends a delete through editPresenter. Result callbacks post on
 * RxBus, and successes also close the screen.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api.waybill.ArrivalCommonDelete;
import com.talritix.assistant.api.waybill.ArrivalCommonHandle;
import com.talritix.assistant.model.entity.waybill.GeneralEndStationBean;
import com.talritix.assistant.model.entity.waybill.SugBean;
import com.talritix.assistant.presenter.waybill.ArrivalPresenter;
import com.talritix.assistant.presenter.waybill.DepartmentPresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.rxbus.RxBus;

/**
 * description: 编辑到站及关联网点页面
 */

public class EditEndStationActivity extends BaseActivity implements ArrivalCommonDelete.Listener, ArrivalCommonHandle.Listener {

    // 添加终到车站
    @OnClick(R2.id.add)
    void add() {
        // 关联网点信息sugBean和到站地址arrAddr不能为空
        if (sugBean != null && arrAddr != null) {
            // If the chosen address has no display value, the station text shown on screen is used
            // instead.
            if (TextUtils.isEmpty(arrAddr.show_val)) {
                arrAddr.show_val = endStation.getText().toString();
            }
            GeneralEndStationBean bean = new GeneralEndStationBean();
            // arrId comes from the last station pick, or from the starting bundle when no station
            // has been picked.
            bean.arr_id = arrId;
            bean.arr_info = arrAddr;
            // The outlet's company_id becomes the arrival point of the saved record.
            bean.arr_point = sugBean.company_id;
            bean.route_id = sugBean.route_id;

            // 设置用户信息
            bean.user_id = SettingsStore.getSetting("", "", "");
            bean.company_id = SettingsStore.getSetting("", "", "");
            bean.department_id = SettingsStore.getSetting("", "", "");
            bean.group_id = SettingsStore.getSetting("", "", "");

            // 调用接口
            addPresenter.onResult(GsonProvider.get().toJson(bean).toString());
        } else {
            // Shown whenever either the outlet or the station address is still missing.
            showTips("请选择到站和关联网点信息");
        }
    }

    /**
     * This value is the event posted on RxBus by both onSuccess and onError.
     */
    private String unusedText = "";
    @Override
    public void onSuccess(Object o) {
        // 1.通过RxBus发送事件
        RxBus.getDefault().post(unusedText);
        // 2.关闭当前页面
        finish();
    }

    @Override
    public void onError(String errTip) {
        // 1.通过RxBus发送事件
        RxBus.getDefault().post(unusedText);
        // 2.若错误，显示提示
        showTips(errTip);
    }

    /**
     * Same pattern as onSuccess, but it posts an empty string: notify listeners, then close.
     */
    public void onHandleSuccess(Object o) {
        RxBus.getDefault().post("");
        finish();
    }

    /**
     * Listeners are notified even on failure, and the screen stays open to show the error.
     */
    public void onHandleError(String errTip) {
        RxBus.getDefault().post("");
        showTips(errTip);
    }

    // 选择关联网点
    @OnClick(R2.id.arr_point)
    void deleteEndStation() {
        // Both pickers get the same current state. The listener below treats a SugBean whose
        // fromType is "endStation" as a station pick and any other value as an outlet pick.
        CoSugActivity.start(this, sugBean, startPid, showDst, showRoute, startInDivi, arrOnlyRoute, destDropHideUpperRoute, "netPoint");
    }

    @OnClick(R2.id.end_station)
    void selectEndStation() {
        CoSugActivity.start(this, sugBean, startPid, showDst, showRoute, startInDivi, arrOnlyRoute, destDropHideUpperRoute, "endStation");
    }

    @BindView(R2.id.end_station)
    TextView endStation;
    @BindView(R2.id.arr_point)
    TextView arrPoint;
    @BindView(R2.id.route_info)
    TextView routeInfo;

    /**
     * editPresenter handles the menu delete and addPresenter handles add(); both are created in
     * onCreate with this activity as the listener.
     */
    private ArrivalCommonDelete.Callback editPresenter;
    private ArrivalCommonHandle.Callback addPresenter;

    /**
     * The current outlet selection. It stays null until the bundle or an outlet pick sets it, and
     * add() refuses to save while it is null.
     */
    private SugBean sugBean;
    /**
     * These flags are only passed on to CoSugActivity unchanged. showDst and showRoute also
     * control whether a picked station shows its short name.
     */
    private String startPid = "";
    private String showDst = "";
    private String showRoute = "";
    private String startInDivi = "";
    private String arrOnlyRoute = "";
    private String destDropHideUpperRoute = "";

    // 终到车站信息
    private String arrId = "";
    /**
     * Null until a station is picked or the bundle supplies one. add() also needs it to be
     * non-null.
     */
    private SugBean.AddrBean arrAddr = null;

    /**
     * The SugBean goes under "query", and each flag goes under the key that onCreate reads back.
     */
    public static void start(Activity activity, @NonNull SugBean sugBean, String startPid, String showDst, String showRoute, String startInDivi, String arrOnlyRoute, String destDropHideUpperRoute) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("query", sugBean);
        bundle.putString("start_pid", startPid);
        bundle.putString("show_dst", showDst);
        bundle.putString("show_route", showRoute);
        bundle.putString("start_in_divi", startInDivi);
        bundle.putString("arr_only_route", arrOnlyRoute);
        bundle.putString("dest_drop_hide_upper_route", destDropHideUpperRoute);
        activity.startActivity(new Intent(activity, EditEndStationActivity.class).putExtra("default_bundle_key", bundle));
    }

    // 接收选择的到站信息
    private RxBus.OnEventListener eventListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object o) {
            // Only SugBean events reach this listener. The fromType field decides which of the two
            // fields the pick updates.
            if (o != null && o instanceof SugBean) {
                SugBean picked = (SugBean) o;
                if (TextUtils.equals(picked.fromType, "endStation")) {
                    endStation.setText(picked.show_val);
                    arrId = picked.arr_id;
                    arrAddr = picked.addr;
                    // A picked station with no address gets a stub holding its display value, so
                    // add() can still save it.
                    if (null == arrAddr) {
                        arrAddr = new SugBean.AddrBean();
                        arrAddr.show_val = picked.show_val;
                    }
                    // 条件满足时优先显示简称
                    if (TextUtils.equals(showDst, "0") && TextUtils.equals(showRoute, "0") && !TextUtils.isEmpty(picked.name)) {
                        endStation.setText(picked.name);
                    }
                    // 到站不覆盖已选的关联网点
                    return;
                }
                // An outlet pick replaces sugBean but keeps arrId and arrAddr from the earlier
                // station pick. sugBean.arr_id, which the menu delete uses, now comes from the new
                // pick.
                sugBean = picked;

                // 显示线路信息
                if (!TextUtils.isEmpty(sugBean.route_nick)) {
                    // The route label is only overwritten when the new outlet has a route
                    // nickname, so an older label can remain on screen.
                    routeInfo.setText("" + sugBean.route_nick);
                }
                arrPoint.setText(sugBean.name);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_edit_endstation);
        ButterKnife.bind(this);

        // An existing record fills the outlet and also supplies the initial station id and
        // address.
        if (getBundle().getSerializable("query") != null) {
            sugBean = (SugBean) getBundle().getSerializable("query");
            arrId = sugBean.arr_id;
            arrAddr = sugBean.addr;
        }
        // A missing key falls back to an empty string, so the flags are never null.
        startPid = getBundle().getString("start_pid", "");
        showDst = getBundle().getString("show_dst", "");
        showRoute = getBundle().getString("show_route", "");
        startInDivi = getBundle().getString("start_in_divi", "");
        arrOnlyRoute = getBundle().getString("arr_only_route", "");
        destDropHideUpperRoute = getBundle().getString("dest_drop_hide_upper_route", "");
        // Both branches set the same title. Only an existing record pre-fills the station, outlet
        // and route fields.
        if (sugBean == null) {
            initAppBar("", true);
        } else {
            initAppBar("", true);
            endStation.setText(sugBean.show_val);
            arrPoint.setText(sugBean.name);
            if (!TextUtils.isEmpty(sugBean.route_nick)) {
                routeInfo.setText("" + sugBean.route_nick);
            }
        }

        // 注册Rxbus
        RxBus.getDefault().register(eventListener, SugBean.class);

        // 初始化删除、添加presenter
        editPresenter = new ArrivalPresenter(this);
        // Both presenters report back through this activity's listener methods.
        addPresenter = new DepartmentPresenter(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete action is added only if sugBean is set when the menu is built. A new record
        // gets an empty menu.
        if (sugBean != null) {
            getMenuInflater().inflate(R.menu.ass_common_menu, menu);
            menu.getItem(0).setTitle("");
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops later picker events from reaching this destroyed activity.
        RxBus.getDefault().unregister(eventListener);
        super.onDestroy();
    }

    /**
     * 删除网点
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_btn) {
            // The delete uses sugBean's arr_id and company_id, which after an outlet pick come
            // from the newly picked bean.
            editPresenter.onResult(sugBean.arr_id, SettingsStore.getSetting("", "", ""), sugBean.company_id, SettingsStore.getSetting("", "", ""), SettingsStore.getSetting("", "", ""));
        }
        return super.onOptionsItemSelected(item);
    }

}
