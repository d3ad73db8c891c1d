/*
 * Shows application records in a pull-to-refresh list and opens a detail screen for a tapped
 * record. onCreate builds the list and app bar, creates the HistoryPresenter with this activity as
 * its ResultListener, and starts a refresh. Each load request goes to the presenter. Results come
 * back through onSuccess, which feeds the list, or onFailure, which ends the refresh and shows the
 * message. Rows are built by the adapter from createAdapter and filled by RecordViewHolder.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.resource.R;

import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.manager.loan.LoanHistoryContract;
import com.talritix.manager.model.entity.loan.LoanUpAmountRecord;
import com.talritix.manager.presenter.credit.HistoryPresenter;

import java.util.ArrayList;

/**
 * 申请额度记录
 */
public class LoanUpAmountRecordListActivity extends ListRefreshActivity implements LoanHistoryContract.ResultListener {


    /**
     * Created in onCreate before the first refresh; loadData dereferences it, so it must be set
     * before any load request.
     */
    private HistoryPresenter presenter;


    public static void start(Activity context) {
        Intent intent = new Intent(context, LoanUpAmountRecordListActivity.class);

        context.startActivity(intent);
    }


    @Override
    public void onFailure(String message) {
        // The refresh is ended as unsuccessful before the message is shown, so the list leaves its
        // refreshing state on failure too.
        finishRefresh(false);
        showTips(message);
    }


    @Override
    public void onSuccess(ArrayList<LoanUpAmountRecord> historyBO) {

        onDataLoaded(historyBO, false);

    }


    class RecordViewHolder extends RefreshViewHolder {

        @BindView(R.id.iv_status)
        ImageView mIvStatus;

        @BindView(R.id.tv_apply_amount)
        TextView mTvApplyAmount;

        @BindView(R.id.tv_apply_time)
        TextView mTvApplyTime;


        public RecordViewHolder(Activity activity, View view) {

            super(view);
            ButterKnife.bind(this, view);
        }


        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int itemCount) {

            // The adapter hands items over as Object and they are cast here, so the list must hold
            // only LoanUpAmountRecord entries.
            final LoanUpAmountRecord record = (LoanUpAmountRecord) item;

            mTvApplyTime.setText(record.createTime);
            mTvApplyAmount.setText(record.applyAmount);

            // 审核状态为 "2" 时显示通过图标，否则显示拒绝图标
            if (TextUtils.equals("2", record.auditStatus)) {
                mIvStatus.setImageResource(R.drawable.icon_loan_up_record_access);
            } else {
                mIvStatus.setImageResource(R.drawable.icon_loan_up_record_refuse);
            }


            // A new listener is set on every bind, so a recycled row opens the record it currently
            // shows; that is why the final record is captured.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoanUpAmountRecordDetailActivity.start(
                            LoanUpAmountRecordListActivity.this,
                            record.id);
                }
            });

        }
    }




    @Override
    public void loadData(ArrayList<?> loadedData, int page) {
        presenter.onComplete();
    }



    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {

            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // The row is inflated without a parent, so the item root's layout params are not
                // resolved against the list.
                return new RecordViewHolder(
                        LoanUpAmountRecordListActivity.this,
                        LayoutInflater.from(LoanUpAmountRecordListActivity.this)
                                .inflate(R.layout.mgr_list_item_loan_up_record, null));
            }
        };
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to every view created from there
        // on.
        setTheme(R.style.ComTheme);
        super.onCreate(savedInstanceState);

        initRecyclerView();
        initAppBar("申请记录", true);

        presenter = new HistoryPresenter(this);
        autoRefresh();

    }
}
