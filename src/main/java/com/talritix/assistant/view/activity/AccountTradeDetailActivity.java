/*
 * Shows one trade's detail as two lists of title-and-content rows, loaded once from a url with a
 * record id and a pay id. onCreate reads the arguments, sets up both lists and starts a refresh.
 * onRefresh sends the request, and onSuccess fills both adapters, chooses the label of the detail
 * link and turns pull-to-refresh off. The detail link is shown only when the reply carries a
 * detail id, and for fee types 91 to 94 it opens a vehicle fee detail screen.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.d.account.TradeDetailPresenter;
import com.talritix.assistant.model.entity.account.CommonTradeDetail;
import com.talritix.assistant.trade.CommonTradeDetailQuery;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.ColorText;
import com.talritix.library.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Collection;

public class AccountTradeDetailActivity extends BaseRefreshActivity implements CommonTradeDetailQuery
        .View {

    @BindView(R2.id.rlBase)
    RecyclerView mRlBase;
    @BindView(R2.id.rlDetail)
    RecyclerView mRlDetail;
    @BindView(R2.id.lineMargin)
    View mLineMargin;
    @BindView(R2.id.tvDetail)
    TextView mTvDetail;
    @BindView(R2.id.llDetail)
    LinearLayout mLlDetail;

    /**
     * Starts as an empty object and is replaced by each reply; onclickDetail reads its opType.
     */
    private CommonTradeDetail detail;

    private String url;
    private TradeDetailAdapter basicAdapter;
    private TradeDetailAdapter detailAdapter;
    private TradeDetailPresenter presenter;
    private String recordId;
    private String payId;

    /**
     * The arguments travel in a bundle under "default_bundle_key", and readArguments reads them
     * back by the same names.
     */
    public static void launch(Activity context, String url, String recordId, String payId) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("record_id", recordId);
        bundle.putString("pay_id", payId);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(context, AccountTradeDetailActivity.class);
        context.startActivity(intent);
    }

    private void readArguments() {
        // Also creates the presenter and a placeholder detail, so that onRefresh and onclickDetail
        // have objects before the first reply.
        presenter = new TradeDetailPresenter(this);
        detail = new CommonTradeDetail();
        recordId = getBundle().getString("record_id");
        payId = getBundle().getString("pay_id");
        url = getBundle().getString("url");
    }

    private void initRecyclerViews() {
        // Nested scrolling is turned off on both lists so that the enclosing layout handles the
        // scrolling.
        mRlBase.setNestedScrollingEnabled(false);
        basicAdapter = new TradeDetailAdapter();
        mRlBase.setAdapter(basicAdapter);
        mRlBase.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));

        mRlDetail.setNestedScrollingEnabled(false);
        detailAdapter = new TradeDetailAdapter();
        mRlDetail.setAdapter(detailAdapter);
        mRlDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
    }

    @Override
    public void onSuccess(CommonTradeDetail detail_) {
        this.detail = detail_;
        basicAdapter.setData(detail_.basicInfo);
        detailAdapter.setData(detail_.detailInfo);

        // The 102 label is set here even when the link row ends up hidden.
        if ("102".equals(detail_.opType)) {
            mTvDetail.setText("分期详情");
        }

        // 判断分期相关按钮操作显示
        if (detail_.opDetail == null || TextUtils.isEmpty(detail_.opDetail.detailId)) {
            mLlDetail.setVisibility(View.GONE);
        } else {
            mLlDetail.setVisibility(View.VISIBLE);

            // Op types not listed leave the label unchanged.
            switch (detail_.opType) {
                case "102":
                    mTvDetail.setText("分期详情");
                    break;
                case "91":
                    mTvDetail.setText("大车费详情");
                    break;
                case "92":
                    mTvDetail.setText("提货费详情");
                    break;
                case "93":
                    mTvDetail.setText("送货费详情");
                    break;
                case "94":
                    mTvDetail.setText("短驳费详情");
                    break;
            }
        }

        // Pull-to-refresh is turned off after the first success, so the detail loads once; onError
        // leaves it on so the user can retry.
        finishRefresh(true);
        setRefreshEnable(false);
    }

    @Override
    public void onError(String errMsg) {
        finishRefresh(false);
        showTips(errMsg);
    }

    @Override
    public void onRefresh() {
        // Sends the same three arguments every time, all taken from the launch bundle.
        presenter.onSuccess(url, recordId, payId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout must be set before binding. autoRefresh comes last because onSuccess
        // fills the adapters created just before it.
        setContentLayout(R.layout.ass_activity_account_trade_detail);

        ButterKnife.bind(this);
        initAppBar("交易详情", true);
        readArguments();
        initRecyclerViews();


        autoRefresh();
    }

    @OnClick(R2.id.tvDetail)
    void onclickDetail() {
        // Fee types 91 to 94 open the vehicle fee screen with the same ids and the op type. Type
        // 102 only sets the label, and other types do nothing.
        switch (detail.opType) {
            case "102":// 分期
                mTvDetail.setText("分期详情");
                break;
            case "91":
            case "92":
            case "93":
            case "94":
                PayVehicleTradeDetailActivity.launch(this, recordId, payId, detail.opType);
                break;
        }
    }

    /**
     * One adapter class serves both lists, and each instance holds its own copy of its items.
     */
    public class TradeDetailAdapter extends RecyclerView.Adapter {

        private ArrayList<CommonTradeDetail.BasicInfoBean> items = new ArrayList<>();

        public RefreshViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ass_list_activity_account_trade_detail, parent, false));
        }

        public void bindItemViewHolder(RefreshViewHolder holder, int position) {
            // Passes 0 as the row count because the row holder does not use the count.
            holder.bindItem(holder, items.get(position), position, 0);
        }

        /**
         * Copies the collection into this adapter's list, and a null collection clears the list;
         * the full data set is then redrawn.
         */
        public void setData(Collection items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returns RecyclerView's default, so every row shares one view type.
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemViewHolder((RefreshViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }
    }

    /**
     * Row holder used by both lists; it binds a plain title and a styled content.
     */
    class ViewHolder extends RefreshViewHolder {
        @BindView(R2.id.tv_title)
        TextView mTvTitle;
        @BindView(R2.id.tv_content)
        TextView mTvContent;

        private Context context;
        private CommonTradeDetail.BasicInfoBean basicInfo;

        ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int index, int totalItemsCount) {
            basicInfo = (CommonTradeDetail.BasicInfoBean) item;

            // The color key picks color and size: "bold" is 33sp bold in the primary color, "red",
            // "green" and "status" are 14sp in their own colors, and "normal" or any other value,
            // null included, is 14sp in com_color_999999.
            ColorText.Builder builder = new ColorText.Builder();
            if ("normal".equals(basicInfo.color)) {
                ColorText content = new ColorText(context, basicInfo.content, R.color
                        .com_color_999999, DisplayUtil.sp2px(context, 14f));
                builder.append(content);
            } else if ("bold".equals(basicInfo.color)) {
                ColorText content = new ColorText(context, basicInfo.content, R.color
                        .ass_color_primary, DisplayUtil.sp2px(context, 33f));
                content.setBold(true);
                builder.append(content);
            } else if ("red".equals(basicInfo.color)) {
                ColorText content = new ColorText(context, basicInfo.content, R.color
                        .com_color_eb4646, DisplayUtil.sp2px(context, 14f));
                builder.append(content);
            } else if ("green".equals(basicInfo.color)) {
                ColorText content = new ColorText(context, basicInfo.content, R.color
                        .com_status_success, DisplayUtil.sp2px(context, 14f));
                builder.append(content);
            } else if ("status".equals(basicInfo.color)) {
                ColorText content = new ColorText(context, basicInfo.content, R.color
                        .com_status_warn, DisplayUtil.sp2px(context, 14f));
                builder.append(content);
            } else {
                ColorText content = new ColorText(context, basicInfo.content, R.color
                        .com_color_999999, DisplayUtil.sp2px(context, 14f));
                builder.append(content);
            }

            mTvContent.setText(builder.build());
            mTvTitle.setText(basicInfo.title);
        }
    }
}
