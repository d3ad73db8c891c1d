/*
 * Shows the detail of one account trade record, identified by the record id passed to start().
 * onCreate binds the views, initViews reads the launch values and creates the adapters and
 * presenters, and loadDetail asks TradeDetailPresenter for the record, which answers through
 * onDetail or onError. showDetail fills a head list and a body list from the entity. It also shows
 * a draggable red packet button when sharing is allowed and wires navigation rows according to
 * fromType, the trade type and the bill id. Sharing downloads an icon first and then opens a share
 * dialog, and dismissed shares arrive back through RxBus as ShareEvent.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.app.R;

import com.android.volley.VolleyError;
import com.talritix.library.widget.CurtainDialog;
import com.talritix.manager.account.callback.TradeDetailCallbacks;
import com.talritix.manager.redpackets.RedPacketsStatusContract;
import com.talritix.manager.model.entity.trade.MMTradeBaseItem;
import com.talritix.manager.model.entity.trade.MMTradeDetail;
import com.talritix.manager.model.entity.trade.MMTradeListItem;
import com.talritix.manager.model.entity.trade.MMTradeProgress;
import com.talritix.manager.model.entity.trade.MMTradeTextItem;
import com.talritix.manager.network.ImageRequester;
import com.talritix.manager.presenter.account.TradeDetailPresenter;
import com.talritix.manager.presenter.redpackets.RedPacketStringPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.widget.AutoHeightListView;
import com.talritix.rxbus.RxBus;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import assistant.common.share.ShareDialogFragment;
import assistant.common.share.ShareDialogListener;
import assistant.common.share.ShareEvent;
import assistant.common.share.ShareHelper;
import assistant.common.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易详情.
 */
public class AccountTradeDetailActivity extends BaseToolbarActivity implements TradeDetailCallbacks
        .Listener, RedPacketsStatusContract.StatusView, RxBus.OnEventListener {

    // 页面来源类型
    public static final int FROM_TYPE_TRADE = 1;
    /**
     * fromType steers showDetail. Only FROM_TYPE_TRADE wires the trade-type rows. SHARE and RECORD
     * show the hint row instead and open the share dialog at once when sharing is allowed. Only
     * SHARE sends useType in loadDetail.
     */
    public static final int FROM_TYPE_SHARE = 2;
    public static final int FROM_TYPE_RECORD = 3;

    /**
     * These are defaults until initViews reads the launch values; an empty title makes the toolbar
     * fall back to the trade_detail string.
     */
    private String title = "";
    private String recordId = "";
    private String useType = "";
    private int fromType = FROM_TYPE_TRADE;

    private TradeDetailPresenter tradeDetailPresenter;
    /**
     * The activity is this presenter's status view, and onEvent calls its onError with the
     * activity id when a share dialog is dismissed.
     */
    private RedPacketsStatusContract.StatusCallback sharePresenter;

    @BindView(R.id.head_list)
    AutoHeightListView lvHead;
    @BindView(R.id.body_list)
    AutoHeightListView lvBody;

    private ListAdapter headAdapter;
    /**
     * headAdapter is built with listType 1, so its rows use the subtitle text size; bodyAdapter
     * uses 0 and the content text size.
     */
    private ListAdapter bodyAdapter;

    @BindView(R.id.show_content)
    LinearLayout llShowContent;
    @BindView(R.id.show_hint)
    TextView tvShowHint;
    @BindView(2131495194)
    LinearLayout llTradeDetail;
    @BindView(R.id.trade_title)
    TextView tvTradeTitle;
    @BindView(R.id.done)
    Button btnDone;
    @BindView(R.id.order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.order_info_title)
    TextView tvOrderInfoTitle;
    @BindView(R.id.order_info_content)
    TextView tvOrderInfoContent;
    @BindView(R.id.actual_money)
    TextView tvActualMoney;

    @BindView(R.id.red_packet)
    ImageView ivRedPacket;
    /**
     * Drag bounds for the red packet button in pixels, set in initViews from the display metrics;
     * the height is reduced by 50.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Stays null until showDetail stores the loaded entity; the drag listener's tap hands it to
     * shareRedPacket, which returns at once on null.
     */
    private MMTradeDetail tradeDetail = null;

    // 分享
    private IWXAPI wxApi;

    /**
     * Lets the red packet button be dragged inside the bounds and snaps it to a side edge on
     * release. A press shorter than 200 ms also starts sharing. Returning true consumes every
     * event, so the tap is detected here rather than by a click listener.
     */
    private View.OnTouchListener dragListener = new View.OnTouchListener() {
        int lastRawX;
        int lastRawY;
        long downTime;

        @Override
        public boolean onTouch(final View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    downTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Deltas are taken from the previous event, not from the down point, because
                    // lastRawX and lastRawY are refreshed after every move.
                    int dx = (int) event.getRawX() - lastRawX;
                    int dy = (int) event.getRawY() - lastRawY;

                    int left = v.getLeft() + dx;
                    int top = v.getTop() + dy;
                    int right = v.getRight() + dx;
                    int bottom = v.getBottom() + dy;
                    // 设置不能出界
                    if (left < 0) {
                        left = 0;
                        right = left + v.getWidth();
                    }

                    if (right > screenWidth) {
                        right = screenWidth;
                        left = right - v.getWidth();
                    }

                    if (top < 0) {
                        top = 0;
                        bottom = top + v.getHeight();
                    }

                    if (bottom > screenHeight) {
                        bottom = screenHeight;
                        top = bottom - v.getHeight();
                    }
                    // Moves the view by setting its bounds directly.
                    v.layout(left, top, right, bottom);
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    // The view snaps to the right edge when its left gap is larger than its right
                    // gap, and otherwise to x 0 with right equal to its width. For example, with
                    // screenWidth 1080 and a 200 px view at left 600, rightGap is 280, so it moves
                    // to 880 to 1080.
                    int rightGap = screenWidth - v.getRight();
                    int snapLeft = v.getLeft() > rightGap ? screenWidth - (v.getRight() - v.getLeft()) : 0;
                    v.layout(snapLeft, v.getTop(), v.getLeft() > rightGap ? screenWidth : v
                            .getRight() - v.getLeft(), v.getBottom());

                    // A release within 200 ms of ACTION_DOWN counts as a tap, and shareRedPacket
                    // is then posted with a further 200 ms delay.
                    if (System.currentTimeMillis() - downTime < 200) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                shareRedPacket(tradeDetail);
                            }
                        }, 200);
                    }
                    break;
            }
            return true;
        }
    };

    /**
     * Shorthand that opens the screen as a plain trade detail, with an empty title and use type
     * and FROM_TYPE_TRADE.
     */
    public static void start(Activity activity, String recordId) {
        start(activity, "", recordId, "", FROM_TYPE_TRADE);
    }


    public static void start(Activity activity, String title, String
            recordId, String useType, int fromType) {
        // All launch values travel in one Bundle under "bundle_key". Nothing is started when
        // recordId is null or empty, so the screen never opens without a record to load.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("record_id", recordId);
        bundle.putString("use_type", useType);
        bundle.putInt("from_type", fromType);

        if (!TextUtils.isEmpty(recordId)) {
            activity.startActivity(new Intent(activity, AccountTradeDetailActivity.class).putExtra
                    ("bundle_key", bundle));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_trade_detail);
        // Views must be bound before initViews, which sets their visibility and listeners.
        // initViews must in turn run before loadDetail, which needs recordId and
        // tradeDetailPresenter.
        ButterKnife.bind(this);

        initViews();

        loadDetail();
    }

    private void initViews() {
        title = getExtras().getString("title", "");
        recordId = getExtras().getString("record_id", "");
        useType = getExtras().getString("use_type", "");
        fromType = getExtras().getInt("from_type", FROM_TYPE_TRADE);

        setupToolbar((TextUtils.isEmpty(title) ? getString(R.string.trade_detail) : title), true);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels - 50;

        // Every view that depends on the data starts hidden, and showDetail reveals only what the
        // loaded entity calls for.
        llShowContent.setVisibility(View.GONE);
        llTradeDetail.setVisibility(View.GONE);
        tvShowHint.setVisibility(View.GONE);
        btnDone.setVisibility(View.GONE);
        ivRedPacket.setVisibility(View.GONE);

        ivRedPacket.setOnTouchListener(dragListener);

        headAdapter = new ListAdapter(1);
        lvHead.setAdapter(headAdapter);
        lvHead.setDividerHeight(0);

        bodyAdapter = new ListAdapter(0);
        lvBody.setAdapter(bodyAdapter);
        lvBody.setDividerHeight(0);

        // The IWXAPI handle is registered with the configured app id here and later handed to
        // ShareHelper when a share option is chosen.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.getWxAppId());
        wxApi.registerApp(AppConfig.getWxAppId());

        // The activity acts as both presenters' callback, so load results come back to onDetail
        // and onError and share status comes back to showResult and showError.
        tradeDetailPresenter = new TradeDetailPresenter(this, this);
        sharePresenter = new RedPacketStringPresenter(this, this);

        // Subscribes to ShareEvent only; this is paired with the unregister in onDestroy.
        RxBus.getDefault().register(this, ShareEvent.class);
    }

    public void loadDetail() {
        showProgress(getString(R.string.loading));
        // The progress shown here is dismissed by whichever of onDetail or onError the presenter
        // calls. useType is sent only when the screen was opened from a share, and every other
        // source sends an empty string.
        tradeDetailPresenter.onLoad(recordId, fromType == FROM_TYPE_SHARE ? useType : "");
    }

    @Override
    public void onDetail(final MMTradeDetail entity) {
        dismissProgress();

        showDetail(entity);
    }

    @Override
    public void onError(final String message) {
        dismissProgress();

        showToast(message);
        // A failed load closes the screen after the toast, since there is nothing to display.
        finish();
    }

    @Override
    public void showResult(String result) {
        // Empty messages are ignored, so a status report without text shows no toast; showError
        // below follows the same rule.
        if (!TextUtils.isEmpty(result)) {
            showToast(result);
        }
    }

    @Override
    public void showError(String error) {
        if (!TextUtils.isEmpty(error)) {
            showToast(error);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy(), so no ShareEvent reaches the activity once it is
        // being destroyed.
        RxBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof ShareEvent) {
            ShareEvent shareEvent = (ShareEvent) event;
            // Only a dismissed share for a record with an activity id is reported, by passing that
            // id to sharePresenter.onError; other events are ignored.
            if (shareEvent.dismiss && !TextUtils.isEmpty(tradeDetail.getActivityId())) {
                sharePresenter.onError(tradeDetail.getActivityId());
            }
        }
    }

    private void showDetail(final MMTradeDetail entity) {
        // Kept so that the drag listener's tap, onEvent and the order row click can reach the
        // loaded record later.
        tradeDetail = entity;

        llShowContent.setVisibility(View.VISIBLE);
        headAdapter.setItems(entity.getBasicInfo(), true);
        bodyAdapter.setItems(entity.getDetailInfo(), true);
        // The red packet button appears only when getIsCanShare() is exactly "1"; any other value,
        // including empty, hides it.
        if (!TextUtils.isEmpty(entity.getIsCanShare()) && entity.getIsCanShare().equals("1")) {
            ivRedPacket.setVisibility(View.VISIBLE);

            // When opened from a share or a record, the curtain dialog opens immediately with the
            // red packet count. Its button dismisses the dialog before starting the share.
            if (fromType == FROM_TYPE_SHARE || fromType == FROM_TYPE_RECORD) {
                View shareView = LayoutInflater.from(this).inflate(R.layout
                        .layout_share_red_packets, null);
                TextView tvTitle = (TextView) shareView.findViewById(R.id.title);
                tvTitle.setText("您有" + entity.getShareInfo().getRedPacketNum() + "个红包可以分享");

                TextView tvInfo = (TextView) shareView.findViewById(R.id.info);
                tvInfo.setText("分享红包给物流伙伴，在线支付车费时可抵扣现金");

                CurtainDialog dialog = CurtainDialog.builder(this, getFragmentManager()).setCancelable
                        (true).setView(shareView).build();
                dialog.show();

                shareView.findViewById(R.id.share_red_packets).setOnClickListener(new View.OnClickListener
                        () {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        shareRedPacket(entity);
                    }
                });
            }
        } else {
            ivRedPacket.setVisibility(View.GONE);
        }

        // Both navigation rows are hidden first, so only the branch taken below can show them.
        llTradeDetail.setVisibility(View.GONE);
        llOrderInfo.setVisibility(View.GONE);
        if (fromType == FROM_TYPE_TRADE) {
            // Types 110, 60, 52 and 53 show llTradeDetail leading to a sub-detail screen. Type 160
            // shows the order row only when the order info has a non-empty order id. Any other
            // type leaves both rows hidden.
            switch (entity.getTradeType()) {
                case "110":
                    llTradeDetail.setVisibility(View.VISIBLE);
                    llTradeDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(AccountTradeDetailActivity.this,
                                    AccountTradeDetailCoDeliveryActivity.class);
                            intent.putExtra("record_id", recordId);
                            startActivity(intent);
                        }
                    });
                    break;
                case "60":
                case "52":
                case "53":
                    llTradeDetail.setVisibility(View.VISIBLE);
                    llTradeDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("record_id", recordId);
                            // The vehicle screen receives the trade type alongside the record id,
                            // because three different types lead there.
                            bundle.putString("type", entity.getTradeType());
                            startActivity(new Intent(AccountTradeDetailActivity.this,
                                    AccountTradeDetailVehicleActivity.class)
                                    .putExtra("bundle_key", bundle));
                        }
                    });
                    break;
                case "160":
                    if (tradeDetail.mOrderInfo != null && !TextUtils.isEmpty(tradeDetail
                            .mOrderInfo.orderId)) {
                        llOrderInfo.setVisibility(View.VISIBLE);
                        tvOrderInfoTitle.setText(tradeDetail.mOrderInfo.title);
                        tvOrderInfoContent.setText(tradeDetail.mOrderInfo.content);
                        applyTextStyle(tvOrderInfoContent, tradeDetail.mOrderInfo.color);
                        llOrderInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WaybillDetailActivity.start(AccountTradeDetailActivity.this, "",
                                        tradeDetail.mOrderInfo.orderId, false);
                            }
                        });
                    }
                    break;
            }
        } else {
            // Outside FROM_TYPE_TRADE, a hint row replaces the navigation rows; tapping it opens
            // the trade record list and closes this screen.
            tvShowHint.setVisibility(View.VISIBLE);
            tvShowHint.setText("您还可以到 我>余额 中查看支付记录");
            tvShowHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(AccountTradeDetailActivity.this,
                            AccountTradeRecordListActivity.class));
                    finish();
                }
            });
        }
        // This runs last, so a non-empty bill id overrides any earlier llTradeDetail setup. The
        // row is shown and retitled, and its click listener is replaced with one that opens the
        // installment detail.
        if (!TextUtils.isEmpty(entity.getBillID())) {
            llTradeDetail.setVisibility(View.VISIBLE);
            tvTradeTitle.setText("分期详情");
            llTradeDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoanInstallmentDetailActivity.start(AccountTradeDetailActivity.this, entity
                            .getBillID(), true);
                }
            });
        }
    }

    /**
     * Maps a color keyword from the data to a theme color. Any keyword other than the four listed
     * leaves the TextView's current color unchanged.
     */
    private void applyTextStyle(TextView textView, String color) {
        switch (color) {
            case "normal":
                textView.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                break;
            case "red":
                textView.setTextColor(getResources().getColor(R.color.colorStatusDanger));
                break;
            case "green":
                textView.setTextColor(getResources().getColor(R.color.colorStatusSuccess));
                break;
            case "status":
                textView.setTextColor(getResources().getColor(R.color.colorStatusWarn));
                break;
        }
    }

    /**
     * Does nothing without share info. Otherwise it downloads the icon first and shows the share
     * dialog only once the bitmap arrives. An empty icon path or a failed download shows the
     * failure toast and no dialog.
     */
    private void shareRedPacket(final MMTradeDetail entity) {
        if (entity == null || entity.getShareInfo() == null) {
            return;
        }

        if (!TextUtils.isEmpty(entity.getShareInfo().getIconPath())) {
            ImageRequester imageRequester = new ImageRequester(entity
                    .getShareInfo().getIconPath(), new ImageRequester.BitmapCallback() {

                @Override
                public void onBitmap(Bitmap bitmap) {
                    final Bitmap shareBitmap = bitmap;

                    // The extra data tags the share with type red_packet and the activity id, and
                    // it is handed to ShareHelper as a JSON string.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("type", "red_packet");
                        object.put("red_packet_id", entity.getActivityId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    final JSONObject extData = object;
                    ShareDialogFragment.newInstance("红包出，客流来", getString(R.string.cancel_share), false).showDialog
                            (getFragmentManager(), new ShareDialogListener() {
                        @Override
                        public void onShare(final int type) {
                            // type is the share target the user picked in the dialog. The title,
                            // content, url and downloaded bitmap all come from the entity's share
                            // info.
                            ShareHelper.getInstance().shareWebpageWithExtra(wxApi, type, entity.getShareInfo()
                                    .getActivityTitle(), entity.getShareInfo().getActivityContent()
                                    , shareBitmap, entity.getShareInfo().getUrl(), extData
                                            .toString());
                        }
                    });
                }
            }, new ImageRequester.ErrorCallback() {
                @Override
                public void onError(VolleyError error) {
                    showToast("获取分享图片失败");
                }
            }, 0, 0,
                            ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565);
            imageRequester.reload();
        } else {
            showToast("获取分享图片失败");
        }
    }

    /**
     * Renders MMTradeBaseItem rows for the head list (listType 1) and the body list (0). Each row
     * shows a title plus either a text value or a nested progress list, depending on the item's
     * type.
     */
    class ListAdapter extends BaseAdapter {
        private List<MMTradeBaseItem> items = new ArrayList<>();
        private int listType = 0; // 0:body, 1:head
        private boolean showDivider = false;

        public ListAdapter(int type) {
            listType = type;
        }

        /**
         * Copies the given items into the adapter's own list, so later changes to lst do not
         * affect the rows. A null or empty list simply clears the rows.
         */
        public void setItems(List<MMTradeBaseItem> lst, boolean showDivider) {

            this.showDivider = showDivider;

            items.clear();
            if (null != lst && lst.size() > 0) {
                items.addAll(lst);
            }

            notifyDataSetChanged();

        }

        /**
         * Must exceed every value getItemViewType returns, which is 0 or 1.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            MMTradeBaseItem item = (MMTradeBaseItem) getItem(position);
            int type = 0;
            // "text" gives 0 and "list" gives 1. Any other type falls back to 0, and getView then
            // handles that item as an MMTradeTextItem.
            switch (item.getType()) {
                case "text":
                    type = 0;
                    break;
                case "list":
                    type = 1;
                    break;
            }

            return type;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            MMTradeBaseItem item = (MMTradeBaseItem) getItem(position);

            // The row is inflated once and its holder is kept in the view's tag, so recycled rows
            // skip both inflation and the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(AccountTradeDetailActivity.this).inflate(R
                        .layout.list_item_trade_detail, null);
                holder = new ViewHolder(convertView);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvTitle.setText(item.getTitle());
            holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimensionPixelSize((listType == 1 ? R.dimen.text_size_subtitle : R.dimen
                            .text_size_content)));

            // Both content views are hidden before the switch, because a recycled row may still be
            // showing the other kind of content.
            holder.tvContentText.setVisibility(View.GONE);
            holder.lvContent.setVisibility(View.GONE);

            switch (getItemViewType(position)) {
                case 0:
                    holder.tvContentText.setVisibility(View.VISIBLE);
                    MMTradeTextItem textItem = (MMTradeTextItem) item;
                    holder.tvContentText.setText(textItem.getContent());
                    holder.tvContentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                            .getDimensionPixelSize((listType == 1 ? R.dimen.text_size_subtitle : R
                                    .dimen.text_size_content)));
                    applyTextStyle(holder.tvContentText, textItem.getColor());
                    break;
                case 1:
                    holder.lvContent.setVisibility(View.VISIBLE);
                    MMTradeListItem listItem = (MMTradeListItem) item;
                    // Each bind creates a fresh TradeProgressAdapter, so a recycled row never
                    // keeps the previous item's progress steps.
                    TradeProgressAdapter adapter = new TradeProgressAdapter();
                    holder.lvContent.setAdapter(adapter);
                    holder.lvContent.setDividerHeight(0);
                    adapter.setProgressList(listItem.getContent());
                    break;
            }

            return convertView;
        }


        class ViewHolder {
            @BindView(R.id.title)
            TextView tvTitle;
            @BindView(R.id.content_text)
            TextView tvContentText;
            @BindView(R.id.content_list)
            AutoHeightListView lvContent;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

    /**
     * Renders an item's progress steps, one row per MMTradeProgress with status icon, description
     * and date; setProgressList replaces the rows, and null or empty clears them.
     */
    class TradeProgressAdapter extends BaseAdapter {
        private ArrayList<MMTradeProgress> progressItems = new ArrayList<>();

        public void setProgressList(ArrayList<MMTradeProgress> items) {
            progressItems.clear();
            if (items != null && items.size() > 0) {
                progressItems.addAll(items);
            }

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return progressItems.size();
        }

        @Override
        public Object getItem(int position) {
            return progressItems.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            MMTradeProgress item = (MMTradeProgress) getItem(position);

            if (convertView == null) {
                convertView = LayoutInflater.from(AccountTradeDetailActivity.this).inflate(R
                        .layout.list_item_trade_progress, null);
                holder = new ViewHolder(convertView);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // footFoot is hidden on the last row and shown on every other row; both cases are set
            // because rows are recycled.
            if (position == getCount() - 1) {
                holder.footFoot.setVisibility(View.GONE);
            } else {
                holder.footFoot.setVisibility(View.VISIBLE);
            }

            // Status "0" gets the unchecked box, a gray footFoot and gray text. Any other status
            // gets the checked box and blue for both.
            holder.footBody.setImageResource(item.getStatus().equals("0") ? R.mipmap.lib_check_box_normal : R.mipmap.lib_check_box_selected);
            holder.footFoot.setBackgroundResource(item.getStatus().equals("0") ? R.color
                    .cmm_shades_gray_dark : R.color.blue);

            holder.desc.setText(item.getDesc());
            holder.desc.setTextColor(item.getStatus().equals("0") ? getResources().getColor(R
                    .color.colorTextPrimaryGray) : getResources().getColor(R.color.blue));

            holder.time.setText(item.getDate());

            return convertView;
        }


        class ViewHolder {
            @BindView(R.id.foot_body)
            ImageView footBody;
            @BindView(R.id.foot_foot)
            View footFoot;
            @BindView(R.id.desc)
            TextView desc;
            @BindView(R.id.time)
            TextView time;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
