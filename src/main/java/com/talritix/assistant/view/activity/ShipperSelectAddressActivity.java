/*
 * Lets the user pick an address by searching points of interest in a chosen city, and returns it
 * to the caller. Text changes and keyboard search actions post the trimmed keyword to a handler,
 * which stores it and runs searchPoi for page 0 in the current city. The asynchronous reply
 * arrives in onPoiSearched, which refills the list adapter only for the current query. The city
 * label opens a city picker whose result replaces the city and reruns the search. Tapping a row
 * returns that POI's location fields, while the cancel button returns the city and the typed text
 * with empty location fields.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.EditCancelText;

import java.util.ArrayList;
import java.util.Collection;

public class ShipperSelectAddressActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R2.id.tv_city)
    TextView mTvCity;
    @BindView(R2.id.et_search)
    EditCancelText mEtSearch;
    @BindView(R2.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R2.id.lv_address)
    ListView mLvAddress;

    /**
     * Request code for the city picker, matched again in onActivityResult.
     */
    private final int cityRequestCode = 1000;
    private final int searchMessageWhat = 1;

    private String city = "";
    private String keyword = "";

    private int requestCode;

    private SelectAddressAdapter addressAdapter;

    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;

    /**
     * Searches start only from this main-thread handler. Returning false lets the message also
     * reach Handler.handleMessage, which does nothing here.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case searchMessageWhat:
                    keyword = (String) msg.obj;
                    searchPoi(city, keyword, 0);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @OnClick(R2.id.tv_city)
    public void onViewClicked() {
        ShipperCityPickerActivity.start(this, cityRequestCode);
    }

    private void initViews() {
        // The city seeds both the label and every search until the picker replaces it.
        city = getBundle().getString("city");
        requestCode = getBundle().getInt("requestCode");

        // The consignor and consignee address request codes pick the shipping or receiving title;
        // any other code gets the generic one.
        if (requestCode == ShipperCreateWaybillActivity.consignorAddressRequestCode) {
            initAppBar("发货地址选择", true);
        }else if(requestCode == ShipperCreateWaybillActivity.consigneeAddressRequestCode){
            initAppBar("收货地址选择", true);
        } else {
            initAppBar("地址选择", true);
        }

        mTvCity.setText(city);

        addressAdapter = new SelectAddressAdapter(this);
        mLvAddress.setAdapter(addressAdapter);
        mLvAddress.setDividerHeight(0);

        mEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit posts a search with the trimmed text, including clearing the field.
                // An empty keyword empties the list in searchPoi.
                Message msg = handler.obtainMessage(searchMessageWhat, mEtSearch.getText().toString().trim());
                handler.sendMessage(msg);
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, done, send and go are treated alike. Returning true consumes the action,
                // and any other action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_GO) {
                    //隐藏键盘
                    ((InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(ShipperSelectAddressActivity.this.getCurrentFocus()
                                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //数据搜索
                    Message msg = handler.obtainMessage(searchMessageWhat, mEtSearch.getText().toString().trim());
                    handler.sendMessage(msg);
                    return true;
                }
                return false;
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel also returns RESULT_OK, with the city, empty strings for district,
                // adCode, province, lng and lat, and the untrimmed field text as snippet. There is
                // no "title" extra in this case.
                Intent intent = new Intent();
                intent.putExtra("cityName", city);
                intent.putExtra("district", "");
                intent.putExtra("adCode", "");
                intent.putExtra("province", "");
                intent.putExtra("lng", "");
                intent.putExtra("lat", "");
                intent.putExtra("snippet", mEtSearch.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 启动
     */
    public static void start(Activity from, int requestCode, String city) {

        Bundle data = new Bundle();
        data.putInt("requestCode",requestCode);
        data.putString("city", city);

        Intent intent = new Intent(from, ShipperSelectAddressActivity.class);
        intent.putExtra("default_bundle_key", data);
        from.startActivityForResult(intent, requestCode);
    }

    private void searchPoi(String city, String keyword, int page) {
        // With an empty keyword, poiQuery becomes null, so the null check in onPoiSearched drops
        // any reply still on its way, and the list is emptied.
        if (TextUtils.isEmpty(keyword)) {
            poiQuery = null;
            addressAdapter.replaceItems(new ArrayList<PoiItem>());
        } else {
            // TextUtils.isEmpty is also true for null, so a null city is turned into an empty
            // string here.
            if (TextUtils.isEmpty(city)) {
                city = "";
            }
            if (page < 0) {
                page = 0;
            }
            // The query uses the keyword, an empty type string and the city, with ten results per
            // page. By this point page is 0 or more.
            poiQuery = new PoiSearch.Query(keyword, "", city);
            poiQuery.setPageSize(10);
            poiQuery.setPageNum(page);
            try {
                // If constructing the search throws, the stack trace is printed and no request is
                // sent. poiQuery still holds the new query, and later replies are compared against
                // it.
                poiSearch = new PoiSearch(this, poiQuery);
            } catch (com.amap.api.services.core.AMapException e) {
                e.printStackTrace();
                return;
            }
            // The listener is set before searchPOIAsyn so the reply reaches onPoiSearched.
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // 1000 is the success code this listener accepts; other codes keep the old list on screen.
        // Results for any query other than the latest one are ignored.
        if (rCode == 1000 && poiResult != null && poiQuery != null
                && poiQuery.equals(poiResult.getQuery())) {
            addressAdapter.replaceItems(poiResult.getPois());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the city picker is handled. Other request codes and cancelled
        // results change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case cityRequestCode:
                    city = data.getStringExtra("city");
                    mTvCity.setText(city);
                    // Reruns the stored keyword so the list matches the new city. An empty keyword
                    // just clears the list.
                    searchPoi(city, keyword, 0);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout is set first, then ButterKnife.bind fills the fields and
        // the city click listener, then initViews uses them. Running initViews earlier would find
        // null fields.
        setContentView(R.layout.ass_activity_shipper_select_address);

        ButterKnife.bind(this);

        initViews();
    }

    /**
     * ListView adapter backed by its own list of PoiItems. replaceItems and appendItems both end
     * with notifyDataSetChanged so the list redraws, and a null collection counts as empty:
     * replace clears the list and append adds nothing.
     */
    class SelectAddressAdapter extends BaseAdapter {

        class ViewHolder {
            @BindView(R2.id.tv_address)
            TextView mTvAddress;
            @BindView(R2.id.tv_address_detail)
            TextView mTvAddressDetail;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        private ArrayList<PoiItem> items = new ArrayList<>();
        private final Context context;

        public SelectAddressAdapter(Context context) {
            this.context = context;
        }

        public PoiItem getPoiItem(int position) {
            return items.get(position);
        }

        public void replaceItems(Collection<PoiItem> collection) {
            items.clear();
            if (collection != null) {
                items.addAll(collection);
            }

            notifyDataSetChanged();
        }

        public void appendItems(Collection<PoiItem> collection) {
            if (collection != null) {
                items.addAll(collection);
            }

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getPoiItem(position);
        }

        @Override
        public long getItemId(int position) {
            // A row's id is simply its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final PoiItem item = getPoiItem(position);

            ViewHolder holder = null;
            // A new row is inflated with its holder stored as the tag, and a recycled row reuses
            // the holder from its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ass_list_item_shipper_address, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mTvAddress.setText(item.getTitle());
            // The detail joins city name, area name and snippet with no separator.
            holder.mTvAddressDetail.setText(item.getCityName() + item.getAdName() + item.getSnippet());

            // A fresh listener is set on every bind and captures this position's item, so a
            // recycled row returns the item it currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("cityName", item.getCityName());
                    intent.putExtra("district", item.getAdName());
                    intent.putExtra("adCode", item.getAdCode());
                    intent.putExtra("province", item.getProvinceName());
                    // Longitude and latitude become strings by appending "" to the doubles, the
                    // same string type the cancel path sends.
                    intent.putExtra("lng", item.getLatLonPoint().getLongitude()+"");
                    intent.putExtra("lat", item.getLatLonPoint().getLatitude()+"");
                    intent.putExtra("snippet", item.getSnippet());
                    intent.putExtra("title",item.getTitle());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
            return convertView;
        }
    }
}
