package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;
import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api.waybill.ArrivalListContract;
import com.talritix.assistant.api.waybill.BasicNsugSuggest;
import com.talritix.assistant.api.waybill.PointSugContract;
import com.talritix.assistant.model.entity.waybill.SugBean;
import com.talritix.assistant.presenter.waybill.SugListPresenter;
import com.talritix.assistant.presenter.waybill.SugPresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.common.SearchPanelView;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

public class CoGeneralSugActivity extends BaseActivity implements ArrivalListContract.Callback2, PointSugContract.Callback2, BasicNsugSuggest.Listener{

    public static final String TYPE_HISTORY = "history";
    public static final String TYPE_GENERAL = "general";

    @BindView(R2.id.tv_history) TextView tvHistory;
    @BindView(R2.id.view_history) View viewHistory;
    @BindView(R2.id.tv_general) TextView tvGeneral;
    @BindView(R2.id.view_general) View viewGeneral;
    @BindView(R2.id.tab_ly) LinearLayout tabLy;
    @BindView(R2.id.add_general_ly) LinearLayout addGeneralLy;
    @BindView(R2.id.rv_general_end_station) RecyclerView rvGeneralEndStation;
    @BindView(R2.id.list_view) ListView lvHistory;

    private ArrivalListContract.View2 listPresenter;
    private BasicNsugSuggest.Callback suggestPresenter;
    private GeneralStationAdapter generalAdapter;
    private HistoryAdapter historyAdapter;

    private String keyword = "";
    private String startPid = "";
    private String showDst = "";
    private String showRoute = "";
    private String startInDivi = "";
    private String arrOnlyRoute = "";
    private String destDropHideUpperRoute = "";
    private String fromType = "";

    private String currentType = TYPE_HISTORY;
    private SugBean query;

    public static void start(Activity activity, @NonNull SugBean bean, String startPid, String showDst, String showRoute,
            String startInDivi, String arrOnlyRoute, String destDropHideUpperRoute, String fromType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("query", bean);
        bundle.putString("start_pid", startPid);
        bundle.putString("show_dst", showDst);
        bundle.putString("show_route", showRoute);
        bundle.putString("start_in_divi", startInDivi);
        bundle.putString("arr_only_route", arrOnlyRoute);
        bundle.putString("dest_drop_hide_upper_route", destDropHideUpperRoute);
        bundle.putString("from_type", fromType);
        activity.startActivity(new Intent(activity, CoGeneralSugActivity.class).putExtra("default_bundle_key", bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_co_general_sug);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        query = (SugBean) getBundle().getSerializable("query");

        startPid = getBundle().getString("start_pid", "");
        showDst = getBundle().getString("show_dst", "");
        showRoute = getBundle().getString("show_route", "");
        startInDivi = getBundle().getString("start_in_divi", "");
        arrOnlyRoute = getBundle().getString("arr_only_route", "");
        destDropHideUpperRoute = getBundle().getString("dest_drop_hide_upper_route", "");
        fromType = getBundle().getString("from_type", "");

        RxBus.getDefault().register(eventListener, String.class);

        if (fromType.equals("endStation")) {
            initAppBar("", true);

            suggestPresenter = new SugPresenter(this);
            listPresenter = new SugListPresenter(this);

            SearchPanelView searchView = (SearchPanelView) findViewById(R.id.search_view);
            searchView.setMode(SearchPanelView.MODE_COLLAPSE);
            searchView.setHint("");
            searchView.setOnCloseListener(new SearchPanelView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    finishWithResult(null);
                    tabLy.setVisibility(View.VISIBLE);
                    return false;
                }
            });
            if (query != null) {
                searchView.setText(keyword);
            } else {
                searchView.setText("");
            }
            searchView.setOnQueryTextListener(new SearchPanelView.OnQueryTextListener() {
                @Override
                public boolean onQuerySubmit(String query) {
                    keyword = query;
                    currentType = TYPE_HISTORY;

                    searchSug(query);

                    showProgressDialog("");

                    return false;
                }

                @Override
                public boolean onQueryChange(String query) {
                    keyword = query;

                    if(TextUtils.isEmpty(keyword)){
                        tabLy.setVisibility(View.VISIBLE);
                    }else{
                        tabLy.setVisibility(View.GONE);
                    }

                    currentType = TYPE_HISTORY;

                    searchSug(keyword);

                    return false;
                }
            });

            historyAdapter = new HistoryAdapter();
            lvHistory.setAdapter(historyAdapter);

            rvGeneralEndStation.setLayoutManager(new GridLayoutManager(this, 3));
            generalAdapter = new GeneralStationAdapter(this);
            rvGeneralEndStation.setAdapter(generalAdapter);

            switchTab(TYPE_HISTORY);
        } else {
            showTips("只能用于选到站");

            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult(query);
    }

    private void finishWithResult(SugBean sug) {

        if (sug == null) {
            String val = query != null ? query.show_val : "";
            if (!TextUtils.equals(keyword, val)) {
                query = new SugBean();
                query.show_val = keyword;
            }
        }

        if (sug != null) {
            sug.fromType = fromType;
            if (TextUtils.isEmpty(sug.show_val)) {
                sug.show_val = sug.name;
            }
        }

        RxBus.getDefault().post(sug == null ? query : sug);

        finish();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(eventListener);

        super.onDestroy();
    }

    private RxBus.OnEventListener eventListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object o) {
            if (o != null && o instanceof String) {
                listPresenter.showArrivalList(
                        SettingsStore.get("", "", "", new int[0])
                        , SettingsStore.get("", "", "", new int[0])
                        , SettingsStore.get("", "", "", new int[0])
                        , SettingsStore.get("", "", "", new int[0])
                );
            }
        }
    };

    private void searchSug(String query) {
        suggestPresenter.onResult(query, startPid, showDst, showRoute, startInDivi, arrOnlyRoute, destDropHideUpperRoute);
    }

    /**
     * 切换界面
     */
    private void switchTab(String type) {
        tvGeneral.setTextColor(getResources().getColor(R.color.ass_text_primary));
        viewGeneral.setBackgroundColor(getResources().getColor(R.color.ass_transparent));

        tvHistory.setTextColor(getResources().getColor(R.color.ass_text_primary));
        viewHistory.setBackgroundColor(getResources().getColor(R.color.ass_transparent));

        switch (type) {
            case TYPE_HISTORY:
                tvHistory.setTextColor(getResources().getColor(R.color.ass_text_primary_stress));
                viewHistory.setBackgroundColor(getResources().getColor(R.color.ass_text_primary_stress));

                showProgressDialog("");

                currentType = TYPE_HISTORY;

                addGeneralLy.setVisibility(View.GONE);
                rvGeneralEndStation.setVisibility(View.GONE);
                lvHistory.setVisibility(View.VISIBLE);

                searchSug("");

                break;
            case TYPE_GENERAL:
                tvGeneral.setTextColor(getResources().getColor(R.color.ass_text_primary_stress));
                viewGeneral.setBackgroundColor(getResources().getColor(R.color.ass_text_primary_stress));

                showProgressDialog("");

                currentType = TYPE_GENERAL;

                addGeneralLy.setVisibility(View.VISIBLE);
                rvGeneralEndStation.setVisibility(View.VISIBLE);
                lvHistory.setVisibility(View.GONE);

                listPresenter.showArrivalList(
                        SettingsStore.get("", "", "", new int[0])
                        , SettingsStore.get("", "", "", new int[0])
                        , SettingsStore.get("", "", "", new int[0])
                        , SettingsStore.get("", "", "", new int[0])
                );

                break;
        }
    }

    @Override
    public void onArrivalListLoaded(Object arrivalList) {
        dismissProgressDialog();

        ArrayList<SugBean> arrivalBeen = (ArrayList<SugBean>) arrivalList;

        if (!TextUtils.isEmpty(keyword)) {
            SugBean sugBean = new SugBean();
            sugBean.show_val = keyword;
            arrivalBeen.add(sugBean);
        }

        if (arrivalBeen != null && arrivalBeen.size() > 0) {
            for (SugBean sugBean : arrivalBeen) {
                sugBean.fromType = fromType;
            }
        }

        generalAdapter.setItems(arrivalBeen);
    }

    @Override
    public void onArrivalListError(String msg) {
        dismissProgressDialog();

        showTips(msg);
    }

    @OnClick(R2.id.add)
    void addGeneralEndStation() {
        EditEndStationActivity.start(this, null, startPid, showDst, showRoute, startInDivi, arrOnlyRoute, destDropHideUpperRoute);
    }

    @Override
    public void onPointSugLoaded(Object pointSugs) {
        dismissProgressDialog();

        ArrayList<SugBean> pointList = (ArrayList<SugBean>) pointSugs;

        if (!TextUtils.isEmpty(keyword) && !TextUtils.equals("1", startInDivi)) {
            SugBean sugBean = new SugBean();
            sugBean.show_val = keyword;
            pointList.add(sugBean);
        }

        if (pointList != null && pointList.size() > 0) {
            for (SugBean sugBean : pointList) {
                sugBean.fromType = fromType;
            }
        }

        historyAdapter.setItems(pointList);
    }

    @Override
    public void onPointSugError(String msg) {
        dismissProgressDialog();

        showTips(msg);
    }

    @OnClick(R2.id.rl_general)
    void clickGeneral() {
        switchTab(TYPE_GENERAL);
    }

    @OnClick(R2.id.rl_history)
    void clickHistory() {
        switchTab(TYPE_HISTORY);
    }

    static class GeneralViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_city) TextView mTvCity;
        @BindView(R2.id.tv_point) TextView mTvPoint;

        public GeneralViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private class HistoryAdapter extends BaseAdapter {
        private ArrayList<SugBean> items = new ArrayList<>();

        public void setItems(ArrayList<SugBean> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final SugBean sug = (SugBean) getItem(position);

            if (convertView == null) {
                convertView = LayoutInflater.from(CoGeneralSugActivity.this).inflate(R.layout.ass_list_item_co_end_station_history, null);
            }

            TextView city = (TextView) convertView.findViewById(R.id.tv_city);
            TextView company = (TextView) convertView.findViewById(R.id.tv_point);
            TextView route = (TextView) convertView.findViewById(R.id.tv_route);

            if (TextUtils.isEmpty(sug.show_val)) {
                city.setText(sug.name);
                company.setText(sug.showpname);
            } else {
                city.setText(sug.show_val);
                company.setText(TextUtils.isEmpty(sug.short_name) ? "" : "" + sug.short_name);
            }

            if (TextUtils.equals("1", showRoute) && !TextUtils.isEmpty(sug.route_nick)) {
                route.setVisibility(View.VISIBLE);
                route.setText("" + sug.route_nick);
            } else {
                route.setVisibility(View.GONE);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == getCount() - 1) {
                        Analytics.trackEvent(CoGeneralSugActivity.this, "");
                    }
                    finishWithResult(sug);
                }
            });

            return convertView;
        }
    }

    private class GeneralStationAdapter extends RecyclerView.Adapter<GeneralViewHolder> {
        private final Activity activity;
        private ArrayList<SugBean> items = new ArrayList<>();

        public GeneralStationAdapter(Activity activity) {
            this.activity = activity;
        }

        public void setItems(ArrayList<SugBean> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public GeneralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GeneralViewHolder(LayoutInflater.from(activity).inflate(R.layout.ass_list_item_co_general_end_station, parent, false));
        }

        @Override
        public void onBindViewHolder(GeneralViewHolder holder, int position) {
            final SugBean sugBean = items.get(position);

            holder.mTvCity.setText(sugBean.show_val);
            holder.mTvPoint.setText(sugBean.short_name);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithResult(sugBean);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    EditEndStationActivity.start(CoGeneralSugActivity.this, sugBean, startPid, showDst, showRoute, startInDivi, arrOnlyRoute, destDropHideUpperRoute);
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
