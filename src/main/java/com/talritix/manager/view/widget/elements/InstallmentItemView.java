/*
 * Shows one installment row with an amount, progress, an unpaid amount, a status, a fine and three
 * divider lines, plus an optional choose checkbox. updateCheckBox sets the checkbox drawable and
 * visibility from the choose mode, setCheckVisible can override the visibility afterwards, and
 * setChecked only checks a visible box. clear resets every text and leaves the box hidden in
 * MODE_HIDDEN, so a caller sets the mode after clear.
 */
package com.talritix.manager.view.widget.elements;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.library.util.NumberUtils;

public class InstallmentItemView extends LinearLayout implements Checkable {

    private CheckBox mCbChoose;
    private TextView mTvMoney;
    private TextView mTvProcess;
    private TextView mTvUnpayAmount;
    private TextView mTvStatus;
    private TextView mTvFineAmount;
    private View mVFirst;
    private View mVMiddle;
    private View mVLast;

    public static final int MODE_HIDDEN = 0; //隐藏
    public static final int MODE_RADIO = 1; //单选
    public static final int MODE_CHECKBOX = 2; //多选

    private int mChooseMode = MODE_HIDDEN;

    public InstallmentItemView(Context context) {
        super(context);
        initViews(MODE_HIDDEN);
    }

    public InstallmentItemView(Context context, int mode) {
        super(context);
        initViews(mode);
    }

    private void updateCheckBox() {
        if (mChooseMode == MODE_HIDDEN) {
            // INVISIBLE keeps the box's space in MODE_HIDDEN; any mode besides 0 and 1 gets the
            // checkbox drawable.
            mCbChoose.setVisibility(INVISIBLE);
        } else if (mChooseMode == MODE_RADIO) {
            mCbChoose.setVisibility(VISIBLE);
            mCbChoose.setButtonDrawable(R.drawable.lib_radio_button_selector);
        } else {
            mCbChoose.setVisibility(VISIBLE);
            mCbChoose.setButtonDrawable(R.drawable.lib_checkbox_selector);
        }
    }

    private void initViews(int mode) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_installment, this, true);
        mCbChoose = (CheckBox) view.findViewById(R.id.checkbox);
        mTvMoney = (TextView) view.findViewById(R.id.money);
        mTvProcess = (TextView) view.findViewById(R.id.process);
        mTvUnpayAmount = (TextView) view.findViewById(R.id.unpay_amount);
        mTvStatus = (TextView) view.findViewById(R.id.status);
        mTvFineAmount = (TextView) view.findViewById(R.id.fine_amount);
        mVFirst = view.findViewById(R.id.split0);
        mVMiddle = view.findViewById(R.id.split1);
        mVLast = view.findViewById(R.id.split2);

        // Assigned after the lookups and before updateCheckBox, which needs both mCbChoose and the
        // mode.
        mChooseMode = mode;

        updateCheckBox();
    }

    public InstallmentItemView clear() {
        // Example: right after clear, setChecked(true) leaves the box unchecked because it is
        // invisible.
        return setFineAmount("").setMoney("", true).setUnpayAmount("")
                .setProcess("").setStatus("").setChooseMode(MODE_HIDDEN).setCheckVisible(false);
    }

    public InstallmentItemView setChooseMode(int chooseMode) {
        mChooseMode = chooseMode;
        updateCheckBox();
        return this;
    }

    public InstallmentItemView setDividerPosition(int current, int total) {
        // Example with total 3: current 0 shows first and middle, 1 shows only middle, 2 shows
        // only last; with total 1, current 0 shows first and last.
        mVFirst.setVisibility(current == 0 ? VISIBLE : GONE);
        mVMiddle.setVisibility(current == total - 1 ? GONE : VISIBLE);
        mVLast.setVisibility(current == total - 1 ? VISIBLE : GONE);
        return this;
    }

    public InstallmentItemView setUnpayAmount(String unpayAmount) {
        if (!TextUtils.isEmpty(unpayAmount)) {
            mTvUnpayAmount.setVisibility(VISIBLE);
            // Example: "200" shows "(未还200元)"; null or empty hides the view.
            mTvUnpayAmount.setText(String.format("(未还%s元)", unpayAmount));
        } else {
            mTvUnpayAmount.setVisibility(GONE);
        }
        return this;
    }

    public InstallmentItemView setMoney(String money, boolean positiveRed) {
        mTvMoney.setText(money);
        // true picks the colorTextPrimaryGray resource, false picks colorTextOrange.
        mTvMoney.setTextColor(getResources().getColor(positiveRed ? R.color.colorTextPrimaryGray : R.color.colorTextOrange));
        return this;
    }

    public InstallmentItemView setCheckVisible(boolean checkVisible) {
        // Changes only visibility, not the mode or drawable; a later setChooseMode restores the
        // mode's visibility.
        mCbChoose.setVisibility(checkVisible ? VISIBLE : INVISIBLE);
        return this;
    }

    public InstallmentItemView setFineAmount(String fineAmount) {
        // Shown only when the parsed amount exceeds 0.001: "12.5" shows "逾期12.5元", while "0" hides
        // the view.
        if (!TextUtils.isEmpty(fineAmount) && NumberUtils.parseFloat(fineAmount) > 0.001) {
            mTvFineAmount.setVisibility(VISIBLE);
            mTvFineAmount.setText(String.format("逾期%s元", fineAmount));
        } else {
            mTvFineAmount.setVisibility(GONE);
        }
        return this;
    }

    public InstallmentItemView setProcess(String process) {
        mTvProcess.setText(process);
        return this;
    }

    public InstallmentItemView setStatus(String status) {
        mTvStatus.setText(status);
        return this;
    }

    @Override
    public boolean isChecked() {
        return mCbChoose.isChecked();
    }

    @Override
    public void setChecked(boolean b) {
        // setChecked(true) on an invisible box sets it unchecked.
        mCbChoose.setChecked(mCbChoose.getVisibility() == VISIBLE && b);
    }

    @Override
    public void toggle() {
        mCbChoose.toggle();
    }
}
