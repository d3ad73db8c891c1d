/*
 * Shows a paged list of money collections, and pops up a dialog when a collection event arrives
 * while the screen is in front. The refresh base class calls loadData to fetch a page through the
 * presenter, which reports back through showList or showError. getItemView renders each row with a
 * reused holder. onCreate registers an EventBus subscription and onDestroy removes it; it delivers
 * collection models on the main thread. The resumed flag, set in onResume and cleared in onPause,
 * decides whether those models are shown.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.util.Analytics;

import talritix.app.R;

import com.talritix.manager.redpackets.CollectionListContract;
import com.talritix.manager.model.entity.redpackets.MMCollectionModel;
import com.talritix.manager.presenter.redpackets.RedPacketListPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.widget.dialog.CollectionDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionListActivity extends BaseRefreshActivity<MMCollectionModel> implements CollectionListContract.CollectionView{
    private RedPacketListPresenter presenter;
    private LayoutInflater inflater;
    private CollectionDialog dialog;
    /**
     * True only between onResume and onPause; it gates the event dialog.
     */
    private boolean resumed = false;

    @Override
    protected View getItemView(int position, View view, ViewGroup parent, MMCollectionModel model, int totalCount) {
        ViewHolder holder;
        // Rows are recycled: a fresh view gets a new holder stored as its tag, and a recycled view
        // reads its holder back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_collection_money, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.mTvName.setText(model.getName());
        holder.mTvTransPrice.setText(model.getTransPrice() + "元");
        holder.mTvCouponPrice.setText(model.getCouponPrice() + "元");
        holder.mTvCollectTime.setText(model.getCollectTime());
        String[] split;
        int lastLen = 0;
        // lastLen counts the digits after the decimal point. For example, "12.50" splits into "12"
        // and "50", giving 2. A value with no point, or with more than one, leaves lastLen at 0.
        if (!TextUtils.isEmpty(model.getActualPrice()) && (split = model.getActualPrice().split("\\.")).length == 2) {
            lastLen = split[1].length();
        }
        // A null actual price is shown as empty text, since SpannableString is built from it even
        // when the check above found it empty.
        SpannableString s = new SpannableString(model.getActualPrice() == null ? "" : model.getActualPrice());
        // Shrinks the fractional digits to 60% size; with "12.50" the span covers indexes 3 to 5.
        // Strings of two characters or fewer stay unstyled.
        if (s.length() > 2) {
            s.setSpan(new RelativeSizeSpan(0.6f), s.length() - lastLen, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.mTvActualPrice.setText(s);
        // The last row hides its divider, so the list ends without a trailing line.
        holder.mVDivider.setVisibility(position == totalCount-1 ? View.GONE : View.VISIBLE);
        holder.mTvRemark.setVisibility(TextUtils.isEmpty(model.getRemark()) ? View.GONE : View.VISIBLE);
        holder.mTvRemark.setText(TextUtils.isEmpty(model.getRemark()) ? "" : model.getRemark());
        return view;
    }

    @Override
    public void showError(String resultMsg) {
        showToast(resultMsg, false);
        // Reports the failed load to the base class with no items after showing the message.
        onDataLoaded((List<MMCollectionModel>) null);
    }

    @Override
    public void showList(List<MMCollectionModel> list, boolean hasMore) {
        showData(list, hasMore);
    }

    @Override
    protected void loadData(List<MMCollectionModel> list, int limit) {
        // Page numbers start at 1 and follow from the items already loaded: 40 items with a limit
        // of 20 request page 3, and an empty list requests page 1.
        int page = list.size() / limit + 1;
        presenter.onSuccess(String.valueOf(page), String.valueOf(limit));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar("收钱", true);
        inflater = LayoutInflater.from(this);
        listView.setDividerHeight(0);
        View v = inflater.inflate(R.layout.view_collection_bottom, null);
        v.findViewById(R.id.btn_my_collection_qr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CollectionListActivity.this, CollectionQRCodeActivity.class));
            }
        });
        // The bottom view carrying the QR code button goes into the base class's load-more slot,
        // so it sits below the rows.
        addLoadMoreView(v);
        presenter = new RedPacketListPresenter(this);
        dialog = new CollectionDialog(this);
        EventBus.getDefault().register(this);
        Analytics.trackEvent(this, "coll_m_001");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_trans_price)
        TextView mTvTransPrice;
        @BindView(R.id.tv_coupon_price)
        TextView mTvCouponPrice;
        @BindView(R.id.tv_collect_time)
        TextView mTvCollectTime;
        @BindView(R.id.tv_actual_price)
        TextView mTvActualPrice;
        @BindView(R.id.v_divider)
        View mVDivider;
        @BindView(R.id.tv_remark)
        TextView mTvRemark;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MMCollectionModel model) {
        // Events are dropped while the activity is paused or when the model is null.
        if (resumed && model != null) dialog.showCollection(model);
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Any refresh indicator still running is stopped each time the screen comes back to the
        // front.
        stopRefreshing();
    }
}
