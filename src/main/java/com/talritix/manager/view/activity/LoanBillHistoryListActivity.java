/*
 * Pages through the user's past loan bills and opens one bill's detail when its row is tapped. The
 * refresh base class calls loadData with the items already shown. loadData turns that count into a
 * 1-based page number for HistoryBillPresenter. The presenter answers through onSuccess or
 * onFailure, and both hand the result back to the base class through onDataLoaded. getItemView
 * draws each row.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.manager.loan.HistoryBillContract;
import com.talritix.manager.model.entity.loan.MMHistoryBill;
import com.talritix.manager.presenter.credit.HistoryBillPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;

import java.util.List;

/**
 * 历史账单：按页列出已出的贷款账单，点一行看账单详情。
 */
public class LoanBillHistoryListActivity extends BaseRefreshActivity<MMHistoryBill> implements HistoryBillContract.ResultListener {

    private HistoryBillPresenter presenter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoanBillHistoryListActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(getString(R.string.loan_bill_history), true);
        presenter = new HistoryBillPresenter(this, this);
        stopRefreshing();
    }

    @Override
    protected void loadData(List<MMHistoryBill> oldItems, int pageSize) {
        // The page number comes from integer division. With pageSize 10 and 20 rows loaded,
        // 20/10+1 asks for page 3. With 25 rows it also asks for page 3.
        presenter.onComplete(oldItems.size() / pageSize + 1, pageSize);
    }

    @Override
    public void onSuccess(Object o) {
        // The listener delivers a plain Object. It is cast to the bill list without any check.
        onDataLoaded((List<MMHistoryBill>) o);
    }

    @Override
    public void onFailure(String errorMsg) {
        showToast(errorMsg);
        // Passes null so the base class gets an answer for the failed page after the toast.
        onDataLoaded(null);
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, final MMHistoryBill bill, int total) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this).inflate(R.layout.list_item_loan_simple, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bill.getBillName());
        ((TextView) convertView.findViewById(R.id.tv_detail)).setText(bill.getDate() + "  " + bill.getDesc());
        ((TextView) convertView.findViewById(R.id.tv_amount)).setText(bill.getTotal());
        // The listener is set again on every bind because convertView may be a recycled row.
        // Without this, a reused row would still open the bill of its earlier position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoanBillActivity.start(LoanBillHistoryListActivity.this, bill.getBillId());
            }
        });
        return convertView;
    }
}
