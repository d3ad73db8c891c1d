/*
 * Builds the payment-method list for a pay screen and keeps the balance and credit items in step
 * with server data. It also turns a chosen method plus a server order object into PayParams for
 * submitPayRequest. Subclasses fill and bind payItems through one of the setPayItems variants,
 * then call startPayment once a method is selected. On each resume, loadPresenterData starts a
 * balance-detail load and a common-config load, and results arriving through onDetail and
 * showResult are applied on the UI thread. List building and config can come in either order,
 * because both applyConfig and setPayItemsFull end by running refreshPayItems.
 */
package com.talritix.manager.view.activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ListView;

import assistant.common.pay.BasePayActivity;
import assistant.common.pay.PayItem;
import assistant.common.pay.PayParams;
import assistant.common.storage.SettingsStore;
import talritix.app.R;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.account.callback.BalanceDetailCallbacks;
import com.talritix.manager.shunting.ShuntingPrintContract;
import com.talritix.manager.model.entity.MMAlipaySign;
import com.talritix.manager.model.entity.MMBalanceDetail;
import com.talritix.manager.model.entity.MMWXPayInfo;
import com.talritix.manager.model.entity.shunting.MMCommonConfig;
import com.talritix.manager.presenter.account.BalanceDetailPresenter;
import com.talritix.manager.presenter4.CommonConfigPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses implement the String overload of onPayTypeChanged and may override the three name and
 * description hooks, which default to null.
 */
public abstract class BasePaymentActivity extends BasePayActivity implements BalanceDetailCallbacks.Listener, ShuntingPrintContract.PrintView {

    /**
     * Simple name of the runtime subclass, so log lines show which screen wrote them.
     */
    private final String tag = getClass().getSimpleName();

    /**
     * Backed by a BalanceDetailPresenter with this activity as listener; created once in
     * loadPresenterData and started again on every resume.
     */
    private BalanceDetailCallbacks.Loader paymentPresenter;
    /**
     * Backed by a CommonConfigPresenter with this activity as its view; created lazily like the
     * field above and asked again on every resume.
     */
    private ShuntingPrintContract.PrintCallback balancePresenter;

    //账户余额
    private float balance = 0.00f, creditBalance = 0.00f;

    /**
     * Pay type code of the current selection, set from onPayTypeChanged; it stays empty until a
     * method is chosen, and startPayment refuses to run while it is empty.
     */
    private String selectedType = "";

    /**
     * Items of the bound list, cleared and rebuilt by setPayItemsFull; refreshPayItems and
     * updateBalances edit these objects in place.
     */
    protected ArrayList<PayItem> payItems = new ArrayList<>();

    /**
     * Last non-null config applied, kept so that a list built later in setPayItemsFull can still
     * be refreshed with it.
     */
    private MMCommonConfig config;
    private MMCommonConfig.BankAlertModel bankAlert;
    /**
     * True while the bank-card notice is still due in this activity instance; showBankAlert clears
     * it, so later bank payments go straight to submission.
     */
    private boolean bankAlertShown = true;

    /**
     * Created on the main thread together with the activity, so the delayed load posted in
     * onResume runs there.
     */
    private Handler handler = new Handler();


    // 更新余额与可用额度，并刷新对应的支付项
    private void updateBalances(float normalBalance, float creditBalance){
        // Item type 4 is the balance method (code "3") and type 5 the credit method (code "4");
        // when either is absent from the list only the stored amount changes. Example: 12.5 and
        // 300.0 cap the items at those amounts and give the descriptions 余额12.5元 and 可用额度300.0元.
        this.balance = normalBalance;
        this.creditBalance = creditBalance;
        PayItem item = getPaymentItem(4);
        if (item != null) {
            item.maxAmount = this.balance;
            item.description = "余额" + balance + "元";
            updatePaymentItem(4, item);
        }
        item = getPaymentItem(5);
        if (item != null) {
            item.maxAmount = this.creditBalance;
            item.description = "可用额度" + this.creditBalance + "元";
            updatePaymentItem(5, item);
        }
    }
    /**
     * A null response is ignored so the previous config and alert stay in effect; otherwise the
     * config and its bank alert are stored and the new limits and texts pushed into the current
     * items.
     */
    private void applyConfig(MMCommonConfig responseConfig){
        if(responseConfig != null){
            this.config = responseConfig;
            bankAlert = responseConfig.getBankAlert();
            refreshPayItems(config);
        }
    }

    /**
     * Hook for subclasses; a non-empty value overrides the credit item's default name and any name
     * from config.
     */
    protected String getCreditPayName() { return null; }

    /**
     * Maps the server's order object to SDK parameters by pay type code: "1" reads an MMWXPayInfo,
     * "0" an MMAlipaySign, and "2" a HashMap whose yee_url becomes webUrl, or an empty string when
     * the key is missing. obj must be of the class its code expects or the cast throws; any other
     * code returns a PayParams with nothing set.
     */
    private PayParams createPayParams(String type, Object obj){
        PayParams params = new PayParams();

        switch (type) {
            case "1":
                MMWXPayInfo mmwxPayInfo = (MMWXPayInfo) obj;
                params.appId = mmwxPayInfo.getAppId();
                params.partnerId = mmwxPayInfo.getPartnerId();
                params.prepayId = mmwxPayInfo.getPrepayId();
                params.nonceStr = mmwxPayInfo.getNonceStr();
                params.timeStamp = mmwxPayInfo.getTimeStamp();
                params.packageValue = mmwxPayInfo.getPackageValue();
                params.sign = mmwxPayInfo.getSign();
                break;
            case "0":
                MMAlipaySign mmAlipaySign = (MMAlipaySign) obj;
                params.sign = mmAlipaySign.getSign();
                params.signType = mmAlipaySign.getSignType();
                params.orderInfo = mmAlipaySign.getSignString();
                break;
            case "2":
                HashMap<String, Object> hmValue = (HashMap<String, Object>) obj;
                params.webUrl = hmValue.containsKey("yee_url") ? (String) hmValue.get("yee_url") : "";
                break;
        }
        return params;
    }

    /**
     * Inverse of the type assignment in setPayItemsFull: item type 2 gives "0", 1 gives "1", 3 to
     * 5 give "2" to "4", 6 gives "6" and 7 gives "5". An unknown type yields an empty string,
     * which startPayment treats as no selection.
     */
    private String mapPayTypeCode(int payType) {
        String payCode = "";
        switch (payType) {
            case 2:
                payCode = "0";
                break;
            case 1:
                payCode = "1";
                break;
            case 3:
                payCode = "2";
                break;
            case 4:
                payCode = "3";
                break;
            case 5:
                payCode = "4";
                break;
            case 6:
                payCode = "6";
                break;
            case 7:
                payCode = "5";
                break;
        }
        return payCode;
    }

    /**
     * Applies config to items by code: WeChat, Alipay and bank card take their description and
     * limit from the recharge section, the credit item may get a new name, and the cash item gets
     * the subclass description. Items with code "3" or "6" are left alone. Nothing happens without
     * a config, as is the case before the first showResult.
     */
    private void refreshPayItems(MMCommonConfig config) {
        if (config != null) {
            MMCommonConfig.RechargeBean rechargeBean = config.getRecharge();
            PayItem payItem;
            for (int i = 0; i < payItems.size(); i++) {
                payItem = payItems.get(i);
                switch (payItem.code) {
                    case "1":
                        payItem.description = rechargeBean.getWechatDesc();
                        payItem.maxAmount = rechargeBean.getWechatLimitAmount();
                        updatePaymentItem(payItem.type, payItem);
                        break;
                    case "0":
                        payItem.description = rechargeBean.getAlipayDesc();
                        payItem.maxAmount = rechargeBean.getAlipayLimitAmount();
                        updatePaymentItem(payItem.type, payItem);
                        break;
                    case "2":
                        payItem.description = rechargeBean.getYeePayDesc();
                        payItem.maxAmount = rechargeBean.getYeePayLimitAmount();
                        updatePaymentItem(payItem.type, payItem);
                        break;
                    case "4":
                        // 优先使用调用方提供的名称，否则使用配置中与默认值不同的名称
                        if (!TextUtils.isEmpty(getCreditPayName())) {
                            payItem.name = getCreditPayName();
                            updatePaymentItem(payItem.type, payItem);
                        } else if (!TextUtils.isEmpty(config.getCredit_pay_name()) && !config.getCredit_pay_name().equals(getString(R.string.loan_credit_balance))) {
                            payItem.name = config.getCredit_pay_name();
                            updatePaymentItem(payItem.type, payItem);
                        }
                        break;
                    case "5":
                        // A null or empty subclass description becomes an empty string, clearing
                        // any previous text.
                        payItem.description = TextUtils.isEmpty(getCashPayDesc()) ? "" : getCashPayDesc();
                        updatePaymentItem(payItem.type, payItem);
                        break;
                }
            }
        }
    }

    /**
     * Shows the bank-card notice from the alert's title and message lines, each line ending in a
     * newline. obj is the pending order object: when non-null, either button goes on to submit the
     * payment; when null, the dialog only informs. The alert is marked as shown here, before the
     * dialog appears, whichever path called it.
     */
    private void showBankAlert(final String type, final Object obj) {
        if (bankAlert != null) {
            bankAlertShown = false;

            StringBuilder content = new StringBuilder();

            List<String> msgs = bankAlert.getList();

            if (msgs != null) {

                for (String msg : msgs) {
                    content.append(msg + "\n");
                }
            }

            DialogHelper dialogHelper = new DialogHelper(this);
            dialogHelper.setTitle(bankAlert.getTitle()).setMessageContent(content.toString()).setNegativeButton("不再提示", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Stores the moment the user chose not to be reminded, as epoch milliseconds
                    // in the settings store, before going on with the payment.
                    SettingsStore.saveString("settings", "bank_alert_ignore_time", String.valueOf(System.currentTimeMillis()));
                    if (obj != null) {
                        submitPayRequest(createPayParams(type, obj));
                    }
                }
            }).setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (obj != null) {
                        submitPayRequest(createPayParams(type, obj));
                    }
                }
            }).build().show();
        }
    }

    /**
     * Presenters are built once and reused across resumes; each call starts a fresh balance load
     * and config load.
     */
    private void loadPresenterData() {
        if (paymentPresenter == null) {
            paymentPresenter = new BalanceDetailPresenter(this, this);
        }
        paymentPresenter.onStart();

        if (balancePresenter == null) {
            balancePresenter = new CommonConfigPresenter(this, this);
        }
        balancePresenter.onSuccess();
    }

    @Override
    public void showResult(final Object result) {
        // Hops to the UI thread before touching the list; the result is cast to MMCommonConfig,
        // and a null one is ignored by applyConfig.
        runOnUiThread(new Runnable() {
            public void run() {
                applyConfig((MMCommonConfig) result);
            }
        });
    }

    @Override
    public void showError(String error) {
        // Both error callbacks only show the message as a tip.
        showTips(error);
    }

    @Override
    public void onError(String error) {
        showTips(error);
    }

    @Override
    public void onDetail(final MMBalanceDetail detail) {
        // Runs on the UI thread; both amounts arrive as strings and go through NumberUtils.toFloat
        // before the two items are updated.
        runOnUiThread(new Runnable() {
            public void run() {
                float normalBalance;  //余额
                float creditBalance;  //可用额度
                creditBalance = NumberUtils.toFloat(detail.getCredit_loan());
                normalBalance = NumberUtils.toFloat(detail.getNormal_balance());
                updateBalances(normalBalance, creditBalance);
            }
        });
    }

    /**
     * Submits only when payType matches the current selection; an empty or different type is
     * logged and dropped. For bank card ("2") with an alert whose needShow() is true, the first
     * attempt shows the notice and submits from its buttons, and later attempts submit directly.
     * Example: after choosing bank card, startPayment("2", map) opens the notice once and a second
     * call goes straight to submitPayRequest.
     */
    protected void startPayment(String payType, Object obj) {
        if (!TextUtils.isEmpty(selectedType) && !TextUtils.isEmpty(payType)) {
            if (!selectedType.equals(payType)) {
                Log.d(tag, "Payment type is illegal!!!");
                return;
            }

            if ("2".equals(selectedType) && bankAlert != null && bankAlert.needShow() && bankAlertShown) {
                showBankAlert(payType, obj);
            } else {
                submitPayRequest(createPayParams(payType, obj));
            }

        } else {
            Log.d(tag, "Please choose payment!!!");
        }
    }

    /**
     * Left empty; this class submits payments from startPayment.
     */
    @Override
    protected void doPay(int type, double amount) {
    }

    /**
     * Records the newly selected item type as a pay type code, then reports that code to the
     * subclass as switched on.
     */
    @Override
    public void onPayTypeChanged(int oldType, int newType) {
        super.onPayTypeChanged(oldType, newType);
        selectedType = mapPayTypeCode(newType);
        onPayTypeChanged(mapPayTypeCode(newType),true);
    }

    @Override
    public void onItemChecked(int type, boolean isOn) {
        super.onItemChecked(type, isOn);
        // Turning off balance (type 4) or bank card (type 3) while an amount above 0.001 is
        // entered shows the reason as a tip; the threshold treats rounding leftovers as zero.
        // Every change, on or off, is then forwarded as a code, but unlike onPayTypeChanged this
        // does not change selectedType.
        if (!isOn) {
            if (type == 4) {
                if (getAmount() > 0.001) {
                    showTips("账户余额不足");
                }
            } else if (type == 3) {
                if (getAmount() > 0.001) {
                    showTips("金额过高，建议用PC端还款");
                }
            }
        }

        onPayTypeChanged(mapPayTypeCode(type), isOn);
    }

    /**
     * Receives pay type codes as produced by mapPayTypeCode, with isOn telling whether that method
     * is now on.
     */
    protected abstract void onPayTypeChanged(String type, Boolean isOn);

    @Override
    protected void onResume() {
        super.onResume();

        // Deferred by 20 ms on the main-thread handler; because it runs on every resume, balances
        // and config are fetched again each time the screen returns.
        handler.postDelayed(new Runnable() {
            public void run() {
                loadPresenterData();
            }
        }, 20L);
    }

    @Override
    public void onItemAction(int payType, int itemId) {
        super.onItemAction(payType, itemId);

        // The status icon opens the bank notice with no pending order, so its buttons only close
        // it; it still counts as shown, so a following bank payment skips the notice.
        if (itemId == assistant.common.R.id.iv_status1) {
            if (bankAlert != null) {
                showBankAlert(mapPayTypeCode(payType), null);
            }
        }
    }

    /**
     * Uses every type and selects the first item.
     */
    protected void setPayItems(ListView lvPay, String[] payTypes) {
        setPayItemsLimited(lvPay, payTypes, payTypes == null ? 0 : payTypes.length);
    }

    protected void setPayItemsLimited(ListView lvPay, String[] payTypes, int limit) {
        setPayItemsFull(lvPay, payTypes, limit, true);
    }

    /**
     * Uses every type; defaultSelected decides whether the first item starts selected.
     */
    protected void setPayItemsSelected(ListView lvPay, String[] payTypes, Boolean defaultSelected) {
        setPayItemsFull(lvPay, payTypes, payTypes == null ? 0 : payTypes.length, defaultSelected);
    }

    /**
     * Builds one PayItem per code among the first limit entries, binds them to lvPay, then applies
     * any stored config. A null list view or array returns early and leaves payItems untouched.
     * Example: {"1","0","2"} with limit 2 yields WeChat (type 1) and Alipay (type 2), while a
     * limit above the length uses the whole array.
     */
    protected void setPayItemsFull(ListView lvPay, String[] payTypes, int limit, Boolean defaultSelected) {
        if (lvPay == null || payTypes == null) {
            return;
        }

        int len = limit > payTypes.length ? payTypes.length : limit;
        String[] finalPayTypes = new String[len];
        System.arraycopy(payTypes, 0, finalPayTypes, 0, finalPayTypes.length);

        payItems.clear();
        for (String payType : finalPayTypes) {
            PayItem item = new PayItem();
            switch (payType) {
                case "1":
                    item.type = 1;
                    item.name = getString(R.string.weixin_pay);
                    item.code = "1";
                    item.maxAmount = Integer.MAX_VALUE;
                    item.iconRes = R.drawable.selector_pay_wechat;
                    break;
                case "0":
                    item.type = 2;
                    item.name = getString(R.string.zhifubao_pay);
                    item.code = "0";
                    item.maxAmount = Integer.MAX_VALUE;
                    item.iconRes = R.drawable.selector_pay_ali;
                    break;
                case "2":
                    item.type = 3;
                    item.name = getString(R.string.bank_card_pay);
                    item.code = "2";
                    item.maxAmount = Integer.MAX_VALUE;
                    item.iconRes = R.drawable.selector_pay_bank_card;
                    item.leftActionIconRes = R.mipmap.icon_wenhao;
                    break;
                case "3":
                    item.type = 4;
                    item.name = getString(R.string.account_balance);
                    item.code = "3";
                    // Balance and credit items start from the last amounts received, 0 before any
                    // onDetail, and updateBalances corrects them later; items given
                    // Integer.MAX_VALUE have no practical limit unless refreshPayItems sets one.
                    item.maxAmount = balance;
                    item.description = "余额" + balance + "元";
                    item.iconRes = R.drawable.selector_pay_balance;
                    break;
                case "4":
                    item.type = 5;
                    item.name = !TextUtils.isEmpty(getCreditPayName()) ? getCreditPayName() : getString(R.string.loan_credit_balance);
                    item.code = "4";
                    item.maxAmount = creditBalance;
                    item.description = "可用额度" + creditBalance + "元";
                    item.iconRes = R.drawable.selector_pay_loan;
                    item.rightActionIconRes = R.drawable.selector_pay_tuijian;
                    break;
                case "6":
                    item.type = 6;
                    item.name = getString(R.string.manual_pay);
                    item.code = "6";
                    item.maxAmount = Integer.MAX_VALUE;
                    item.iconRes = R.mipmap.manual_pay;
                    item.rightActionIconRes = R.drawable.selector_pay_tuijian;
                    break;
                case "5":
                    item.type = 7;
                    item.name = !TextUtils.isEmpty(getCashPayName())? getCashPayName() : getString(R.string.cash_pay);
                    item.code = "5";
                    item.maxAmount = Integer.MAX_VALUE;
                    item.iconRes = R.mipmap.xianjin;
                    break;
            }

            payItems.add(item);
        }

        // With defaultSelected, the first item's type is passed as the initial selection; an empty
        // list or false passes 0 instead.
        if (payItems.size() > 0  && defaultSelected) {
            bindItems(lvPay, payItems, payItems.get(0).type);
        } else {
            bindItems(lvPay, payItems, 0);
        }

        // Reapplies a config that may have arrived before this list existed.
        refreshPayItems(config);
    }

    /**
     * Hooks for the cash item: a non-empty name replaces the default label, and the description is
     * applied by refreshPayItems; both default to null.
     */
    protected String getCashPayName() { return null; }

    protected String getCashPayDesc() { return null; }
}
