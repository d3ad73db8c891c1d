/*
 * Edits one freight adjustment and returns it to the calling screen as an activity result. The
 * adjustment is either an extra amount paid to the driver or a deduction. start packs the current
 * amount, deduction-type text, reason and mode into a bundle. init restores these into the bound
 * views and sets titles, hints and the visibility of the deduction-type row according to the mode.
 * In deduction mode, onRetry loads the type choices that clickDeductionType offers in an action
 * sheet, and clickDone returns the fields with RESULT_OK.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.EditCancelText;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.manager.shunting.ShuntingPrintContract;
import com.talritix.manager.model.entity.shunting.MMCommonConfig;
import com.talritix.manager.presenter4.CommonConfigPresenter;
import com.talritix.manager.view.activity.base.RefreshActivity;

import talritix.manager.R;

import java.util.ArrayList;

public class PayVehicleAdditionActivity extends RefreshActivity {

    @BindView(R.id.input_title)
    TextView tvInputTitle;
    @BindView(R.id.input)
    EditCancelText etInput;
    @BindView(R.id.deduction_type)
    TextView tvDeductionType;
    @BindView(R.id.reason)
    EditText etReason;
    @BindView(R.id.deduction_type_fragment)
    LinearLayout llDeductionTypeFragment;

    /**
     * Mode read from the bundle in init; only TYPE_ADDITION and TYPE_DEDUCTION set up the screen,
     * and any other value makes init call finish.
     */
    private int type = 0;
    /**
     * Choices for the action sheet, filled only by the deduction-mode load in onRetry, so it stays
     * empty in addition mode.
     */
    private ArrayList<String> mDeductionTypes = new ArrayList<>();

    public static final int TYPE_ADDITION = 1;
    public static final int TYPE_DEDUCTION = 2;

    /**
     * The caller receives the edited values in onActivityResult under requestCode; pass an mMoney
     * of 0 to open with an empty amount field.
     */
    public static void start(Activity activity, double mMoney, String tvDeductionType, String etReason, int requestCode, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putDouble("freight", mMoney);
        bundle.putString("type_text", tvDeductionType);
        bundle.putString("reason", etReason);
        activity.startActivityForResult(new Intent(activity, PayVehicleAdditionActivity.class).putExtra("bundle_key", bundle), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(PayVehicleAdditionActivity.this).inflate(R.layout.layout_pay_vehicle_addition, null);
        addView(view);
        // Binding the activity looks views up in the window, so it must come after addView or the
        // required views would not be found.
        ButterKnife.bind(this);

        this.type = getExtras().getInt("type");
        double freight = getExtras().getDouble("freight");
        // Any amount within 0.0001 of zero counts as none, so the field stays empty and its hint
        // shows; 12.5 is shown as "12.5", while 0.0 leaves the field blank.
        if (Math.abs(freight) > 0.0001) {
            etInput.setText(String.valueOf(freight));
        }
        tvDeductionType.setText(getExtras().getString("type_text"));
        etReason.setText(getExtras().getString("reason"));

        switch (type) {
            case TYPE_ADDITION:
                setupToolbar(R.string.freight_addition, true);
                tvInputTitle.setText(R.string.freight_addition);
                etInput.setHint("多给多少钱(元)");
                etReason.setHint("填写附加给司机费用的原因");
                llDeductionTypeFragment.setVisibility(View.GONE);
                break;
            case TYPE_DEDUCTION:
                setupToolbar(R.string.freight_deduction, true);
                tvInputTitle.setText(R.string.freight_deduction);
                etInput.setHint("扣除多少钱(元)");
                etReason.setHint("填写具体扣除原因");
                llDeductionTypeFragment.setVisibility(View.VISIBLE);
                break;
            default :
                finish();
                break;
        }

        // type must already be set here, because onRetry branches on it to decide whether
        // deduction types are loaded.
        setRefreshing(false);
    }

    @OnClick({R.id.deduction_type_fragment, R.id.deduction_type})
    void clickDeductionType() {
        // Offers mDeductionTypes as the sheet's buttons; if the config load has not filled the
        // list, only the cancel button appears. Picking a position copies that entry into
        // tvDeductionType.
        ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText(getString(R.string.cancel))
                .setItems(mDeductionTypes.toArray(new String[0]))
                .setCancelable(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
                    }

                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int position) {
                        tvDeductionType.setText(mDeductionTypes.get(position));
                    }
                }).showDialog();
    }

    @OnClick(R.id.done)
    void clickDone() {
        // The amount is parsed as a float, so the returned "freight" extra is a float and not the
        // double that start sent.
        float v = NumberUtils.toFloat(etInput.getText().toString());
        String type_text = tvDeductionType.getText().toString();
        String reason = etReason.getText().toString();


        // When a reason is filled in but the amount is below 0.001, the amount-required dialog
        // shows and the screen stays open with no result set.
        if (!TextUtils.isEmpty(reason)
                && v < 0.001) {
            new DialogHelper(this)
                    .setMessageContent("金额不可为空")
                    .setPositiveButton(getString(R.string.i_known), null)
                    .show();
        } else {
            Intent data = new Intent();
            data.putExtra("freight", v);
            // The "type" result extra carries the deduction-type label text, not the integer mode.
            data.putExtra("type", type_text);
            data.putExtra("reason", reason);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onRetry() {
        // Only deduction mode needs remote data; addition mode ends the refresh at once.
        if (type == TYPE_DEDUCTION) {
            new CommonConfigPresenter(this, new ShuntingPrintContract.PrintView() {
                @Override
                public void showResult(Object result) {
                    MMCommonConfig commonConfig = (MMCommonConfig) result;
                    // Clears the list before refilling so repeated refreshes do not duplicate
                    // entries; the first entry then replaces any type text restored from the
                    // bundle.
                    mDeductionTypes.clear();
                    if (commonConfig.getOutFeeType() != null) {
                        mDeductionTypes.addAll(commonConfig.getOutFeeType());
                    }
                    if (mDeductionTypes.size() > 0) {
                        tvDeductionType.setText(mDeductionTypes.get(0));
                    }
                    PayVehicleAdditionActivity.this.showResult(true, true);
                }

                @Override
                public void showError(String errorInfo) {
                    // On failure the list keeps whatever it held before, and the refresh is still
                    // ended.
                    showToast(errorInfo);
                    PayVehicleAdditionActivity.this.showResult(true, true);
                }
            }).onSuccess();
        } else {
            showResult(true, true);
        }
    }
}
