/*
 * Shows one driver's profile, vehicles and document photos, with actions to verify, invite,
 * confirm, black-list and call the driver. start packs the driver id, order id, invite code and a
 * mode flag into the launch Intent. initViews builds the content, a hidden footer of buttons and
 * the presenters. onRetry asks the detail presenter for data, whose callbacks reach showDetail or
 * showDetailError. bindDetail then stores the result in driverDetail, fills the views, rebuilds
 * photoList and uses the flag to choose which footer buttons appear; VehicleAdapter and photoClick
 * read that shared state.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;

import com.android.volley.toolbox.ImageLoader;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.shunting.DriverDetailContract;
import com.talritix.manager.shunting.DriverInviteContract;
import com.talritix.manager.shunting.ShuntingSaveContract;
import com.talritix.manager.shunting.ShuntingSubmitContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.shunting.MMDriverDetail;
import com.talritix.manager.model.entity.shunting.MMDriverInfoForInvite;
import com.talritix.manager.model.entity.shunting.MMImgItem;
import com.talritix.manager.model.impl.CarModelImpl;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.presenter4.ApplyPresenter;
import com.talritix.manager.presenter4.DriverDetailPresenter;
import com.talritix.manager.presenter4.DriverInvitePresenter;
import com.talritix.manager.presenter4.FormSubmitPresenter;
import com.talritix.manager.image.BitmapMemoryCache;
import com.talritix.manager.view.activity.base.RefreshActivity;
import com.talritix.manager.view.widget.AutoHeightListView;
import com.talritix.manager.view.widget.preview.PictureListPreviewActivity;

import assistant.common.util.Analytics;
import assistant.common.util.PhoneUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 司机资料页
 */
public class DriverInfoActivity extends RefreshActivity implements ShuntingSaveContract.SaveView,
        DriverDetailContract.DriverDetailView,DriverInviteContract.InviteView {

    @BindView(R2.id.vehicle_list_split)
    View vVehicleListSplit;
    @BindView(R2.id.ll_driver_info)
    LinearLayout llDriverInfo;
    @BindView(R2.id.driver_photo)
    LinearLayout llDriverPhoto;
    @BindView(R2.id.id_photo)
    LinearLayout llIDPhoto;
    @BindView(R2.id.last_photo)
    LinearLayout llLastPhoto;
    @BindView(R2.id.id_front_photo)
    ImageView ivIDFrontPhoto;
    @BindView(R2.id.id_reverse_photo)
    ImageView ivIDReversePhoto;
    @BindView(R2.id.last_photo_image)
    ImageView ivLastPhoto;
    @BindView(R2.id.photo_menu)
    ImageView ivPhotoMenu;
    @BindView(R2.id.ly_name_area)
    LinearLayout nameLy;
    @BindView(R2.id.remark)
    TextView remark;
    @BindView(R2.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R2.id.driver_photo_image)
    ImageView ivDriverPhoto;
    @BindView(R2.id.driver_sex)
    ImageView tvDriverSex;
    @BindView(R2.id.call_flag)
    ImageView ivCallFlag;
    @BindView(R2.id.driver_name)
    TextView tvDriverName;
    @BindView(R2.id.driver_name_text)
    TextView driverRemark;
    @BindView(R2.id.driver_area)
    TextView tvDriverArea;
    @BindView(R2.id.driver_phone)
    TextView tvDriverPhone;
    @BindView(R2.id.vip_flag)
    ImageView ivVIPFlag;
    @BindView(R2.id.lv_vehicle)
    AutoHeightListView lvVehicle;
    @BindView(R2.id.id_card)
    LinearLayout llIDCard;
    @BindView(R2.id.id_card_text)
    TextView tvIDCardText;
    @BindView(R2.id.driver_card_text)
    TextView tvDriverCardText;
    @BindView(R2.id.register_time)
    LinearLayout llRegisterTime;
    @BindView(R2.id.register_time_text)
    TextView tvRegisterTimeText;
    @BindView(R2.id.verify_person_text)
    TextView tvVerifyPersonText;
    @BindView(R2.id.verify_time_text)
    TextView tvVerifyTimeText;
    @BindView(R2.id.verify_person)
    LinearLayout llVerifyPerson;
    @BindView(R2.id.verify_time)
    LinearLayout llVerifyTime;
    @BindView(R2.id.driver_card)
    LinearLayout llDriverCard;
    @BindView(R2.id.add_black_list)
    Button addBlackList;

    /**
     * Last detail passed to bindDetail. Null until the first successful load; inviteDriver,
     * showDetailError and VehicleAdapter all check it before use.
     */
    private MMDriverDetail driverDetail = null;
    /**
     * Photos for the preview screen, in the order bindDetail appends them: driving license, ID
     * front, ID back, driver photo. Entries with an empty path are skipped, so it holds zero to
     * four items and is cleared on every bind.
     */
    private ArrayList<MMImgItem> photoList = new ArrayList<>();
    private VehicleAdapter vehicleAdapter;
    /**
     * Footer holding the pass, refuse, invite and sure buttons and the verify group; it stays GONE
     * unless the flag switch in bindDetail reveals one group.
     */
    private View bottomView;

    private ImageLoader imageLoader;
    /**
     * Its results come back through the anonymous view built in initViews, which forwards to
     * showDetail and showDetailError.
     */
    private DriverDetailContract.DriverDetailCallback driverInfoPresenter;
    /**
     * Its view callbacks go to onVerifyPass and showVerifyError, not to this activity's own
     * interface methods.
     */
    private ShuntingSubmitContract.SubmitCallback verifyPresenter;
    /**
     * This presenter and inviteListPresenter both get this activity as their view, so showLoading,
     * showResult and showError below are their callbacks.
     */
    private ShuntingSaveContract.SaveCallback invitePresenter;
    private DriverInviteContract.InviteListView inviteListPresenter;

    private CarModelImpl shuntingModel;
    /**
     * Read again from the extras on every onRetry.
     */
    private String driverId = "";
    /**
     * Set by bindDetail and sent by AddBlackList; before a successful load it still holds its
     * initial value.
     */
    private String driverGroupId = "";
    private String driverName = "";

    /**
     * Puts the arguments into a Bundle stored under the "bundle_key" extra. flag picks the footer
     * mode in bindDetail: 1, 2 or 3; any other value shows no buttons.
     */
    public static void start(Context context,String id,String inviteCode,String orderId,int flag){
        Bundle bundle = new Bundle();
        bundle.putString("driverId", id);
        bundle.putString("orderId", orderId);
        bundle.putString("inviteCode", inviteCode);
        bundle.putInt("flag", flag);
        context.startActivity(new Intent(context, DriverInfoActivity.class).putExtra("bundle_key", bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls stopRefresh on every resume, including when returning from a screen this activity
        // started.
        stopRefresh();
    }

    private void initViews() {
        // The first title comes from a driverName extra, or is empty if that extra is absent;
        // bindDetail replaces it with the loaded name.
        setupToolbar(getExtras().getString("driverName", ""), true);
        View mainView = LayoutInflater.from(context).inflate(R.layout.activity_driver_info,null);
        // Binds the @BindView fields and @OnClick handlers to the inflated layout. Every field
        // access below depends on this running first.
        ButterKnife.bind(this, mainView);
        addMainView(mainView);
        bottomView = LayoutInflater.from(context).inflate(R.layout.layout_driver_info_bottom,null);
        addFooterView(bottomView);
        // Each footer button only forwards to its handler method, so the logic lives in those
        // methods.
        bottomView.findViewById(R.id.pass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passVerify();
            }
        });
        bottomView.findViewById(R.id.refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refuseVerify();
            }
        });
        bottomView.findViewById(R.id.invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inviteDriver();
            }
        });
        bottomView.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmInvited();
            }
        });

        // The footer and all its groups start hidden. bindDetail repeats this reset before it
        // decides what to show.
        bottomView.findViewById(R.id.invite).setVisibility(View.GONE);
        bottomView.findViewById(R.id.verify).setVisibility(View.GONE);
        bottomView.findViewById(R.id.sure).setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);

        vehicleAdapter = new VehicleAdapter();
        lvVehicle.setAdapter(vehicleAdapter);
        // One loader with an in-memory bitmap cache serves all four photo slots through loadPhoto.
        imageLoader = new ImageLoader(ApiRequest.getQueue(), new BitmapMemoryCache());

        // Anonymous view, so detail errors go to showDetailError, which also updates the result
        // state, instead of the activity's showError, which only shows a toast.
        driverInfoPresenter = new DriverDetailPresenter(this, new DriverDetailContract.DriverDetailView() {
            @Override
            public void showDetail(MMDriverDetail detail) {
                DriverInfoActivity.this.showDetail(detail);
            }

            @Override
            public void showError(String msg) {
                showDetailError(msg);
            }
        });
        verifyPresenter = new FormSubmitPresenter(this, new ShuntingSubmitContract.SubmitView() {
            @Override
            public void onStart() {
                onVerifyPass();
            }

            @Override
            public void showError(String msg) {
                showVerifyError(msg);
            }
        });
        invitePresenter = new ApplyPresenter(this,this);
        inviteListPresenter = new DriverInvitePresenter(this,this);
        shuntingModel = new CarModelImpl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2101 is handled. A RESULT_OK there closes this screen too; any other
        // result leaves it open.
        switch (requestCode) {
            case 2101: {
                if (resultCode == RESULT_OK) {
                    finish();
                }
            }
            break;
        }
    }

    private void loadPhoto(ImageView imageView, String path, String type) {
        // Volley shows image_load_default while the request runs and image_load_fail if it fails.
        ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(imageView, R.drawable.image_load_default, R.drawable.image_load_fail);
        HashMap<String, String> params = new HashMap<>();
        params.put("path", path);
        params.put("type", type);
        // The image URL is built from the getImg endpoint with the photo's path and type as
        // parameters.
        String url = UrlBuilder.buildRequestUrl("/Interface/getImg", params);
        imageLoader.get(url, imageListener);
    }

    @OnClick(R2.id.add_black_list)
    void AddBlackList() {

        // The confirm dialog names the driver from the last bind. On confirm, the group id goes to
        // shuntingModel.previewStats; a value shows a toast and closes the screen, while a message
        // is only shown as a toast and the screen stays open.
        DialogHelper.createConfirmCancelDialog(this,"将" + driverName + "从熟车中删除？拉黑后不可取消，只能重新邀请",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shuntingModel.previewStats(driverGroupId, new ValueCallback2() {
                            @Override
                            public void onValue(Object o) {
                                showToast("已经将" + driverName + "拉入黑名单");
                                finish();
                            }

                            @Override
                            public void onMessage(String message) {
                                showToast(message);
                            }
                        });

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();

    }

    public void onVerifyPass() {
        // Reports the pass as done and stops the refresh indicator. The screen stays open.
        showToast(getString(R.string.verify_pass));
        stopRefresh();
    }

    @Override
    public void showDetail(MMDriverDetail info) {
        // Marks the load as a success with content before binding, so the views are filled under a
        // success state.
        showResult(true, true);
        bindDetail(info);
    }

    public void showDetailError(String message) {
        showToast(message);
        // The second showResult argument is true only when an earlier load filled driverDetail, so
        // a failed retry after a good load still counts as having content.
        showResult(false, driverDetail != null);
    }

    @Override
    public void showLoading() {
        // Used as a completion callback: it shows the submit-success string and closes the screen.
        showToast(R.string.submit_success);
        finish();
    }

    @Override
    public void showResult(Object result) {
        // Any result object counts as a successful invite; its value is ignored and the screen
        // closes.
        showToast("邀请成功");
        finish();
    }

    public void showFailure(String message) {
        showToast(message);
    }

    /**
     * 点击通过司机审核
     */
    void passVerify() {
        Analytics.trackEvent(this, "sht_m_008");

        // final, so the dialog listener can still read the driver id when it runs later.
        final String id = getExtras().getString("driverId", "");

        DialogHelper.createTitledConfirmDialog(this, "审核通过", "司机资料是否属实，关系到您的货运安全，请确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sends the driver id with status "1" and an empty third argument; the presenter's
                // replies go to onVerifyPass or showVerifyError.
                verifyPresenter.onSuccess(id, "1", "");
            }
        }).show();
    }

    public void showVerifyError(String message) {
        showToast(message);
    }

    /**
     * 拒绝司机审核
     */
    void refuseVerify() {
        Analytics.trackEvent(this, "sht_m_009");

        // Refusal is handled on a separate screen that gets only the driver id.
        DriverVerifyRefuseActivity.start(this, getExtras().getString("driverId", ""));
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    void inviteDriver() {
        // Does nothing before a detail has loaded. Otherwise it wraps the driver's id, name and
        // phone in a one-element list for the invite list presenter.
        if (driverDetail != null) {
            MMDriverInfoForInvite mmDriverInfoForInvite = new MMDriverInfoForInvite();
            mmDriverInfoForInvite.setDriverId(driverDetail.getDriverId());
            mmDriverInfoForInvite.setDriverName(driverDetail.getDriverName());
            mmDriverInfoForInvite.setDriverPhone(driverDetail.getDriverPhone());
            ArrayList<MMDriverInfoForInvite> driverInfoList = new ArrayList<>();
            driverInfoList.add(mmDriverInfoForInvite);
            inviteListPresenter.showList(driverInfoList);
        }
    }

    void confirmInvited() {
        // Sends the orderId and driverId extras, not values from driverDetail, so this works even
        // if the detail has not loaded.
        invitePresenter.onSuccess(getExtras().getString("orderId", ""), getExtras().getString("driverId", ""));
    }

    private void bindDetail(final MMDriverDetail info) {
        boolean bPhotoAvailable = false;
        // Assigned before the null check, so a null info clears driverDetail, which empties
        // VehicleAdapter on its next refresh, but leaves every other view as it was.
        driverDetail = info;
        if (driverDetail != null) {
            setToolbarTitle(info.getDriverName());
            driverName = info.getDriverName();
            driverGroupId = info.getDriverGroupId();
                // Any sex value other than the exact male string shows the women icon, including
                // an empty one.
                tvDriverSex.setImageResource(info.getSex().equals("男") ? R.drawable.man : R.drawable.women);
                tvDriverPhone.setText(info.getDriverPhone());

                // With a remark name, the remark takes the main name line and the real name shows
                // in nameLy. Without one, the real name takes the main line and nameLy is hidden.
                if (info.getRemarkName().length() > 0) {
                    driverRemark.setText(info.getRemarkName());
                    remark.setText("修改备注");
                    nameLy.setVisibility(View.VISIBLE);
                    tvDriverName.setText(info.getDriverName());
                } else {
                    remark.setText("添加备注");
                    driverRemark.setText(info.getDriverName());
                    nameLy.setVisibility(View.GONE);
                }
                remark.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

                remark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures this bind's info, so it opens the editor with the
                        // group id and remark from the latest load.
                        DriverModifyRemarkActivity.start(context, info.getDriverGroupId(), info.getRemarkName());
                    }
                });
                // The city line is hidden when there is no city, instead of showing an empty line.
                tvDriverArea.setVisibility(TextUtils.isEmpty(info.getCity()) ? View.GONE : View.VISIBLE);
                tvDriverArea.setText(info.getCity());
                if (!TextUtils.isEmpty(info.getVerifyStatus())) {
                    // Status "0" shows the unverified badge and hides black-listing. Status "1"
                    // shows the verified badge and allows black-listing only when
                    // isShowAddHeiMingDan is true; otherwise the remark link is hidden too. Any
                    // other status hides the badge.
                    switch (info.getVerifyStatus()) {
                        case "0":
                            ivVIPFlag.setImageResource(R.drawable.verify_undo);
                            addBlackList.setVisibility(View.GONE);
                            break;
                        case "1":
                            ivVIPFlag.setImageResource(R.drawable.verify_done);
                            if(info.isShowAddHeiMingDan()) {
                                addBlackList.setVisibility(View.VISIBLE);
                            }else{
                                addBlackList.setVisibility(View.GONE );
                                remark.setVisibility(View.GONE );
                            }
                            break;
                        default:
                            ivVIPFlag.setVisibility(View.GONE);
                            addBlackList.setVisibility(View.GONE);
                            break;
                    }
            }

                // Tapping the call icon records an analytics event, then dials the phone number
                // from this bind.
                ivCallFlag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.trackEvent(DriverInfoActivity.this, "sht_m_010");
                        PhoneUtils.call(DriverInfoActivity.this, info.getDriverPhone());
                    }
                });

                // A missing ID number, license or register time shows "-" instead of an empty
                // field.
                tvIDCardText.setText(TextUtils.isEmpty(info.getIDNum()) ? "-" : info.getIDNum());
                tvDriverCardText.setText(TextUtils.isEmpty(info.getDriverLicense()) ? "-" : info.getDriverLicense());
                tvRegisterTimeText.setText(TextUtils.isEmpty(info.getRegisterTime()) ? "-" : info.getRegisterTime());

                // A verifier without a real time hides both rows; an all-zero timestamp counts as
                // never verified.
                if (TextUtils.isEmpty(info.getVerifier()) || TextUtils.isEmpty(info.getVerifyTime()) || info.getVerifyTime().equals("0000-00-00 00:00:00")) {
                    llVerifyPerson.setVisibility(View.GONE);
                    llVerifyTime.setVisibility(View.GONE);
                } else {
                    llVerifyPerson.setVisibility(View.VISIBLE);
                    llVerifyTime.setVisibility(View.VISIBLE);
                    tvVerifyPersonText.setText(info.getVerifier());
                    tvVerifyTimeText.setText(info.getVerifyTime());
                }

                // The adapter reads driverDetail directly, so a notify after the assignment above
                // is enough to show the new cars.
                if (info.getCarInfo() != null && info.getCarInfo().size() > 0) {
                    lvVehicle.setVisibility(View.VISIBLE);
                    vVehicleListSplit.setVisibility(View.VISIBLE);
                    vehicleAdapter.notifyDataSetChanged();
                } else {
                    lvVehicle.setVisibility(View.GONE);
                    vVehicleListSplit.setVisibility(View.GONE);
                }

                // Cleared first so a repeated bind does not add duplicates. Example: only the
                // license and the ID back are present, so photoList becomes [license, back].
                photoList.clear();
                if (!TextUtils.isEmpty(info.getDrivingLicensePhoto().getPath())) {
                    bPhotoAvailable = true;
                    llDriverPhoto.setVisibility(View.VISIBLE);
                    loadPhoto(ivDriverPhoto, info.getDrivingLicensePhoto().getPath(), info.getDrivingLicensePhoto().getType());
                    photoList.add(info.getDrivingLicensePhoto());
                } else {
                    llDriverPhoto.setVisibility(View.GONE);
                }

                // The ID row hides only when both sides are missing. If one side is present, the
                // row is shown and the missing side is handled below.
                if (TextUtils.isEmpty(info.getCertificateFrontPhoto().getPath()) && TextUtils.isEmpty(info.getCertificateBackPhoto().getPath())) {
                    llIDPhoto.setVisibility(View.GONE);
                } else {
                    bPhotoAvailable = true;
                    llIDPhoto.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(info.getCertificateFrontPhoto().getPath())) {
                        ivIDFrontPhoto.setVisibility(View.VISIBLE);
                        loadPhoto(ivIDFrontPhoto, info.getCertificateFrontPhoto().getPath(), info.getCertificateFrontPhoto().getType());
                        photoList.add(info.getCertificateFrontPhoto());
                    } else {
                        // INVISIBLE rather than GONE keeps the empty slot's space, so the side
                        // that is present stays in its own position.
                        ivIDFrontPhoto.setVisibility(View.INVISIBLE);
                    }

                    if (!TextUtils.isEmpty(info.getCertificateBackPhoto().getPath())) {
                        ivIDReversePhoto.setVisibility(View.VISIBLE);
                        loadPhoto(ivIDReversePhoto, info.getCertificateBackPhoto().getPath(), info.getCertificateBackPhoto().getType());
                        photoList.add(info.getCertificateBackPhoto());
                    } else {
                        ivIDReversePhoto.setVisibility(View.INVISIBLE);
                    }
                }

                if (!TextUtils.isEmpty(info.getDriverPhoto().getPath())) {
                    bPhotoAvailable = true;
                    llLastPhoto.setVisibility(View.VISIBLE);
                    loadPhoto(ivLastPhoto, info.getDriverPhoto().getPath(), info.getDriverPhoto().getType());
                    photoList.add(info.getDriverPhoto());
                } else {
                    llLastPhoto.setVisibility(View.GONE);

                }
                // Example: only the driver photo is present, so bPhotoAvailable becomes true and
                // the section opens with the "top" arrow; with no photos the whole section,
                // including its toggle header, is hidden.
                llDriverInfo.setVisibility(bPhotoAvailable ? View.VISIBLE : View.GONE);
                ivPhotoMenu.setImageResource(bPhotoAvailable ? R.drawable.top : R.drawable.bottom);
                llPhoto.setVisibility(bPhotoAvailable ? View.VISIBLE : View.GONE);

            // Resets the footer so buttons from an earlier bind do not stay visible after a
            // refresh.
            bottomView.findViewById(R.id.invite).setVisibility(View.GONE);
            bottomView.findViewById(R.id.verify).setVisibility(View.GONE);
            bottomView.findViewById(R.id.sure).setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
                // Example: flag 2 with isConfirmInvited "1" and verify status "0" shows the verify
                // group; with isConfirmInvited "0" it shows invite instead. Flag 1 shows verify
                // only for status "0", and flag 3 always shows sure.
                switch (getExtras().getInt("flag", 0)) {
                    case 1: {
                        if(driverDetail.getVerifyStatus().equals("0")) {
                            bottomView.setVisibility(View.VISIBLE);
                            bottomView.findViewById(R.id.verify).setVisibility(View.VISIBLE);
                        }
                    }
                    break;

                    case 2: {
                        if (driverDetail.getIsConfirmInvited().equals("0")) {
                            bottomView.setVisibility(View.VISIBLE);
                            bottomView.findViewById(R.id.invite).setVisibility(View.VISIBLE);
                        } else {
                            if (driverDetail.getVerifyStatus().equals("0")) {
                                bottomView.setVisibility(View.VISIBLE);
                                bottomView.findViewById(R.id.verify).setVisibility(View.VISIBLE);
                            }
                        }
                    }


                    break;

                    case 3: {
                        bottomView.setVisibility(View.VISIBLE);
                        bottomView.findViewById(R.id.sure).setVisibility(View.VISIBLE);
                    }
                    break;

                    default:
                        break;
                }
        }

    }

    /**
     * Lists the cars of the current driverDetail; it keeps no copy, so it changes only when
     * notifyDataSetChanged is called after a bind.
     */
    class VehicleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Zero rows until a detail is bound.
            return (driverDetail == null) ? 0 : driverDetail.getCarInfo().size();
        }

        @Override
        public Object getItem(int position) {
            return (driverDetail == null) ? null : driverDetail.getCarInfo().get(position);
        }

        @Override
        public long getItemId(int position) {
            return (driverDetail == null) ? 0 : position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // getItem returns CarInfo entries from driverDetail, so the cast holds once a detail
            // is bound.
            final MMDriverDetail.CarInfo carInfo = (MMDriverDetail.CarInfo) getItem(position);
            ViewHolder viewHolder;
            // Recycles row views: a new row is inflated and its holder is kept in the tag, and a
            // reused row gets its holder back from that tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_vehicle_info_simple, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tvVehicleNum.setText(carInfo.getCarNum());

            // The click listener is set again on every call so that a recycled row opens the car
            // now shown in it, not the one it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShuntingVehicleDetailActivity.start(DriverInfoActivity.this, carInfo.getCarId(), carInfo.getCarNum());
                }
            });

            return convertView;
        }

        class ViewHolder {

            /**
             * Filled by ButterKnife from the row passed to the constructor.
             */
            @BindView(R2.id.vehicle_num)
            TextView tvVehicleNum;

            public ViewHolder(View view) {
                ButterKnife.bind(this,view);
            }
        }
    }
    @OnClick({R2.id.id_front_photo, R2.id.id_reverse_photo, R2.id.driver_photo_image, R2.id.last_photo_image})
    void photoClick(ImageView imageView) {
        // The indexes follow the order bindDetail uses to append to photoList: license 0, ID front
        // 1, ID back 2, driver photo 3.
        int index = 0;
        int id = imageView.getId();
        if (id == R.id.driver_photo_image) {
            index = 0;
        } else if (id == R.id.id_front_photo) {
            index = 1;
        } else if (id == R.id.id_reverse_photo) {
            index = 2;
        } else if (id == R.id.last_photo_image) {
            index = 3;
        }
        // Opens the preview only when at least one photo was loaded.
        if (photoList.size() > 0) {
            PictureListPreviewActivity.start(this, photoList, index, false, 0);
        }
    }

    @OnClick(R2.id.ll_photo)
    void showPhoto() {
        // Toggles the photo section open or closed and swaps the arrow icon to match, the same
        // pairing bindDetail sets at load time.
        if (llDriverInfo.getVisibility() == View.VISIBLE) {
            llDriverInfo.setVisibility(View.GONE);
            ivPhotoMenu.setImageResource(R.drawable.bottom);
        } else {
            llDriverInfo.setVisibility(View.VISIBLE);
            ivPhotoMenu.setImageResource(R.drawable.top);
        }
    }

    @Override
    public void onRetry() {
        // Reads the driver id and invite code from the extras on every retry, so each reload uses
        // the values the screen was started with.
        driverId = getExtras().getString("driverId", "");
        String inviteCode = getExtras().getString("inviteCode", "");
        driverInfoPresenter.onSuccess(driverId, inviteCode);
    }
}
