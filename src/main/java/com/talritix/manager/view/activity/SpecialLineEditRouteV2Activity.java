/*
 * Lets the user fill in a route's start point, end point, prices, timing and remark, then hands
 * the result to other screens as an EditLineInfo event. start passes an optional existing
 * EditLineInfo in the launch bundle; with one the form opens in edit mode and is prefilled, and
 * without one it opens in publish mode. onCreate binds the views, reads that object, builds the
 * input rows and then fills them, in that order. The province, city and district for each end are
 * kept in separate fields because the form row only shows their joined text. clickSubmit validates
 * the required inputs, copies every value into the EditLineInfo, posts it on RxBus and closes the
 * screen.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.res.R;
import talritix.res.R2;

import com.talritix.library.address.AddressSelectionFragment;
import com.talritix.library.address.BundleCallback;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.ColorText;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.widget.MultiInput;
import com.talritix.manager.model.entity.line.CompanyInfoEdit.EditLineInfo;
import com.talritix.rxbus.RxBus;

import java.util.Map;

/**
 * 发布或编辑专线线路
 */
public class SpecialLineEditRouteV2Activity extends BaseActivity {

    @BindView(R2.id.mi_start_info)
    MultiInput mMiStartInfo;
    @BindView(R2.id.mi_end_info)
    MultiInput mMiEndInfo;
    @BindView(R2.id.mi_price_info)
    MultiInput mMiPriceInfo;
    @BindView(R2.id.mi_time_info)
    MultiInput mMiTimeInfo;
    @BindView(R2.id.et_remark)
    EditText mEtRemark;
    @BindView(R2.id.btn_submit)
    Button mBtnSubmit;

    // 编辑
    private EditLineInfo lineInfo;

    /**
     * Set by the start address picker or by fillForm, and checked by clickSubmit. They are the
     * only source of the start region, since the form row holds just the joined display text.
     */
    private String startProvince;
    private String startCity;
    private String startDistrict;

    /**
     * Same role as the start fields, filled by the end address picker or by fillForm.
     */
    private String endProvince;
    private String endCity;
    private String endDistrict;

    /**
     * A null editLineInfo opens the screen in publish mode. The "line_info" key must match the one
     * loadLineInfo reads back from the bundle returned by getBundle.
     */
    public static void start(Activity activity, @Nullable EditLineInfo editLineInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("line_info", editLineInfo);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(activity, SpecialLineEditRouteV2Activity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_special_line_v2);
        // Binding must come before initViews and fillForm, because both use the bound MultiInput
        // fields.
        ButterKnife.bind(this);

        // The order matters: initViews reads lineInfo to pick the title, and fillForm can only set
        // values on item keys that initViews has already added.
        loadLineInfo();
        initViews();
        fillForm();
    }

    private void loadLineInfo() {
        lineInfo = (EditLineInfo) getBundle().getSerializable("line_info");
    }

    private void initViews() {
        // The title reads "publish route" when no existing line was passed in, and "edit route"
        // otherwise.
        initAppBar(lineInfo == null ? "发布线路" : "编辑线路", true);

        // Picking the address row opens the address selector, which reports the chosen region
        // through a Bundle callback rather than as a return value.
        mMiStartInfo.addItem(new MultiInput.InputItem("address", "省市区", "*请选择城市", new MultiInput.InputItem.OnPickListener() {
            @Override
            public void onPick(String content) {
                AddressSelectionFragment.show(getFragmentManager(), true, true, false,
                        1, null, new BundleCallback() {
                            @Override
                            public void onBundle(Bundle bundle) {
                                // A null bundle leaves the earlier selection and the row text
                                // unchanged.
                                if (bundle == null) {
                                    return;
                                }

                                startProvince = bundle.getString("province");
                                startCity = bundle.getString("city");
                                startDistrict = bundle.getString("district");

                                // The row shows the three parts joined with no separator, so 广东省 +
                                // 深圳市 + 南山区 is shown as 广东省深圳市南山区.
                                mMiStartInfo.setItemValue("address", startProvince + startCity + startDistrict);
                            }
                        });
            }
        }));
        // The hints that start with "*" mark the same inputs that clickSubmit requires: region,
        // detail address and, in the time section, validity. Contact and phone may be left empty.
        mMiStartInfo.addItem(new MultiInput.InputItem(MultiInput.INPUT_TYPE_TEXT, "detail_address", "网点地址", "*请填写地址"));
        mMiStartInfo.addItem(new MultiInput.InputItem(MultiInput.INPUT_TYPE_TEXT, "contact", "联系人", "请输入联系人称谓"));
        mMiStartInfo.addItem(new MultiInput.InputItem(MultiInput.INPUT_TYPE_NUMBER, "phone", "联系电话", "请输入公司电话"));

        mMiEndInfo.addItem(new MultiInput.InputItem("address", "省市区", "*请选择城市", new MultiInput.InputItem.OnPickListener() {
            @Override
            public void onPick(String content) {
                AddressSelectionFragment.show(getFragmentManager(), true, true, false,
                        2, null, new BundleCallback() {
                            @Override
                            public void onBundle(Bundle bundle) {
                                if (bundle == null) {
                                    return;
                                }

                                endProvince = bundle.getString("province");
                                endCity = bundle.getString("city");
                                endDistrict = bundle.getString("district");

                                mMiEndInfo.setItemValue("address", endProvince + endCity + endDistrict);
                            }
                        });
            }
        }));
        mMiEndInfo.addItem(new MultiInput.InputItem(MultiInput.INPUT_TYPE_TEXT, "detail_address", "网点地址", "*请填写地址"));
        mMiEndInfo.addItem(new MultiInput.InputItem(MultiInput.INPUT_TYPE_TEXT, "contact", "联系人", "请输入联系人称谓"));
        mMiEndInfo.addItem(new MultiInput.InputItem(MultiInput.INPUT_TYPE_NUMBER, "phone", "联系电话", "请输入公司电话"));

        // Decimal price rows with two-size styled titles (15sp name, 13sp unit) and a yuan
        // subtitle. The heavy-goods price is per kilogram, and the light-goods row below is per
        // cubic metre.
        mMiPriceInfo.addItem(new MultiInput.InputItem(MultiInput.INPUT_TYPE_DECIMAL, "heavy_price",
                new ColorText.Builder().append(new ColorText(this, "重货", R.color.color_primary, DisplayUtil.spToPx(this, 15.0F)))
                        .append(new ColorText(this, " (公斤)", R.color.color_primary, DisplayUtil.spToPx(this, 13.0F)))
                        .build(), "").setSubtitle("元"));

        mMiPriceInfo.addItem(new MultiInput.InputItem(MultiInput.INPUT_TYPE_DECIMAL, "light_price",
                new ColorText.Builder().append(new ColorText(this, "轻货", R.color.color_primary, DisplayUtil.spToPx(this, 15.0F)))
                        .append(new ColorText(this, " (立方米)", R.color.color_primary, DisplayUtil.spToPx(this, 13.0F)))
                        .build(), "").setSubtitle("元"));
        mMiPriceInfo.addItem(new MultiInput.InputItem(MultiInput.INPUT_TYPE_DECIMAL, "min_price","最低收费", "").setSubtitle("元"));

        // Departure time is free text and optional; validity is also free text but is required on
        // submit.
        mMiTimeInfo.addItem(new MultiInput.InputItem(MultiInput.INPUT_TYPE_TEXT, "start_time","发车时间", "请输入发车时间"));
        mMiTimeInfo.addItem(new MultiInput.InputItem(MultiInput.INPUT_TYPE_TEXT, "valid_time","时效", "*请填写线路时效"));
    }

    /**
     * Only runs in edit mode. It copies the existing line's values into the form and restores the
     * region fields, so an unchanged edit still passes the region checks in clickSubmit.
     */
    private void fillForm() {
        if (lineInfo != null) {
            startProvince = lineInfo.startPoint.province;
            startCity = lineInfo.startPoint.city;
            startDistrict = lineInfo.startPoint.district;

            mMiStartInfo.setItemValue("address", startProvince + startCity + startDistrict);
            mMiStartInfo.setItemValue("detail_address", lineInfo.startPoint.address);
            mMiStartInfo.setItemValue("contact", lineInfo.startPoint.contacts);
            mMiStartInfo.setItemValue("phone", lineInfo.startPoint.telephone);

            endProvince = lineInfo.endPoint.province;
            endCity = lineInfo.endPoint.city;
            endDistrict = lineInfo.endPoint.district;

            mMiEndInfo.setItemValue("address", endProvince + endCity + endDistrict);
            mMiEndInfo.setItemValue("detail_address", lineInfo.endPoint.address);
            mMiEndInfo.setItemValue("contact", lineInfo.endPoint.contacts);
            mMiEndInfo.setItemValue("phone", lineInfo.endPoint.telephone);

            mMiPriceInfo.setItemValue("heavy_price", lineInfo.heavyPrice);
            mMiPriceInfo.setItemValue("light_price", lineInfo.lightPrice);
            mMiPriceInfo.setItemValue("min_price", lineInfo.minPrice);

            mMiTimeInfo.setItemValue("start_time", lineInfo.departureTime);
            mMiTimeInfo.setItemValue("valid_time", lineInfo.timeliness);

            mEtRemark.setText(lineInfo.remark);
        }
    }

    @OnClick(R2.id.btn_submit)
    void clickSubmit() {
        // In publish mode the first submit creates the object that gets posted, and later submits
        // from this screen reuse it.
        if (lineInfo == null) {
            lineInfo = new EditLineInfo();
        }

        // Validation runs from top to bottom, and the first missing required value shows a tip and
        // stops the submit. Values for sections above the failing check have already been written
        // into lineInfo by then.
        if (TextUtils.isEmpty(startProvince) || TextUtils.isEmpty(startCity) || TextUtils.isEmpty(startDistrict)) {
            showTips("请选择发站省市区信息");
            return;
        }
        lineInfo.startPoint.province = startProvince;
        lineInfo.startPoint.city = startCity;
        lineInfo.startPoint.district = startDistrict;

        // getResult returns the row values by item key, so these keys must match the ones given to
        // addItem in initViews.
        Map<String, String> start = mMiStartInfo.getResult();
        String startDetailAddress = start.get("detail_address");
        if (TextUtils.isEmpty(startDetailAddress)) {
            showTips("请填写发站地址信息");
            return;
        }
        lineInfo.startPoint.address = startDetailAddress;
        lineInfo.startPoint.contacts = start.get("contact");
        lineInfo.startPoint.telephone = start.get("phone");
        // An empty point id is sent as "0", and an existing id from edit mode is kept.
        lineInfo.startPoint.pointId = TextUtils.isEmpty(lineInfo.startPoint.pointId) ? "0" : lineInfo.startPoint.pointId;

        if (TextUtils.isEmpty(endProvince) || TextUtils.isEmpty(endCity) || TextUtils.isEmpty(endDistrict)) {
            showTips("请选择到站省市区信息");
            return;
        }
        lineInfo.endPoint.province = endProvince;
        lineInfo.endPoint.city = endCity;
        lineInfo.endPoint.district = endDistrict;

        Map<String, String> end = mMiEndInfo.getResult();
        String endDetailAddress = end.get("detail_address");
        if (TextUtils.isEmpty(endDetailAddress)) {
            showTips("请填写到站地址信息");
            return;
        }
        lineInfo.endPoint.address = endDetailAddress;
        lineInfo.endPoint.contacts = end.get("contact");
        lineInfo.endPoint.telephone = end.get("phone");
        lineInfo.endPoint.pointId = TextUtils.isEmpty(lineInfo.endPoint.pointId) ? "0" : lineInfo.endPoint.pointId;

        // Prices are copied without any check, so they may be empty.
        Map<String, String> price = mMiPriceInfo.getResult();
        lineInfo.heavyPrice = price.get("heavy_price");
        lineInfo.lightPrice = price.get("light_price");
        lineInfo.minPrice = price.get("min_price");

        Map<String, String> time = mMiTimeInfo.getResult();
        // Only the validity value is required in the time section.
        if (TextUtils.isEmpty(time.get("valid_time"))) {
            showTips("请填写时效");
            return;
        }
        lineInfo.departureTime = time.get("start_time");
        lineInfo.timeliness = time.get("valid_time");
        // The remark is the only value that is trimmed before it is stored.
        lineInfo.remark = mEtRemark.getText().toString().trim();

        // An empty line id is sent as "0", and an existing id from edit mode is kept.
        lineInfo.lineId = TextUtils.isEmpty(lineInfo.lineId) ? "0" : lineInfo.lineId;

        // The screen returns no activity result. Whoever needs the route receives it by
        // subscribing to EditLineInfo events on the default bus.
        RxBus.getDefault().post(lineInfo);
        finish();
    }
}
