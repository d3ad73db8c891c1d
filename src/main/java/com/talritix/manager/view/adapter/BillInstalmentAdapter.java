/*
 * Shows instalment plan options in a list, each row with the number of periods, the repayment and
 * the fee per period, and a checkbox. Which rows are ticked comes from a SparseIntArray passed in
 * by the caller and kept by reference. The adapter only reads it, so ticks change only when the
 * caller's array changes and the list is redrawn.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.manager.model.entity.loan.MMBillingInstalment;

import java.util.ArrayList;
import java.util.List;

public class BillInstalmentAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private SparseIntArray checkedPositions = new SparseIntArray(); // 存放勾选的position

    private List<MMBillingInstalment.InstalmentListBean> instalments = new ArrayList<>();

    /**
     * Keeps both the list and the map as given, without copying; getCount needs the list to be
     * non-null.
     */
    public BillInstalmentAdapter(Context context, List<MMBillingInstalment.InstalmentListBean> instalments, SparseIntArray checkedPositions) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.instalments = instalments;
        this.checkedPositions = checkedPositions;
    }

    /**
     * Swaps in the new list reference and redraws. The checked positions stay as they are, so they
     * now refer to rows of the new list.
     */
    public void setInstalments(List<MMBillingInstalment.InstalmentListBean> instalments) {
        this.instalments = instalments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return instalments.size();
    }

    @Override
    public Object getItem(int i) {
        return instalments.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        MMBillingInstalment.InstalmentListBean instalment = instalments.get(i);
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_loan_billing_installments, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        viewHolder.times.setText(String.format("%s期", instalment.getPeriods()));
        viewHolder.eachAccount.setText("每期" + instalment.getRepayment() + "元");
        viewHolder.eachInterest.setText("每期手续费" + instalment.getPoundage() + "元");
        // A row is checked when the array holds position i with any value other than -1, which is
        // also what a missing key returns. For example, an entry 2 -> 0 ticks the third row.
        viewHolder.checkbox.setChecked(checkedPositions.get(i, -1) != -1);
        // The top divider shows only on the first row, and the lower one on every row except the
        // last. With three rows, row 0 shows both, row 1 only the lower one, and row 2 only the
        // top one.
        viewHolder.vSplit0.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        viewHolder.vSplit1.setVisibility(i != instalments.size() - 1 ? View.VISIBLE : View.GONE);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.times)
        TextView times;
        @BindView(R.id.each_account)
        TextView eachAccount;
        @BindView(R.id.each_interest)
        TextView eachInterest;
        @BindView(R.id.checkbox)
        CheckBox checkbox;

        @BindView(R.id.split0)
        View vSplit0;

        @BindView(R.id.split1)
        View vSplit1;

        @BindView(R.id.split2)
        View vSplit2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
