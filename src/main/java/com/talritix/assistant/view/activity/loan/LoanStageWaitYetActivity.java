/*
 * Paged instalment list whose type extra, default 0, picks the title and is sent with every page
 * request to LoanInstalmentPagePresenter. loadData asks for the next page numbered from 1.
 * onSuccess hands the rows to the list, and onFailure shows the message and ends the refresh. Rows
 * reuse the repayment record layout, filling date, description and amount.
 */
package com.talritix.assistant.view.activity.loan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.loan.LoanInstalmentListApi;
import com.talritix.assistant.model.entity.loan.LoanInstalmentList;
import com.talritix.assistant.presenter.contact.LoanInstalmentPagePresenter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;

import java.util.ArrayList;

/**
 * 分期列表：type 0 是分期记录，1 是待还分期，分页加载。
 */
public class LoanStageWaitYetActivity extends ListRefreshActivity implements LoanInstalmentListApi.LoanStageWaitYetView {

    private static final int PAGE_SIZE = 20;

    private LoanInstalmentListApi.LoanStageWaitYetPresenter presenter;
    /**
     * Read once in onCreate and sent unchanged with every page request.
     */
    private int type;

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, LoanStageWaitYetActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        type = getIntent().getIntExtra("type", 0);
        // Only 0 gives the record title; any other value, not only 1, gives the pending title.
        initAppBar(type == 0 ? "分期记录" : "待还分期", true);
        // Created before autoRefresh, because loadData uses it without a null check.
        presenter = new LoanInstalmentPagePresenter(this);
        autoRefresh();
    }

    @Override
    public void loadData(ArrayList<?> items, int count) {
        // Same page arithmetic as the repayment record list: 0 rows gives page 1 and 20 rows gives
        // page 2, always with the current type.
        presenter.onResult(items.size() / PAGE_SIZE + 1, PAGE_SIZE, type);
    }

    @Override
    public void onSuccess(LoanInstalmentList result) {
        // A null result or null list counts as empty. A full page of PAGE_SIZE rows is reported as
        // possibly having more.
        ArrayList<LoanInstalmentList.Item> list = result != null && result.list != null ? result.list : new ArrayList<LoanInstalmentList.Item>();
        onDataLoaded(list, list.size() >= PAGE_SIZE);
    }

    @Override
    public void onFailure(String msg) {
        showTips(msg);
        finishRefresh(false);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new ItemHolder(LayoutInflater.from(LoanStageWaitYetActivity.this)
                        .inflate(R.layout.ass_list_item_loan_record, parent, false));
            }
        };
    }

    class ItemHolder extends RefreshViewHolder {

        private TextView title;
        private TextView desc;
        private TextView amount;

        ItemHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_record_title);
            desc = (TextView) view.findViewById(R.id.tv_record_desc);
            amount = (TextView) view.findViewById(R.id.tv_record_amount);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object data, int position, int count) {
            LoanInstalmentList.Item item = (LoanInstalmentList.Item) data;
            title.setText(item.date);
            // An empty or null desc falls back to remark, which itself may be empty.
            desc.setText(TextUtils.isEmpty(item.desc) ? item.remark : item.desc);
            // Formatted with %s, so a null amount prints as "null元".
            amount.setText(String.format("%s元", item.amount));
        }
    }
}
