/*
 * Shows the result of a loan amount change. start() puts a LoanAdjustInfo and a button flag into a
 * Bundle under "bundle_key", and readArguments reads them back through the base class's
 * getExtras(). showAdjustInfo then turns the amount into a thousands-grouped number and shows
 * prefix, amount and suffix as one styled text. The finish button only closes the screen.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.util.ColorText;
import com.talritix.manager.model.entity.loan.LoanAdjustInfo;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.text.DecimalFormat;

/**
 * 申请提额申请成功
 */
public class LoanToMentionTheAmountSuccessActivity extends BaseToolbarActivity {


    @BindView(R2.id.tv_notify)
    TextView tvNotify;
    @BindView(R2.id.finish)
    Button mBtnFinish;

    /**
     * showAdjustInfo overwrites the amount field of this object in place with its formatted text.
     */
    private LoanAdjustInfo adjustInfo;
    private boolean needButton;

    /**
     * Must run before showAdjustInfo, which dereferences adjustInfo and reads needButton.
     */
    private void readArguments() {
        adjustInfo = (LoanAdjustInfo) getExtras().getSerializable("adjust_info");
        needButton = getExtras().getBoolean("need_button");
    }

    /**
     * The Bundle keys here must match the ones readArguments reads.
     */
    public static void start(Activity activity, LoanAdjustInfo adjustInfo, boolean needButton) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("adjust_info", adjustInfo);
        bundle.putBoolean("need_button", needButton);
        Intent intent = new Intent();
        intent.putExtra("bundle_key", bundle);
        intent.setClass(activity, LoanToMentionTheAmountSuccessActivity.class);
        activity.startActivity(intent);
    }

    private void showAdjustInfo() {
        // Groups thousands and drops the fraction, rounding half-even. For example, "12345.6"
        // becomes "12,346".
        DecimalFormat df = new DecimalFormat("###,###"); // 格式化设置

        Double money = 0d;
        // A null or non-numeric amount throws here, and the exception is swallowed, so the raw
        // text is shown unchanged.
        try {
            money = Double.valueOf(adjustInfo.amount);
            adjustInfo.amount = df.format(money);
        } catch (Exception e) {
        }

        // Three spans: prefix and suffix in grey at content size, with the amount in orange at
        // title size between them.
        tvNotify.setText(
                new ColorText.Builder()
                        .append(new ColorText(this, adjustInfo.prefix, R.color.color_777777, getResources().getDimensionPixelSize(R.dimen.text_size_content)))
                        .append(new ColorText(this, adjustInfo.amount, R.color.orange, getResources().getDimensionPixelSize(R.dimen.text_size_title)))
                        .append(new ColorText(this, adjustInfo.suffix, R.color.color_777777, getResources().getDimensionPixelSize(R.dimen.text_size_content)))
                        .build()
        );

        // Shown only when needButton is true. LoanToMentionTheAmountActivity.onSuccess passes
        // true.
        mBtnFinish.setVisibility(needButton ? View.VISIBLE : View.GONE);

    }

    @OnClick(R2.id.finish)
    void close() {
        finish();
    }

    /**
     * Binding happens before readArguments and showAdjustInfo because showAdjustInfo writes to the
     * bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme_BlueGrey);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_to_mention_the_amount_success);
        setupToolbar(getString(R.string.loan_to_mention_the_amount_success_title), true);

        ButterKnife.bind(this);

        readArguments();

        showAdjustInfo();
    }
}
