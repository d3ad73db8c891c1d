package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.talritix.assistant.crm.CorBiListContract;
import com.talritix.assistant.crm.CorOrgListContract;
import com.talritix.assistant.model.entity.crm.FilterCorOrgType;
import com.talritix.assistant.model.entity.report.BICrmInfo;
import com.talritix.assistant.presenter.crm.CorBiListPresenter;
import com.talritix.assistant.presenter.crm.FilterCorOrgTypePresenter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.CheckedItemState;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.NumberUtils;

import assistant.common.storage.SettingsStore;
import assistant.common.internet.MMResponse;

import java.util.ArrayList;

public class CrmCorListActivity extends ListRefreshActivity implements CorBiListContract.ResultCallback, CorOrgListContract.ResultCallback {
    @BindView(R2.id.d_layout)
    DrawerLayout mDLayout;
    @BindView(R2.id.filter_type_list)
    RecyclerView mFilterTypeList;
    @BindView(R2.id.filter_org_list)
    RecyclerView mFilterOrgList;
    @BindView(R2.id.filter_all_cor)
    TextView mTvFilterAllCor;
    @BindView(R2.id.filter_pre_run_off_cor)
    TextView mTvFilterPreRunOffCor;
    @BindView(R2.id.list)
    RecyclerView mList;
    @BindView(R2.id.filter)
    TextView mTvFilter;

    private String corScope = "all";
    private FilterCorOrgType filterData;
    private String orgId = SettingsStore.get("", "", "", new int[0]);
    private String corTypeId = "";
    private boolean filterLoaded = false;
    private CheckedItemState typeChoice = new CheckedItemState();
    private CheckedItemState orgChoice = new CheckedItemState();

    private CrmCorListActivity.CorTypeAdapter corTypeAdapter;
    private CrmCorListActivity.OrgTypeAdapter orgTypeAdapter;

    private CorBiListContract.ListCallback listPresenter;
    private CorOrgListContract.LoadCallback filterPresenter;

    public static void start(Activity activity, String corScope) {
        Bundle bundle = new Bundle();
        bundle.putString("", corScope);
        activity.startActivity(new Intent(activity, CrmCorListActivity.class).putExtra("", bundle));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_crm_cor_list);
        ButterKnife.bind(this);

        setClipToPadding(false);
        setPaddingTop(DisplayUtil.dip2px(this, 10.0F));

        setRecyclerView(mList);
        initViews();

        mTvFilterAllCor.performClick();
    }

    private void initViews() {
        initAppBar("", true);

        typeChoice.setChoiceMode(CHOICE_MODE_SINGLE);
        orgChoice.setChoiceMode(CHOICE_MODE_SINGLE);

        corTypeAdapter = new CorTypeAdapter();
        GridLayoutManager typeLayoutManager = new GridLayoutManager(this, 3);
        mFilterTypeList.setLayoutManager(typeLayoutManager);
        mFilterTypeList.setAdapter(corTypeAdapter);

        orgTypeAdapter = new OrgTypeAdapter();
        GridLayoutManager orgLayoutManager = new GridLayoutManager(this, 3);
        mFilterOrgList.setLayoutManager(orgLayoutManager);
        mFilterOrgList.setAdapter(orgTypeAdapter);

        listPresenter = new CorBiListPresenter(this);
        filterPresenter = new FilterCorOrgTypePresenter(this);
    }

    @OnClick({R2.id.filter_all_cor, R2.id.filter_pre_run_off_cor, R2.id.filter})
    public void onFilterClicked(View v) {
        if (v.getId() == R.id.filter_all_cor) {
            mTvFilterAllCor.setTextColor(getResources().getColor(R.color.ass_text_primary_stress));
            mTvFilterPreRunOffCor.setTextColor(getResources().getColor(R.color.ass_text_primary));
            corScope = "all";
            autoRefresh();
        } else if (v.getId() == R.id.filter_pre_run_off_cor) {
            mTvFilterAllCor.setTextColor(getResources().getColor(R.color.ass_text_primary));
            mTvFilterPreRunOffCor.setTextColor(getResources().getColor(R.color.ass_text_primary_stress));
            corScope = "";
            autoRefresh();
        } else if (v.getId() == R.id.filter) {
            if (!filterLoaded) {
                filterPresenter.onLoaded();
            } else {
                mDLayout.openDrawer(Gravity.RIGHT);
            }
        }
    }

    @OnClick({R2.id.reset, R2.id.sure})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.reset) {
            orgId = SettingsStore.get("", "", "", new int[0]);
            corTypeId = "";
            mDLayout.closeDrawers();
            mTvFilterAllCor.setTextColor(getResources().getColor(R.color.ass_text_primary_stress));
            mTvFilterPreRunOffCor.setTextColor(getResources().getColor(R.color.ass_text_primary));
            corScope = "all";
            corTypeAdapter.notifyDataSetChanged();
            orgTypeAdapter.notifyDataSetChanged();
            autoRefresh();
        } else if (v.getId() == R.id.sure) {
            mDLayout.closeDrawers();
            autoRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        filterPresenter.onLoaded();
    }

    @Override
    public void loadData(ArrayList<?> loadedData, int pageSize) {
        listPresenter.onLoaded(orgId, corScope, corTypeId, loadedData.size() / pageSize + 1, pageSize);
    }

    @Override
    public void onSuccess(@Nullable FilterCorOrgType filterCorOrgType) {
        filterLoaded = true;
        this.filterData = filterCorOrgType;

        corTypeAdapter.notifyDataSetChanged();
        orgTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCorListLoadFailed(MMResponse mmResponse) {
        showTips(mmResponse.getErrmsg());
        onDataLoaded(null, true, new int[]{1});
    }

    @Override
    public void onSuccess(@Nullable ArrayList<BICrmInfo.SimpleCorInfo> corInfos, boolean hasMore) {
        onDataLoaded(corInfos, hasMore, new int[]{1});
    }

    @Override
    public void onFailure(MMResponse mmResponse) {

    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new CrmCorViewHolder(LayoutInflater.from(CrmCorListActivity.this).inflate(R.layout.ass_list_item_crm_cor, parent, false));
            }
        };
    }

    public class CrmCorViewHolder extends RefreshViewHolder {

        @BindView(R2.id.frame)
        LinearLayout mLLFrame;
        @BindView(R2.id.name)
        TextView mTvName;
        @BindView(R2.id.person_name)
        TextView mTvPersonName;
        @BindView(R2.id.person_type)
        TextView mTvPersonType;
        @BindView(R2.id.remark)
        TextView mTvRemark;
        @BindView(R2.id.telephone_point)
        TextView mTvTelephonePoint;
        @BindView(R2.id.create_time)
        TextView mTvCreateTime;
        @BindView(R2.id.month_mount)
        TextView mTvMonthMount;
        @BindView(R2.id.month_mount_unit)
        TextView mTvMonthMountUnit;
        @BindView(R2.id.month_freight)
        TextView mTvMonthFreight;
        @BindView(R2.id.month_freight_unit)
        TextView mTvMonthFreightUnit;

        CrmCorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int viewType) {
            final BICrmInfo.SimpleCorInfo corInfo = (BICrmInfo.SimpleCorInfo) item;

            mTvName.setText(NumberUtils.abbreviate(corInfo.name, 1));
            mTvPersonName.setText(corInfo.name);
            mTvPersonType.setText(corInfo.type);
            int day = NumberUtils.parseInt(TextUtils.isEmpty(corInfo.unDeliveryDay) ? "" : corInfo.unDeliveryDay);

            if (day > 0) {
                mTvRemark.setText(String.format("", day));
                mTvRemark.setVisibility(View.VISIBLE);
            } else {
                mTvRemark.setVisibility(View.GONE);
            }

            ArrayList<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(corInfo.telephone)) {
                list.add(corInfo.telephone);
            }
            if (!TextUtils.isEmpty(corInfo.orgName)) {
                list.add(corInfo.orgName);
            }
            mTvTelephonePoint.setText(TextUtils.join(" ", list));

            mTvCreateTime.setText(corInfo.createTime);
            mTvMonthMount.setText(corInfo.mCount);
            mTvMonthMountUnit.setText("");
            mTvMonthFreight.setText(corInfo.mFreight);
            mTvMonthFreightUnit.setText(corInfo.mFreightUnit);

            mLLFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrmCorDetailActivity.start(CrmCorListActivity.this, corInfo.companyId, corInfo.corId);
                }
            });
        }
    }

    public class CorTypeAdapter extends RecyclerView.Adapter<CrmCorListActivity.CorTypeViewHolder> {
        private FilterCorOrgType.IDType getCorTypeAt(int pos) {
            return filterData == null || filterData.corCtInfo == null ? null : filterData.corCtInfo.get(pos);
        }

        @Override
        public CrmCorListActivity.CorTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createCorTypeHolder(parent, viewType);
        }

        public CrmCorListActivity.CorTypeViewHolder createCorTypeHolder(ViewGroup parent, int viewType) {
            return new CrmCorListActivity.CorTypeViewHolder(LayoutInflater.from(CrmCorListActivity.this).inflate(R.layout.ass_list_item_cor_type, parent, false));
        }

        @Override
        public void onBindViewHolder(final CrmCorListActivity.CorTypeViewHolder holder, final int position) {
            final FilterCorOrgType.IDType corType = getCorTypeAt(position);
            if (corType != null) {
                holder.label.setText(corType.display);
                holder.label.setPressed(TextUtils.equals(corTypeId, corType.id));
                holder.label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        corTypeId = corType.id;
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return filterData == null || filterData.corCtInfo == null ? 0 : filterData.corCtInfo.size();
        }
    }

    private class CorTypeViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        CorTypeViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.item);
        }
    }

    public class OrgTypeAdapter extends RecyclerView.Adapter<CrmCorListActivity.OrgTypeViewHolder> {
        private FilterCorOrgType.IDType getOrgTypeAt(int pos) {
            return filterData == null || filterData.corOrgList == null ? null : filterData.corOrgList.get(pos);
        }

        @Override
        public CrmCorListActivity.OrgTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createOrgTypeHolder(parent, viewType);
        }

        public CrmCorListActivity.OrgTypeViewHolder createOrgTypeHolder(ViewGroup parent, int viewType) {
            return new CrmCorListActivity.OrgTypeViewHolder(LayoutInflater.from(CrmCorListActivity.this).inflate(R.layout.ass_list_item_cor_type, parent, false));
        }

        @Override
        public void onBindViewHolder(final CrmCorListActivity.OrgTypeViewHolder holder, final int position) {
            final FilterCorOrgType.IDType orgType = getOrgTypeAt(position);
            if (orgType != null) {
                holder.label.setText(orgType.display);
                holder.label.setPressed(TextUtils.equals(orgId, orgType.id));
                holder.label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        orgId = orgType.id;
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return filterData == null || filterData.corOrgList == null ? 0 : filterData.corOrgList.size();
        }
    }

    private class OrgTypeViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        OrgTypeViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.item);
        }
    }

    @Override
    public void onBackPressed() {
        if (mDLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }
}
