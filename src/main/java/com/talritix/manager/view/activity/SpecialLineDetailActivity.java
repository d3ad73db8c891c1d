/*
 * Shows the detail screen for one logistics route. onCreate reads the route id, entry mode and
 * audit id from the launch bundle and builds the query and audit presenters. onResume calls
 * autoRefresh, and onRefresh asks the query presenter for the route. onDetailSuccess parses the
 * reply into lineDetail, copies the company id, fills the views through bindLineDetail and turns
 * pull-to-refresh off. The entry mode chooses the extras: a share menu with edit and feedback
 * buttons, a hint banner, or audit buttons whose successful result closes the screen. Sharing
 * expands the company intro, captures the scroll view to a file, decodes it to a bitmap and offers
 * it through the share dialog.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import assistant.common.internet.ImageLoader2;
import assistant.common.internet.MMResponse;
import assistant.common.share.ShareDialogFragment;
import assistant.common.share.ShareDialogListener;
import assistant.common.share.ShareHelper;
import assistant.common.util.Analytics;
import assistant.common.util.AppConfig;
import assistant.common.util.PhoneUtils;
import assistant.common.view.CircleImageView;
import assistant.common.view.activity.LocationActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import talritix.manager.R;

import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.LocationUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.logisticsline.LineAuditApi;
import com.talritix.manager.logisticsline.LineDetailApi;
import com.talritix.manager.model.entity.line.ImageBean;
import com.talritix.manager.model.entity.line.LineDetail;
import com.talritix.manager.presenter.line.LineDeletePresenter;
import com.talritix.manager.presenter.line.LineQueryPresenter;
import com.talritix.manager.print2.BitmapUtils;
import com.talritix.manager.print2.PosterCapture;
import com.talritix.manager.view.view.MoreTextView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 专线平台详情-专线信息
 */

public class SpecialLineDetailActivity extends BaseRefreshActivity implements
        LineAuditApi.LineAuditListener, LineDetailApi.LineDetailListener {


    /**
     * Route being shown. onCreate sets it from the bundle; it is then sent to the detail query,
     * the feedback screen and the relaunch into normal mode.
     */
    private String routeId = "";
    /**
     * Empty until onDetailSuccess copies it from companyInfo. The route-list and feedback clicks
     * read it, and those listeners only exist after binding, so they see the loaded value.
     */
    private String companyId = "";

    /**
     * Request code for the refuse screen. onActivityResult closes this screen only when that
     * screen returns RESULT_OK under this code.
     */
    private static final int REQUEST_CODE_REFUSE = 1000;

    /**
     * Guards the share menu item. onOptionsItemSelected clears it when a capture is queued, and
     * the handler sets it again before it shows the dialog.
     */
    private boolean canShare = true;

    /**
     * Built as a LineQueryPresenter in onCreate with this activity passed in. onRefresh calls
     * detail on it, and the reply comes back through onDetailSuccess or onDetailError.
     */
    private LineDetailApi.LineDetailCallback presenter;
    /**
     * Built in onCreate with this activity passed in. Only the pass/handle confirmation calls
     * audit on it; onSuccess and onError are the audit listener callbacks this class implements.
     */
    private LineDeletePresenter auditPresenter;

    // 1 来自审核提醒，0，正常流程，2，来自审核详情
    public static final int FROM_NORMAL = 0;
    /**
     * Mode used when opened from a check reminder; bindLineDetail shows the detail's checkTip as a
     * banner.
     */
    public static final int FROM_CHECK_TIP = 1;
    /**
     * Mode used when opened from an audit detail; bindLineDetail adds audit controls only while
     * userDealStatus is "0".
     */
    public static final int FROM_AUDIT = 2;

    /**
     * Read from the bundle, defaulting to FROM_NORMAL. onRefresh sends check type "0" for
     * FROM_NORMAL and "1" for any other value, and bindLineDetail uses it to pick which extras to
     * add.
     */
    private int fromType;
    /**
     * Null until the first successful detail reply. Click listeners read it when tapped, not when
     * created, so they use the most recently parsed detail.
     */
    private LineDetail lineDetail;
    /**
     * Set to this in initWxApi. The anonymous listeners use it as their context.
     */
    private Activity activity;
    /**
     * Created and registered with the configured app id in initWxApi. Each share passes it to
     * ShareHelper.
     */
    private IWXAPI wxApi;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy before super.onDestroy.
     */
    private Unbinder unbinder;

    /**
     * The whole detail content. The share handler captures this view as the image to share.
     */
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_start_location)
    TextView tvStartLocation;
    @BindView(R.id.iv_start_location)
    ImageView ivStartLocation;
    @BindView(2131495618)
    TextView tvStartPerson;
    @BindView(R.id.tv_start_tel)
    TextView tvStartTel;
    @BindView(R.id.iv_start_tel)
    ImageView ivStartTel;
    @BindView(R.id.tv_to_location)
    TextView tvToLocation;
    @BindView(R.id.iv_to_location)
    ImageView ivToLocation;
    @BindView(R.id.tv_to_person)
    TextView tvToPerson;
    @BindView(R.id.tv_to_tel)
    TextView tvToTel;
    @BindView(R.id.iv_to_tel)
    ImageView ivToTel;
    @BindView(R.id.tv_depart_time)
    TextView tvDepartTime;
    @BindView(R.id.tv_valid_period)
    TextView tvValidPeriod;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.iv_company_icon)
    CircleImageView ivCompanyIcon;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_route_count)
    TextView tvRouteCount;
    @BindView(R.id.ll_route)
    LinearLayout llRoute;
    @BindView(R.id.tv_pic_count)
    TextView tvPicCount;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.view_company_introduce)
    MoreTextView viewCompanyIntroduce;
    /**
     * Wraps the depart-time, valid-period and price rows. bindLineDetail hides it when none of the
     * three rows is shown.
     */
    @BindView(R.id.ll_extra_info)
    LinearLayout llExtraInfo;
    @BindView(R.id.ll_depart_time)
    LinearLayout llDepartTime;
    @BindView(R.id.ll_valid_period)
    LinearLayout llValidPeriod;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;

    private View bottomView;
    /**
     * Both buttons are reassigned whenever addAuditButtons or addEditButtons inflates a new bottom
     * bar.
     */
    private Button bottomLeftButton;
    private Button bottomRightButton;

    /**
     * Decoded capture, cached after the first share so later shares reuse the same image.
     */
    private Bitmap screenshot;
    /**
     * File on external storage. PosterCapture writes it and BitmapUtils.decodeThumbnail reads it
     * back.
     */
    String screenshotPath = Environment.getExternalStorageDirectory().getPath() + "/line_detail.jpg";

    /**
     * Audit record id. The short start passes "0". It is sent to the detail query, the audit call
     * and the refuse screen.
     */
    private String auditId = "";

    /**
     * Opens the screen in normal mode with audit id "0".
     */
    public static void start(Context context, String routeId) {
        start(context, routeId, FROM_NORMAL, "0");
    }

    /**
     * Bundle keys must match the ones onCreate reads. The bundle travels as an extra named
     * "default_bundle_key", and onCreate gets it back through getBundle.
     */
    public static void start(Context context, String routeId, int fromType, String auditId) {
        Bundle bundle = new Bundle();
        bundle.putString("routeId", routeId);
        bundle.putInt("fromType", fromType);
        bundle.putString("auditId", auditId);

        Intent intent = new Intent(context, SpecialLineDetailActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    /**
     * Copies the list into an array for the number menu; two numbers give a two-item array and a
     * two-entry menu.
     */
    private void callPhones(List<String> nums) {

        String[] strings = new String[nums.size()];

        for (int i = 0; i < nums.size(); i++) {
            strings[i] = nums.get(i);
        }

        PhoneUtils.showNumberMenu(this, strings);
    }

    /**
     * Inflates the hint banner and inserts it at index 1 through addView. Audit mode hides the
     * text and shows a link; other modes show the hint text only when it is non-empty.
     */
    private void showHintView(boolean isAudit, String hint) {

        View view = LayoutInflater.from(this).inflate(R.layout.view_special_line_hint, null);

        final TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
        tvHint.setText(hint);

        final TextView tvViewOrigin = (TextView) view.findViewById(R.id.tv_view_origin);

        addView(view, 1);

        if (isAudit) {

            // Audit types "5" and "6" mean an original version can be opened. addAuditButtons
            // applies the same test to choose pass/refuse over a single handle button.
            final boolean hasOriginal = TextUtils.equals("5", lineDetail.auditType) || TextUtils.equals("6", lineDetail.auditType);

            tvViewOrigin.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.GONE);

            if (hasOriginal) {
                tvViewOrigin.setText("查看原信息");
            } else {
                tvViewOrigin.setText("查看纠错内容");
            }

            tvViewOrigin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasOriginal) {
                        // Opens a new instance in normal mode with audit id "0", so its query uses
                        // check type "0".
                        start(activity, routeId, SpecialLineDetailActivity.FROM_NORMAL, "0");
                    } else {

                        // Joins the correction reasons one per line; ["a","b"] becomes "a\nb\n".
                        StringBuilder reason = new StringBuilder();

                        if (lineDetail.verifyReason != null) {
                            for (String s : lineDetail.verifyReason) {
                                reason.append(s).append("\n");
                            }
                        }

                        // Each reason adds at least a newline, so this is empty only when
                        // verifyReason is null or has no items.
                        if (TextUtils.isEmpty(reason)) {
                            showTips("无纠错内容");
                        } else {
                            DialogHelper.createTitledDialog(activity, reason.toString(), "关闭").show();
                        }
                    }
                }
            });
        } else {
            tvViewOrigin.setVisibility(View.GONE);
            tvHint.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);

            // Status "20" turns the hint red and adds a warning icon on its left.
            if (TextUtils.equals(lineDetail.userDealStatus, "20")) {
                tvHint.setTextColor(getResources().getColor(R.color.color_ff5953));
                tvHint.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ass_icon_warn),
                        null, null, null);
                tvHint.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.offset_level1));
            }
        }

    }

    /**
     * Must run in onCreate before any click listener fires, because it also sets the activity
     * field those listeners use.
     */
    private void initWxApi() {

        activity = this;

        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.getWxAppId());
        wxApi.registerApp(AppConfig.getWxAppId());

    }

    /**
     * Fills every view from lineDetail and then adds the mode-specific extras. Each call from
     * onDetailSuccess inflates and adds the extra views again.
     */
    private void bindLineDetail() {
        if (lineDetail != null) {
            // Title is departure city, an arrow, then arrival city.
            initAppBar(lineDetail.lineInfo.departureCity + "→" + lineDetail.lineInfo.arrivalCity, true);

            // City and address are joined with no separator.
            tvStartLocation.setText(lineDetail.lineInfo.departureCity + lineDetail.lineInfo.departureAddress);

            // The map icon is shown and clickable only for a valid coordinate pair; a tap opens
            // LocationActivity at that point.
            if (LocationUtils.isValidLatLng(lineDetail.lineInfo.departureLat, lineDetail.lineInfo.departureLng)) {
                ivStartLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.trackEvent(activity, "line_m_008");
                        LocationActivity.startWithLatLng(activity, lineDetail.lineInfo.departureLat,
                                lineDetail.lineInfo.departureLng, lineDetail.lineInfo.departureCity, lineDetail.lineInfo.departureAddress, 1);
                    }
                });

                ivStartLocation.setVisibility(View.VISIBLE);
            } else {
                ivStartLocation.setVisibility(View.GONE);
            }

            // The departure contact view is hidden when empty and shown otherwise, like the
            // arrival contact.
            if (TextUtils.isEmpty(lineDetail.lineInfo.departureContacts)) {
                tvStartPerson.setVisibility(View.GONE);
            } else {
                tvStartPerson.setText(lineDetail.lineInfo.departureContacts);
                tvStartPerson.setVisibility(View.VISIBLE);
            }

            // The first number is displayed. Tapping the icon offers every number through
            // callPhones.
            final List<String> departurePhones = lineDetail.lineInfo.departurePhone;

            if (departurePhones.size() > 0) {
                tvStartTel.setVisibility(View.VISIBLE);
                ivStartTel.setVisibility(View.VISIBLE);

                tvStartTel.setText(departurePhones.get(0));
                ivStartTel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.trackEvent(activity, "line_m_009");
                        callPhones(departurePhones);
                    }
                });
            } else {
                tvStartTel.setVisibility(View.GONE);
                ivStartTel.setVisibility(View.GONE);
            }

            tvToLocation.setText(lineDetail.lineInfo.arrivalCity + lineDetail.lineInfo.arrivalAddress);

            if (LocationUtils.isValidLatLng(lineDetail.lineInfo.arrivalLat, lineDetail.lineInfo.arrivalLng)) {
                ivToLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.trackEvent(activity, "line_m_008");
                        LocationActivity.startWithLatLng(activity, lineDetail.lineInfo.arrivalLat,
                                lineDetail.lineInfo.arrivalLng, lineDetail.lineInfo.arrivalCity, lineDetail.lineInfo.arrivalAddress, 1);
                    }
                });

                ivToLocation.setVisibility(View.VISIBLE);
            } else {
                ivToLocation.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(lineDetail.lineInfo.arrivalContacts)) {
                tvToPerson.setVisibility(View.GONE);
            } else {
                tvToPerson.setText(lineDetail.lineInfo.arrivalContacts);
                tvToPerson.setVisibility(View.VISIBLE);
            }

            final List<String> arrivalPhone = lineDetail.lineInfo.arrivalPhone;

            if (arrivalPhone.size() > 0) {
                tvToTel.setText(arrivalPhone.get(0));

                ivToTel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.trackEvent(activity, "line_m_009");
                        callPhones(arrivalPhone);
                    }
                });

                tvToTel.setVisibility(View.VISIBLE);
                ivToTel.setVisibility(View.VISIBLE);
            } else {
                tvToTel.setVisibility(View.GONE);
                ivToTel.setVisibility(View.GONE);
            }

            // Prefers the companyIcon string. If it is empty, it loads companyIconPath's URL when
            // present. If both are absent nothing is loaded and the view keeps its current image.
            if (TextUtils.isEmpty(lineDetail.companyInfo.companyIcon)) {
                if (lineDetail.companyInfo.companyIconPath != null) {

                    ImageLoader2.getInstance(this)
                            .load(lineDetail.companyInfo.companyIconPath.getUrl())
                            .placeholder(this.getResources().getDrawable(R.drawable.icon_company_default_head))
                            .error(this.getResources().getDrawable(R.drawable.icon_company_default_head))
                            .into(ivCompanyIcon);

                }
            } else {
                ImageLoader2.getInstance(this)
                        .load(lineDetail.companyInfo.companyIcon)
                        .placeholder(this.getResources().getDrawable(R.drawable.icon_company_default_head))
                        .error(this.getResources().getDrawable(R.drawable.icon_company_default_head))
                        .into(ivCompanyIcon);
            }

            // Opens the company detail for the loaded company id, passing "0" and "search" as
            // given.
            llCompany.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpecialLineCompanyDetailActivity.startDetail(activity, lineDetail.companyInfo.companyId, "0", "search");
                }
            });

            // Appends each departure time followed by four spaces; ["08:00","14:00"] gives "08:00
            // 14:00    ". A null or empty list leaves the builder empty and hides the row.
            StringBuilder sb = new StringBuilder();

            ArrayList<String> times = lineDetail.lineInfo.departureTime;

            if (times != null) {
                for (int i = 0; i < times.size(); i++) {
                    sb.append(times.get(i));
                    sb.append("    ");
                }
            }

            // Counts how many of the three optional rows are shown; zero hides the whole
            // extra-info block below.
            int validCount = 0;

            boolean isDepartTimeValid = !TextUtils.isEmpty(sb.toString());

            if (!isDepartTimeValid) {
                llDepartTime.setVisibility(View.GONE);
            } else {
                llDepartTime.setVisibility(View.VISIBLE);
                tvDepartTime.setText(sb.toString());
                validCount += 1;
            }

            if (TextUtils.isEmpty(lineDetail.lineInfo.timeliness)) {
                llValidPeriod.setVisibility(View.GONE);
            } else {
                llValidPeriod.setVisibility(View.VISIBLE);
                tvValidPeriod.setText(lineDetail.lineInfo.timeliness);
                validCount += 1;
            }

            // Each price part ends with a full-width comma. With heavy "2" and min "50" the
            // builder holds "重货2元/公斤，最低收费50元，" before trimming.
            StringBuilder priceBuilder = new StringBuilder();

            if (!TextUtils.isEmpty(lineDetail.lineInfo.heavyPrice)) {
                priceBuilder.append("重货").append(lineDetail.lineInfo.heavyPrice).append("元/公斤").append("，");
            }

            if (!TextUtils.isEmpty(lineDetail.lineInfo.lightPrice)) {
                priceBuilder.append("轻货").append(lineDetail.lineInfo.lightPrice).append("元/方").append("，");
            }

            if (!TextUtils.isEmpty(lineDetail.lineInfo.minPrice)) {
                priceBuilder.append("最低收费").append(lineDetail.lineInfo.minPrice).append("元").append("，");
            }

            if (TextUtils.isEmpty(priceBuilder.toString())) {
                llPrice.setVisibility(View.GONE);
            } else {
                llPrice.setVisibility(View.VISIBLE);
                // Removes the trailing comma. The builder is non-empty in this branch, so length
                // minus one is a valid index.
                tvPrice.setText(priceBuilder.deleteCharAt(priceBuilder.length() - 1).toString());
                validCount += 1;
            }

            if (validCount == 0) {
                llExtraInfo.setVisibility(View.GONE);
            } else {
                llExtraInfo.setVisibility(View.VISIBLE);
            }

            tvCompanyName.setText(lineDetail.companyInfo.companyName);
            tvRouteCount.setText(lineDetail.companyInfo.linesNum);
            tvPicCount.setText(lineDetail.companyInfo.imgNum);

            // Uses the companyId field that onDetailSuccess set, passing "1" as the second
            // argument.
            llRoute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpecialLineCompanyRouteActivity.start(activity, lineDetail.companyInfo.companyName, "1", companyId);
                }
            });

            // The gallery list holds the imgPath URLs first, then any imgUrl entries appended
            // after them.
            llPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> strings = new ArrayList<>();

                    for (ImageBean imageBean : lineDetail.companyInfo.imgPath) {
                        strings.add(imageBean.getUrl());
                    }

                    if (lineDetail.companyInfo.imgUrl != null && !lineDetail.companyInfo.imgUrl.isEmpty()){
                        strings.addAll(lineDetail.companyInfo.imgUrl);
                    }

                    SpecialLineImagesActivity.launch(activity, strings);
                }
            });

            // The intro starts collapsed. The share action expands it before the capture so the
            // full text appears in the image.
            viewCompanyIntroduce.setTitle("公司简介");
            viewCompanyIntroduce.setContent(lineDetail.companyInfo.companyIntro);
            viewCompanyIntroduce.setExpand(false);

            if (TextUtils.isEmpty(lineDetail.companyInfo.companyIntro)) {
                viewCompanyIntroduce.setVisibility(View.GONE);
            } else {
                viewCompanyIntroduce.setVisibility(View.VISIBLE);
                viewCompanyIntroduce.setExpandable(true);
            }

            // FROM_NORMAL always gets the share menu. It gets the edit and feedback bar only when
            // isInCheck is "0"; any other value hides bottomView if it is set.
            if (fromType == FROM_NORMAL) {
                showMenu(R.menu.menu_share);

                if (TextUtils.equals(lineDetail.isInCheck, "0")) {
                    addEditButtons();

                    if (bottomView != null) {
                        bottomView.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (bottomView != null) {
                        bottomView.setVisibility(View.GONE);
                    }
                }


            } else if (fromType == FROM_CHECK_TIP) {
                showHintView(false, lineDetail.checkTip);
            } else if (fromType == FROM_AUDIT) {
                // Audit mode adds the banner and buttons only for userDealStatus "0"; otherwise it
                // adds nothing.
                if (TextUtils.equals(lineDetail.userDealStatus, "0")) {
                    showHintView(true, "");

                    addAuditButtons();
                }
            }

        }
    }

    /**
     * Inflates a bottom bar for audit mode. Types "5" and "6" get pass and refuse buttons; any
     * other type gets a single handle button. The bar goes in through addView(view, 3, 3).
     */
    private void addAuditButtons() {

        final boolean showPassReject = TextUtils.equals("5", lineDetail.auditType) || TextUtils.equals("6", lineDetail.auditType);

        View view = LayoutInflater.from(this).inflate(R.layout.view_bottom_btn, null);

        bottomLeftButton = (Button) view.findViewById(R.id.btn_bottom_left);
        bottomLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The confirmation text depends on the audit type, but pass and handle both send
                // the same request.
                DialogHelper.createTitledCustomDialog(activity, showPassReject ? "确定通过？" : "确定已处理完？",
                        showPassReject ? "通过后，专线数据将发布到平台" : "请先核实并将数据修改后再标记处理", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Sends status "10" with an empty reason. The outcome arrives in
                                // onSuccess or onError.
                                auditPresenter.audit(auditId, "10", "");

                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, "确定", "取消").show();


            }
        });

        bottomRightButton = (Button) view.findViewById(R.id.btn_bottom_right);
        bottomRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened for a result so that an OK from the refuse screen also closes this one.
                SpecialLineAuditRefuseActivity.start(SpecialLineDetailActivity.this, auditId, REQUEST_CODE_REFUSE);
            }
        });

        if (showPassReject) {
            bottomLeftButton.setText("通过");
            bottomRightButton.setText("拒绝");
            bottomRightButton.setVisibility(View.VISIBLE);
        } else {
            bottomLeftButton.setText("处理");
            bottomRightButton.setVisibility(View.GONE);
        }

        addView(view, 3, 3);


    }

    /**
     * Inflates the normal-mode bottom bar. The left button opens the editor prefilled from
     * lineDetail; the right button opens the feedback screen; the delete button is hidden.
     */
    private void addEditButtons() {

        View view = LayoutInflater.from(this).inflate(R.layout.view_bottom_btn, null);

        bottomLeftButton = (Button) view.findViewById(R.id.btn_bottom_left);
        bottomLeftButton.setText("我来修改");
        bottomLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("companyId", lineDetail.companyInfo.companyId);
                bundle.putString("lineId", lineDetail.lineInfo.lineId);
                bundle.putString("startPointId", lineDetail.lineInfo.departurePointId);
                bundle.putString("startCity", lineDetail.lineInfo.departureCity);
                bundle.putString("startAddress", lineDetail.lineInfo.departureAddress);
                bundle.putString("endPointId", lineDetail.lineInfo.arrivalPointId);
                bundle.putString("endCity", lineDetail.lineInfo.arrivalCity);
                bundle.putString("endAddress", lineDetail.lineInfo.arrivalAddress);
                bundle.putString("heavyPrice", lineDetail.lineInfo.heavyPrice);
                bundle.putString("lightPrice", lineDetail.lineInfo.lightPrice);
                bundle.putString("minPrice", lineDetail.lineInfo.minPrice);
                // Departure times are passed as one string from getDepartureTime, not as the list
                // this screen displays.
                bundle.putString("startTime", lineDetail.lineInfo.getDepartureTime());
                bundle.putString("validTime", lineDetail.lineInfo.timeliness);
                bundle.putString("remark", lineDetail.remark);

                SpecialLineEditRouteActivity.start(SpecialLineDetailActivity.this, bundle);

                // Finishing here means that leaving the editor does not return to this screen.
                finish();
            }
        });

        bottomRightButton = (Button) view.findViewById(R.id.btn_bottom_right);
        bottomRightButton.setText("纠错");
        bottomRightButton.setVisibility(View.VISIBLE);
        bottomRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes 2, routeId and the companyId loaded from the detail.
                SpecialLineFeedbackActivity.start(SpecialLineDetailActivity.this,
                        2, routeId, companyId);

            }
        });

        View btnDelete = view.findViewById(R.id.btn_bottom_delete);
        btnDelete.setVisibility(View.GONE);

        addView(view, 3, 3);


    }

    /**
     * 审核操作成功
     */
    @Override
    public void onSuccess(MMResponse response) {

        showTips("操作成功");
        finish();
    }

    @Override
    public void onError(MMResponse response) {
        // Shows the server message and keeps the screen open, so the user can try again.
        showTips(response.getErrmsg());
    }

    @Override
    public void onDetailSuccess(MMResponse response) {
        // Parses the data into a new LineDetail, replacing any earlier one, before binding reads
        // it.
        lineDetail = LineDetail.objectFromData(response.getData());

        companyId = lineDetail.companyInfo.companyId;

        bindLineDetail();

        // Ends the refresh animation as successful, then disables pull-to-refresh after the load.
        finishRefresh(true);
        setRefreshEnable(false);

    }

    @Override
    public void onDetailError(MMResponse response) {
        // Marks the refresh as failed. Pull-to-refresh stays enabled, so the user can retry.
        finishRefresh(false);
        showTips(response.getErrmsg());
    }

    @Override
    public void onRefresh() {
        // Only FROM_NORMAL maps to "0"; both check-tip and audit modes send "1".
        String checkType = fromType == 0 ? "0" : "1";
        presenter.detail(routeId, checkType, auditId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Refuse finished with OK: the audit is done, so this screen closes too.
            case REQUEST_CODE_REFUSE: {
                finish();
            }
            break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Holds the routeId, fromType and auditId that start put in the launch bundle.
        Bundle bundle = getBundle();

        routeId = bundle.getString("routeId");

        fromType = bundle.getInt("fromType", 0);
        auditId = bundle.getString("auditId");

        // Must come before ButterKnife.bind so the annotated views exist when binding looks them
        // up.
        setContentLayout(R.layout.activity_sl_detail);

        unbinder = ButterKnife.bind(this);

        initWxApi();

        // Both presenters receive this activity, which implements the detail and audit listener
        // interfaces.
        presenter = new LineQueryPresenter(this);
        auditPresenter = new LineDeletePresenter(this);
    }

    @Override
    protected void onDestroy() {

        // Unbinds before the parent teardown runs.
        unbinder.unbind();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Share works only while canShare is set; a tap on any other item goes straight to the
        // parent.
        if (item.getItemId() == R.id.share && canShare) {
            viewCompanyIntroduce.setExpand(true);
            // Posting through the handler runs the capture after this callback returns, giving the
            // expanded intro a chance to lay out first.
            shareHandler.sendEmptyMessageDelayed(0, 10);
            // canShare stays false until the share dialog is shown, so repeat taps during the
            // delay are ignored.
            canShare = false;
        }

        return super.onOptionsItemSelected(item);
    }

    // Captures the scroll view once, then shares the image through WeChat
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    // Only the first share writes and decodes the file; later shares reuse the
                    // cached bitmap.
                    if (screenshot == null) {
                        PosterCapture.capture(scrollView, screenshotPath);
                        screenshot = BitmapUtils.decodeThumbnail(screenshotPath);
                    }

                    // Re-enabled before the dialog appears, so a cancelled dialog does not block
                    // later shares.
                    canShare = true;
                    ShareDialogFragment dialog = ShareDialogFragment.newInstance("", "取消分享", false);
                    dialog.showDialog(getFragmentManager(), new ShareDialogListener() {
                        @Override
                        public void onShare(int target) {

                            // If decoding returned null, picking a target in the dialog does
                            // nothing.
                            if (screenshot != null) {
                                ShareHelper.getInstance().shareImage(wxApi, target, screenshot);
                            }

                        }
                    });

                }
                break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first after onCreate, and loads the detail through
        // onRefresh.
        autoRefresh();
    }
}
