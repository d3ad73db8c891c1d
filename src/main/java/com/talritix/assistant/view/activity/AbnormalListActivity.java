/*
 * Shows a paged list of abnormal records with type, state and date-range filters, plus per-record
 * update, delete, deal and audit actions. Each list refresh calls loadData, which sends the
 * current filter fields to listPresenter, and the answer comes back through onAbnormalListLoaded
 * or onAbnormalListError. The first successful load builds the filter menu from the response
 * header, and each filter change rewrites the shared filter fields and refreshes again. Deleting
 * goes through deletePresenter. A successful operation posts an AbnormalBusEvent, which this
 * activity also receives on RxBus and answers with a delayed refresh.
 */
package com.talritix.assistant.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.util.Analytics;
import assistant.common.view.time.DateListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.api2.AbnormalListApi;
import com.talritix.assistant.api2.AbnormalOpApi;
import com.talritix.assistant.model.entity.abnormal.AbnormalBusEvent;
import com.talritix.assistant.model.entity.abnormal.AbnormalItem;
import com.talritix.assistant.model.entity.abnormal.AbnormalListResponse;
import com.talritix.assistant.model.entity.common.KeyValue;
import com.talritix.assistant.presenter.AbnormalListPresenter;
import com.talritix.assistant.presenter.FilePresenter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.FilterMenu;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;

public class AbnormalListActivity extends ListRefreshActivity implements AbnormalListApi.AbnormalListListener, AbnormalOpApi.AbnormalOpDialog, RxBus.OnEventListener {

    /**
     * Pages the abnormal records. It must exist before the first refresh, because loadData calls
     * it.
     */
    private AbnormalListPresenter listPresenter;

    private FilterMenu filterMenu;
    /**
     * Filter columns in menu order: type, state, date range. onFilterChanged depends on these
     * being positions 0, 1 and 2, and a non-empty list marks the menu as already built.
     */
    private ArrayList<FilterMenu.FilterItem2> filterItems = new ArrayList<>();
    /**
     * Maps state keys from the response header to display names for the row labels. It is refilled
     * only when the filter menu is built.
     */
    private HashMap<String, String> stateNames = new HashMap<>();

    /**
     * The default range runs from 00:00:00 seven days ago to 23:59:59 today, matching the date
     * filter's initial title. The date filter rewrites both values, and every page request sends
     * them.
     */
    private String startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd 00:00:00", -7);
    private String endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd 23:59:59", 0);
    /**
     * Null until the user picks an option. After that, an empty string means the all option.
     */
    private String selectedType;
    private String selectedState;

    /**
     * Runs the batch delete. It is given this activity, which implements the operation callbacks
     * showOpMessage and dismissOpDialog.
     */
    private FilePresenter deletePresenter;

    @Override
    public void showOpMessage(int i, final String message) {
        showTips(message);
    }

    /**
     * Builds the filter menu only on the first header that arrives. Later calls do nothing because
     * filterItems is no longer empty, so type or state lists that change afterwards are not shown.
     */
    private void populateFilters(AbnormalListResponse.DataSet header) {
        if (filterItems.size() <= 0) {
            if (filterMenu == null) {
                View view = LayoutInflater.from(this).inflate(R.layout.ass_layout_common_filter_menu, null);
                filterMenu = (FilterMenu) view.findViewById(R.id.filter);
                addView(view, 1, 4);
            }

            filterItems.clear();

            FilterMenu.FilterItem2 filter = new FilterMenu.FilterItem2().setTitle("异常类型").setType(2);
            // Each of the first two columns starts with an option whose value is empty, so
            // choosing it clears that filter.
            filter.addOption(new FilterMenu.FilterOption("全部", ""));
            for (KeyValue kv : header.abnTypes) {
                filter.addOption(new FilterMenu.FilterOption(kv.name, kv.key));
            }
            filterItems.add(filter);


            stateNames.clear();

            filter = new FilterMenu.FilterItem2().setTitle("状态").setType(2);
            filter.addOption(new FilterMenu.FilterOption("全部", ""));
            for (KeyValue kv : header.state) {
                filter.addOption(new FilterMenu.FilterOption(kv.name, kv.key));
                // Records key-to-name pairs so bindItem can label each row's state.
                stateNames.put(kv.key, kv.name);
            }
            filterItems.add(filter);


            filter = new FilterMenu.FilterItem2().setTitle("最近7天").setType(FilterMenu.TYPE_RANGE);
            filter.addOption(new FilterMenu.FilterOption(getString(R.string.ass_today), "0"));
            filter.addOption(new FilterMenu.FilterOption(getString(R.string.ass_yesterday), "1"));
            filter.addOption(new FilterMenu.FilterOption(getString(R.string.ass_last_seven_day), "7"));
            filter.addOption(new FilterMenu.FilterOption(getString(R.string.ass_last_one_month), "30"));
            // The custom range option opens a date picker. The hint index it receives says whether
            // the start or the end field was tapped.
            filter.addOption(new FilterMenu.FilterOption(FilterMenu.TYPE_RANGE, "自定义", new FilterMenu.FilterOption.TextClickListener() {
                @Override
                public <T extends TextView> void onTextClick(final int hint, final T textView) {
                    DateTimePickerFragment.newDateInstance(DateTimeUtils.now()).showDateDialog(getFragmentManager(), new DateListener() {
                        @Override
                        public void onDateSelected(int year, int month, int dayOfMonth, long timeMillis) {
                            // Zero-pads to a four-digit year and two-digit month and day. Hint 0
                            // sets the start at midnight, and any other hint sets the end at the
                            // last second of that day; the tapped field then shows the bare date.
                            String cTime = String.format("%04d-%02d-%02d", year, month, dayOfMonth);
                            if (hint == 0) {
                                startTime = cTime + " 00:00:00";
                            } else {
                                endTime = cTime + " 23:59:59";
                            }
                            textView.setText(cTime);
                        }
                    });
                }
            }));
            filterItems.add(filter);
            filterMenu.setItems(filterItems);

            filterMenu.setFilterChangeListener(new FilterMenu.FilterChangeListener() {
                @Override
                public void onFilterChanged(int itemPosition, ArrayList<FilterMenu.FilterOption> selectedOptions) {
                    switch (itemPosition) {
                        case 0:
                            // A null or empty selection falls back to an empty string, the same
                            // value the all option carries.
                            selectedType = (selectedOptions != null && selectedOptions.size() > 0) ? selectedOptions.get(0).getValue() : "";
                            autoRefresh();
                            break;
                        case 1:
                            selectedState = (selectedOptions != null && selectedOptions.size() > 0) ? selectedOptions.get(0).getValue() : "";
                            autoRefresh();
                            break;
                        case 2:
                            // An empty date selection changes nothing and starts no refresh.
                            if (selectedOptions != null && selectedOptions.size() > 0) {
                                if (selectedOptions.get(0).getType() == 0) {
                                    // Preset options end today, so the end is reset first and only
                                    // yesterday overrides it. Example: value 30 gives 00:00:00
                                    // thirty days ago through 23:59:59 today.
                                    endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd 23:59:59", 0);
                                    switch (selectedOptions.get(0).getValue()) {
                                        case "0":
                                            startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd 00:00:00", 0);
                                            autoRefresh();
                                            break;
                                        case "1":
                                            startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd 00:00:00", -1);
                                            endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd 23:59:59", -1);
                                            autoRefresh();
                                            break;
                                        case "7":
                                            startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd 00:00:00", -7);
                                            autoRefresh();
                                            break;
                                        case "30":
                                            startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd 00:00:00", -30);
                                            autoRefresh();
                                            break;
                                    }
                                } else if (selectedOptions.get(0).getType() == 2) {
                                    startTime = selectedOptions.get(0).getHint() + " 00:00:00";
                                    endTime = selectedOptions.get(0).getSubHint() + " 23:59:59";
                                    autoRefresh();
                                }
                            }
                            break;
                    }
                }
            });

        }
    }


    @Override
    public void onAbnormalListLoaded(final AbnormalListResponse response) {

        // The work is moved onto the UI thread because it changes views and the list adapter.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                populateFilters(response.header);
                // The add entry in the options menu appears only when the response's button group
                // contains add_abnormal.
                if (response.buttonGroup != null && response.buttonGroup.containsKey("add_abnormal")) {
                    showMenu(R.menu.ass_abnormal_management_menu);
                }
                // Also passes whether this page came back empty.
                onDataLoaded(response.data, response.data.isEmpty());
            }
        });

    }

    @Override
    public void onAbnormalListError(String error) {
        showTips(error);
        // Ends the refresh as failed so the loading state stops.
        finishRefresh(false);
    }

    @Override
    public void loadData(ArrayList<?> arrayList, int pageSize) {
        Analytics.trackEvent(this, "abr_001");
        // The page index comes from how many rows are already loaded. For example, 40 rows with a
        // page size of 20 asks for page 2, and an empty list asks for page 0.
        listPresenter.onAbnormalListResult(arrayList.size() / pageSize, pageSize, "", "", selectedType, selectedState, startTime, endTime, "abnormal");
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
                // Every row uses the same layout; the view type argument is ignored.
                return new AbnormalViewHolder(LayoutInflater.from(AbnormalListActivity.this).inflate(R.layout.ass_list_item_abnormal, null));
            }
        };
    }

    @Override
    public void dismissOpDialog(int i) {
        showTips("操作成功");
        RxBus.getDefault().post(new AbnormalBusEvent());
    }

    /**
     * Binds one AbnormalItem to a reused row, so every button's visibility and listener is set
     * again on each bind.
     */
    public class AbnormalViewHolder extends RefreshViewHolder {
        @BindView(R.id.tv_abn_type)
        TextView mTvAbnType;
        @BindView(R.id.tv_abn_state)
        TextView mTvAbnState;
        @BindView(R.id.tv_abn_num)
        TextView mTvAbnNum;
        @BindView(R.id.tv_abn_route)
        TextView mTvAbnRoute;
        @BindView(R.id.tv_abn_add_time)
        TextView mTvAbnAddTime;
        @BindView(R.id.tv_abn_desc)
        TextView mTvAbnDesc;
        @BindView(R.id.tv_update_btn)
        TextView mTvUpdateBtn;
        @BindView(R.id.tv_delete_btn)
        TextView mTvDeleteBtn;
        @BindView(R.id.tv_deal_btn)
        TextView mTvDealBtn;
        @BindView(R.id.tv_audit_btn)
        TextView mTvAuditBtn;
        @BindView(R.id.ll_action_bar)
        LinearLayout mLlActionBar;

        AbnormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object data, int position, int viewType) {
            final AbnormalItem item = (AbnormalItem) data;

            mTvAbnType.setText(item.abnType);
            // A state key missing from the header map gives a null label.
            mTvAbnState.setText(stateNames.get(item.state));
            mTvAbnNum.setText(item.number);
            mTvAbnRoute.setText(item.start + " —— " + item.arr);
            mTvAbnAddTime.setText("登记时间: " + item.addTime);
            mTvAbnDesc.setText("异常描述: " + item.remark);

            // State key 10 is shown in the danger colour, 20 in the warning colour, and any other
            // state in the light text colour.
            if (TextUtils.equals(item.state, "10")) {
                mTvAbnState.setTextColor(getResources().getColor(R.color.ass_status_danger));
            } else if (TextUtils.equals(item.state, "20")) {
                mTvAbnState.setTextColor(getResources().getColor(R.color.ass_status_warn));
            } else {
                mTvAbnState.setTextColor(getResources().getColor(R.color.ass_text_primary_light));
            }

            if (item.opTypes != null) {
                // Counts the visible action buttons so the whole action bar can be hidden when
                // none apply.
                int i = 0;
                if (item.opTypes.contains("update_abnormal")) {
                    mTvUpdateBtn.setVisibility(View.VISIBLE);
                    mTvUpdateBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Analytics.trackEvent(AbnormalListActivity.this, "abr_004");
                            AbnormalAddOrUpdateActivity.start(AbnormalListActivity.this, item.abnormalId);
                        }
                    });
                    ++i;
                } else {
                    mTvUpdateBtn.setVisibility(View.GONE);
                }
                if (item.opTypes.contains("delete_abnormal")) {
                    mTvDeleteBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletion asks for confirmation first. Only the positive button sends
                            // the record id, as a one-element batch.
                            DialogHelper.createCustomButtonDialog(AbnormalListActivity.this, "您确定删除异常？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ArrayList<String> ids = new ArrayList<>();
                                    ids.add(item.abnormalId);
                                    deletePresenter.onAbnormalOpBatch(ids);
                                    Analytics.trackEvent(AbnormalListActivity.this, "abr_005");
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 啥也不做
                                }
                            }, "确定", "取消").show();
                        }
                    });
                    mTvDeleteBtn.setVisibility(View.VISIBLE);
                    ++i;
                } else {
                    mTvDeleteBtn.setVisibility(View.GONE);
                }
                if (item.opTypes.contains("deal_abnormal")) {
                    mTvDealBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AbnormalDealActivity.start(AbnormalListActivity.this, item.abnormalId);
                        }
                    });
                    mTvDealBtn.setVisibility(View.VISIBLE);
                    ++i;
                } else {
                    mTvDealBtn.setVisibility(View.GONE);
                }
                if (item.opTypes.contains("audit_abnormal")) {
                    mTvAuditBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AbnormalAuditActivity.start(AbnormalListActivity.this, item.abnormalId);
                        }
                    });
                    mTvAuditBtn.setVisibility(View.VISIBLE);
                    ++i;
                } else {
                    mTvAuditBtn.setVisibility(View.GONE);
                }
                // Example: opTypes holding only deal_abnormal shows one button and keeps the bar,
                // while an empty list hides the bar.
                mLlActionBar.setVisibility(i <= 0 ? View.GONE : View.VISIBLE);
            } else {
                // Without opTypes the whole bar is hidden, and the individual buttons keep
                // whatever visibility the last bind gave them.
                mLlActionBar.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenters and the bus registration are set up before autoRefresh, since the refresh
        // leads to loadData and to operation events.
        listPresenter = new AbnormalListPresenter(this);
        deletePresenter = new FilePresenter(this);

        RxBus.getDefault().register(this, AbnormalBusEvent.class);

        initAppBar("异常管理", true);
        initRecyclerView();
        autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before teardown so bus events no longer reach this activity.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof AbnormalBusEvent) {
            // Any AbnormalBusEvent, including the one dismissOpDialog posts, leads to a delayed
            // refresh of the list.
            refreshStateDelayed(1, 2000);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Opens the add screen with an empty id, unlike the row update button, which passes the
        // record's id.
        if (item.getItemId() == R.id.abnormal_submit) {
            AbnormalAddOrUpdateActivity.start(this, "");
            Analytics.trackEvent(this, "abr_002");
        }


        return super.onOptionsItemSelected(item);
    }
}
