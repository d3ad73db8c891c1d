/*
 * Pages through the user's repayment records. The refresh base class calls loadData with the rows
 * already shown, which is turned into a 1-based page number for RepayBillPresenter. The presenter
 * answers with a list and a has-next flag, which go straight to showData. A failure shows a toast
 * and ends the load with null. Each row shows a fixed title with the record's repay time and
 * amount.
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

import com.talritix.manager.loan.RepayBillContract;
import com.talritix.manager.model.entity.loan.MMRepayRecord;
import com.talritix.manager.presenter.credit.RepayBillPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 还款记录：按页列出每笔还款的金额和时间。
 */
public class LoanRepayRecordActivity extends BaseRefreshActivity<MMRepayRecord> implements RepayBillContract.ResultListener {

    private RepayBillPresenter presenter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoanRepayRecordActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(getString(R.string.loan_repay_record), true);
        presenter = new RepayBillPresenter(this, this);
        stopRefreshing();
    }

    @Override
    protected void loadData(List<MMRepayRecord> oldItems, int pageSize) {
        // Integer division gives the next page. With pageSize 20 and 40 records loaded, this
        // requests page 40/20+1 = 3.
        presenter.onComplete(oldItems.size() / pageSize + 1, pageSize);
    }

    @Override
    public void onSuccess(ArrayList<MMRepayRecord> list, boolean hasNext) {
        // Unlike the failure path, this uses showData and passes on the presenter's hasNext flag.
        showData(list, hasNext);
    }

    @Override
    public void onFailure(String errorMsg) {
        showToast(errorMsg);
        // Null tells the base class the page produced no rows.
        onDataLoaded(null);
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, MMRepayRecord record, int total) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this).inflate(R.layout.list_item_loan_simple, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(getString(R.string.loan_repay));
        ((TextView) convertView.findViewById(R.id.tv_detail)).setText(record.getRepayTime());
        ((TextView) convertView.findViewById(R.id.tv_amount)).setText(record.getRepayAmount());
        return convertView;
    }
}
