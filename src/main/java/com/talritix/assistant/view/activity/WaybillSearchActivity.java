/*
 * Shows a paged list of waybills in one of three modes, chosen by the launch extras. Top-search
 * mode lets the user type a keyword and pick a search type from suggestion rows. Plain list mode
 * loads by tab, with a date filter on the "co" tab. The profit and turnover tabs show a totals
 * strip. Search panel callbacks post messages to handler: firstTabType swaps the list to
 * suggestion rows, and secondTabType validates the input and triggers a refresh. The refresh calls
 * loadData, which picks a presenter and query mode, and the presenter replies through
 * onTopSearchLoaded or onOrderListLoaded. In top-search mode the fields startDate and endDate
 * carry the search type and the exact-match flag instead of dates.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.view.time.DateListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api.waybill.OrderListContract;
import com.talritix.assistant.api.waybill.TopSearchContract;
import com.talritix.assistant.presenter.waybill.OrderQueryPresenter;
import com.talritix.assistant.presenter.waybill.WaybillHistoryPresenterImpl;
import com.talritix.assistant.util.PayModeFormatter;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.util.WeightUnitFormatter;
import com.talritix.assistant.model.entity.common.TopSearchInfo;
import com.talritix.assistant.model.entity.settings.AppSearchSetting;
import com.talritix.assistant.model.entity.waybill.CommonBeanForSearchWaybill;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.model.entity.waybill.WaybillListInfo;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.JsonUtil;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.FilterMenu;
import com.talritix.library.widget.common.SearchPanelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaybillSearchActivity extends ListRefreshActivity implements TopSearchContract.Callback2, OrderListContract.Callback2 {

    /**
     * One-based page number for the next load, recomputed in loadData. The loaded callbacks
     * compare it against the server total as pageCount * 20.
     */
    private int pageCount = 1;
    private String keyword = "";
    private String title = "";
    private String fetchMode = "";
    private String tab = "";
    private String comId = "";
    private String showType = "";
    private String dateTime = "";
    /**
     * Both flags come from the app search settings in initViews and stay false when a setting is
     * absent.
     */
    private boolean exactSearch = false;
    private boolean multiDimSearch = false;

    /**
     * The two message codes handler understands: firstTabType is sent on each text change, and
     * secondTabType runs the actual search.
     */
    private final int firstTabType = 0x01;
    private final int secondTabType = 0x02;


    /**
     * listPresenter serves the multi-type top search and waybillPresenter serves the single-type
     * and tab queries. Both are created in onCreate after initViews.
     */
    private TopSearchContract.View2 listPresenter;
    private OrderListContract.View2 waybillPresenter;

    private SearchPanelView searchPanel;
    /**
     * True when the screen was opened in top-search mode; it decides both the initial screen state
     * and which query loadData sends.
     */
    private boolean needSearch;
    private FilterMenu filterMenu;

    private View bottomView;
    @BindView(R2.id.tv_num)
    TextView mTvNum;
    @BindView(R2.id.tv_count)
    TextView mTvCount;
    @BindView(R2.id.tv_trans_price)
    TextView mTvTransPrice;
    @BindView(R2.id.tv_co_delivery)
    TextView mTvCoDelivery;
    @BindView(R2.id.tv_weight)
    TextView mTvWeight;
    @BindView(R2.id.tv_volume)
    TextView mTvVolume;


    /**
     * Runs on the thread that created the activity. Every search panel callback and filter change
     * funnels through here, so the list state (searching, replace-on-load) is only changed in one
     * place.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A non-empty keyword without multi-dimension search shows one suggestion row per
                // search type, each echoing the keyword. With multiDimSearch on, typing only
                // clears the list; the search then runs on submit across all types.
                case firstTabType:
                    keyword = (String) msg.obj;
                    if(keyword.length() > 0 && !multiDimSearch){
                        for (int i=0;i<searchItems.size();i++){
                            searchItems.get(i).content = keyword;
                        }
                        setReplaceOnLoad(true);
                        // searching = true makes the adapter report view type 1, so these rows are
                        // built as SearchViewHolder.
                        searching = true;
                        onDataLoaded(searchItems, false);
                        bottomView.setVisibility(View.GONE);
                    }
                    else {
                        setReplaceOnLoad(true);
                        onDataLoaded(null, false);
                        bottomView.setVisibility(View.GONE);
                    }
                    break;
                case secondTabType:
                    // With no search type picked yet, selectedItem is null and the keyword is not
                    // validated.
                    String errorMsg = "";
                    if (null != selectedItem){
                        errorMsg = selectedItem.checkInputValid(keyword);
                    }
                    if (TextUtils.isEmpty(errorMsg)){
                        setReplaceOnLoad(true);
                        // Clears the suggestion rows and switches back to waybill rows before the
                        // refresh fills the list.
                        searching = false;
                        onDataLoaded(null, false);
                        // In top search, an empty keyword only clears the list unless the screen is picking a waybill.
                        if (!needSearch || forSelect || !TextUtils.isEmpty(keyword)){
                            autoRefresh();
                        }
                    }
                    else {
                        // On invalid input the current list is left as it is and only the message
                        // is shown.
                        showTips(errorMsg);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Set only by startForResult. When true, tapping a waybill returns it to the caller instead of
     * opening its detail.
     */
    private boolean forSelect = false;
    /**
     * Puts the launch options in a bundle under "default_bundle_key", using the keys that
     * initViews reads back.
     */
    public static void start(Activity activity, String title, boolean isNeedTopSearch, String fetchMode, String tab) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("fetch_mode", fetchMode);
        bundle.putString("tab", tab);
        bundle.putBoolean("isNeedSearch", isNeedTopSearch);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(activity, WaybillSearchActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Same as start, plus isForSelect, so the picked waybill comes back with RESULT_OK under the
     * extra "waybill_info".
     */
    public static void startForResult(Activity activity, String title, boolean isNeedTopSearch, String fetchMode, String tab, int requestCode) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("fetch_mode", fetchMode);
        bundle.putString("tab", tab);
        bundle.putBoolean("isNeedSearch", isNeedTopSearch);
        bundle.putBoolean("isForSelect", true);

        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(activity, WaybillSearchActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Adds com_id, show_type and date_time, which loadData passes as query mode 4 for the
     * profit_bi_co and turnover_bi_co tabs.
     */
    public static void startWithFilter(Activity activity, String title, boolean isNeedTopSearch, String fetchMode, String tab, String comId, String showType, String dateTime) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("fetch_mode", fetchMode);
        bundle.putString("tab", tab);
        bundle.putBoolean("isNeedSearch", isNeedTopSearch);
        bundle.putString("com_id", comId);
        bundle.putString("show_type", showType);
        bundle.putString("date_time", dateTime);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(activity, WaybillSearchActivity.class);
        activity.startActivity(intent);
    }



    /**
     * The strip shows only when the page has rows and totalInfo is present; otherwise it is
     * hidden. Weight, collection and volume are parsed to float before printing, so 3 prints as
     * "3.0" and 12.50 as "12.5".
     */
    private void showTotalInfo(WaybillListInfo info) {
        if (info != null && info.data != null && info.data.size() > 0 && info.totalInfo != null) {
            bottomView.setVisibility(View.VISIBLE);
            mTvNum.setText("总计: " + info.totalInfo.count + "票");
            mTvCount.setText("件数: " + info.totalInfo.num + "件");
            mTvTransPrice.setText("运费: " + info.totalInfo.fee + "元");
            float weight = NumberFormatUtil.parseFloatSafe(info.totalInfo.weight);
            mTvWeight.setText("重量: " + WeightUnitFormatter.formatWeightWithUnit(String.valueOf(weight)));
            float coDelivery = NumberFormatUtil.parseFloatSafe(info.totalInfo.coDelivery);
            mTvCoDelivery.setText("代收货款: " + coDelivery + "元");
            float volume = NumberFormatUtil.parseFloatSafe(info.totalInfo.volume);
            mTvVolume.setText("体积: " + volume + "方");
        } else {
            bottomView.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化需要的东西 跟默认的那个View 相关
     */
    private void initViews(){
        // Extras that the launcher did not put are null (and false for the booleans). comId,
        // showType and dateTime are set only through startWithFilter.
        title = getBundle().getString("title");
        needSearch = getBundle().getBoolean("isNeedSearch");
        fetchMode = getBundle().getString("fetch_mode");
        comId = getBundle().getString("com_id");
        showType = getBundle().getString("show_type");
        dateTime = getBundle().getString("date_time");
        tab = getBundle().getString("tab");
        forSelect =  getBundle().getBoolean("isForSelect");

        AppSearchSetting setting = AppSearchSetting.objectFromData(PermissionManager.getInstance().getSettingsJson());
        if (setting != null) {
            if (setting.appExactSearch != null) {
                exactSearch = setting.appExactSearch.checked;
            }
            if (setting.multiDimSearch != null) {
                multiDimSearch = setting.multiDimSearch.checked;
            }
        }

        initAppBar(title == null ? "" : title, true);
        // The Butter Knife bind targets bottomView rather than the activity, because the six
        // totals views live in that inflated layout.
        bottomView = View.inflate(this, R.layout.ass_view_stock_bottom, null);
        addView(bottomView, 3);
        ButterKnife.bind(this,bottomView);
        bottomView.setVisibility(View.GONE);

        // The panel is made visible only in top-search mode (see setSearchHidden), but the
        // listeners are wired in every mode.
        searchPanel = new SearchPanelView(this, 2);
        addView(searchPanel, 1, 4);
        searchPanel.startEditing();
        searchPanel.setOnQueryTextListener(new SearchPanelView.OnQueryTextListener() {
            @Override
            public boolean onQuerySubmit(String query) {
                // Submitting always runs the search; the keyboard is hidden only for a non-empty
                // query, so an empty submit keeps editing open.
                keyword = query;
                handler.sendEmptyMessage(secondTabType);
                if (!TextUtils.isEmpty(keyword)){
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchPanel.getWindowToken(), 0);
                }
                return true;
            }

            @Override
            public boolean onQueryChange(String newText) {
                // The new text travels in msg.obj, and firstTabType reads the keyword back from
                // there.
                keyword = newText;
                Message message = handler.obtainMessage(firstTabType,newText);
                handler.sendMessage(message);
                return false;
            }
        });

        // On gaining focus the panel shows the suggestion rows for the current keyword. Unlike
        // firstTabType, it does this even for an empty keyword or with multiDimSearch on.
        searchPanel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    for (int i=0; i<searchItems.size();i++){
                        searchItems.get(i).content = keyword;
                    }
                    setReplaceOnLoad(true);
                    searching = true;
                    onDataLoaded(searchItems,false);
                    bottomView.setVisibility(View.GONE);
                }
            }
        });
        // Clears the keyword and reruns the search, which in top-search mode only empties the list
        // unless the screen is picking a waybill.
        searchPanel.setOnCloseListener(new SearchPanelView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (!TextUtils.isEmpty(keyword)) {
                    keyword = "";
                }
                handler.sendEmptyMessage(secondTabType);
                return false;
            }
        });

        searchPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchPanel.startEditing();
            }
        });

        searchPanel.setHint(getString(R.string.ass_search_order_hint));


        // In top-search mode startDate is reset to "" because it holds the chosen search type from
        // now on. Until a suggestion row is tapped, the type is empty.
        if (needSearch) {
            setSearchHidden(false);
            loadTopSearchConfig();
            startDate = "";
        } else {
            setSearchHidden(true);
        }

        // Only the "co" tab gets the date filter menu.
        if(tab.equals("co")){
            initFilterMenu();
        }
    }

    /**
     * searching is true while the list shows suggestion rows rather than waybills; createAdapter
     * and the loaded callbacks read and reset it. searchItems holds one row per enabled search
     * type, built once by loadTopSearchConfig.
     */
    private ArrayList<FilterMenu.FilterItem2> filterItems = new ArrayList<>();
    private Boolean searching = true;
    private ArrayList<CommonBeanForSearchWaybill> searchItems = new ArrayList<>();
    private boolean toDetailOnExactMatch = false;

    /**
     * Builds searchItems in the order of the settings' top_search_set.show array, skipping types
     * absent from the user's topSearchConfig. For example, show ["order_num","x"] with only
     * order_num configured yields one row.
     */
    private void loadTopSearchConfig() {
        // topSearchConfig holds every search type the server knows, and iconByType maps a type to
        // its icon. Types without an icon get the common one.
        HashMap<String, TopSearchInfo> topSearchConfig = PermissionManager.getInstance().getUserInfo().topSearchConfig;  // 所有的条目
        HashMap<String, Integer> iconByType = new HashMap<>(); // 对应的图标
        iconByType.put("order_num",R.drawable.ass_search_contact);
        iconByType.put("cor_phone",R.drawable.ass_search_phone);
        iconByType.put("cee_phone",R.drawable.ass_search_phone);
        iconByType.put("cor_name",R.drawable.ass_search_cor_cee);
        iconByType.put("cee_name",R.drawable.ass_search_cor_cee);
        iconByType.put("goods_num",R.drawable.ass_search_goods);

        JSONObject result = JsonUtil.toJsonObject(PermissionManager.getInstance().getSettingsJson());

        try {
            // getString throws when top_search_set is absent, and the catch then leaves searchItems
            // empty. "true" and "1" both turn on the jump to detail.
            String detail = result.optString("top_search_to_detail");
            String match = TextUtils.isEmpty(detail) ? "" : new JSONObject(detail).optString("checked");
            this.toDetailOnExactMatch = TextUtils.equals(match, "true") || TextUtils.equals(match, "1");
            JSONObject searchSet = new JSONObject(result.getString("top_search_set"));
            JSONArray shownTypes = searchSet.getJSONArray("show");
            if (shownTypes != null) {
                for(int i=0; i<shownTypes.length(); i++) {
                    String type = shownTypes.get(i).toString();
                    if (topSearchConfig.containsKey(type)) {
                        CommonBeanForSearchWaybill item = new CommonBeanForSearchWaybill();
                        TopSearchInfo info = topSearchConfig.get(type);
                        // Unknown types such as goods_name fall back to ass_search_common;
                        // cor_phone and cee_phone share the phone icon.
                        item.drawable = iconByType.containsKey(type) ? iconByType.get(type) : R.drawable.ass_search_common;
                        item.title = info.title;
                        item.type = type;
                        item.inputType = info.columnType;
                        searchItems.add(item);
                    }
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The empty-list check makes this run once. The menu layout is inflated and added only when
     * filterMenu is still null. It builds a single date filter with preset ranges and a custom
     * range.
     */
    private void initFilterMenu() {
        if (filterItems.size() <= 0){
            if (filterMenu == null) {
                View filterLayout = LayoutInflater.from(this).inflate(R.layout.ass_layout_common_filter_menu, null);
                filterMenu = (FilterMenu) filterLayout.findViewById(R.id.filter);
                addView(filterLayout, 1, 4);
            }
            filterItems.clear();

            FilterMenu.FilterItem2 dateItem = new FilterMenu.FilterItem2().setTitle("今天").setType(2);
            dateItem.addOption(new FilterMenu.FilterOption(getString(R.string.ass_today), "0"));
            dateItem.addOption(new FilterMenu.FilterOption(getString(R.string.ass_yesterday), "1"));
            dateItem.addOption(new FilterMenu.FilterOption(getString(R.string.ass_last_seven_day), "7"));
            dateItem.addOption(new FilterMenu.FilterOption(getString(R.string.ass_last_one_month), "30"));
            dateItem.addOption(new FilterMenu.FilterOption(2, "自定义", new FilterMenu.FilterOption.TextClickListener() {
                @Override
                public <T extends TextView> void onTextClick(final int index, final T view) {
                    // The custom option has two date fields; index 0 sets startDate and any other
                    // index sets endDate. Each picked date is zero-padded to the same yyyy-MM-dd
                    // shape as the preset ranges.
                    DateTimePickerFragment fragment = DateTimePickerFragment.newDateInstance(DateTimeUtils.now());
                    fragment.showDateDialog(getFragmentManager(), new DateListener() {
                        @Override
                        public void onDateSelected(int y, int m, int d, long mills) {
                            String date = String.format("%04d-%02d-%02d", y, m, d);
                            if (index == 0) {
                                startDate = date;
                            } else {
                                endDate = date;
                            }
                            view.setText(date);
                        }
                    });
                }
            }));

            filterItems.add(dateItem);
            filterMenu.setItems(filterItems);

            filterMenu.setFilterChangeListener(new FilterMenu.FilterChangeListener() {
                @Override
                public void onFilterChanged(int index, ArrayList<FilterMenu.FilterOption> result) {
                    // Only the first filter (index 0) is handled. An empty selection falls back to
                    // the last seven days up to today.
                    switch (index) {
                        case 0:
                            if (result == null || result.size() <= 0) {
                                endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
                                startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -7L);
                                handler.sendEmptyMessage(secondTabType);
                                break;
                            }

                            // Presets run from N days back to today. For example "7" gives
                            // startDate = today − 7 and endDate = today. "1" sets both ends to
                            // yesterday.
                            if (result.get(0).getType() == 0 ){
                                endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
                                switch (result.get(0).getValue()) {
                                    case "0":
                                        startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
                                        handler.sendEmptyMessage(secondTabType);
                                        break;
                                    case "1":
                                        startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -1L);
                                        endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -1L);
                                        handler.sendEmptyMessage(secondTabType);
                                        break;
                                    case "7":
                                        startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -7L);
                                        handler.sendEmptyMessage(secondTabType);
                                        break;
                                    case "30":
                                        startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30L);
                                        handler.sendEmptyMessage(secondTabType);
                                        break;
                                }
                            } else if (result.get(0).getType() == 2){
                                startDate = result.get(0).getHint();
                                endDate = result.get(0).getSubHint();
                                handler.sendEmptyMessage(secondTabType);
                            }
                            break;
                    }

                }
            });
        }
    }

    /**
     * Both default to today for the "co" tab. In top-search mode loadData and the suggestion rows
     * reuse them for the search type and the exact flag.
     */
    private String startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
    private String endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);

    /**
     * A response with both od_link_id and od_basic_id is a direct hit: the list is emptied and the
     * detail screen opens. Otherwise the data is a list page.
     */
    @Override
    public void onTopSearchLoaded(MMResponse response) {
        bottomView.setVisibility(View.GONE);
        JSONObject object = JsonUtil.toJsonObject(response.getData());
        if(!TextUtils.isEmpty(object.optString("od_link_id" , "")) && !TextUtils.isEmpty(object.optString("od_basic_id" , ""))){
            onDataLoaded(new ArrayList(), false);
            WaybillDetailActivity.startWithOrderIdDefaultFrom(this, object.optString("od_link_id" , ""), "", object.optString("od_basic_id" , ""));
        }
        else {

            WaybillListInfo info = WaybillListInfo.objectFromData(response.getData());

            // With a fixed page size of 20, a total of 45 and pageCount 2 gives 45 > 40, so more
            // pages remain; with pageCount 3 it gives 45 > 60, so none remain.
            boolean hasMore = info.totalInfo.count > pageCount * 20;
            if(searching){
                setReplaceOnLoad(true);
                searching = false;
            }
            onDataLoaded(info.data, hasMore);
        }

    }

    /**
     * Called by the refresh base class with the rows already shown. For example, 40 rows with
     * pageSize 20 gives pageCount 3.
     */
    @Override
    public void loadData(ArrayList<?> dataList, int pageSize) {
        // Dropping focus here means a later focus on the panel counts as a change and shows the
        // suggestion rows again.
        searchPanel.clearFocus();
        pageCount = dataList.size() / pageSize + 1;
        if (needSearch) {
            // In single-type top search, endDate carries the exact-match flag ("1" or "0") and
            // startDate carries the chosen type.
            endDate = exactSearch ? "1" : "0";
            String val = keyword;
            // For the pay_mode search type, the keyword is run through PayModeFormatter before it
            // is sent.
            if (TextUtils.equals(startDate, "pay_mode")) {
                val = new PayModeFormatter().format(val);
            }
            List<String> searchTypes = new ArrayList();
            if (multiDimSearch) {
                // Multi-dimension search sends every type whose own validation accepts the
                // keyword, so an empty searchTypes list is possible.
                for (CommonBeanForSearchWaybill item : searchItems) {
                    String errorMsg = item.checkInputValid(val);
                    if (TextUtils.isEmpty(errorMsg)){
                        searchTypes.add(item.type);
                    }
                }
                listPresenter.showTopSearch(multiDimSearch, exactSearch, val, searchTypes,
                        dataList.size() / pageSize + 1, pageSize);
            } else {
                waybillPresenter.showOrderList(1, val, startDate,  endDate, pageSize, pageCount, fetchMode, tab);
            }
        } else {
            // Query mode 3 serves the "co" tab with its date range, mode 4 serves the BI tabs with
            // the launch filter, and mode 2 serves every other tab.
            if (tab.equals("co")){
                waybillPresenter.showOrderList(3, keyword, startDate, endDate, pageSize, pageCount, fetchMode, tab);
            } else if(tab.equals("profit_bi_co") || tab.equals("turnover_bi_co")){
                waybillPresenter.showOrderList(4, comId, showType, dateTime, pageSize, pageCount, fetchMode, tab);
            } else {
                waybillPresenter.showOrderList(2, keyword, startDate, endDate, pageSize, pageCount, fetchMode, tab);
            }
        }
    }

    /**
     * Hiding the panel also clears the keyword, so the tab queries in loadData send an empty
     * keyword.
     */
    protected void setSearchHidden(boolean hidden) {
        if (hidden) {
            keyword = "";
            searchPanel.setEditing(true);
            searchPanel.setVisibility(View.GONE);
        } else {
            searchPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RefreshAdapter createAdapter() {
        // getItemViewType returns 1 for every row while searching is set, so the list holds either
        // all suggestion rows or all waybill rows, never a mix.
        return new RefreshAdapter(this) {

            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                RefreshViewHolder holder;
                if (viewType == 1){
                    holder = new SearchViewHolder(LayoutInflater.from(WaybillSearchActivity.this).inflate(R.layout.ass_list_item_search_waybill, null));
                }
                else{
                    holder = new ViewHolder(LayoutInflater.from(WaybillSearchActivity.this).inflate(R.layout.ass_list_item_waybill, null));
                }
                return holder;
            }
            @Override
            public int getItemViewType(int position) {
                return searching ? 1:super.getItemViewType(position);
            }
        };
    }

    /**
     * Ends the load with no new rows and hasMore set to true.
     */
    @Override
    public void onOrderListError(MMResponse response) {
        showTips(response.getErrmsg());
        onDataLoaded(null, true);
    }

    private CommonBeanForSearchWaybill selectedItem = null;

    /**
     * The totals strip is updated only for the BI tabs and hidden for the rest.
     */
    @Override
    public void onOrderListLoaded(MMResponse response) {
        WaybillListInfo info = WaybillListInfo.objectFromData(response.getData());

        if(tab.equals("profit_bi_co") || tab.equals("turnover_bi_co")){
            showTotalInfo(info);
        } else {
            bottomView.setVisibility(View.GONE);
        }

        // The jump to detail needs top-search mode, the jump setting on, order_num as the chosen
        // type, and exactly one result whose orderNum equals the keyword. The list is still filled
        // afterwards.
        if (needSearch && toDetailOnExactMatch && TextUtils.equals("order_num", startDate) &&
                null != info.data &&
                info.data.size() == 1) {
            WaybillInfo item = info.data.get(0);
            if (item != null && TextUtils.equals(keyword, item.orderNum)) {
                // 精确匹配成功后跳转
                WaybillDetailActivity.startWithOrderIdDefaultFrom(this, item.orderLinkId, "", item.orderBasicId);
            }
        }

        // Uses the fixed page size of 20, not the pageSize passed to loadData. Clearing searching
        // after the first result page switches the rows back to waybill rows.
        boolean hasMore = info.totalInfo.count > pageCount * 20;
        if(searching){
            setReplaceOnLoad(true);
            searching = false;
        }
        onDataLoaded(info.data, hasMore);
    }

    /**
     * Rows that were already loaded stay; the totals strip is hidden only when the list is empty.
     */
    @Override
    public void onTopSearchError(MMResponse response) {
        showTips(response.getErrmsg());
        finishRefresh(false);
        if(getItems().size() == 0) {
            bottomView.setVisibility(View.GONE);
        }
    }

    /**
     * Row for one waybill, used whenever searching is false.
     */
    class ViewHolder extends RefreshViewHolder {
        @BindView(R2.id.checkbox)
        CheckBox checkbox;
        @BindView(R2.id.choose_check_box)
        LinearLayout chooseCheckBox;
        @BindView(R2.id.waybill)
        TextView waybill;
        @BindView(R2.id.time)
        TextView time;
        @BindView(R2.id.from_city)
        TextView fromCity;
        @BindView(R2.id.to_city)
        TextView toCity;
        @BindView(R2.id.freight_info)
        TextView freightInfo;
        @BindView(R2.id.freight)
        TextView freight;
        @BindView(R2.id.freight_type)
        TextView freightType;
        @BindView(R2.id.consignor)
        TextView consignor;
        @BindView(R2.id.consignee)
        TextView consignee;
        @BindView(R2.id.info)
        TextView info;
        @BindView(R2.id.waybill_content)
        LinearLayout waybillContent;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int viewType) {
            // Items that are not WaybillInfo are hidden instead of bound, so the recycled row
            // shows nothing stale.
            if (!(item instanceof WaybillInfo)){
                itemView.setVisibility(View.GONE);
            }
            else {
                itemView.setVisibility(View.VISIBLE);
                final WaybillInfo waybillInfo = (WaybillInfo) item;
                waybill.setText(waybillInfo.orderNum);
                try {
                    // If billingDate cannot be reduced to a date, the raw string is shown.
                    time.setText(DateUtil.toDateOnly(waybillInfo.billingDate));
                } catch (Exception e) {
                    time.setText(waybillInfo.billingDate);
                }
                fromCity.setText(waybillInfo.start);
                // When arr is empty, the arrival point name is shown instead.
                toCity.setText(TextUtils.isEmpty(waybillInfo.arr)?waybillInfo.arrPointName:waybillInfo.arr);
                String payMode =new PayModeFormatter().format(waybillInfo.payMode);
                // Four freight texts: an empty totalPrice prints as 0, and a pay mode label, when
                // the formatter gives one, is appended in brackets.
                if (TextUtils.isEmpty(payMode)){
                    if(TextUtils.isEmpty(waybillInfo.totalPrice)){
                        freightInfo.setText("合计运费：0元");
                    }
                    else {
                        freightInfo.setText("合计运费："+waybillInfo.totalPrice+"元");
                    }
                }
                else {
                    if(TextUtils.isEmpty(waybillInfo.totalPrice)){
                        freightInfo.setText("合计运费：0元（"+payMode+")");
                    }
                    else {
                        freightInfo.setText("合计运费："+waybillInfo.totalPrice+"元（"+payMode+")");
                    }
                }
                consignor.setText(waybillInfo.corName);
                consignee.setText(waybillInfo.ceeName);
                // The goods line is built in order: name (when present), pieces (0 when empty),
                // weights in the current unit (only when there are any), volume (0 when empty),
                // then package (only when present).
                StringBuilder infoBuilder = new StringBuilder();
                String gName = waybillInfo.listToString(waybillInfo.gName);
                String gN = waybillInfo.listToString(waybillInfo.gN);
                String gPkg = waybillInfo.listToString(waybillInfo.gPkg);
                String gVolume = waybillInfo.listToString(waybillInfo.gVolume);
                if (!TextUtils.isEmpty(gName)) {
                    infoBuilder.append(gName);
                    infoBuilder.append("：");
                }
                if (TextUtils.isEmpty(gN)) {
                    infoBuilder.append("0件，");
                } else {
                    infoBuilder.append(gN);
                    infoBuilder.append("件，");
                }
                List<String> convertedWeights = new ArrayList<>();
                // Each weight is converted separately, and the unit label is appended once after
                // the joined list.
                if (waybillInfo.gWeight != null) {
                    for (String w : waybillInfo.gWeight) {
                        convertedWeights.add(WeightUnitFormatter.formatWeightDefault(w));
                    }
                }
                if (!convertedWeights.isEmpty()) {
                    infoBuilder.append(waybillInfo.listToString(convertedWeights)).append(WeightUnitFormatter.currentUnitLabel());
                }
                if (TextUtils.isEmpty(gVolume)) {
                    infoBuilder.append("，0方");
                } else {
                    infoBuilder.append("，");
                    infoBuilder.append(gVolume);
                    infoBuilder.append("方");
                }
                if (!TextUtils.isEmpty(gPkg)) {
                    infoBuilder.append("，");
                    infoBuilder.append(gPkg);
                }

                info.setText(infoBuilder.toString());

                // A waybill picked in select mode is returned to the caller and the screen closes.
                // Otherwise an analytics event is logged and the detail opens.
                waybillContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (forSelect){
                            Intent intent = new Intent();
                            intent.putExtra("waybill_info", waybillInfo);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        else{
                            Analytics.trackEvent(WaybillSearchActivity.this, "scan_004");
                            WaybillDetailActivity.startWithOrderIdDefaultFrom(WaybillSearchActivity.this, waybillInfo.orderLinkId, "", waybillInfo.orderBasicId );
                        }
                    }
                });

            }

        }
    }

    /**
     * Suggestion row for one search type, shown while searching is true.
     */
    class SearchViewHolder extends RefreshViewHolder {
        @BindView(R2.id.iv_icon)
        ImageView ivIcon;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.ll_item)
        LinearLayout llItem;

        SearchViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int viewType) {
            if (!(item instanceof CommonBeanForSearchWaybill)){
                itemView.setVisibility(View.GONE);
            }
            else {
                itemView.setVisibility(View.VISIBLE);
                final CommonBeanForSearchWaybill bean = (CommonBeanForSearchWaybill) item;
                tvContent.setText(bean.content);
                tvTitle.setText(bean.title);
                ivIcon.setImageResource(bean.drawable);

                // Tapping checks the keyword against this type's rule. If it passes, the type goes
                // into startDate, the row becomes selectedItem, and the search runs; if not, the
                // message is shown and nothing loads.
                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String errorMsg = bean.checkInputValid(keyword);
                        if (TextUtils.isEmpty(errorMsg)){
                            startDate = bean.type;
                            selectedItem = bean;
                            handler.sendEmptyMessage(secondTabType);
                        }
                        else{
                            showTips(errorMsg);
                        }
                    }
                });

            }
        }
    }


    /**
     * Order matters: initViews must run before the tab checks below, because it sets tab,
     * needSearch and forSelect. The presenters are created before any load is triggered.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setClipToPadding(true);

        setPaddingTop(20);
        initRecyclerView();
        initViews();

        listPresenter = new OrderQueryPresenter(this);
        waybillPresenter = new WaybillHistoryPresenterImpl(this);

        // BI tabs load at once. Top search without select mode starts empty until the user
        // searches. Every other case goes through secondTabType, which refreshes because
        // needSearch is false or forSelect is true.
        if(tab.equals("profit_bi_co") || tab.equals("turnover_bi_co")){
            autoRefresh();
        } else {
            if (needSearch && !forSelect) {
                onDataLoaded(null, false);
            } else {
                handler.sendEmptyMessage(secondTabType);
            }
        }
    }

}
