/*
 * Lists account balance entries, one row each, with title, description, amount plus the currency
 * unit string, and a withdraw button. The caller hands over the items together with a permission
 * object through setItems. That permission is shared by all rows and decides both the button's
 * colours and what a tap does. A tap on a withdrawable row either opens AccountWithdrawActivity
 * with the row's amount or, when permission is not "1", shows the permission's alert text in a
 * dialog. appendItems adds rows but keeps the permission set earlier.
 */
package com.talritix.manager.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.entity.AccountBalanceResponse.AccountBalanceItem;
import com.talritix.manager.model.entity.common.MMPermission;
import com.talritix.manager.view.activity.AccountWithdrawActivity;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 账户余额, 提现Type适配器
 * */

public class AccountBalanceAdapter extends BaseAdapter {

    /**
     * Withdraw permission for every row; a permission value of "1" allows withdrawal, and anything
     * else, including a null object or value, does not.
     */
    private MMPermission.PermissionItem permission;

    private ArrayList<AccountBalanceItem> balanceItems = new ArrayList<>();

    private final LayoutInflater inflater;
    private final Activity activity;


    public AccountBalanceAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    public AccountBalanceItem getItemAt(int position) {
        return balanceItems.get(position);
    }

    public void appendItems(Collection<AccountBalanceItem> items) {
        if (items != null) {
            balanceItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces rows and permission together; null items empties the list, and a null permission
     * greys out every button.
     */
    public void setItems(Collection<AccountBalanceItem> items, MMPermission.PermissionItem permission) {
        balanceItems.clear();
        if (items != null) {
            balanceItems.addAll(items);
        }
        this.permission = permission;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return balanceItems.size();
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final AccountBalanceItem balanceItem = getItemAt(position);
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_account_balance, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The colours follow the shared permission, not the row, so both branches reset them on
        // every bind of a recycled view.
        if (permission != null && permission.getPermission() != null && permission.getPermission().equals("1")) {
            // 可提现
            holder.mTvBalanceWithdrawBtn.setTextColor(activity.getResources().getColor(R.color.color_fd9449));
            holder.mTvBalanceWithdrawBtn.setBackgroundResource(R.drawable.bg_rounded_corner_btn_orange);
        } else {
            // 不可提现
            holder.mTvBalanceWithdrawBtn.setTextColor(activity.getResources().getColor(R.color.colorTextPrimaryGray));
            holder.mTvBalanceWithdrawBtn.setBackgroundResource(R.drawable.bg_rounded_corner_btn_gray);
        }

        holder.mTvBalanceType.setText(balanceItem.getTitle());

        holder.mTvBalanceDesc.setText(balanceItem.getDesc());

        holder.mTvBalanceMoney.setText(balanceItem.getAmount() + activity.getResources().getString(R.string.rmb_unit));

        // Only rows whose withdrawable flag is "1" show the button and get a listener; others hide
        // it with GONE, so it cannot be tapped there.
        if ("1".equals(balanceItem.getWithdrawable())) {
            // 显示提现按钮
            holder.mTvBalanceWithdrawBtn.setVisibility(View.VISIBLE);
            holder.mTvBalanceWithdrawBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Permission is read again from the field at tap time, so a later setItems
                    // changes what the tap does. With no permission, or with no alert text, the
                    // tap does nothing.
                    if (permission != null && permission.getPermission() != null && permission.getPermission().equals("1")) {

                        Intent intent = new Intent(activity, AccountWithdrawActivity.class);
                        Bundle bundle = new Bundle();
                        // The amount goes under key "balance" in a bundle, and the bundle goes
                        // under extra "data", so the receiving activity has to read it from there.
                        bundle.putString("balance", balanceItem.getAmount());
                        intent.putExtra("data", bundle);
                        activity.startActivity(intent);
                    } else if (permission != null && permission.getAlert() != null) {
                        new DialogHelper(activity)
                                .setMessageContent(permission.getAlert())
                                .setPositiveButton(activity.getString(R.string.i_known), null)
                                .show();
                    }
                }
            });

        } else {
            holder.mTvBalanceWithdrawBtn.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_balance_type)
        TextView mTvBalanceType;
        @BindView(R.id.tv_balance_desc)
        TextView mTvBalanceDesc;
        @BindView(R.id.tv_balance_money)
        TextView mTvBalanceMoney;
        @BindView(R.id.tv_balance_withdraw_btn)
        TextView mTvBalanceWithdrawBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
