/*
 * Shows a paged list of logistics lines between two cities, in either full mode (showType 0) or
 * preview mode (showType 1). start() packs the two cities and the mode into an intent. onCreate
 * builds the header views and the presenter, then reloads. loadData sends the location, sort type
 * and page number to the presenter, and the listener callbacks onSuccess and onError decide which
 * headers show and hand the rows to onDataLoaded. The adapter draws normal rows through
 * ViewHolder, plus one sentinel "look more" row in preview mode. The fields sortType, showType and
 * awaitingLocationSettings are shared by the popup, the callbacks and onResume.
 */
package com.talritix.manager.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import assistant.common.internet.ImageLoader2;
import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.view.CircleImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;
import talritix.manager.R2;

import com.baidu.location.BDLocation;
import com.talritix.library.address.City;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.ColorText;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.logisticsline.LineQueryApi;
import com.talritix.manager.model.entity.line.LineListInfo;
import com.talritix.manager.presenter.line.LineEditPresenter;
import com.talritix.manager.print2.LocationHelper;
import com.talritix.manager.view.view.SpinnerPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SpecialLineListActivity extends ListRefreshActivity implements LineQueryApi.LineQueryListener {

    /**
     * The extras go inside a nested bundle under "default_bundle_key". initViews reads "start",
     * "to" and "show_type" back through getBundle, so both cities must be non-null or the title
     * line throws.
     */
    public static void start(Activity ac, City start, City to, int showType) {
        Intent i = new Intent(ac, SpecialLineListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("start", start);
        bundle.putParcelable("to", to);
        bundle.putInt("show_type", showType);
        i.putExtra("default_bundle_key", bundle);
        ac.startActivity(i);
    }


    LinearLayout distanceFilterLayout;
    TextView logicParkText;
    TextView sortText;
    LinearLayout filterContainer;

    TextView describeText;
    TextView tagText;
    private LinearLayout hotContainer;

    /**
     * Flipped by the logistics park text; each flip changes its color and reloads the list.
     */
    private boolean logicParkSelected = false;
    /**
     * "1" is comprehensive and "2" is nearest first. loadData forces "3" in preview mode.
     * onSuccess compares it with the response's sortType to drop answers to an older request.
     */
    private String sortType = "1";
    private LineEditPresenter presenter;
    private Context context;
    private LayoutInflater inflater;
    private SpinnerPopupWindow sortPopup;
    /**
     * Set when the user leaves for the Settings screen from the permission dialog. While it is
     * true, onResume restarts location, and it is cleared only once a fix with a non-empty city
     * arrives.
     */
    private boolean awaitingLocationSettings = false; //离我最近已选中并等待开启定位权限
    private View topView;
    private View hotView;
    private City startCity;
    private City toCity;


    private DialogHelper permissionDialog;
    /**
     * It decides which header layout is inflated, whether the sentinel row is appended, and which
     * analytics event the publish menu sends.
     */
    private int showType = 0;  //0正式模式，1体验模式

    /**
     * The popup and its item listener are built once. The listener keeps the distanceText from the
     * first call; every caller passes sortText, so that is the same view.
     */
    private void showSortPopup(final TextView distanceText, View parent) {
        if (sortPopup == null) {
            List<String> items = new ArrayList<>();
            items.add("综合");
            items.add("离我最近");

            sortPopup = new SpinnerPopupWindow(this, items);
            sortPopup.setOnItemSelectedListener(new SpinnerPopupWindow.OnSpinnerItemSelectedListener() {
                @Override
                public void onItemSelected(int which) {
                    switch (which) {
                        case 0:
                            //综合排序
                            distanceText.setText("综合");
                            sortType = "1";
                            onRefresh();
                            break;
                        case 1:
                            //检查定位权限
                            PermissionManager mgr = PermissionManager.getInstance();
                            // Without fine location permission, the label and sortType stay
                            // unchanged and only the dialog is shown, so the list is never sorted
                            // by distance without a location source.
                            if (mgr.hasPermission(SpecialLineListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                //已经打开权限
                                distanceText.setText("离我最近");
                                sortType = "2";
                                onRefresh();
                            } else {
                                // 应用没有定位权限
                                showLocationPermissionDialog();
                            }
                            break;
                    }
                }
            });
        }

        // The indicator switches to the retract icon only when the popup is actually opened; the
        // dismiss listener below switches it back.
        if (!sortPopup.isShowing()) {
            Drawable drawable = getResources().getDrawable(R.drawable.library_menu_indicator_retract);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            sortText.setCompoundDrawables(null, null, drawable, null);

            sortPopup.showAsDropDown(parent);
        }

        // This is reattached on every call and replaces the previous listener, so the popup always
        // restores the extract icon when it closes.
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable drawable = getResources().getDrawable(R.drawable.library_menu_indicator_extract);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                sortText.setCompoundDrawables(null, null, drawable, null);
            }
        });
    }

    /**
     * The dialog is built once and reused. "去开启" opens the general Settings screen and sets
     * awaitingLocationSettings; "取消" has no listener and only closes the dialog.
     */
    private void showLocationPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new DialogHelper(this).setMessageContent("您未开启定位权限，请在手机设置中开启").setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    awaitingLocationSettings = true;
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                }
            })
                    .setNegativeButton("取消", null);
        }
        permissionDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();

        context = this;
        initViews();
        // The presenter must exist before reloadItems, because the query in loadData goes through
        // it.
        presenter = new LineEditPresenter(this);
        onRefresh();
    }

    private void initViews() {
        Bundle bundle = getBundle();
        startCity = bundle.getParcelable("start");
        toCity = bundle.getParcelable("to");
        showType = bundle.getInt("show_type", 0);

        String title = startCity.getShowContent() + "→" + toCity.getShowContent();
        initAppBar(title, true);
        inflater = LayoutInflater.from(this);

        // Full mode gets the header with the sort and logistics park filters. Preview mode gets a
        // header whose "more" link starts a new full-mode instance, leaving this one on the stack.
        if (showType == 0) {
            //正式模式
            topView = inflater.inflate(R.layout.view_top_sl_list, null);
            filterContainer = (LinearLayout) topView.findViewById(R.id.ll_filter_container);
            sortText = (TextView) topView.findViewById(R.id.tv_distance);
            sortText.setText("综合");
            sortType = "1";
            distanceFilterLayout = (LinearLayout) topView.findViewById(R.id.ll_distance_filter);
            logicParkText = (TextView) topView.findViewById(R.id.tv_logic_park);
            addView(topView, 1, 4);

            distanceFilterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSortPopup(sortText, SpecialLineListActivity.this.topView);
                }
            });
            logicParkText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (logicParkSelected) {
                        logicParkSelected = false;
                        logicParkText.setTextColor(getResources().getColor(R.color.text_primary_light));
                    } else {
                        logicParkSelected = true;
                        logicParkText.setTextColor(getResources().getColor(R.color.status_warn));
                    }
                    onRefresh();
                }
            });
        } else {
            //预览模式
            topView = inflater.inflate(R.layout.view_top_sl_list_no_cert_data, null);
            addView(topView, 1, 4);

            View vMore = topView.findViewById(R.id.tv_more);
            vMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转至正式模式
                    start(SpecialLineListActivity.this, startCity, toCity, 0);
                }
            });

            topView.setVisibility(View.GONE);
        }

        hotView = inflater.inflate(R.layout.view_top_sl_hot, null);
        hotContainer = (LinearLayout) hotView.findViewById(R.id.ll_hot_view_container);
        describeText = (TextView) hotView.findViewById(R.id.tv_describe);
        tagText = (TextView) hotView.findViewById(R.id.tv_tag);

        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SpecialLineListActivity.this, SpecialLineEditRouteActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.colorTextBlue));
                ds.setUnderlineText(false);
            }
        };
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("暂无该条线路信息，您可以发布线路到平台");
        // Offsets 12 to 19 cover the seven characters "发布线路到平台". Only that part is blue, without
        // underline, and opens the route editor. The LinkMovementMethod set below is needed for
        // the click to register.
        stringBuilder.setSpan(clickSpan, 12, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        describeText.setText(stringBuilder);
        describeText.setMovementMethod(LinkMovementMethod.getInstance());

        tagText.setText("热门线路");
        addView(hotView, 1, 4);

        //默认不显示
        hotView.setVisibility(View.GONE);
        // Both headers start hidden; the first onSuccess decides what shows.
        topView.setVisibility(View.GONE);

        showMenu(R.menu.menu_publish_special_line_line);
    }

    @Override
    public void onSuccess(MMResponse response) {
        Log.i("TAG", response.getData());

        final LineListInfo info = LineListInfo.objectFromData(response.getData());
        if (info != null) {
            // Full mode with status "1" hides the hot-line hint. In every other case the hint
            // shows in full mode, or in preview mode when the status is "0".
            if ("1".equals(info.result.status) && showType == 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hotView.setVisibility(View.GONE);
                    }
                });
            } else {
                if (showType != 1 || (showType == 1 && !sortType.equals(info.sortType))) {
                    topView.setVisibility(View.VISIBLE);
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (showType == 0 || (showType == 1 && "0".equals(info.result.status))) {
                            hotView.setVisibility(View.VISIBLE);
                        } else {
                            hotView.setVisibility(View.GONE);
                        }
                    }
                });
            }

            // pageIndex is counted from zero. With pageSize 20 and total "45", page 0 gives 20 <
            // 45, so there is more, and page 2 gives 60 < 45, so there is none. total must be a
            // numeric string, or Integer.valueOf throws NumberFormatException.
            boolean hasMore = (info.pageIndex + 1) * info.pageSize < Integer.valueOf(info.total);

            // On the last preview page with at least one line, a placeholder bean with companyId
            // "-1" and companyName "look_more_line" is appended. getItemViewType maps it to view
            // type 1.
            if (!hasMore && showType == 1 && Integer.valueOf(info.total) > 0) {
                //没有更多数据，添加“更多线路认证中，点击查看”
                LineListInfo.LinesInfoBean lookMore = new LineListInfo.LinesInfoBean();
                lookMore.companyId = "-1";
                lookMore.companyName = "look_more_line";
                info.linesInfo.add(lookMore);
            }

            // This overrides the earlier topView choice. With results, full mode shows the filters
            // and preview mode hides its header. With zero results it is the reverse.
            if (Integer.valueOf(info.total) > 0) {
                if (showType == 1) {
                    topView.setVisibility(View.GONE);
                } else {
                    topView.setVisibility(View.VISIBLE);
                }
            } else {
                topView.setVisibility(showType == 1 ? View.VISIBLE : View.GONE);
            }

            // If the user switched sort while a request was in flight, for example from "1" to
            // "2", the reply still carries "1" and is discarded as null. Preview responses with
            // status "0" are kept anyway.
            if (!TextUtils.equals(info.sortType, sortType) && !(showType == 1 && "0".equals(info.result.status))) {
                //请求数据过期
                onDataLoaded(null, false);
            } else {
                onDataLoaded(info.linesInfo, hasMore);
            }
        } else {
            finishRefresh(false);
        }
    }

    @Override
    public void onError(MMResponse response) {
        // Any failed request only ends the refresh; the list and headers keep their current state.
        finishRefresh(false);
    }

    @Override
    public void loadData(ArrayList<?> items, int pageSize) {
        String lati = LocationHelper.getInstance(getApplicationContext()).getLat();
        String longi = LocationHelper.getInstance(getApplicationContext()).getLng();

        // With no stored latitude, both coordinates are sent as "0.0"; the longitude is not
        // checked separately.
        if (TextUtils.isEmpty(lati)) {
            lati = "0.0";
            longi = "0.0";
        }

        // This writes the field, not just the request, so in preview mode onSuccess compares
        // responses against "3".
        if (showType == 1) {
            sortType = "3";
        }

        // The page number comes from the rows already loaded. With pageSize 20, 40 items ask for
        // page 3, and 45 items also give 45/20+1 = 3 by integer division.
        presenter.query(
                startCity.getName(),
                startCity.getProvince(),
                startCity.district,
                toCity.getName(),
                toCity.getProvince(),
                toCity.district,
                longi,
                lati,
                sortType,
                items.size() / pageSize + 1,
                pageSize);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
                RefreshViewHolder holder = null;
                // The sentinel row is built in code rather than inflated. Tapping it sends an
                // analytics event and opens the same route in full mode.
                if (viewType == 1) {
                    TextView totalView = new TextView(SpecialLineListActivity.this);
                    totalView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    totalView.setTextSize(14);
                    totalView.setGravity(Gravity.CENTER_HORIZONTAL);

                    totalView.setText(new ColorText.Builder()
                            .append(new ColorText(SpecialLineListActivity.this, "更多线路正在认证中！", R.color.color_666666))
                            .append(new ColorText(SpecialLineListActivity.this, "点击查看吧", R.color.color_6199f3))
                            .build());
                    totalView.setPadding(DisplayUtil.dpToPx(SpecialLineListActivity.this, 15),
                            DisplayUtil.dpToPx(SpecialLineListActivity.this, 15),
                            DisplayUtil.dpToPx(SpecialLineListActivity.this, 15),
                            DisplayUtil.dpToPx(SpecialLineListActivity.this, 15));
                    holder = new RefreshViewHolder(totalView) {
                        @Override
                        public void bindItem(RefreshViewHolder holder, Object o, int i, int viewType) {

                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Analytics.trackEvent(SpecialLineListActivity.this, "line_m_007");
                                    //跳转至正式模式
                                    start(SpecialLineListActivity.this, startCity, toCity, 0);
                                }
                            });
                        }
                    };
                } else {
                    holder = new ViewHolder(inflater.inflate(R.layout.list_item_sl, viewGroup, false));
                }
                return holder;
            }

            @Override
            public int getItemViewType(int position) {
                LineListInfo.LinesInfoBean item = (LineListInfo.LinesInfoBean) getItem(position);

                // Both the id and the name must match, so a real company is only treated as the
                // sentinel if it has exactly these values.
                if (item != null && TextUtils.equals(item.companyId, "-1") && TextUtils.equals(item.companyName, "look_more_line")) {
                    return 1;
                } else {
                    return super.getItemViewType(position);
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        PermissionManager mgr = PermissionManager.getInstance();
        // Location restarts only when the permission is now granted and the user came back from
        // the dialog's Settings jump. sortType is not changed here, so the user must choose "离我最近"
        // again.
        if (!mgr.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Log.i("TAG", "定位权限未打开");
        } else {
            if (awaitingLocationSettings) {
                LocationHelper.getInstance(getApplicationContext()).startLocation(this);
                // The callback is registered after startLocation and clears the flag only when the
                // fix has a city. Without one, every later resume starts location again.
                LocationHelper.getInstance(getApplicationContext()).setLocationCallback(new LocationHelper.LocationCallback() {
                    @Override
                    public void onLocation(BDLocation location) {
                        if (!TextUtils.isEmpty(location.getCity())) {
                            awaitingLocationSettings = false;
                        }
                    }
                });
            }
        }
    }

    /**
     * Binds one line row: addresses, distance, company name, icon and tag labels. A tap opens the
     * company detail for that line.
     */
    class ViewHolder extends RefreshViewHolder {
        @BindView(R2.id.iv_company_icon)
        CircleImageView ivCompanyIcon;

        @BindView(R2.id.tv_start_address)
        TextView tvStartAddress;

        @BindView(R2.id.tv_distance)
        TextView tvDistance;

        @BindView(R2.id.tv_to_address)
        TextView tvToAddress;

        @BindView(R2.id.tv_company_name)
        TextView tvCompanyName;

        @BindView(R2.id.ll_tag)
        LinearLayout llTag;

        @BindView(R2.id.ll_container)
        LinearLayout llContainer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object o, int position, int viewType) {
            final LineListInfo.LinesInfoBean item = (LineListInfo.LinesInfoBean) o;
            tvStartAddress.setText(item.departureAddress);
            tvDistance.setText(item.distance);
            tvToAddress.setText(item.arrivalAddress);
            tvCompanyName.setText(item.companyName);

            int resId;
            // Default heads alternate by position: rows 0, 2, 4 get head_1 and rows 1, 3, 5 get
            // head_2.
            if (position % 2 == 0) {
                resId = R.drawable.company_list_head_1;
            } else {
                resId = R.drawable.company_list_head_2;
            }

            Drawable drawable = getResources().getDrawable(resId);
            // With no icon URL, the default head is set directly. Otherwise the loader uses the
            // same drawable as placeholder and error image, so a failed load still shows the
            // alternating head.
            if (TextUtils.isEmpty(item.companyIcon)) {
                ivCompanyIcon.setImageResource(resId);
            } else {
                ImageLoader2.getInstance(context)
                        .load(item.companyIcon)
                        .fitCenter()
                        .placeholder(drawable)
                        .error(drawable)
                        .into(ivCompanyIcon);
                ivCompanyIcon.setVisibility(View.VISIBLE);
            }

            llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The company detail opens with this row's companyId and lineId, plus the
                    // fixed arguments "0" and "search".
                    SpecialLineCompanyDetailActivity.startDetailWithLine(SpecialLineListActivity.this, item.companyId, "0", item.lineId, "search");
                }
            });

            bindTags(item.tag);
        }

        public void bindTags(HashMap<String, String> hashMap) {
            // Recycled holders still carry the previous row's labels, so they are cleared before
            // anything else.
            llTag.removeAllViews();
            if (hashMap == null || hashMap.isEmpty()) {
                llTag.setVisibility(View.GONE);
                return;
            } else {
                llTag.setVisibility(View.VISIBLE);
            }

            TextView label;
            Set<Map.Entry<String, String>> entrySet = hashMap.entrySet();

            // Labels follow the HashMap's iteration order, not a fixed order. Entries with an
            // empty value, or a key other than is_advertiser, auth_state or line_type, add
            // nothing.
            for (Map.Entry<String, String> item : entrySet) {
                if (TextUtils.isEmpty(item.getValue())) {
                    continue;
                }

                label = new TextView(SpecialLineListActivity.this);
                label.setText(item.getValue());
                if (TextUtils.equals(item.getKey(), "is_advertiser")) {
                    label.setTextColor(getResources().getColor(R.color.color_677c90));
                    label.setBackgroundResource(R.drawable.label_tag_6f7c90);
                } else if (TextUtils.equals(item.getKey(), "auth_state")) {
                    label.setTextColor(getResources().getColor(R.color.color_3fcb8e));
                    label.setBackgroundResource(R.drawable.label_tag_dcf4ef);
                } else if (TextUtils.equals(item.getKey(), "line_type")) {
                    label.setTextColor(getResources().getColor(R.color.colorTextOrange));
                    label.setBackgroundResource(R.drawable.label_tag_ffefe4);
                } else {
                    continue;
                }
                // setPadding and setMargins take raw pixels, so these 14, 6 and 20 are not scaled
                // by screen density, unlike the dpToPx padding of the sentinel row.
                label.setPadding(14, 6, 14, 6);
                label.setTextSize(12);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 20, 0);
                llTag.addView(label, params);
            }
        }
    }

    @Override
    protected void onStop() {
        // Location stops whenever the screen leaves the foreground; onResume starts it again only
        // while awaitingLocationSettings is set.
        LocationHelper.getInstance(getApplicationContext()).stop();
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The publish item sends a different event for each mode, opens the route editor, and
        // still passes on to super.
        if (item.getItemId() == R.id.publish_line) {
            if (showType == 1) {
                Analytics.trackEvent(this, "line_m_022");
            } else if (showType == 0) {
                Analytics.trackEvent(this, "line_m_021");
            }

            startActivity(new Intent(SpecialLineListActivity.this, SpecialLineEditRouteActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
