package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R2;
import com.talritix.assistant.message.DailyOperationApi;
import com.talritix.assistant.model.entity.msg.MsgDailyOperationBean;
import com.talritix.assistant.presenter.message.DailyOperationPresenter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;

import java.util.ArrayList;

/**
 * 日常运营 收入明细
 *
 */

public class MsgIncomeDetailActivity extends ListRefreshActivity implements DailyOperationApi.DataListener {
    @BindView(R2.id.tv_income_price)
    TextView tvIncomePrice;
    @BindView(R2.id.tv_income_order_count)
    TextView tvIncomeOrderCount;
    @BindView(R2.id.tv_income_collection_price)
    TextView tvIncomeCollectionPrice;
    @BindView(R2.id.tv_income_total_price)
    TextView tvIncomeActualPrice;
    @BindView(R2.id.tv_income_back_price)
    TextView tvIncomeBackPrice;

    /**
     * Built in initData with this activity passed as both constructor arguments, so it must exist
     * before the first refresh reaches loadData.
     */
    private DailyOperationApi.TripleCallback presenter;
    /**
     * Read from the intent extras in initData and sent unchanged to the presenter on every load;
     * any of them is null if the caller left out its extra.
     */
    private String messageTime, messageId, pid;
    private RefreshAdapter incomeAdapter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header layout is added before ButterKnife.bind so the summary views can be found,
        // and autoRefresh comes last because loadData needs the presenter and extras that initData
        // sets.
        initRecyclerView();
        addLayoutToPanel(com.talritix.assistant.R.layout.ass_activity_msg_daily_income_detail, 1);
        ButterKnife.bind(this);
        initData();
        autoRefresh();
    }



    /**
     * The command argument is stored under the key messageTime and fid under pid; initData reads
     * these same keys, so renaming a key on one side only breaks the lookup.
     */
    public static void start(Activity mActivity, String command, String messageId, String fid) {
        Intent intent = new Intent();
        intent.putExtra("messageTime", command);
        intent.putExtra("messageID", messageId);
        intent.putExtra("pid", fid);
        intent.setClass(mActivity, MsgIncomeDetailActivity.class);
        mActivity.startActivity(intent);
    }

    private void initData() {
        initAppBar("收入明细", true);
        presenter = new DailyOperationPresenter(this,this);
        messageTime = getIntent().getStringExtra("messageTime");
        messageId = getIntent().getStringExtra("messageID");
        pid = getIntent().getStringExtra("pid");
    }

    @Override
    public void onError(MMResponse mmResponse) {
        // Only the refresh state changes here; the summary views keep whatever they showed before.
        finishRefresh(false);
    }

    @Override
    public void onSuccess(MsgDailyOperationBean msgDailyOperationBean) {
        // 统计 收入明细
        Analytics.trackEvent(MsgIncomeDetailActivity.this, "msg_007");
        // Each amount string is parsed to a double, passed to toBigDecimal with a scale of 2, then
        // turned into text; only this first amount gets the 元 suffix.
        tvIncomePrice.setText(NumberFormatUtil.toBigDecimal(NumberUtils.parseDouble(msgDailyOperationBean.getIncome().getActualPrice()),2) + "元");
        // The order count goes to setText as it is, without the number formatting the amounts get.
        tvIncomeOrderCount.setText(msgDailyOperationBean.getIncome().getOrderCount());
        tvIncomeCollectionPrice.setText(NumberFormatUtil.toBigDecimal(NumberUtils.parseDouble(msgDailyOperationBean.getIncome().getCoDelivery()),2)+"");
        tvIncomeActualPrice.setText(NumberFormatUtil.toBigDecimal(NumberUtils.parseDouble(msgDailyOperationBean.getIncome().getIncomePrice()),2)+"");
        tvIncomeBackPrice.setText(NumberFormatUtil.toBigDecimal(NumberUtils.parseDouble(msgDailyOperationBean.getIncome().getBackPrice()),2)+"");

        // When the detail list is null or empty, onDataLoaded is skipped and only the summary
        // views change.
        if (msgDailyOperationBean.getIncomeDetail() != null && msgDailyOperationBean.getIncomeDetail().size() != 0) {
            onDataLoaded(msgDailyOperationBean.getIncomeDetail(), false, new int[]{});
        }
    }

    @Override
    public void loadData(ArrayList<?> arrayList, int i) {
        // Both arguments from the refresh framework are ignored, so every load sends the same
        // three strings; the result arrives in onSuccess or onError.
        presenter.onSuccess(messageTime,messageId,pid);
    }

    @Override
    public RefreshAdapter createAdapter() {
        // The adapter is kept in incomeAdapter as well as returned, and each row is inflated
        // without attaching it to the parent, as RecyclerView requires.
        incomeAdapter = new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int i) {
                View view = LayoutInflater.from(parent.getContext()).inflate(com.talritix.assistant.R.layout.ass_list_item_msg_daily_income_detail, parent, false);
                return new VH(view);
            }
        };
        return incomeAdapter;
    }



    /**
     * Being a non-static inner class, each holder keeps a reference to the activity; bindItem
     * casts every item to ListEntity, so any other item type throws ClassCastException.
     */
    public class VH extends RefreshViewHolder{
        @BindView(R2.id.tv_first)
        TextView tvFirst;
        @BindView(R2.id.tv_second)
        TextView tvSecond;
        @BindView(R2.id.tv_third)
        TextView tvThird;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int pos, int size) {
            MsgDailyOperationBean.ListEntity entity = (MsgDailyOperationBean.ListEntity) item;
            // A null field becomes an empty string, so a recycled row does not keep text from the
            // item it showed before.
            tvFirst.setText(entity.title == null ? "" : entity.title);
            tvSecond.setText(entity.total == null ? "" : entity.total);
            tvThird.setText(entity.todo == null ? "" : entity.todo);
        }

    }
}
