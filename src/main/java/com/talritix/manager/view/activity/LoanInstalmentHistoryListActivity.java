/*
 * Shows a paged list of installment records: either those still to be repaid or past ones,
 * depending on the type passed at launch. The base refresh activity calls loadData for each page,
 * which forwards the type, page number and page size to the presenter. The presenter answers
 * through onSuccess or onFailure, and both hand the result to onDataLoaded. getItemView renders
 * each record with a recycled holder and opens the detail screen when the row is tapped.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.manager.loan.InstalmentHistoryContract;
import com.talritix.manager.model.entity.loan.MMInstalmentHistory;
import com.talritix.manager.presenter.credit.InstalmentHistoryPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分期待还与分期历史列表
 */

public class LoanInstalmentHistoryListActivity extends BaseRefreshActivity<MMInstalmentHistory> implements InstalmentHistoryContract.ResultListener {
    private InstalmentHistoryContract.CompleteListener presenter;
    /**
     * The value "1" selects the to-be-repaid title, and any other value selects the history title;
     * it is sent to the presenter with every page request.
     */
    private String type;

    public LoanInstalmentHistoryListActivity() {
        // Default value until onCreate replaces it with the launch extra.
        type = "0";
    }

    public static void launch(String type, Activity activity) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The type string is nested in a Bundle stored under bundle_key rather than placed
        // directly on the Intent.
        bundle.putString("type", type);
        intent.putExtra("bundle_key", bundle);
        intent.setClass(activity, LoanInstalmentHistoryListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected View getItemView(int position, View view, ViewGroup viewGroup, final MMInstalmentHistory history, int total) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; a recycled row already carries
        // its holder as its tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_loan_installment_history, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.account.setText(history.getAmount());
        holder.date.setText(history.getTime());
        holder.remainTimes.setText(history.getDesc());
        holder.state.setText(history.getStatus().getDesc());
        // Status code "0" is shown in the red primary colour, and every other code in the success
        // colour.
        holder.state.setTextColor(history.getStatus().getCode().equals("0") ? getResources().getColor(R.color.colorPrimaryRed) : getResources().getColor(R.color.colorStatusSuccess));
        // Only the first row shows split0, every row but the last shows split1, and only the last
        // shows split2. With three items, row 0 shows split0 and split1, row 1 shows only split1,
        // and row 2 shows only split2.
        holder.vSplit0.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.vSplit1.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        holder.vSplit2.setVisibility(position == items.size() - 1 ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind so that a recycled row opens the bill of the record
        // it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoanInstallmentDetailActivity.start(LoanInstalmentHistoryListActivity.this, history.getBillId());
            }
        });

        return view;
    }

    @Override
    public void onSuccess(Object object, Boolean aBoolean) {
        // The result is cast straight to a list of history records, so any other type fails with a
        // ClassCastException.
        onDataLoaded((ArrayList<MMInstalmentHistory>) object);
    }

    @Override
    public void onFailure(String message) {
        showToast(message);
        // Null is still passed to onDataLoaded so the list is told the load has ended, even though
        // there is no data.
        onDataLoaded((List<MMInstalmentHistory>) null);
    }

    @Override
    protected void loadData(List<MMInstalmentHistory> list, int i) {
        // Page numbers start at 1 and are derived from the items already held. With 40 items
        // loaded and a page size i of 20, page 3 is requested. i must not be zero.
        this.presenter.onComplete(this.type, (list.size() / i) + 1, i);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.type = getExtras().getString("type");
        // The type extra must be present here, or equals would throw.
        if (this.type.equals("1")) {
            setupToolbar("分期待还", true);
        } else {
            setupToolbar("分期历史", true);
        }
        // Divider height is set to zero because the rows draw their own split views.
        this.listView.setDividerHeight(0);
        this.presenter = new InstalmentHistoryPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any refresh indicator still running is stopped whenever the screen returns to the
        // foreground.
        stopRefreshing();
    }

    static class ViewHolder {

        @BindView(R.id.account)
        TextView account;
        @BindView(R.id.remain_times)
        TextView remainTimes;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.date)
        TextView date;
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
