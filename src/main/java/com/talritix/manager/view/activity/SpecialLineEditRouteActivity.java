/*
 * Collects a logistics line's company, start and end network points, prices and timing, and
 * submits them through LineAuditPresenter as two JSON strings. The same screen serves both adding
 * and editing: loadLine() switches to edit mode when the launch bundle holds a lineId and prefills
 * every row from it. Company and point choices come back from picker screens through
 * onActivityResult, which updates the id fields that onClickSubmit() validates and sends. The
 * presenter answers through onSuccess, which closes this screen and opens the line's detail
 * screen, or through onError, which re-enables the submit button.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.util.Analytics;

import talritix.manager.R;

import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.ColorText;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.widget.MultiInput;
import com.talritix.manager.logisticsline.LineEditApi;
import com.talritix.manager.model.entity.point.NetPoint;
import com.talritix.manager.presenter.line.LineAuditPresenter;
import com.google.gson.JsonObject;

import java.util.Map;

public class SpecialLineEditRouteActivity extends BaseActivity implements LineEditApi.EditLineResultCallback {

    @BindView(R.id.mi_company_info)
    MultiInput mMiCompanyInfo;
    @BindView(R.id.mi_net_point_info)
    MultiInput mMiNetPointInfo;
    @BindView(R.id.mi_price_info)
    MultiInput mMiPriceInfo;
    @BindView(R.id.mi_time_info)
    MultiInput mMiTimeInfo;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * The request codes tell onActivityResult which picker returned; the two point pickers use one
     * screen and differ only by code.
     */
    private static final int REQUEST_SELECT_COMPANY = 1000;
    private static final int REQUEST_START_POINT = 1001;
    private static final int REQUEST_END_POINT = 1002;

    private LineAuditPresenter presenter;

    /**
     * lineId stays "0" unless the bundle supplies one, and it is sent either way. The other ids
     * start empty so the submit checks fail until they are chosen.
     */
    private String lineId = "0";
    private String companyId = "";
    private String startPointId = "";
    private String endPointId = "";

    /**
     * A null bundle is simply not attached; edit callers put into it the keys that loadLine()
     * reads.
     */
    public static void start(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, SpecialLineEditRouteActivity.class);
        if (null != bundle) {
            intent.putExtra("default_bundle_key", bundle);
        }
        activity.startActivity(intent);
    }

    private void initViews() {
        initAppBar("添加线路", true);
        //公司信息
        mMiCompanyInfo.addItem(new MultiInput.InputItem("company", "选择公司", "*选择公司", new MultiInput.InputItem.OnPickListener() {
            @Override
            public void onPick(String from) {
                SpecialLineCreateCompanyActivity.startForResult(REQUEST_SELECT_COMPANY, SpecialLineEditRouteActivity.this);
            }
        }).setIconRes(R.mipmap.icon_right_arrow));
        //网点信息
        mMiNetPointInfo.addItem(new MultiInput.InputItem("start", "出发网点", "*出发网点", new MultiInput.InputItem.OnPickListener() {
            @Override
            public void onPick(String from) {
                // Points are listed per company, so trying to pick a point before a company only
                // shows a tip.
                if (!TextUtils.isEmpty(companyId)) {
                    SpecialLineNetPointListActivity.start(SpecialLineEditRouteActivity.this, companyId, REQUEST_START_POINT);
                } else {
                    showTips("请选择公司信息");
                }
            }
        }).setIconRes(R.mipmap.icon_right_arrow));
        mMiNetPointInfo.addItem(new MultiInput.InputItem("end", "到达网点", "*到达网点", new MultiInput.InputItem.OnPickListener() {
            @Override
            public void onPick(String from) {
                if (!TextUtils.isEmpty(companyId)) {
                    SpecialLineNetPointListActivity.start(SpecialLineEditRouteActivity.this, companyId, REQUEST_END_POINT);
                } else {
                    showTips("请选择公司信息");
                }
            }
        }).setIconRes(R.mipmap.icon_right_arrow));
        //价格信息
        mMiPriceInfo.addItem(new MultiInput.InputItem(MultiInput.INPUT_TYPE_DECIMAL, "heavy_price",
                new ColorText.Builder()
                        .append(new ColorText(SpecialLineEditRouteActivity.this, "重货", R.color.color_primary,
                                DisplayUtil.dpToPx(SpecialLineEditRouteActivity.this, 15.0F)))
                        .append(new ColorText(SpecialLineEditRouteActivity.this, " (公斤)", R.color.color_primary,
                                DisplayUtil.dpToPx(SpecialLineEditRouteActivity.this, 13.0F)))
                        .build(), "").setSubtitle("元"));
        // The price rows are decimal inputs and onClickSubmit() requires none of them; each label
        // pairs a 15 dp name with a 13 dp unit part.
        mMiPriceInfo.addItem(new MultiInput.InputItem(MultiInput.INPUT_TYPE_DECIMAL, "light_price",
                new ColorText.Builder()
                        .append(new ColorText(SpecialLineEditRouteActivity.this, "轻货", R.color.color_primary,
                                DisplayUtil.dpToPx(SpecialLineEditRouteActivity.this, 15.0F)))
                        .append(new ColorText(SpecialLineEditRouteActivity.this, " (立方米)", R.color.color_primary,
                                DisplayUtil.dpToPx(SpecialLineEditRouteActivity.this, 13.0F)))
                        .build(), "").setSubtitle("元"));
        mMiPriceInfo.addItem(new MultiInput.InputItem(MultiInput.INPUT_TYPE_DECIMAL, "min_price", "最低收费", "").setSubtitle("元"));
        //时效信息
        mMiTimeInfo.addItem(new MultiInput.InputItem(MultiInput.INPUT_TYPE_TEXT, "start_time", "发车时间", "请输入发车时间"));
        // Only this timeliness row is mandatory at submit; the departure time may be left empty.
        mMiTimeInfo.addItem(new MultiInput.InputItem(MultiInput.INPUT_TYPE_TEXT, "valid_time", "时效", "*请填写线路时效"));
    }

    /**
     * Edit mode hides the company row, so the company cannot be changed and companyId comes only
     * from the bundle. Each point row shows its city and address joined, while the ids are kept
     * apart for submission.
     */
    private void loadLine() {
        Bundle bundle = getBundle();
        if (bundle.containsKey("lineId")) {
            resetTitle("修改线路");
            lineId = bundle.getString("lineId");
            companyId = bundle.getString("companyId");
            mMiCompanyInfo.setVisibility(View.GONE);
            startPointId = bundle.getString("startPointId");
            mMiNetPointInfo.setItemValue("start", bundle.getString("startCity") + bundle.getString("startAddress"));
            endPointId = bundle.getString("endPointId");
            mMiNetPointInfo.setItemValue("end", bundle.getString("endCity") + bundle.getString("endAddress"));
            mMiPriceInfo.setItemValue("heavy_price", bundle.getString("heavyPrice"));
            mMiPriceInfo.setItemValue("light_price", bundle.getString("lightPrice"));
            mMiPriceInfo.setItemValue("min_price", bundle.getString("minPrice"));
            mMiTimeInfo.setItemValue("start_time", bundle.getString("startTime"));
            mMiTimeInfo.setItemValue("valid_time", bundle.getString("validTime"));
            mEtRemark.setText(bundle.getString("remark"));
        }
    }

    @Override
    public void onError(String message) {
        showTips(message);
        mBtnSubmit.setEnabled(true);
    }

    @Override
    public void onSuccess(String lineId, String source) {
        showTips("操作成功");
        finish();
        SpecialLineDetailActivity.start(this, lineId, 1, source);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_COMPANY:
                    String companyIdTemp = data.getStringExtra("company_id");
                    // Picking the same company again keeps the chosen points. A different company
                    // clears both points and their ids, since they were listed for the previous
                    // company.
                    if (!TextUtils.equals(companyIdTemp, companyId)) {
                        mMiCompanyInfo.setItemValue("company", data.getStringExtra("company_name"));
                        companyId = companyIdTemp;
                        mMiNetPointInfo.setItemValue("start", "");
                        mMiNetPointInfo.setItemValue("end", "");
                        startPointId = "";
                        endPointId = "";
                    }
                    break;
                case REQUEST_START_POINT:
                    NetPoint startPoint = (NetPoint) data.getSerializableExtra("net_point");
                    // A missing net_point extra leaves the earlier start point in place.
                    if (startPoint != null) {
                        startPointId = startPoint.pointId;
                        mMiNetPointInfo.setItemValue("start", startPoint.getPointName());
                    }
                    break;
                case REQUEST_END_POINT:
                    NetPoint endPoint = (NetPoint) data.getSerializableExtra("net_point");
                    if (endPoint != null) {
                        endPointId = endPoint.pointId;
                        mMiNetPointInfo.setItemValue("end", endPoint.getPointName());
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.btn_submit)
    void onClickSubmit() {
        // Checks run in the order company, start point, end point, timeliness. The first failure
        // shows its tip and stops, and the JSON built so far is discarded.
        if (TextUtils.isEmpty(companyId)) {
            showTips("请选择公司");
            return;
        }
        JsonObject company = new JsonObject();
        company.addProperty("companyId", companyId);

        JsonObject line = new JsonObject();
        line.addProperty("lineId", lineId);
        if (TextUtils.isEmpty(startPointId)) {
            showTips("请选择出发网点");
            return;
        }
        line.addProperty("startPointId", startPointId);
        if (TextUtils.isEmpty(endPointId)) {
            showTips("请选择到达网点");
            return;
        }
        line.addProperty("endPointId", endPointId);
        // Prices are copied without checks; a key with no value in the map becomes JSON null.
        Map<String, String> priceMap = mMiPriceInfo.getResult();
        line.addProperty("heavyPrice", priceMap.get("heavy_price"));
        line.addProperty("lightPrice", priceMap.get("light_price"));
        line.addProperty("minPrice", priceMap.get("min_price"));
        Map<String, String> timeMap = mMiTimeInfo.getResult();
        if (TextUtils.isEmpty(timeMap.get("valid_time"))) {
            showTips("请填写时效");
            return;
        }
        line.addProperty("departureTime", timeMap.get("start_time"));
        line.addProperty("timeliness", timeMap.get("valid_time"));
        line.addProperty("remark", mEtRemark.getText().toString().trim());
        // The event is recorded only once every check has passed, just before the request starts.
        Analytics.trackEvent(this, "line_m_019");
        // Stays disabled until onError re-enables it; on success the screen closes instead.
        mBtnSubmit.setEnabled(false);
        presenter.edit(company.toString(), line.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_special_line);
        ButterKnife.bind(this);
        // initViews() must run before loadLine(), because it registers the row keys that
        // loadLine() fills and sets the add title that loadLine() may replace.
        initViews();
        loadLine();
        presenter = new LineAuditPresenter(this);
    }
}
