/*
 * Shows the shipper's waybills as a paged, pull-to-refresh list, which the user can narrow with
 * four filter dialogs opened from a bar above it. Each dialog is built on first use and then kept,
 * so its choices persist between openings. When a dialog is dismissed, its listener copies the
 * selected keys into this activity's filter fields and calls autoRefresh. Page loads go through
 * loadData, which turns the number of loaded items into a page number and passes it, with every
 * filter field, to the waybill presenter. The presenter answers through onResponse or onError,
 * both of which end in onDataLoaded, and each row is drawn by the inner ViewHolder.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.internet.MMResponse;
import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.contract.shipper.CompanySuggestContract;
import com.talritix.assistant.contract.shipper.OrderListContract;
import com.talritix.assistant.model.entity.common.StatusItem;
import com.talritix.assistant.model.entity.shipper.ShipperCompanyInfo;
import com.talritix.assistant.model.entity.shipper.ShipperCompanyItem;
import com.talritix.assistant.model.entity.shipper.ShipperWaybillListInfo;
import com.talritix.assistant.presenter.shipper.ShipperSearchPresenter;
import com.talritix.assistant.presenter.shipper.ShipperWaybillListPresenter;
import com.talritix.assistant.view.adapter.StatusItemAdapter;
import com.talritix.assistant.view.widget.filter.FilterItem2;
import com.talritix.assistant.view.widget.filter.FilterView;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.BottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both listener contracts, so the two presenters created in initData report back to
 * this activity.
 */
public class ShipperWaybillActivity extends ListRefreshActivity implements CompanySuggestContract.CompanySuggestListener, OrderListContract.OrderListListener {

    /**
     * Opens the list with an empty bundle stored under the key default_bundle_key, so no filter
     * arguments are passed in.
     */
    public static void start(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, ShipperWaybillActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    /**
     * Request code for the company picker opened from the type dialog. onActivityResult reads the
     * chosen company only for this code.
     */
    private static final int REQUEST_COMPANY = 1000;
    /**
     * Stays true until the first onResume, whose refresh is skipped because onCreate has already
     * started one.
     */
    private boolean firstLoad = true;

    /**
     * Filter values sent with every page request. All start as empty strings except sortOrder,
     * which starts at desc. The filter dialogs, the type dialog's Cancel button and the company
     * picker rewrite them.
     */
    private String startDate = "";
    private String endDate = "";
    private String sortOrder = "desc";
    private String waybillStatus = "";
    private String paymentStatus = "";
    private String orderType = "";
    private String companyId = "";
    private String companyName = "";
    private String orderNum = "";

    private LayoutInflater inflater;
    private FilterView filterView;
    private List<FilterItem2> filterItems = new ArrayList<>();
    private StatusItemAdapter timeAdapter;
    private StatusItemAdapter sortAdapter;
    private StatusItemAdapter statusAdapter;
    private StatusItemAdapter paymentAdapter;
    private StatusItemAdapter typeAdapter;
    private TextView companyText;
    private EditText orderNumEdit;


    /**
     * Both presenters are typed by their contract callbacks and receive this activity as their
     * listener in initData.
     */
    private OrderListContract.OrderListCallback waybillPresenter;
    private CompanySuggestContract.CompanySuggestCallback companyPresenter;
    BottomDialog timeFilterDialog;
    BottomDialog statusFilterDialog;
    BottomDialog paymentFilterDialog;
    BottomDialog typeFilterDialog;

    /**
     * The 1-based page number of the latest request. loadData sets it, and onResponse reuses it to
     * decide whether more pages exist.
     */
    private int pageCount;
    private final int initialPage = 1;

    /**
     * The last search text delivered through uiHandler.
     */
    private String keyword = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initRecyclerView();
        initData();

        // Starts the first load. Because of this call, onResume skips its own refresh once.
        autoRefresh();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ass_common_menu, menu);
        // Reuses the shared one-item menu and retitles its first item as "switch company".
        menu.getItem(0).setTitle("切换公司");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem i) {
        // The menu item opens the account switcher. The base class still handles the call
        // afterwards.
        if (i.getItemId() == R.id.action_btn) {
            SwitchAccountActivity.start(this);
        }
        return super.onOptionsItemSelected(i);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful company pick is handled. A cancelled result leaves the company filter
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_COMPANY:
                    // companyText exists here because the picker for REQUEST_COMPANY is opened
                    // from the type dialog, which creates that view. Storing companyName lets
                    // typeDismissListener later detect that the shown text no longer matches the
                    // pick.
                    ShipperCompanyItem item = (ShipperCompanyItem) data.getSerializableExtra("company");
                    companyText.setText(item.companyName);
                    companyName = item.companyName;
                    companyId = item.id;
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 刷新列表 已经在onCreate里刷新了
        if (firstLoad){
            firstLoad = false;
            return;
        }
        autoRefresh();
    }

    /**
     * A message with what equal to 1 carries a search keyword in obj. The keyword is saved and
     * sent to the company presenter with an empty second argument. Other message codes are
     * ignored.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    keyword = (String) msg.obj;
                    companyPresenter.searchCity(keyword, "");
                }
                break;
                default:
                    break;
            }
        }
    };

    private void initData() {
        inflater = LayoutInflater.from(this);

        initAppBar("我的运单", true);

        waybillPresenter = new ShipperWaybillListPresenter(this);
        companyPresenter = new ShipperSearchPresenter(this);

        //  筛选栏
        initFilterBar();
    }

    /**
     * Inflates the filter bar, gives its FilterView four titled entries and inserts the bar into
     * the page. The order in which the entries are added fixes positions 0 to 3, which the click
     * listener maps to the time, waybill status, payment status and type dialogs.
     */
    private void initFilterBar() {
        View menuBar = inflater.inflate(R.layout.ass_layout_shipper_filter_menu_bar, null);
        filterView = (FilterView) menuBar.findViewById(R.id.fv_filter);

        FilterItem2 timeItem = new FilterItem2("下单时间", timeFilterDialog);
        filterItems.add(timeItem);

        FilterItem2 statusItem = new FilterItem2("运单状态", statusFilterDialog);
        filterItems.add(statusItem);

        FilterItem2 paymentItem = new FilterItem2("货款状态", paymentFilterDialog);
        filterItems.add(paymentItem);

        FilterItem2 typeItem = new FilterItem2("筛选", typeFilterDialog);
        filterItems.add(typeItem);

        filterView.setItems(filterItems);

        addView(menuBar, 1, 4);


        // Positions outside 0 to 3 are ignored. The bar view is passed as the anchor on every
        // click, but only the first call for each dialog uses it, because later calls reuse the
        // stored dialog.
        filterView.setmOnItemViewClickListener(new FilterView.OnItemViewClickListener() {
            @Override
            public void onItemClick(int pos) {
                switch (pos) {
                    case 0: {
                        showTimeFilter(menuBar);
                    }
                    break;
                    case 1: {
                        showStatusFilter(menuBar);
                    }
                    break;
                    case 2: {
                        showPaymentFilter(menuBar);
                    }
                    break;
                    case 3: {
                        showTypeFilter(menuBar);
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }


    private void showTimeFilter(View anchor) {

        // The dialog is built once and kept, so the grid adapters keep the last selection between
        // openings and the dismiss listener is attached only once.
        if (timeFilterDialog == null) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.ass_filter_view_grid, null);

            ((TextView) dialogView.findViewById(R.id.tv_first)).setText("时间");

            GridView gvFirst = (GridView) dialogView.findViewById(R.id.gv_first);
            timeAdapter = new StatusItemAdapter(this);
            ArrayList<StatusItem> itemList = new ArrayList<StatusItem>();
            // applyTimeRange reads these keys. 0 means no date limit, 7 and 30 are day windows,
            // and -1 takes a custom range from the adapter.
            itemList.add(new StatusItem("0", "全部", true));
            itemList.add(new StatusItem("7", "最近7日"));
            itemList.add(new StatusItem("30", "最近30日"));
            itemList.add(new StatusItem("-1", "自定义时间"));
            timeAdapter.setItems(itemList);
            gvFirst.setAdapter(timeAdapter);

            ((TextView) dialogView.findViewById(R.id.tv_second)).setText("排序");

            GridView gvSecond = (GridView) dialogView.findViewById(R.id.gv_second);
            sortAdapter = new StatusItemAdapter(this);
            ArrayList<StatusItem> secondList = new ArrayList<StatusItem>();
            secondList.add(new StatusItem("desc", "按时间倒序", true));
            secondList.add(new StatusItem("asc", "按时间正序"));
            sortAdapter.setItems(secondList);
            gvSecond.setAdapter(sortAdapter);


            // Cancel only resets both grids and leaves the dialog open. The reset selections are
            // applied when the dialog is later dismissed.
            dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    timeAdapter.reset();
                    sortAdapter.reset();
                }
            });

            // Confirm only dismisses the dialog, so the choice is applied in one place,
            // timeDismissListener.
            dialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    timeFilterDialog.dismiss();
                }
            });

            // An empty click listener makes the container clickable, so taps on it are consumed
            // there rather than passed on to its parent.
            dialogView.findViewById(R.id.ll_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });


            // -1 is the value of MATCH_PARENT, so the sheet spans the full width and wraps the
            // height of its content.
            timeFilterDialog = new BottomDialog().setAnchor(anchor).setContent(dialogView, true).setTheme(R.style.AssTheme_DefaultDialog).setLayout(-1, WindowManager.LayoutParams.WRAP_CONTENT);
            timeFilterDialog.setOnDismissListener(timeDismissListener);
        }
        timeFilterDialog.show(getFragmentManager(),"");

    }

    /**
     * Runs when the time dialog closes. It clears the bar's highlighted entry and applies the time
     * and sort choices only when both grids have a selection. It then reloads the list even if
     * nothing changed.
     */
    private DialogInterface.OnDismissListener timeDismissListener = new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (filterView != null) {
                filterView.clearSelection();
            }

            if (timeAdapter != null && timeAdapter.getSelectedItem() != null && sortAdapter != null && sortAdapter.getSelectedItem() != null) {
                applyTimeRange(timeAdapter.getSelectedItem().key, sortAdapter.getSelectedItem().key);
            }
            autoRefresh();
        }
    };

    /**
     * Maps a time key to startDate and endDate, and always copies the sort key. For key 7,
     * DateUtil formats the days -7 and 0 from now with the pattern yyyy-MM-dd 00:00:00; key 30
     * works the same way with -30. Key 0 clears both bounds. An unknown key leaves the previous
     * dates in place but still updates the sort.
     */
    private void applyTimeRange(String key,String sort) {
        switch (key) {
            case "0": {
                startDate = "";
                endDate = "";
            }
            break;
            case "7": {
                startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd 00:00:00", -7L);
                endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd 00:00:00", 0L);
            }
            break;
            case "30": {
                startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd 00:00:00", -30L);
                endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd 00:00:00", 0L);
            }
            break;
            case "-1": {
                // Takes whatever custom start and end dates the time adapter currently holds.
                startDate = timeAdapter.getStartDate();
                endDate = timeAdapter.getEndDate();
            }
            break;
            default:
                break;
        }

        sortOrder = sort;
    }

    private void showStatusFilter(View anchor) {

        if (statusFilterDialog == null) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.ass_filter_view_grid, null);

            ((TextView) dialogView.findViewById(R.id.tv_first)).setText("运单状态");

            GridView gvFirst = (GridView) dialogView.findViewById(R.id.gv_first);
            statusAdapter = new StatusItemAdapter(this);
            ArrayList<StatusItem> itemList = new ArrayList<StatusItem>();
            // An empty key means all statuses. Every other key is copied as-is into waybillStatus.
            itemList.add(new StatusItem("", "全部", true));
            itemList.add(new StatusItem("to_start", "未发车"));
            itemList.add(new StatusItem("start", "已发车"));
            itemList.add(new StatusItem("arrival", "已到达"));
            itemList.add(new StatusItem("signed", "已签收"));
            statusAdapter.setItems(itemList);
            gvFirst.setAdapter(statusAdapter);


            // The status filter has a single choice group, so the layout's second section is
            // hidden.
            dialogView.findViewById(R.id.ll_second).setVisibility(View.GONE);

            dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    statusAdapter.reset();
                }
            });

            dialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    statusFilterDialog.dismiss();
                }
            });

            dialogView.findViewById(R.id.ll_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });


            statusFilterDialog = new BottomDialog().setAnchor(anchor).setContent(dialogView, true).setTheme(R.style.AssTheme_DefaultDialog).setLayout(-1, WindowManager.LayoutParams.WRAP_CONTENT);
            statusFilterDialog.setOnDismissListener(statusDismissListener);
        }
        statusFilterDialog.show(getFragmentManager(),"");

    }

    private DialogInterface.OnDismissListener statusDismissListener = new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (filterView != null) {
                filterView.clearSelection();
            }

            // With no selection, the previous status is kept, but the list is still refreshed.
            if (statusAdapter != null && statusAdapter.getSelectedItem() != null) {
                waybillStatus = statusAdapter.getSelectedItem().key;
            }
            autoRefresh();
        }
    };

    private void showPaymentFilter(View anchor) {

        if (paymentFilterDialog == null) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.ass_filter_view_grid, null);

            ((TextView) dialogView.findViewById(R.id.tv_first)).setText("货款状态");

            GridView gvFirst = (GridView) dialogView.findViewById(R.id.gv_first);
            paymentAdapter = new StatusItemAdapter(this);
            ArrayList<StatusItem> itemList = new ArrayList<StatusItem>();
            // Payment keys are 0 for all, 20 for settled and 10 for unsettled, and they are copied
            // as-is into paymentStatus.
            itemList.add(new StatusItem("0", "全部", true));
            itemList.add(new StatusItem("20", "已结清"));
            itemList.add(new StatusItem("10", "未结清"));
            paymentAdapter.setItems(itemList);
            gvFirst.setAdapter(paymentAdapter);


            dialogView.findViewById(R.id.ll_second).setVisibility(View.GONE);

            dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paymentAdapter.reset();
                }
            });

            dialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paymentFilterDialog.dismiss();
                }
            });

            dialogView.findViewById(R.id.ll_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });


            paymentFilterDialog = new BottomDialog().setAnchor(anchor).setContent(dialogView, true).setTheme(R.style.AssTheme_DefaultDialog).setLayout(-1, WindowManager.LayoutParams.WRAP_CONTENT);
            paymentFilterDialog.setOnDismissListener(paymentDismissListener);

        }
        paymentFilterDialog.show(getFragmentManager(),"");

    }

    private DialogInterface.OnDismissListener paymentDismissListener = new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (filterView != null) {
                filterView.clearSelection();
            }

            if (paymentAdapter != null && paymentAdapter.getSelectedItem() != null) {
                paymentStatus = paymentAdapter.getSelectedItem().key;
            }
            autoRefresh();
        }
    };

    private void showTypeFilter(View anchor) {

        if (typeFilterDialog == null) {
            // Uses the multi-section layout, which holds a type grid, a company field that opens
            // the picker and an order-number input.
            View dialogView = LayoutInflater.from(this).inflate(R.layout.ass_filter_view_multi, null);

            ((TextView) dialogView.findViewById(R.id.tv_first)).setText("运单类型");

            GridView gvFirst = (GridView) dialogView.findViewById(R.id.gv_type);
            typeAdapter = new StatusItemAdapter(this);
            ArrayList<StatusItem> itemList = new ArrayList<StatusItem>();
            // An empty key means both directions. Keys 1 and 2 select the user's shipments and the
            // user's receipts.
            itemList.add(new StatusItem("", "全部", true));
            itemList.add(new StatusItem("1", "我的发货"));
            itemList.add(new StatusItem("2", "我的收货"));
            typeAdapter.setItems(itemList);
            gvFirst.setAdapter(typeAdapter);


            ((TextView) dialogView.findViewById(R.id.tv_second)).setText("承运公司");
            companyText = (TextView) dialogView.findViewById(R.id.tv_company);
            companyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the picker and waits for a result under REQUEST_COMPANY. The chosen
                    // company arrives in onActivityResult, not here.
                    ShipperSearchCompanyActivity.start(ShipperWaybillActivity.this, REQUEST_COMPANY ,"");
                }
            });


            ((TextView) dialogView.findViewById(R.id.tv_third)).setText("运单号");
            orderNumEdit = (EditText) dialogView.findViewById(R.id.et_order_num);

            dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the type, the order number and the company id and text, but not
                    // companyName. When the dialog closes, typeDismissListener sees that the text
                    // differs from companyName and clears the name as well.
                    typeAdapter.reset();
                    orderNumEdit.setText("");
                    orderNum = "";
                    companyText.setText("");
                    companyId = "";
                }
            });

            dialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    typeFilterDialog.dismiss();
                }
            });

            dialogView.findViewById(R.id.ll_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });


            typeFilterDialog = new BottomDialog().setAnchor(anchor).setContent(dialogView, true).setTheme(R.style.AssTheme_DefaultDialog).setLayout(-1, WindowManager.LayoutParams.WRAP_CONTENT);
            typeFilterDialog.setOnDismissListener(typeDismissListener);

        }
        typeFilterDialog.show(getFragmentManager(),"");

    }

    /**
     * When the type dialog closes, the type choice, the typed order number and the company choice
     * become filters, and the list reloads.
     */
    private DialogInterface.OnDismissListener typeDismissListener = new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (filterView != null) {
                filterView.clearSelection();
            }

            if (typeAdapter != null && typeAdapter.getSelectedItem() != null) {
                orderType = typeAdapter.getSelectedItem().key;
            }

            // The order number is read from the input on every close, so an empty field removes
            // that filter.
            orderNum = orderNumEdit.getText().toString();

            // If the shown text differs from the last picked name, the company filter is dropped.
            // Example: after picking A, both the name and the text are A, so the filter stays.
            // After Cancel the text is empty while the name is still A, so the id, name and text
            // are all cleared.
            if (!TextUtils.equals(companyName ,companyText.getText().toString())){
                companyId = "";
                companyName = "";
                companyText.setText("");
            }

            autoRefresh();
        }
    };



    @Override
    public void onResponse(MMResponse companyInfo) {

        ShipperCompanyInfo info = ShipperCompanyInfo.objectFromData(companyInfo.getData());

        if (info != null && info.sComInfo != null) {
        }
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {

    }

    /**
     * Decides whether more pages exist from the server's total count, with 20 items per page. A
     * total of 45 after page 2 gives 45 > 40, so there are more; after page 3, 45 > 60 is false. A
     * missing totalInfo means no more pages.
     */
    @Override
    public void onResponse(ShipperWaybillListInfo info) {

        boolean hasMore = false;
        if (info.totalInfo != null) {
            hasMore = info.totalInfo.count > pageCount * 20;
        }
        onDataLoaded(info.data, hasMore);
    }


    /**
     * Reports a failed load with no items and no further pages, then shows the error message.
     */
    @Override
    public void onError(String errorMsg) {
        onDataLoaded(null, false);
        showTips(errorMsg);
    }


    @Override
    public void loadData(ArrayList<?> itemList, int itemPerPage) {

        // Works out the next page from the number of items already loaded. An empty list gives
        // page 1, and 40 items at 20 per page gives 40 / 20 + 1 = 3. The page number and page size
        // are sent as strings.
        pageCount = itemList.size() / itemPerPage + initialPage;

        // 加载数据
        waybillPresenter.loadWaybillList(pageCount + "", itemPerPage + "", sortOrder, orderNum, startDate, endDate,companyId, orderType, paymentStatus, waybillStatus);
    }


    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // Each row is inflated from the waybill item layout without a parent and wrapped
                // in a ViewHolder.
                return new ViewHolder(inflater.inflate(R.layout.ass_list_item_shipper_waybill, null));
            }
        };
    }




    /**
     * A row holder whose fields are filled by ShipperWaybillActivity$ViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RefreshViewHolder {

        @BindView(R2.id.tv_order_num)
        TextView mTvOrderNum;
        @BindView(R2.id.tv_status)
        TextView mTvStatus;
        @BindView(R2.id.iv_order_tag)
        ImageView mIvOrderTag;
        @BindView(R2.id.tv_route)
        TextView mTvRoute;
        @BindView(R2.id.tv_freight)
        TextView mTvFreight;
        @BindView(R2.id.tv_time)
        TextView mTvTime;
        @BindView(R2.id.tv_modify)
        TextView mTvModify;
        @BindView(R2.id.tv_cancel)
        TextView mTvCancel;
        @BindView(R2.id.ll_action_bar)
        LinearLayout mLlActionBar;
        @BindView(R2.id.ll_container)
        LinearLayout mLlContainer;
        @BindView(R2.id.ll_freight)
        LinearLayout mLlFreight;


        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

        @Override
        public void bindItem(RefreshViewHolder viewHolder, Object item, int position, int itemOffset) {

            // Items must be DataBean instances; any other type fails this cast.
            final ShipperWaybillListInfo.DataBean bean = (ShipperWaybillListInfo.DataBean) item;

            mTvOrderNum.setText("运单号：" + bean.orderNum);

            // An rtType of 1 gets the shipping flag. Any other value, including null, gets the
            // receipt flag.
            if (TextUtils.equals("1", bean.rtType)) {
                mIvOrderTag.setImageResource(R.drawable.ass_ic_ship_flag);
            } else {
                mIvOrderTag.setImageResource(R.drawable.ass_ic_receipt_flag);
            }

            mTvStatus.setText(bean.orderSt);
            mTvStatus.setTextColor(getStatusColor(bean.orderSt));


            // A null or empty start or arrival point is replaced by an empty string in the bean
            // itself, so the route never shows null.
            bean.start = TextUtils.isEmpty(bean.start) ? "" : bean.start;
            bean.arr = TextUtils.isEmpty(bean.arr) ? "" : bean.arr;
            mTvRoute.setText(bean.start +  " -- " + bean.arr);

            // The freight row is shown only when freightStatus is false. An empty totalPrice is
            // shown as 0元.
            if (!bean.freightStatus) {
                mTvFreight.setText((TextUtils.isEmpty(bean.totalPrice) ? "0" : bean.totalPrice) + "元");
                mLlFreight.setVisibility(View.VISIBLE);
            } else {
                mLlFreight.setVisibility(View.GONE);
            }

            mTvTime.setText("下单时间：" +  bean.billingDate);

            // The action bar is hidden for every row in this list.
            mLlActionBar.setVisibility(View.GONE);

            mLlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the detail page with the row's odLinkId and the value 2000. On return,
                    // onResume reloads the list.
                    ShipperWaybillDetailActivity.start(ShipperWaybillActivity.this, bean.odLinkId, 2000);
                }
            });

        }

        /**
         * Maps status text to a colour. Departed, arrived and signed get the success colour, and
         * not departed gets ass_color_ff5953. Empty or any other text gets the primary text
         * colour.
         */
        private int getStatusColor(String status) {
            int ret = getResources().getColor(R.color.ass_text_primary);

            if (!TextUtils.isEmpty(status)) {
                switch (status) {
                    case "已发车":
                    case "已到达":
                    case "已签收": {
                        ret = getResources().getColor(R.color.ass_status_success);
                    }
                    break;
                    case "未发车": {
                        ret = getResources().getColor(R.color.ass_color_ff5953);
                    }
                    break;
                    default: {
                        ret = getResources().getColor(R.color.ass_text_primary);
                    }
                    break;
                }
            }
            return ret;

        }


    }


}
