/*
 * Shows the wallet screen: the balance, a two-column grid of wallet functions, a real-name
 * verification banner and an overflow menu, each gated by account permissions. A refresh asks
 * walletPresenter for wallet data; its reply arrives in onError, which stores the WalletInfo and
 * then calls loadPermission. The permission reply is parsed into AccountPermission, turned into
 * boolean flags by applyPermissions, and drawn by updateView. updateView reads accountPermission
 * whenever walletInfo is set, so the wallet reply must come before the permission load. A
 * successful load switches pull-to-refresh off, and onResume switches it back on and reloads.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.trade.CmmAccount;
import com.talritix.assistant.trade.Permission;
import com.talritix.assistant.model.entity.account.AccountPermission;
import com.talritix.assistant.model.entity.account.WalletInfo;
import com.talritix.assistant.d.account.AccountCheckPresenter;
import com.talritix.assistant.d.account.AccountLoadPresenter;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.widget.menu.filter.PopupMenu;
import com.talritix.library.widget.menu.filter.entity.MOption;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 钱包页.
 */
public class WalletActivity extends BaseRefreshActivity
    implements CmmAccount.View{

    // 绑定视图 开始

    @BindView(R2.id.gv) GridView gv;
    @BindView(R2.id.view_menu) View viewMenu;
    @BindView(R2.id.tv_balance) TextView tvBalance;
    @BindView(R2.id.tv_top_text1) TextView tvTopText1;
    @BindView(R2.id.tv_top_text2) TextView tvTopText2;
    @BindView(R2.id.ll_authenticate) LinearLayout llAuthenticate;

    // 绑定视图 结束

    // API接口 开始

    AccountLoadPresenter permissionPresenter;  // 权限、权限状态和名称

    // API接口 结束

    // 变量 开始

    private CmmAccount.SuccessCallback walletPresenter; // 钱包接口

    /**
     * Built in setupMenu and shown from onOptionsItemSelected when the "more" item is tapped.
     */
    private PopupMenu filterMenu;
    private List<MOption> menuOptions = new ArrayList<>();

    private BankAdapter bankAdapter;
    /**
     * Labels of the permitted grid functions, in display order; the click handler and BankAdapter
     * both branch on these exact strings.
     */
    private ArrayList<String> functionNames = new ArrayList<>();

    /**
     * Starts true and is set false at the end of onCreate, before the first onResume, so every
     * onResume, the first one included, re-enables refresh and reloads.
     */
    private boolean initialized = true;
    private String accountName = ""; // 名字

    /**
     * Each flag stays false until applyPermissions reads a permission value of "1".
     */
    private boolean balancePermitted = false; // 余额
    private boolean moneyCodePermitted = false; // 收钱码
    private boolean incomeStatementPermitted = false; // 收支报表
    private boolean tradeRecPermitted = false; // 交易记录
    private boolean setPayPwdPermitted= false; // 交易密码
    private boolean addBankCardPermitted = false; // 添加银行卡
    private boolean withdrawPermitted = false; // 提现

    private WalletInfo walletInfo; // 钱包信息(余额)
    private AccountPermission accountPermission; // 账户权限

    /**
     * Never changed here; it is passed as is to PayPasswordSetActivity.
     */
    private int payPasswordType = 1;

    // 变量 结束

    public static void start(Activity activity) {
        // Launches this screen from the given activity; it takes no extras, because everything is
        // loaded on refresh.
        Intent intent = new Intent(activity, WalletActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 处理权限.
     */
    private void applyPermissions() {
        // Does nothing when accountPermission is null, so the flags keep their previous values.
        // TextUtils.equals returns false for a null value, so a missing permission string counts
        // as not permitted.
        if (accountPermission != null) {
            balancePermitted = TextUtils.equals("1", accountPermission.cmmPermission.balance.permission);
            moneyCodePermitted = TextUtils.equals("1", accountPermission.cmmPermission.moneyCode.permission);
            incomeStatementPermitted = TextUtils.equals("1", accountPermission.cmmPermission.incomeStatement.permission);
            setPayPwdPermitted = TextUtils.equals("1", accountPermission.cmmPermission.setPayPwd.permission);
            withdrawPermitted = TextUtils.equals("1", accountPermission.cmmPermission.withdraw.permission);
            addBankCardPermitted = TextUtils.equals("1", accountPermission.cmmPermission.addBankCard.permission);
            tradeRecPermitted = TextUtils.equals("1", accountPermission.cmmPermission.tradeRec.permission);
            accountName = accountPermission.name;
        }
    }

    /**
     * Must run after ButterKnife.bind, because it reads the bound GridView.
     */
    private void initView() {
        // Passing this activity as the view sends the wallet reply back to onError and onFailure
        // below.
        walletPresenter = new AccountCheckPresenter(this);
        initAppBar(getString(R.string.ass_wallet), true);
        bankAdapter = new BankAdapter(this);
        gv.setAdapter(bankAdapter);
        // Positions map onto the unpadded functionNames list, while the adapter may hold one extra
        // blank cell.
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 超出功能列表范围,直接return
                if (position >= functionNames.size()) {
                    return;
                }

                // A blank label has no action.
                if (TextUtils.isEmpty(functionNames.get(position))) { // 空的填充项;
                    return;

                }
                switch (functionNames.get(position)) {

                    // 收钱码
                    case "我的收钱码":
                        Analytics.trackEvent(WalletActivity.this, "wallet_015");

                        WalletCollectionCodeActivity.start(WalletActivity.this);
                        break;

                    // 余额
                    case "余额":
                        Analytics.trackEvent(WalletActivity.this, "wallet_007");
                        // Passes the auth status as a string, whether the user is an admin, the
                        // withdraw and add-card flags, the account name and the withdraw alert
                        // text.
                        WalletBalanceActivity.start(WalletActivity.this, accountPermission.authStatus + "",
                                accountPermission.isAdmin == 1 , withdrawPermitted, addBankCardPermitted,
                                accountName, accountPermission.cmmPermission.withdraw.alert);
                        break;

                    // 收支报表
                    case "收支报表":
                        Analytics.trackEvent(WalletActivity.this, "wallet_014");
                        WalletReportActivity.start(WalletActivity.this);
                        break;
                }
            }
        });
    }

    /**
     * The presenter is created once and reused on every refresh; each call requests the
     * permissions again.
     */
    private void loadPermission() {
        if (permissionPresenter == null) {
            // onError here is the path that receives data: it parses the permissions, recomputes
            // the flags and redraws the screen, while onFailure only ends the refresh as failed.
            permissionPresenter = new AccountLoadPresenter(new Permission.View() {
                @Override
                public void onError(MMResponse mmResponse) {
                    accountPermission = AccountPermission.objectFromData(mmResponse.getData());
                    applyPermissions();

                    // 更新界面
                    updateView();
                }

                @Override
                public void onFailure(MMResponse mmResponse) {
                    finishRefresh(false);
                }
            });
        }
        permissionPresenter.onSuccess();
    }

    /**
     * 刷新界面
     */
    private void updateView() {

        // 余额信息
        if (walletInfo != null) {
            tvBalance.setText(walletInfo.amount);

            // 更多 Menu
            setupMenu();

            // The verification banner shows only for admins (isAdmin not 0), and its text and
            // target depend on authStatus.
            if (accountPermission.isAdmin == 0) { // 非管理员 隐藏
                llAuthenticate.setVisibility(View.GONE);
            } else { // 管理员 显示
                // Rejected and unverified accounts open WalletAuthenticationActivity, while
                // pending ones open WalletAuthentedActivity to view what was submitted. Any status
                // other than the four listed leaves the banner as it was last set.
                switch (accountPermission.authStatus) {
                    case -10: // 认证已拒绝
                        tvTopText1.setText("实名认证已拒绝，");
                        tvTopText2.setText("重新实名认证");
                        llAuthenticate.setVisibility(View.VISIBLE);
                        llAuthenticate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WalletAuthenticationActivity.start(WalletActivity.this);
                            }
                        });
                        break;

                    case 0: // 未认证
                        tvTopText1.setText("尚未实名认证，");
                        tvTopText2.setText("立即实名认证");
                        llAuthenticate.setVisibility(View.VISIBLE);
                        llAuthenticate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WalletAuthenticationActivity.start(WalletActivity.this);
                            }
                        });
                        break;

                    case 10: // 审核中
                        tvTopText1.setText("实名认证中，");
                        tvTopText2.setText("查看实名认证");
                        llAuthenticate.setVisibility(View.VISIBLE);
                        llAuthenticate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WalletAuthentedActivity.start(WalletActivity.this);
                            }
                        });
                        break;

                    case 20: // 认证通过
                        llAuthenticate.setVisibility(View.GONE);
                        break;

                }
            }
        }
        // The grid is rebuilt on each load, so losing a permission removes its cell. The order is
        // fixed as balance, money code, then report.
        functionNames.clear();
        if (balancePermitted) functionNames.add("余额");
        if (moneyCodePermitted) functionNames.add("我的收钱码");
        if (incomeStatementPermitted) functionNames.add("收支报表");
        // setItems copies the list, so functionNames itself is never padded.
        bankAdapter.setItems(functionNames);
        // Pull-to-refresh is switched off once the data is shown; onResume is what turns it back
        // on.
        finishRefresh(true);
        setRefreshEnable(false);
    }

    /**
     * Adds the menu only when at least one of its two options is permitted. Otherwise filterMenu
     * stays unset and no "more" item is added.
     */
    private void setupMenu() {
        if (setPayPwdPermitted || tradeRecPermitted) {
            // The label reflects whether a pay password already exists: setPayPwd 1 gives
            // "modify", any other value gives "set".
            String payPwdText = accountPermission.setPayPwd == 1 ? "修改交易密码" : "设置交易密码";
            menuOptions.clear();
            if (tradeRecPermitted)
            menuOptions.add(new MOption("交易记录", "0"));
            if (setPayPwdPermitted)
            menuOptions.add(new MOption(payPwdText, "1"));

            // The option id, not its position, selects the action: "0" opens the trade records for
            // "cmm_client", and "1" opens the pay password screen. This keeps the mapping right
            // when only one option is present.
            filterMenu = new PopupMenu(this, viewMenu, 2, menuOptions, new PopupMenu.OnOptionSelectListener() {
                @Override
                public void onOptionSelected(int position, String name, String id) {
                    switch (id) {
                        case "0":
                            Analytics.trackEvent(WalletActivity.this, "wallet_003");
                            WalletTradeRecordActivity.start(WalletActivity.this, "cmm_client",
                                    "交易记录", 0, "", "", "", "", "");
                            break;

                        case "1":
                            Analytics.trackEvent(WalletActivity.this, "wallet_002");
                            PayPasswordSetActivity.start(WalletActivity.this, false, payPasswordType);
                            break;
                    }
                }
            }).setHighlightChecked(false);
            filterMenu.setItems(menuOptions);
            // Adds the "more" item whose selection opens filterMenu.
            showMenu(R.menu.ass_menu_text_more);
        }
    }

    /**
     * 获取钱包信息成功
     */
    @Override
    public void onError(MMResponse mmResponse) {
        // Stores the wallet data first and only then loads permissions, so updateView has both
        // values when it runs.
        walletInfo = WalletInfo.objectFromData(mmResponse.getData());
        loadPermission();
    }

    /**
     * 获取钱包信息失败
     */
    @Override
    public void onFailure(MMResponse mmResponse) {
        // Shows the server's error message and ends the refresh as failed; the permissions are not
        // loaded.
        showTips(mmResponse.getErrmsg());
        finishRefresh(false);
    }

    @Override
    public void onRefresh() {
        // Each refresh starts again from the wallet request, which then chains into the permission
        // request.
        walletPresenter.onSuccess();
    }

    /**
     * Feeds the function grid. It keeps its own copy of the labels and pads an odd count to even,
     * so the two-column grid has no half-empty row.
     */
    public class BankAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<String> items = new ArrayList<>();

        public BankAdapter(Context context) {
            this.context = context;
        }

        public void setItems(Collection<String> c) {
            items.clear();
            items.addAll(c);

            // Example: three permitted functions become four items, the last one blank.
            if (items.size() % 2 != 0) {
                items.add(""); // 填充; 补齐单数;
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are recycled, and the ViewHolder is kept in the view's tag so the bound views
            // are not looked up again.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ass_grid_item_function, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvBank.setText(items.get(i));

            // A blank padding cell hides its icon, so the cell shows nothing.
            if (TextUtils.isEmpty(items.get(i))) {
                holder.ivBank.setVisibility(View.GONE);

            } else {
                holder.ivBank.setVisibility(View.VISIBLE);
            }

            // Icons are chosen by label text, so these strings must match the ones added in
            // updateView.
            switch (items.get(i)) {
                case "余额":
                    holder.ivBank.setImageResource(
                            R.mipmap.ass_icon_wallet_balance);
                    break;

                case "我的收钱码":
                    holder.ivBank.setImageResource(
                            R.mipmap.ass_icon_wallet_money_code);
                    break;

                case "收支报表":
                    holder.ivBank.setImageResource(
                            R.mipmap.ass_icon_report_form);
                    break;

            }
            return convertView;
        }

        public class ViewHolder {

            @BindView(R2.id.iv_bank) ImageView ivBank;
            @BindView(R2.id.tv_bank) TextView tvBank;
            @BindView(R2.id.ll_container) LinearLayout llContainer;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_wallet);
        ButterKnife.bind(this);

        initView();
        autoRefresh();
        // Clearing the flag here means onResume, which runs right after, also calls autoRefresh.
        initialized = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // filterMenu exists only if setupMenu added the menu, which is also the only place the
        // "more" item is created.
        if (item.getItemId() == R.id.item_more) {
            filterMenu.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Needed because updateView disables refresh after a load; coming back from a screen such
        // as the pay password setup reloads the balance and permissions.
        if (!initialized) {
            setRefreshEnable(true);
            autoRefresh();
        }
    }
}
