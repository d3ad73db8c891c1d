/*
 * Lists collection-on-delivery tickets as a paged list that refreshes on pull, filtered by a date
 * range and optional fields. The filter values are kept in fields that start at the last seven
 * days with everything else unset. The search panel opens AgentFilterExchangeHistoryActivity with
 * the current dates and state, and onActivityResult copies the returned values back and refreshes.
 * A refresh goes through the base class to loadData, which turns the filter fields into a request
 * for the presenter; results come back through onTicketListSuccess or onTicketListFailed. Tapping
 * a row opens the ticket detail, and an OK result from that screen reloads the list.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.finance.codelivery.TicketListApi;
import com.talritix.assistant.model.entity.agent.CoDeliveryTicketInfo;
import com.talritix.assistant.presenter.delivery.CoDeliveryTicketListPresenter;
import com.talritix.assistant.util.RequestParams;
import com.talritix.manager.view.activity.AgentFilterExchangeHistoryActivity;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.common.SearchPanelView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AgentCollectionExchangeTicketHistoryActivity extends ListRefreshActivity implements TicketListApi.ListListener {

    /**
     * These two codes tell onActivityResult whether a result came from the filter screen or from
     * the detail screen.
     */
    private final int filterRequestCode = 1001;
    private final int detailRequestCode = 1002;

    private SearchPanelView searchPanel;

    /**
     * Default range is seven days ago to today, as "yyyy-MM-dd" strings that go straight into the
     * create_time filter.
     */
    private String startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", -7L);
    private String endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
    /**
     * An empty string means no filter, because buildListUrl skips empty values.
     */
    private String batchNumber = "";
    private String payee = "";
    private String accountNum = "";
    private String payeePhone = "";
    private String paidState = "";
    /**
     * Page last requested; loadData writes it and onTicketListSuccess reads it.
     */
    private int page = 1;

    private TicketListApi.ListCallback presenter;

    /**
     * 跳转到代收货款交单历史页
     *
     * @param activity
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AgentCollectionExchangeTicketHistoryActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK counts, so a cancelled filter screen keeps the previous values and does
        // not reload.
        if (resultCode == RESULT_OK) {

            if (requestCode == filterRequestCode) {

                // Every filter field is overwritten. A missing extra becomes null, and
                // TextUtils.isEmpty treats that the same as empty, so that field is dropped from
                // the request. The keys must match the ones the filter screen puts.
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
                batchNumber = data.getStringExtra("batchNumber");
                payee = data.getStringExtra("shoukuanren");
                accountNum = data.getStringExtra("account");
                payeePhone = data.getStringExtra("phone");
                paidState = data.getStringExtra("status");

                autoRefresh();
            }

            // Reloads after the detail screen returns OK, so changes made there appear in the
            // list.
            if (requestCode == detailRequestCode) {

                autoRefresh();
            }
        }
    }

    private void initViews() {

        initAppBar(getString(R.string.ass_agent_collection_exchange_ticket_history), true);

        presenter = new CoDeliveryTicketListPresenter(this);

        searchPanel= new SearchPanelView(this, 1);
        searchPanel.setOnShowPanelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the start time, end time and paid state go to the filter screen; the batch,
                // payee, account and phone fields are not passed.
                AgentFilterExchangeHistoryActivity.start(AgentCollectionExchangeTicketHistoryActivity.this, startTime, endTime, paidState, filterRequestCode);
            }
        });
        addView(searchPanel, 1, 4);
        searchPanel.setHint("高级筛选");

        autoRefresh();
        ButterKnife.bind(this);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {

            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(View.inflate(getApplicationContext(), R.layout.ass_list_item_agent_collection_exchange_history, null));
            }
        };
    }

    @Override
    public void onListLoaded(CoDeliveryTicketInfo data) {
        // Assumes 20 rows per page: a total of 30 on page 1 gives 30 > 20, so page 2 is loaded
        // next.
        boolean hasNext = data.totalInfo.count > page * 20;
        onDataLoaded(data.data, hasNext);
    }

    @Override
    public void onListFailed(String err) {
        finishRefresh(false);
        showTips(err);
    }

    @Override
    public void loadData(final ArrayList<?> list, int pageSize) {
        // Next page from the rows shown: 0 rows gives 1, and 20 rows with pageSize 20 gives 2.
        page = list.size()/pageSize+1;
        presenter.loadList(buildListUrl(page, pageSize));
    }

    /**
     * The query holds the exact-match fields that are non-empty, and paid_state is wrapped in a
     * one-element array such as ["1"]. create_time is sent as [[">=", startTime], ["<=",
     * endTime]]. The filter object is always sent, even when it is empty.
     */
    private String buildListUrl(int page, int pagesize) {
        RequestParams params = new RequestParams();
        params.put("category", "CoDyTicket")
                .put("tab", "co_delivery_ticket")
                .put("page_num", page + "")
                .put("page_size", pagesize + "")
                .put("type", "co_delivery_ticket")
                .put("fetch_mode", "body");

        try {
            JSONObject query = new JSONObject();
            if (!TextUtils.isEmpty(payee)) {
                query.put("payee", payee);
            }

            if (!TextUtils.isEmpty(batchNumber)) {
                query.put("batch_num", batchNumber);
            }

            if (!TextUtils.isEmpty(accountNum)) {
                query.put("account_num", accountNum);
            }

            if (!TextUtils.isEmpty(payeePhone)) {
                query.put("payee_phone", payeePhone);
            }

            if (!TextUtils.isEmpty(paidState)) {
                JSONArray paidStateArray = new JSONArray();
                paidStateArray.put(paidState);
                query.put("paid_state", paidStateArray);
            }
            params.put("query", query);

            JSONObject filter = new JSONObject();
            // If either date is empty, no date bound is sent at all, not even the one that is set.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                JSONArray time = new JSONArray();

                JSONArray startJSONArray = new JSONArray();
                JSONArray endJSONArray = new JSONArray();

                startJSONArray.put(">=");
                startJSONArray.put(startTime);
                endJSONArray.put("<=");
                endJSONArray.put(endTime);

                time.put(startJSONArray);
                time.put(endJSONArray);

                filter.put("create_time", time);
            }
            params.put("filter", filter);

        } catch (Exception e) {

        }

        return params.build();
    }

    class ViewHolder extends RefreshViewHolder {

        @BindView(R.id.tv_batch)
        TextView mTvBatch;
        @BindView(R.id.tv_delivery)
        TextView mTvDelivery;
        @BindView(R.id.tv_payee)
        TextView mTvPayee;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(2131493811)
        ImageView mIvFlag;
        @BindView(R.id.rl_container)
        RelativeLayout mRlContainer;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view; it must run before bindItem uses them.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int callId, int position) {
            final CoDeliveryTicketInfo.DataBean data = (CoDeliveryTicketInfo.DataBean) item;

            mTvBatch.setText("批次：" + data.batchNum);
            mTvDelivery.setText("应发货款：" + data.allCoDyPaidSat + "元");
            mTvPayee.setText("收款人：" + data.payee);
            mTvTime.setText(data.createTime);

            // Only paidState "0" shows the undelivered flag; any other value, null included, shows
            // the delivered flag.
            if (TextUtils.equals("0", data.paidState)) {
                mIvFlag.setImageResource(R.drawable.ass_flag_undeliver);
            } else {
                mIvFlag.setImageResource(R.drawable.ass_flag_deliver);
            }

            mRlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Started for a result under detailRequestCode, so onActivityResult reloads
                    // the list when the detail screen returns OK.
                    AgentCollectionDetailActivity.start(AgentCollectionExchangeTicketHistoryActivity.this, data.id, detailRequestCode);
                }
            });
        }
    }
}
