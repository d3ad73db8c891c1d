package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.util.Analytics;
import assistant.common.internet.MMResponse;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.finance.BillRejectApi;
import com.talritix.assistant.finance.BillReviewApi;
import com.talritix.assistant.finance.EmployeeAcBillApi;
import com.talritix.assistant.finance.EmployeeAccountListApi;
import com.talritix.assistant.finance.EmployeeAccountTotalApi;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.model.entity.employee.EmployeeAccount;
import com.talritix.assistant.model.entity.employee.EmployeeAccountTotal;
import com.talritix.assistant.model.entity.employee.EmployeePermission;
import com.talritix.assistant.model.entity.employee.EventEmployeeAcSettle;
import com.talritix.assistant.model.entity.employee.EventSubmitAccount;
import com.talritix.assistant.model.entity.employee.EventVerify;
import com.talritix.assistant.presenter.employee.BillDataPresenter;
import com.talritix.assistant.presenter.employee.BillFlowPresenter;
import com.talritix.assistant.presenter.employee.EmployeeAccountPresenter;
import com.talritix.assistant.presenter.employee.EmployeeFilterPresenter;
import com.talritix.assistant.presenter.employee.EmployeePermissionPresenter;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.widget.common.AutoHeightListView;
import com.talritix.library.widget.dialog.CommonDialog;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one employee account handover in one of two modes. With type "undo" it lists a manager's
 * unsubmitted amounts for a time range and lets them be submitted. Any other type shows a stored
 * bill found by billId, with review or settle actions chosen by auditStatus.
 */
public class EmployeeACActivity extends BaseRefreshActivity implements BillRejectApi.ResponseListener,
        BillReviewApi.ResponseListener,
        EmployeeAccountListApi.ResponseListener,
        EmployeeAcBillApi.ResponseListener,
        EmployeeAccountTotalApi.ResponseListener{

    @BindView(R.id.tv_verify_refuse)
    TextView tvVerifyRefuse;
    @BindView(R.id.tv_verify_pass)
    TextView tvVerifyPass;
    @BindView(R.id.ll_verify_frame)
    LinearLayout llVerifyFrame;
    @BindView(R.id.tv_settle)
    TextView tvSettle;
    @BindView(R.id.fl_employee_ac_bottom)
    FrameLayout flEmployeeAcBottom;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_mgr_time)
    TextView tvMgrTime;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.tv_mgr)
    TextView tvMgr;
    @BindView(R.id.tv_net_point)
    TextView tvNetPoint;
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;
    @BindView(R.id.lv_freight)
    AutoHeightListView lvFreight;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.iv_status)
    ImageView ivStatus;


    /**
     * Opens an existing bill. auditStatus decides which bottom actions appear ("2" review, "1"
     * settle, anything else none). acNo is shown only when non-empty.
     */
    public static void launchVerify(Activity activity, String type, String billId, String auditStatus, String acNo) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("billId", billId);
        bundle.putString("auditStatus", auditStatus);
        bundle.putString("acNo", acNo);
        // The extras travel as a nested Bundle under "default_bundle_key", not as top-level
        // extras, so other callers must use the same key.
        activity.startActivity(new Intent(activity, EmployeeACActivity.class).putExtra("default_bundle_key", bundle));
    }

    /**
     * undo  未交账
     *
     * @param activity  context
     * @param comId     网点
     * @param mgrId     管理员
     */
    public static void launchList(Activity activity, String type, String comId, String mgrId, String startTime, String endTime) {
        // Only comId, mgrId, startTime and endTime are filled here. billId, auditStatus and acNo
        // stay "" for this mode.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("comId", comId);
        bundle.putString("mgrId", mgrId);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        activity.startActivity(new Intent(activity, EmployeeACActivity.class).putExtra("default_bundle_key", bundle));
    }

    private String type = "";
    private String auditStatus = "";
    private String billId = "";
    private String acNo = "";
    private EmployeePermission permission;

    private String comId = "";
    private String mgrId = "";
    private String startTime = "";
    private String endTime = "";

    private EmployeeAcBillApi.ResultListener accountPresenter;
    private EmployeeAccountListApi.ResultListener listPresenter;
    private EmployeeAccountTotalApi.ResultListener submitPresenter;
    private BillRejectApi.ResultListener refusePresenter;
    private BillReviewApi.ResultListener passPresenter;

    private ArrayList<FreightItem> freightItems = new ArrayList<>();
    private FreightAdapter adapter = new FreightAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The bottom bar layout must be added before ButterKnife.bind, because its buttons are
        // among the bound views. Binding first would leave them unbound.
        setContentLayout(R.layout.ass_activity_employee_ac);

        addLayoutToPanel(R.layout.ass_view_employee_ac_bottom, 3);

        ButterKnife.bind(this);

        // initData touches bound views, so it has to run after bind and before autoRefresh
        // triggers onRefresh.
        initData();

        autoRefresh();
    }

    private void initData() {
        initAppBar("交账", true);

        // Every key falls back to "", so an unknown or missing type takes the default branch and
        // is treated as an existing bill.
        type = getBundle().getString("type", "");
        auditStatus = getBundle().getString("auditStatus", "");
        billId = getBundle().getString("billId", "");
        acNo = getBundle().getString("acNo", "");
        comId = getBundle().getString("comId", "");
        mgrId = getBundle().getString("mgrId", "");
        startTime = getBundle().getString("startTime", "");
        endTime = getBundle().getString("endTime", "");

        // All actions are hidden first and only the one matching the mode is shown again. The bar
        // itself stays visible unless no action applies.
        flEmployeeAcBottom.setVisibility(View.VISIBLE);

        tvSubmit.setVisibility(View.GONE);

        llVerifyFrame.setVisibility(View.GONE);

        tvSettle.setVisibility(View.GONE);

        switch (type) {
            case "undo":
                tvSubmit.setVisibility(View.VISIBLE);
                break;
            default:
                // auditStatus 为 2 显示审核按钮，为 1 显示结算按钮，其余隐藏底栏
                int auditType = -1;
                switch (auditStatus) {
                    case "1":
                        auditType = 1;
                        break;
                    case "2":
                        auditType = 0;
                        break;
                }

                // auditType stays -1 for any auditStatus other than "1" or "2". That hides the
                // whole bottom bar.
                switch (auditType) {
                    case 0:
                        llVerifyFrame.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tvSettle.setVisibility(View.VISIBLE);
                        break;
                    default:
                        flEmployeeAcBottom.setVisibility(View.GONE);
                        break;
                }
                break;
        }




        lvFreight.setAdapter(adapter);

        adapter.setItems(freightItems);

        // Any EventEmployeeAcSettle or EventSubmitAccount closes this screen, whichever screen
        // posted it. This includes the EventSubmitAccount posted by onSuccess below.
        RxBus.getDefault().register(eventListener, EventEmployeeAcSettle.class, EventSubmitAccount.class);

        accountPresenter = new EmployeePermissionPresenter(this);
        listPresenter = new EmployeeAccountPresenter(this);
        submitPresenter = new EmployeeFilterPresenter(this);
        refusePresenter = new BillDataPresenter(this);
        passPresenter = new BillFlowPresenter(this);


    }

    @OnClick(R.id.tv_settle)
    void clickSettle() {
        // Permission is checked on click, not when the button is shown. The button can be visible
        // and still refuse with a dialog.
        if (PermissionManager.getInstance().hasPermission("settle_employee_ac")) {
            EmployeeACSettleActivity.start(this, billId);
        } else {
            new DialogHelper(this)
                    .setMessageContent("无结算的权限，请联系管理员开通")
                    .setPositiveButton(getString(R.string.ass_i_known), null).show();

        }
    }

    @OnClick(R.id.tv_verify_refuse)
    void clickVerifyRefuse() {
        if (PermissionManager.getInstance().hasPermission("reject_employee_ac")) {
            showProgressDialog("");
            // The progress dialog is dismissed only in onRefuseSuccess or onRefuseFailed.
            refusePresenter.onResult(billId);

        } else {
            new DialogHelper(this)
                    .setMessageContent("无审核拒绝的权限，请联系管理员开通")
                    .setPositiveButton(getString(R.string.ass_i_known), null).show();

        }
    }

    @OnClick(R.id.tv_verify_pass)
    void clickVerifyPass() {
        if (PermissionManager.getInstance().hasPermission("audit_employee_ac")) {
            showProgressDialog("");
            passPresenter.onResult(billId);
        } else {
            new DialogHelper(this)
                    .setMessageContent("无审核通过的权限，请联系管理员开通")
                    .setPositiveButton(getString(R.string.ass_i_known), null).show();

        }
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        if (PermissionManager.getInstance().hasPermission("employee_ac_op")) {
            Analytics.trackEvent(this, "eaccount_002");
            showProgressDialog("");
            submitPresenter.onResult(comId, mgrId, startTime, endTime);
        } else {
            new DialogHelper(this)
                    .setMessageContent("无交账权限，请联系管理员开通")
                    .setPositiveButton(getString(R.string.ass_i_known), null).show();

        }
    }

    @OnClick(R.id.tv_order_list)
    void clickOrderList() {
        // Only the unsubmitted list needs the "employee_ac_op" permission. The submitted list for
        // a bill opens without a check.
        if (TextUtils.equals(type, "undo")) {
            if (PermissionManager.getInstance().hasPermission("employee_ac_op")) {
                EmployeeACOrderListActivity.openUnsubmittedList(this, comId, mgrId, startTime, endTime);
            } else {
                new DialogHelper(this)
                        .setMessageContent("无交账权限，请联系管理员开通")
                        .setPositiveButton(getString(R.string.ass_i_known), null).show();

            }

        } else {
            EmployeeACOrderListActivity.openSubmittedList(this, billId);
        }
    }


    // 有交账失败的运单明细时弹窗展示，返回是否已展示
    private boolean showFailedDetails(MMResponse response) {
        try {
            JSONObject object = new JSONObject(response.getData());
            JSONArray detail = object.optJSONArray("failed_detail");
            if (detail == null || detail.length() <= 0) {
                return false;
            }
            List<String> tips = new ArrayList<>();
            for (int i = 0; i < detail.length(); i++) {
                JSONObject each = detail.optJSONObject(i);
                tips.add("运单" + each.optString("number") + ":" + each.optString("msg"));
            }
            if (tips.isEmpty()) {
                return false;
            }
            new CommonDialog.Builder(this).setTitle("交账错误")
                    .setMessageContent(TextUtils.join("\r\n", tips))
                    .setPositiveButton(getString(R.string.ass_i_known), null).build().show();
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public void onRefresh() {
        // The mode picks the request. "undo" loads totals by manager and time range; otherwise the
        // bill is loaded by billId.
        if (TextUtils.equals(type, "undo")) {
            listPresenter.onResult(mgrId, startTime, endTime);
        } else {
            accountPresenter.onResult(billId);
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering here keeps the bus from holding the finished activity and calling finish()
        // on it later.
        RxBus.getDefault().unregister(eventListener);
        super.onDestroy();
    }

    private RxBus.OnEventListener eventListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object o) {
            // The event content is ignored; receiving any registered event is enough to close.
            finish();
        }
    };

    @Override
    public void onRejectSuccess(MMResponse response) {
        dismissProgressDialog();
        RxBus.getDefault().post(new EventVerify(false));
        showTips("操作成功");
        finish();
    }

    @Override
    public void onAccountListFailure(MMResponse response) {
        showTips(response.getErrmsg());
        finishRefresh(false);
    }

    @Override
    public void onRejectFailure(MMResponse response) {
        dismissProgressDialog();
        showTips(response.getErrmsg());
        finish();
    }

    /**
     * Submit failure keeps the screen open so the user can retry. The detailed per-waybill dialog
     * takes precedence over the plain error message.
     */
    @Override
    public void onFailure(MMResponse response) {
        dismissProgressDialog();
        if (!showFailedDetails(response)) {
            showTips(response.getErrmsg());
        }
    }

    @Override
    public void onSuccess(MMResponse response) {
        dismissProgressDialog();
        showTips("操作成功");
        RxBus.getDefault().post(new EventSubmitAccount());
        finish();
    }

    @Override
    public void onAcBillFailure(MMResponse response) {
        showTips(response.getErrmsg());
        // Refresh stays enabled on failure, so the user can pull again. It is disabled only after
        // a successful load.
        finishRefresh(false);
    }

    @Override
    public void onReviewSuccess(MMResponse response) {
        dismissProgressDialog();
        showTips("操作成功");
        RxBus.getDefault().post(new EventVerify(true));
        finish();
    }

    @Override
    public void onReviewFailure(MMResponse response) {
        dismissProgressDialog();
        showTips(response.getErrmsg());
        finish();
    }

    @Override
    public void onSuccess(EmployeeAccount account, EmployeePermission permission) {
        finishRefresh(true);
        // Once data has loaded, pull-to-refresh is switched off. The screen shows one snapshot and
        // is left via finish() after any action.
        setRefreshEnable(false);
        this.permission = permission;
        tvAccountNum.setVisibility(TextUtils.isEmpty(acNo) ? View.GONE : View.VISIBLE);
        tvAccountNum.setText(acNo);
        tvNetPoint.setText(String.format("网点：%s", account.comName));
        tvMgr.setText(String.format("经办人：%s", account.userName));
        // The reviewer line is hidden while auditStatus is "2", and shown for every other status.
        tvVerify.setVisibility(auditStatus.equals("2") ? View.GONE : View.VISIBLE);
        tvVerify.setText(String.format("审核人：%s", account.auditor));
        tvMgrTime.setVisibility(View.GONE);
        // The list is rebuilt from scratch, so it always holds exactly these eight rows in this
        // order.
        freightItems.clear();

        // An empty amount is shown as zero. For example "" becomes "0元" and "12.5" becomes
        // "12.5元".
        freightItems.add(new FreightItem("代收货款", String.format("%s元", TextUtils.isEmpty(account.coDeliveryTodoG) ? "0" : account.coDeliveryTodoG)));
        freightItems.add(new FreightItem("现付", String.format("%s元", TextUtils.isEmpty(account.payBillingTodoG) ? "0" : account.payBillingTodoG)));
        freightItems.add(new FreightItem("到付", String.format("%s元", TextUtils.isEmpty(account.payArrivalTodoG) ? "0" : account.payArrivalTodoG)));
        freightItems.add(new FreightItem("现返", String.format("%s元", TextUtils.isEmpty(account.cashReturnTodoG) ? "0" : account.cashReturnTodoG)));
        freightItems.add(new FreightItem("欠返", String.format("%s元", TextUtils.isEmpty(account.discountTodoG) ? "0" : account.discountTodoG)));
        freightItems.add(new FreightItem("中转费", String.format("%s元", TextUtils.isEmpty(account.transFTodoG) ? "0" : account.transFTodoG)));
        freightItems.add(new FreightItem("异动增款", String.format("%s元", TextUtils.isEmpty(account.increaseTodoG) ? "0" : account.increaseTodoG)));
        freightItems.add(new FreightItem("异动减款", String.format("%s元", TextUtils.isEmpty(account.decreaseTodoG) ? "0" : account.decreaseTodoG)));

        adapter.setItems(freightItems);
        tvTotal.setText(String.format("%s元", TextUtils.isEmpty(account.accountAmount) ? "0" : account.accountAmount));

        // The status image appears only for auditStatus "1", the same case that shows the settle
        // button.
        if (TextUtils.equals(auditStatus, "1")) {
            ivStatus.setVisibility(View.VISIBLE);
        } else {
            ivStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(ArrayList<EmployeeAccount> entities, HashMap<String, String> map, HashMap<String, String> settleListMap, EmployeeAccountTotal total) {
        finishRefresh(true);
        setRefreshEnable(false);
        EmployeeAccount account = new EmployeeAccount();
        // With an empty result a blank EmployeeAccount is used. The amount rows then fall back to
        // "0元".
        if (entities.size() > 0) {
            account = entities.get(0);
        }
        tvAccountNum.setVisibility(View.GONE);

        tvNetPoint.setText(String.format("网点：%s", account.comName));
        tvMgr.setText(String.format("经办人：%s", account.userName));
        tvVerify.setVisibility(View.GONE);
        // The range is shown exactly as passed in, for example "收账时间：<startTime>至<endTime>".
        tvMgrTime.setText(String.format("收账时间：%s至%s", startTime, endTime));
        freightItems.clear();

        freightItems.add(new FreightItem("代收货款", String.format("%s元", TextUtils.isEmpty(account.coDeliveryTodoG) ? "0" : account.coDeliveryTodoG)));
        freightItems.add(new FreightItem("现付", String.format("%s元", TextUtils.isEmpty(account.payBillingTodoG) ? "0" : account.payBillingTodoG)));
        freightItems.add(new FreightItem("到付", String.format("%s元", TextUtils.isEmpty(account.payArrivalTodoG) ? "0" : account.payArrivalTodoG)));
        freightItems.add(new FreightItem("现返", String.format("%s元", TextUtils.isEmpty(account.cashReturnTodoG) ? "0" : account.cashReturnTodoG)));
        freightItems.add(new FreightItem("欠返", String.format("%s元", TextUtils.isEmpty(account.discountTodoG) ? "0" : account.discountTodoG)));
        freightItems.add(new FreightItem("中转费", String.format("%s元", TextUtils.isEmpty(account.transFTodoG) ? "0" : account.transFTodoG)));
        freightItems.add(new FreightItem("异动增款", String.format("%s元", TextUtils.isEmpty(account.increaseTodoG) ? "0" : account.increaseTodoG)));
        freightItems.add(new FreightItem("异动减款", String.format("%s元", TextUtils.isEmpty(account.decreaseTodoG) ? "0" : account.decreaseTodoG)));


        adapter.setItems(freightItems);

        tvTotal.setText(String.format("%s元", TextUtils.isEmpty(account.accountAmount) ? "0" : account.accountAmount));

        ivStatus.setVisibility(View.GONE);
    }

    /**
     * Names and values are copied into the adapter's own lists. Changing freightItems has no
     * effect on the list until setItems is called again.
     */
    private class FreightAdapter extends BaseAdapter {
        private ArrayList<String> names = new ArrayList<>();
        private ArrayList<String> values = new ArrayList<>();

        public void setItems(ArrayList<FreightItem> items) {
            names.clear();
            values.clear();
            for (FreightItem item : items) {
                names.add(item.name);
                values.add(item.value);
            }

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int i) {
            // Only the row name is returned, not the value.
            return names.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so ids are not stable when rows change.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                // Views are reused through convertView. Both text fields are set on every call, so
                // no stale text from a recycled row remains.
                view = LayoutInflater.from(EmployeeACActivity.this).inflate(R.layout.ass_list_item_ac_freight, null);
            }

            ((TextView) view.findViewById(R.id.name)).setText(names.get(i));
            ((TextView) view.findViewById(R.id.value)).setText(values.get(i));

            return view;
        }
    }

    /**
     * Holds one label/amount pair. The value is already formatted with its "元" suffix.
     */
    private class FreightItem {
        private String name = "";
        private String value = "";

        FreightItem(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

}
