/*
 * Shows one logistics line company's details, fetched through a presenter each time the page
 * resumes and rendered by bindCompanyDetail into a header, tags, phone numbers, images and up to
 * five routes. The launch bundle's "from" value picks the request flag and the pop-up menu actions
 * (audit pass/reject/deal or edit/correct/delete). It also decides where Back leads. Menu actions
 * and the friend button go through presenters, whose listener callbacks show tips, reload the page
 * or close it. The user can choose one of four saved skins. Sharing briefly hides the hints,
 * captures a poster in a chosen skin and opens a preview page.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import assistant.common.internet.ImageLoader2;
import assistant.common.internet.MMResponse;
import assistant.common.storage.SettingsStore;
import assistant.common.util.AppConfig;
import assistant.common.util.Analytics;
import assistant.common.util.ClickThrottle;
import assistant.common.util.PhoneUtils;
import assistant.common.view.CircleImageView;
import assistant.common.view.StarRatingView;
import assistant.common.widget.gallery.ImagePreviewActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.ColorText;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.widget.BottomDialog;
import com.talritix.library.widget.MessageToast;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.contact.FriendGroupContract;
import com.talritix.manager.logisticsline.LineAuditApi;
import com.talritix.manager.logisticsline.LineCompanyApi;
import com.talritix.manager.logisticsline.LineCompanyDeleteApi;
import com.talritix.manager.model.entity.line.CompanyDetail;
import com.talritix.manager.model.entity.line.LineDetail;
import com.talritix.manager.model.entity.message.ChatNotifyItem;
import com.talritix.manager.presenter.contact.ContactRemarkPresenter;
import com.talritix.manager.presenter.line.LineCompanyPresenter;
import com.talritix.manager.presenter.line.LineDeletePresenter;
import com.talritix.manager.presenter.line.LineStatusPresenter;
import com.talritix.manager.print2.PosterCapture;
import com.talritix.manager.view.view.CompanyDetailPopupMenu;
import com.talritix.manager.view.widget.SmartScrollView;
import com.talritix.manager.view.widget.dialog.ShareLineStyleDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SpecialLineCompanyDetailActivity extends BaseRefreshActivity implements FriendGroupContract.FriendGroupActions, LineAuditApi.LineAuditListener, LineCompanyApi.LineCompanyListener, LineCompanyDeleteApi.DeleteCompanyResultCallback {

    /**
     * Request code for the refuse screen; onActivityResult closes this page when that screen
     * returns RESULT_OK.
     */
    private static final int REQUEST_AUDIT_REFUSE = 1000;

    /**
     * Visibility of the friend and audit hints, saved just before a share capture hides them.
     * shareHandler restores them afterwards, so the capture leaves the visible page as it was.
     */
    private int savedFriendHintVisibility;
    private int savedAuditHintVisibility;

    /**
     * 从搜索页面进入
     */
    public static final String FROM_SEARCH = "search";
    /**
     * 从发布页面进入
     */
    public static final String FROM_PUBLISH = "publish";
    /**
     * 从编辑页面进入
     */
    public static final String FROM_EDIT = "edit";
    /**
     * 从审批页面进入
     */
    public static final String FROM_AUDIT = "audit";

    /**
     * 从创建公司页面进入
     */
    public static final String FROM_SETTING_USER_INFO = "setting_user_info";
    /**
     * Read from the launch bundle in onCreate and sent with every detail request. lineId falls
     * back to "" when the page was opened through startDetail.
     */
    private String companyId, lineId;
    /**
     * Null until the first onDetailSuccess. The route, edit, delete and call handlers read it, so
     * they assume a detail has loaded.
     */
    private CompanyDetail companyDetail;
    private LineCompanyApi.LineCompanyCallback companyDetailPresenter;
    private LineAuditApi.LineAuditCallback auditPresenter;
    private LineCompanyPresenter deletePresenter;
    private BottomDialog skinPopup;

    private IWXAPI wxApi;

    private Bitmap shareBitmap;
    private View auditBar;

    /**
     * One fixed file under the external storage root that every poster capture overwrites, which
     * is why sharing first checks the storage permissions.
     */
    String sharePath = Environment.getExternalStorageDirectory().getPath() + "/company_detail.jpg";

    /**
     * Style chosen in the share dialog. shareHandler uses it to decide whether to capture and,
     * through modulo 10, which skin to preview.
     */
    private int shareType;

    /**
     * Current skin index 0 to 3, read from settings when the activity is constructed and saved by
     * applySkin. Other values render like 0.
     */
    private int skinType = SettingsStore.getInt("settings", "special_line_company_skin", 0);
    private ArrayList<String> selectedItems;

    Button mBtnFirst;
    Button mBtnSecond;
    Button mBtnThird;
    @BindView(R2.id.scrollView) SmartScrollView scrollView;
    @BindView(R2.id.tv_company_name) TextView mTvCompanyName;
    @BindView(R2.id.tv_reg_time) TextView mTvRegTime;
    @BindView(R2.id.tv_contact_name) TextView mTvContactName;
    @BindView(R2.id.tv_fax) TextView mTvFax;
    @BindView(R2.id.tv_tel) TextView mTvTel;
    @BindView(R2.id.tv_company_location) TextView mTvCompanyLocation;
    @BindView(R2.id.tv_company_desc) TextView mTvCompanyDesc;
    @BindView(R2.id.rv_image) RecyclerView mRvImage;
    @BindView(R2.id.rv_route) RecyclerView mRvRoute;
    @BindView(R2.id.tv_look_origin_content) TextView mTvLookOriginContent;
    @BindView(R2.id.ll_location) LinearLayout mLlLocation;
    @BindView(R2.id.ll_company_desc) LinearLayout mLlCompanyDesc;
    @BindView(R2.id.ll_images) LinearLayout mLlImages;
    @BindView(R2.id.ll_route) LinearLayout mLlRoute;
    @BindView(R2.id.ll_tel) LinearLayout mLlTel;
    @BindView(R2.id.ll_fax) LinearLayout mLlFax;
    @BindView(R2.id.tv_route_title) TextView mTvRouteTitle;
    @BindView(R2.id.ll_content) LinearLayout mLlContent;
    @BindView(R2.id.tv_friend_action) TextView mTvFriendAction;
    @BindView(R2.id.tv_friend_hint) TextView mTvFriendHint;
    @BindView(R2.id.tv_audit_hint) TextView mTvAuditHint;
    @BindView(R2.id.iv_company_icon) CircleImageView mIvCompanyIcon;
    @BindView(R2.id.iv_more) ImageView mIvMore;
    @BindView(R2.id.fl_look_more_route) FrameLayout mFlLookMoreRoute;
    @BindView(R2.id.iv_tag_advertise) ImageView mIvTagAdvertise;
    @BindView(R2.id.iv_tag_cert_type) ImageView mIvTagCertType;
    @BindView(R2.id.iv_tag_line_type) ImageView mIvTagLineType;
    @BindView(R2.id.iv_vip_tag) ImageView mIvVipTag;
    @BindView(R2.id.iv_call) ImageView mIvCall;
    @BindView(R2.id.ll_tab) LinearLayout mLlTab;
    @BindView(R2.id.v_header) View mVHeader;
    @BindView(R2.id.fl_skin) FrameLayout mFlSkin;
    @BindView(R2.id.fl_share) FrameLayout mFlShare;
    @BindView(R2.id.toolbar) Toolbar mToolbar;
    @BindView(R2.id.srv_rate) StarRatingView mSrvRate;
    @BindView(R2.id.ll_download_qr) LinearLayout mLlDownLoadQr;
    @BindView(R2.id.fl_content) FrameLayout mFlContent;
    @BindView(R2.id.iv_skin) ImageView mIvSkin;


    private String auditId;
    private String defaultCode = "0";
    /**
     * Set in onCreate from the "from" extra, with no default. onRefresh, onBackPressed and
     * bindCompanyDetail call equals on it, so callers must pass a non-null page value.
     */
    private String fromPage = "";
    Unbinder unbinder;

    /**
     * Puts the company id, audit id and source page into a Bundle stored under
     * "default_bundle_key"; the key names must match the ones onCreate reads. No lineId is passed,
     * so onCreate falls back to "".
     */
    public static void startDetail(Context context, String companyId, String auditId, String fromPage) {
        Bundle bundle = new Bundle();
        bundle.putString("companyId", companyId);
        bundle.putString("from", fromPage);
        bundle.putString("auditId", auditId);
        Intent intent = new Intent(context, SpecialLineCompanyDetailActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    /**
     * Same as startDetail, but it also passes lineId, which onRefresh forwards with the detail
     * request.
     */
    public static void startDetailWithLine(Context context, String companyId, String auditId, String lineId, String fromPage) {
        Bundle bundle = new Bundle();
        bundle.putString("companyId", companyId);
        bundle.putString("from", fromPage);
        bundle.putString("auditId", auditId);
        bundle.putString("lineId", lineId);
        Intent intent = new Intent(context, SpecialLineCompanyDetailActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    /**
     * isPreview lets a share capture draw another skin without saving it or changing
     * this.skinType, so a later applySkin(skinType, false) restores the saved look. A non-preview
     * call with a new index stores it in settings before painting. The outer frame gets the solid
     * color from getSkinColor, and the header and content panel get a matching color or gradient
     * drawable from the switch.
     */
    private void applySkin(int skinType, boolean isPreview) {
        if (this.skinType != skinType && !isPreview) {
            SettingsStore.putInt("settings", "special_line_company_skin", skinType);
            this.skinType = skinType;
        }
        int currentColor = getSkinColor(skinType);
        mFlContent.setBackgroundResource(currentColor);
        // Indices outside 1 to 3 fall through to the same look as 0, which matches getSkinColor's
        // default.
        switch (skinType) {
            case 1:
                mVHeader.setBackgroundColor(getResources().getColor(R.color.color_86_154b92));
                mLlContent.setBackgroundColor(getResources().getColor(R.color.color_86_154b92));
                break;
            case 2:
                mVHeader.setBackgroundResource(R.drawable.mgr_rect_fb7302b_te93a9f_135);
                mLlContent.setBackgroundResource(R.drawable.mgr_rect_fb7302b_te93a9f_135);
                break;
            case 3:
                mVHeader.setBackgroundResource(R.drawable.mgr_rect_f5a236e_t3c61c0_135);
                mLlContent.setBackgroundResource(R.drawable.mgr_rect_f5a236e_t3c61c0_135);
                break;
            case 0:
            default:
                mVHeader.setBackgroundColor(getResources().getColor(R.color.color_90_2b415b));
                mLlContent.setBackgroundColor(getResources().getColor(R.color.color_90_2b415b));
                break;
        }

    }

    /**
     * Returns a color resource id, not a color value, so callers pass it to setBackgroundResource.
     * Any index other than 1, 2 or 3 gets the default.
     */
    private int getSkinColor(int skinType) {
        int currentColor = R.color.color_2b415b;
        switch (skinType) {
            case 1:
                currentColor = R.color.color_2f5c98;
                break;
            case 2:
                currentColor = R.color.color_ba4f85;
                break;
            case 3:
                currentColor = R.color.color_4c55a4;
                break;
        }
        return currentColor;
    }

    private void initViews() {


        // The WeChat API object is created and registered with the configured app id when the
        // views are set up.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.getWxAppId());
        wxApi.registerApp(AppConfig.getWxAppId());

        setAppBar(mToolbar);
        initAppBar("", true);

        // The toolbar arrow goes through onBackPressed, so it keeps the special return path for
        // pages opened from the user-info setup.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mRvImage.setLayoutManager(new GridLayoutManager(this, 2));
        final int offset = getResources().getDimensionPixelOffset(R.dimen.offset_level1);
        // The grid has two columns, and each image cell gets a gap of one offset on its left and
        // bottom.
        mRvImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = offset;
                outRect.left = offset;
            }
        });
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        // The two columns share the screen width minus five offsets. For example, a 1080 px screen
        // with a 20 px offset gives (1080 - 100) / 2 = 490 px per image.
        int itemWidth = (width - offset * 5) / 2;
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        // Kept final so the scroll listener can turn its 50 dp threshold into pixels.
        final float density = dm.density;
        photoAdapter = new PhotoAdapter(this, itemWidth);
        mRvImage.setAdapter(photoAdapter);

        mRvRoute.setLayoutManager(new LinearLayoutManager(this));
        routeAdapter = new RouteAdapter(this);
        mRvRoute.setAdapter(routeAdapter);

        scrollView.setOnScrollListener(new SmartScrollView.ScrollListener() {
            @Override
            public void onTop() {
            }

            @Override
            public void onScrolled(int yDistance) {
                // Below 50 dp of scroll (100 px at density 2) the toolbar stays transparent over
                // the header. Past that it takes the current skin's solid color, so it follows
                // skin changes.
                if (yDistance < 50 * density) {
                    mToolbar.setBackgroundResource(R.color.transparent);
                } else {
                    mToolbar.setBackgroundResource(getSkinColor(skinType));
                }
            }

            @Override
            public void onBottom() {

            }

            @Override
            public void onMiddle() {
            }
        });
        // Paints the saved skin once at start-up; nothing new is stored because the index is
        // unchanged.
        applySkin(skinType, false);

    }

    /**
     * Grid adapter for the license and company photos. Each cell is a bare ImageView, and tapping
     * one opens the full-screen preview over the whole list.
     */
    static class PhotoAdapter extends RecyclerView.Adapter {

        private final Activity context;
        private final int imageWidth;
        ArrayList<String> urls = new ArrayList<>();

        public PhotoAdapter(Activity context, int itemWidth) {
            this.context = context;
            this.imageWidth = itemWidth;
        }

        /**
         * Replaces the contents rather than the list itself, so the urls reference used by click
         * handlers stays valid. A null argument just empties the list.
         */
        public void setUrls(Collection<String> array) {
            urls.clear();
            if (array != null) {
                urls.addAll(array);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Error and placeholder drawables are null, so a cell stays blank while it loads or
            // after a load fails.
            ImageLoader2.getInstance(context).load(urls.get(position))
                    .centerCrop().error((Drawable) null).placeholder(null)
                    .into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the whole url list and the tapped position, so the preview can page
                    // through every image starting at this one.
                    ImagePreviewActivity.start(context, urls, position);

                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            ImageView imageView = new ImageView(context);
            // The height is the width divided by 1.4; for example, 490 px wide gives 350 px high.
            imageView.setLayoutParams(new AbsListView.LayoutParams(imageWidth, (int) (imageWidth / 1.4)));

            return new RecyclerView.ViewHolder(imageView) {
            };
        }
    }

    /**
     * Adapter for the company's route preview. Each route gets one inflated row with a price
     * summary, and a call button when the route has departure phones. Tapping a row opens that
     * route's detail page.
     */
    static class RouteAdapter extends RecyclerView.Adapter {
        private final Activity context;
        private ArrayList<LineDetail.LineInfoBean> lines = new ArrayList<>();

        public RouteAdapter(Activity context) {
            this.context = context;
        }

        /**
         * Copies the given routes into the adapter's own list; null leaves it empty.
         */
        public void setLines(Collection<LineDetail.LineInfoBean> array) {
            lines.clear();
            if (array != null) {
                lines.addAll(array);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Shows at most the first five routes. bindCompanyDetail shows the "look more" entry
            // when the company's total is above five.
            return lines.size() <= 5 ? lines.size() : 5;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            bindHolder((ViewHolder) holder, position);
        }

        /**
         * The description gathers up to four optional parts in this order: heavy price,
         * timeliness, light price, departure time. Prices are parsed and rounded to two decimals.
         * With all four present, the first line reads heavy and timeliness, the second light and
         * departure. With none, the description view is hidden.
         */
        public void bindHolder(ViewHolder holder, int position) {
            final LineDetail.LineInfoBean line = lines.get(position);
            holder.mTvContent.setText(line.departureCity + " - " + line.arrivalCity);
            StringBuilder sb = new StringBuilder();
            int count = 0;
            // When the heavy price is present it is always the first part, so it is appended and
            // counted directly instead of going through appendPart.
            if (!TextUtils.isEmpty(line.heavyPrice)) {
                sb.append("重货").append(NumberFormatUtil.roundTwo(NumberFormatUtil.parseDoubleSafe(line.heavyPrice))).append("元/公斤");
                count++;
            }
            if (!TextUtils.isEmpty(line.timeliness)) {
                count = appendPart(sb, "时效" + line.timeliness, count);
            }
            if (!TextUtils.isEmpty(line.lightPrice)) {
                count = appendPart(sb, "轻货" + NumberFormatUtil.roundTwo(NumberFormatUtil.parseDoubleSafe(line.lightPrice)) + "元/立方", count);
            }
            if (!TextUtils.isEmpty(line.getDepartureTime())) {
                count = appendPart(sb, "发车时间" + line.getDepartureTime(), count);
            }
            if (sb.length() == 0) {
                holder.mTvDesc.setVisibility(View.GONE);
            } else {
                holder.mTvDesc.setVisibility(View.VISIBLE);
                holder.mTvDesc.setText(sb.toString());
            }

            // The call icon appears only when the route has at least one departure phone. Its
            // listener copies them into an array for the number picker.
            if (line.departurePhone != null && !line.departurePhone.isEmpty()) {
                holder.mIvCall.setVisibility(View.VISIBLE);
                holder.mIvCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String[] phones = new String[line.departurePhone.size()];
                        for (int i = 0; i < line.departurePhone.size(); i++) {
                            phones[i] =line.departurePhone.get(i);
                        }
                        PhoneUtils.showNumberMenu(context, phones);
                    }
                });
            } else {
                holder.mIvCall.setVisibility(View.GONE);
            }

            // Rows are recycled, so the listener is set again on every bind and opens the route
            // captured in the final line.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SpecialLineDetailActivity.start(context, line.lineId);
                }
            });
        }

        // 每行两项，奇数位置前加逗号，其余换行
        private int appendPart(StringBuilder sb, String part, int count) {
            // Traced with all parts present: count 0 adds no separator (then 1), count 1 adds ", "
            // (2), count 2 adds a newline (3), count 3 adds ", " (4).
            if (!TextUtils.isEmpty(part)) {
                if (count > 0 && count % 2 == 0) {
                    sb.append("\n");
                } else if (count % 2 == 1) {
                    sb.append(", ");
                }
                sb.append(part);
                count++;
            }
            return count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public ViewHolder createHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.mgr_list_item_route_for_company_detail, parent, false));
        }

        static class ViewHolder extends  RecyclerView.ViewHolder {
            @BindView(R2.id.tv_content) TextView mTvContent;
            @BindView(R2.id.tv_desc) TextView mTvDesc;
            @BindView(R2.id.iv_call) ImageView mIvCall;

            /**
             * ButterKnife.bind uses the generated ViewHolder binding to fill the three row views.
             */
            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

    }


    @OnClick(R2.id.iv_more)
    void clickMore() {
        // Every tap builds a new popup from the current popMenuItems, which initAuditMenu or
        // initEditMenu fill after the detail loads. The popup is kept in morePopup so row clicks
        // can dismiss it.
        morePopup = new CompanyDetailPopupMenu(this, 2
                , popMenuItems, mIvMore, getFragmentManager(), 0
                , -DisplayUtil.dp2px(this, 10f)) {

            @Override
            protected RefreshViewHolder createViewHolder(final ViewGroup container, int viewType) {
                // Each menu row is inflated and wrapped in a PopMenuHolder, which fills it from a
                // PopMenuItem and handles its click.
                LayoutInflater inflater = LayoutInflater.from(SpecialLineCompanyDetailActivity.this.getApplicationContext());
                final View view = inflater.inflate(R.layout.list_item_line_company_popup_menu, container, false);
                return new PopMenuHolder(view);
            }
        };
        morePopup.show();
    }

    @OnClick(R2.id.tv_look_more_route)
    void clickMoreRoute() {
        // Opens the company's full route list; companyDetail must already be loaded.
        SpecialLineCompanyRouteActivity.start(this, companyDetail.companyName, "1", companyId);
    }

    @OnClick(R2.id.fl_share)
    void clickShare() {
        ShareLineStyleDialog sharePopup = ShareLineStyleDialog.create(this)
                .setOnStyleSelectedListener(new ShareLineStyleDialog.OnStyleSelectedListener() {
                    @Override
                    public void onStyleSelected(int style, ShareLineStyleDialog dialog) {
                        Analytics.trackEvent(SpecialLineCompanyDetailActivity.this, "line_m_011");

                        // Stored before the permission check, so shareHandler later reads the
                        // style chosen in this dialog.
                        shareType = style;
                        // The poster is written to sharePath on external storage, so both read and
                        // write storage permissions are needed. Without them only a toast is
                        // shown.
                        if (PermissionManager.getInstance().hasPermissions(getApplicationContext(),
                                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
                            // ClickThrottle.allowClick can reject a repeated tap; in that case
                            // nothing is hidden and no capture is queued.
                            if (ClickThrottle.allowClick()) {
                                // For the capture only, the hints are hidden and the QR block is
                                // shown. The saved visibilities let shareHandler return the hints
                                // to their exact earlier state, including the friend hint that
                                // appears only for friendId -2.
                                savedAuditHintVisibility = mTvAuditHint.getVisibility();
                                savedFriendHintVisibility = mTvFriendHint.getVisibility();
                                mTvFriendHint.setVisibility(View.GONE);
                                mTvAuditHint.setVisibility(View.GONE);
                                mLlDownLoadQr.setVisibility(View.VISIBLE);
                                mTvFriendAction.setVisibility(View.INVISIBLE);
                                // The capture runs in a message 10 ms later, not inside this
                                // callback, after these visibility changes have been applied to
                                // the views.
                                shareHandler.sendEmptyMessageDelayed(0, 10);
                            }
                        } else {
                            MessageToast.create(getApplicationContext(), "请开启读写权限", Toast.LENGTH_SHORT, 1).show();
                        }
                    }
                });
        sharePopup.show(getFragmentManager());
    }

    /**
     * Created the first time the skin popup opens and reused on later openings.
     */
    SkinViewHolder skinViewHolder;

    /**
     * Holder for the skin chooser layout. A check-box drawable on the four labels marks which skin
     * is selected.
     */
    static class SkinViewHolder {
        @BindView(R2.id.iv_close) ImageView mIvClose;

        @BindView(R2.id.tv_black) TextView mTvBlack;
        @BindView(R2.id.fl_black) FrameLayout mFlBlack;
        @BindView(R2.id.tv_blue) TextView mTvBlue;
        @BindView(R2.id.fl_blue) FrameLayout mFlBlue;
        @BindView(R2.id.tv_red) TextView mTvRed;
        @BindView(R2.id.fl_red) FrameLayout mFlRed;
        @BindView(R2.id.tv_purple) TextView mTvPurple;
        @BindView(R2.id.fl_purple) FrameLayout mFlPurple;

        SkinViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Resets all four labels to the unchecked drawable. It runs before one label is checked,
         * so at most one shows as selected.
         */
        public void clearChecks() {
            mTvBlack.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lib_check_box_normal, 0, 0, 0);
            mTvBlue.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lib_check_box_normal, 0, 0, 0);
            mTvRed.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lib_check_box_normal, 0, 0, 0);
            mTvPurple.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lib_check_box_normal, 0, 0, 0);
        }

        /**
         * Uses the same index mapping as applySkin: 1 blue, 2 red, 3 purple, and 0 or any other
         * value black.
         */
        public void selectSkin(int skinType) {
            clearChecks();
            switch (skinType) {
                case 1:
                    mTvBlue.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lib_check_box_selected, 0, 0, 0);
                    break;
                case 2:
                    mTvRed.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lib_check_box_selected, 0, 0, 0);
                    break;
                case 3:
                    mTvPurple.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lib_check_box_selected, 0, 0, 0);
                    break;
                case 0:
                default:
                    mTvBlack.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lib_check_box_selected, 0, 0, 0);
                    break;
            }
        }
    }

    @OnClick(R2.id.fl_skin)
    void clickSkin() {
        Analytics.trackEvent(this, "line_m_012");
        // The dialog and its listeners are built once and then reused. The check marks stay where
        // the last tap left them, which is the skin applySkin saved.
        if (skinPopup == null) {
            View mSkinPopupView = LayoutInflater.from(this).inflate(R.layout.mgr_view_choose_skin, null);
            skinViewHolder = new SkinViewHolder(mSkinPopupView);
            // Marks the currently saved skin when the dialog is first created.
            skinViewHolder.selectSkin(skinType);
            // Touching outside does not close the dialog; the options and the close icon dismiss
            // it.
            skinPopup = new BottomDialog()
                    .setGravity(Gravity.BOTTOM)
                    .setContentView(mSkinPopupView)
                    .setCanceledOnTouchOutside(false)
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each option clears the marks, checks its own label, closes the dialog, then applies
            // and saves its skin index.
            skinViewHolder.mFlBlack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    skinViewHolder.clearChecks();
                    skinViewHolder.mTvBlack.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lib_check_box_selected, 0, 0, 0);
                    skinPopup.dismiss();
                    applySkin(0, false);
                }
            });
            skinViewHolder.mFlBlue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    skinViewHolder.clearChecks();
                    skinViewHolder.mTvBlue.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lib_check_box_selected, 0, 0, 0);
                    skinPopup.dismiss();
                    applySkin(1, false);
                }
            });
            skinViewHolder.mFlRed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    skinViewHolder.clearChecks();
                    skinViewHolder.mTvRed.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lib_check_box_selected, 0, 0, 0);
                    skinPopup.dismiss();
                    applySkin(2, false);
                }
            });
            skinViewHolder.mFlPurple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    skinViewHolder.clearChecks();
                    skinViewHolder.mTvPurple.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lib_check_box_selected, 0, 0, 0);
                    skinPopup.dismiss();
                    applySkin(3, false);
                }
            });
            // Closing without a choice keeps the current skin.
            skinViewHolder.mIvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    skinPopup.dismiss();
                }
            });
        }

        // Shows the same dialog instance on every tap.
        skinPopup.show(getFragmentManager(), "");
    }

    /**
     * Ends the refresh as failed and shows the server's error message; the page keeps what it
     * already showed.
     */
    @Override
    public void onDetailError(MMResponse response) {
        finishRefresh(false);
        showTips(response.getErrmsg());
    }

    /**
     * Requests the company detail. The second argument is "0" when the page came from search or
     * user-info setup and "1" otherwise. The audit id and line id are passed as received. Results
     * arrive in onDetailSuccess or onDetailError.
     */
    @Override
    public void onRefresh() {
        companyDetailPresenter.companyDetail(companyId, fromPage.equals(FROM_SEARCH) || fromPage.equals(FROM_SETTING_USER_INFO) ? "0" : "1",
                auditId, this.lineId);
    }

    /**
     * Re-enables the friend button that its click handler disabled, and shows the given text as a
     * tip.
     */
    @Override
    public void changeGroupName(int type, String name) {
        mTvFriendAction.setEnabled(true);
        showTips(name);
    }

    /**
     * Re-enables the friend button. Type 1 also shows a success tip and reloads; type 2 only
     * reloads, so friendId and the button update. Any other type does nothing more.
     */
    @Override
    public void selectGroupType(int type) {
        mTvFriendAction.setEnabled(true);
        switch (type) {
            case 1:
                showTips("好友已添加成功");
                autoRefresh();
                break;
            case 2:
                autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the refuse screen closes this page; a cancelled one leaves
        // it open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_AUDIT_REFUSE:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Pages opened from user-info setup go to MainActivity in a new task that clears the back
        // stack, instead of returning to the previous screen. super is not called in that case.
        if (fromPage.equals(FROM_SETTING_USER_INFO)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies when the views are created.
        setTheme(R.style.AppTheme_Black);
        super.onCreate(savedInstanceState);
        Bundle bundle = getBundle();
        companyId = bundle.getString("companyId");
        auditId = bundle.getString("auditId");
        this.lineId = bundle.getString("lineId", "");
        this.fromPage = bundle.getString("from");
        errors = (ArrayList<String>) bundle.getSerializable("errors");
        // Both layouts must be in place before ButterKnife.bind, because binding finds the views
        // by id.
        setContentLayout(R.layout.activity_sl_comapny_detail);
        addLayoutWithParams(R.layout.layout_view_line_company_detail, 3, 4);
        unbinder = ButterKnife.bind(this);
        // The content panel stays hidden until the first detail response arrives.
        mLlContent.setVisibility(View.GONE);
        initViews();
        // The presenters are created here, before onResume calls autoRefresh, which reaches
        // companyDetailPresenter through onRefresh.
        companyDetailPresenter = new LineStatusPresenter(this);
        auditPresenter = new LineDeletePresenter(this);
        deletePresenter = new LineCompanyPresenter(this);
        friendPresenter = new ContactRemarkPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the bound view fields before the activity is destroyed.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume brings the page up to date after returning from the edit,
        // feedback, chat or friend screens.
        autoRefresh();
    }

    /**
     * Closes the page on success without a tip, unlike the no-argument onSuccess below.
     */
    @Override
    public void onSuccess(MMResponse response) {
        finish();
    }

    @Override
    public void onError(String error) {
        showTips(error);
    }

    @Override
    public void onError(MMResponse response) {
        showTips(response.getErrmsg());
    }

    /**
     * Shows the content, parses the response data into companyDetail, turns off pull-to-refresh
     * and ends the refresh as successful, then binds the new detail.
     */
    @Override
    public void onDetailSuccess(MMResponse response) {
        mLlContent.setVisibility(View.VISIBLE);
        companyDetail = CompanyDetail.objectFromData(response.getData());
        setRefreshEnable(false);
        finishRefresh(true);
        bindCompanyDetail();
    }

    /**
     * Shows a deletion tip and closes the page.
     */
    @Override
    public void onSuccess() {
        showTips("删除成功");
        finish();
    }

    /**
     * One entry of the more-menu: the icon, the action key that PopMenuHolder switches on, and the
     * title shown.
     */
    private class PopMenuItem {
        public int iconResId;
        public String action;
        public String title;

        public PopMenuItem(int iconResId, String action, String title) {
            this.iconResId = iconResId;
            this.action = action;
            this.title = title;
        }
    }

    /**
     * Filled by initAuditMenu or initEditMenu, and empty until a detail is bound for a source page
     * that gets a menu.
     */
    private ArrayList<PopMenuItem> popMenuItems = new ArrayList<>();
    private CompanyDetailPopupMenu morePopup;
    private RouteAdapter routeAdapter;
    private PhotoAdapter photoAdapter;
    private ArrayList<String> errors;


    /**
     * An inner, non-static class, so its click handler can reach the activity's presenters, ids,
     * fromPage and morePopup.
     */
    class PopMenuHolder extends RefreshViewHolder {

        @BindView(R2.id.iv_icon) ImageView mIvIcon;
        @BindView(R2.id.tv_content) TextView mTvContent;
        @BindView(R2.id.ll_content) LinearLayout mLlContent;
        @BindView(R2.id.v_line) View mVLine;

        PopMenuHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(RefreshViewHolder viewHolder, Object item, int position, final int total) {
            final PopMenuItem menuItem = (PopMenuItem) item;
            mIvIcon.setImageResource(menuItem.iconResId);
            mTvContent.setText(menuItem.title);
            // Only the last row has no divider; with 3 items, position 2 has none.
            mVLine.setVisibility(position == total - 1 ? View.GONE : View.VISIBLE);
            mLlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    morePopup.dismiss();
                    switch (menuItem.action) {
                        // "pass" (audit pages) and "deal" (other pages) share one confirmation
                        // dialog, whose title and message depend on whether the page came from
                        // audit. Only the confirm button calls audit with the current auditId;
                        // cancel does nothing.
                        case "pass":
                        case "deal":
                            DialogInterface.OnClickListener passListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    auditPresenter.audit(auditId, "10", "");
                                }
                            };
                            DialogInterface.OnClickListener passDismissListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            };
                            DialogHelper.createTitledCustomDialog(SpecialLineCompanyDetailActivity.this
                                    , fromPage.equals(FROM_AUDIT) ? "确定通过？" : "确定已处理完？"
                                    , fromPage.equals(FROM_AUDIT) ? "通过后，专线数据将发布到平台" : "请先核实并将数据修改后再标记处理"
                                    , passListener, passDismissListener
                                    , "确定", "取消").show();
                            break;
                        // Opens the refuse screen for a result; onActivityResult closes this page
                        // when it returns RESULT_OK.
                        case "reject":
                            SpecialLineAuditRefuseActivity.start(SpecialLineCompanyDetailActivity.this, auditId, REQUEST_AUDIT_REFUSE);
                            break;
                        case "change":
                            Analytics.trackEvent(SpecialLineCompanyDetailActivity.this, "line_m_014");
                            // Passes the loaded companyDetail to the edit screen; onResume reloads
                            // the detail on return.
                            SpecialLineCreateCompanyActivity.start(companyDetail, SpecialLineCompanyDetailActivity.this);
                            break;
                        case "correct":
                            Analytics.trackEvent(SpecialLineCompanyDetailActivity.this, "line_m_016");
                            SpecialLineFeedbackActivity.start(SpecialLineCompanyDetailActivity.this, 1, "0", companyId);
                            break;
                        case "delete":
                            Analytics.trackEvent(SpecialLineCompanyDetailActivity.this, "line_m_018");
                            // Deletion needs confirmation. The company id comes from the loaded
                            // detail, not from the launch extra.
                            DialogInterface.OnClickListener deleteOKListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    deletePresenter.delete(companyDetail.companyId);
                                }
                            };
                            DialogHelper.createConfirmCancelDialog(SpecialLineCompanyDetailActivity.this, "删除后，此公司的所有线路将同时被删掉！", deleteOKListener, null)
                                    .show();
                            break;
                    }
                }
            });

        }
    }

    /**
     * Audit pages get pass and reject; any other page that reaches here gets a single "deal" item.
     * The list is cleared first, so repeated binds do not add duplicates.
     */
    private void initAuditMenu() {
        mIvMore.setVisibility(View.VISIBLE);
        popMenuItems.clear();
        if (fromPage.equals(FROM_AUDIT)) {
            PopMenuItem pass = new PopMenuItem(R.mipmap.icon_bg_pass, "pass", "通过");
            PopMenuItem reject = new PopMenuItem(R.mipmap.icon_bg_reject, "reject", "拒绝");
            popMenuItems.add(pass);
            popMenuItems.add(reject);
        } else {
            PopMenuItem pass = new PopMenuItem(R.mipmap.icon_bg_deal_change, "deal", "处理");
            popMenuItems.add(pass);
        }
    }

    /**
     * Edit menu for a company not under review: change, correct and delete, in that order, after
     * clearing the list.
     */
    private void initEditMenu() {
        mIvMore.setVisibility(View.VISIBLE);
        popMenuItems.clear();
        PopMenuItem change = new PopMenuItem(R.mipmap.icon_bg_deal_change, "change", "修改");
        PopMenuItem correct = new PopMenuItem(R.mipmap.icon_bg_correct, "correct", "纠错");
        PopMenuItem delete = new PopMenuItem(R.mipmap.delete, "delete", "删除");
        popMenuItems.add(change);
        popMenuItems.add(correct);
        popMenuItems.add(delete);
    }

    /**
     * Runs after each successful load, and first picks the menu or hint from the source page.
     * Search, user-info setup and publish pages get the edit menu when isInCheck is "0", otherwise
     * the check tip. Audit pages get the audit link and menu when userDealStatus is "0". Other
     * source values, including FROM_EDIT, get no menu here. The rest fills the header, tags,
     * numbers, address, description, images and routes, hiding each empty section.
     */
    private void bindCompanyDetail() {
        if (companyDetail != null) {
            if (fromPage.equals(FROM_SEARCH) || fromPage.equals(FROM_SETTING_USER_INFO)) {
                if (TextUtils.equals(companyDetail.isInCheck, "0")) {
                    initEditMenu();
                } else {
                    showAuditHint(false, companyDetail.checkTip);
                    if (auditBar != null) {
                        auditBar.setVisibility(View.GONE);
                    }
                }
            } else if (fromPage.equals(FROM_PUBLISH)) {
                if (TextUtils.equals(companyDetail.isInCheck, "0")) {
                    initEditMenu();
                } else {
                    showAuditHint(false, companyDetail.checkTip);
                }
            } else if (fromPage.equals(FROM_AUDIT)) {
                if (TextUtils.equals(companyDetail.userDealStatus, "0")) {
                    showAuditHint(true, "");
                    initAuditMenu();
                } else {
                    if (auditBar != null) {
                        auditBar.setVisibility(View.GONE);
                    }
                }
            }
        }
        // The call picker offers up to two mobile numbers, then up to two telephone numbers; three
        // mobile and one telephone entry give three choices. It reads the lists at click time,
        // after the empty entries are removed below.
        mIvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> tels = new ArrayList<>();
                if (companyDetail.companyPhone != null && !companyDetail.companyPhone.isEmpty()) {
                    tels.addAll(companyDetail.companyPhone.subList(0, companyDetail.companyPhone.size() > 1 ? 2 : 1));
                }
                if (companyDetail.companyTelephone != null && !companyDetail.companyTelephone.isEmpty()) {
                    tels.addAll(companyDetail.companyTelephone.subList(0, companyDetail.companyTelephone.size() > 1 ? 2 : 1));
                }
                PhoneUtils.showNumberMenu(SpecialLineCompanyDetailActivity.this, tels.toArray(new String[tels.size()]));
            }
        });
        Drawable defImgDrawable = getResources().getDrawable(R.mipmap.icon_company_default_head);
        // The uploaded icon path takes precedence over the plain icon URL. With neither, the icon
        // view is left unchanged.
        if (companyDetail.companyIconPath != null && !TextUtils.isEmpty(companyDetail.companyIconPath.path)) {
            ImageLoader2.getInstance(this).load(companyDetail.companyIconPath.getUrl())
                    .placeholder(defImgDrawable).error(defImgDrawable).centerCrop()
                    .into(mIvCompanyIcon);
        } else if (companyDetail.companyIcon != null && companyDetail.companyIcon.length() > 0) {
            ImageLoader2.getInstance(this).load(companyDetail.companyIcon)
                    .centerCrop().placeholder(defImgDrawable).error(defImgDrawable)
                    .into(mIvCompanyIcon);
        }
        // A rating of zero or less hides the stars.
        if (companyDetail.starRating > 0) {
            mSrvRate.setVisibility(View.VISIBLE);
            mSrvRate.setRateValue(companyDetail.starRating);
        } else {
            mSrvRate.setVisibility(View.GONE);
        }
        mTvCompanyName.setText(companyDetail.companyName);

        // Each visible tag also makes the tag row visible. This method hides only individual tags,
        // never the row itself.
        if (companyDetail.tag != null) {
            /*
            广告标签
             */

            if (TextUtils.isEmpty(companyDetail.tag.get("is_advertiser"))) {
                mIvTagAdvertise.setVisibility(View.GONE);
            } else {
                mLlTab.setVisibility(View.VISIBLE);
                mIvTagAdvertise.setVisibility(View.VISIBLE);
            }
            /*
            认证标签
             */
            String authState = companyDetail.tag.get("auth_state");
            if (TextUtils.equals(authState, "认证")) {
                mIvTagCertType.setVisibility(View.VISIBLE);
                mLlTab.setVisibility(View.VISIBLE);
                mIvTagCertType.setImageResource(R.mipmap.icon_company_tag_cert);
            } else if (TextUtils.equals(authState, "现场认证")) {
                mIvTagCertType.setVisibility(View.VISIBLE);
                mLlTab.setVisibility(View.VISIBLE);
                mIvTagCertType.setImageResource(R.mipmap.icon_company_tag_live_cert);
            } else {
                mIvTagCertType.setVisibility(View.GONE);
            }
            /*
            直达三方标签
             */
            String lineType = companyDetail.tag.get("line_type");
            if (TextUtils.equals(lineType, "直达专线")) {
                mIvTagLineType.setVisibility(View.VISIBLE);
                mLlTab.setVisibility(View.VISIBLE);
                mIvTagLineType.setImageResource(R.mipmap.icon_company_tag_through);
            } else if (TextUtils.equals(lineType, "三方")) {
                mIvTagLineType.setVisibility(View.VISIBLE);
                mLlTab.setVisibility(View.VISIBLE);
                mIvTagLineType.setImageResource(R.mipmap.icon_company_tag_third_party);
            } else {
                mIvTagLineType.setVisibility(View.GONE);
            }
            /*
            VIP标签
             */
            String vipLevel = companyDetail.tag.get("vip_level");
            // Only levels "2" and "3" show a badge, each with its own image; "1" and any other
            // value hide it.
            if (TextUtils.equals(vipLevel, "2")) {
                mIvVipTag.setVisibility(View.VISIBLE);
                mIvVipTag.setImageResource(R.mipmap.icon_vip_tag);
                mLlTab.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(vipLevel, "3")) {
                mIvVipTag.setVisibility(View.VISIBLE);
                mIvVipTag.setImageResource(R.mipmap.icon_s_vip_tag);
                mLlTab.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(vipLevel, "1")) {
                mIvVipTag.setVisibility(View.GONE);
            } else {
                mIvVipTag.setVisibility(View.GONE);
            }

        }

        // showFriendAction may show mTvFriendHint, whose visibility the share flow saves and
        // restores.
        showFriendAction(companyDetail);

        mTvRegTime.setText(companyDetail.registrationDate);
        mTvContactName.setText(companyDetail.contacts);

        // List.remove(Object) drops the first empty string before the numbers are counted. No
        // numbers hides the row. One shows a single tappable number. Two or more show the first
        // two separated by a tab, each calling its own number.
        if (companyDetail.companyPhone != null) {
            companyDetail.companyPhone.remove("");
            mLlTel.setVisibility(View.VISIBLE);
            switch (companyDetail.companyPhone.size()) {
                case 0:
                    mLlTel.setVisibility(View.GONE);
                    break;
                case 1:
                    mTvTel.setText(new ColorText.Builder()
                            .append(new ColorText(this, companyDetail.companyPhone.get(0)
                                    , R.color.colorTextPrimary)
                                    .setClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            PhoneUtils.call(SpecialLineCompanyDetailActivity.this, companyDetail.companyPhone.get(0));
                                        }
                                    }))
                            .build());
                    break;
                default:
                    mTvTel.setText(new ColorText.Builder()
                            .append(new ColorText(this, companyDetail.companyPhone.get(0)
                                    , R.color.colorTextPrimary)
                                    .setClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            PhoneUtils.call(SpecialLineCompanyDetailActivity.this, companyDetail.companyPhone.get(0));
                                        }
                                    }))
                            .append(new ColorText(this, "\t", R.color.colorTextPrimary))
                            .append(new ColorText(this, companyDetail.companyPhone.get(1)
                                    , R.color.colorTextPrimary)
                                    .setClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            PhoneUtils.call(SpecialLineCompanyDetailActivity.this, companyDetail.companyPhone.get(1));
                                        }
                                    }))
                            .build());
                    break;
            }
        } else {
            mLlTel.setVisibility(View.GONE);
        }
        // The telephone list fills the fax row the same way: the first empty entry is removed,
        // none hides the row, and otherwise up to two tappable numbers are shown.
        if (companyDetail.companyTelephone != null) {
            mLlFax.setVisibility(View.VISIBLE);
            companyDetail.companyTelephone.remove("");
            switch (companyDetail.companyTelephone.size()) {
                case 0:
                    mLlFax.setVisibility(View.GONE);
                    break;
                case 1:
                    mTvFax.setText(new ColorText.Builder()
                            .append(new ColorText(this, companyDetail.companyTelephone.get(0)
                                    , R.color.colorTextPrimary)
                                    .setClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            PhoneUtils.call(SpecialLineCompanyDetailActivity.this, companyDetail.companyTelephone.get(0));
                                        }
                                    }))
                            .build());
                    break;
                default:
                    mTvFax.setText(new ColorText.Builder()
                            .append(new ColorText(this, companyDetail.companyTelephone.get(0)
                                    , R.color.colorTextPrimary)
                                    .setClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            PhoneUtils.call(SpecialLineCompanyDetailActivity.this, companyDetail.companyTelephone.get(0));
                                        }
                                    }))
                            .append(new ColorText(this, "\t", R.color.colorTextPrimary))
                            .append(new ColorText(this, companyDetail.companyTelephone.get(1)
                                    , R.color.colorTextPrimary)
                                    .setClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            PhoneUtils.call(SpecialLineCompanyDetailActivity.this, companyDetail.companyTelephone.get(1));
                                        }
                                    }))
                            .build());
                    break;
            }
        } else {
            mLlFax.setVisibility(View.GONE);
        }
        mTvCompanyLocation.setText(companyDetail.companyAddress);
        mLlLocation.setVisibility(TextUtils.isEmpty(companyDetail.companyAddress) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(companyDetail.companyIntro)) {
            mLlCompanyDesc.setVisibility(View.GONE);
        } else {
            mLlCompanyDesc.setVisibility(View.VISIBLE);
            mTvCompanyDesc.setText(companyDetail.companyIntro);
        }
        // Images are ordered license first, then companyImg URLs, then companyImgPath entries; the
        // grid and the preview page show them in this order.
        ArrayList<String> images = new ArrayList<>();
        if (companyDetail.licensePath != null && !TextUtils.isEmpty(companyDetail.licensePath.url)) {
            images.add(companyDetail.licensePath.getUrl());
        }
        if (companyDetail.companyImg != null) {
            images.addAll(companyDetail.companyImg);
        }
        if (companyDetail.companyImgPath != null && companyDetail.companyImgPath.size() > 0) {
            for (int i = 0; i < companyDetail.companyImgPath.size(); i++) {
                images.add(companyDetail.companyImgPath.get(i).getUrl());
            }
        }
        // With no images the section is hidden, and the adapter keeps whatever it held before.
        if (images.isEmpty()) {
            mLlImages.setVisibility(View.GONE);
        } else {
            photoAdapter.setUrls(images);
            mLlImages.setVisibility(View.VISIBLE);
        }
        // The route section appears only when the list has items. The title uses linNum, not the
        // list size. linNum must be a decimal integer string for parseInt; above 5 the look-more
        // entry appears, matching the adapter's five-row cap.
        if (companyDetail.lineInfo != null && companyDetail.lineInfo.lineList != null && !companyDetail.lineInfo.lineList.isEmpty()) {
            routeAdapter.setLines(companyDetail.lineInfo.lineList);
            mLlRoute.setVisibility(View.VISIBLE);
            mTvRouteTitle.setText("经营线路" + companyDetail.lineInfo.linNum + "条");
            if (Integer.parseInt(companyDetail.lineInfo.linNum) > 5) {
                mFlLookMoreRoute.setVisibility(View.VISIBLE);
            } else {
                mFlLookMoreRoute.setVisibility(View.GONE);
            }
        } else {
            mLlRoute.setVisibility(View.GONE);
        }
    }

    private ContactRemarkPresenter friendPresenter;

    /**
     * Returns the first telephone entry, or "" when there is none. It supplies the contact number
     * for chat, add-friend and invite.
     */
    private String firstTelephone(CompanyDetail detail) {
        if (detail.companyTelephone == null || detail.companyTelephone.isEmpty()) {
            return "";
        }
        return detail.companyTelephone.get(0);
    }

    /**
     * friendId sets the button: positive opens a chat with that id, 0 offers add-friend, -1 offers
     * an invite. -2 hides the button and shows the friend hint; any other negative value only
     * hides the button. Add-friend and invite disable the button, and only changeGroupName and
     * selectGroupType enable it again.
     */
    private void showFriendAction(final CompanyDetail detail) {
        if (detail.friendId > 0) {
            mTvFriendAction.setVisibility(View.VISIBLE);
            mTvFriendAction.setText("发消息");
            mTvFriendAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chat item uses the company name as both name and remark name, and starts
                    // with zero new messages.
                    ChatNotifyItem item = new ChatNotifyItem();
                    item.uid = String.valueOf(detail.friendId);
                    item.name = detail.companyName;
                    item.remarkName = detail.companyName;
                    item.isDriver = detail.isDriver;
                    item.telephone = firstTelephone(detail);
                    item.newMsgC = 0;
                    MessageContentActivity.start(SpecialLineCompanyDetailActivity.this, item);
                }
            });
        } else if (detail.friendId == 0) {
            mTvFriendAction.setVisibility(View.VISIBLE);
            mTvFriendAction.setText("加好友");
            mTvFriendAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Analytics.trackEvent(SpecialLineCompanyDetailActivity.this, "line_m_010");
                    mTvFriendAction.setEnabled(false);
                    friendPresenter.showGroupResult("", firstTelephone(detail));
                }
            });
        } else if (detail.friendId == -1) {
            mTvFriendAction.setVisibility(View.VISIBLE);
            mTvFriendAction.setText("邀请");
            mTvFriendAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mTvFriendAction.setEnabled(false);
                    friendPresenter.showGroupError(firstTelephone(detail));
                }
            });
        } else if (detail.friendId == -2) {
            mTvFriendAction.setVisibility(View.INVISIBLE);
            mTvFriendHint.setVisibility(View.VISIBLE);
        } else {
            mTvFriendAction.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * With isAudit true, a link appears. When auditType is "4" it is labelled as the original info
     * and reopens this page for the same company as a search view with audit id "0". Other types
     * list the verifyReason lines in a dialog, or show a tip when there are none. With isAudit
     * false, the hint text is shown, hidden when empty, and styled red with a warning icon when
     * userDealStatus is "20".
     */
    private void showAuditHint(boolean isAudit, String hint) {
        if (isAudit) {
            mTvLookOriginContent.setVisibility(View.VISIBLE);
            if (TextUtils.equals("4", companyDetail.auditType)) {
                mTvLookOriginContent.setText("查看原信息");
            } else {
                mTvLookOriginContent.setText("查看纠错内容");
            }
            mTvLookOriginContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.equals("4", companyDetail.auditType)) {
                        SpecialLineCompanyDetailActivity.startDetail(SpecialLineCompanyDetailActivity.this, companyId, "0", FROM_SEARCH);
                    } else {
                        StringBuilder sb = new StringBuilder();
                        if (companyDetail.verifyReason != null) {
                            for (String errorMsg : companyDetail.verifyReason) {
                                sb.append(errorMsg).append("\n");
                            }
                        }
                        if (TextUtils.isEmpty(sb)) {
                            showTips("无纠错内容");
                        } else {
                            DialogHelper.createTitledDialog(SpecialLineCompanyDetailActivity.this, sb.toString(), "关闭").show();
                        }
                    }

                }
            });
        } else {
            mTvAuditHint.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
            mTvAuditHint.setText(hint);
            if (TextUtils.equals(companyDetail.userDealStatus, "20")) {
                mTvAuditHint.setTextColor(getResources().getColor(R.color.color_ff5953));
                mTvAuditHint.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ass_icon_warn), null, null, null);
                mTvAuditHint.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.offset_level1));
            }
        }
    }

    /**
     * Created on the thread that constructs the activity, so it runs on the main thread. It
     * handles only message 0, which clickShare posts.
     */
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 系统样式：按所选皮肤截图保存，然后恢复当前皮肤和提示
                    if (ShareLineStyleDialog.isSystemStyle(shareType)) {
                        // shareHandler picks the skin index with shareType % 10; for example, a
                        // style of 12 previews skin 2. The true flag keeps that skin from being
                        // saved.
                        applySkin(shareType % 10, true);
                        PosterCapture.capture(scrollView, sharePath);
                        applySkin(skinType, false);
                    }
                    // The hints are restored whether or not a capture happened.
                    mTvFriendHint.setVisibility(savedFriendHintVisibility);
                    mTvAuditHint.setVisibility(savedAuditHintVisibility);

                    mLlDownLoadQr.setVisibility(View.GONE);
                    // Opens the preview with the file path, the chosen style and the loaded
                    // detail.
                    PagePreviewActivity.launchWithDetail(SpecialLineCompanyDetailActivity.this, sharePath, shareType, companyDetail);

                    break;
            }
        }
    };
}
