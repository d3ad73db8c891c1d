/*
 * Keeps a list of receipt modes with amounts and returns it once the amounts add up to the cost.
 * onCreate seeds the list with one row carrying the full cost. Tapping a row or the add button
 * opens SettleWaybillOperatePayModeActivity with the candidate list, a bean and a position.
 * onActivityResult then puts the edited bean back at that position or appends it. The ArrayAdapter
 * is backed directly by payModeList, so each change needs only notifyDataSetChanged.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.reimburse.PayModeBean;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.NumberUtils;

import java.util.ArrayList;

/**
 * 结算收款方式：列出已选的收款方式及金额，点开一条进入 SettleWaybillOperatePayModeActivity 修改，
 * 可添加多条；确定后以 "payModeList" 带回，RESULT_OK。金额合计须等于应收合计。
 */
public class SettleWaybillSelectPayModeActivity extends BaseActivity {

    private static final int REQUEST_CODE_OPERATE = 1000;

    /**
     * Candidate modes offered by the operate screen, and the template for new rows.
     */
    private ArrayList<PayModeBean> payModeInfo;
    /**
     * Rows shown and returned; the adapter reads this list directly.
     */
    private final ArrayList<PayModeBean> payModeList = new ArrayList<>();
    private double totalCost;
    private ArrayAdapter<PayModeBean> adapter;

    public static void start(Activity activity, Double totalCost, PayModeBean selectedPayMode, ArrayList<PayModeBean> payModeInfo, int requestCode) {
        Intent intent = new Intent(activity, SettleWaybillSelectPayModeActivity.class);
        Bundle bundle = new Bundle();
        // A null cost is sent as 0.
        bundle.putDouble("totalCost", totalCost == null ? 0 : totalCost);
        bundle.putSerializable("selectedPayMode", selectedPayMode);
        bundle.putSerializable("payModeInfo", payModeInfo);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_settle_waybill_select_pay_mode);
        initAppBar("收款方式", true);

        Bundle bundle = getBundle();
        totalCost = bundle.getDouble("totalCost");
        payModeInfo = (ArrayList<PayModeBean>) bundle.getSerializable("payModeInfo");
        if (payModeInfo == null) {
            payModeInfo = new ArrayList<>();
        }
        PayModeBean selected = (PayModeBean) bundle.getSerializable("selectedPayMode");
        // Without a passed mode, a copy of the first candidate is used; with no candidates either,
        // the list starts empty.
        if (selected == null && !payModeInfo.isEmpty()) {
            selected = payModeInfo.get(0).clone();
        }
        if (selected != null) {
            // The seed row takes the whole cost at two decimals, e.g. 1234.5 becomes 1234.50, so
            // the sum check passes before any edit.
            selected.amount = String.format("%.2f", totalCost);
            payModeList.add(selected);
        }

        ((TextView) findViewById(R.id.tv_total_cost)).setText(String.format("%s：%.2f元", getString(R.string.ass_settle_pay_mode_total), totalCost));

        adapter = new ArrayAdapter<PayModeBean>(this, android.R.layout.simple_list_item_1, payModeList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                PayModeBean bean = getItem(position);
                view.setText(bean.payMode + "  " + bean.amount + "元");
                return view;
            }
        };
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's own position is sent and returned, so the result replaces this row.
                SettleWaybillOperatePayModeActivity.start(SettleWaybillSelectPayModeActivity.this,
                        payModeInfo, payModeList.get(position), position, REQUEST_CODE_OPERATE);
            }
        });

        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new row copies the first candidate, or is a blank bean when there are none. It
                // passes the current size as its position, which onActivityResult treats as an
                // append.
                PayModeBean bean = payModeInfo.isEmpty() ? new PayModeBean() : payModeInfo.get(0).clone();
                bean.amount = "";
                SettleWaybillOperatePayModeActivity.start(SettleWaybillSelectPayModeActivity.this,
                        payModeInfo, bean, payModeList.size(), REQUEST_CODE_OPERATE);
            }
        });

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double sum = 0;
                for (PayModeBean bean : payModeList) {
                    sum += NumberUtils.toDouble(bean.amount);
                }
                if (payModeList.isEmpty()) {
                    showTips("请添加收款方式");
                } else if (Math.abs(sum - totalCost) >= 0.005) {
                    showTips(String.format("收款金额合计%.2f元，与应收合计%.2f元不符", sum, totalCost));
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("payModeList", payModeList));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_OPERATE && resultCode == RESULT_OK && data != null) {
            PayModeBean bean = (PayModeBean) data.getSerializableExtra("payModeBean");
            int position = data.getIntExtra("position", -1);
            if (bean != null) {
                // An index outside the list is appended, whether it is -1 because no position came
                // back or the size sent by the add button.
                if (position >= 0 && position < payModeList.size()) {
                    payModeList.set(position, bean);
                } else {
                    payModeList.add(bean);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
