/*
 * Shows one of four employee account lists, chosen by the "flag" argument, inside a
 * pull-to-refresh list. loadData sends a request through one of two presenters according to that
 * flag. The presenter answers through the onSuccess or failure callbacks, which store the point,
 * status and operator name maps, pass them to a hosting EmployeeACManagerActivity and hand the
 * rows to the list. Each row shows point, operator, amount and a status stamp, and a tap opens
 * EmployeeACActivity. setQueryParams replaces the filters and starts a new refresh.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.internet.MMResponse;

import com.talritix.assistant.R;
import com.talritix.assistant.finance.EmployeeAccountListApi;
import com.talritix.assistant.finance.SettleListApi;
import com.talritix.assistant.model.entity.employee.EmployeeAccount;
import com.talritix.assistant.model.entity.employee.EmployeeAccountTotal;
import com.talritix.assistant.presenter.employee.EmployeeAccountPresenter;
import com.talritix.assistant.presenter.employee.EmployeeAccountListPresenter;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshFragment;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.widget.StampView;

import java.util.ArrayList;
import java.util.HashMap;

public class EmployeeACListFragment extends RefreshFragment implements EmployeeAccountListApi.ResponseListener, SettleListApi.ResponseListener {

    /**
     * These are the values of the "flag" argument; any other value, including the empty default,
     * matches no case in loadData, so no request is sent.
     */
    public static final String UNDO_FLAG = "undo";
    public static final String UN_VERIFY_FLAG = "un_verify";
    public static final String UN_SETTLE_FLAG = "un_settle";
    public static final String AC_LIST_FLAG = "ac_list";

    private EmployeeAccountListApi.ResultListener undoListPresenter;
    private SettleListApi.ResultListener accountListPresenter;

    private String tag = this.getClass().getSimpleName();

    private String comId = "";
    private String userName = "";
    private String acNo = "";
    private String acStatus = "";
    private String startTime = "";
    private String endTime = "";
    private String flag = "";

    /**
     * These stay null until the first successful response; the row binder checks operatorMap for
     * null before reading it.
     */
    private HashMap<String, String> operatorMap = null;
    private HashMap<String, String> pointMap = null;
    private HashMap<String, String> statusMap = null;

    // 将point,status,operator的map反向传递给activity
    private void sendMapsToActivity(HashMap<String, String> poiontMap, HashMap<String, String> statusMap, HashMap<String, String> operatorMap) {
        Activity activity = getActivity();
        // Only a host of type EmployeeACManagerActivity receives the maps; with any other host, or
        // when detached, the maps are only kept here.
        if (activity != null && activity instanceof EmployeeACManagerActivity) {
            ((EmployeeACManagerActivity)activity).loadData(poiontMap, statusMap, operatorMap);
        }
    }

    /**
     * The presenters and flag are set before autoRefresh because loadData switches on flag and
     * calls those presenters.
     */
    private void initData() {

        createRecyclerView();

        undoListPresenter = new EmployeeAccountPresenter(EmployeeACListFragment.this);
        accountListPresenter = new EmployeeAccountListPresenter(EmployeeACListFragment.this);

        Bundle bundle = getArguments();
        // A missing bundle or key yields "", never null, so the String switches on flag cannot
        // throw.
        flag = bundle != null ? bundle.getString("flag", "") : "";
        startTime = bundle != null ? bundle.getString("startTime", "") : "";
        endTime = bundle != null ? bundle.getString("endTime", "") : "";

        setDividerEnabled(true);

        autoRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initData();
        return view;
    }

    @Override
    public void onSuccess(ArrayList<EmployeeAccount> finalAccountLists, HashMap<String, String> comMap, HashMap<String, String> operatorMap, EmployeeAccountTotal total) {
        // result for undo list
        pointMap = comMap;
        // The undo list answer carries no status names, so statusMap keeps whatever an earlier
        // response set, which is null if none has.
        this.operatorMap = operatorMap;
        sendMapsToActivity(pointMap, statusMap, this.operatorMap);
        setData(finalAccountLists, false);
    }

    @Override
    public void onSuccess(ArrayList<EmployeeAccount> employeeAccounts, HashMap<String, String> comNames, HashMap<String, String> userNames, HashMap<String, String> statuSnames, EmployeeAccountTotal resultTotal) {
        // result for other list
        pointMap = comNames;
        operatorMap = userNames;
        statusMap = statuSnames;
        sendMapsToActivity(pointMap, statusMap, operatorMap);
        // The second argument is true only when at least 20 rows came back: 20 rows give true and
        // 19 give false. The undo answer above always passes false.
        setData(employeeAccounts, employeeAccounts.size() >= 20);
    }

    @Override
    public void onAccountListFailure(MMResponse response) {
        showTips(response.getErrmsg());
        // A failed account list request still hands null rows to setData, while the undo failure
        // below only ends the refresh.
        setData(null, true);
    }

    @Override
    public void onFailure(MMResponse response) {
        showTips(response.getErrmsg());
        finishRefresh(false);
    }

    // 查询结果的参数
    public void setQueryParams(HashMap<String, String> params) {
        // Keys absent from params become null rather than "", and flag is left unchanged, so the
        // same list type reloads with the new filters.
        comId = params.get("comId");
        userName = params.get("userName");
        acNo = params.get("acNo");
        acStatus = params.get("acStatus");
        startTime = params.get("startTime");
        endTime = params.get("endTime");
        autoRefresh();
    }

    @Override
    public void loadData(ArrayList<?> list, int curPage) {
        switch (flag) {
            case UNDO_FLAG:
                undoListPresenter.onResultWithTemplate(comId, userName, startTime, endTime);
                break;
            case UN_VERIFY_FLAG:
                // The page index is the loaded row count divided by curPage, plus one, and curPage
                // is also passed as the second argument: 40 rows with curPage 20 request page 3,
                // and curPage 0 would throw ArithmeticException. Un-verify fixes the status filter
                // to "2", un-settle fixes it to "1", and the full list uses acStatus.
                accountListPresenter.onResult((list.size() / curPage) + 1, curPage, comId, userName, acNo, "2", startTime, endTime);
                break;
            case UN_SETTLE_FLAG:
                accountListPresenter.onResult((list.size() / curPage) + 1, curPage, comId, userName, acNo, "1", startTime, endTime);
                break;
            case AC_LIST_FLAG:
                accountListPresenter.onResult((list.size() / curPage) + 1, curPage, comId, userName, acNo, acStatus, startTime, endTime);
                break;
        }
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(getActivity()) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // The item is inflated with no parent, so layout params on the item layout's root
                // are not applied.
                View view = LayoutInflater.from(EmployeeACListFragment.this.getActivity()).inflate(R.layout.ass_list_item_employee_ac, null);
                return new EmployeeAcViewHolder(view);
            }
        };
    }

    public class EmployeeAcViewHolder extends RefreshViewHolder {

        @BindView(R.id.point_name)
        TextView tvPointName;
        @BindView(R.id.freight)
        TextView tvFreight;
        @BindView(R.id.operator)
        TextView tvOperator;
        @BindView(R.id.stamp)
        StampView svStatus;


        EmployeeAcViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder viewHolder, Object item, int position, int totalCount) {

            EmployeeAcViewHolder holder = (EmployeeAcViewHolder) viewHolder;
            // Items must be EmployeeAccount; any other object makes this cast throw
            // ClassCastException.
            final EmployeeAccount account = (EmployeeAccount) item;

            holder.tvPointName.setText(String.format("网点: %s", account.comName));

            if (!TextUtils.isEmpty(account.userName)) {
                holder.tvOperator.setText(String.format("经办人: %s", account.userName));
            } else {
                // With no user name on the row, the operator is looked up by createBy in
                // operatorMap, and the name is left empty when the map is null or lacks the key.
                holder.tvOperator.setText(String.format("经办人: %s", operatorMap != null && operatorMap.containsKey(account.createBy) ? operatorMap.get(account.createBy) : ""));
            }

            holder.tvFreight.setText(String.format("金额: %s元", account.accountAmount));

            // Undo rows stamp accountStatus with style 4 and un-settle rows use style 2. Other
            // lists map auditStatus "1" to "5" onto styles 1, 2, 3, 0 and 4, and any other value,
            // such as "9", falls back to 0.
            switch (flag) {
                case UNDO_FLAG:
                    holder.svStatus.setStampText(account.accountStatus, 4);
                    break;
                case UN_SETTLE_FLAG:
                    holder.svStatus.setStampText(account.auditStatusDisp, 2);
                    break;
                default:
                    // A null auditStatus becomes "" so the switch does not throw and lands in the
                    // default style.
                    String status = account.auditStatus != null ? account.auditStatus : "";
                    switch (status) {
                        case "1":
                            holder.svStatus.setStampText(account.auditStatusDisp, 1);
                            break;
                        case "2":
                            holder.svStatus.setStampText(account.auditStatusDisp, 2);
                            break;
                        case "3":
                            holder.svStatus.setStampText(account.auditStatusDisp, 3);
                            break;
                        case "4":
                            holder.svStatus.setStampText(account.auditStatusDisp, 0);
                            break;
                        case "5":
                            holder.svStatus.setStampText(account.auditStatusDisp, 4);
                            break;
                        default:
                            holder.svStatus.setStampText(account.auditStatusDisp, 0);
                            break;
                    }
                    break;
            }

            // 进入费用管理页
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Undo rows call launchList with the row's comId and mgrId and the current
                    // startTime and endTime; other rows call launchVerify with the bill id, audit
                    // status and account number.
                    if (TextUtils.equals(flag, UNDO_FLAG)) {
                        EmployeeACActivity.launchList(getActivity(), flag, account.comId, account.mgrId, startTime, endTime);
                    } else {
                        EmployeeACActivity.launchVerify(getActivity(), flag, account.billId, account.auditStatus, account.acNo);
                    }
                }
            });
        }
    }
}
