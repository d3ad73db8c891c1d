/*
 * Lets the user pick a start and end city for a route, either with two address pickers and a
 * confirm button or by tapping a past route. The choice goes back to the caller as the start_city
 * and to_city extras of a RESULT_OK result. Chosen routes are kept as "start-end" strings, newest
 * first, saved as a JSON array in settings and reloaded on create to fill the history list. While
 * the start-city picker is open, this activity is its CityProvider: loadCities stores the picker's
 * callback and asks the presenter for the province, and onSuccess or onError answers that stored
 * callback once.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.storage.SettingsStore;
import assistant.common.internet.MMResponse;
import assistant.common.util.gson.GsonProvider;
import talritix.manager.R;

import com.talritix.library.address.AddressSelectionFragment;
import com.talritix.library.address.BundleCallback;
import com.talritix.library.address.City;
import com.talritix.library.address.CityLoadCallback;
import com.talritix.library.address.CityProvider;
import com.talritix.library.app.BaseActivity;
import com.talritix.manager.logisticsline.CityInfoApi;
import com.talritix.manager.presenter.line.LoanQueryPresenter;
import com.talritix.manager.view.adapter.RouteSearchHistoryAdapter;
import com.talritix.manager.view.widget.CreateShuntingItemView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeCircleSelectScopeRouteActivity extends BaseActivity implements CityProvider, CityInfoApi.CityInfoListener{

    @BindView(R.id.csiv_start_city) CreateShuntingItemView mCsivStartCity;
    @BindView(R.id.csiv_end_city) CreateShuntingItemView mCsivEndCity;
    @BindView(R.id.lv_history_route) ListView mLvHistoryRoute;
    @BindView(2131495297) TextView mTvBtnConfirm;

    /**
     * Empty until chosen in a picker, and clickConfirm refuses to finish while either is empty;
     * only the city part is kept, while the row shows province plus city.
     */
    private String startCity = "";
    private String endCity = "";
    private RouteSearchHistoryAdapter routeHistoryAdapter;

    /**
     * Past routes as "start-end" strings, newest at index 0 and without duplicates; this list is
     * what gets saved as JSON.
     */
    private ArrayList<String> historyRoutes = new ArrayList<>();

    private LoanQueryPresenter presenter;
    /**
     * Pending callback from the start-city picker; non-null only between loadCities and the first
     * result, so a later response for the same request is ignored.
     */
    private CityLoadCallback hotCityCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mgr_activity_select_scope_route);

        // Must follow setContentView so the bound views exist; initViews then uses them right
        // away.
        ButterKnife.bind(this);
        initViews();

        // Created after initViews, but loadCities only uses it once the user opens the start-city
        // picker, which happens after onCreate has returned.
        presenter = new LoanQueryPresenter(this);
    }

    private void initViews() {
        initAppBar("指定线路", true);

        mCsivStartCity.setContentTouchListener(new CreateShuntingItemView.OnShuntingTouchListener() {
            @Override
            public void onTouched() {
                // Passes this activity as the CityProvider, so the picker's city loading goes
                // through loadCities below.
                AddressSelectionFragment.show(getFragmentManager(), false, false, true, 1, TradeCircleSelectScopeRouteActivity.this, new BundleCallback() {

                    @Override
                    public void onBundle(Bundle bundle) {
                        // A null bundle leaves the previous choice and row text unchanged.
                        if (bundle != null) {
                            startCity = bundle.getString("city");
                            mCsivStartCity.setContent(bundle.getString("province") + startCity);
                        }
                    }
                });
            }
        });
        mCsivEndCity.setContentTouchListener(new CreateShuntingItemView.OnShuntingTouchListener() {
            @Override
            public void onTouched() {
                // The end-city picker is given no CityProvider.
                AddressSelectionFragment.show(getFragmentManager(), false, false, true, 1, null, new BundleCallback() {

                    @Override
                    public void onBundle(Bundle bundle) {
                        if (bundle != null) {
                            endCity = bundle.getString("city");
                            mCsivEndCity.setContent(bundle.getString("province") + endCity);
                        }
                    }
                });
            }
        });

        routeHistoryAdapter = new RouteSearchHistoryAdapter(this);
        mLvHistoryRoute.setAdapter(routeHistoryAdapter);
        mLvHistoryRoute.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only positions inside the adapter's items are handled; each item is a map built
                // by buildHistoryItems with the keys start and to.
                if (position >= 0 && position<routeHistoryAdapter.getCount()){
                    Map<String, City> temp =  (Map<String, City>) routeHistoryAdapter.getItem(position);
                    // Tapping a history row returns at once, bypassing the pickers and the
                    // empty-city checks in clickConfirm.
                    returnResult(temp.get("start").getName(), temp.get("to").getName());
                }
            }
        });

        // History must be loaded before buildHistoryItems runs, because it reads historyRoutes.
        loadHistory();
        routeHistoryAdapter.setHistories(buildHistoryItems());
    }

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, TradeCircleSelectScopeRouteActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private void addToHistory(String chosenItem) {
        // Removing an existing copy before inserting at 0 moves a repeated route to the front,
        // e.g. [A-B, C-D] plus C-D gives [C-D, A-B].
        if (historyRoutes.contains(chosenItem)) {
            historyRoutes.remove(chosenItem);
        }
        historyRoutes.add(0, chosenItem);
    }

    private void returnResult(String start, String to) {
        Intent intent = new Intent();
        intent.putExtra("start_city", start);
        intent.putExtra("to_city", to);
        setResult(RESULT_OK, intent);
        // Recorded after setResult and before finish; the whole list is written back on every
        // return.
        addToHistory(start+"-"+to);
        saveHistory();
        finish();
    }

    /**
     * {start: City, to: City}
     */
    private ArrayList<Map<String, City>> buildHistoryItems() {
        ArrayList<Map<String, City>> histories = new ArrayList<>();
        for (String item : historyRoutes) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            String[] cities = item.split("-");
            if (cities != null && cities.length >= 2) {
                Map<String, City> citiesMap = new HashMap<>();
                citiesMap.put("start", new City(cities[0],""));
                citiesMap.put("to", new City(cities[1],""));
                histories.add(citiesMap);
            }
        }

        return histories;
    }

    private void loadHistory() {
        // Reads the JSON array that saveHistory writes under the same key; a missing value makes
        // fromJson return null, which leaves historyRoutes as it was.
        String histories = SettingsStore.getString("settings", "trade_circle_history_route", 1);
        try {
            ArrayList<String> temp = GsonProvider.get().fromJson(histories, new TypeToken<ArrayList<String>>(){}.getType());
            if (temp != null) {
                historyRoutes.clear();
                historyRoutes.addAll(temp);
            }
        } catch (Exception e) {
            // unreadable stored history is ignored
        }
    }

    private void saveHistory() {
        SettingsStore.putString("settings", "trade_circle_history_route", GsonProvider.get().toJson(historyRoutes), 1);
    }

    @OnClick(2131495297)
    void clickConfirm() {
        // Start is checked before end, so with both empty only the start-city tip is shown.
        if (TextUtils.isEmpty(startCity)) {
            showTips("请选择出发城市");
            return;
        }

        if (TextUtils.isEmpty(endCity)) {
            showTips("请选择到达城市");
            return;
        }

        returnResult(startCity, endCity);
    }

    @Override
    public void onSuccess(MMResponse mmResponse) {
        if (hotCityCallback != null) {
            ArrayList<String> data = new ArrayList<>();
            try {
                // The response data is parsed as a JSON object whose hotCity array lists names; a
                // missing array yields an empty list.
                JSONObject jsonObject = new JSONObject(mmResponse.getData());
                JSONArray jsonArray = jsonObject.optJSONArray("hotCity");
                String arg;
                for(int i =0; jsonArray != null && i < jsonArray.length(); i ++){
                    // Entries whose string form is empty are skipped.
                    if (!TextUtils.isEmpty(jsonArray.get(i).toString())) {
                        arg = jsonArray.getString(i);
                        // Drops the last character whenever the name ends with 市. For example, a
                        // name ending in 市 loses that suffix.
                        if (arg.endsWith("市")) {
                            data.add(arg.substring(0, arg.length() - 1));
                        } else {
                            data.add(arg);
                        }
                    }
                }
            } catch (JSONException e) {
                // On a parse error the names collected so far are still delivered below.
                e.printStackTrace();
            }
            hotCityCallback.setHotCities(data);
            // Cleared so each loadCities request is answered only once.
            hotCityCallback = null;
        }
    }

    @Override
    public void onError(MMResponse mmResponse) {
        if (hotCityCallback != null) {
            // On failure the callback is told to use its default hot cities instead of a fetched
            // list.
            hotCityCallback.setDefaultHotCities();
            hotCityCallback = null;
        }
    }

    @Override
    public void loadCities(String provinceName, CityLoadCallback cb) {
        // A new request replaces any pending callback, so only the latest picker gets the answer;
        // provinceName goes straight to the presenter.
        hotCityCallback = cb;
        presenter.fetch(provinceName);
    }

}
