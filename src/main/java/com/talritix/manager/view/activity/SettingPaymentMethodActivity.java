/*
 * Lets the user tick which payment methods are enabled for bill creation. The list arrives as
 * "paymentList" in the "data" bundle, and each method's name fills one row of a multiple-choice
 * ListView. Row i stays tied to paymentMethods index i, so Save can write the checked state back
 * into the same objects and return the whole list.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talritix.manager.model.entity.PaymentMethod;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.util.ArrayList;

import talritix.manager.R;

/**
 * 勾选开单可用的付款方式，保存后把整张列表（isSelected 为 "1" 或 "0"）以 paymentList 放在 data 里返回
 */
public class SettingPaymentMethodActivity extends BaseToolbarActivity {

    private ArrayList<PaymentMethod> paymentMethods;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_choice_list);
        setupToolbar("付款方式", true);
        Bundle data = getIntent().getBundleExtra("data");
        // A missing bundle or list becomes an empty list, which shows an empty screen and returns
        // an empty list on Save.
        paymentMethods = data == null ? null : (ArrayList<PaymentMethod>) data.getSerializable("paymentList");
        if (paymentMethods == null) {
            paymentMethods = new ArrayList<>();
        }
        ArrayList<String> names = new ArrayList<>();
        for (PaymentMethod method : paymentMethods) {
            names.add(method.getName());
        }
        listView = (ListView) findViewById(R.id.list_view);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < paymentMethods.size(); i++) {
            // Only "1" counts as selected; null or any other value starts unchecked.
            listView.setItemChecked(i, "1".equals(paymentMethods.get(i).getIsSelected()));
        }
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < paymentMethods.size(); i++) {
                    // Every method is rewritten to "1" or "0", so after Save no entry keeps any
                    // other value.
                    paymentMethods.get(i).setIsSelected(listView.isItemChecked(i) ? "1" : "0");
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("paymentList", paymentMethods);
                setResult(RESULT_OK, new Intent().putExtra("data", bundle));
                finish();
            }
        });
    }
}
