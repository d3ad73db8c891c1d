/*
 * Shows waybills in stock as a paged list or a checkbox table, so the user can pick which ones go
 * onto a truck. loadData asks the presenter for 50-row pages built from the search filters.
 * showStockList merges each page, drops waybills already excluded and restores earlier selections.
 * Selection lives in each WaybillInfo.isSelected and is copied into the table's checked positions
 * whenever the table mode is 2. excludeSelectedWaybills animates selected rows toward the host's
 * target view and moves them into excludedWaybills. The host must call setTargetView, setListener,
 * setCompanyId and setRouteArray; net points are cached statically and passed to the search
 * screen.
 */
package com.talritix.assistant.view.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.talritix.assistant.R;
import com.talritix.assistant.presenter.stock.ApplyPresenterImpl;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;
import com.talritix.assistant.model.entity.stock.StockListResponse;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.contract.stock.StockContract;
import com.talritix.assistant.presenter2.NetPointPresenter;
import com.talritix.assistant.truck.dispatch.TruckLoadingRawApi;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.view.adapter.TruckLoadViewHolder;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.app.refresh.TableRefreshFragment;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.JsonUtil;
import com.talritix.library.widget.MTable;
import com.talritix.library.widget.common.SearchPanelView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TruckLoadStockFragment extends TableRefreshFragment implements TruckLoadingRawApi.StockListView, StockContract.StockListView {

    /**
     * Waybills moved out of the list by excludeSelectedWaybills, newest first; showStockList
     * filters them from every page and removeWaybills filters them when rebuilding the list.
     */
    ArrayList<WaybillInfo> excludedWaybills = new ArrayList<>();
    /**
     * Every waybill received since the last refresh, excluded ones included; its size decides the
     * next page index in loadData.
     */
    ArrayList<WaybillInfo> loadedWaybills = new ArrayList<>();
    /**
     * Snapshot rebuilt by notifySelectionChanged; showStockList uses it, through WaybillInfo
     * equality, to mark reloaded rows as selected again.
     */
    ArrayList<WaybillInfo> selectedWaybills = new ArrayList<>();
    private RefreshAdapter adapter;
    private ApplyPresenterImpl presenter;
    TruckLoadSelectOrderNewActivity.SelectionListener listener;
    /**
     * Window coordinates of the target view's centre; createFlyAnimator reads it, so setTargetView
     * has to run before any visible row is excluded.
     */
    PointF targetPoint;
    View targetView;
    private String companyId = "";
    private ArrayList<String> routeArray;
    /**
     * Static, so every instance shares it until onDestroy clears and nulls it.
     */
    private static List<ScanVehicleData.NetPointInfo> netPointInfos = null;
    /**
     * Filter values sent with each request; setupSearchPanel fills the default dates and a search
     * result with request code 7000 replaces the whole bundle.
     */
    private Bundle searchParams = new Bundle();
    private NetPointPresenter stockPresenter;

    /**
     * Adds a 40x40 checkbox image to the RecyclerView's parent and returns an animator that moves
     * it along a curve from fromPoint to targetPoint, removing the image when the animation ends.
     */
    private Animator createFlyAnimator(PointF fromPoint) {
        final ImageView ball = new ImageView(getActivity());
        ball.setImageResource(R.drawable.lib_check_box_selected);
        ball.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        final ViewGroup parent = (ViewGroup) getRecyclerView().getParent();
        parent.addView(ball);
        int[] location = new int[2];
        parent.getLocationInWindow(location);
        int relativeX = location[0];
        int relativeY = location[1];
        // Window coordinates become parent-local ones: a start of (300, 800) with the parent at
        // (0, 200) in the window places the image at (300, 600).
        PointF start = new PointF(fromPoint.x - relativeX, fromPoint.y - relativeY);
        PointF end = new PointF(targetPoint.x - relativeX, targetPoint.y - relativeY);
        ValueAnimator animator = ValueAnimator.ofObject(new BezierPointEvaluator(), start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                ball.setX(point.x);
                ball.setY(point.y);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(ball);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setEvaluator(new BezierPointEvaluator());
        return animator;
    }

    /**
     * Runs every fly animator at once; setDuration on the set gives all of them 1000 ms, and when
     * the set ends targetView pulses to 1.1x scale and back within 100 ms.
     */
    private void playFlyAnimations(final ArrayList<PointF> starts) {
        if (starts == null || starts.isEmpty()) {
            return;
        }

        final ArrayList<Animator> animators = new ArrayList<>();
        for (PointF start : starts) {
            Animator animator = createFlyAnimator(start);
            animators.add(animator);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(1000);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 1.1f, 1.0f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 1.1f, 1.0f);
                AnimatorSet bouncer = new AnimatorSet();
                bouncer.play(scaleX).with(scaleY);
                bouncer.setDuration(100);
                bouncer.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    /**
     * Builds the request bundle from companyId and searchParams; text filters that are absent
     * become "", while arr_point_id is copied as it is and may be null.
     */
    private Bundle buildRequestParams() {
        Bundle bundle = new Bundle();
        bundle.putString("orderType", "app_tr_pick_left");
        bundle.putString("com_id", companyId);
        bundle.putStringArrayList("arr_point_id", searchParams.getStringArrayList("arr_point_id"));
        bundle.putString("start_time", searchParams.getString("start_time", ""));
        bundle.putString("end_time", searchParams.getString("end_time", ""));
        bundle.putString("order_num", searchParams.getString("order_num", ""));
        bundle.putString("arr", searchParams.getString("arr", ""));
        bundle.putString("cor_name", searchParams.getString("cor_name", ""));
        bundle.putString("cee_name", searchParams.getString("cee_name", ""));
        // The route list is only sent when the permission data under "left_data_match_route" has
        // "checked" set to true.
        JSONObject jsonObject = JsonUtil.parseObject(PermissionManager.getInstance().getData("left_data_match_route"));
        if (jsonObject.optBoolean("checked")) {
            bundle.putSerializable("route_arr", routeArray);
        }
        return bundle;
    }

    /**
     * Does nothing without a listener; otherwise it rebuilds the selection snapshot and reports
     * its size and whether it equals adapter.getDataCount(), so 3 selected out of 3 rows reports
     * true.
     */
    private void notifySelectionChanged() {
        if (listener != null) {
            selectedWaybills.clear();
            ArrayList<WaybillInfo> waybillInfos = getSelectedWaybills();
            selectedWaybills.addAll(waybillInfos);
            listener.onCountChanged(selectedWaybills.size(), selectedWaybills.size() == adapter.getDataCount());
        }
    }

    /**
     * Scans the adapter's items in list order and returns an empty list when the adapter or its
     * items are null.
     */
    private ArrayList<WaybillInfo> getSelectedWaybills() {
        ArrayList<WaybillInfo> waybillInfos = new ArrayList<>();
        if (adapter != null && adapter.getItems() != null) {
            for (Object obj : adapter.getItems()) {
                WaybillInfo info = (WaybillInfo) obj;
                if (info.isSelected) {
                    waybillInfos.add(info);
                }
            }
        }
        return waybillInfos;
    }

    /**
     * Copies each row's isSelected into the table's checked state by index, and hides the table
     * when there is no item list.
     */
    private void updateCheckBoxes() {
        ArrayList<Object> items = getItems();
        if (items == null) {
            getTable().setVisibility(View.GONE);
        } else {
            getTable().setVisibility(View.VISIBLE);
            for (int i = 0; i < items.size(); i++) {
                WaybillInfo waybillInfo = (WaybillInfo) items.get(i);
                getTable().setItemChecked(i, waybillInfo.isSelected);
            }
        }
    }

    @Override
    protected MTable.TableBuilder createTableAdapter(MTable table) {
        // Builds a multi-choice table with twelve headers and the waybill number column fixed; a
        // checkbox change writes back to the WaybillInfo at that position, refreshes the list
        // adapter and informs the listener, and out-of-range positions are ignored.
        return table.builder.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE).setUncheckedIcon(R.drawable.lib_check_box_normal).setCheckedIcon(R.drawable.lib_check_box_selected).setChoiceListener(new MTable.ChoiceListener() {
            @Override
            public void onChoiceChanged(int position, boolean selected) {
                ArrayList<Object> items = getItems();
                if (items != null && position >= 0 && position < items.size()) {
                    WaybillInfo info = (WaybillInfo) items.get(position);
                    info.isSelected = selected;
                    adapter.notifyDataSetChanged();
                    notifySelectionChanged();
                }
            }
        }).setHeaderArray(new String[]{"运单号", "发站", "到站", "目的网点", "入库时间", "货物名称", "库存件数", "运单件数", "库存重量", "运单重量", "库存体积", "运单体积"}).setFixedColumns(1);
    }

    @Override
    protected ArrayList<String> getRowStrings(Object data) {
        // Turns one waybill into twelve cells in header order; empty text fields show "-" and
        // empty quantity fields show "0".
        ArrayList<String> rows = new ArrayList<>();
        WaybillInfo waybillInfo = (WaybillInfo) data;
        String gName = waybillInfo.listToString(waybillInfo.gName);
        String gN = waybillInfo.listToString(waybillInfo.gN);
        String gWeight = waybillInfo.listToString(waybillInfo.gWeight);
        Collections.addAll(
                rows,
                waybillInfo.orderNum,//运单号
                TextUtils.isEmpty(waybillInfo.start) ? "-" : waybillInfo.start,//发站
                TextUtils.isEmpty(waybillInfo.arr) ? "-" : waybillInfo.arr,//到站
                TextUtils.isEmpty(waybillInfo.arrPointName) ? "-" : waybillInfo.arrPointName,//目的网点
                TextUtils.isEmpty(waybillInfo.inWhTime) ? "-" : waybillInfo.inWhTime,//入库时间
                TextUtils.isEmpty(gName) ? "-" : gName,//货物名称
                TextUtils.isEmpty(waybillInfo.s_g_n) ? "0" : waybillInfo.s_g_n,//库存件数
                TextUtils.isEmpty(gN) ? "0" : gN,//运单件数
                TextUtils.isEmpty(waybillInfo.s_g_pkg) ? "0" : waybillInfo.s_g_pkg,//库存重量
                TextUtils.isEmpty(gWeight) ? "0" : gWeight,//运单重量
                TextUtils.isEmpty(waybillInfo.volume) ? "0" : waybillInfo.volume,//库存体积
                TextUtils.isEmpty(waybillInfo.volume) ? "0" : waybillInfo.volume//运单体积
        );
        return rows;
    }

    /**
     * Stores the view and its centre in window coordinates; a view at (100, 50) that is 80x40
     * gives (140, 70), so the view must already be laid out or its size reads as zero.
     */
    public void setTargetView(View targetView) {
        this.targetView = targetView;
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        int x = location[0] + targetView.getWidth() / 2;
        int y = location[1] + targetView.getHeight() / 2;
        targetPoint = new PointF(x, y);
    }

    @Override
    public void showStockList(StockListResponse data) {
        // The raw page is recorded before excluded rows are removed, so the page count in loadData
        // still includes rows the user has already excluded.
        loadedWaybills.addAll(data.wayBillInfos);
        data.wayBillInfos.removeAll(excludedWaybills);
        for (WaybillInfo waybillInfo : data.wayBillInfos) {
            if (selectedWaybills.contains(waybillInfo)) {
                waybillInfo.isSelected = true;
            }
        }
        setData(data.wayBillInfos, data.hasMore);
        // When filtering empties a page while the server reports more, the load-more state is set
        // again so paging can continue.
        if (data.wayBillInfos.isEmpty() && data.hasMore) {
            adapter.setLoadMoreState(true, true);
        }

        if (!data.wayBillInfos.isEmpty() && listener != null) {
            listener.onDataLoaded();
        }

        // Mode 2 shows the table, whose checked positions are kept apart from isSelected and need
        // resyncing after new data.
        int showMode = getTableMode();
        if (showMode == 2) {
            updateCheckBoxes();
        }
    }

    public void setListener(TruckLoadSelectOrderNewActivity.SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailed(String msg) {
        showTips(msg);
    }

    /**
     * Replaces the shared static cache with a new list holding a copy of data.
     */
    @Override
    public void onNetPointsLoaded(ArrayList<ScanVehicleData.NetPointInfo> data) {
        if (netPointInfos != null) {
            netPointInfos.clear();
        }
        netPointInfos = new ArrayList<>();
        netPointInfos.addAll(data);
    }

    @Override
    public void loadData(ArrayList<?> items, int page) {
        // While isLoading() reports true, the history is cleared so the index restarts at page 1.
        if (isLoading()) {
            loadedWaybills.clear();
        }
        // The page parameter is ignored; with 100 waybills loaded the request is for page 3 with
        // 50 rows per page.
        int pageIndex = loadedWaybills.size() / 50 + 1;
        presenter.requestPage(pageIndex, 50, buildRequestParams());
    }

    /**
     * Sets every row's flag, refreshes the list and, in table mode, pushes the flags into the
     * checkboxes.
     */
    public void setAllSelected(boolean allSelected) {
        for (Object obj : adapter.getItems()) {
            WaybillInfo bean = (WaybillInfo) obj;
            bean.isSelected = allSelected;
        }
        adapter.notifyDataSetChanged();
        int showMode = getTableMode();
        if (showMode == 2) {
            updateCheckBoxes();
        }
    }

    @Override
    public RefreshAdapter createAdapter() {
        adapter = new RefreshAdapter(getActivity()) {
            @Override
            public int getItemCount() {
                if (getItems() != null && !getItems().isEmpty()) {
                    return getItems().size() + (isLoadMoreEnabled() ? 1 : 0);
                } else {
                    return isLoadMoreEnabled() ? 1 : 0;
                }
            }

            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                final View itemView = LayoutInflater.from(TruckLoadStockFragment.this.getActivity()).inflate(R.layout.ass_list_item_waybill, parent, false);
                // Each row holder reports its own checkbox toggles through notifySelectionChanged.
                TruckLoadViewHolder holder = new TruckLoadViewHolder(itemView, TruckLoadStockFragment.this.getActivity(), 0);
                holder.setListener(new TruckLoadViewHolder.SelectionListener() {
                    @Override
                    public void onSelectionChanged() {
                        notifySelectionChanged();
                    }
                });
                return holder;
            }
        };
        return adapter;
    }

    /**
     * The argument is ignored; the mode flips between 1 and 2 based on the current mode.
     */
    public void toggleShowMode(int showMode) {
        int currMode = getTableMode();
        // Entering table mode pushes isSelected into the checkboxes; leaving it pulls the checked
        // positions back, so a selection made in either view survives the switch.
        if (currMode == 1) {
            setTableMode(2);
            updateCheckBoxes();
        } else {
            setTableMode(1);
            SparseBooleanArray checkedItems = getTable().getCheckedItemPositions();
            ArrayList<Object> items = getItems();
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    WaybillInfo waybillInfo = (WaybillInfo) items.get(i);
                    waybillInfo.isSelected = checkedItems.get(i);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(String type) {
        showTips(type);
        finishRefresh(false);
        int showMode = getTableMode();
        if (showMode == 2) {
            updateCheckBoxes();
        }
    }

    public void setRouteArray(ArrayList<String> routeArray) {
        this.routeArray = routeArray;
    }

    /**
     * Returns a point 30 px right of the row's left edge and at its vertical centre, only for rows
     * on screen; a row at window (0, 400) that is 60 high gives (30, 430).
     */
    public PointF getItemPointInWindow(int position) {
        LinearLayoutManager manager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        if (position >= first && position <= last) {
            try {
                // child views are indexed relative to the first visible item
                View view = manager.getChildAt(position - first);
                int[] location = new int[2];
                view.getLocationInWindow(location);
                float x = location[0] + 30;
                float y = location[1] + view.getHeight() / 2;
                return new PointF(x, y);
            } catch (Exception e) {
            }
        }
        return null;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Returns the given waybills to the list: they leave excludedWaybills, and the list is rebuilt
     * in loadedWaybills order without the waybills still excluded.
     */
    public void removeWaybills(ArrayList<WaybillInfo> waybills) {
        excludedWaybills.removeAll(waybills);
        ArrayList<WaybillInfo> remainWaybills = new ArrayList<>(loadedWaybills);
        remainWaybills.removeAll(excludedWaybills);
        adapter.setItems(remainWaybills);
        if (getTableMode() == 2) {
            updateCheckBoxes();
        }
    }

    public int getShowMode() {
        int currentMode = getTableMode();
        return currentMode;
    }

    /**
     * Clears the flag on each selected row, starts fly animations from the rows that are visible,
     * and returns the total number of excluded waybills; when the adapter has no items nothing is
     * added.
     */
    public int excludeSelectedWaybills() {
        final ArrayList<WaybillInfo> selected = new ArrayList<>();
        final ArrayList<WaybillInfo> exclude = new ArrayList<>();
        final ArrayList<PointF> startPoints = new ArrayList<>();
        if (adapter.getItems() != null) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                WaybillInfo waybillInfo = (WaybillInfo) adapter.getItems().get(i);
                if (waybillInfo.isSelected) {
                    waybillInfo.isSelected = false;
                    selected.add(waybillInfo);
                    exclude.add(waybillInfo);
                    PointF start = getItemPointInWindow(i);
                    if (start != null) {
                        startPoints.add(start);
                    }
                }
            }

            playFlyAnimations(startPoints);
            // remove the rows once the fly animation is under way
            getRecyclerView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.getItems().removeAll(exclude);
                    adapter.notifyDataSetChanged();
                    int tableMode = getTableMode();
                    if (tableMode == 2) {
                        updateCheckBoxes();
                    }
                }
            }, 500);

        }
        // New exclusions go to the front, ahead of earlier ones.
        excludedWaybills.addAll(0, selected);
        return excludedWaybills.size();
    }

    /**
     * Reflects the snapshot from the last notifySelectionChanged, not a fresh scan.
     */
    public int getSelectedCount() {
        return selectedWaybills.size();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 7000 is the request code used by the search panel; the returned filters replace
            // searchParams before the list refreshes.
            case 7000:
                Bundle bundle = data.getBundleExtra("data");
                if (bundle != null) {
                    searchParams = new Bundle(bundle);
                }
                autoRefresh();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The table and presenters are set up, and setupSearchPanel writes the default dates,
        // before autoRefresh, because loading uses the presenter and buildRequestParams.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initTable();
        presenter = new ApplyPresenterImpl(this);
        stockPresenter = new NetPointPresenter(this);
        setupSearchPanel();
        autoRefresh();
        return view;
    }

    /**
     * Defaults the date range to the last seven days, ending today, in yyyy.MM.dd format, adds the
     * search panel that opens the search screen, and forwards scroll states to the listener.
     */
    private void setupSearchPanel() {
        searchParams.putString("start_time", DateUtil.formatDaysFromNow("yyyy.MM.dd", -7L));
        searchParams.putString("end_time", DateUtil.formatDaysFromNow("yyyy.MM.dd", 0L));
        SearchPanelView searchPanelView = new SearchPanelView(getActivity(), 1);
        addView(searchPanelView, 1, 4);
        searchPanelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the shared net point cache, which may still be null, and the current
                // filters to the search screen.
                TruckLoadStockSearchActivity.start(getActivity(), netPointInfos, searchParams, 7000);
            }
        });
        searchPanelView.setHint("高级搜索");

        if (getRecyclerView() != null) {
            getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (listener != null) {
                        listener.onScrollStateChanged(newState);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the static cache makes the next instance fetch net points again in onResume.
        if (netPointInfos != null) {
            netPointInfos.clear();
        }
        netPointInfos = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches net points only when nothing is cached, so instances that share the cache do not
        // reload it.
        if (netPointInfos == null || netPointInfos.isEmpty()) {
            stockPresenter.loadNetPoints();
        }
    }

    /**
     * Gives the fly animation a curved path by evaluating PointF values instead of linear values.
     */
    public class BezierPointEvaluator implements TypeEvaluator {

        @Override
        public Object evaluate(float t, Object startValue, Object endValue) {
            return interpolate(t, (PointF) startValue, (PointF) endValue);
        }

        // quadratic Bezier curve whose control point is (end.x, start.y)
        public PointF interpolate(float t, PointF p1, PointF p2) {
            float invT = (1 - t);
            PointF point = new PointF();
            PointF control = new PointF();
            control.set(p2.x, p1.y);
            // With start (0, 0) and end (100, 100) the control point is (100, 0); at t = 0.5 this
            // gives x = 75 and y = 25, so the path moves sideways first and then drops.
            point.x = invT * invT * p1.x + 2 * invT * t * control.x + t * t * p2.x;
            point.y = invT * invT * p1.y + 2 * invT * t * control.y + t * t * p2.y;
            return point;
        }
    }
}
