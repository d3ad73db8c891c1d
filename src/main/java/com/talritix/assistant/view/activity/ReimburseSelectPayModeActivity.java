/*
 * Lets the user build a list of pay modes, each with an amount, and returns it to the caller
 * through startActivityForResult. start packs the candidate list, any earlier selection, a default
 * mode and the total into one bundle. onCreate unpacks them, seeds a single full-amount row when
 * nothing was chosen, and builds the whole layout in code. selectedPayModes and amountEdits are
 * kept index-aligned. readAmounts copies typed text back into the beans before any rebuild, add or
 * removal, so edits survive when showRows redraws every row from scratch.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.assistant.model.entity.reimburse.PayModeBean;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.menu.ActionSheet;

import java.util.ArrayList;

/**
 * 报销支付方式：可选多种支付方式并分别填写金额（提交报销时再核对合计）；确定后以 "payModeList" 返回所选支付方式。
 */
public class ReimburseSelectPayModeActivity extends BaseActivity {

    private ArrayList<PayModeBean> payModeList;
    private ArrayList<PayModeBean> selectedPayModes;
    private double totalAmount;
    private LinearLayout rowsLayout;
    /**
     * Holds the amount inputs in the same order as selectedPayModes; readAmounts relies on index i
     * of both lists meaning the same row.
     */
    private final ArrayList<EditText> amountEdits = new ArrayList<>();

    /**
     * The extras travel in one Bundle under default_bundle_key, and onCreate reads the same keys
     * back through getBundle. The result reaches the caller's onActivityResult under requestCode.
     */
    public static void start(Activity activity, PayModeBean defaultPayMode, ArrayList<PayModeBean> payModeList,
                             ArrayList<PayModeBean> selectedPayModes, double totalAmount, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("defaultPayMode", defaultPayMode);
        bundle.putSerializable("payModeList", payModeList);
        bundle.putSerializable("selectedPayModes", selectedPayModes);
        bundle.putDouble("totalAmount", totalAmount);
        activity.startActivityForResult(new Intent(activity, ReimburseSelectPayModeActivity.class).putExtra("default_bundle_key", bundle), requestCode);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payModeList = (ArrayList<PayModeBean>) getBundle().getSerializable("payModeList");
        selectedPayModes = (ArrayList<PayModeBean>) getBundle().getSerializable("selectedPayModes");
        PayModeBean defaultPayMode = (PayModeBean) getBundle().getSerializable("defaultPayMode");
        totalAmount = getBundle().getDouble("totalAmount");
        // Missing extras become empty lists, so the later size loops and isEmpty checks need no
        // null handling.
        if (payModeList == null) {
            payModeList = new ArrayList<>();
        }
        if (selectedPayModes == null) {
            selectedPayModes = new ArrayList<>();
        }
        // With nothing chosen yet, the default pay mode carries the whole amount.
        if (selectedPayModes.isEmpty() && defaultPayMode != null) {
            // A clone is changed, not the passed default. The amount is the total's plain string
            // form, e.g. 150.0 becomes "150.0".
            PayModeBean bean = defaultPayMode.clone();
            bean.amount = totalAmount + "";
            selectedPayModes.add(bean);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView totalView = new TextView(this);
        totalView.setText("报销总额：" + totalAmount + "元");
        root.addView(totalView);
        rowsLayout = new LinearLayout(this);
        rowsLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(rowsLayout);
        Button addButton = new Button(this);
        addButton.setText("添加支付方式");
        root.addView(addButton);
        Button confirmButton = new Button(this);
        confirmButton.setText("确定");
        root.addView(confirmButton);
        setContentView(root);
        initAppBar("支付方式", true);

        // Rows are drawn before the listeners are set. amountEdits is still empty here, so the
        // readAmounts inside showRows writes nothing.
        showRows();
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPayMode();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    /**
     * Rebuilds every row from selectedPayModes. It first saves the typed amounts, then throws away
     * the old inputs, so an amount survives only if it is read back before this call.
     */
    private void showRows() {
        readAmounts();
        rowsLayout.removeAllViews();
        amountEdits.clear();
        for (int i = 0; i < selectedPayModes.size(); i++) {
            final PayModeBean bean = selectedPayModes.get(i);
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            TextView name = new TextView(this);
            name.setText(bean.payMode);
            row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            EditText amount = new EditText(this);
            amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            amount.setHint("金额");
            amount.setText(bean.amount);
            row.addView(amount, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            amountEdits.add(amount);
            TextView remove = new TextView(this);
            remove.setText("删除");
            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readAmounts();
                    selectedPayModes.remove(bean);
                    // The inputs are cleared before showRows because, after the removal, the beans
                    // shift down one index. The readAmounts inside showRows would otherwise copy
                    // stale text into the wrong beans. For example, removing row 0 of three would
                    // write row 0's old text into the former row 1.
                    amountEdits.clear();
                    showRows();
                }
            });
            row.addView(remove);
            rowsLayout.addView(row);
        }
    }

    private void readAmounts() {
        // The loop stops at the shorter list, so a newly added bean with no input yet keeps its
        // own amount.
        for (int i = 0; i < amountEdits.size() && i < selectedPayModes.size(); i++) {
            selectedPayModes.get(i).amount = amountEdits.get(i).getText().toString().trim();
        }
    }

    private void pickPayMode() {
        // Every candidate is listed, including modes already chosen, so the same mode can be added
        // more than once.
        String[] names = new String[payModeList.size()];
        for (int i = 0; i < payModeList.size(); i++) {
            names[i] = payModeList.get(i).payMode;
        }
        ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelable(true)
                .setItems(names)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        // The chosen candidate is cloned with an empty amount, so payModeList
                        // entries are not changed. Typed amounts are saved before the add because
                        // showRows rebuilds all inputs.
                        PayModeBean bean = payModeList.get(index).clone();
                        bean.amount = "";
                        readAmounts();
                        selectedPayModes.add(bean);
                        showRows();
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }
                })
                .showDialog();
    }

    private void confirm() {
        // Only an empty selection is rejected here; blank amounts are returned as they are.
        readAmounts();
        if (selectedPayModes.isEmpty()) {
            showTips("请选择支付方式");
        } else {
            Intent intent = new Intent();
            intent.putExtra("payModeList", selectedPayModes);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
