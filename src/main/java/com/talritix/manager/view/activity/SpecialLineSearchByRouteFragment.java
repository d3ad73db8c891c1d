/*
 * Searches logistics lines by route. The user picks a start and a destination city through
 * AddressSelectionFragment, and searchRoute opens SpecialLineListActivity for the pair and records
 * it in the user's recent-line store. Recent lines are shown as tags. historyLines and the tag
 * titles are rebuilt together in onResume, so a tag's position indexes its line. The store is
 * created on first resume for the uid in SettingsStore, so searchRoute relies on onResume having
 * run.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import talritix.app.R;

import com.talritix.library.address.AddressSelectionFragment;
import com.talritix.library.address.BundleCallback;
import com.talritix.library.address.City;
import com.talritix.library.app.refresh.BaseRefreshFragment;
import com.talritix.library.widget.FlowTagLayout;
import com.talritix.manager.recent.LineHistoryDbHelper;
import com.talritix.manager.view.adapter.TagAdapter2;

import assistant.common.storage.SettingsStore;

import java.util.ArrayList;
import java.util.Map;

/**
 * 按线路搜索fragment：选出发地、目的地后打开专线列表，最近搜过的线路存在 LineHistoryDbHelper 里
 */
public class SpecialLineSearchByRouteFragment extends BaseRefreshFragment {

    private TextView tvStart;
    private TextView tvTo;
    private City startCity;
    private City toCity;

    private TagAdapter2<String> historyAdapter;
    private LineHistoryDbHelper historyStore;
    /**
     * Each map holds the two cities under "start" and "to", in the same order as the tag titles.
     */
    private ArrayList<Map<String, City>> historyLines = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        setContentLayout(R.layout.fragment_sl_search_by_route);
        tvStart = (TextView) root.findViewById(R.id.tv_start_city);
        tvTo = (TextView) root.findViewById(R.id.tv_to_city);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCity(true);
            }
        });
        tvTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCity(false);
            }
        });
        root.findViewById(R.id.tv_search_route).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both cities are needed; a tap before both are chosen only shows a tip.
                if (startCity == null || toCity == null) {
                    showTips("请选择出发地和目的地");
                    return;
                }
                searchRoute(startCity, toCity);
            }
        });

        historyAdapter = new TagAdapter2<>(getActivity());
        FlowTagLayout flHistory = (FlowTagLayout) root.findViewById(R.id.fl_route_history);
        flHistory.setAdapter(historyAdapter);
        flHistory.setOnTagClickListener(new FlowTagLayout.OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                Map<String, City> line = historyLines.get(position);
                searchRoute(line.get("start"), line.get("to"));
            }
        });
        // The refresh state is ended at once and pulling to refresh is switched off.
        finishRefresh(true);
        setRefreshEnable(false);
        return root;
    }

    private void selectCity(final boolean start) {
        // The flag passed in decides whether the chosen city becomes the start or the destination,
        // and which label shows it.
        AddressSelectionFragment.show(getFragmentManager(), true, false, true, 1, null, new BundleCallback() {
            @Override
            public void onBundle(Bundle bundle) {
                // The City is built from the selection bundle: the city name, plus ids, province
                // and district, each "" when its key is absent.
                City city = new City(bundle.getString("city"), "");
                city.cityId = bundle.getString("cityId", "");
                city.province = bundle.getString("province", "");
                city.provinceId = bundle.getString("provinceId", "");
                city.district = bundle.getString("district", "");
                if (start) {
                    startCity = city;
                    tvStart.setText(city.getShowContent());
                } else {
                    toCity = city;
                    tvTo.setText(city.getShowContent());
                }
            }
        });
    }

    private void searchRoute(City start, City to) {
        // The list opens first and the line is stored after, so the history rebuilt in onResume on
        // return includes it.
        SpecialLineListActivity.start(getActivity(), start, to, 0);
        historyStore.addRecentLine(start, to);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Created once and reused; keying it by uid keeps the history per user.
        if (historyStore == null) {
            historyStore = new LineHistoryDbHelper(getActivity().getApplicationContext(),
                    SettingsStore.getString("settings", "uid"));
        }
        // Clearing first keeps repeated resumes from doubling the list.
        historyLines.clear();
        historyLines.addAll(historyStore.getRecentLines());
        ArrayList<String> titles = new ArrayList<>();
        for (Map<String, City> line : historyLines) {
            // Tag text is start→destination, each side from getShowContent().
            titles.add(line.get("start").getShowContent() + "→" + line.get("to").getShowContent());
        }
        historyAdapter.replaceItems(titles);
    }
}
