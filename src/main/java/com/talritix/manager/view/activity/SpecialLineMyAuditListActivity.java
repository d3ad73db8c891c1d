/*
 * Shows a paged list of audit entries that the user can filter by category, status and date range.
 * onCreate builds the filter menu, creates a LineSavePresenter with this activity as its callback,
 * and then calls autoRefresh. loadData sends the current category, startDate, endDate and status
 * fields with a page number to that presenter. onSuccess and onError then pass the results to
 * onDataLoaded or finishRefresh. Filter changes write those same shared fields and post message 1
 * to handler, which triggers a new refresh. Each row's ViewHolder picks an icon, a status colour
 * and formatted content lines, and opens a detail screen when tapped.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.view.time.DateListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.app.R;

import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.ColorText;
import com.talritix.library.widget.FilterMenu;
import com.talritix.library.widget.menu.filter.FilterMenu2;
import com.talritix.library.widget.menu.filter.entity.MOption;
import com.talritix.manager.logisticsline.LogisticsLineApi;
import com.talritix.manager.model.entity.line.CompanyListInfo;
import com.talritix.manager.presenter.line.LineSavePresenter;

import java.util.ArrayList;
import java.util.List;

public class SpecialLineMyAuditListActivity extends ListRefreshActivity implements LogisticsLineApi.LogisticsLineCallback {

    private final int startPage = 1;
    private boolean pending = false;
    private List<MOption> options = new ArrayList<>();
    /**
     * Created in onCreate with this activity passed in; every page request from loadData goes
     * through it.
     */
    private LogisticsLineApi.AuditListCallback auditListCallback;

    private LayoutInflater inflater;

    /**
     * Filter values sent with every request. They start as category "-1" and status "0", matching
     * options in the category and status menus, with dates from seven days ago to today in
     * yyyy.MM.dd form.
     */
    private String category = "-1";
    private String status = "0";
    private String startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -7L);
    private String endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0L);
    private FilterMenu2 filterMenu2;
    private FilterMenu filterMenu;
    private ArrayList<FilterMenu.FilterItem2> filterItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        initLayout();
        // Must be set before autoRefresh below, because loadData calls auditList on this field.
        auditListCallback = new LineSavePresenter(this);

        autoRefresh();

        Analytics.trackEvent(this, "line_v_m_001");
    }


    private void initLayout() {
        initAppBar("审批列表", true);
        inflater = LayoutInflater.from(this);

        initFilterMenu();
    }

    // Message 1 reloads the list with the current filter values
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any message code other than 1 is ignored.
            switch (msg.what) {
                case 1:
                    autoRefresh();
                    break;
            }
        }
    };

    private void initFilterMenu() {
        // The menu is built only while filterItems is empty. Later calls keep the existing items
        // and listener and do nothing.
        if (filterItems.size() <= 0) {

            if (filterMenu == null) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_common_filter_menu, null);
                filterMenu = (FilterMenu) view.findViewById(R.id.filter);
                addView(view, 1, 4);
            }
            filterItems.clear();

            // Category option values "1" to "6" are the same type codes that bindItem maps to
            // icons and item() maps to detail screens; "-1" covers every category.
            FilterMenu.FilterItem2 filterItem = new FilterMenu.FilterItem2()
                    .setTitle("全部类别")
                    .setType(1);
            filterItem.addOption(new FilterMenu.FilterOption("全部类别", "-1"));
            filterItem.addOption(new FilterMenu.FilterOption("公司纠错", "1"));
            filterItem.addOption(new FilterMenu.FilterOption("线路纠错", "2"));
            filterItem.addOption(new FilterMenu.FilterOption("发布公司", "3"));
            filterItem.addOption(new FilterMenu.FilterOption("修改公司", "4"));
            filterItem.addOption(new FilterMenu.FilterOption("发布线路", "5"));
            filterItem.addOption(new FilterMenu.FilterOption("修改线路", "6"));
            filterItems.add(filterItem);

            FilterMenu.FilterItem2 filterItem2 = new FilterMenu.FilterItem2()
                    .setTitle("处理中")
                    .setType(1);
            // These values are copied as-is into the status field and sent to the server.
            filterItem2.addOption(new FilterMenu.FilterOption("全部状态", "-1"));
            filterItem2.addOption(new FilterMenu.FilterOption("处理中", "0"));
            filterItem2.addOption(new FilterMenu.FilterOption("已审核", "10"));
            filterItem2.addOption(new FilterMenu.FilterOption("未通过", "20"));
            filterItems.add(filterItem2);

            final FilterMenu.FilterItem2 filterItem3 = new FilterMenu.FilterItem2()
                    .setTitle("最近7天")
                    .setType(2);
            // Preset values are counts of days back from today. onFilterChanged turns "0", "1",
            // "7" and "30" into start and end dates.
            filterItem3.addOption(new FilterMenu.FilterOption(getString(R.string.today), "0"));
            filterItem3.addOption(new FilterMenu.FilterOption(getString(R.string.yesterday), "1"));
            filterItem3.addOption(new FilterMenu.FilterOption(getString(R.string.last_seven_day), "7"));
            filterItem3.addOption(new FilterMenu.FilterOption(getString(R.string.last_one_month), "30"));
            // The custom option has type 2. Its click listener gets the index of the tapped text
            // field, and that index decides whether the start or the end date is being picked.
            filterItem3.addOption(new FilterMenu.FilterOption(2,
                    "自定义",
                    new FilterMenu.FilterOption.TextClickListener() {
                        @Override
                        public <T extends TextView> void onTextClick(final int index, final T view) {
                            DateTimePickerFragment.newDateInstance(DateTimeUtils.now()).showDateDialog(getFragmentManager(), new DateListener() {
                                @Override
                                public void onDateSelected(int year, int month, int day, long timeInMillis) {
                                    // Zero-padded to match the yyyy.MM.dd form of the preset
                                    // dates. The month is used exactly as DateListener passes it.
                                    String date = String.format("%04d.%02d.%02d", year, month, day);
                                    // Index 0 is the start field and any other index is the end
                                    // field. Only the fields and the view text change here; no
                                    // reload is posted from this callback.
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
            filterItems.add(filterItem3);

            filterMenu.setItems(filterItems);
            filterMenu.setFilterChangeListener(new FilterMenu.FilterChangeListener() {
                @Override
                public void onFilterChanged(int index, ArrayList<FilterMenu.FilterOption> options) {
                    switch (index) {
                        case 0:
                            // An empty or null selection sets category to the empty string, not to
                            // "-1".
                            category = options != null && options.size() > 0 ? options.get(0).getValue() : "";
                            handler.sendEmptyMessage(1);
                            break;
                        case 1:
                            // Same rule as category: no selection sends an empty status string.
                            status = options != null && options.size() > 0 ? options.get(0).getValue() : "";
                            handler.sendEmptyMessage(1);
                            break;
                        case 2:
                            if (options != null && options.size() > 0) {
                                // For presets, endDate is reset to today first, so each preset
                                // ends today unless its case overrides it. For example, "30" gives
                                // startDate 30 days before today and endDate today, while "1" sets
                                // both to yesterday. A preset value outside the four cases changes
                                // endDate but posts no reload.
                                if (options.get(0).getType() == 0) {
                                    endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0L);
                                    switch (options.get(0).getValue()) {
                                        case "0":
                                            startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0L);
                                            handler.sendEmptyMessage(1);
                                            break;
                                        case "1":
                                            startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -1L);
                                            endDate =  DateUtil.formatDaysFromNow("yyyy.MM.dd", -1L);
                                            handler.sendEmptyMessage(1);
                                            break;
                                        case "7":
                                            startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -7L);
                                            handler.sendEmptyMessage(1);
                                            break;
                                        case "30":
                                            startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -30L);
                                            handler.sendEmptyMessage(1);
                                            break;
                                    }
                                } else if (options.get(0).getType() == 2) {
                                    startDate = options.get(0).getHint();
                                    endDate = options.get(0).getSubHint();
                                    handler.sendEmptyMessage(1);
                                }
                            } else {
                                // Clearing the date selection falls back to the default range of
                                // the last seven days.
                                endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0L);
                                startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -7L);
                                handler.sendEmptyMessage(1);
                            }
                            break;
                    }
                }
            });
        }

    }


    @Override
    public void onSuccess(MMResponse response) {
        CompanyListInfo companyListInfo = CompanyListInfo.objectFromData(response.getData());

        if (companyListInfo != null) {
            // Example: with pageIndex 0, pageSize 20 and total "45", (0+1)*20 = 20 is less than
            // 45, so there is more to load. With pageIndex 2, 60 is not less than 45, so hasNext
            // is false. A total that is not a number makes Integer.valueOf throw
            // NumberFormatException.
            boolean hasNext = ((companyListInfo.pageIndex + 1) * companyListInfo.pageSize) < Integer.valueOf(companyListInfo.total);
            onDataLoaded((ArrayList<CompanyListInfo.ListBean>) companyListInfo.list, hasNext);
        } else {
            // A response that cannot be parsed ends the refresh as failed and shows no message.
            finishRefresh(false);
        }
    }

    @Override
    public void onError(MMResponse response) {
        // The refresh is ended before the tip is shown, so the loading state clears even if errmsg
        // is empty.
        finishRefresh(false);
        showTips(response.getErrmsg());
    }

    @Override
    public void loadData(ArrayList<?> data, int pageSize) {
        // The page number is 1-based and comes from the number of rows already loaded. With
        // pageSize 20, 0 rows gives page 1 and 40 rows gives page 3. A partial last page rounds
        // down, so 45 rows also asks for page 3. pageSize must not be zero, because it is used as
        // a divisor.
        auditListCallback.auditList(category, startDate, endDate, status, data.size() / pageSize + 1, pageSize);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(inflater.inflate(R.layout.list_item_special_line_company, null));
            }
        };
    }

    class ViewHolder extends RefreshViewHolder {

        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.status)
        TextView status;

        @BindView(R.id.content)
        TextView content;

        @BindView(R.id.all_ly)
        LinearLayout allLy;

        /**
         * Starts as an empty bean and is replaced on every bindItem. item() always acts on the
         * bean from the latest bind.
         */
        CompanyListInfo.ListBean bean = new CompanyListInfo.ListBean();

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and attaches the all_ly click to item().
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder viewHolder, Object data, int position, int type) {
            // Any data that is not a CompanyListInfo.ListBean throws ClassCastException here.
            bean = (CompanyListInfo.ListBean) data;

            // Icons use the same type values as the category filter. Unknown types keep the icon
            // left by the previous row.
            switch (bean.type) {
                case "1":
                    icon.setImageResource(R.mipmap.icon_error_company);
                    break;
                case "2":
                    icon.setImageResource(R.mipmap.icon_error_special_line);
                    break;
                case "3":
                    icon.setImageResource(R.mipmap.icon_release_company);
                    break;
                case "4":
                    icon.setImageResource(R.mipmap.icon_modify_company);
                    break;
                case "5":
                    icon.setImageResource(R.mipmap.icon_release_special_line);
                    break;
                case "6":
                    icon.setImageResource(R.mipmap.icon_modify_special_line);
                    break;
            }

            // Only these two status labels set a colour. Any other label keeps whatever colour the
            // reused view had from an earlier row.
            switch (bean.status) {
                case "审核中":
                    status.setTextColor(getResources().getColor(R.color.background_orange));
                    break;
                case "已审核":
                    status.setTextColor(getResources().getColor(R.color.status_success));
                    break;
            }


            title.setText(bean.title);
            status.setText(bean.status);
            // An empty desc list clears the content view. Each entry
            // adds one line, written "title:content" or just content when title is empty. Unknown
            // entry types are skipped.
            if (bean.desc.size() > 0) {
                ColorText.Builder stringBuilder = new ColorText.Builder();
                for (int i = 0; i < bean.desc.size(); i++) {
                    switch (bean.desc.get(i).type) {
                        case "time":
                            // Time entries are 12sp in color_777777. Title entries are 14sp bold
                            // in color_primary, and normal entries are 14sp in color_primary. For
                            // example, title "A" and content "B" give "A:B\n", so the built text
                            // always ends with a newline.
                            stringBuilder.append(new ColorText(SpecialLineMyAuditListActivity.this, TextUtils.isEmpty(bean.desc.get(i).title) ? bean.desc.get(i).content + "\n" :bean.desc.get(i).title + ":" + bean.desc.get(i).content + "\n", R.color.color_777777, DisplayUtil.spToPx(SpecialLineMyAuditListActivity.this, 12)));
                            break;
                        case "title":
                            stringBuilder.append(new ColorText(SpecialLineMyAuditListActivity.this, TextUtils.isEmpty(bean.desc.get(i).title) ? bean.desc.get(i).content + "\n" :bean.desc.get(i).title + ":" + bean.desc.get(i).content + "\n", R.color.color_primary, DisplayUtil.spToPx(SpecialLineMyAuditListActivity.this, 14)).setBold(true));
                            break;
                        case "normal":
                            stringBuilder.append(new ColorText(SpecialLineMyAuditListActivity.this, TextUtils.isEmpty(bean.desc.get(i).title) ? bean.desc.get(i).content + "\n" :bean.desc.get(i).title + ":" + bean.desc.get(i).content + "\n", R.color.color_primary, DisplayUtil.spToPx(SpecialLineMyAuditListActivity.this, 14)));
                            break;
                    }
                }
                content.setText(stringBuilder.build());
            } else {
                content.setText("");
            }

        }

        @OnClick(R.id.all_ly)
        void item() {
            // Types "1", "3" and "4" open the company detail in "audit" mode. Types "2", "5" and
            // "6" open the line detail with mode 2. Both pass objectId and auditId, and any other
            // type does nothing on click.
            if (bean.type.equals("1") || bean.type.equals("3") || bean.type.equals("4")) {
                SpecialLineCompanyDetailActivity.startDetail(SpecialLineMyAuditListActivity.this, bean.objectId, bean.auditId, "audit");
            } else if (bean.type.equals("2") || bean.type.equals("5") || bean.type.equals("6")) {
                SpecialLineDetailActivity.start(SpecialLineMyAuditListActivity.this, bean.objectId, 2, bean.auditId);
            }

        }
    }
}
