/*
 * Collects a legal representative's name and phone number, asks the presenter to calculate a loan
 * amount, and on success opens the result screen with the JSON reply and closes itself. onCreate
 * sets the layout, binds the views and creates the presenter, and only then wires the next-step
 * button, because the click handler uses all three.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.manager.loan.CalculateLoanContract;
import com.talritix.manager.presenter.credit.CalculateLoanPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import org.json.JSONObject;

public class LoanPersonCalculationActivity extends BaseToolbarActivity implements CalculateLoanContract.ResultListener {
    private CalculateLoanContract.CompleteListener presenter;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.next_step)
    Button nextStep;

    /**
     * Also sets the toolbar title; this method must run after binding, or nextStep would still be
     * null.
     */
    private void setupNextStepClick() {
        setupToolbar("额度推算", true);
        nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The inputs are read into fields at click time, so the latest text is sent. The
                // name is checked before the phone, and an empty value shows its own prompt and
                // stops.
                name = etName.getText().toString();
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入法人姓名");
                    return;
                }

                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入法人常用手机号");
                    return;
                }
                // On this screen the four leading arguments are always empty strings and the last
                // is always 2.
                presenter.onComplete("", "", "", "", name, phone, 2);
            }
        });
    }

    private String name;
    private String phone;

    public static void start(Activity act) {
        act.startActivity(new Intent(act, LoanPersonCalculationActivity.class));
    }

    @Override
    public void onFailure(String message) {
        showToast(message);
    }

    @Override
    public void onSuccess(JSONObject item) {
        Log.i("TAG", "item= " + item.toString());

        // 跳转到额度推算结果
        LoanCalResultActivity.start(this, item.toString());
        // Finishing after the result screen opens means back navigation does not return to the
        // filled form.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loan_person_calculation);
        ButterKnife.bind(this);
        // The presenter reports back to this activity through onSuccess and onFailure.
        presenter = new CalculateLoanPresenter(this, this);
        setupNextStepClick();
    }
}
