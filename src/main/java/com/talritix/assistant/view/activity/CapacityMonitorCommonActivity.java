/*
 * Base screen for watching vehicles on a Baidu map, with a search field, a type selector, and a
 * two-column list of cars held by the driver adapter. onCreate initialises the map SDK, inflates
 * and binds the views, then builds presenters and adapters and wires listeners, in that order.
 * Each edit of the search field may call the car list presenter, and its onLoaded callback fills
 * the suggestion adapter. The loading flag, lastKeyword and carInfoCache are shared between the
 * text watcher and those callbacks so that phone-number searches are not requested twice.
 * Subclasses fill in onTypeChanged, onCarSelected and the empty result callbacks.
 */
package com.talritix.assistant.view.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.c.ab.a.MonitorCarList;
import com.talritix.assistant.c.ab.a.MonitorSuggest;
import com.talritix.assistant.model.entity.trans.monitor.TransMonitorCarInfo;
import com.talritix.assistant.model.entity.trans.monitor.TransMonitorCarList;
import com.talritix.assistant.transmonitor.presenter.CarListQueryPresenter;
import com.talritix.assistant.transmonitor.presenter.TransMonitorTypePresenter;
import com.talritix.assistant.view.adapter.BaseSugModelAdapter;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.menu.filter.PopupMenu;
import com.talritix.library.widget.menu.filter.entity.MOption;

import assistant.common.util.KeyboardListener;
import assistant.common.util.LocationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CapacityMonitorCommonActivity extends BaseActivity implements MonitorCarList.Result, MonitorSuggest.Result {

    /**
     * Written by initTypeFilter, by the popup's selection listener and by onTypeChanged; the text
     * watcher reads it on each edit to pick cached phone lookups (1) or direct requests (2).
     */
    protected int searchType = 1; // 1手机号, 2车号
    @BindView(R2.id.tv_type)
    protected TextView mTvType;
    @BindView(R2.id.act_type)
    AutoCompleteTextView mActType;

    @BindView(R2.id.baidu_map)
    MapView mBaiduMapView;
    @BindView(R2.id.ll_driver_list)
    LinearLayout mLlDriverList;

    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_location)
    TextView mTvLocation;
    @BindView(R2.id.tv_update_time)
    TextView mTvUpdateTime;
    @BindView(R2.id.tv_position_time)
    TextView mTvPositionTime;
    @BindView(R2.id.tv_play)
    TextView mTvPlay;

    @BindView(R2.id.ll_car_info)
    LinearLayout mLlCarInfo;
    @BindView(R2.id.tv_driver_num)
    TextView mTvDriverNum;
    @BindView(R2.id.rv_driver)
    RecyclerView mRvDriver;
    @BindView(R2.id.ll_content)
    LinearLayout mLlContent;

    protected BaiduMap baiduMap;
    private UiSettings uiSettings;
    private PopupMenu filterMenu;

    protected LatLng location;
    protected BaseSugModelAdapter suggestAdapter;

    protected TransMonitorTypePresenter monitorPresenter;
    private CarListQueryPresenter carListPresenter;

    private String tag = getClass().getSimpleName();
    public DriverAdapter driverAdapter;
    /**
     * Descriptors in this list are recycled and the list emptied by recycleBitmaps during
     * onDestroy.
     */
    protected ArrayList<BitmapDescriptor> bitmapDescriptors;

    private double calculateInset(double angle, int k, int height) {
        double phi = angle + 90D;
        if (phi > 180D) {
            phi -= 180D;
        }

        if (phi <= 90D || phi == 180D) {
        } else {
            phi = 90D - (180D - phi);
        }

        double r1 = k * Math.sin(phi * Math.PI / 180D);
        double r2 = Math.cos(phi * Math.PI / 180D) * height;
        double p = (k - (Math.abs(r1) + Math.abs(r2)))/2D;

        return p;

    }

    /**
     * Must run after initAdapters, because the recycler takes driverAdapter, which initAdapters
     * creates; calling it earlier would hand the recycler a null adapter.
     */
    private void initDriverList() {
        mRvDriver.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        mRvDriver.setAdapter(driverAdapter);
        mRvDriver.addItemDecoration(new RecyclerView.ItemDecoration() {
            private int spacing = DisplayUtil.dpToPx(getApplicationContext(), 15);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {

                // For example position 4 sits in the third row, left column, so it gets top, right
                // and bottom spacing of 15dp converted to pixels, while position 1 gets only
                // bottom spacing.
                int childLayoutPosition = parent.getChildLayoutPosition(view);

                // With two columns, positions 0 and 1 (the first row) get no top spacing and later
                // ones get spacing. Even positions, which are the left
                // column, get right spacing. Every item gets bottom spacing.
                outRect.set(0, (childLayoutPosition >1) ? spacing : 0, childLayoutPosition % 2 == 0 ? spacing : 0,  spacing);
            }
        });
        // Opening the soft keyboard shows the list, since shouldShowDriverList returns true;
        // closing it leaves the visibility as it was.
        new KeyboardListener(this).setListener(new KeyboardListener.KeyboardCallback() {
            @Override
            public void onKeyboardChanged(boolean show, int keyboardHeight) {
                if (show) {
                    mLlDriverList.setVisibility(shouldShowDriverList() ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    private boolean shouldShowDriverList() {
        return true;
    }

    /**
     * Reads mBaiduMapView and mActType, so ButterKnife binding must already be done; presenters
     * receive this activity, which implements their Result callbacks.
     */
    private void initAdapters() {

        monitorPresenter = new TransMonitorTypePresenter(this);
        carListPresenter = new CarListQueryPresenter(this);
        suggestAdapter = new BaseSugModelAdapter(this);
        driverAdapter = new DriverAdapter(getApplicationContext());

        bitmapDescriptors = new ArrayList<>();

        baiduMap = mBaiduMapView.getMap();
        uiSettings = baiduMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false); // 不能旋转
        // The list starts hidden and appears later through the keyboard listener or a touch on the
        // field.
        mLlDriverList.setVisibility(View.GONE);
        mActType.clearFocus();

        mActType.setAdapter(suggestAdapter);

        mActType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // A phone search needs more than three characters, e.g. "1381" but not "138", and
                // is skipped while a request is loading and cutLength(text, 4) equals lastKeyword.
                if (!TextUtils.isEmpty(editable)) {
                    if (searchType == 1) {
                        if (editable.length() > 3 && !(loading && NumberUtils.cutLength(editable.toString(), 4).equals(lastKeyword))) {
                            lastKeyword = editable.toString();
                            // With an empty cache the request goes straight out; otherwise a hit
                            // needs cutLength(lastKeyword, 4) as a key, while onLoaded stores
                            // under the full lastKeyword, so only matching strings hit and
                            // anything else sends a new request.
                            if (carInfoCache.isEmpty()) {
                                loading = true;
                                carListPresenter.onDone(String.valueOf(searchType), lastKeyword);
                            } else {
                                ArrayList<TransMonitorCarInfo> infos = carInfoCache.get(NumberUtils.cutLength(lastKeyword, 4));
                                if (carInfoCache.containsKey(NumberUtils.cutLength(lastKeyword, 4))) {
                                    suggestAdapter.replaceItems(infos);
                                } else {
                                    loading = true;
                                    carListPresenter.onDone(String.valueOf(searchType), lastKeyword);
                                }
                            }

                        }
                    } else if (searchType == 2) {
                        // Vehicle searches call the presenter on every non-empty edit, with no
                        // cache and no loading check.
                        carListPresenter.onDone(String.valueOf(searchType), editable.toString());
                    }
                }
            }
        });

        mActType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The field reopens the list only when the driver adapter holds items; returning
                // false leaves the touch to the field itself for focus and cursor handling.
                if (driverAdapter.getItems() != null && !driverAdapter.getItems().isEmpty()) {
                    mLlDriverList.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
    }

    /**
     * Base behaviour only records the type; subclasses extend it to refresh their data.
     */
    protected void onTypeChanged(int type, String typeName) {
        searchType = type;
    }


    // init info marker using custom View
    public LinearLayout createInfoMarkerView(String text, float direction) {

        // Builds a vertical stack: an optional bold text bubble, left out when text is empty,
        // above the car icon. The icon turns by minus the direction, so 90 becomes -90, a quarter
        // turn counterclockwise. The padding values are raw pixels.
        LinearLayout linearLayout = new LinearLayout(getApplicationContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        if(!TextUtils.isEmpty(text)){
            TextView infoText = new TextView(getApplicationContext());
            infoText.setBackgroundResource(R.drawable.ass_bg_info);
            infoText.setText(text);
            infoText.setTextColor(getResources().getColor(R.color.ass_color_primary));
            infoText.setTextSize(14);
            infoText.setPadding(40, 20, 40, 35);
            infoText.getPaint().setFakeBoldText(true);
            infoText.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.addView(infoText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        ImageView imageView = new ImageView(getApplicationContext());
        imageView.setImageResource(R.drawable.ass_icon_driver_car);
        imageView.setRotation((-direction));
        linearLayout.addView(imageView);

        return linearLayout;

    }

    /**
     * Clearing after recycling keeps a second call from recycling the same descriptors again.
     */
    protected void recycleBitmaps() {
        for (BitmapDescriptor bitmapDescriptor : bitmapDescriptors) {
            bitmapDescriptor.recycle();
        }
        bitmapDescriptors.clear();
    }

    /**
     * Each item view is the TextView that DriverAdapter creates, so the cast in the constructor
     * relies on that adapter.
     */
    private class CarInfoHolder extends RefreshViewHolder {

        TextView textView;
        TransMonitorCarInfo carInfo;

        public CarInfoHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int totalCount) {
            carInfo = (TransMonitorCarInfo) item;
            textView.setText(carInfo.show());
            // The listener reads the holder's carInfo field, which every bind overwrites, so a
            // reused holder reports the item it now shows.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLlDriverList.setVisibility(View.GONE);

                    onCarSelected(carInfo);
                }
            });
        }
    }

    /**
     * Called after the list is hidden by a car click; subclasses supply what happens next.
     */
    public void onCarSelected(TransMonitorCarInfo carInfo) {

    }

    public class DriverAdapter extends RefreshAdapter {

        public DriverAdapter(Context context) {
            super(context);
            // The whole list is set at once through setItems, so paging is turned off.
            setLoadMoreEnabled(false);
        }

        @Override
        public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(getApplicationContext());
            textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rect_sffffff_r4_oldddddd));
            textView.setTextSize(14);
            int paddingY = DisplayUtil.dpToPx(getApplicationContext(), 12);
            int paddingX = DisplayUtil.dpToPx(getApplicationContext(), 20);
            textView.setPadding(paddingX, paddingY, paddingX, paddingY);
            textView.setTextColor(getResources().getColor(R.color.ass_color_primary));
            textView.setGravity(Gravity.CENTER);
            // Full width makes each item fill its cell in the two-column grid.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);

            return new CarInfoHolder(textView);
        }
    }

    @OnClick(R2.id.tv_type)
    void clickType() {
        // filterMenu stays null until initTypeFilter runs, so a tap before that does nothing.
        if (filterMenu != null) {
            filterMenu.show();
        }
    }

    /**
     * A popup choice sets the label, then searchType, then calls onTypeChanged. The loop
     * preselects the option whose id equals defaultType: with ids [2, 1] and default 1, index 1 is
     * chosen. If no id matches, nothing is selected and searchType keeps its value.
     */
    protected void initTypeFilter(List<MOption> typeList, int defaultType) {
        filterMenu = new PopupMenu(getApplicationContext(), mTvType, 2, typeList, new PopupMenu.OnOptionSelectListener() {
            @Override
            public void onOptionSelected(int id, String title, String iconUrl) {
                mTvType.setText(title);
                searchType = id;
                onTypeChanged(id, title);
            }
        });

        int index = 0;
        for (MOption type : typeList) {
            if (type.getId() == defaultType) {
                filterMenu.selectItem(index);
                searchType = type.getId();
                break;
            }
            index++;
        }
    }

    /**
     * True from a phone request until onLoaded or onMessage clears it.
     */
    private boolean loading = false;
    private String lastKeyword = "";
    /**
     * Phone-number results keyed by search text; the code shown only adds entries.
     */
    private HashMap<String, ArrayList<TransMonitorCarInfo>> carInfoCache = new HashMap<>();

    @Override
    public void onLoaded(int type, TransMonitorCarList mTransMonitorCarList) {
        for (TransMonitorCarInfo carInfo : mTransMonitorCarList.list) {
            // Results are stamped with the type of the response, even if the type changed while
            // the request was in flight.
            carInfo.type = type;
        }
        loading = false;
        // Only phone results are cached, under lastKeyword as it stands when the response arrives,
        // which can be newer than the text that was requested if typing went on.
        if (type == 1) {
            carInfoCache.put(lastKeyword, mTransMonitorCarList.list);
        }

        suggestAdapter.replaceItems(mTransMonitorCarList.list);
    }

    @Override
    public void onLoaded(TransMonitorCarList mTransMonitorCarList, String tag) {
    }

    @Override
    public void onCarListMessage(String message) {
    }

    @Override
    public void onMessage(String message) {
        // Clearing the flag after an error lets the next edit send a fresh request.
        loading = false;
        showTips(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Baidu SDK is initialised before setContentView, because the layout inflates a
        // MapView.
        SDKInitializer.initialize(getApplicationContext());

        setContentView(R.layout.ass_activity_capacity_monitor);
        ButterKnife.bind(this);


        // initAdapters first, since initDriverList needs driverAdapter.
        initAdapters();
        initDriverList();

    }

    @Override
    protected void onDestroy() {
        // MapView takes the activity lifecycle calls, here and in onPause and onResume.
        mBaiduMapView.onDestroy();
        super.onDestroy();
        // Stops location updates that a subclass may have started.
        LocationHelper.getInstance(this).stop();
        baiduMap.clear();
        recycleBitmaps();
    }

    @Override
    protected void onPause() {
        mBaiduMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mBaiduMapView.onResume();
        super.onResume();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Hides the list for touches outside a band that starts at the top of mTvType and runs
        // down by its height plus the list's height. For example, with a top of 200px, a height of
        // 100 and a list of 600, raw Y below 200 or above 900 hides it. The event is always passed
        // on.
        int[] location = new int[2];
        mTvType.getLocationInWindow(location);
        int y = location[1];
        if ((ev.getRawY() < y)
                || (ev.getRawY() > (y + mTvType.getHeight() + mLlDriverList.getHeight()))
                ) {
            mLlDriverList.setVisibility(View.GONE);
        }

        return super.dispatchTouchEvent(ev);

    }
}
