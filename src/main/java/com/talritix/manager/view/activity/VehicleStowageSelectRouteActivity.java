/*
 * Lets the user edit an ordered route of network points and returns the finished route to the
 * caller. start passes the current route and the full set of points, loadPoints reads them back,
 * and initViews seeds SelectRouteAdapter with the route. Add and delete buttons insert blank rows
 * or remove rows inside the adapter. Tapping a blank row opens
 * VehicleStowageSelectNetPointActivity with only the points not yet used. onActivityResult writes
 * the pick into the row saved in editPosition. Confirm drops the still-blank rows and returns the
 * rest as "selected_points".
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;
import com.talritix.manager.model.entity.vehicle.TruckNetPoint;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 车辆装车 - 选择路由页
 */
public class VehicleStowageSelectRouteActivity extends BaseToolbarActivity {

    /**
     * This is the request code for the network-point picker, and it is the only code
     * onActivityResult handles.
     */
    private static final int REQUEST_CODE_NET_POINT = 1000;

    @BindView(R2.id.recycler_view) RecyclerView mRecyclerView;

    private SelectRouteAdapter adapter;
    private ArrayList<TruckNetPoint> selectedPoints;
    /**
     * allPoints is the full choice set; selectedPoints is only the starting route copied into the
     * adapter.
     */
    private ArrayList<TruckNetPoint> allPoints;

    /**
     * This is the index of the row waiting for a pick, or -1 for none; updatePoint ignores -1
     * because it is out of range.
     */
    private int editPosition = -1;

    private void loadPoints() {
        Bundle extras = getExtras();
        // Both lists come from the "bundle_key" Bundle that start writes; addPoints accepts a null
        // selection and simply shows no rows.
        selectedPoints = (ArrayList<TruckNetPoint>) extras.getSerializable("selected_points");
        allPoints = (ArrayList<TruckNetPoint>) extras.getSerializable("all_points");
    }

    public static void start(Activity activity, ArrayList<TruckNetPoint> selectedPoints, ArrayList<TruckNetPoint> allPoints, int requestCode) {
        Intent intent = new Intent(activity, VehicleStowageSelectRouteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("selected_points", selectedPoints);
        bundle.putSerializable("all_points", allPoints);
        intent.putExtra("bundle_key", bundle);

        activity.startActivityForResult(intent, requestCode);
    }

    private void initViews() {
        super.setupToolbar("选择路由", true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new SelectRouteAdapter(this);
        adapter.setListener(new SelectRouteAdapter.OnPointClickListener() {
            @Override
            public void onClick(int position) {
                // Only points not already on the route are offered: with allPoints A, B, C and
                // route A, blank, C, only B is passed on. contains relies on TruckNetPoint.equals.
                ArrayList<TruckNetPoint> points = new ArrayList<>();
                ArrayList<TruckNetPoint> netPoints = adapter.getPoints();
                for (int i = 0; i < allPoints.size(); i++) {
                    TruckNetPoint point = allPoints.get(i);
                    if (!netPoints.contains(point)) {
                        points.add(point);
                    }
                }

                // When every point is already used, the picker is not opened and editPosition
                // stays unchanged.
                if (points.isEmpty()) {
                    showToast("没有更多网点了");
                } else {
                    // The row index is saved because the picker returns only the chosen point, not
                    // which row asked for it.
                    editPosition = position;
                    VehicleStowageSelectNetPointActivity.start(VehicleStowageSelectRouteActivity.this, points, REQUEST_CODE_NET_POINT);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        adapter.addPoints(selectedPoints);
    }

    @OnClick(R2.id.tv_confirm_btn)
    void clickConfirm() {
        // The null check covers a click arriving before initViews has built the adapter.
        if (adapter != null) {
            ArrayList<TruckNetPoint> points = new ArrayList<>();
            for (TruckNetPoint point : adapter.getPoints()) {
                // Rows missing an id or a name are blank placeholders not yet picked and are left
                // out: a route A, blank, C returns A, C.
                if (!TextUtils.isEmpty(point.id) && !TextUtils.isEmpty(point.name)) {
                    points.add(point);
                }
            }

            if (points.isEmpty()) {
                showToast("请至少添加一个到站网点");
            } else {
                Intent intent = new Intent();
                intent.putExtra("selected_points", points);
                setResult(RESULT_OK, intent);

                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves the blank row in place and editPosition as it was.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case REQUEST_CODE_NET_POINT:
                // The chosen id and name are copied into the row's existing object rather than
                // replacing it, and then the pending index is cleared.
                adapter.updatePoint(editPosition, (TruckNetPoint) data.getSerializableExtra("net_point"));
                editPosition = -1;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before initViews, which uses mRecyclerView; loadPoints
        // must run first too, because initViews hands selectedPoints to the adapter.
        setContentView(R.layout.activity_vehicle_stowage_select_route);
        ButterKnife.bind(this);

        loadPoints();
        initViews();
    }

    /**
     * Holds the editable route. getPoints returns the live list, so the activity's filters and the
     * row buttons work on the same objects.
     */
    public static class SelectRouteAdapter extends RecyclerView.Adapter {

        private final Activity context;
        private final LayoutInflater inflater;
        private ArrayList<TruckNetPoint> points = new ArrayList<>();
        private OnPointClickListener listener;

        public SelectRouteAdapter(Activity context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
            // The row is inflated against parent without attaching it, so RecyclerView can add it
            // itself with the right layout params.
            View view = inflater.inflate(R.layout.list_item_select_route, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public ArrayList<TruckNetPoint> getPoints() {
            return points;
        }

        /**
         * The row is changed in place; out-of-range positions, including -1, are ignored. point
         * must be non-null.
         */
        public void updatePoint(int position, TruckNetPoint point) {
            if (position >= 0 && position < points.size()) {
                TruckNetPoint oldPoint = points.get(position);
                oldPoint.id = point.id;
                oldPoint.name = point.name;

                notifyDataSetChanged();
            }
        }

        public void addPoint(TruckNetPoint point) {
            points.add(point);
            notifyDataSetChanged();
        }

        /**
         * The first row gets the start flag and no delete button, so the origin cannot be removed.
         * The last row gets the end flag, and middle rows the middle flag: with three rows, 0 is
         * start, 1 is middle and 2 is end. A single row is trimmed as both start and end.
         */
        public void bindItem(final ViewHolder mHolder, final int position) {
            final TruckNetPoint point = points.get(position);
            mHolder.mTvPointName.setText(point.name);
            // Every line and button is made visible first because holders are recycled and may
            // still carry the hidden state of an earlier position.
            mHolder.mVUpLine.setVisibility(View.VISIBLE);
            mHolder.mVDownLine.setVisibility(View.VISIBLE);
            mHolder.mIvDel.setVisibility(View.VISIBLE);
            mHolder.mVDivider.setVisibility(View.VISIBLE);
            if (position == 0) {
                mHolder.mVUpLine.setVisibility(View.INVISIBLE);
                mHolder.mIvFlag.setImageResource(R.mipmap.route_point_start);
                mHolder.mIvDel.setVisibility(View.GONE);
                if (position == getItemCount() - 1) {
                    mHolder.mVDownLine.setVisibility(View.INVISIBLE);
                    mHolder.mVDivider.setVisibility(View.GONE);
                }
            } else if (position == getItemCount() - 1) {
                mHolder.mVDownLine.setVisibility(View.INVISIBLE);
                mHolder.mIvFlag.setImageResource(R.mipmap.route_point_end);
                mHolder.mVDivider.setVisibility(View.GONE);
            } else {
                mHolder.mIvFlag.setImageResource(R.mipmap.route_point_middle);
            }

            // The listeners capture position at bind time, which stays correct because each insert
            // or remove calls notifyDataSetChanged and so rebinds every row. Add inserts a blank
            // point after this row, turning A, C into A, blank, C when tapped on row 0.
            mHolder.mIvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    points.add(position + 1, new TruckNetPoint());
                    notifyDataSetChanged();
                }
            });
            mHolder.mIvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    points.remove(position);
                    notifyDataSetChanged();
                }
            });
            mHolder.mTvPointName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only blank rows open the picker; a row that already has a name cannot be
                    // changed by tapping it.
                    if (TextUtils.isEmpty(point.name) && listener != null) {
                        listener.onClick(position);
                    }
                }
            });
        }

        public void setListener(OnPointClickListener listener) {
            this.listener = listener;
        }

        public interface OnPointClickListener {
            void onClick(int position);
        }

        public void addPoints(Collection<TruckNetPoint> points) {
            // The new points are appended after any rows already present.
            if (points != null) {
                this.points.addAll(points);
            }

            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return points.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder) holder, position);
        }

        /**
         * The fields are filled by ButterKnife.bind in the constructor and must not be used before
         * it runs.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R2.id.v_up_line) View mVUpLine;
            @BindView(R2.id.iv_flag) ImageView mIvFlag;
            @BindView(R2.id.v_down_line) View mVDownLine;
            @BindView(R2.id.tv_point_name) TextView mTvPointName;
            @BindView(R2.id.iv_del) ImageView mIvDel;
            @BindView(R2.id.iv_add) ImageView mIvAdd;
            @BindView(R2.id.v_divider) View mVDivider;

            public ViewHolder (View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
