/*
 * Each subclass supplies only a module type string, and this class pages through
 * AbnormalListPresenter results filtered by that type and a start/end time window. onCreateView
 * creates the list and calls autoRefresh. loadData asks the lazily created presenter for a page,
 * and the presenter answers through onAbnormalListLoaded or onAbnormalListError. State names from
 * every response header collect in a map that the row holder reads to label each row, so rows
 * bound after a reply can show names that earlier pages supplied.
 */
package com.talritix.assistant.view.activity.exception;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.api2.AbnormalListApi;
import com.talritix.assistant.model.entity.abnormal.AbnormalItem;
import com.talritix.assistant.model.entity.abnormal.AbnormalListResponse;
import com.talritix.assistant.model.entity.common.KeyValue;
import com.talritix.assistant.presenter.AbnormalListPresenter;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshFragment;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 异常列表：子类用 getModuleType 给出列表类型（abnormal 全部异常、app_to_audit_abnormal 待我审核、
 * myadd_abnormal 我登记的），点一行进入异常详情。默认查最近7天。
 */
public abstract class ExceptionListBaseFragment extends RefreshFragment implements AbnormalListApi.AbnormalListListener {

    /**
     * Rows per request. A reply with at least this many rows is passed to setData as possibly
     * having more.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Created on the first loadData and reused for every later page.
     */
    private AbnormalListPresenter listPresenter;

    /** 状态 key 对应的名称，来自响应头 */
    private HashMap<String, String> stateNames = new HashMap<>();

    /**
     * Default window passes day offsets -7 and 0 to DateUtil, with the day start and day end times
     * written into the two patterns.
     */
    private String startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd 00:00:00", -7);
    private String endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd 23:59:59", 0);

    public abstract String getModuleType();

    /** 筛选页带回的时间范围，改后重新加载 */
    public void setTimeRange(String startTime, String endTime) {
        // Both bounds are replaced before autoRefresh, so the reload uses the new window.
        this.startTime = startTime;
        this.endTime = endTime;
        autoRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        createRecyclerView();
        autoRefresh();
        return view;
    }

    @Override
    public void loadData(ArrayList<?> items, int pageNo) {
        if (listPresenter == null) {
            listPresenter = new AbnormalListPresenter(this);
        }
        // The page number is the loaded row count divided by PAGE_SIZE in integer division: 0 rows
        // asks for page 0, 20 rows for page 1, and 35 rows for page 1 again. The four middle
        // filters are sent as empty strings.
        listPresenter.onAbnormalListResult(items.size() / PAGE_SIZE, PAGE_SIZE, "", "", "", "", startTime, endTime, getModuleType());
    }

    @Override
    public void onAbnormalListLoaded(final AbnormalListResponse response) {
        // A reply that arrives after the fragment has lost its activity is dropped rather than
        // touching views.
        if (getActivity() == null) {
            return;
        }
        // Posts the map and list updates to the UI thread, so they run there whatever thread the
        // presenter calls back on.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Keys are only added or overwritten, never removed, so names from earlier replies
                // stay available to rows.
                if (response.header != null && response.header.state != null) {
                    for (KeyValue kv : response.header.state) {
                        stateNames.put(kv.key, kv.name);
                    }
                }
                // A null data list becomes empty, so setData receives false for more pages.
                ArrayList<AbnormalItem> data = response.data != null ? response.data : new ArrayList<AbnormalItem>();
                setData(data, data.size() >= PAGE_SIZE);
            }
        });
    }

    @Override
    public void onAbnormalListError(String error) {
        showTips(error);
        finishRefresh(false);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(getActivity()) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new ExceptionViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.ass_list_item_abnormal, parent, false));
            }
        };
    }

    class ExceptionViewHolder extends RefreshViewHolder {
        TextView tvType;
        TextView tvState;
        TextView tvNum;
        TextView tvRoute;
        TextView tvAddTime;
        TextView tvDesc;

        ExceptionViewHolder(View view) {
            super(view);
            tvType = (TextView) view.findViewById(R.id.tv_abn_type);
            tvState = (TextView) view.findViewById(R.id.tv_abn_state);
            tvNum = (TextView) view.findViewById(R.id.tv_abn_num);
            tvRoute = (TextView) view.findViewById(R.id.tv_abn_route);
            tvAddTime = (TextView) view.findViewById(R.id.tv_abn_add_time);
            tvDesc = (TextView) view.findViewById(R.id.tv_abn_desc);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object data, int position, int count) {
            final AbnormalItem item = (AbnormalItem) data;
            tvType.setText(item.abnType);
            // A state key missing from stateNames yields null, which the TextView shows as empty.
            tvState.setText(stateNames.get(item.state));
            tvNum.setText(item.number);
            tvRoute.setText(item.start + " —— " + item.arr);
            tvAddTime.setText("登记时间: " + item.addTime);
            tvDesc.setText("异常描述: " + item.remark);
            // State "10" gets the danger colour and "20" the warn colour; anything else, null
            // included, gets the primary light colour. Every branch sets a colour, because
            // recycled views would otherwise keep the colour from their last row.
            if (TextUtils.equals(item.state, "10")) {
                tvState.setTextColor(getResources().getColor(R.color.ass_status_danger));
            } else if (TextUtils.equals(item.state, "20")) {
                tvState.setTextColor(getResources().getColor(R.color.ass_status_warn));
            } else {
                tvState.setTextColor(getResources().getColor(R.color.ass_text_primary_light));
            }
            // The listener is replaced on each bind, so a recycled row opens the abnormalId of the
            // item now shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExceptionDetailActivity.start(getActivity(), item.abnormalId);
                }
            });
        }
    }
}
