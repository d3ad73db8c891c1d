/*
 * Drives the withdrawal form from loading through submission. onCreate reads the launch bundle,
 * wires presenters and listeners, then calls autoRefresh; onRefresh asks infoPresenter for
 * withdraw info, and the reply lands in onWithdrawInfoError, which parses it into withdrawInfo and
 * fills the card, limit, pay date and route views. The user picks a bank card (or receives one
 * over RxBus), may pick a payment route from a searchable dialog, and types an amount that is cut
 * to two decimals and passed to amountPresenter. Commit runs checkWithdraw, which validates before
 * showing the pay password dialog. The password then goes to submitPresenter when pendingCommit is
 * true, or opens the add-card screen when it is false.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.trade.CmmCalculFee;
import com.talritix.assistant.trade.WithdrawCreate;
import com.talritix.assistant.d.account.AccountSavePresenter;
import com.talritix.assistant.d.account.FeeDescPresenter;
import com.talritix.assistant.d.account.ToggleStatusPresenter;
import com.talritix.assistant.model.entity.account.LineListBean;
import com.talritix.assistant.model.entity.account.WithdrawInfo;
import com.talritix.assistant.view.widget.SugLayout;
import com.talritix.assistant.view.widget.dialog.PayPasswordDialog;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.widget.SuggestDialog;
import com.talritix.rxbus.RxBus;
import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 提现申请页面
 */

public class AccountWithdrawActivity extends BaseRefreshActivity implements CmmCalculFee.View, com.talritix.assistant.trade.WithdrawInfo.View, WithdrawCreate.View {

    /**
     * The view fields below are injected by ButterKnife.bind in onCreate and stay null until that
     * call.
     */
    @BindView(R2.id.iv_bank)
    ImageView ivBank;
    @BindView(R2.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R2.id.tv_bankcard_num)
    TextView tvBankcardNum;
    @BindView(R2.id.tv_trans_bankcard)
    TextView tvTransBankcard;
    @BindView(R2.id.ll_bankcard)
    LinearLayout llBankcard;
    @BindView(R2.id.withdraw_account)
    EditText withdrawAccount;
    @BindView(R2.id.tv_withdraw_limit)
    TextView tvWithdrawLimit;
    @BindView(R2.id.tv_withdraw_amount)
    TextView tvWithdrawAmount;
    @BindView(R2.id.btn_commit)
    Button btnCommit;
    @BindView(R2.id.ll_route)
    LinearLayout llRoute;
    /**
     * The route picker row; initViews sets its left text, hint and click handler, and its right
     * text shows the chosen line name.
     */
    @BindView(R2.id.view_route)
    SugLayout mViewRoute;


    @BindView(R2.id.tv_pay_date_desc)
    TextView tvPayDateDesc;

    // 是否为虚拟账户
    private boolean virAccount;
    private boolean hasAddBankCardPermission;       // 绑定银行卡权限
    /**
     * Built in initViews and shared by the submit flow and the add-card flow; pendingCommit
     * decides what the entered password is used for.
     */
    private PayPasswordDialog payPasswordDialog;
    // 是否待提交，true:提交，false:绑卡
    private boolean pendingCommit;
    /**
     * Parsed from withdrawInfo.balance in bindWithdrawInfo, so it is null until withdraw info has
     * loaded; checkWithdraw compares the typed amount against it.
     */
    private Double balance;

    private WithdrawInfo withdrawInfo;
    /**
     * onRefresh calls its onSuccess with userType as a string and the virAccount flag to request
     * withdraw info.
     */
    private com.talritix.assistant.trade.WithdrawInfo.SuccessCallback infoPresenter;
    private WithdrawCreate.SuccessCallback submitPresenter;
    private String accountName;
    /**
     * Kept in a field so onDestroy can unregister the same instance that initViews registered.
     */
    private RxBus.OnEventListener cardEventListener;
    // 选择的银行卡ID
    private String selectedCardId = "";

    /**
     * readArguments overwrites this default with the bundle value, and getInt yields 0 when the
     * key is absent.
     */
    private int userType = 1;

    /**
     * Receives the trimmed amount text on each edit, but only for non-virtual accounts with
     * non-empty input.
     */
    private FeeDescPresenter amountPresenter;
    /**
     * Filled by checkWithdraw and reformatted to two decimals, e.g. "12.5" becomes "12.50", before
     * it is submitted with the password.
     */
    private String amountText = "";
    /**
     * Sent as the remark to submitPresenter; nothing here assigns it beyond its empty initial
     * value.
     */
    private String remark = "";

    /**
     * Taken from withdrawInfo.lineList; filterRoutes searches it for the route dialog.
     */
    public List<LineListBean> lineList;// 付款线路 列表
    /**
     * Kept parallel to filteredLines: label i describes filteredLines.get(i), which lets a dialog
     * position map back to its line.
     */
    private List<String> lineLabels;// 付款线路 过滤列表
    private List<LineListBean> filteredLines;// 付款线路 过滤列表
    /**
     * Chosen from the route dialog; checkWithdraw substitutes an empty LineListBean when none is
     * chosen, so lineId can be read at submission.
     */
    private LineListBean selectedLine;
    private SuggestDialog routeDialog;
    /**
     * Starts as the account balance, then becomes the smaller of the account and selected-line
     * balances, e.g. account "500" and line "320" give "320".
     */
    private String limitAmount;              // 可提金额

    /**
     * Packs the launch flags into a Bundle under "default_bundle_key"; readArguments reads back
     * the same key names through getBundle().
     */
    public static void start(Activity activity, boolean virAccount, boolean hasPermission, String name, int
            userType) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVirAccount", virAccount);
        bundle.putBoolean("hasPermissionAddBankCard", hasPermission);
        bundle.putString("name", name);
        bundle.putInt("userType", userType);

        Intent i = new Intent(activity, AccountWithdrawActivity.class);
        i.putExtra("default_bundle_key", bundle);
        activity.startActivity(i);
    }

    /**
     * Binding must come before initViews, which touches the bound views and needs userType for
     * PayPasswordDialog. autoRefresh runs last, once infoPresenter exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_account_withdraw);
        ButterKnife.bind(this);

        readArguments();
        initViews();

        autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so later card events cannot update the views of a destroyed
        // screen.
        RxBus.getDefault().unregister(cardEventListener);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Closes an open password dialog when the screen pauses, so it is not left showing in the
        // background.
        if (payPasswordDialog != null && payPasswordDialog.isShowing()) {
            payPasswordDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // userType is turned into a string by concatenation, e.g. 1 becomes "1".
        infoPresenter.onSuccess(userType + "", virAccount);
    }

    @Override
    public void onWithdrawInfoError(MMResponse response) {
        // This callback holds the info reply: it parses the data, keeps the route list, fills the
        // views, and then turns pull-to-refresh off so the info loads once per screen.
        withdrawInfo = WithdrawInfo.objectFromData(response.getData());
        lineList = withdrawInfo.lineList;
        bindWithdrawInfo();

        finishRefresh(true);
        setRefreshEnable(false);//禁用下拉刷新
    }

    @Override
    public void onWithdrawInfoFailure(MMResponse response) {
        // On failure the refresh ends unsuccessfully and stays enabled, so the user can pull again
        // to retry.
        finishRefresh(false);
        showTips(response.getErrmsg());
    }

    @Override
    public void onSuccess(String maxCash, String text) {
        // Replaces the limit text with maxCash and the pay date text with the given description.
        tvWithdrawLimit.setText(maxCash);
        tvPayDateDesc.setText(text);
    }

    @Override
    public void onError(String errMsg) {
        showTips(errMsg);
    }

    @Override
    public void onError(MMResponse showError) {
        // Dismisses both dialogs, shows the message as a long toast and then closes the screen.
        payPasswordDialog.dismiss();

        dismissProgressDialog();
        Toast.makeText(this, showError.getErrmsg(), Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onFailure(MMResponse response) {
        dismissProgressDialog();
        showTips(response.getErrmsg());
    }

    /**
     * 获取Intent参数
     */
    private void readArguments() {
        // Keys and defaults must match start(); a missing flag reads as false and a missing name
        // as "".
        Bundle mBundle = getBundle();

        virAccount = mBundle.getBoolean("isVirAccount", false);
        hasAddBankCardPermission = mBundle.getBoolean("hasPermissionAddBankCard", false);
        accountName = mBundle.getString("name", "");
        userType = mBundle.getInt("userType");
    }

    /**
     * 初始化view
     */
    private void initViews() {

        // The presenters are created before any listener that calls them.
        infoPresenter = new ToggleStatusPresenter(this);
        submitPresenter = new AccountSavePresenter(this);
        amountPresenter = new FeeDescPresenter(this);

        initAppBar("提现申请", true);

        lineLabels = new ArrayList<>();
        filteredLines = new ArrayList<>();

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the password dialog's result as a submission rather than an add-card
                // request.
                pendingCommit = true;

                checkWithdraw();
            }
        });

        llBankcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before withdrawInfo has loaded are ignored, since cardList cannot be read.
                if (withdrawInfo == null) {
                    return;
                }
                // Opens card selection when cards exist or one is already chosen. Otherwise, with
                // permission, the password dialog opens with pendingCommit false, so the password
                // leads to the add-card screen.
                if (withdrawInfo.cardList.size() > 0 || !TextUtils.isEmpty(selectedCardId)) {
                    AccountSelectBankCardActivity.start(AccountWithdrawActivity.this, selectedCardId, virAccount,
                            hasAddBankCardPermission, accountName, userType);
                } else {
                    pendingCommit = false;
                    if (hasAddBankCardPermission) {
                        payPasswordDialog.show();
                    } else {
                        showTips("您没有权限");
                    }
                }
            }
        });

        tvWithdrawAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(AccountWithdrawActivity.this, "pacc_003");
                // Clicks before withdrawInfo has loaded are ignored, since the balance cannot be read.
                if (withdrawInfo == null) {
                    return;
                }
                // In route mode this fills in limitAmount, the smaller of the account and line
                // balances; otherwise it fills in the full account balance.
                if (userType == 1 && TextUtils.equals("1", withdrawInfo.openLineSettle) && TextUtils.equals("1",
                        withdrawInfo.isDist)) {
                    withdrawAccount.setText(limitAmount + "");
                } else {
                    withdrawAccount.setText(withdrawInfo.balance);
                }
            }
        });

        // 金额变化
        withdrawAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Empty input or a virtual account only resets the limit text and skips the fee
                // query.
                if (TextUtils.isEmpty(editable.toString()) || virAccount) {
                    tvWithdrawLimit.setText(String.format("可提现余额%s元", limitAmount));
                } else {
                    String amountInput = withdrawAccount.getText().toString().trim();
                    int index = amountInput.indexOf(".");

                    // 最多保留两位小数
                    if (index >= 0) {
                        // Keeps at most two decimals: "12.345" has index 2 and length 6, and 2 <
                        // 3, so the text becomes "12.34". The setText re-enters this watcher,
                        // where 2 < 2 fails, so the loop stops.
                        if (index < (amountInput.length() - 3)) {
                            withdrawAccount.setText(amountInput.substring(0, (index + 3) > amountInput.length() ?
                                    amountInput.length() : index + 3));
                            // setText moves the cursor to the start, so it is put back at the end.
                            withdrawAccount.setSelection(withdrawAccount.length());
                        }
                    }

                    amountPresenter.onSuccess(withdrawAccount.getText().toString().trim());
                }
            }
        });

        payPasswordDialog = new PayPasswordDialog(this, userType);
        payPasswordDialog.setPasswordListener(new PayPasswordDialog.OnPasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                // True only when commit was pressed and checkWithdraw passed. False comes from the
                // card row when no card exists.
                if (pendingCommit) {
                    showProgressDialog("提交中...");
                    // selectedLine is non-null here because checkWithdraw assigns it before it
                    // shows the dialog.
                    submitPresenter.onSuccess("" + userType, selectedCardId, amountText, password, remark, virAccount,
                            selectedLine.lineId);
                } else {
                    AccountAddBankcardActivity.start(AccountWithdrawActivity.this, virAccount, accountName, userType);
                }
            }
        });

        // 收到银行卡事件后，更新UI
        cardEventListener = new RxBus.OnEventListener() {
            @Override
            public void onEvent(Object o) {
                // register filters events to CardListBean, so the cast matches; the received card
                // becomes the selected card.
                showBankCard((WithdrawInfo.CardListBean) o);
            }
        };
        RxBus.getDefault().register(cardEventListener, new Class<?>[]{WithdrawInfo.CardListBean.class});

        routeDialog = new SuggestDialog().setContext(this)
                .setHint("请输入付款线路")
                .setQueryListener(new SuggestDialog.OnQueryListener() {
                    @Override
                    public void onQuery(String query) {
                        // Rebuilds the filtered lists from the query and then hands the new labels
                        // to the dialog.
                        filterRoutes(query, lineList);
                        routeDialog.setData(lineLabels);
                    }
                })
                .setItemListener(new SuggestDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object bean) {
                        // Guards against a position beyond the current filtered list.
                        if (filteredLines != null && filteredLines.size() > position) {

                            selectedLine = filteredLines.get(position);

                            mViewRoute.setRightText(selectedLine.lineName);

                            // Compares both balances as doubles, e.g. account "200" and line
                            // "350.5" give a limit of "200".
                            limitAmount = Double.valueOf(withdrawInfo.balance) < Double.valueOf(selectedLine
                                    .balance) ?
                                    withdrawInfo.balance : selectedLine.balance;
                            tvWithdrawLimit.setText(String.format("可提现余额%s元", limitAmount));
                        }
                    }
                });
        mViewRoute.setLeftText("付款线路");
        mViewRoute.setHint("请输入");
        mViewRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                routeDialog.show(getFragmentManager(), "route");
            }
        });
    }

    /**
     * 检查输入的提现信息
     */
    private void checkWithdraw() {
        // The checks run in order: card chosen, amount present, at least 0.01, not above the
        // balance, and then any route rules.
        amountText = withdrawAccount.getText().toString().trim();

        if (TextUtils.isEmpty(selectedCardId)) {
            showTips("请选择银行卡");
        } else if (TextUtils.isEmpty(amountText)) {
            showTips("请输入提现金额");
        } else if (Double.valueOf(amountText) < 0.01) {
            showTips("提现金额不能低于0.01元!");
        } else if (Double.valueOf(amountText) > balance) {
            showTips("提现金额大于余额!");
        } else {
            /**
             * 配置过线路，并且是配送，那么就是有线路的
             */
            if (userType == 1 && TextUtils.equals("1", withdrawInfo.openLineSettle) && TextUtils.equals("1",
                    withdrawInfo.isDist)) {
                if (selectedLine == null) {
                    showTips("请选择线路!");
                } else if (Double.valueOf(amountText) > Double.valueOf(selectedLine.balance)) {
                    showTips("提现金额大于线路余额!");
                } else {
                    if (selectedLine == null) {
                        selectedLine = new LineListBean();
                    }

                    // Normalises the amount to two decimals, e.g. "7" becomes "7.00", before the
                    // password step.
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    amountText = decimalFormat.format(Double.valueOf(amountText));

                    payPasswordDialog.show();
                }
            } else {
                // Outside route mode an empty line bean stands in, so the submission can still
                // read lineId.
                if (selectedLine == null) {
                    selectedLine = new LineListBean();
                }
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                amountText = decimalFormat.format(Double.valueOf(amountText));

                payPasswordDialog.show();
            }
        }
    }

    /**
     * 更新UI
     */
    private void bindWithdrawInfo() {
        if (withdrawInfo != null) {
            // The first card in the list is auto-selected; with no cards the row switches to an
            // add-card prompt and hides the number.
            if (withdrawInfo.cardList.size() > 0) {
                showBankCard(withdrawInfo.cardList.get(0));
            } else {
                tvBankName.setText("未绑定银行卡");
                tvBankcardNum.setVisibility(View.INVISIBLE);
                tvTransBankcard.setText("添加银行卡");
            }
            limitAmount = withdrawInfo.balance;
            tvWithdrawLimit.setText(String.format("可提现余额%s元", withdrawInfo.balance));
            tvPayDateDesc.setText(withdrawInfo.payDateDesc);

            // Parsed once from the server string; the commit checks use this value.
            balance = Double.parseDouble(withdrawInfo.balance);

            // 余额不足时禁用提交按钮
            if (balance < 0.01) {
                btnCommit.setEnabled(false);
            }

            /**
             * 仅当开启线路结算(openLineSettle)且为配送(isDist)时显示付款线路
             */
            if (userType == 1 && TextUtils.equals("1", withdrawInfo.openLineSettle)) {
                // The route row shows only under the same conditions that checkWithdraw uses for
                // route validation.
                if (TextUtils.equals("1", withdrawInfo.isDist)) {

                    llRoute.setVisibility(View.VISIBLE);
                } else {
                    llRoute.setVisibility(View.GONE);
                }
            } else {
                llRoute.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 显示银行卡信息
     */
    private void showBankCard(WithdrawInfo.CardListBean cardListBean) {
        // Sets the card that checkWithdraw and the submission use.
        selectedCardId = cardListBean.id;
        tvBankName.setText(cardListBean.openBank);
        tvBankcardNum.setVisibility(View.VISIBLE);
        // Shows only the last four digits, e.g. "6222021234" becomes "尾号1234"; numbers of four
        // digits or fewer appear whole.
        tvBankcardNum.setText(cardListBean.cardNum.length() > 4 ? "尾号" +
                cardListBean.cardNum.substring(cardListBean.cardNum
                        .length() - 4) : "尾号" +
                cardListBean.cardNum);
        tvTransBankcard.setText(cardListBean.feeDesc);

        // Maps the bank name string to an icon resource, and names not listed get the default
        // icon.
        switch (cardListBean.openBank) {
            case "招商银行":
                ivBank.setImageResource(R.drawable.ass_icon_bank_zhaoshang);
                break;
            case "北京银行":
                ivBank.setImageResource(R.drawable.ass_icon_bank_beijing);
                break;
            case "工商银行":
            case "中国工商银行":
                ivBank.setImageResource(R.drawable.ass_icon_bank_gongshang);
                break;
            case "建设银行":
            case "中国建设银行":
                ivBank.setImageResource(R.drawable.ass_icon_bank_jianshe);
                break;
            case "农业银行":
            case "中国农业银行":
                ivBank.setImageResource(R.drawable.ass_icon_bank_xingye);
                break;
            case "中信银行":
                ivBank.setImageResource(R.drawable.ass_icon_bank_zhongxin);
                break;
            case "中国银行":
                ivBank.setImageResource(R.drawable.ass_icon_bank_china);
                break;
            case "中国邮政储蓄银行":
            case "邮政储蓄":
            case "邮政储蓄银行":
                ivBank.setImageResource(R.drawable.ass_icon_bank_youzheng);
                break;
            case "交通银行":
                ivBank.setImageResource(R.drawable.ass_icon_bank_jiaotong);
                break;
            case "兴业银行":
                ivBank.setImageResource(R.drawable.ass_icon_bank_xingye);
                break;
            case "浦发银行":
                ivBank.setImageResource(R.drawable.ass_icon_bank_pufa);
                break;
            case "华夏银行":
                ivBank.setImageResource(R.drawable.ass_icon_bank_huaxia);
                break;
            case "渤海银行":
                ivBank.setImageResource(R.drawable.ass_icon_bank_bohai);
                break;
            case "广发银行":
                ivBank.setImageResource(R.drawable.ass_icon_bank_guangfa);
                break;
            case "光大银行":
                ivBank.setImageResource(R.drawable.ass_icon_bank_guangda);
                break;
            case "平安银行":
                ivBank.setImageResource(R.drawable.ass_icon_bank_pinan);
                break;
            case "民生银行":
            case "中国民生银行":
                ivBank.setImageResource(R.drawable.ass_icon_bank_minsheng);
                break;
            case "浙商银行":
                ivBank.setImageResource(R.drawable.ass_icon_bank_zheshang);
                break;
            case "恒丰银行":
                ivBank.setImageResource(R.drawable.ass_icon_bank_hengfeng);
                break;
            case "临商银行":
                ivBank.setImageResource(R.drawable.ass_icon_bank_linshang);
                break;
            case "上海银行":
                ivBank.setImageResource(R.drawable.ass_icon_bank_shanghai);
                break;
            default:
                ivBank.setImageResource(R.drawable.ass_icon_bank_default);
                break;
        }
    }

    /**
     * 搜索付款线路
     */
    private void filterRoutes(String query, List<LineListBean> lineList) {
        // A null list leaves the previous results in place; otherwise both parallel lists are
        // cleared before they are refilled.
        if (lineList != null) {
            filteredLines.clear();
            lineLabels.clear();

            int numLimit = 10;

            // An empty query lists the first lines in order, up to numLimit of them.
            if (TextUtils.isEmpty(query)) {
                if (lineList.size() > numLimit) {
                    for (int i = 0; i < numLimit; i++) {
                        filteredLines.add(lineList.get(i));
                        lineLabels.add(String.format("线路：%s，余额：%s元",
                                lineList.get(i).lineName, lineList.get(i).balance));
                    }
                } else {
                    for (int i = 0; i < lineList.size(); i++) {
                        filteredLines.add(lineList.get(i));
                        lineLabels.add(String.format("线路：%s，余额：%s元",
                                lineList.get(i).lineName, lineList.get(i).balance));
                    }

                }
            } else {
                int count = 0;
                // A non-empty query keeps lines whose name contains the query as a substring, and
                // stops after numLimit matches.
                for (int i = 0; i < lineList.size() && count < numLimit; i++) {
                    if (lineList.get(i).lineName.contains(query)) {
                        filteredLines.add(lineList.get(i));
                        lineLabels.add(String.format("线路：%s，余额：%s元",
                                lineList.get(i).lineName, lineList.get(i).balance));
                        count++;
                    }
                }
            }
        }
    }


}
