/*
 * Screen that shows one red packet's totals and its list of uses, and lets the user preview it or
 * share it to WeChat. onCreate applies the theme, inflates the layout, binds views and calls init,
 * which reads the packet id from the extras and creates the WeChat API and both presenters. The
 * detail presenter reports back through showDetail or showDetailError, and showDetail fills the
 * header and refills useList, the backing list of DetailAdapter. While the screen is alive it
 * listens on RxBus for ShareEvent, and when a share dialog is dismissed it hands the packet id to
 * the share presenter.
 */
package com.talritix.manager.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.common.internet.BrowserActivity;
import assistant.common.share.ShareDialogFragment;
import assistant.common.share.ShareDialogListener;
import assistant.common.share.ShareEvent;
import assistant.common.share.ShareHelper;
import assistant.common.util.Analytics;
import assistant.common.util.AppConfig;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.common.R;
import talritix.common.R2;

import com.android.volley.VolleyError;
import com.talritix.manager.redpackets.RedPacketsDetailContract;
import com.talritix.manager.redpackets.RedPacketsStatusContract;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsDetail;
import com.talritix.manager.network.ImageRequester;
import com.talritix.manager.presenter.redpackets.RedPacketDetailPresenter;
import com.talritix.manager.presenter.redpackets.RedPacketStringPresenter;
import com.talritix.manager.view.activity.base.RefreshActivity;
import com.talritix.manager.view.widget.AutoHeightListView;
import com.talritix.rxbus.RxBus;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketsDetailActivity extends RefreshActivity implements
        RedPacketsDetailContract.DetailView, RedPacketsStatusContract.StatusView, RxBus.OnEventListener {
    @BindView(R2.id.list_view)
    AutoHeightListView lvList;

    @BindView(R2.id.total)
    TextView mTotal;

    @BindView(R2.id.unit)
    TextView mUnit;

    @BindView(R2.id.num)
    TextView mNum;

    @BindView(R2.id.preview)
    TextView mPreview;
    
    @BindView(R2.id.info)
    TextView mInfo;

    @BindView(R2.id.tv_show_scan)
    TextView mTvShowScan;

    /**
     * The WeChat API handle is created and registered in init, and share later passes it to
     * ShareHelper.
     */
    private IWXAPI wxApi;

    private RedPacketsStatusContract.StatusCallback sharePresenter;
    private RedPacketDetailPresenter detailPresenter;

    /**
     * Stays null until showDetail runs, so clickPreview and share do nothing before the detail has
     * loaded.
     */
    private MMRedPacketsDetail packetDetail;
    private DetailAdapter listAdapter;

    /**
     * Replaced with a new object on each loaded share image, so each share carries only the
     * current type and packet id.
     */
    private JSONObject shareExtra = new JSONObject();
    /**
     * Read from the "red_packets_id" extra in init. An empty value stops onEvent from calling the
     * share presenter.
     */
    private String redPacketsId = "";

    /**
     * Backing list for DetailAdapter. It is cleared and refilled in place, so the adapter always
     * reads the same list object.
     */
    private ArrayList<MMRedPacketsDetail.Use> useList = new ArrayList<>();


    /**
     * Must run after ButterKnife.bind, since it sets up lvList, and before any data can arrive,
     * since showDetail needs listAdapter.
     */
    private void init() {
        setupToolbar("我的营销红包", true);

        listAdapter = new DetailAdapter();

        lvList.setDividerHeight(0);
        lvList.setAdapter(listAdapter);

        redPacketsId = getExtras().getString("red_packets_id");

        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.getWxAppId());
        wxApi.registerApp(AppConfig.getWxAppId());

        detailPresenter = new RedPacketDetailPresenter(this, this);
        sharePresenter = new RedPacketStringPresenter(this, this);

        RxBus.getDefault().register(this, ShareEvent.class);
    }

    @Override
    public void showDetail(MMRedPacketsDetail detail) {
        setRefreshEnabled(false);

        packetDetail = detail;
        
        mTotal.setText(detail.getMoneyDiscount());
        mUnit.setText("元");
        mNum.setText("(" + detail.getAmount() + "个红包)");
        
        // The info line takes three numbers in this order: scans, obtained, used.
        mInfo.setText(getString(R.string.red_packets_detail_info, detail.getScanNum(), detail.getObtainNum(), detail.getUseNum()));
        
        mTvShowScan.setText(getString(R.string.red_packets_detail_show_scan, detail.getScanNum()));

        useList.clear();
        useList.addAll(packetDetail.getUseList());
        listAdapter.notifyDataSetChanged();
        showResult(true, true);
    }

    /**
     * The message is ignored, and the page is only switched to the failed result state.
     */
    public void showDetailError(String msg) {
        showResult(false, false);
    }

    @Override
    public void showResult(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void showError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @OnClick(R2.id.preview)
    void clickPreview() {

        if (null != packetDetail && !TextUtils.isEmpty(packetDetail.getPreviewUrl())) {
            BrowserActivity.start(this, packetDetail.getPreviewUrl());
        }
    }

    @Override
    public void onRetry() {
        detailPresenter.onError(redPacketsId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so that the views created afterwards use
        // the red theme.
        setTheme(R.style.AppTheme_Red);

        super.onCreate(savedInstanceState);

        addView(LayoutInflater.from(context).inflate(R.layout.layout_red_packets_detail, null));

        ButterKnife.bind(this);

        init();
        // Stops the refresh indicator right after setup.
        stopRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the superclass teardown, so no ShareEvent reaches an activity that
        // is being destroyed.
        RxBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public void onEvent(Object obj) {
        if (obj instanceof ShareEvent) {
            ShareEvent event = (ShareEvent) obj;

            // Only a dismiss event with a known packet id is passed on to the share presenter, and
            // other events are ignored.
            if (event.dismiss && !TextUtils.isEmpty(redPacketsId)) {
                sharePresenter.onError(redPacketsId);
            }
        }
    }

    @OnClick(R2.id.share)
    void share() {

        if (packetDetail != null && packetDetail.getShareInfo() != null) {
            Analytics.trackEvent(RedPacketsDetailActivity.this, "redp_m_012");

            final String title  = packetDetail.getShareInfo().title;
            final String content = packetDetail.getShareInfo().content;
            final String url = packetDetail.getShareInfo().url;
            // Copied into a final local because the anonymous callbacks below must capture it.
            final String redPacketsId = this.redPacketsId;

            // Without an icon path no share dialog is shown at all, only the failure toast.
            if (!TextUtils.isEmpty(packetDetail.getShareInfo().iconPath)) {
                // The icon is loaded first, and the dialog opens only in the bitmap callback, so
                // the shared page always has its thumbnail. Width and height are given as 0 and
                // the image is decoded as RGB_565.
                new ImageRequester(packetDetail.getShareInfo().iconPath,
                        new ImageRequester.BitmapCallback() {
                            @Override
                            public void onBitmap(final Bitmap bitmap) {

                            shareExtra = new JSONObject();

                            try {
                                shareExtra.put("type", "red_packet");
                                shareExtra.put("red_packet_id", redPacketsId);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            ShareDialogFragment.newInstance(
                                    "红包出，客流来", getString(R.string.cancel_share), false)
                                    .showDialog(getFragmentManager(), new ShareDialogListener() {
                                        @Override
                                        public void onShare(int item) {
                                            // The item chosen in the dialog picks the share
                                            // target, and shareExtra is turned into its JSON text
                                            // at that moment.
                                            ShareHelper.getInstance().shareWebpageWithExtra(wxApi, item, title, content,
                                                    bitmap, url, shareExtra.toString());
                                        }
                                    });
                        }
                    }, new ImageRequester.ErrorCallback() {
                        @Override
                        public void onError(VolleyError error) {
                            showToast("获取分享图片失败");
                        }
                    }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565
                ).reload();

            } else {
                showToast("获取分享图片失败");
            }
        }
    }

    /**
     * Holds the child views of one usage row. It is created once per inflated row and kept in the
     * row's tag.
     */
    static class ViewHolder {
        @BindView(R2.id.split0)
        View vSplit0;
        @BindView(R2.id.split1)
        View vSplit1;
        @BindView(R2.id.split2)
        View vSplit2;

        @BindView(R2.id.type)
        TextView mType;

        @BindView(R2.id.date)
        TextView mDate;

        @BindView(R2.id.freight)
        TextView mFreight;

        @BindView(R2.id.status)
        TextView mStatus;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class DetailAdapter extends BaseAdapter {

        public MMRedPacketsDetail.Use getUse(int position) {
            return useList.get(position);
        }

        @Override
        public int getCount() {
            return useList.size();
        }

        @Override
        public Object getItem(int position) {
            return getUse(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            MMRedPacketsDetail.Use use = getUse(position);

            ViewHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_red_packets_detail, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mType.setText(use.userName);
            holder.mDate.setText(use.useTime);
            holder.mFreight.setText(use.payAmount + "元");
            holder.mStatus.setText(use.status);

            // The dividers depend on the row's position. With 3 rows, row 0 shows split0 and
            // split1, row 1 shows only split1, and row 2 shows only split2. With a single row, row
            // 0 shows split0 and split2 and hides split1.
            holder.vSplit0.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            holder.vSplit1.setVisibility(position != getCount() - 1 ? View.VISIBLE : View.GONE);
            holder.vSplit2.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);

            return convertView;
        }

    }

}
