/*
 * ListView adapter that inflates one row per instalment option and fills in its count, per-period
 * amount and fee text. The checked state is read by position from the shared CheckedItemState, so
 * the caller updates that state and refreshes the list when the user taps. setItems replaces the
 * list and redraws; null becomes an empty list.
 */
package com.talritix.assistant.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.loan.LoanInstalmentInfo;
import com.talritix.library.util.CheckedItemState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 账单分期的期数选项；勾选状态放在调用方给的 CheckedItemState 里。
 */
public class LoanInstallmentAdapter extends BaseAdapter {

    /**
     * Held weakly so the adapter does not keep the activity alive; getView inflates through
     * activityRef.get().
     */
    private final WeakReference<Activity> activityRef;
    private final CheckedItemState selection;
    private List<LoanInstalmentInfo.InstalmentListBean> items = new ArrayList<>();

    public LoanInstallmentAdapter(WeakReference<Activity> activityRef, CheckedItemState selection) {
        this.activityRef = activityRef;
        this.selection = selection;
    }

    public void setItems(List<LoanInstalmentInfo.InstalmentListBean> items) {
        this.items = items != null ? items : new ArrayList<LoanInstalmentInfo.InstalmentListBean>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the order of the list last given to
        // setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activityRef.get()).inflate(R.layout.list_item_loan_billing_installments, parent, false);
        }
        LoanInstalmentInfo.InstalmentListBean item = items.get(position);
        ((TextView) convertView.findViewById(R.id.times)).setText(String.format("%s期", item.cycle));
        ((TextView) convertView.findViewById(R.id.each_account)).setText(String.format("每期%s元", item.repayAmount));
        ((TextView) convertView.findViewById(R.id.each_interest)).setText(String.format("每期手续费%s元", item.fee));
        ((CheckBox) convertView.findViewById(R.id.checkbox)).setChecked(selection.isItemChecked(position));
        // Top divider only on the first row.
        convertView.findViewById(R.id.split0).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Bottom divider on every row but the last: with three items, rows 0 and 1 show it and row
        // 2 hides it.
        convertView.findViewById(R.id.split1).setVisibility(position != items.size() - 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
