/*
 * Lets the user create a new network point for a company or edit an existing one, then hands the
 * filled NetPoint to NetPointSavePresenter. start() packs the company id and an optional NetPoint
 * into the launch intent. onCreate binds the views and builds the input rows, then loadNetPoint()
 * reads the bundle and prefills the rows when a point was passed. The province, city and district
 * fields are shared by the address picker callback, the prefill and clickSubmit(). The presenter
 * reports back through onSuccess or onError, and both re-enable the submit button that
 * clickSubmit() disabled.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.library.address.AddressSelectionFragment;
import com.talritix.library.address.BundleCallback;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.MultiInput;
import com.talritix.manager.logisticsline2.LogisticsPointEdit;
import com.talritix.manager.model.entity.point.NetPoint;
import com.talritix.manager.presenter.netpoint.NetPointSavePresenter;

import java.util.Map;

public class SpecialLineEditNetPointActivity extends BaseActivity implements LogisticsPointEdit.EditResultCallback {
    private static final String KEY_COMPANY_ID = "company_id";
    private static final String KEY_NET_POINT = "net_point";

    /**
     * These start empty so clickSubmit() rejects a save until an address is picked or prefilled;
     * pointId stays empty for a new point and is sent as it is.
     */
    String province = "";
    String city = "";
    String district = "";
    String pointId = "";
    private String companyId;
    private NetPointSavePresenter presenter;

    @BindView(R.id.mi_net_point_info)
    MultiInput mMiNetPointInfo;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * A null netPoint opens the screen in add mode and a non-null one opens edit mode with its
     * values prefilled; both values travel under the "default_bundle_key" extra.
     */
    public static void start(Activity activity, String companyId, NetPoint netPoint) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COMPANY_ID, companyId);
        bundle.putSerializable(KEY_NET_POINT, netPoint);
        Intent intent = new Intent(activity, SpecialLineEditNetPointActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    private void setupInputs() {
        mMiNetPointInfo.addItem(new MultiInput.InputItem("address", "省市区", "*请选择城市", new MultiInput.InputItem.OnPickListener() {
            @Override
            public void onPick(String from) {
                AddressSelectionFragment.show(getFragmentManager(), true, true, false, 1, null, new BundleCallback() {
                    @Override
                    public void onBundle(Bundle bundle) {
                        // A null bundle leaves the earlier selection and the shown text unchanged.
                        // Otherwise the row shows the three parts joined without separators, so
                        // parts A, B and C display as ABC.
                        if (bundle != null) {
                            province = bundle.getString("province");
                            city = bundle.getString("city");
                            district = bundle.getString("district");
                            mMiNetPointInfo.setItemValue("address", province + city + district);
                        }
                    }
                });
            }
        }).setGravity(MultiInput.ALIGN_START));
        mMiNetPointInfo.addItem(new MultiInput.InputItem(MultiInput.INPUT_TYPE_TEXT, "detail_address", "网点地址", "*请填写地址").setGravity(MultiInput.ALIGN_START));
        mMiNetPointInfo.addItem(new MultiInput.InputItem(MultiInput.INPUT_TYPE_TEXT, "contact", "联系人", "请输入联系人称谓").setGravity(MultiInput.ALIGN_START));
        mMiNetPointInfo.addItem(new MultiInput.InputItem(MultiInput.INPUT_TYPE_NUMBER, "phone", "联系电话", "请输入公司电话").setGravity(MultiInput.ALIGN_START));
    }

    /**
     * Must run after setupInputs(), because setItemValue addresses rows by the keys registered
     * there; the title chosen here is the visible sign of add versus edit mode.
     */
    private void loadNetPoint() {
        Bundle bundle = getBundle();
        companyId = bundle.getString(KEY_COMPANY_ID);
        NetPoint netPoint = (NetPoint) bundle.getSerializable(KEY_NET_POINT);
        if (netPoint != null) {
            initAppBar("编辑网点", true);
            pointId = netPoint.pointId;
            province = netPoint.province;
            city = netPoint.city;
            district = netPoint.district;
            mMiNetPointInfo.setItemValue("address", province + city + district);
            mMiNetPointInfo.setItemValue("detail_address", netPoint.address);
            mMiNetPointInfo.setItemValue("contact", netPoint.contacts);
            mMiNetPointInfo.setItemValue("phone", netPoint.telephone);
            mEtRemark.setText(netPoint.remark);
        }else {
            initAppBar("添加网点", true);
        }
    }

    @Override
    public void onSuccess() {
        mBtnSubmit.setEnabled(true);
        finish();
    }

    @Override
    public void onError(String message) {
        mBtnSubmit.setEnabled(true);
        showTips(message);
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        // Validation runs in order, region first and then detail address. Contact, phone and
        // remark are optional and copied as given, and only the remark is trimmed.
        NetPoint netPoint = new NetPoint();
        netPoint.pointId = pointId;
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(district)) {
            showTips("请选择省市区信息");
            return;
        }
        netPoint.province = province;
        netPoint.city = city;
        netPoint.district = district;
        Map<String, String> info = mMiNetPointInfo.getResult();
        String pointAddr = info.get("detail_address");
        if (TextUtils.isEmpty(pointAddr)) {
            showTips("请填写地址信息");
            return;
        }
        netPoint.address = pointAddr;
        netPoint.contacts = info.get("contact");
        netPoint.telephone = info.get("phone");
        netPoint.remark = mEtRemark.getText().toString().trim();
        // Stays disabled until the presenter calls onSuccess or onError, so one submit cannot
        // start a second save.
        mBtnSubmit.setEnabled(false);
        presenter.onEdited(companyId, netPoint);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_net_point);
        ButterKnife.bind(this);
        // The order matters: the rows must exist before loadNetPoint() fills them, and the
        // presenter is created before onCreate returns, so it exists before any click reaches
        // clickSubmit().
        setupInputs();
        loadNetPoint();
        presenter = new NetPointSavePresenter(this);
    }
}
