/*
 * Lets the user pick a new loan amount between a minimum and a maximum, optionally agree to an
 * amount-change confirmation letter, and submit the request. start() puts the confirm URL, max and
 * min into Intent extras. onCreate binds the views, reads those extras and then runs initView,
 * which sets up the amount field and creates the presenter. next() sends the amount and a JSON
 * body to the presenter, which answers through onSuccess or onFailure. From onResume on, a
 * layout-change listener treats large jumps in the root view's height as the soft keyboard showing
 * or hiding, and starts or ends editing to match.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import assistant.common.internet.BrowserActivity;
import assistant.common.storage.SettingsStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.loan.AdjustLoanAmountContract;
import com.talritix.manager.model.entity.loan.LoanAdjustInfo;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.presenter.credit.AdjustLoanAmountPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.widget.MoneyEditTextView;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请提额
 */
public class LoanToMentionTheAmountActivity extends BaseToolbarActivity implements View.OnLayoutChangeListener, AdjustLoanAmountContract.ResultListener {



    /**
     * Amount input. initView sets its bounds and default text, and its getMoney() value goes both
     * into the JSON body and into the presenter call.
     */
    @BindView(R2.id.money)
    MoneyEditTextView vMoney;

    /**
     * Agreement tick image. Its selected state is the agreement flag that next() checks.
     */
    @BindView(R2.id.iv_agree)
    ImageView ivAgress;
    @BindView(R2.id.activity_root_view)
    LinearLayout activityRootView;

    @BindView(R2.id.next)
    Button bNext;
    @BindView(R2.id.ll_agree_contract)
    LinearLayout llAgreeContract;

    /**
     * Set in initView from the default display height and read only to compute keyboardThreshold.
     */
    private int screenHeight = 0;//屏幕高度
    /**
     * One third of screenHeight. For example, a 1920 px display gives 640, so the root view's
     * bottom must move by more than 640 px to count as a keyboard change.
     */
    private int keyboardThreshold = 0;//软键盘阈值，弹出与收起的高度绝对值大于该阈值时则执行金额的输入

    private String confirmUrl;   //确认页链接地址
    private String maxAmount;   //最大提额
    private String minAmount;  //最小提额

    /**
     * Created in initView with this activity as both context and result listener, so it is null
     * until onCreate has run.
     */
    private AdjustLoanAmountContract.CompleteListener presenter;





    /**
     * Wraps the current amount as {"new_amount": …}. The contract preview and the submit call both
     * use it, so they see the same value. If put throws, the stack trace is printed and the object
     * is returned as it stands.
     */
    private String buildRequestData() {
        JSONObject data = new JSONObject();

        try {
            data.put("new_amount", vMoney.getMoney());

        }catch (JSONException ex) {
            ex.printStackTrace();
        }

        return data.toString();
    }

    /**
     * The extra keys used here must match the ones readIntentExtras reads back.
     */
    public static void start(Activity activity, String adjustConfirmUrl, String maxAmount, String minAmount) {
        Intent intent = new Intent();
        intent.putExtra("adjustConfirmUrl", adjustConfirmUrl);
        intent.putExtra("maxAmount", maxAmount);
        intent.putExtra("minAmount", minAmount);
        intent.setClass(activity, LoanToMentionTheAmountActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Any extra that start() did not supply comes back as null.
     */
    private void readIntentExtras() {
        confirmUrl = getIntent().getStringExtra("adjustConfirmUrl");
        maxAmount = getIntent().getStringExtra("maxAmount");
        minAmount = getIntent().getStringExtra("minAmount");
    }

    /**
     * Must run after ButterKnife.bind and readIntentExtras, because it uses the bound views and
     * the maxAmount and minAmount values.
     */
    private void initView() {
        @SuppressWarnings("deprecation")
        Display display = getWindowManager().getDefaultDisplay();
        // Full display height in pixels, taken from the deprecated getter.
        screenHeight = display.getHeight();
        keyboardThreshold = screenHeight / 3;

        //设置最大金额
        vMoney.setMaxMoney(maxAmount);
        vMoney.setMinMoney(minAmount);

        //设置默认金额
        vMoney.setText(maxAmount);

        //初始化presenter
        presenter = new AdjustLoanAmountPresenter(this, this);

        // The agreement row shows only when the stored setting "is_sign_loan_contract" equals "1".
        llAgreeContract.setVisibility(TextUtils.equals("1", SettingsStore.getValue("settings", "is_sign_loan_contract")) ? View.VISIBLE : View.GONE);

        // When the agreement row shows, the button starts with the disabled look until agree() is
        // tapped. The button is still clickable, and next() enforces agreement with a dialog.
        bNext.setBackgroundResource(TextUtils.equals("1", SettingsStore.getValue("settings", "is_sign_loan_contract")) ? R.drawable.shape_button_disable : R.drawable.selector_button);


    }

    /**
     * Re-enables the button that next() disabled, opens the success screen with its finish button
     * visible, and closes this screen.
     */
    @Override
    public void onSuccess(LoanAdjustInfo info) {
        bNext.setEnabled(true);
        LoanToMentionTheAmountSuccessActivity.start(this, info, true);
        finish();
    }

    /**
     * Re-enables the button so the user can submit again after the error toast.
     */
    @Override
    public void onFailure(String message) {
        bNext.setEnabled(true);
        showToast(message);
    }

    /**
     * Toggles the agreement tick and changes the button's look to match. This has no effect on
     * whether next() accepts the click, apart from the selected state it checks.
     */
    @OnClick(R2.id.iv_agree)
    void agree() {
        ivAgress.setSelected(!ivAgress.isSelected());
        bNext.setBackgroundResource(ivAgress.isSelected() ? R.drawable.selector_button : R.drawable.shape_button_disable);
    }

    /**
     * Opens the confirmation letter in the in-app browser. The current amount is sent as JSON
     * under "data", so the letter reflects what the user has entered.
     */
    @OnClick(R2.id.ll_agree)
    void agreeUrl() {
        HashMap<String, String> params = new HashMap<>();

        params.put("data", buildRequestData());
        params.put("type", "LOAN_ADJUST_CONFIRM");
        params.put("show_title", "借款金额变更确认函");

        BrowserActivity.start(this, UrlBuilder.buildRequestUrl("/Contract/showContract", params));
    }

    /**
     * Toggles whether the amount can be edited. When enabling, it moves the cursor to the end and
     * takes focus, then asks for the soft keyboard after 100 ms.
     */
    @OnClick(R2.id.edit_money)
    void editMoney() {
        vMoney.setEnabled(!vMoney.isEnabled());
        if (vMoney.isEnabled()) {
            vMoney.setSelection(vMoney.length());
            vMoney.setFocusable(true);
            vMoney.setFocusableInTouchMode(true);
            vMoney.requestFocus();
            // One-shot timer that cancels itself after showing the keyboard, so its thread does
            // not stay alive.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager)vMoney.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(vMoney, 0);
                    timer.cancel();
                }
            }, 100);
        }
    }

    /**
     * If the agreement row is visible and not ticked, shows a reminder dialog and submits nothing.
     * Otherwise the request is sent.
     */
    @OnClick(R2.id.next)
    void next() {
        if(llAgreeContract.isShown() && !ivAgress.isSelected() ) {
            DialogHelper.createConfirmDialog(this, "请仔细阅读并同意借款金额变更确认函", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }else {
            // Disabled until onSuccess or onFailure runs, which blocks repeated submits.
            bNext.setEnabled(false);
            vMoney.endEditing();
            presenter.onComplete(vMoney.getMoney(), buildRequestData());
            Log.i("YYYY", "执行申请额度" + vMoney.getMoney());
        }


    }



    /**
     * setTheme comes before setContentView so the layout inflates with that theme. bind comes
     * before readIntentExtras and initView because both use the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme_BlueGrey);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_to_mention_the_amount);
        setupToolbar(getString(R.string.loan_to_mention_the_amount_title), true);

        ButterKnife.bind(this);

        readIntentExtras();

        initView();

        setMenuResId(R.menu.menu_loan_up_amount);

    }

    /**
     * Skips events where either bottom is 0. A shrink larger than the threshold means the keyboard
     * appeared, and a growth larger than it means the keyboard went away. For example, with a
     * threshold of 640 and oldBottom 1800 changing to bottom 1000, the difference of 800 is over
     * 640, so beginEditing runs.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {
            vMoney.beginEditing();
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {
            vMoney.endEditing();
            Log.i("YYYY", "执行修改金额");
        }
    }

    /**
     * Opens the history list for the history item, then always passes the item on to the base
     * class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.loan_up_history) {
            LoanUpAmountRecordListActivity.start(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Layout watching starts here, so keyboard detection works only once the screen has
        // resumed.
        activityRootView.addOnLayoutChangeListener(this);
    }
}
