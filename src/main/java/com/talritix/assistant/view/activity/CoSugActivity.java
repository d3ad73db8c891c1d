/*
 * A search screen where the user picks a destination outlet, an arrival station or a route by
 * typing a keyword. start() packs the filter strings into a bundle, and initViews reads them back,
 * picks the title from fromType and wires the search panel so that each text change or submit asks
 * one of two presenters for suggestions. Results arrive in onPointSugLoaded, which may prepend the
 * typed keyword as its own card and hand the list to SugAdapter. Tapping a row, closing the panel
 * or pressing back posts a SugBean on RxBus and finishes the activity.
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
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import assistant.common.util.Analytics;

import com.talritix.assistant.R;
import com.talritix.assistant.api.waybill.BasicNsugSuggest;
import com.talritix.assistant.api.waybill.PointSugContract;
import com.talritix.assistant.model.entity.waybill.SugBean;
import com.talritix.assistant.presenter.waybill.SugPresenter;
import com.talritix.assistant.presenter.waybill.WaybillSuggestPresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.common.SearchPanelView;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

public class CoSugActivity extends BaseActivity implements PointSugContract.Callback2, BasicNsugSuggest.Listener {

    /**
     * Latest text from the search panel, updated on every change and submit; finishWithBean and
     * onPointSugLoaded both read it, so it must be current before either runs.
     */
    private String keyword = "";

    /**
     * Bean the caller passed in, or null; back press returns it unchanged, and finishWithBean
     * compares the typed text against it to decide whether the text is new.
     */
    private SugBean query;

    private BasicNsugSuggest.Callback stationPresenter;

    private PointSugContract.View2 routePresenter;

    /**
     * Filter values passed unchanged to whichever presenter runs the search; showDst and showRoute
     * also pick which bean fields each row shows, and fromType picks the presenter, the title and
     * the row branch.
     */
    private String startPid = "";
    private String showDst = "";
    private String showRoute = "";
    private String startInDivi = "";
    private String arrOnlyRoute = "";
    private String destDropHideUpperRoute = "";
    private String fromType = "";


    private SugAdapter adapter;

    private void initViews() {
        query = (SugBean) getBundle().getSerializable("query");
        //（始发网点pid，showDst条件，showRoute条件，startIn_divi条件，arr_only_route条件，dest_drop_hide_upper_route条件）
        startPid = getBundle().getString("start_pid", "");
        showDst = getBundle().getString("show_dst", "");
        showRoute = getBundle().getString("show_route", "");
        startInDivi = getBundle().getString("start_in_divi", "");
        arrOnlyRoute = getBundle().getString("arr_only_route", "");
        destDropHideUpperRoute = getBundle().getString("dest_drop_hide_upper_route", "");
        fromType = getBundle().getString("from_type","");
        // Bundle.getString with a default also returns the default when the stored value is null,
        // so a null passed to start arrives here as "" and equals() cannot throw; any value other
        // than "endStation" or "route" means destination outlet mode.
        if (fromType.equals("endStation")) {
            // 到站
            initAppBar("选择到站", true);
        } else if (fromType.equals("route")){
            //路由
            initAppBar("选择路由", true);
        } else {
            initAppBar("选择目的网点", true);
        }

        // Both presenters are built up front, and doSearch chooses one per query from fromType.
        stationPresenter = new SugPresenter(this);
        routePresenter = new WaybillSuggestPresenter(this);

        final SearchPanelView searchPanel = (SearchPanelView) findViewById(R.id.search_view);

        searchPanel.setMode(SearchPanelView.MODE_COLLAPSE);

        searchPanel.startEditing();

        searchPanel.setOnCloseListener(new SearchPanelView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Passing null lets finishWithBean fall back to the original query, or to a new
                // bean holding the typed keyword when the text differs from it.
                finishWithBean(null);
                return false;
            }
        });

        searchPanel.setOnQueryTextListener(new SearchPanelView.OnQueryTextListener() {
            @Override
            public boolean onQuerySubmit(String query) {
                keyword = query;

                doSearch(query);

                // Only an explicit submit shows the progress dialog, while live typing searches
                // silently; onPointSugLoaded and onPointSugError both dismiss it.
                showProgressDialog("");

                return false;
            }

            @Override
            public boolean onQueryChange(String newText) {
                keyword = newText;

                doSearch(keyword);

                return false;
            }

            // Station and route modes go to stationPresenter with the raw query. Destination
            // outlet mode goes to routePresenter with the keyword field, which the listener sets
            // to the same text just before this call, mapped to "" when it is empty or null.
            private void doSearch(String query) {
                if (fromType.equals("endStation") || fromType.equals("route")) {
                    stationPresenter.onResult(query, startPid, showDst, showRoute, startInDivi, arrOnlyRoute, destDropHideUpperRoute);
                } else {
                    routePresenter.showPointSug(!TextUtils.isEmpty(keyword) ? keyword : "", startPid, showDst, showRoute, startInDivi, arrOnlyRoute, destDropHideUpperRoute);
                }
            }
        });

        adapter = new SugAdapter();
        ((ListView) findViewById(R.id.list_view)).setAdapter(adapter);

        if (query != null) {
            searchPanel.setText(keyword);
        } else {
            searchPanel.setText("");
        }

    }

    /**
     * Packs every filter into a bundle under fixed keys that initViews reads back. query may be
     * null, and then back or close posts a new bean when the user typed something, or null when
     * nothing was typed.
     */
    public static void start(Activity activity, @Nullable SugBean query, String startPid, String showDst,
                             String showRoute, String startInDivi, String arrOnlyRoute, String destDropHideUpperRoute, String fromType) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("query", query);
        bundle.putString("start_pid", startPid);
        bundle.putString("show_dst", showDst);
        bundle.putString("show_route", showRoute);
        bundle.putString("start_in_divi", startInDivi);
        bundle.putString("arr_only_route", arrOnlyRoute);
        bundle.putString("dest_drop_hide_upper_route", destDropHideUpperRoute);
        bundle.putString("from_type", fromType);

        Intent intent = new Intent(activity, CoSugActivity.class);
        // The nested bundle goes under "default_bundle_key", the same key that
        // CommonSugActivity.start uses.
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }


    /**
     * A non-null bean is posted as is. With null, query is posted, but it is first replaced by a
     * new bean whose show_val is keyword when keyword differs from query's show_val, or from ""
     * when there is no query. Example: with no query and keyword "abc" a bean with show_val "abc"
     * is posted; with no query and an empty keyword null is posted.
     */
    private void finishWithBean(SugBean bean) {

        if (bean == null && !TextUtils.equals(keyword, query != null ? query.show_val : "")) {
            query = new SugBean();
            query.show_val = keyword;
        }
        RxBus.getDefault().post(bean == null ? query : bean);
        finish();
    }


    @Override
    public void onPointSugLoaded(Object hints) {
        dismissProgressDialog();
        // When the keyword is non-empty, the typed text goes in at index 0, so picking that row
        // returns a bean with only show_val set.
        ArrayList<SugBean> tips = (ArrayList<SugBean>) hints;

        if (!TextUtils.isEmpty(keyword)) {
            // 搜索的卡片在第一个
            SugBean sug = new SugBean();
            sug.show_val = keyword;
            tips.add(0, sug);
        }

        if (tips != null && tips.size() > 0) {
            // Every row, the keyword card included, is stamped with the current mode, so whichever
            // bean gets posted carries fromType.
            for (SugBean bean : tips) {
                bean.fromType = fromType;
            }
        }

        // setItems clears the previous results and copies this list into the adapter's own list.
        adapter.setItems(tips);
    }

    @Override
    public void onPointSugError(String errMsg) {
        dismissProgressDialog();
        showTips(errMsg);
    }

    @Override
    public void onBackPressed() {
        // Back returns the original query when there is one; with no query it acts like close and
        // may post the typed keyword.
        finishWithBean(query);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_co_sug);
        initViews();
    }

    /**
     * List adapter over the latest suggestions. Each row's text and bottom line depend on
     * fromType, showDst and showRoute, and a tap posts that row's bean.
     */
    private class SugAdapter extends BaseAdapter {

        private ArrayList<SugBean> items = new ArrayList<>();

        public void setItems(ArrayList<SugBean> values) {
            items.clear();
            items.addAll(values);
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
            // Row ids are just list positions.
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final SugBean bean = (SugBean) getItem(position);

            if (convertView == null) {
                // A row is inflated only when there is no recycled view, so every text and
                // visibility below is set again on each call.
                convertView = LayoutInflater.from(CoSugActivity.this).inflate(R.layout.ass_list_item_co_sug, null);
            }

            TextView cityTv =  convertView.findViewById(R.id.city);
            TextView routerTv =  convertView.findViewById(R.id.router);
            TextView netPointTv =  convertView.findViewById(R.id.net_point);
            TextView timeRangeTv =  convertView.findViewById(R.id.time_range);

            LinearLayout sugFragment = convertView.findViewById(R.id.sug_fragment);

            LinearLayout layoutBottom = convertView.findViewById(R.id.ll_bottom);
            // In station or route mode, showDst "1" with showRoute "0" fills the city with
            // show_val, or "-" when it is empty, and the outlet line with short_name. Any pair the
            // first three checks miss, such as "1" and "1", falls to the last branch.
            if (fromType.equals("endStation") || fromType.equals("route")) {
                // 到站/路由
                //   目的网点、路由参数都是0
                if (TextUtils.equals(showDst, "0") && TextUtils.equals(showRoute, "0")) {
                    cityTv.setText(TextUtils.isEmpty(bean.name) ? bean.show_val : bean.name);
                    netPointTv.setText(bean.showpname);
                }
                // showDst == "1" && showRoute == "0"
                else if (TextUtils.equals(showDst, "1") && TextUtils.equals(showRoute, "0")) {
                    cityTv.setText(TextUtils.isEmpty(bean.show_val) ? "-" : bean.show_val);
                    netPointTv.setText(bean.short_name);
                }
                // showDst == "0" && showRoute == "1"
                else if (TextUtils.equals(showDst, "0") && TextUtils.equals(showRoute, "1")) {
                    cityTv.setText(bean.show_val);
                    routerTv.setText(bean.route_nick);
                    // The time text is the mile value, "km, ", the route time and "h", with ""
                    // passed to NumberUtils.valueOrDefault as the default.
                    timeRangeTv.setText(NumberUtils.valueOrDefault(bean.mile, "") + "km" + ", " + NumberUtils.valueOrDefault(bean.route_time, "")
                            + "h");
                }
                // 其余条件
                else {
                    cityTv.setText(bean.show_val);
                    routerTv.setText(bean.route_name);
                    timeRangeTv.setText(NumberUtils.valueOrDefault(bean.mile, "") + "km" + ", " + NumberUtils.valueOrDefault(bean.route_time, "")
                            + "h");
                    netPointTv.setText(bean.short_name);
                }
            } else {
                // 目的网点
                //是否显示路由：0-关闭，1-开启
                if (TextUtils.equals(showRoute, "1")) {
                    // Destination outlet mode looks only at showRoute: "1" adds the route name and
                    // the time range, and any other value shows just short_name and company_code.
                    cityTv.setText(bean.short_name);
                    routerTv.setText(bean.route_name);
                    timeRangeTv.setText(NumberUtils.valueOrDefault(bean.mile, "") + "km" + ", " + NumberUtils.valueOrDefault(bean.route_time, "")
                            + "h");
                    netPointTv.setText(bean.company_code);
                } else {
                    cityTv.setText(bean.short_name);
                    netPointTv.setText(bean.company_code);
                }
            }


            // The bottom line is hidden when it has no mile, no route time and no router text;
            // otherwise only the parts with content stay visible. Visibility is set on every path
            // because the row view may be recycled.
            if (TextUtils.isEmpty(bean.mile) && TextUtils.isEmpty(bean.route_time) && TextUtils.isEmpty(routerTv.getText())) {
                layoutBottom.setVisibility(View.GONE);
            } else {
                layoutBottom.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(bean.mile) && TextUtils.isEmpty(bean.route_time)) {
                    timeRangeTv.setVisibility(View.GONE);
                    routerTv.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(routerTv.getText())) {
                    routerTv.setVisibility(View.GONE);
                    timeRangeTv.setVisibility(View.VISIBLE);
                } else {
                    timeRangeTv.setVisibility(View.VISIBLE);
                    routerTv.setVisibility(View.VISIBLE);
                }
            }


            sugFragment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A tap on the last row also records the "co_018" analytics event before its
                    // bean is returned.
                    if (position == getCount() - 1) {
                        Analytics.trackEvent(CoSugActivity.this, "co_018");
                    }
                    finishWithBean(bean);
                }
            });

            return convertView;
        }
    }

}
