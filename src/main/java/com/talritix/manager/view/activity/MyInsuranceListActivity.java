/*
 * Shows the user's insurance records as a paged, refreshable list. onCreate sets up the toolbar,
 * the row inflater and a PagedPresenter that reports back to this activity through the
 * InsuranceApi list callback. The base refresh activity calls loadData, which turns the number of
 * rows already held into a page number and asks the presenter for that page. The answer arrives in
 * onSuccess or onError. getItemView fills one row from an MMInsuranceModel and caches the row's
 * text views in a ViewHolder. inflater and presenter are set only in onCreate, so they must exist
 * before any load or row build.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import assistant.common.internet.BrowserActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.manager.insurance.InsuranceApi;
import com.talritix.manager.model.entity.MMInsuranceModel;
import com.talritix.manager.presenter.paged.PagedPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.List;

public class MyInsuranceListActivity extends BaseRefreshActivity<MMInsuranceModel> implements InsuranceApi.InsuranceListCallback {

    private PagedPresenter presenter;
    private LayoutInflater inflater;

    /**
     * On failure, passes null to onDataLoaded in place of rows, then shows the server message as a
     * toast.
     */
    @Override
    public void onError(String message) {
        onDataLoaded(null);
        showToast(message);
    }

    /**
     * Hands the page rows and the has-more flag straight to the base class.
     */
    @Override
    public void onSuccess(ArrayList<MMInsuranceModel> data, boolean isHasMore) {
        showData(data, isHasMore);
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, final MMInsuranceModel item, int viewType) {
        ViewHolder holder;
        // A new row is inflated and its holder stored in the view tag only once; recycled rows get
        // the holder back from the tag, so the view lookups run once per inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_my_insurance, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvCreateTime.setText(getResources().getString(R.string.insurance_create_time, item.getCreateTime()));
        holder.mTvInsuranceInfo.setText(getResources().getString(R.string.insurance_insurance_info, item.getPaidPremium(), item.getAmount()));
        holder.mTvApplyCode.setText(getResources().getString(R.string.insurance_insurance_apply_code, item.getApplyCode()));
        holder.mTvPolicyCode.setText(getResources().getString(R.string.insurance_insurance_policy_code, item.getPolicyCode()));
        holder.mTvValidTime.setText(getResources().getString(R.string.insurance_insurance_valid_time, item.getValidStartTime(), item.getValidEndTime()));
        holder.mTvInsuranceDesc.setText(getResources().getString(R.string.insurance_insurance_info, item.getType(), item.getRecordType()));
        holder.mTvInsuranceStatus.setText(item.getStatusDesc());
        holder.mTvInsuranceName.setText(item.getInsuranceName());

        // The trace button shows only when the claim-show flag is exactly the string "1". Null or
        // any other value sets it to GONE, so a recycled row never keeps a button from an earlier
        // item. A click opens the item's URL in BrowserActivity.
        if ("1".equals(item.getClaimShow())) {
            holder.mTvStatusTraceBtn.setVisibility(View.VISIBLE);
            holder.mTvStatusTraceBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BrowserActivity.start(MyInsuranceListActivity.this, item.getUrl());
                }
            });
        } else {
            holder.mTvStatusTraceBtn.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * The page number is one more than the count of full pages already held: with 40 rows and
     * pageSize 20, 40 / 20 + 1 = 3. pageSize must not be zero.
     */
    @Override
    protected void loadData(List<MMInsuranceModel> list, int pageSize) {
        int index = list.size() / pageSize + 1;
        presenter.update(index, pageSize);
    }

    /**
     * Caches the nine text views of one row; ButterKnife fills them in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
        @BindView(R.id.tv_insurance_info)
        TextView mTvInsuranceInfo;
        @BindView(R.id.tv_apply_code)
        TextView mTvApplyCode;
        @BindView(R.id.tv_policy_code)
        TextView mTvPolicyCode;
        @BindView(R.id.tv_valid_time)
        TextView mTvValidTime;
        @BindView(R.id.tv_insurance_desc)
        TextView mTvInsuranceDesc;
        @BindView(R.id.tv_insurance_status)
        TextView mTvInsuranceStatus;
        @BindView(R.id.tv_insurance_name)
        TextView mTvInsuranceName;
        @BindView(R.id.tv_status_trace_btn)
        TextView mTvStatusTraceBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.string.insurance, true);

        inflater = LayoutInflater.from(this);
        // The presenter gets this activity, which receives its results through onSuccess and
        // onError.
        presenter = new PagedPresenter(this);

        stopRefreshing();

    }
}
