/*
 * Shows the current user's own published trade-circle posts as a refreshable list, with a year
 * header wherever the year changes. onCreate sets up the list, creates a CircleListPresenter with
 * this activity as its view, and calls autoRefresh. loadData asks the presenter for the
 * "my_publish" list, and the presenter answers through showCircleItem or showListError, which pass
 * the result to onDataLoaded or finishRefresh. createAdapter makes one ViewHolder per row and
 * shares an ItemProvider backed by the adapter's items, so a row can compare itself with the row
 * above. A menu entry opens the comment list.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.common.internet.ImageLoader2;
import assistant.common.util.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.res.R;

import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.ColorText;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.manager.tradecircle.TradeCircleListContract;
import com.talritix.manager.model.entity.circle.MMTradeCircleItemInfo;
import com.talritix.manager.model.entity.circle.MMTradeCircleListInfo;
import com.talritix.manager.presenter.circle.CircleListPresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;

/**
 * 我的交易圈
 */
public class TradeCircleMyListActivity extends ListRefreshActivity implements TradeCircleListContract.CircleListView {

    /**
     * Created in onCreate before initView and autoRefresh run, so it already exists when the first
     * load is requested.
     */
    private TradeCircleListContract.CircleListLoader presenter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TradeCircleMyListActivity.class));
    }

    private void initView() {
        initAppBar("我的生意圈", true);
        View view = LayoutInflater.from(this).inflate(R.layout.split_area_with_line, null);
        addView(view, 1, 4);
        // The comment_list entry of this menu is handled in onOptionsItemSelected.
        showMenu(R.menu.menu_comment_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rows draw their own separator through mVDivider, so the list's item decoration is
        // switched off before the RecyclerView is set up.
        setItemDecorationEnabled(false);
        initRecyclerView();
        Analytics.trackEvent(this, "cyc_m_001");
        // This activity is passed as both arguments; it implements CircleListView, so it receives
        // the showCircleItem and showListError callbacks.
        presenter = new CircleListPresenter(this, this);
        initView();
        autoRefresh();
    }

    @Override
    public void showCircleItem(MMTradeCircleListInfo info, Boolean isRefresh) {
        // Only the list part of the response reaches the adapter, and isRefresh is forwarded
        // unchanged.
        onDataLoaded(info.list, isRefresh);
    }

    @Override
    public void loadData(ArrayList<?> items, int page) {
        String keyword = "";
        // The last argument uses integer division of the items already held by the page number;
        // for example, 20 items on page 2 give 20/2+1 = 11.
        presenter.loadCircleList(keyword, "my_publish", "0", page, (items.size())/page + 1);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // Each holder gets the shared itemProvider, which reads the adapter's current
                // items, so a row can look at its predecessor when it is bound.
                return new ViewHolder(TradeCircleMyListActivity.this,
                        LayoutInflater.from(TradeCircleMyListActivity.this)
                                .inflate(R.layout.mgr_list_item_trade_circle_my, parent, false),
                        itemProvider);
            }

            // Set when the anonymous adapter is constructed; the cast assumes every entry in
            // getItems() is an MMTradeCircleItemInfo.
            ViewHolder.ItemProvider<MMTradeCircleItemInfo> itemProvider = new ViewHolder.ItemProvider<MMTradeCircleItemInfo>() {
                @Override
                public MMTradeCircleItemInfo getItem(int position) {
                    return (MMTradeCircleItemInfo) getItems().get(position);
                }
            };
        };
    }

    @Override
    public void showListError(String errorMsg) {
        // The running refresh is marked as failed before the error text is shown.
        finishRefresh(false);
        showTips(errorMsg);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only comment_list gets extra handling here, and every item, including this one, still
        // goes on to the superclass.
        if (item.getItemId() == R.id.comment_list) {
            Analytics.trackEvent(this, "cyc_m_019");    // 查看评论
            CommentListActivity.start(this, 1);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds one post row; its view fields are filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RefreshViewHolder {

        @BindView(R.id.v_divider)
        View mVDivider;
        @BindView(R.id.tv_year)
        TextView mTvYear;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_verify_status_flag)
        TextView mTvVerifyStatusFlag;
        @BindView(R.id.tv_viewer_scope_flag)
        TextView mTvViewerScopeFlag;
        @BindView(R.id.iv_photo)
        ImageView mIvPhoto;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        /**
         * Held weakly so a row does not keep the activity alive; every use goes through get().
         */
        WeakReference<Activity> activityRef;
        private final ItemProvider<MMTradeCircleItemInfo> itemProvider;

        ViewHolder(Activity activity, View view, ItemProvider<MMTradeCircleItemInfo> itemProvider) {
            super(view);
            activityRef = new WeakReference<>(activity);
            this.itemProvider = itemProvider;
            // bind runs last, after activityRef and itemProvider are set, and fills the @BindView
            // fields from the row view.
            ButterKnife.bind(this, view);
        }

        /**
         * Converts dp to pixels by screen density, rounded to the nearest pixel; 76 dp gives 152
         * px at density 2.0 and 114 px at 1.5.
         */
        private int dpToPx(int value) {
            float density = activityRef.get().getResources().getDisplayMetrics().density;
            return Math.round((float) value * density);
        }

        private void bindViewRange(MMTradeCircleItemInfo item) {
            // Range codes 1 to 4 each pick a label, with cases 2 and 4 built from the item's city
            // fields; any other code leaves the text as it was.
            switch (NumberUtils.toInt(item.viewRange)) {
                case 1: mTvViewerScopeFlag.setText("好友可看");
                    break;
                case 2: mTvViewerScopeFlag.setText(item.scopeCity + "可看");
                    break;
                case 3: mTvViewerScopeFlag.setText("全国可看");
                    break;
                case 4: mTvViewerScopeFlag.setText(item.startCity + "-" + item.endCity + "线可看");
                    break;
                default:
                    break;
            }

            // The approval badge is bound as part of this step, so bindItem reaches
            // bindApprovalStatus only through here.
            bindApprovalStatus(item.approvalStatus);
        }

        private void bindApprovalStatus(String status) {
            int i = NumberUtils.toInt(status);
            // The badge is made visible first because rows are reused; only the default case, for
            // codes outside 0 to 3, hides it again.
            mTvVerifyStatusFlag.setVisibility(View.VISIBLE);

            switch (i) {
                case 0:
                    mTvVerifyStatusFlag.setText("审批中");
                    // Each status sets text, text color and background together, so a reused row
                    // never mixes styles; codes 2 and 3 share the red style.
                    mTvVerifyStatusFlag.setTextColor(activityRef.get().getResources().getColor(R.color.color_fa8919));
                    mTvVerifyStatusFlag.setBackgroundResource(R.drawable.label_standard_orange);
                    break;
                case 1:
                    mTvVerifyStatusFlag.setText("已发布");
                    mTvVerifyStatusFlag.setTextColor(activityRef.get().getResources().getColor(R.color.color_31c27c));
                    mTvVerifyStatusFlag.setBackgroundResource(R.drawable.label_standard_green);
                    break;
                case 2:
                    mTvVerifyStatusFlag.setText("未通过");
                    mTvVerifyStatusFlag.setTextColor(activityRef.get().getResources().getColor(R.color.color_ff635d));
                    mTvVerifyStatusFlag.setBackgroundResource(R.drawable.label_standard_red);
                    break;
                case 3:
                    mTvVerifyStatusFlag.setText("已删除");
                    mTvVerifyStatusFlag.setTextColor(activityRef.get().getResources().getColor(R.color.color_ff635d));
                    mTvVerifyStatusFlag.setBackgroundResource(R.drawable.label_standard_red);
                    break;
                default:
                    mTvVerifyStatusFlag.setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, final int index, int scene) {
            final MMTradeCircleItemInfo circleItem = (MMTradeCircleItemInfo) item;
            // Type codes "1" to "4" choose the type text; a null type would throw from the string
            // switch.
            switch (circleItem.type) {
                case "1":
                    mTvType.setText("发布一条圈子");
                    break;
                case "2":
                    mTvType.setText("发布一条整车");
                    break;
                case "3":
                    mTvType.setText("发布一条零担");
                    break;
                case "4":
                    mTvType.setText("发布一条招聘");
                    break;

                default:
                    break;
            }

            bindViewRange(circleItem);

            String create_time_orig = circleItem.create_time_orig;
            boolean isSameYear = false;
            // The first row compares its creation year with the current year, and later rows
            // compare with the item above, so the result depends on the list order.
            if (index == 0) {
                Date parse = DateUtil.parseDate("yyyy-MM-dd hh:mm:ss", create_time_orig);
                if (DateUtil.isSameYear(parse, new Date())) {
                    isSameYear = true;
                }
            } else if (index > 0){
                Date createdDate = DateUtil.parseDate("yyyy-MM-dd hh:mm:ss", create_time_orig);
                // Reading the previous row's item is why the holder needs itemProvider.
                Date previousDate = DateUtil.parseDate("yyyy-MM-dd hh:mm:ss", itemProvider.getItem(index - 1).create_time_orig);
                if (DateUtil.isSameYear(createdDate,previousDate)) {
                    isSameYear = true;
                }
            }

            // Both branches set both views because rows are reused; within the same year a divider
            // replaces the header, and a new year shows the four-digit year instead.
            if (isSameYear) {
                mVDivider.setVisibility(View.VISIBLE);
                mTvYear.setVisibility(View.GONE);

            } else {
                mTvYear.setText(DateUtil.reformat(create_time_orig, "yyyy-MM-dd hh:mm:ss", "yyyy"));
                mTvYear.setVisibility(View.VISIBLE);
                mVDivider.setVisibility(View.GONE);
            }

            // The date cell joins two styled pieces: the day of the month plus a line break in the
            // larger text size, then the month followed by 月 in the smaller size.
            SpannableString spannableString = new SpannableString(new ColorText.Builder()
                    .append(new ColorText(activityRef.get(),
                            DateUtil.reformat(create_time_orig, "yyyy-MM-dd hh:mm:ss", "dd\n"),
                            R.color.color_333333,
                            activityRef.get().getResources().getDimensionPixelSize(R.dimen.text_size_supper)))
                    .append(new ColorText(activityRef.get(),
                            DateUtil.reformat(create_time_orig, "yyyy-MM-dd hh:mm:ss", "M月"),
                            R.color.color_333333,
                            activityRef.get().getResources().getDimensionPixelSize(R.dimen.text_size_content_small)))
                    .build());
            mTvTime.setText(spannableString);

            mTvContent.setText(circleItem.content);
            // Without photos the text wraps its content; with at least one photo, its height is
            // fixed at 76 dp and only the first photo is loaded.
            if (circleItem.photos == null || circleItem.photos.isEmpty()) {
                mIvPhoto.setVisibility(View.GONE);

                mTvContent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                mTvContent.getLayoutParams().height = dpToPx(76);

                mIvPhoto.setVisibility(View.VISIBLE);
                // The same default image is shown while loading and on error, and the photo is
                // scaled with fitCenter.
                ImageLoader2
                        .getInstance(activityRef.get())
                        .load(circleItem.photos.get(0))
                        .fitCenter()
                        .placeholder(activityRef.get().getResources().getDrawable(R.mipmap.image_load_default))
                        .error(activityRef.get().getResources().getDrawable(R.mipmap.image_load_default))
                        .into(mIvPhoto);
            }

            // A new listener is set on every bind, so a click opens the detail screen for the item
            // this row currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TradeCircleDetailActivity.start(activityRef.get(), circleItem.id);
                }
            });
        }

        /**
         * Lets a holder read any adapter item by position without holding a reference to the
         * adapter itself.
         */
        public interface ItemProvider<T> {
            T getItem(int position);
        }
    }
}
