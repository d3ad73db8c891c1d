/*
 * Shows a volume report as a two-part scrolling table whose rows form a collapsible tree, driven
 * by a filter bar with time, unit, line-type and dimension filters. Filter taps write into the
 * fragment's query fields (dates, companyType, timeUnit, showRoute, selectedCompanyIds) and
 * trigger a refresh. onRefresh hands those fields to the report presenter; onStart parses the
 * response and rebuilds the table, while onFinish shows the error text and ends the refresh as
 * failed. The unit filter list is filled by the org-tree presenter through onOrgTreeLoaded. The
 * left name column and the right figures column keep separate lists of the same flattened
 * elements, and the click listener edits both visible lists in step so that row positions match.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.report.ReportDetailApi;
import com.talritix.assistant.api.waybill.OrgTreeContract;
import com.talritix.assistant.model.entity.report.VolumeReportBean;
import com.talritix.assistant.model.entity.report.VolumeReportElement;
import com.talritix.assistant.model.entity.waybill.ReportFilterBean;
import com.talritix.assistant.presenter.report.VolumeReportPresenter;
import com.talritix.assistant.presenter.waybill.ReportFilterPresenter;
import com.talritix.assistant.view.view.ScrollTableView;
import com.talritix.assistant.view.view.SmartScrollView;
import com.talritix.assistant.view.widget.filter.FilterItem2;
import com.talritix.assistant.view.widget.filter.FilterView;
import com.talritix.library.app.refresh.BaseRefreshFragment;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberFormatUtil;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.util.gson.GsonProvider;
import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BIReportVolumeFragment extends BaseRefreshFragment implements OrgTreeContract.Callback2, ReportDetailApi.Listener {

    @BindView(R2.id.fv_filter) FilterView fvFilter;
    @BindView(R2.id.scrollTable) ScrollTableView scrollTable;

    /**
     * The query window defaults to today: from the start of the current day up to the current
     * moment. These are the same values the "today" time filter sets.
     */
    private String startDate = DateUtil.getDayStart();
    private String endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd HH:mm:ss", 0);
    /**
     * An empty companyType means all lines; the line-type filter sets it to "2" or "1".
     */
    private String companyType = "";
    /**
     * A timeUnit of "0" means no time column. The dimension filter can also set "day" or "month",
     * which RightTreeListAdapter uses to show billingDay or billingMonth.
     */
    private String timeUnit = "0";
    /**
     * A showRoute of "0" hides the route column and "1" shows it.
     */
    private String showRoute = "0";
    /**
     * Company ids sent with each query. The list is empty until a unit is picked, and it stays
     * empty when the picked unit has no id.
     */
    private ArrayList<String> selectedCompanyIds = new ArrayList<>();

    /**
     * Loads the unit list for the unit filter; it is created in onCreateView.
     */
    private OrgTreeContract.View2 presenter;
    /**
     * Runs the report query. It is created in initTable, so it exists before the first refresh.
     */
    private ReportDetailApi.Callback reportPresenter;

    private List<FilterItem2> filterItems = new ArrayList<>();
    private LeftTableAdapter leftAdapter;
    private RightTreeListAdapter rightAdapter;
    private LayoutInflater inflater;
    /**
     * Adapter of the unit filter list. Its item count tells onRefresh whether the unit list still
     * has to be loaded.
     */
    private VolumeAdapter volumeAdapter;

    /**
     * Header cells of the optional route and time columns. Row binding shows or hides them
     * together with the matching row cells.
     */
    private View routeTitleView;
    private View timeTitleView;
    /**
     * Kept as a field so that a unit click in VolumeAdapter can close this filter's popup and show
     * the chosen name.
     */
    private FilterItem2 unitFilter;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, BIReportVolumeFragment.class);
        activity.startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setContentLayout(R.layout.ass_fragment_bi_report_volume);
        // Binding runs after setContentLayout, and the init steps below use fvFilter and
        // scrollTable, so they must follow it.
        ButterKnife.bind(this, view);

        initTable();

        // Filters are added to filterItems in the order time, unit, line type, dimension, which is
        // the order handed to fvFilter.
        initTimeFilter();

        initUnitFilter();

        initCompanyFilter();

        initLatitudeFilter();

        fvFilter.setItems(filterItems);

        // The unit list is requested here, and again from onRefresh for as long as it is still
        // empty.
        presenter = new ReportFilterPresenter(getActivity(), this);
        presenter.showOrgTree();
        autoRefresh();

        return view;
    }

    @Override
    public void onRefresh() {
        // Sends the current filter fields as one query.
        reportPresenter.onDetailed(showRoute, timeUnit, selectedCompanyIds, companyType, startDate, endDate);
        // An empty unit list means the org tree has not arrived or came back empty, so it is
        // requested again on each refresh until it has items.
        if (volumeAdapter.getItemCount() == 0) {
            presenter.showOrgTree();
        }
    }

    @Override
    public void onFinish(MMResponse response) {
        // Shows the server error text and ends the refresh as failed, leaving the table unchanged.
        showTips(response.getErrmsg());
        finishRefresh(false);
    }

    private void initTable() {
        // The presenter gets this fragment as its listener.
        reportPresenter = new VolumeReportPresenter(this);
        // 初始化列表标题
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        this.inflater = inflater;
        // 将左右标题都初始化好
        View rightTitle = inflater.inflate(R.layout.ass_view_table_right_title, null);
        routeTitleView = rightTitle.findViewById(R.id.tv_route_title);
        timeTitleView = rightTitle.findViewById(R.id.tv_time_title);
        // The header views are inflated without a parent. The route and time header cells are
        // looked up first so that row binding can show or hide them.
        scrollTable.setHeaderViews(inflater.inflate(R.layout.ass_view_table_left_title, null), rightTitle);
        // 创造树 Adapter
        leftAdapter = new LeftTableAdapter(inflater);
        rightAdapter = new RightTreeListAdapter(inflater);
        // 创建点击监听器
        TreeItemClickListener itemClickListener = new TreeItemClickListener(leftAdapter, rightAdapter);
        // 初始化列表
        scrollTable.setLeftAdapter(leftAdapter);
        scrollTable.setContentAdapter(rightAdapter);
        // Row clicks expand or collapse tree nodes in both columns.
        scrollTable.setOnItemClickListener(itemClickListener);
        // Horizontal and vertical scroll events feed two flags that decide whether pull-to-refresh
        // is allowed.
        scrollTable.setHorizontalScrollListener(new ScrollTableView.OnHorizontalScrollListener() {

            @Override
            public void onScrolling() {
                hScrolling = true;
                updateRefreshEnable();
            }

            @Override
            public void onScrollFinished() {
                hScrolling = false;
                updateRefreshEnable();
            }
        });
        scrollTable.setScrollChangedListener(new SmartScrollView.OnScrollChangedListener() {

            @Override
            public void onScrollStart() {
                vScrolling = true;
                updateRefreshEnable();
            }

            @Override
            public void onScrollEnd() {
                vScrolling = false;
                updateRefreshEnable();
            }

            @Override
            public void onScrollStop() {
                vScrolling = false;
                updateRefreshEnable();
            }
        });
    }

    /**
     * Both flags start false and change only through the scroll listeners set in initTable.
     */
    private boolean vScrolling;
    private boolean hScrolling;

    private void updateRefreshEnable() {
        // Refresh is enabled only while a vertical scroll is in progress and no horizontal scroll
        // is. For example, a drag that has started both keeps refresh off.
        setRefreshEnable(vScrolling && !hScrolling);
    }

    /**
     * Rebuilds both columns from a fresh response. All nodes are flattened in tree order, only the
     * top-level rows are visible, and every node starts collapsed.
     */
    private void refreshTable(ArrayList<VolumeReportBean> netData) {
        // 第一级元素默认可见
        ArrayList<VolumeReportElement> visibleElements = new ArrayList<>();
        // Root call: level 0, parent sn -1, numbering from 0. visibleElements is filled with the
        // level-0 elements as a side effect.
        ArrayList<VolumeReportElement> allElements = flattenElements(netData, 0, -1, visibleElements, 0);
        // Both adapters copy the lists into their own ArrayLists but hold the same element
        // objects, so an expanded flag set through one column is seen by the other.
        leftAdapter.setData(allElements, visibleElements);
        rightAdapter.setData(allElements, visibleElements);
    }

    /**
     * Flattens the bean tree depth first, so each node is followed by all of its descendants. sn
     * numbers nodes in that same order, which makes sn equal the node's index in the root call's
     * result; p_sn is the parent's sn, or -1 for roots. Example: roots A (children B, C) and D
     * give A=0, B=1, C=2, D=3, with B and C having parent sn 0. Only level-0 nodes are added to
     * newGroup.
     */
    private ArrayList<VolumeReportElement> flattenElements(ArrayList<VolumeReportBean> srcArray, int level, int p_sn, ArrayList<VolumeReportElement> newGroup, int sn) {

        ArrayList<VolumeReportElement> retArr = new ArrayList<>();
        // Null or empty input gives an empty list, which ends the recursion at leaves.
        if (srcArray != null) {
            for (int i = 0; i < srcArray.size(); i++) {

                // A null or empty children list marks a leaf. Its row gets no disclosure icon and
                // ignores clicks.
                boolean hasChildren = srcArray.get(i).children != null && srcArray.get(i).children.size() != 0;
                /**
                 * level                                 当前的级别
                 * sn                                    当前这个cell的id
                 * p_sn                                  当前这个cell的pid
                 * hasChildren                           是否有子元素
                 * isExpanded                            是否已经展开
                 */
                VolumeReportElement temp = new VolumeReportElement(level, srcArray.get(i).id, p_sn, hasChildren, false);
                // Assigns this node's sn and advances the counter, so the first child gets the
                // next number.
                temp.sn = sn++;

                // Copies the display fields onto the element; the source bean is not kept.
                temp.name = srcArray.get(i).name;
                temp.billingMonth = srcArray.get(i).billingMonth;
                temp.billingDay = srcArray.get(i).billingDay;
                temp.billingMonth = srcArray.get(i).billingMonth;
                temp.route = srcArray.get(i).route;
                temp.comId = srcArray.get(i).comId;
                temp.goodsCount = srcArray.get(i).goodsCount;
                temp.gWeight = srcArray.get(i).gWeight;
                temp.gVolume = srcArray.get(i).gVolume;
                temp.totalPrice = srcArray.get(i).totalPrice;
                temp.cashreturn = srcArray.get(i).cashreturn;
                temp.discount = srcArray.get(i).discount;
                temp.coDelivery = srcArray.get(i).coDelivery;
                temp.payCoDelivery = srcArray.get(i).payCoDelivery;
                temp.payCredit = srcArray.get(i).payCredit;
                temp.payOwed = srcArray.get(i).payOwed;
                temp.payMonthly = srcArray.get(i).payMonthly;
                temp.payReceipt = srcArray.get(i).payReceipt;
                temp.owedMonthlyReceipt = srcArray.get(i).owedMonthlyReceipt;
                temp.cashreturnDiscount = srcArray.get(i).cashreturnDiscount;

                retArr.add(temp);

                // Only roots start out visible.
                if (level == 0) {
                    newGroup.add(temp);
                }

                // Children are numbered from the counter as it stands after this node, with this
                // node's sn as their parent.
                ArrayList<VolumeReportElement> children = flattenElements(srcArray.get(i).children, level + 1, temp.sn, newGroup, sn);
                // The returned list holds all descendants, not just direct children. Adding its
                // size moves the counter past the whole subtree before the next sibling.
                sn += children.size();
                retArr.addAll(children);
            }
        }
        return retArr;
    }

    /**
     * Parses the "data" array element by element with Gson. If the array is missing, the result is
     * an empty table. On a JSON error, finishRefresh(false) is called and the table is left as
     * it was.
     */
    @Override
    public void onStart(MMResponse response) {
        // Logs the whole response body.
        Log.i("TAG", response.getData());
        ArrayList<VolumeReportBean> list = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(response.getData());
            JSONArray jsonArray = object.optJSONArray("data");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getString gives each array element's JSON text, which Gson maps to a
                    // VolumeReportBean. Only JSONException from org.json is caught below.
                    list.add(GsonProvider.getInstance().fromJson(jsonArray.getString(i), VolumeReportBean.class));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            finishRefresh(false);
            return;
        }
        // On a successful parse, both columns are rebuilt and the refresh ends as successful.
        refreshTable(list);
        finishRefresh(true);
    }

    @Override
    public void onOrgTreeError(MMResponse response) {}

    @Override
    public void onOrgTreeLoaded(List<ReportFilterBean> list) {
        // Replaces the whole unit list with the loaded companies.
        volumeAdapter.setItems(list);
    }

    /**
     * Single-choice list inside the unit filter popup. ReportFilterBean.flag marks the chosen row
     * and is shown as the selected state of its text view. Choosing a row rewrites
     * selectedCompanyIds and refreshes the report.
     */
    public class VolumeAdapter extends RecyclerView.Adapter<VolumeAdapter.ViewHolder> {

        private List<ReportFilterBean> items = new ArrayList<>();

        /**
         * Clears every row's choice mark, so at most one is set after a click.
         */
        private void clearFlags() {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).flag = false;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_list_item_textview, parent, false));
        }

        public List<ReportFilterBean> getItems() {
            return items;
        }

        public void addItem(ReportFilterBean item) {
            items.add(item);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final ReportFilterBean bean = items.get(position);
            holder.tvContent.setText(bean.companyName);
            holder.tvContent.setSelected(bean.flag);
            // The listener is reattached on every bind so that it captures the bean now shown by
            // this recycled holder.
            holder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order matters here: flags are cleared before the clicked bean is marked, and
                    // notifyDataSetChanged then redraws the new selection.
                    clearFlags();
                    bean.flag = true;
                    unitFilter.popupWindow.dismiss();
                    unitFilter.nameView.setText(bean.companyName);
                    // The id list is rebuilt from scratch: the unit's own id, followed by its
                    // childCode ids. A unit with an empty id leaves the list empty.
                    selectedCompanyIds.clear();
                    if (!TextUtils.isEmpty(bean.id)) {
                        selectedCompanyIds.add(bean.id);
                        selectedCompanyIds.addAll(bean.childCode);
                    }
                    notifyDataSetChanged();
                    // Refreshes immediately, unlike the dimension filter, which waits for its
                    // confirm view.
                    autoRefresh();
                }
            });
        }

        /**
         * Copies into the adapter's own list, so later changes to the passed list do not show
         * here.
         */
        public void setItems(List<ReportFilterBean> filterBeen) {
            items.clear();
            items.addAll(filterBeen);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R2.id.tv_content) TextView tvContent;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 页面在前台
        if (!hidden) {
            // Runs only when the hidden state changes, so the event is counted each time the
            // fragment is shown again, not on its first creation.
            Analytics.trackEvent(getActivity(), "report_001");
        }
    }

    /**
     * Left, frozen column: one row per visible element, with indent, background and disclosure
     * icon derived from the element's level and expanded state. visibleElements is handed by
     * reference to TreeItemClickListener, which edits it in place.
     */
    class LeftTableAdapter extends BaseAdapter {
        private ArrayList<VolumeReportElement> allElements = new ArrayList<>();
        private ArrayList<VolumeReportElement> visibleElements = new ArrayList<>();
        private int indentPx;
        private LayoutInflater inflater;

        public LeftTableAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
            // Indent step in pixels per tree level; see getView.
            indentPx = 40;
        }

        public ArrayList<VolumeReportElement> getVisibleElements() {
            return visibleElements;
        }

        public void setData(List<VolumeReportElement> allElements, List<VolumeReportElement> visibleElements) {
            this.allElements.clear();
            this.allElements.addAll(allElements);
            this.visibleElements.clear();
            this.visibleElements.addAll(visibleElements);
            notifyDataSetChanged();
        }

        public ArrayList<VolumeReportElement> getAllElements() {
            return allElements;
        }

        public void appendData(List<VolumeReportElement> allElements, List<VolumeReportElement> visibleElements) {
            // Adds to both lists without clearing them, unlike setData.
            this.allElements.addAll(allElements);
            this.visibleElements.addAll(visibleElements);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return visibleElements.size();
        }

        @Override
        public Object getItem(int position) {
            return visibleElements.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they shift when rows are expanded or collapsed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LeftViewHolder holder;

            // Standard view recycling: a new row is inflated only when no old one is offered, and
            // its child views are cached in the tag.
            if (convertView == null) {
                holder = new LeftViewHolder();

                convertView = inflater.inflate(R.layout.ass_view_table_left_content, null);
                holder.disclosureIcon = (ImageView) convertView.findViewById(R.id.iv_disclosure);
                holder.companyView = (TextView) convertView.findViewById(R.id.tv_company);

                convertView.setTag(holder);
            } else {
                holder = (LeftViewHolder) convertView.getTag();
            }

            VolumeReportElement element = visibleElements.get(position);

            int level = element.getLevel();

            // Left padding grows with depth as 40 * (level + 1). A root gets 40 px and a level-2
            // node gets 120 px, which pushes the icon and name to the right.
            holder.disclosureIcon.setPadding(indentPx * (level + 1), holder.disclosureIcon.getPaddingTop(),
                    holder.disclosureIcon.getPaddingRight(), holder.disclosureIcon.getPaddingBottom());


            holder.companyView.setText(element.name);

            // Roots get a white background and all deeper rows a grey one. This matches
            // RightTreeListAdapter, so both halves of a row look the same.
            if (level == 0) {
                convertView.setBackgroundColor(getResources().getColor(R.color.ass_background_white));
            } else {
                convertView.setBackgroundColor(getResources().getColor(R.color.ass_color_f5f5f5));
            }

            // Collapsed parents show the closed icon and expanded parents the open one. Level 0
            // uses the dark icons and deeper levels use the gray ones.
            if (element.isHasChildren() && !element.isExpanded()) {
                if (level == 0) {
                    holder.disclosureIcon.setImageResource(R.drawable.ass_expand_close);
                    holder.disclosureIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.disclosureIcon.setImageResource(R.drawable.ass_expand_close_gray);
                    holder.disclosureIcon.setVisibility(View.VISIBLE);
                }
            } else if (element.isHasChildren() && element.isExpanded()) {
                if (level == 0) {
                    holder.disclosureIcon.setImageResource(R.drawable.ass_expand);
                    holder.disclosureIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.disclosureIcon.setImageResource(R.drawable.ass_expand_gray);
                    holder.disclosureIcon.setVisibility(View.VISIBLE);
                }
            } else if (!element.isHasChildren()) {
                if (level == 0) {
                    holder.disclosureIcon.setImageResource(R.drawable.ass_expand_close);
                    holder.disclosureIcon.setVisibility(View.INVISIBLE);
                } else {
                    holder.disclosureIcon.setImageResource(R.drawable.ass_expand_close_gray);
                    holder.disclosureIcon.setVisibility(View.INVISIBLE);
                }
            }
            return convertView;
        }

        class LeftViewHolder {
            ImageView disclosureIcon;
            TextView companyView;
        }
    }


    /**
     * Right, scrollable column showing the figures of the same visible elements as
     * LeftTableAdapter, in the same order, so row i of both columns is the same node.
     */
    class RightTreeListAdapter extends BaseAdapter {
        private ArrayList<VolumeReportElement> allElements = new ArrayList<>();
        private ArrayList<VolumeReportElement> visibleElements = new ArrayList<>();
        private int indentPx;
        private LayoutInflater inflater;

        public RightTreeListAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
            indentPx = 20;
        }

        public ArrayList<VolumeReportElement> getVisibleElements() {
            return visibleElements;
        }

        public void setData(List<VolumeReportElement> allElements, List<VolumeReportElement> visibleElements) {
            this.allElements.clear();
            this.allElements.addAll(allElements);
            this.visibleElements.clear();
            this.visibleElements.addAll(visibleElements);
            notifyDataSetChanged();
        }

        public ArrayList<VolumeReportElement> getAllElements() {
            return allElements;
        }

        public void appendData(List<VolumeReportElement> allElements, List<VolumeReportElement> visibleElements) {
            this.allElements.addAll(allElements);
            this.visibleElements.addAll(visibleElements);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return visibleElements.size();
        }

        @Override
        public Object getItem(int position) {
            return visibleElements.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.ass_view_table_right_content, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            VolumeReportElement element = visibleElements.get(position);

            // Column visibility follows the current filter fields. Each bound row also sets the
            // shared header cell, so the header changes only when at least one row is bound.
            if ("0".equals(showRoute)) {
                holder.tvRoute.setVisibility(View.GONE);
                routeTitleView.setVisibility(View.GONE);
            } else {
                holder.tvRoute.setVisibility(View.VISIBLE);
                routeTitleView.setVisibility(View.VISIBLE);
                holder.tvRoute.setText(element.route);
            }

            // A timeUnit of "month" shows billingMonth and "day" shows billingDay. Any other
            // value, including the default "0", hides the time column.
            if ("month".equals(timeUnit)) {
                timeTitleView.setVisibility(View.VISIBLE);
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvTime.setText(element.billingMonth);
            } else if ("day".equals(timeUnit)) {
                timeTitleView.setVisibility(View.VISIBLE);
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvTime.setText(element.billingDay);
            } else {
                timeTitleView.setVisibility(View.GONE);
                holder.tvTime.setVisibility(View.GONE);
            }
            // An empty count shows as 0, and an empty volume shows as 0 with the 方 unit. Volume is
            // shown as sent, without scaling.
            holder.tvGoodsCount.setText(TextUtils.isEmpty(element.goodsCount) ? "0" : element.goodsCount);
            // Weight is divided by 1000 before the 吨 unit is appended. The money fields below are
            // divided by 10000 before the 万 suffix is appended.
            holder.tvWeight.setText(toThousand(element.gWeight) + "吨");
            holder.tvVolume.setText(TextUtils.isEmpty(element.gVolume) ? "0方" : element.gVolume + "方");
            holder.tvTotalPrice.setText(toTenThousand(element.totalPrice) + "万");
            // Cells are not mapped to fields by name: pay-back shows payReceipt, payment shows
            // payCoDelivery, owe-fee shows discount, month-owe shows owedMonthlyReceipt and
            // goods-payment shows coDelivery.
            holder.tvPayBack.setText(toTenThousand(element.payReceipt) + "万");
            holder.tvPayment.setText(toTenThousand(element.payCoDelivery) + "万");
            holder.tvCashReturn.setText(toTenThousand(element.cashreturn) + "万");
            holder.tvOweFee.setText(toTenThousand(element.discount) + "万");
            holder.tvMonthOwe.setText(toTenThousand(element.owedMonthlyReceipt) + "万");
            holder.tvGoodsPayment.setText(toTenThousand(element.coDelivery) + "万");
            holder.tvCredit.setText(toTenThousand(element.payCredit) + "万");

            if (element.getLevel() == 0) {
                convertView.setBackgroundColor(getResources().getColor(R.color.ass_background_white));
            } else {
                convertView.setBackgroundColor(getResources().getColor(R.color.ass_color_f5f5f5));
            }

            return convertView;
        }

        /**
         * Fields are filled by the generated view binding when ButterKnife.bind runs in the
         * constructor. Nothing here unbinds it, so each holder keeps its views for the life of its
         * row.
         */
        class ViewHolder {
            @BindView(R2.id.tv_route) TextView tvRoute;
            @BindView(R2.id.tv_time) TextView tvTime;
            @BindView(R2.id.tv_goods_count) TextView tvGoodsCount;
            @BindView(R2.id.tv_weight) TextView tvWeight;
            @BindView(R2.id.tv_volume) TextView tvVolume;
            @BindView(R2.id.tv_total_price) TextView tvTotalPrice;
            @BindView(R2.id.tv_pay_back) TextView tvPayBack;
            @BindView(R2.id.tv_payment) TextView tvPayment;
            @BindView(R2.id.tv_cash_return) TextView tvCashReturn;
            @BindView(R2.id.tv_owe_fee) TextView tvOweFee;
            @BindView(R2.id.tv_month_owe) TextView tvMonthOwe;
            @BindView(R2.id.tv_goods_payment) TextView tvGoodsPayment;
            @BindView(R2.id.tv_credit) TextView tvCredit;

            ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Expands or collapses the clicked node by editing both adapters' visible lists in place with
     * identical operations, which keeps their rows aligned.
     */
    class TreeItemClickListener implements AdapterView.OnItemClickListener {

        private LeftTableAdapter leftAdapter;
        private RightTreeListAdapter rightAdapter;

        public TreeItemClickListener(LeftTableAdapter leftAdapter, RightTreeListAdapter rightAdapter) {
            this.leftAdapter = leftAdapter;
            this.rightAdapter = rightAdapter;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position is read from the left adapter. It also holds for the right one because
            // both visible lists are kept identical.
            VolumeReportElement element = (VolumeReportElement) leftAdapter.getItem(position);
            ArrayList<VolumeReportElement> leftVisibleElements = leftAdapter.getVisibleElements();
            ArrayList<VolumeReportElement> leftAllElements = leftAdapter.getAllElements();
            ArrayList<VolumeReportElement> rightVisibleElements = rightAdapter.getVisibleElements();
            ArrayList<VolumeReportElement> rightAllElements = rightAdapter.getAllElements();

            // Leaf rows do nothing on click.
            if (element.isHasChildren() == false) {
                return;
            }

            // Collapse: every row directly after the node with a deeper level is one of its
            // visible descendants, at any depth, so the run ends at the first row at the same or a
            // shallower level. Example: with visible A(0) B(1) C(2) D(0), collapsing A removes B
            // and C and stops at D.
            if (element.isExpanded()) {
                element.setExpanded(false);
                ArrayList<VolumeReportElement> toRemove = new ArrayList<>();
                int nextPosition = position + 1;
                for (; nextPosition < leftVisibleElements.size(); ) {
                    VolumeReportElement next = leftVisibleElements.get(nextPosition);
                    if (element.getLevel() < next.getLevel()) {
                        toRemove.add(next);
                        nextPosition++;
                    } else {
                        break;
                    }
                }

                // Removed descendants keep their own expanded flags. Re-expanding resets only the
                // direct children, so their subtrees come back collapsed.
                leftVisibleElements.removeAll(toRemove);
                rightVisibleElements.removeAll(toRemove);

                leftAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
            } else {
                // Expand: inserts the direct children (those whose parent sn equals this node's
                // sn) right after the node, in flattened order. Each child is marked collapsed,
                // since none of its own descendants are being shown.
                element.setExpanded(true);

                int subItemIndex = 1;
                int parentSn = element.sn;

                // Scans all elements instead of indexing by sn. subItemIndex keeps the inserted
                // children in source order.
                for (VolumeReportElement e : leftAllElements) {
                    if (e.getParentSn() == parentSn) {
                        e.setExpanded(false);

                        leftVisibleElements.add(position + subItemIndex, e);
                        rightVisibleElements.add(position + subItemIndex, e);

                        subItemIndex++;
                    }
                }

                leftAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Converts a numeric string to thousands, rounded to two decimals, for the weight column.
     * Empty or "0" input gives "0.00" without parsing; otherwise the value is parsed, divided by
     * 1000 and rounded, so "12340" gives 12.34.
     */
    private String toThousand(String grade) {
        String ret;
        if (TextUtils.isEmpty(grade) || "0".equals(grade)) {
            ret = "0.00";
        } else {
            ret = String.valueOf(NumberFormatUtil.roundTo(Double.valueOf(NumberFormatUtil.parseDoubleSafe(grade)) / 1000, 2));
            // A result printed as "0.0", for example from the input "0.00", is normalized to the
            // same "0.00" as the empty case.
            if ("0.0".equals(ret)) {
                ret = "0.00";
            }
        }
        return ret;
    }

    /**
     * Works like toThousand with a divisor of 10000, for the money columns. For example, "25000"
     * gives 2.5, which is shown with the 万 suffix.
     */
    private String toTenThousand(String grade) {
        String ret;
        if (TextUtils.isEmpty(grade) || "0".equals(grade)) {
            ret = "0.00";
        } else {
            ret = String.valueOf(NumberFormatUtil.roundTo(Double.valueOf(NumberFormatUtil.parseDoubleSafe(grade)) / 10000, 2));
            if ("0.0".equals(ret)) {
                ret = "0.00";
            }
        }
        return ret;
    }

    /**
     * Builds the dimension filter. Its buttons only set timeUnit and showRoute and toggle their
     * highlight. Nothing is queried until the confirm view closes the popup and refreshes, so a
     * time and a route choice go out in one query.
     */
    private void initLatitudeFilter() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ass_filter_latitude, null);
        final FilterItem2 latitudeFilter = new FilterItem2("报表纬度", "3", view);
        filterItems.add(latitudeFilter);
        final TextView tvFinal = (TextView) view.findViewById(R.id.tv_final);
        final TextView tvTimeNo = (TextView) view.findViewById(R.id.tv_time_no);
        final TextView tvTimeDay = (TextView) view.findViewById(R.id.tv_time_day);
        final TextView tvTimeMonth = (TextView) view.findViewById(R.id.tv_time_month);
        final TextView tvTimeShow = (TextView) view.findViewById(R.id.tv_time_show);
        final TextView tvTimeNoShow = (TextView) view.findViewById(R.id.tv_time_no_show);
        tvFinal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                latitudeFilter.popupWindow.dismiss();
                autoRefresh();
            }
        });
        tvTimeNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option sets its value on every tap, while the highlight toggles. A second
                // tap therefore unhighlights the button, but the value it set stays.
                tvTimeNo.setSelected(!tvTimeNo.isSelected());
                tvTimeDay.setSelected(false);
                tvTimeMonth.setSelected(false);
                timeUnit = "0";
            }
        });
        tvTimeDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTimeNo.setSelected(false);
                tvTimeDay.setSelected(!tvTimeDay.isSelected());
                tvTimeMonth.setSelected(false);
                timeUnit = "day";
            }
        });
        tvTimeMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTimeNo.setSelected(false);
                tvTimeDay.setSelected(false);
                tvTimeMonth.setSelected(!tvTimeMonth.isSelected());
                timeUnit = "month";
            }
        });
        tvTimeShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTimeShow.setSelected(!tvTimeShow.isSelected());
                tvTimeNoShow.setSelected(false);
                // A value of "1" shows the route column and its header on the next row bind.
                showRoute = "1";
            }
        });
        tvTimeNoShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTimeShow.setSelected(false);
                tvTimeNoShow.setSelected(!tvTimeNoShow.isSelected());
                showRoute = "0";
            }
        });
    }

    /**
     * Builds the line-type filter. Each choice closes the popup, highlights itself, sets
     * companyType ("" for all, "2" or "1" for the two line types), shows its label in the tab and
     * refreshes at once.
     */
    private void initCompanyFilter() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ass_filter_line, null);

        final FilterItem2 companyFilter = new FilterItem2("全部", "2", view);
        final TextView tvAll = (TextView) companyFilter.contentView.findViewById(R.id.tv_all);
        final TextView tvIn = (TextView) companyFilter.contentView.findViewById(R.id.tv_in);
        final TextView tvOut = (TextView) companyFilter.contentView.findViewById(R.id.tv_out);

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                companyFilter.popupWindow.dismiss();
                tvAll.setSelected(!tvAll.isSelected());
                tvIn.setSelected(false);
                tvOut.setSelected(false);
                companyType = "";
                companyFilter.nameView.setText("全部");
                autoRefresh();
            }
        });

        tvIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                companyFilter.popupWindow.dismiss();
                tvAll.setSelected(false);
                tvIn.setSelected(!tvIn.isSelected());
                tvOut.setSelected(false);
                companyType = "2";
                companyFilter.nameView.setText("省内线");
                autoRefresh();
            }
        });

        tvOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                companyFilter.popupWindow.dismiss();
                tvAll.setSelected(false);
                tvIn.setSelected(false);
                tvOut.setSelected(!tvOut.isSelected());
                companyType = "1";
                companyFilter.nameView.setText("省外线");
                autoRefresh();
            }
        });

        // Added after the time and unit filters, so it becomes the third tab.
        filterItems.add(companyFilter);
    }

    /**
     * Builds the unit filter: a vertical RecyclerView inside the popup, backed by volumeAdapter,
     * with 1 px dividers between rows. The list starts empty and is filled by onOrgTreeLoaded.
     */
    private void initUnitFilter() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ass_filter_volume, null);
        unitFilter = new FilterItem2("单位", "1", view);

        RecyclerView recyclerView = (RecyclerView) unitFilter.contentView.findViewById(R.id.rlv_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private int dividerHeight = 1;
            private Paint paint;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                paint = new Paint();
                paint.setColor(getResources().getColor(R.color.ass_split_line));
                outRect.bottom = dividerHeight;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                int childCount = parent.getChildCount();
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // Stops at childCount - 1 so that no line is drawn under the last visible row;
                // three rows get two lines.
                for (int i = 0; i < childCount - 1; i++) {
                    View itemView = parent.getChildAt(i);
                    c.drawRect(left, itemView.getBottom(), right, itemView.getBottom() + dividerHeight, paint);
                }
            }
        });

        // Created here and read by onRefresh and onOrgTreeLoaded, so this method must run before
        // the first refresh.
        volumeAdapter = new VolumeAdapter();
        recyclerView.setAdapter(volumeAdapter);

        filterItems.add(unitFilter);
    }

    /**
     * Builds the time filter with today, this month and a custom range. Each choice sets startDate
     * and endDate, labels the tab and refreshes.
     */
    private void initTimeFilter() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ass_filter_report_center, null);

        final FilterItem2 timeFilter = new FilterItem2("时间", "0", view);
        final TextView tvToday = (TextView) timeFilter.contentView.findViewById(R.id.tv_today);
        final TextView tvMonth = (TextView) timeFilter.contentView.findViewById(R.id.tv_month);
        final TextView tvCustom = (TextView) timeFilter.contentView.findViewById(R.id.tv_custom);

        tvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeFilter.popupWindow.dismiss();
                tvToday.setSelected(!tvToday.isSelected());
                tvMonth.setSelected(false);
                tvCustom.setSelected(false);
                // Same values as the field defaults: from the start of today to now.
                startDate = DateUtil.getDayStart();
                endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd HH:mm:ss", 0);
                timeFilter.nameView.setText("今天");
                autoRefresh();
            }
        });

        tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeFilter.popupWindow.dismiss();
                tvToday.setSelected(false);
                tvMonth.setSelected(!tvMonth.isSelected());
                tvCustom.setSelected(false);
                startDate = DateUtil.getMonthStart();
                endDate = DateUtil.getMonthEnd();
                timeFilter.nameView.setText("本月");
                autoRefresh();
            }
        });

        // The custom button stays unhighlighted until a range is actually picked in the dialog.
        tvCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeFilter.popupWindow.dismiss();
                tvToday.setSelected(false);
                tvMonth.setSelected(false);
                DateTimePickerFragment.newDateRangeInstance(2001, 0, 0).showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
                    @Override
                    public void onDateTimeSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, long startTimeStamp, long endTimeStamp) {
                        StringBuilder dateTimeString = new StringBuilder();
                        dateTimeString.append(startYear).append("年").append(startMonth).append("月").append(startDay).append("日");
                        dateTimeString.append("-");
                        dateTimeString.append(endYear).append("年").append(endMonth).append("月").append(endDay).append("日");
                        // The range covers whole days: the start day from 00:00:00 and the end day
                        // to 23:59:59. Month and day are zero-padded to two digits to match the
                        // "yyyy-MM-dd HH:mm:ss" form used by the other choices.
                        startDate = String.format("%1$4d-%2$02d-%3$02d 00:00:00", startYear, startMonth, startDay);
                        endDate = String.format("%1$4d-%2$02d-%3$02d 23:59:59", endYear, endMonth, endDay);
                        Log.i("yyy", "start = " + startDate);
                        Log.i("yyy", "end = " + endDate);

                        // The chosen range text replaces both the custom button's label and the
                        // tab title.
                        tvCustom.setText(dateTimeString.toString());
                        timeFilter.nameView.setText(dateTimeString.toString());
                        tvCustom.setSelected(true);
                        autoRefresh();
                    }
                });
            }
        });

        // Added first, so time is the first tab.
        filterItems.add(timeFilter);
    }

}
