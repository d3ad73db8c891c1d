/*
 * Lets a user fill in a red-packet campaign (count, total amount, use-condition amount, discount
 * and expiry date) and then either submit it or request a preview. initData sets a default
 * discount and an expiry one month ahead and builds three presenters. onCreate then starts the
 * record presenter, whose list reply replaces the discount choices. Click and focus handlers keep
 * at most one input panel highlighted and store the chosen discount and expiry in fields. Send and
 * preview both go through validateAndSubmit, which checks the inputs and passes the same six
 * values either to the submit presenter (after a confirm dialog, with a progress indicator) or to
 * the preview presenter. A successful submit opens the result screen and closes this one.
 */
package com.talritix.manager.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.util.Analytics;
import assistant.common.internet.BrowserActivity;
import assistant.common.view.time.DateListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import talritix.app.R;
import talritix.app.R2;

import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.EditCancelText;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.manager.redpackets.RedPacketsRecordContract;
import com.talritix.manager.redpackets.RedPacketsSubmitContract;
import com.talritix.manager.redpackets.RedPacketsUpdateContract;
import com.talritix.manager.shunting.ShuntingPrintContract;
import com.talritix.manager.model.entity.shunting.MMCommonConfig;
import com.talritix.manager.presenter.redpackets.RedPacketCollectPresenter;
import com.talritix.manager.presenter.redpackets.RedPacketMapPresenter;
import com.talritix.manager.presenter.redpackets.RedPacketStatsPresenter;
import com.talritix.manager.presenter4.CommonConfigPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

/**
 * Screen for composing a red-packet campaign. It implements the submit, record and update views,
 * so the three presenters built in initData report back through showSendResult/showSendError,
 * showList/showError9 and showResult/showError.
 */
public class RedPacketsCreateActivity extends BaseToolbarActivity implements RedPacketsSubmitContract.SubmitView, RedPacketsRecordContract.RecordView, RedPacketsUpdateContract.UpdateView {

    /**
     * Outer panels whose backgrounds switch between the normal and active drawables to mark which
     * input is being edited.
     */
    @BindView(R2.id.red_packets_num_fragment)
    LinearLayout llRedPacketsNum;
    @BindView(R2.id.total_money_fragment)
    LinearLayout llTotalMoney;
    @BindView(R2.id.discount_fragment)
    LinearLayout llDiscountFragment;
    @BindView(R2.id.use_condition_fragment)
    LinearLayout llUseCondition;
    @BindView(R2.id.useful_life_fragment)
    LinearLayout llUsefulLife;

    /**
     * Inputs are read as text at submit time; the discount and expiry are plain TextViews filled
     * from picker results rather than typed.
     */
    @BindView(R2.id.red_packets_num)
    EditCancelText etRedPacketsNum;
    @BindView(R2.id.total_money)
    EditCancelText etTotalMoney;
    @BindView(R2.id.discount)
    TextView tvDiscount;
    @BindView(R2.id.use_condition)
    EditCancelText etUseCondition;
    @BindView(R2.id.useful_life)
    TextView tvUsefulLife;

    /**
     * Expiry date currently shown, with a 1-based month for display. It is set in initData and
     * replaced only by a date accepted in clickDate.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;
    /**
     * Discount value sent with the form, without the display suffix; it starts at 8 and changes
     * only when an action-sheet item is picked.
     */
    private String discount = "8";
    // 可选折扣列表
    private ArrayList<String> discountOptions = new ArrayList<>();
    // 有效期
    private String usefulLifeTimestamp = "";

    /**
     * Assigned in initData, so these are null until onCreate has run it.
     */
    private RedPacketsRecordContract.RecordCallback configPresenter;
    private RedPacketsUpdateContract.UpdateCallback previewPresenter;
    private RedPacketsSubmitContract.SubmitCallback sendPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // picks it up.
        setTheme(R.style.AppTheme_Red);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packets_create);
        // Binding must come before initData, which writes to the bound TextViews.
        ButterKnife.bind(this);

        initData();

        // Starts the record presenter built in initData; moving this above initData would
        // dereference a null field.
        configPresenter.onSuccess();
    }


    private void initData() {
        setupToolbar(R.string.red_packets_create, true);

        // 默认有效期为一个月后
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Adds one month to today, keeping the day and the time of day. Calendar is lenient, so a
        // month past December rolls into the next year. A day beyond the new month's length rolls
        // forward, so the 31st into a 30-day month becomes the 1st of the month after.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so a stored 11 is shown as 12.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // Expiry is sent as whole epoch seconds: dividing the millisecond value by 1000 drops the
        // fraction, and the time of day at which initData ran is kept.
        usefulLifeTimestamp = String.valueOf(calendar.getTimeInMillis()/1000);
        tvUsefulLife.setText(year + "-"+ month + "-" + day);

        // This single default option keeps the discount sheet non-empty until showList supplies
        // the real options.
        tvDiscount.setText(discount + "折");
        discountOptions.add(String.valueOf(discount));

        configPresenter = new RedPacketCollectPresenter(this, this);
        previewPresenter = new RedPacketMapPresenter(this, this);
        // SubmitView's showResult and showError share signatures with the activity's own
        // showResult and showError, which open a preview. This wrapper therefore routes submit
        // replies to showSendResult and showSendError instead.
        sendPresenter = new RedPacketStatsPresenter(this, new RedPacketsSubmitContract.SubmitView() {
            @Override
            public void showResult(Map<String, String> data) {
                showSendResult(data);
            }

            @Override
            public void showError(String msg) {
                showSendError(msg);
            }
        });
    }

    // 编辑框获取焦点背景色改变
    @OnFocusChange({R2.id.red_packets_num, R2.id.total_money, R2.id.use_condition})
    void focus(View view, boolean hasFocus) {
        // All five panels are reset first, so a field losing focus leaves none highlighted and a
        // field gaining focus highlights only its own panel.
        resetInputBackgrounds();
        if (hasFocus) {
            switch (view.getId()) {
                case R2.id.red_packets_num:
                    llRedPacketsNum.setBackgroundResource(R.drawable.label_red_packets_input_panel_active);
                    break;
                case R2.id.total_money:
                    llTotalMoney.setBackgroundResource(R.drawable.label_red_packets_input_panel_active);
                    break;
                case R2.id.use_condition:
                    llUseCondition.setBackgroundResource(R.drawable.label_red_packets_input_panel_active);
                    break;
                default:
                    break;
            }
        }
    }

    // 有效期
    @OnClick(R2.id.useful_life)
    void clickDate() {
        // Clearing focus fires focus(..., false), which resets every panel before the expiry panel
        // is marked active below.
        if (etTotalMoney.isFocused()) etTotalMoney.clearFocus();
        if (etRedPacketsNum.isFocused()) etRedPacketsNum.clearFocus();
        if (etUseCondition.isFocused()) etUseCondition.clearFocus();

        llDiscountFragment.setBackgroundResource(R.drawable.label_red_packets_input_panel);
        llUsefulLife.setBackgroundResource(R.drawable.label_red_packets_input_panel_active);

        // The picker always opens on the current date, not on the previously accepted expiry.
        DateTimePickerFragment.newDateInstance(DateTimeUtils.now())
                .showDateDialog(getFragmentManager(), new DateListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day, long timestamp) {
                        Calendar now = Calendar.getInstance();
                        now.setTimeInMillis(System.currentTimeMillis());

                        // Whole days since the epoch: a day is 24*60*60*1000 = 86,400,000 ms, and
                        // integer division drops the remainder. The picked date gets the same
                        // treatment, so the difference is a day count.
                        long today = now.getTimeInMillis() / (24 * 60 * 60 * 1000);

                        Calendar otherTime = Calendar.getInstance();
                        // The picker's month is treated as 1-based, hence month - 1; the fields
                        // not set here keep the current time of day.
                        otherTime.set(year, month - 1, day);

                        long otherDay = otherTime.getTimeInMillis() / (24 * 60 * 60 * 1000);

                        // The accepted range is 0 to 90 days inclusive. Picking today gives 0 and
                        // is kept, 91 days ahead shows the dialog, and any earlier date only shows
                        // a toast. A rejected pick leaves the previous expiry unchanged.
                        if (otherDay - today < 0) {
                            showToast("时间不可小于当前日期");
                        } else if (otherDay - today > 90) {
                            new DialogHelper(RedPacketsCreateActivity.this).setMessage("时间范围不可超过90天")
                                    .setPositiveButton(getString(R.string.i_known), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).show();
                        } else {
                            // Qualified with the outer class because the callback's parameters
                            // shadow the fields of the same names.
                            RedPacketsCreateActivity.this.year = year;
                            RedPacketsCreateActivity.this.month = month;
                            RedPacketsCreateActivity.this.day = day;

                            // Same seconds format as in initData, taken from the picked day at the
                            // current time of day.
                            usefulLifeTimestamp = String.valueOf(otherTime.getTimeInMillis()/1000);
                            tvUsefulLife.setText(RedPacketsCreateActivity.this.year + "-" + RedPacketsCreateActivity.this.month + "-" + RedPacketsCreateActivity.this.day);
                        }
                    }
                });

    }

    // 折扣
    @OnClick(R2.id.discount_fragment)
    void discount() {
        // Focus is cleared so the text panels reset, then only the discount panel is marked
        // active.
        if (etTotalMoney.isFocused()) etTotalMoney.clearFocus();
        if (etRedPacketsNum.isFocused()) etRedPacketsNum.clearFocus();
        if (etUseCondition.isFocused()) etUseCondition.clearFocus();

        llUsefulLife.setBackgroundResource(R.drawable.label_red_packets_input_panel);
        llDiscountFragment.setBackgroundResource(R.drawable.label_red_packets_input_panel_active);

        // Labels are built in the same order as discountOptions, so the index the sheet reports
        // maps straight back to the raw value.
        ArrayList<String> discounts = new ArrayList<>();
        for (String s : discountOptions) {
            discounts.add(s + "折");
        }

        ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText(getString(R.string.cancel))
                .setItems(discounts.toArray(new String[0])).setCancelable(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int which) {
                        // The raw option, without the suffix, becomes the value submitted.
                        tvDiscount.setText(discountOptions.get(which) + "折");
                        discount = discountOptions.get(which);
                    }
                }).showDialog();
    }

    // 高级设置
    @OnClick(R2.id.advanced_settings)
    void advancedSettings() {
        Analytics.trackEvent(this, "redp_m_006");
        startActivity(new Intent(this, RedPacketsTemplateActivity.class));
    }

    @OnClick(R2.id.red_packets_info)
    void redPacketsInfo() {
        // A new presenter is created on each tap, and onSuccess starts its request. The reply data
        // is cast to MMCommonConfig and its red-packet web URL is opened in the in-app browser; a
        // failure only shows a toast.
        new CommonConfigPresenter(this, new ShuntingPrintContract.PrintView() {
            @Override
            public void showResult(Object data) {
                MMCommonConfig mmCommonConfig = (MMCommonConfig) data;
                String redPacketWebUrl = mmCommonConfig.getRedPacketWebUrl();
                BrowserActivity.start(RedPacketsCreateActivity.this, redPacketWebUrl);
            }

            @Override
            public void showError(String msg) {
                RedPacketsCreateActivity.this.showToast("网页获取失败");
            }
        }).onSuccess();
    }

    @OnClick(R2.id.red_packets_send)
    void sendRedPackets() {
        // Mode 0 in validateAndSubmit: confirm, then submit.
        validateAndSubmit(0);
    }

    @OnClick(R2.id.preview)
    void preview() {
        // Mode 1 in validateAndSubmit: preview without confirmation.
        validateAndSubmit(1);
    }

    // 所有输入框背景恢复为未选中状态
    private void resetInputBackgrounds() {
        llRedPacketsNum.setBackgroundResource(R.drawable.label_red_packets_input_panel);
        llTotalMoney.setBackgroundResource(R.drawable.label_red_packets_input_panel);
        llUseCondition.setBackgroundResource(R.drawable.label_red_packets_input_panel);
        // Also resets the expiry and discount panels, which are not focusable inputs and are
        // highlighted by their click handlers.
        llUsefulLife.setBackgroundResource(R.drawable.label_red_packets_input_panel);
        llDiscountFragment.setBackgroundResource(R.drawable.label_red_packets_input_panel);
    }


    public void showSendError(String msg) {
        // Hides the progress shown when the user confirmed the submission, then shows the message.
        dismissProgress();
        showToast(msg);
    }

    @Override
    public void showList(ArrayList<String> data) {
        // The list is replaced, not merged. A null or empty reply falls back to the single option
        // 8, so the sheet always has an item.
        discountOptions.clear();
        if (data != null && data.size() > 0) {
            discountOptions.addAll(data);
        }
        if (discountOptions.size() == 0) {
            discountOptions.add("8");
        }
    }

    public void showSendResult(Map<String, String> data) {
        // Passes the server's share and link fields, plus the entered count and total, to the
        // result screen in one Bundle under bundle_key.
        dismissProgress();
        Bundle bundle = new Bundle();
        bundle.putString("preview_url", data.get("previewUrl"));
        bundle.putString("total_num", etRedPacketsNum.getText().toString());
        // The total is parsed and printed again as a float, so an entry of 5 is passed as 5.0.
        bundle.putString("total_freight", String.valueOf(NumberUtils.toFloat(etTotalMoney.getText().toString())));
        bundle.putString("share_title", data.get("title"));
        bundle.putString("share_desc", data.get("content"));
        bundle.putString("share_url", data.get("url"));
        bundle.putString("share_iconPath", data.get("iconPath"));
        bundle.putString("activity_url", data.get("activityUrl"));
        bundle.putString("redPacketId", data.get("activityId"));

        startActivity(new Intent(this, RedPacketsSendResultActivity.class).putExtra("bundle_key", bundle));
        // Finishing removes the form from the back stack after a successful submit.
        finish();
    }

    public void showError9(String msg) {
        showToast(msg);
    }

    @Override
    public void showResult(Map<String, String> data) {
        // A preview is opened only when the reply has a non-empty activityUrl; a null map, a
        // missing key or an empty value shows a toast instead.
        if (data != null && data.containsKey("activityUrl") && !TextUtils.isEmpty(data.get("activityUrl"))) {
            BrowserActivity.start(this, data.get("activityUrl"));
        } else {
            showToast("预览失败,请稍后再试");
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * code selects the action after validation: 0 submits after a confirm dialog, 1 requests a
     * preview, and any other value validates but does nothing. Checks run in order, and only the
     * first failing one shows a dialog.
     */
    private void validateAndSubmit(int code) {
        if (TextUtils.isEmpty(etTotalMoney.getText().toString())) {
            DialogHelper dialogHelper = new DialogHelper(this);
            dialogHelper.setMessage("红包总金额不可为空")
                    .setPositiveButton(getString(R.string.i_known), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
        } else if (TextUtils.isEmpty(etRedPacketsNum.getText().toString())) {
            DialogHelper dialogHelper = new DialogHelper(this);
            dialogHelper.setMessage("红包个数不可为空")
                    .setPositiveButton(getString(R.string.i_known), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
        } else if (TextUtils.isEmpty(etUseCondition.getText().toString())) {
            DialogHelper dialogHelper = new DialogHelper(this);
            dialogHelper.setMessage("最大红包金额不可为空")
                    .setPositiveButton(getString(R.string.i_known), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
        } else {
            // Both fields are parsed as floats; the count is only checked to be above zero here.
            float total = NumberUtils.toFloat(etTotalMoney.getText().toString());
            float num = NumberUtils.toFloat(etRedPacketsNum.getText().toString());

            // Totals up to 0.001 are rejected: 0.001 fails and 0.01 passes.
            if (total <= 0.001f) {
                DialogHelper dialogHelper = new DialogHelper(this);
                dialogHelper.setMessage("请输入有效金额")
                        .setPositiveButton(getString(R.string.i_known), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            } else if (num <= 0) {
                DialogHelper dialogHelper = new DialogHelper(this);
                dialogHelper.setMessage("请输入有效红包数")
                        .setPositiveButton(getString(R.string.i_known), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            } else {
                if (code == 0) {

                    // The confirm dialog repeats the entered total; nothing is sent unless the
                    // positive button is pressed.
                    new DialogHelper(this).setMessage(etTotalMoney.getText().toString() + "元\r\n\r\n红包金额将从您的账户中预扣，活动结束后，未使用的红包金额原路退还")
                            .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Analytics.trackEvent(RedPacketsCreateActivity.this, "redp_m_004");
                                    // Progress is shown here and dismissed in showSendResult or
                                    // showSendError. The fifth argument is always an empty string,
                                    // and usefulLifeTimestamp is the seconds value from initData
                                    // or from the last accepted date.
                                    showProgress(getString(R.string.applying));
                                    sendPresenter.onSubmitted(etRedPacketsNum.getText().toString(),
                                            etTotalMoney.getText().toString(), discount, etUseCondition.getText().toString(),
                                            "", usefulLifeTimestamp);
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();

                } else if (code == 1) {
                    Analytics.trackEvent(RedPacketsCreateActivity.this, "redp_m_003");
                    // No progress indicator is shown for a preview. The same six values as a
                    // submit are sent, and the reply comes back through showResult or showError.
                    previewPresenter.onSuccess(etRedPacketsNum.getText().toString(),
                            etTotalMoney.getText().toString(), discount, etUseCondition.getText().toString(),
                            "", usefulLifeTimestamp);
                }
            }
        }
    }
}
