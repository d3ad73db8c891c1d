/*
 * Shows one filtered, paged list of reimbursement records as a tab inside
 * ReimburseManagementActivity, with a submit bar on tab 0. onCreateView reads the tab index and
 * builds the list and bar. The list refreshes when this is the current tab or when an
 * EventPagerAdapterScroll for this index arrives on RxBus. The paging base class calls loadData,
 * which sends this tab's FilterItem to a ReimburseListPresenter. The results come back through
 * onSettleListLoaded or onSettleListFailed, which move to the UI thread. VH shows each row and
 * opens the detail screen when it is tapped.
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.util.Analytics;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.reimburse.SettleListApi;
import com.talritix.assistant.model.entity.event.EventPagerAdapterScroll;
import com.talritix.assistant.model.entity.reimburse.FilterItem;
import com.talritix.assistant.model.entity.reimburse.ReimburseList;
import com.talritix.assistant.model.entity.reimburse.ReimburseListItem;
import com.talritix.assistant.model.entity.reimburse.StatusItem;
import com.talritix.assistant.reimburse2.ReimburseListPresenter;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshFragment;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.widget.StampView;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

public class ReimburseListFragment extends RefreshFragment implements SettleListApi.Listener {


    /**
     * 属于这个list的position
     */
    private int position;
    /**
     * This is cast from getActivity in initViews, so the fragment works only inside
     * ReimburseManagementActivity, which supplies filterItems and currentPosition.
     */
    private ReimburseManagementActivity activity;

    private View bottomView;
    private TextView bottomButton;
    private LinearLayout containerLayout;

    private RxBus.OnEventListener eventListener;

    private SettleListApi.Callback presenter;


    private RefreshAdapter reimburseAdapter = null;
    ArrayList<ReimburseListItem> reimburseItems = new ArrayList<>();
    /**
     * Set from the server's total count on each successful load, then passed to setData so the
     * base class knows whether another page exists.
     */
    private boolean hasMore;

    /**
     * Lets onResume skip its delayed refresh the first time, because onCreateView has already
     * refreshed the current tab.
     */
    private boolean firstResume = true;

    /**
     * A shared list that loadData clears and rebuilds on each call from the status filters that
     * are switched on.
     */
    private ArrayList<String> statusKeys = new ArrayList<>();

    /**
     * 页码
     */
    private int pageIndex = 0;

    /**
     * 供申请报销使用
     */
    private boolean approvalPermission = false;

    private void readPosition() {
        // Needs an arguments bundle with a "position" entry; without a bundle, getArguments
        // returns null and this line throws.
        this.position = getArguments().getInt("position");
    }

    private void initViews() {
        // The presenter gets this fragment as its listener, so its results arrive in
        // onSettleListLoaded or onSettleListFailed.
        presenter = new ReimburseListPresenter(this);
        activity = (ReimburseManagementActivity) getActivity();
        // The bottom bar is built for every tab but is attached to the screen only on tab 0.
        bottomView = LayoutInflater.from(activity).inflate(R.layout.ass_bottom_one_btn, null);
        containerLayout = (LinearLayout) bottomView.findViewById(R.id.ll_container);
        // The container stays hidden until a loaded page grants create permission.
        containerLayout.setVisibility(View.GONE);
        bottomButton = (TextView) bottomView.findViewById(R.id.btn_bottom);
        if (position == 0) {
            addView(bottomView, 3, 4);
        }
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(getActivity(), "rei_002");
                // Passes approvalPermission from the latest successful load, so the value is false
                // until a page has arrived.
                ReimburseRequestActivity.start(activity, ReimburseRequestActivity.TYPE_ADD, null, approvalPermission);
            }
        });

        // Removes a listener left from an earlier onCreateView, so a recreated view does not leave
        // two listeners that both trigger refreshes.
        if (eventListener != null) {
            RxBus.getDefault().unregister(eventListener);
        }
        eventListener = new RxBus.OnEventListener() {
            @Override
            public void onEvent(Object o) {
                // The cast depends on the listener being registered only for
                // EventPagerAdapterScroll.
                EventPagerAdapterScroll event = (EventPagerAdapterScroll) o;
                if (position == event.position) {
                    // new Handler() uses the Looper of the current thread, so the event must be
                    // delivered on a thread that has one; the refresh then runs 10 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            autoRefresh();
                        }
                    }, 10);

                }
            }
        };
        
        RxBus.getDefault().register(eventListener, EventPagerAdapterScroll.class);
    }

    @Override
    public void onSettleListLoaded(final ReimburseList reimburseList) {
        // A result that arrives after the fragment has lost its activity, or a null result, is
        // only logged, and the list stays as it is.
        if (activity == null || reimburseList == null) {
            Log.e("TAG", "getSettleListSuccess 异常");
        } else {
            // View updates are posted to the UI thread, so this callback can be invoked from any
            // thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (reimburseList.totalInfo != null) {
                        // pageIndex is the page just requested. With count 45, after page 2
                        // hasMore is 45 > 40, which is true; after page 3 it is 45 > 60, which is
                        // false.
                        hasMore = reimburseList.totalInfo.count > (pageIndex * 20);
                        approvalPermission = reimburseList.totalInfo.approvalPermission;
                    } else {
                        hasMore = false;
                    }
                    setData(reimburseList.data, hasMore);
                    // isAdded skips the view work if the fragment was detached while the post was
                    // waiting. Other tabs, or a result without totals, hide the bar.
                    if (position == 0 && isAdded() && reimburseList.totalInfo != null
                            && reimburseList.totalInfo.createPermission) {
                        containerLayout.setVisibility(View.VISIBLE);
                        // A null or empty createText falls back to the built-in label.
                        if (TextUtils.isEmpty(reimburseList.totalInfo.createText)) {
                            bottomButton.setText("提报");
                        } else {
                            bottomButton.setText(reimburseList.totalInfo.createText);
                        }
                    } else {
                        containerLayout.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    @Override
    public void onSettleListFailed(final String message) {
        if (activity == null) {
            Log.e("TAG", "getSettleListError 异常");
        } else {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Ends the refresh indicator as a failure before the message is shown.
                    finishRefresh(false);
                    showTips(message);
                }
            });

        }
    }

    @Override
    public void loadData(ArrayList<?> items, int pageSize) {

        // Works out the next page from the rows already held. With pageSize 20, 0 rows gives page
        // 1 and 40 rows gives page 3; because of integer division, 45 rows also gives page 3.
        pageIndex = items.size() / pageSize + 1;
        // Reads this tab's filters, so filterItems must have an entry at position.
        FilterItem filterItem = activity.filterItems.get(position);

        statusKeys.clear();
        for (StatusItem item : filterItem.reimburseStatus) {
            // Only statuses that are switched on are sent; if none are, an empty statusKeys is
            // sent.
            if (item.status) {
                statusKeys.add(item.key);
            }
        }

        //刷新前
        if (isLoading()) {
            // During a pull refresh, the rows held here are dropped before the new first page is
            // requested.
            reimburseItems.clear();
        }

        presenter.onSettleListed(position, filterItem.dotKey, filterItem.waybillNo, filterItem.reimburseType, statusKeys, pageIndex, pageSize);
    }

    @Override
    public RefreshAdapter createAdapter() {

        reimburseAdapter = new RefreshAdapter(getActivity()) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int itemViewType) {
                // The row is inflated with the parent but not attached to it, so its layout params
                // suit the RecyclerView.
                View itemView = LayoutInflater.from(activity).inflate(R.layout.ass_list_item_reimburse, parent, false);
                return new VH(itemView);
            }
        };
        return reimburseAdapter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // readPosition must run before initViews, because initViews uses position to decide on the
        // bottom bar and to filter events.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        readPosition();
        createRecyclerView();
        initViews();
        // Only the tab the activity is showing loads at once; the other tabs wait for their scroll
        // event.
        if (activity.currentPosition == position) {
            autoRefresh();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initViews, so RxBus stops holding this fragment.
        RxBus.getDefault().unregister(eventListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        } else {
            // On later resumes, for example after another screen closes, only the visible tab
            // schedules a refresh.
            if (activity.currentPosition == position) {
                refreshStateDelayed(1, 2000);
            }
        }

        // Logs a view event for each of tabs 1 to 3; tab 0 logs nothing here.
        switch (position) {
            case 1:
                Analytics.trackEvent(getActivity(), "rei_004");
                break;
            case 2:
                Analytics.trackEvent(getActivity(), "rei_005");
                break;
            case 3:
                Analytics.trackEvent(getActivity(), "rei_006");
                break;
            default:
                break;
        }
    }

    public class VH extends RefreshViewHolder {

        @BindView(R2.id.tv_person)
        TextView tvPerson;
        @BindView(R2.id.tv_company)
        TextView tvCompany;
        @BindView(R2.id.stamp)
        StampView stamp;
        @BindView(R2.id.iv_fee_icon)
        ImageView ivFeeIcon;
        @BindView(R2.id.tv_fee)
        TextView tvFee;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.ll_container)
        LinearLayout llContainer;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int totalCount) {
            // The adapter passes plain Objects, so every item must be a ReimburseListItem.
            final ReimburseListItem reimburseItem = (ReimburseListItem) item;
            tvPerson.setText(reimburseItem.operatorName);
            tvCompany.setText(String.format(" (%s)", reimburseItem.companyIdDisp));
            tvFee.setText(reimburseItem.amount);
            tvTime.setText(reimburseItem.buildTime);
            // Holders are reused, so the stamp is reset and made visible for every item. The
            // default case hides it again.
            stamp.setStampText("", 2);
            stamp.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(reimburseItem.auditStatusDisp)) {
                // The status codes "1" to "6" each set a label and a style number; any other value
                // hides the stamp.
                switch (reimburseItem.auditStatusDisp) {
                    case "1":
                        stamp.setStampText("已通过", 1);
                        break;
                    case "2":
                        stamp.setStampText("待审批", 4);
                        break;
                    case "3":
                        stamp.setStampText("已拒绝", 3);
                        break;
                    case "4":
                        stamp.setStampText("已取消", 5);
                        break;
                    case "5":
                        stamp.setStampText("已结算", 0);
                        break;
                    case "6":
                        stamp.setStampText("审核中", 2);
                        break;
                    default:
                        stamp.setVisibility(View.GONE);
                        break;
                }
            } else {
                stamp.setVisibility(View.GONE);
            }
            // A new listener is set on each bind, so a tap opens the detail screen for the item
            // bound now and not for an item the recycled holder showed earlier.
            llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReimburseDetailActivity.start(activity, reimburseItem.billId);
                }
            });
        }
    }
}
