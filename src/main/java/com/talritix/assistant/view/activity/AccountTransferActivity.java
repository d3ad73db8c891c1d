/*
 * Runs a transfer screen in which the user picks a payee account, an amount and, where line
 * settlement is on, pay and receive lines, then confirms with a pay password. Transfer info
 * arrives in onSuccess(AccountTransInfo), which fills accountList, lineList and balance and sets
 * which route rows are visible. One SuggestDialog serves all four pickers: the click handlers set
 * pickerType, suggestListener filters into displayItems and the parallel filtered list, and
 * itemListener maps the tapped position back to a bean. onViewClicked validates before showing the
 * password dialog, whose listener submits the transfer.
 */
package com.talritix.assistant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.trade.VirLineAcc;
import com.talritix.assistant.trade.VirTransfer;
import com.talritix.assistant.trade.VirTransferInfo;
import com.talritix.assistant.model.entity.account.AccountTransInfo;
import com.talritix.assistant.model.entity.account.LineListBean;
import com.talritix.assistant.d.account.AccountTransPresenter;
import com.talritix.assistant.d.account.AccountTransferPresenter;
import com.talritix.assistant.d.account.LineListPresenter;
import com.talritix.assistant.view.widget.SugLayout;
import com.talritix.assistant.view.widget.dialog.PayPasswordDialog;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.SuggestDialog;

import assistant.common.internet.MMResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for three presenters: transfer info, receive lines for a chosen account, and
 * the transfer submission.
 */
public class AccountTransferActivity extends BaseRefreshActivity implements VirLineAcc.View, VirTransferInfo.View, VirTransfer.View {

    /**
     * Puts userType in a Bundle nested under the extra key default_bundle_key; onCreate reads it
     * back through getBundle().
     */
    public static void start(Context context, int userType) {
        Bundle bundle = new Bundle();
        bundle.putInt("userType", userType);

        Intent intent = new Intent(context, AccountTransferActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    @BindView(R2.id.view_net) SugLayout mViewNet;
    @BindView(R2.id.view_account) SugLayout mViewAccount;
    @BindView(R2.id.et_money) EditText mEtMoney;
    @BindView(R2.id.view_route_pay) SugLayout mViewRoutePay;
    @BindView(R2.id.ll_route_pay) LinearLayout mLlRoutePay;
    @BindView(R2.id.view_route_receive) SugLayout mViewRouteReceive;
    @BindView(R2.id.btn_commit) TextView mBtnCommit;
    @BindView(R2.id.ll_route_receive) LinearLayout mLlRouteReceive;

    /**
     * A single dialog reused by every picker; pickerType decides what its query and item callbacks
     * operate on.
     */
    private SuggestDialog selectDialog;
    private VirTransferInfo.SuccessCallback linePresenter;
    private VirTransfer.SuccessCallback transferPresenter;
    private VirLineAcc.SuccessCallback accountPresenter;
    /**
     * Full payee list from the last transfer info; null until that info has arrived, in which case
     * the account pickers show nothing.
     */
    private ArrayList<AccountTransInfo.AccountListBean> accountList;
    private AccountTransInfo.AccountListBean selectedAccount;
    /**
     * Balance of the chosen pay line, parsed in the item listener and in onViewClicked; stays "0"
     * until a pay line is picked.
     */
    private String payLineBalance = "0";
    /**
     * Line ids sent with the transfer; they stay empty when no route is chosen, and picking a new
     * account resets receiveLineId.
     */
    private String receiveLineId = "";
    private String payLineId = "";
    private AccountTransInfo transInfo;
    public List<LineListBean> lineList;
    private List<LineListBean> receiveLines;
    /**
     * inputMoney is the amount parsed at commit time; maxTransfer is the smaller of the account
     * and pay-line balances and is only shown in the hint.
     */
    private double inputMoney;
    private double maxTransfer;
    private int userType;
    private PayPasswordDialog payDialog;

    /**
     * Account balance parsed from the transfer info; every commit is checked against it, whether
     * or not a pay line is chosen.
     */
    private double balance;
    /**
     * True only when line settlement is open and the selected payee has isDist "1"; it then makes
     * a receive line mandatory at commit.
     */
    private boolean needReceiveRoute;
    /**
     * Filled in step with displayItems, so a position in the dialog list is also an index into
     * this list or filteredLines.
     */
    private ArrayList<AccountTransInfo.AccountListBean> filteredAccounts;
    private List<LineListBean> filteredLines;
    private List<String> displayItems;

    /**
     * Rebuilds filteredAccounts and displayItems with at most 10 entries. An empty query takes the
     * first 10 accounts. Otherwise it scans in order and stops at 10 matches. For example, with 25
     * accounts and a query matching 12 names, only the first 10 matches are kept.
     */
    private void filterAccounts(String query, int pickerType) {
        int i;
        int count;
        filteredAccounts.clear();
        displayItems.clear();
        int maxSize = 10;

        if (accountList == null) {
            return;
        }

        if (android.text.TextUtils.isEmpty(query)) {
            count = accountList.size() <= maxSize ? accountList.size() : maxSize;
            for (i = 0; i < count; i++) {
                filteredAccounts.add(accountList.get(i));
                displayItems.add(String.format("收款名称:%s，收款账号:%s",
                        accountList.get(i).accountName,
                        accountList.get(i).accountNo));
            }
        } else {
            int added = 0;
            for (i = 0; i < accountList.size() && added < maxSize; i++) {
                // pickerType 2 matches on account name; any other value, in practice 3, matches on
                // account number.
                if (pickerType == 2) {
                    if (accountList.get(i).accountName.contains(query)) {
                        filteredAccounts.add(accountList.get(i));
                        displayItems.add(String.format("收款名称:%s，收款账号:%s",
                                accountList.get(i).accountName,
                                accountList.get(i).accountNo));
                        added++;
                    }
                } else {
                    if (accountList.get(i).accountNo.contains(query)) {
                        filteredAccounts.add(accountList.get(i));
                        displayItems.add(String.format("收款名称:%s，收款账号:%s",
                                accountList.get(i).accountName,
                                accountList.get(i).accountNo));
                        added++;
                    }
                }
            }
        }
    }

    /**
     * Same scheme as filterAccounts, for lines: at most 10 results matched on lineName, with each
     * display entry showing the line's name and balance.
     */
    private void filterLines(String query, List<LineListBean> sourceLines) {
        int i;
        int count;
        filteredLines.clear();
        displayItems.clear();
        int maxSize = 10;

        if (sourceLines == null) {
            return;
        }

        if (android.text.TextUtils.isEmpty(query)) {
            count = sourceLines.size() <= maxSize ? sourceLines.size() : maxSize;
            for (i = 0; i < count; i++) {
                filteredLines.add(sourceLines.get(i));
                displayItems.add(String.format("线路：%s，余额：%s元",
                        sourceLines.get(i).lineName,
                        sourceLines.get(i).balance));
            }
        } else {
            int added = 0;
            for (i = 0; i < sourceLines.size() && added < maxSize; i++) {
                if (sourceLines.get(i).lineName.contains(query)) {
                    filteredLines.add(sourceLines.get(i));
                    displayItems.add(String.format("线路：%s，余额：%s元",
                            sourceLines.get(i).lineName,
                            sourceLines.get(i).balance));
                    added++;
                }
            }
        }
    }

    /**
     * Must run after userType is read in onCreate, because the pay password dialog is built with
     * it.
     */
    private void initView() {
        initAppBar("转账", true);

        displayItems = new ArrayList<>();
        filteredAccounts = new ArrayList<>();
        filteredLines = new ArrayList<>();
        // Each presenter gets this activity as its view; the methods called on them below start
        // requests whose results are handled by the matching onSuccess, onError and onFailure
        // overloads.
        linePresenter = new AccountTransPresenter(this);
        transferPresenter = new AccountTransferPresenter(this);
        accountPresenter = new LineListPresenter(this);
        
        selectDialog = new SuggestDialog()
                .setContext(this)
                .setQueryListener(suggestListener)
                .setItemListener(itemListener);

        mViewNet.setLeftText("收款名称");
        mViewNet.setHint("请输入");

        mViewAccount.setLeftText("收款账号");
        mViewAccount.setHint("请输入");

        // The password listener reads selectedAccount, the amount field and both line ids at the
        // moment the password is entered, not when the dialog was opened.
        payDialog = new PayPasswordDialog(this, userType);
        payDialog.setPasswordListener(new PayPasswordDialog.OnPasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                showProgressDialog("提交中...");
                transferPresenter.onSuccess(
                        selectedAccount.id,
                        selectedAccount.userType,
                        mEtMoney.getText().toString(),
                        password,
                        userType + "",
                        receiveLineId,
                        payLineId);
            }
        });

        mViewRoutePay.setLeftText("付款线路");
        mViewRoutePay.setHint("请输入");
        
        mViewRouteReceive.setLeftText("收款线路");
        mViewRouteReceive.setHint("请输入");
    }

    /**
     * The pay-route row shows only when openLineSettle is "1", userType is 1 and isDist is "1".
     * The receive-route row is always hidden here, because it depends on the payee chosen later in
     * itemListener.
     */
    private void updateRouteVisibility() {
        if (android.text.TextUtils.equals("1", transInfo.openLineSettle)) {
            if (userType == 1) {
                if (android.text.TextUtils.equals("1", transInfo.isDist)) {
                    mLlRoutePay.setVisibility(View.VISIBLE);
                } else {
                    mLlRoutePay.setVisibility(View.GONE);
                }
                mLlRouteReceive.setVisibility(View.GONE);
            } else {
                mLlRoutePay.setVisibility(View.GONE);
                mLlRouteReceive.setVisibility(View.GONE);
            }
        } else {
            mLlRoutePay.setVisibility(View.GONE);
            mLlRouteReceive.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(MMResponse response) {
        showTips(response.getErrmsg());
    }

    @Override
    public void onSuccess(AccountTransInfo info) {
        transInfo = info;
        mEtMoney.setHint(String.format("可转账金额%s元", info.balance));
        balance = NumberUtils.parseDouble(info.balance);
        accountList = info.accountList;
        lineList = info.lineList;
        updateRouteVisibility();
        finishRefresh(true);
        setRefreshEnable(false);
    }

    /**
     * A failed info load ends the refresh as unsuccessful, so refresh stays enabled for another
     * try.
     */
    @Override
    public void onError(String msg) {
        finishRefresh(false);
        showTips(msg);
    }

    /**
     * Receive lines for the currently selected payee; picker 4 filters them.
     */
    @Override
    public void onSuccess(List<LineListBean> data) {
        this.receiveLines = data;
    }

    /**
     * The activity closes after showing the server's message.
     */
    @Override
    public void onTransferSuccess(MMResponse response) {
        dismissProgressDialog();
        showTips(response.getErrmsg());
        finish();
    }

    @Override
    public void onFailure(MMResponse response) {
        dismissProgressDialog();
        showTips(response.getErrmsg());
    }

    @Override
    public void onRefresh() {
        linePresenter.onSuccess(userType + "");
    }

    /**
     * Maps the tapped position to a bean in the filtered list built for the current pickerType; a
     * position beyond that list is ignored.
     */
    private SuggestDialog.OnItemClickListener itemListener = new SuggestDialog.OnItemClickListener() {
        @Override
        public void onItemClick(int position, Object item) {
            switch (pickerType) {
                case 1:
                    if (filteredLines == null || position >= filteredLines.size()) {
                        return;
                    }
                    mViewRoutePay.setRightText(filteredLines.get(position).lineName);
                    payLineBalance = filteredLines.get(position).balance;
                    payLineId = filteredLines.get(position).lineId;
                    // For example, an account balance of 500 and a line balance of 300 give 300.0,
                    // which is shown as "300.0" in the hint.
                    maxTransfer = Math.min(
                            Double.valueOf(transInfo.balance),
                            Double.valueOf(payLineBalance));
                    mEtMoney.setHint(String.format("可转账金额%s元", maxTransfer));
                    break;
                case 2:
                case 3:
                    if (filteredAccounts == null || position >= filteredAccounts.size()) {
                        return;
                    }
                    // Name and number pickers share this branch, so choosing from either fills
                    // both fields with the same account.
                    selectedAccount = filteredAccounts.get(position);
                    mViewNet.setRightText(selectedAccount.accountName);
                    mViewAccount.setRightText(selectedAccount.accountNo);
                    
                    // Receive lines are fetched by account id only when settlement is open and the
                    // payee has isDist "1".
                    if (android.text.TextUtils.equals("1", transInfo.openLineSettle)) {
                        if (android.text.TextUtils.equals("1", selectedAccount.isDist)) {
                            needReceiveRoute = true;
                            mLlRouteReceive.setVisibility(View.VISIBLE);
                            accountPresenter.onSuccess(selectedAccount.id);
                        } else {
                            mLlRouteReceive.setVisibility(View.GONE);
                            needReceiveRoute = false;
                        }
                    } else {
                        mLlRouteReceive.setVisibility(View.GONE);
                        needReceiveRoute = false;
                    }
                    // Any receive line chosen for the previous payee is cleared, so it cannot be
                    // submitted with the new one.
                    receiveLines = null;
                    mViewRouteReceive.setRightText("");
                    receiveLineId = "";
                    break;
                case 4:
                    if (filteredLines == null || position >= filteredLines.size()) {
                        return;
                    }
                    mViewRouteReceive.setRightText(filteredLines.get(position).lineName);
                    receiveLineId = filteredLines.get(position).lineId;
                    break;
                default:
                    break;
            }
        }
    };

    // 1: pay route, 2: account name, 3: account number, 4: receive route
    private int pickerType = -1;

    /**
     * Refilters on each query typed into the dialog and hands it the new display strings; the
     * filtered bean list stays in step for itemListener.
     */
    private SuggestDialog.OnQueryListener suggestListener = new SuggestDialog.OnQueryListener() {
        @Override
        public void onQuery(String query) {
            switch (pickerType) {
                case 1:
                    filterLines(query, lineList);
                    selectDialog.setData(displayItems);
                    break;
                case 2:
                    filterAccounts(query, pickerType);
                    selectDialog.setData(displayItems);
                    break;
                case 3:
                    filterAccounts(query, pickerType);
                    selectDialog.setData(displayItems);
                    break;
                case 4:
                    filterLines(query, receiveLines);
                    selectDialog.setData(displayItems);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_account_transfer);
        ButterKnife.bind(this);
        // userType must be set before initView, which builds the password dialog with it, and
        // before autoRefresh sends it in the info request.
        userType = getBundle().getInt("userType");
        initView();
        autoRefresh();
    }

    /**
     * Setting pickerType before showing the dialog tells both dialog listeners which list and
     * fields to use.
     */
    @OnClick(R2.id.view_account)
    public void onMViewAccountClicked() {
        pickerType = 3;
        selectDialog.setHint("请输入收款账号").show(getFragmentManager(), "1");
    }

    @OnClick(R2.id.view_net)
    public void onMViewNetClicked() {
        pickerType = 2;
        selectDialog.setHint("请输入收款名称").show(getFragmentManager(), "1");
    }

    @Override
    protected void onPause() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        super.onPause();
    }

    /**
     * Checks run in this order: an account is chosen, the displayed name and number still match
     * it, the amount is between 0.01 and balance, the pay line is chosen and covers the amount,
     * and the receive line is chosen. Only then is the password dialog shown.
     */
    @OnClick(R2.id.btn_commit)
    public void onViewClicked() {
        if (selectedAccount == null) {
            showTips("请选择收款账号");
            return;
        }

        // If either displayed field no longer matches the selected account, both fields are
        // cleared and nothing is submitted.
        if (TextUtils.equals(selectedAccount.accountName, mViewNet.getRightText()) && 
            TextUtils.equals(selectedAccount.accountNo, mViewAccount.getRightText())) {
            
            inputMoney = NumberUtils.parseDouble(mEtMoney.getText().toString());
            // For example, 0.005 is rejected and the field is cleared.
            if (inputMoney < 0.01) {
                showTips("输入的转账金额无效，请重新输入");
                mEtMoney.setText("");
            } else if (inputMoney > balance) {
                showTips("账户余额不足，请修改账户转账金额");
                mEtMoney.setText("");
            } else {
                // The pay-line checks apply under the same conditions that make the pay-route row
                // visible. With a balance of 500 and a line balance of 300, an amount of 400
                // passes the balance check but is stopped here.
                if (userType == 1 && android.text.TextUtils.equals("1", transInfo.isDist) && 
                    android.text.TextUtils.equals("1", transInfo.openLineSettle)) {
                    if (android.text.TextUtils.isEmpty(mViewRoutePay.getRightText())) {
                        showTips("请选择付款线路!");
                        return;
                    }
                    if (inputMoney > Double.valueOf(payLineBalance)) {
                        showTips("转账金额大于线路余额!");
                        return;
                    }
                }
                
                if (needReceiveRoute && android.text.TextUtils.isEmpty(mViewRouteReceive.getRightText())) {
                    showTips("请选择收款线路!");
                    return;
                }
                
                // The isShowing check keeps a second tap from opening the dialog again.
                if (payDialog != null && !payDialog.isShowing()) {
                    payDialog.show();
                }
            }
        } else {
            showTips("填写的收款账号无效，请选择收款账号");
            mViewNet.setRightText("");
            mViewAccount.setRightText("");
        }
    }

    /**
     * pickerType 1 filters lineList; pickerType 4 filters receiveLines, which stays null until
     * lines arrive for the chosen payee.
     */
    @OnClick(R2.id.view_route_pay)
    public void onMViewRoutePayClicked() {
        pickerType = 1;
        selectDialog.setHint("请输入付款线路").show(getFragmentManager(), "1");
    }
    
    @OnClick(R2.id.view_route_receive)
    public void onMViewRouteReceiveClicked() {
        pickerType = 4;
        selectDialog.setHint("请输入收款线路").show(getFragmentManager(), "1");
    }
}
