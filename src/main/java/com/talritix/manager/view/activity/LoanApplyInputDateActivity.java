/*
 * Screen that collects a loan amount, a repayment cycle and a first repayment date. The provider
 * passed to open seeds the amount field. onSuccess receives the first repayment date and the
 * disabled days of the month from InputDatePresenter. The config callback fills the cycle spinner.
 * Both paths compute a window ending one cycle after the start, minus a day, stepped back past
 * disabled days, and then rebuild the date dialog; next hands the amount, cycle and date on to
 * LoanApplyInputInfoActivity.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.common.R;
import talritix.common.R2;

import com.talritix.manager.loan.InputDateContract;
import com.talritix.manager.shunting.ShuntingPrintContract;
import com.talritix.manager.model.entity.base.MMEventApplySuccess;
import com.talritix.manager.model.entity.loan.MMInputDate;
import com.talritix.manager.model.entity.loan.MMLoanCredit;
import com.talritix.manager.model.entity.loan.MMLoanManYiOpen;
import com.talritix.manager.model.entity.shunting.MMCommonConfig;
import com.talritix.manager.presenter.credit.InputDatePresenter;
import com.talritix.manager.presenter4.CommonConfigPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.widget.MoneyEditTextView;
import com.talritix.manager.view.widget.dialog.RepaymentDateDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首次还款日
 */
public class LoanApplyInputDateActivity extends BaseToolbarActivity implements View.OnLayoutChangeListener, InputDateContract.ResultListener {
    private StringSpinnerAdapter spinnerAdapter;
    @BindView(R2.id.money)
    MoneyEditTextView vMoney;
    @BindView(R2.id.money_info)
    TextView vMoneyInfo;
    @BindView(R2.id.date)
    Spinner vDate;
    @BindView(R2.id.first_date)
    TextView vFirstDate;
    @BindView(R2.id.first_date_info)
    TextView vFirstDateInfo;
    @BindView(R2.id.activity_root_view)
    RelativeLayout activityRootView;

    /**
     * Stays null until onSuccess or a spinner selection builds it. Each rebuild captures the
     * startDate and endDate current at that moment.
     */
    private RepaymentDateDialog datePicker;
    /**
     * Date shown in vFirstDate, in epoch milliseconds. It is reset to endDate whenever the window
     * is recomputed, and the dialog opens at it.
     */
    private Long selectedDate;
    private MMCommonConfig.RepayCycle repayCycle;
    private InputDateContract.CompleteListener presenter;

    private int screenHeight = 0; // 屏幕高度
    /**
     * Months per cycle. It stays 1 until a spinner selection parses the cycle value, so an
     * onSuccess that runs first computes a one-month window.
     */
    private int repayInterval = 1;
    /**
     * Pixel change in the root view's bottom edge that counts as the keyboard opening or closing;
     * initData sets it to a third of the screen height.
     */
    private int keyboardThreshold = 1;
    private String providerId = "";
    private String creditLine = "";
    private MMLoanCredit.ProviderBean provider;
    /**
     * Bounds of the selectable window in epoch milliseconds. startDate comes from MMInputDate's
     * first repayment date, and endDate is derived from it and repayInterval.
     */
    private Long startDate;
    private Long endDate;
    /**
     * Day-of-month numbers compared against "" + DAY_OF_MONTH, so entries must be unpadded, such
     * as "5"; "05" never matches.
     */
    private ArrayList<String> disabledDays= new ArrayList<>();

    /**
     * onCreate calls this after ButterKnife.bind, because it writes to vMoney.
     * presenter.onComplete runs before the provider check, while the config presenter is only
     * created when a provider extra is present.
     */
    private void initData() {
        presenter = new InputDatePresenter(this, this);
        presenter.onComplete();

        provider = (MMLoanCredit.ProviderBean) getIntent().getSerializableExtra("provider");
        if (provider == null) {
            finish();
            return;
        } else {
            providerId = provider.providerId;
            creditLine = provider.creditLineX;
            // The credit line is both the upper limit and the starting amount.
            vMoney.setMaxMoney(creditLine);
            vMoney.setText(creditLine);
        }
        // A third of the screen height becomes the keyboard threshold: for example, 1920 px gives
        // 640.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyboardThreshold = screenHeight / 3;

        // This local shadows the presenter field. Its showResult delivers the common config that
        // fills the spinner.
        CommonConfigPresenter presenter = new CommonConfigPresenter(this, new ShuntingPrintContract.PrintView() {
            @Override
            public void showResult(Object mmperson) {
                MMCommonConfig mmCommonConfig = (MMCommonConfig) mmperson;

                ArrayList<MMCommonConfig.RepayCycle> repay_cycle = mmCommonConfig.getRepay_cycle();
                spinnerAdapter = new StringSpinnerAdapter(LoanApplyInputDateActivity.this, repay_cycle);
                vDate.setAdapter(spinnerAdapter);
                vDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        vDate.setSelection(position);
                        repayCycle = (MMCommonConfig.RepayCycle) vDate.getSelectedItem();
                        repayInterval= Integer.parseInt(repayCycle.getValue());
                        try {
                            Calendar calendar = Calendar.getInstance();
                            // Repeats onSuccess's calculation with the new interval and the stored
                            // disabledDays. For example, a start on the 15th with a 3-month cycle
                            // gives the 14th three months on, or the 13th if "14" is disabled. The
                            // new end also becomes the selected date, so changing the cycle
                            // discards an earlier pick.
                            calendar.setTimeInMillis(startDate);
                            calendar.add(Calendar.MONTH, repayInterval);
                            calendar.add(Calendar.DATE, -1 );
                            // step back over disabled days of the month
                            while (disabledDays.contains("" + calendar.get(Calendar.DAY_OF_MONTH))) {
                                calendar.add(Calendar.DATE, -1);
                            }
                            endDate = calendar.getTimeInMillis();
                            vFirstDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(endDate));
                            selectedDate = endDate;
                            // Accepts a date only within [startDate, endDate] and not on a
                            // disabled day. A rejected pick shows the toast and keeps
                            // selectedDate.
                            datePicker = new RepaymentDateDialog(LoanApplyInputDateActivity.this, 3, new RepaymentDateDialog.RepaymentDateListener() {
                                @Override
                                public void onDateSelected(Long date, int day) {
                                    if (date < startDate) {
                                        showToast("\u8be5\u65e5\u671f\u4e0d\u53ef\u9009\u62e9");
                                    } else if (date > endDate) {
                                        showToast("\u8be5\u65e5\u671f\u4e0d\u53ef\u9009\u62e9");
                                    } else if (disabledDays.contains("" + day)) {
                                        showToast("\u8be5\u65e5\u671f\u4e0d\u53ef\u9009\u62e9");
                                    } else {
                                        selectedDate = date;
                                        vFirstDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                                    }
                                }
                            }, startDate, endDate);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        vFirstDateInfo.setText("\u6bcf" + repayCycle.getDesc() + "\u8fd8\u6b3e\u4e00\u6b21\uff0c\u8bf7\u53ca\u65f6\u8fd8\u6b3e");
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                vDate.setSelection(0);
            }

            @Override
            public void showError(String error){

            }
        });
        // The spinner is filled only when showResult runs; showError does nothing, so on failure
        // repayCycle stays null and next keeps refusing.
        presenter.onSuccess();
    }


    public class StringSpinnerAdapter extends BaseAdapter {

        private final Context context;
        private final LayoutInflater inflater;
        private List<MMCommonConfig.RepayCycle> cycles;

        public StringSpinnerAdapter(Context context, List<MMCommonConfig.RepayCycle> cycles) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.cycles = cycles;
        }

        public MMCommonConfig.RepayCycle getItemAt(int position) {
            return cycles.get(position);
        }

        @Override
        public int getCount() {
            return cycles.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final MMCommonConfig.RepayCycle code = getItemAt(position);
            ViewHolder holder = null;

            // Inflates and binds only when no recycled view is given; a recycled row already
            // carries its ViewHolder as its tag.
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.list_item_sp_view_right, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.nameTv.setText(code.getDesc());
            return convertView;
        }

        class ViewHolder {
            @BindView(R2.id.textview)
            TextView nameTv;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Stores the bean under the "provider" key that initData reads; a null bean makes the screen
     * finish at once.
     */
    public static void open(Activity activity, MMLoanCredit.ProviderBean bean) {
        Intent intent = new Intent();
        intent.putExtra("provider", bean);
        intent.setClass(activity, LoanApplyInputDateActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onSuccess(MMInputDate info) {
        vMoneyInfo.setText(info.getInfo());

        try {
            Calendar calendar = Calendar.getInstance();
            // The date must be yyyy-MM-dd. On a ParseException, startDate, endDate, selectedDate
            // and the dialog keep their previous values.
            startDate = new SimpleDateFormat("yyyy-MM-dd").parse(info.getFirstRepaymentDate()).getTime();
            calendar.setTimeInMillis(startDate);
            calendar.add(Calendar.MONTH, repayInterval);
            // One cycle minus a day: a start on the 10th with interval 1 gives the 9th of the next
            // month.
            calendar.add(Calendar.DATE, -1 );
            // step back over disabled days of the month
            if (info.getRepayDateDisabled() != null && info.getRepayDateDisabled().size() != 0) {
                while (info.getRepayDateDisabled().contains("" + calendar.get(Calendar.DAY_OF_MONTH))) {
                    calendar.add(Calendar.DATE, -1);
                }
            }
            endDate = calendar.getTimeInMillis();
            vFirstDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(endDate));
            selectedDate = endDate;
            // Kept for later spinner recomputation and the dialog's check. A null list becomes
            // empty, so contains never sees null.
            disabledDays = info.getRepayDateDisabled() != null
                    ? (ArrayList<String>) info.getRepayDateDisabled() : new ArrayList<String>();

            datePicker = new RepaymentDateDialog(this, 3, new RepaymentDateDialog.RepaymentDateListener() {
                @Override
                public void onDateSelected(Long date, int day) {
                    if (date < startDate) {
                        showToast("\u8be5\u65e5\u671f\u4e0d\u53ef\u9009\u62e9");
                    } else if (date > endDate) {
                        showToast("\u8be5\u65e5\u671f\u4e0d\u53ef\u9009\u62e9");
                    } else if (disabledDays.contains("" + day)) {
                        showToast("\u8be5\u65e5\u671f\u4e0d\u53ef\u9009\u62e9");
                    } else {
                        selectedDate = date;
                        vFirstDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                    }
                }
            }, startDate, endDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String errorInfo) {

    }

    @OnClick(R2.id.edit_money)
    void editMoney() {
        // Each tap toggles the field. Only enabling moves the cursor to the end, focuses the field
        // and asks for the keyboard.
        vMoney.setEnabled(!vMoney.isEnabled());
        if (vMoney.isEnabled()) {
            vMoney.setSelection(vMoney.length());
            vMoney.setFocusable(true);
            vMoney.setFocusableInTouchMode(true);
            vMoney.requestFocus();
            // showSoftInput is called once, 100 ms after the focus request. Cancelling the timer
            // inside its own task lets its thread end after that run.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    InputMethodManager inputManager = (InputMethodManager) vMoney.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(vMoney, 0);
                }
            }, 100);
        }
    }

    @OnClick(R2.id.first_date)
    void firstDate() {
        // Taps before a dialog exists do nothing.
        if (datePicker != null) {
            datePicker.showAt(selectedDate);
        }
    }

    @OnClick(R2.id.next)
    void next() {
        // An empty amount or no selected cycle shows a toast. Otherwise the date passed on is
        // vFirstDate's text, not selectedDate.
        vMoney.endEditing();
        if (TextUtils.isEmpty(vMoney.getMoney()) || repayCycle == null) {
            showToast("\u8bf7\u586b\u5199\u7533\u8bf7\u989d\u5ea6");
        } else {
            LoanApplyInputInfoActivity.start(this, vMoney.getMoney(), repayCycle.getValue(), vFirstDate.getText().toString(), provider);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window uses it. bind must follow
        // setContentView so the views exist.
        setTheme(R.style.AppTheme_BlueGrey);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_apply_input_date);
        setupToolbar(getString(R.string.loan_apply_input_date_title), true);
        ButterKnife.bind(this);

        // Pairs with unregister in onDestroy. The two subscribers below close the screen when
        // MMEventApplySuccess or MMLoanManYiOpen is posted.
        EventBus.getDefault().register(this);

        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MMEventApplySuccess event) {
        //申请成功
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MMLoanManYiOpen event) {
        //开户成功
        finish();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A drop of the bottom edge by more than the threshold counts as the keyboard opening, and
        // a rise counts as closing. With a threshold of 640, a bottom going from 1800 to 1000
        // starts editing. A zero bottom on either side is ignored.
        if (oldBottom != 0 && bottom != 0 &&(oldBottom - bottom > keyboardThreshold)) {
            vMoney.beginEditing();
        } else if (oldBottom != 0 && bottom != 0 &&(bottom - oldBottom > keyboardThreshold)) {
            vMoney.endEditing();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityRootView.addOnLayoutChangeListener(this);
    }
}
