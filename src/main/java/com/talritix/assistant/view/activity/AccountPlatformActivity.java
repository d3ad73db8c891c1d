/*
 * Shows a platform account's balance, receivable and payable amounts, and sends the user on to the
 * recharge, withdraw, transfer, trade-record and pay-password screens. It has two layouts, one for
 * userType 1 and one for any other value. onCreate reads userType, wires click listeners in
 * setupViews, then starts a refresh: onRefresh asks the info presenter for the account, onSuccess
 * stores the AccountInfo and calls loadAccountInfo, and that callback parses AccountPermission,
 * derives the can* flags and finally fills the screen in showAccountInfo. For userType 1, withdraw
 * access depends on canWithdraw, authStatus and adminFlag, all taken from that permission data.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.trade.Permission;
import com.talritix.assistant.trade.VirAccount;
import com.talritix.assistant.d.account.AccountInfoPresenter;
import com.talritix.assistant.d.account.AccountLoadPresenter;
import com.talritix.assistant.model.entity.account.AccountInfo;
import com.talritix.assistant.model.entity.account.AccountPermission;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.menu.filter.PopupMenu;
import com.talritix.library.widget.menu.filter.entity.MOption;
import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the VirAccount view: the presenter reports back through onSuccess(AccountInfo) and
 * onError(MMResponse).
 */
public class AccountPlatformActivity extends BaseRefreshActivity implements VirAccount.View {

    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.tv_amount_receivable)
    TextView tvAmountReceivable;
    @BindView(R2.id.tv_amount_payable)
    TextView tvAmountPayable;
    @BindView(R2.id.ll_receivable)
    LinearLayout llReceivable;
    @BindView(R2.id.ll_payable)
    LinearLayout llPayable;
    @BindView(R2.id.ll_recharge)
    LinearLayout llRecharge;
    @BindView(R2.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R2.id.ll_receivable_and_payable)
    LinearLayout llReceivableAndPayable;
    @BindView(R2.id.ll_recharge_container)
    LinearLayout llRechargeContainer;
    @BindView(R2.id.ll_trade_container)
    LinearLayout llTradeContainer;
    @BindView(R2.id.ll_trade)
    LinearLayout llTrade;
    @BindView(R2.id.view_menu)
    View viewMenu;
    @BindView(R2.id.ll_transfer_account)
    LinearLayout mLlTransferAccount;
    @BindView(R2.id.ll_transfer_account_container)
    LinearLayout mLlTransferAccountContainer;

    /**
     * Read from the launch bundle in readUserType and stays 1 when the key is absent; every branch
     * below compares it only against 1.
     */
    private int userType = 1; // 1:网点  其他:个人
    private PopupMenu filterMenu;
    private List<MOption> menuOptions = new ArrayList<>();
    /**
     * Set in onSuccess before loadAccountInfo runs; showAccountInfo reads its balance, amounts and
     * companyId.
     */
    private AccountInfo accountInfo;
    /**
     * Empty until the first showAccountInfo; the click listeners read it at click time, so they
     * pass the latest loaded id to the record screens.
     */
    private String companyId = "";

    /**
     * These four flags start false and only applyPermissions sets them, each true only when its
     * permission string is exactly "1".
     */
    private boolean canSetPayPwd;
    private boolean canWithdraw;
    private boolean canAddBankCard;
    private boolean canViewTrade;
    private AccountPermission permission;
    /**
     * Cleared at the end of onCreate, so from then on onResume reloads on every resume.
     */
    private boolean firstLoad = true;
    /**
     * Taken from permission.name and passed to the withdraw screen when authStatus is 20.
     */
    private String accountName = "";
    // 网点提现权限
    private int adminFlag; // 0 代表非管理员
    /**
     * Stays 0 until showAccountInfo copies permission.authStatus.
     */
    private int authStatus; // 0、-10 提示去认证， 10 ，提示等待，20，走正常流程
    /**
     * True only for userType 1 when permission.openLineSettle is set and isDist is "1"; the
     * recharge button then shows an info dialog instead of opening the recharge screen.
     */
    private boolean canLineSettle = false;

    /**
     * Packs userType into a Bundle stored under the extra "default_bundle_key", which readUserType
     * reads back through getBundle; for example start(activity, 2) opens the personal layout.
     */
    public static void start(Activity activity, int userType) {
        Bundle bundle = new Bundle();
        bundle.putInt("userType", userType);
        Intent intent = new Intent(activity, AccountPlatformActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    /**
     * Leaves every flag unchanged when permission is null. TextUtils.equals accepts null strings,
     * so a missing permission value yields false rather than an exception. It reads userType, so
     * readUserType must run first.
     */
    private void applyPermissions(){
        if (permission != null) {
            canSetPayPwd = TextUtils.equals("1", permission.vrPermission.setPayPwd.permission);
            canWithdraw = TextUtils.equals("1", permission.vrPermission.withdraw.permission);
            canAddBankCard = TextUtils.equals("1", permission.vrPermission.addBankCard.permission);
            canViewTrade = TextUtils.equals("1", permission.vrPermission.tradeRec.permission);
            accountName = permission.name;

            canLineSettle = userType == 1 && permission.openLineSettle && TextUtils.equals("1", permission.isDist);

        }
    }

    /**
     * Created lazily in loadAccountInfo and reused for every later refresh.
     */
    AccountLoadPresenter accountModel;
    /**
     * Created in setupViews and called by onRefresh, so a refresh before setupViews would find it
     * null.
     */
    private VirAccount.SuccessCallback presenter;

    private void readUserType() {
        Bundle bundle = getBundle();
        if (bundle.containsKey("userType")) {
            userType = bundle.getInt("userType");
        }
    }

    private void setupViews() {
        presenter = new AccountInfoPresenter(this);
        // userType 1 shows the receivable/payable row, and its withdraw tap goes through
        // checkWithdrawPermission.
        if (userType == 1) {
            Analytics.trackEvent(this, "pacc_001");

            initAppBar("平台账户", true);

            llReceivableAndPayable.setVisibility(View.VISIBLE);

            llWithdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkWithdrawPermission();
                }
            });

            llRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When canLineSettle is set, recharge is blocked by an informational dialog
                    // whose button listener is empty.
                    if (canLineSettle){
                        View dialogView = View.inflate(AccountPlatformActivity.this, R.layout.ass_layout_dialog_image_and_text, null);

                        DialogHelper.createCancelableTitledViewDialog(AccountPlatformActivity.this, "提示", true, "我知道了", dialogView, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();

                    }else {
                        AccountRechargeInfoActivity.start(AccountPlatformActivity.this, userType);
                    }

                }
            });

            llTrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackEvent(AccountPlatformActivity.this, "pacc_006");

                    // "vir_com_tr" selects the userType 1 trade record for the loaded companyId;
                    // the personal branch passes "vir_employee" instead.
                    AccountTradeRecordActivity.start(AccountPlatformActivity.this, "vir_com_tr", companyId);
                }
            });

            llReceivable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackEvent(AccountPlatformActivity.this, "pacc_004");

                    // The second argument picks the record list: 1 for receivable here, 2 for
                    // payable below.
                    AccountSettleRecordActivity.launch(AccountPlatformActivity.this, 1, companyId);
                }
            });

            llPayable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackEvent(AccountPlatformActivity.this, "pacc_005");

                    AccountSettleRecordActivity.launch(AccountPlatformActivity.this, 2, companyId);
                }
            });

            mLlTransferAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountTransferActivity.start(AccountPlatformActivity.this, userType);
                }
            });

        } else {
            // Any other userType hides the receivable/payable row and opens withdraw directly,
            // with no canWithdraw or authentication check, always allowing bank cards to be added
            // and passing an empty account name.
            Analytics.trackEvent(this, "pacc_p_001");

            initAppBar("平台个人账户", true);

            llReceivableAndPayable.setVisibility(View.GONE);

            llWithdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackEvent(AccountPlatformActivity.this, "pacc_p_002");

                    AccountWithdrawActivity.start(AccountPlatformActivity.this, true, true, "", userType);
                }
            });

            llRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackEvent(AccountPlatformActivity.this, "pacc_p_004");

                    AccountRechargeInfoActivity.start(AccountPlatformActivity.this, userType);
                }
            });

            llTrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackEvent(AccountPlatformActivity.this, "pacc_p_003");

                    AccountTradeRecordActivity.start(AccountPlatformActivity.this, "vir_employee", companyId);
                }
            });

            mLlTransferAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountTransferActivity.start(AccountPlatformActivity.this, userType);
                }
            });
        }
    }

    /**
     * 提现的权限思路:
     * 没有提现权限 canWithdraw 时提示"您没有权限"
     * <p>
     * 有权限时依赖于:
     * 网点管理员adminFlag
     * 网点认证类型authStatus
     * authStatus 分别代表 0、-10 提示去认证， 10 ，提示等待，20，走正常流程
     * 分支条件，
     * 当 adminFlag = 0 (普通员工) 走分支判断:
     * 1._1 authStatus = 0 ,-10:提示"为保证您的资金安全，请联系网点负责人进行实名认证"
     * 2._2 authStatus = 10,提示"实名认证审核中，请耐心等待"
     * 当 adminFlag 不为 0 (网点管理员) 走分支判断:
     * 1._1 authStatus = 0 ,-10:dialog
     * 提示语"为保证您的资金安全，请先进行实名认证"
     * 确认:去认证(跳转 WalletAuthenticationActivity)
     * 取消:取消
     * 2._2 authStatus = 10:dialog
     * 提示语 "实名认证审核中，请耐心等待"
     * 确认:查看认证(跳转 WalletAuthentedActivity)
     * 取消:取消
     * authStatus = 20 时进入提现
     */
    private void checkWithdrawPermission() {
        Analytics.trackEvent(AccountPlatformActivity.this, "pacc_002");

        // Without withdraw permission only a tip is shown; before the first load finishes
        // canWithdraw is still false, so a tap then also ends here.
        if (canWithdraw) {
            // authStatus and adminFlag are copied from permission in showAccountInfo; any value
            // other than -10, 0, 10 or 20 falls to default and nothing happens.
            switch (authStatus) {
                case -10: // 未实名认证
                case 0: // 未实名认证
                    if (adminFlag == 0) {  // 不是网点管理员
                        DialogHelper.createConfirmDialog(AccountPlatformActivity.this,
                                "为保证您的资金安全，请联系网点负责人进行实名认证", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).show();
                    } else {
                        DialogHelper.createCustomButtonDialog(AccountPlatformActivity.this,
                                "为保证您的资金安全，请先进行实名认证",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 去认证
                                        WalletAuthenticationActivity.start(AccountPlatformActivity.this);
                                        // Closes this screen after launching verification, so
                                        // going back from verification does not return here.
                                        finish();
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                },
                                "去认证", "取消").show();
                    }
                    break;
                case 10: // 认证审核中
                    if (adminFlag == 0) {
                        DialogHelper.createConfirmDialog(AccountPlatformActivity.this,
                                "实名认证审核中，请耐心等待",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).show();
                    } else {
                        DialogHelper.createCustomButtonDialog(AccountPlatformActivity.this,
                                "实名认证审核中，请耐心等待",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Unlike the verification branch, this one keeps the
                                        // screen open, so onResume reloads it on return.
                                        WalletAuthentedActivity.start(AccountPlatformActivity.this);
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                },
                                "查看认证信息", "取消").show();
                    }
                    break;
                case 20: // 认证通过
                    // Only status 20 reaches the withdraw screen; canAddBankCard and accountName
                    // come from applyPermissions.
                    AccountWithdrawActivity.start(AccountPlatformActivity.this, true,
                            canAddBankCard, accountName, userType);
                    break;
                default:
                    break;

            }



        } else {
            showTips("您没有权限");
        }
    }

    /**
     * 加载权限
     */
    private void loadAccountInfo() {
        // The presenter and its anonymous callback are built once; later calls only start the load
        // again.
        if (accountModel == null) {
            accountModel = new AccountLoadPresenter(new Permission.View() {
                @Override
                public void onError(MMResponse mmResponse) {
                    // This callback receives the permission payload: it parses the data, derives
                    // the flags and then renders, in that order, because showAccountInfo reads
                    // both permission and the flags.
                    permission = AccountPermission.objectFromData(mmResponse.getData());
                    applyPermissions();
                    showAccountInfo();
                }

                @Override
                public void onFailure(MMResponse mmResponse) {
                    // A failed permission load ends the refresh as failed and leaves the previous
                    // display as it was.
                    finishRefresh(false);
                }
            });
        }
        accountModel.onSuccess();
    }

    /*
    * 展示账号的余额等等 根据type 个人和平台的不同
    * */
    private void showAccountInfo() {
        // Needs accountInfo from onSuccess and permission from loadAccountInfo; the refresh chain
        // sets both before this runs.
        finishRefresh(true);

		tvBalance.setText(accountInfo.balance);
		tvAmountReceivable.setText(accountInfo.amountReceivable);
		tvAmountPayable.setText(accountInfo.amountPayable);

        companyId = accountInfo.companyId;

        // Rebuilds the pay-password menu on every load, since its label depends on the latest
        // permission data.
        setupPasswordMenu();

        adminFlag = permission.isAdmin;
        authStatus = permission.authStatus;

        // Recharge visibility follows a different permission per userType, bankAccRechargePoint
        // for 1 and bankAccRechargeEmp otherwise, and is visible only when that value is "1".
        if (userType == 1) {
            if (TextUtils.equals("1", permission.vrPermission.bankAccRechargePoint.permission)) {
                llRechargeContainer.setVisibility(View.VISIBLE);
            } else {
                llRechargeContainer.setVisibility(View.GONE);
            }

            if (canViewTrade) {
                llTradeContainer.setVisibility(View.VISIBLE);
            } else {
                llTradeContainer.setVisibility(View.GONE);
            }
        } else {
            if (TextUtils.equals("1", permission.vrPermission.bankAccRechargeEmp.permission)) {
                llRechargeContainer.setVisibility(View.VISIBLE);
            } else {
                llRechargeContainer.setVisibility(View.GONE);
            }

            // The personal layout always shows trade records and does not consult canViewTrade.
            llTradeContainer.setVisibility(View.VISIBLE);
        }
    }


    private void setupPasswordMenu() {
        if (userType == 1) {
            String text = "";
            // A value of 1 means a pay password exists, so the option offers to modify it; any
            // other value offers to set one.
            if (permission.setPayPwd == 1) {
                text = "修改交易密码";
            } else {
                text = "设置交易密码";
            }

            // Cleared first so that repeated refreshes keep exactly one option instead of adding
            // duplicates.
            menuOptions.clear();
            menuOptions.add(new MOption(text, "0"));

            filterMenu =
                    new PopupMenu(this,
                            viewMenu,
                            2,
                            menuOptions,
                            new PopupMenu.OnOptionSelectListener() {
                                @Override
                                public void onOptionSelected(int index, String title, String value) {

                                    // Only value "0" is handled, matching the single option added
                                    // above.
                                    switch (value) {
                                        case "0":
                                            PayPasswordSetActivity.start(AccountPlatformActivity.this, false, userType);
                                            break;
                                    }
                                }
                            }).setHighlightChecked(false);
            filterMenu.setItems(menuOptions);

            // The toolbar menu appears only with canSetPayPwd, while the personal branch below
            // shows it unconditionally.
            if (canSetPayPwd) {
                showMenu(R.menu.ass_menu_text_more);
            }
        } else {
            String text = "";
            // Same labelling as the branch above, but driven by issetPayPwdEmp.
            if (permission.issetPayPwdEmp == 1) {
                text = "修改交易密码";
            } else {
                text = "设置交易密码";
            }

            menuOptions.clear();
            menuOptions.add(new MOption(text, "0"));

            filterMenu =
                    new PopupMenu(this,
                            viewMenu,
                            2,
                            menuOptions,
                            new PopupMenu.OnOptionSelectListener() {
                                @Override
                                public void onOptionSelected(int index, String title, String value) {

                                    switch (value) {
                                        case "0":
                                            PayPasswordSetActivity.start(AccountPlatformActivity.this, false, userType);
                                            break;
                                    }
                                }
                            }).setHighlightChecked(false);
            filterMenu.setItems(menuOptions);

            showMenu(R.menu.ass_menu_text_more);
        }
    }

    /**
     * A failed account load shows the server message and ends the refresh as failed; no permission
     * load follows.
     */
    @Override
    public void onError(MMResponse mmResponse) {
        showTips(mmResponse.getErrmsg());
        finishRefresh(false);
    }

    /**
     * Stores the account first, because loadAccountInfo's callback ends in showAccountInfo, which
     * reads it.
     */
    @Override
    public void onSuccess(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        // 显示余额。。。
        loadAccountInfo();
    }

    @Override
    public void onRefresh() {
        // Sends userType in its string form, for example 1 becomes "1", to fetch the account info.
        presenter.onSuccess(userType + "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_account_platform);
        ButterKnife.bind(this);
        // readUserType must come before setupViews, which branches on userType and creates the
        // presenter the refresh needs.
        readUserType();
        setupViews();

        autoRefresh();

        // Cleared once the first refresh has started, so onResume handles every later reload.
        firstLoad = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Shows the popup built in setupPasswordMenu; the base call's result is returned
        // unchanged.
        if (item.getItemId() == R.id.item_more) {
            filterMenu.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns pull refresh back on and reloads whenever firstLoad is false, so the balances
        // update after returning from the withdraw, recharge or transfer screens.
        if (!firstLoad) {
            setRefreshEnable(true);
            autoRefresh();
        }
    }




}
