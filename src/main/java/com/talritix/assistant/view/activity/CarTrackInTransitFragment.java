/*
 * Shows the trace log of one batch inside CarArriveActivity, reading that activity's link id and
 * company id when the view is created. Each refresh asks LogListPresenter for the whole "Batch"
 * log at once, with loading more turned off. onSuccess replaces the list and keeps the order
 * statuses the server sends. A footer opens the add-track screen, and an edit label on modifiable
 * entries opens the same screen for an update; an OK result from either reloads the log.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.api.waybill.LogListQuery;
import com.talritix.assistant.model.entity.waybill.CarTraceListBean;
import com.talritix.assistant.presenter.waybill.LogListPresenter;
import com.talritix.assistant.util.RequestParams;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshFragment;
import com.talritix.library.app.refresh.RefreshViewHolder;

import java.util.ArrayList;

/**
 * 批次的在途跟踪：列出车次日志，可添加轨迹，能改的条目可编辑。宿主必须是 CarArriveActivity。
 */
public class CarTrackInTransitFragment extends RefreshFragment implements LogListQuery.Listener {

    /**
     * A single request code is shared by add and update, so onActivityResult reloads after either
     * one.
     */
    private static final int REQUEST_TRACK = 1001;

    private LogListQuery.Callback presenter;
    private LayoutInflater inflater;
    private String linkId = "";
    private String companyId = "";
    /**
     * Status choices from the last successful load, passed to the add and update screens; it
     * starts empty, so a tap before the first load passes an empty list.
     */
    private ArrayList<String> orderStatus = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.inflater = LayoutInflater.from(getActivity());
        // The casts throw ClassCastException under any other host activity; the ids must be read
        // before autoRefresh triggers loadData.
        linkId = ((CarArriveActivity) getActivity()).getLinkId();
        companyId = ((CarArriveActivity) getActivity()).getCompanyId();
        presenter = new LogListPresenter(this);

        // Loading more is off, so each refresh fetches the full log in one request.
        setLoadMoreEnabled(false);
        setDividerEnabled(true);
        createRecyclerView();
        // The footer is inflated without a parent; addView then places it in the RefreshFragment
        // layout.
        View bottom = this.inflater.inflate(R.layout.ass_layout_car_track_bottom, null);
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarAddTrackActivity.startForAdd(CarTrackInTransitFragment.this, linkId, orderStatus, REQUEST_TRACK);
            }
        });
        addView(bottom, 3, 4);
        autoRefresh();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TRACK && resultCode == Activity.RESULT_OK) {
            autoRefresh();
        }
    }

    @Override
    public void loadData(ArrayList<?> items, int pageNo) {
        presenter.onResult(new RequestParams()
                .put("b_link_id", linkId)
                .put("company_id", companyId)
                .put("category", "Batch")
                .build());
    }

    @Override
    public void onSuccess(CarTraceListBean body) {
        // The previous statuses are kept when a response carries none.
        if (body.extBean != null && body.extBean.orderSt != null) {
            orderStatus = body.extBean.orderSt;
        }
        // The data is copied into a new ArrayList, or replaced by an empty one when null, and
        // false marks that there are no further pages.
        setData(body.data == null ? new ArrayList<CarTraceListBean.DataBean>() : new ArrayList<CarTraceListBean.DataBean>(body.data), false);
    }

    @Override
    public void onError(String msg) {
        // The refresh ends before the message shows, and the previous rows stay.
        finishRefresh(false);
        showTips(msg);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(getActivity()) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new TrackHolder(inflater.inflate(R.layout.ass_list_item_car_track, parent, false));
            }
        };
    }

    class TrackHolder extends RefreshViewHolder {

        private TextView tvType;
        private TextView tvContent;
        private TextView tvTime;
        private TextView tvEdit;

        TrackHolder(View itemView) {
            super(itemView);
            tvType = (TextView) itemView.findViewById(R.id.tv_track_type);
            tvContent = (TextView) itemView.findViewById(R.id.tv_track_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_track_time);
            tvEdit = (TextView) itemView.findViewById(R.id.tv_track_edit);
        }

        @Override
        public void bindItem(RefreshViewHolder viewHolder, Object data, int position, int count) {
            final CarTraceListBean.DataBean bean = (CarTraceListBean.DataBean) data;
            tvType.setText(bean.typeShow);
            // The content falls back to behaviour when traceInfo is empty; the time line adds the
            // operator name only when one is present.
            tvContent.setText(TextUtils.isEmpty(bean.traceInfo) ? bean.behaviour : bean.traceInfo);
            tvTime.setText(TextUtils.isEmpty(bean.opUserName) ? bean.createTime : bean.createTime + "  " + bean.opUserName);
            tvEdit.setVisibility(bean.modifyTrace ? View.VISIBLE : View.GONE);
            // The listener is set on every bind, so a recycled row opens the entry it now shows.
            // The "1" flags of isVisible and orderSync become booleans for the update screen.
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CarAddTrackActivity.startForUpdate(CarTrackInTransitFragment.this, bean.id, linkId, bean.createTime,
                            bean.behaviour, orderStatus, bean.typeShow, TextUtils.equals("1", bean.isVisible),
                            TextUtils.equals("1", bean.orderSync), REQUEST_TRACK);
                }
            });
        }
    }
}
