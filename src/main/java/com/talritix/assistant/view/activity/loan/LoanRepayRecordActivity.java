/*
 * Paged list of past repayments. onCreate builds the list, creates LoanRepayHistoryPresenter and
 * calls autoRefresh. loadData requests the next page, and the presenter answers via onSuccess or
 * onFailure. Each row shows repayTime as its title and repayAmount with a 元 suffix, and hides the
 * description view.
 */
package com.talritix.assistant.view.activity.loan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.loan.LoanRepayHistoryApi;
import com.talritix.assistant.model.entity.loan.LoanRepayHistory;
import com.talritix.assistant.presenter.contact.LoanRepayHistoryPresenter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;

import java.util.ArrayList;

/**
 * 还款记录：还款时间和金额，分页加载。
 */
public class LoanRepayRecordActivity extends ListRefreshActivity implements LoanRepayHistoryApi.ResponseListener {

    /**
     * Rows per request; a reply with at least this many rows is reported as possibly having more.
     */
    private static final int PAGE_SIZE = 20;

    private LoanRepayHistoryApi.ResultListener presenter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoanRepayRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        initAppBar("还款记录", true);
        // Must be set before autoRefresh, because loadData uses it without a null check.
        presenter = new LoanRepayHistoryPresenter(this);
        autoRefresh();
    }

    @Override
    public void loadData(ArrayList<?> items, int count) {
        // Pages count from 1: 0 rows requests page 1 and 20 rows page 2. A partial count such as
        // 25 also gives page 2.
        presenter.onResult(items.size() / PAGE_SIZE + 1, PAGE_SIZE);
    }

    @Override
    public void onSuccess(LoanRepayHistory result) {
        // A null result or null list counts as empty, so onDataLoaded gets false for more.
        ArrayList<LoanRepayHistory.LoanRepayInfo> list = result != null && result.list != null ? result.list : new ArrayList<LoanRepayHistory.LoanRepayInfo>();
        onDataLoaded(list, list.size() >= PAGE_SIZE);
    }

    @Override
    public void onFailure(String msg) {
        showTips(msg);
        // The failed refresh is closed with false after the message is shown.
        finishRefresh(false);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new ItemHolder(LayoutInflater.from(LoanRepayRecordActivity.this)
                        .inflate(R.layout.ass_list_item_loan_record, parent, false));
            }
        };
    }

    class ItemHolder extends RefreshViewHolder {

        private TextView title;
        private TextView amount;

        ItemHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_record_title);
            amount = (TextView) view.findViewById(R.id.tv_record_amount);
            // The row layout is shared with the instalment list, which fills this view; here it is
            // hidden once per holder.
            view.findViewById(R.id.tv_record_desc).setVisibility(View.GONE);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object data, int position, int count) {
            LoanRepayHistory.LoanRepayInfo item = (LoanRepayHistory.LoanRepayInfo) data;
            title.setText(item.repayTime);
            amount.setText(String.format("%s元", item.repayAmount));
        }
    }
}
