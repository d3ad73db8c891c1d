/*
 * Lets the user pick one network point from a list supplied by the caller and returns it as an
 * activity result. start packs the list into the intent, and onCreate reads it back into netPoints
 * and calls reload. loadData then filters that in-memory list by the current keyword instead of
 * fetching anything. Typing in or closing the search panel updates keyword and reloads. Tapping a
 * row sets RESULT_OK with the chosen point under "net_point" and finishes.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import talritix.manager.R;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.widget.common.SearchPanelView;
import com.talritix.manager.model.entity.vehicle.TruckNetPoint;

import java.util.ArrayList;

/**
 * 车辆装车 - 选择网点页
 */
public class VehicleStowageSelectNetPointActivity extends ListRefreshActivity {
    /**
     * This is the caller's full list; it is never modified here, and only filtered copies are
     * shown.
     */
    private ArrayList<TruckNetPoint> netPoints;
    /**
     * An empty keyword means no filter, so the whole list is shown.
     */
    private String keyword = "";
    private SearchPanelView searchPanel;

    /**
     * The caller receives the pick in onActivityResult under this requestCode; the list travels
     * under "data" inside a Bundle stored as "default_bundle_key".
     */
    public static void start(Activity context, ArrayList<TruckNetPoint> points, int requestCode) {
        Intent intent = new Intent(context, VehicleStowageSelectNetPointActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", points);
        intent.putExtra("default_bundle_key", bundle);

        context.startActivityForResult(intent, requestCode);
    }

    private void initViews() {
        super.initAppBar("选择网点", true);

        searchPanel = new SearchPanelView(this, 2);
        super.addView(searchPanel, 1, 4);

        searchPanel.startEditing();
        searchPanel.setOnQueryTextListener(new SearchPanelView.OnQueryTextListener() {
            @Override
            public boolean onQuerySubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryChange(String newText) {
                // Filtering runs on every text change, so the list narrows as the user types;
                // submitting adds nothing and only consumes the event.
                keyword = newText;
                onRefresh();
                return false;
            }
        });
        searchPanel.setOnCloseListener(new SearchPanelView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the panel clears the filter and restores the full list.
                keyword = "";
                onRefresh();
                return false;
            }
        });
        searchPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchPanel.startEditing();
            }
        });
        searchPanel.setHint("输入网点名称");
    }

    @Override
    public void loadData(ArrayList<?> models, int position) {
        // Matching is a case-sensitive substring test on name. hasMore is always false because the
        // whole list is already in memory.
        if (TextUtils.isEmpty(keyword)) {
            onDataLoaded(netPoints, false);
        } else {
            ArrayList<TruckNetPoint> points = new ArrayList<>();
            for (TruckNetPoint point : netPoints) {
                if (point.name.contains(keyword)) {
                    points.add(point);
                }
            }
            onDataLoaded(points, false);
        }
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                TextView textView = new TextView(VehicleStowageSelectNetPointActivity.this);
                textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                textView.setBackgroundResource(R.color.white);
                textView.setTextSize(14);
                textView.setTextColor(getResources().getColor(R.color.color_primary));
                textView.setPadding(
                        DisplayUtil.dp2px(VehicleStowageSelectNetPointActivity.this, 15),
                        DisplayUtil.dp2px(VehicleStowageSelectNetPointActivity.this, 15),
                        DisplayUtil.dp2px(VehicleStowageSelectNetPointActivity.this, 15),
                        DisplayUtil.dp2px(VehicleStowageSelectNetPointActivity.this, 15)
                );

                return new RefreshViewHolder(textView) {
                    @Override
                    public void bindItem(RefreshViewHolder holder, Object o, int position, int viewType) {
                        // Each row is a plain TextView showing the point's name, and the click
                        // listener is replaced on every bind so that it returns the point now in
                        // that row.
                        final TruckNetPoint point = (TruckNetPoint) o;

                        ((TextView) itemView).setText(point.name);
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent data = new Intent();
                                data.putExtra("net_point", point);
                                // The point goes back as a Serializable extra under "net_point",
                                // the key the route screen reads in its onActivityResult.
                                setResult(RESULT_OK, data);

                                finish();
                            }
                        });
                    }
                };
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so the views created there use it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        super.initRecyclerView();

        initViews();

        // netPoints must be assigned before reload, because loadData iterates it.
        netPoints = (ArrayList<TruckNetPoint>) getBundle().getSerializable("data");
        // Pull-to-refresh is turned off since the data comes from the intent and there is nothing
        // to fetch again.
        super.setRefreshEnable(false);
        onRefresh();
    }
}
