package com.talritix.manager.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.library.util.IdCardUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.sign.SignListCallbacks;
import com.talritix.manager.model.data.IntStateHolder;
import com.talritix.manager.model.entity.MMOrderForFilter;
import com.talritix.manager.model.entity.MultiSignInfoResponse;
import com.talritix.manager.model.entity.SignCheckItem;
import com.talritix.manager.model.entity.print.MMOrderPrintCfg;
import com.talritix.manager.print2.PrintManager;
import com.talritix.manager.presenter.impl.SignPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import assistant.common.storage.SettingsStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

public class MultiSignActivity extends BaseToolbarActivity implements SignListCallbacks.SignDetailView {
    ArrayList<MMOrderForFilter> orderList;
    private SignPresenter presenter;
    private MultiSignInfoResponse signInfo;
    private MMOrderPrintCfg printCfg;
    @BindView(2131493006)
    EditText mArrivalPay;
    @BindView(2131493181)
    CheckBox mCbPrint;
    @BindView(2131493400)
    CheckBox mDaofuCheckbox;
    @BindView(2131493399)
    TextView mDaofuRecieved;
    @BindView(2131493720)
    CheckBox mFreightCollectionCheckbox;
    @BindView(2131493719)
    TextView mFreightCollectionRecieved;
    @BindView(2131493723)
    EditText mFreightCollectionSign;
    @BindView(2131492870)
    EditText mIDNumber;
    @BindView(2131494133)
    LinearLayout mLlBottomBar;
    @BindView(2131494489)
    EditText mOperator;
    @BindView(2131494983)
    TextView mSignTime;
    @BindView(2131494984)
    EditText mSigner;
    @BindView(2131494986)
    CheckBox mSignerCheckbox;
    @BindView(2131494985)
    TextView mSignerRecieved;
    @BindView(2131495167)
    Toolbar mToolbar;
    @BindView(2131495237)
    TextView mTvActionBtn;

    /**
     * Receives the order numbers that passed the sign check. Every early return re-enables the
     * action button, which clickDoneBtn disabled.
     */
    private void submitSign(ArrayList<String> arrayList) {
        if (arrayList.isEmpty()) {
            this.mTvActionBtn.setEnabled(true);
            showToast("没有可签收的运单");
            return;
        }
        String str = "";
        // The signer field is sent only while its checkbox is unticked, which allows manual entry;
        // otherwise an empty name goes out.
        if (!this.mSignerCheckbox.isChecked()) {
            str = this.mSigner.getText().toString();
        }
        String obj = this.mIDNumber.getText().toString();
        // ID validation applies only when the server flags it required; otherwise any text,
        // including empty, is sent.
        if (this.signInfo.getIsIdNecessary() == 1 && !IdCardUtils.isValid(obj)) {
            showToast("请输入合法身份证号");
            this.mTvActionBtn.setEnabled(true);
            return;
        }
        String charSequence = this.mSignTime.getText().toString();
        String str2 = this.mDaofuCheckbox.isChecked() ? "1" : "0";
        String str3 = this.mFreightCollectionCheckbox.isChecked() ? "1" : "0";
        this.presenter.showSignSubmitResult(arrayList, str, obj, charSequence, str2, str3, this.signInfo.getUid());
        // Printing is requested alongside the submit without waiting for its result. Orders are
        // matched by order number, but the saved list gets their order ids.
        if (this.mCbPrint.isChecked() && this.orderList != null && !this.orderList.isEmpty()) {
            ArrayList<String> arrayList2 = new ArrayList<>();
            for (MMOrderForFilter mMOrderForFilter : this.orderList) {
                if (arrayList.contains(mMOrderForFilter.getOrderNum())) {
                    PrintManager.getInstance().postFilterPrint(1, mMOrderForFilter, this.printCfg);
                    arrayList2.add(mMOrderForFilter.getOrderID());
                }
            }
            new SignPresenter(null).showSavedSigns(arrayList2);
        }
    }

    /**
     * An empty result closes the screen; callers still receive the empty list after finish() is
     * called.
     */
    private ArrayList<String> getOrderIds() {
        ArrayList<String> arrayList = new ArrayList<>();
        if (this.orderList != null) {
            Iterator<MMOrderForFilter> it = this.orderList.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().getOrderID());
            }
        }
        if (arrayList.isEmpty()) {
            showToast("运单列表不能为空");
            finish();
        }
        return arrayList;
    }

    private void readIntentExtras() {
        Bundle extras;
        if (getIntent() == null || (extras = getIntent().getExtras()) == null) {
            return;
        }
        // Both extras may be absent; a missing order list leads getOrderIds to close the screen.
        this.orderList = (ArrayList) extras.getSerializable("order_list");
        this.printCfg = (MMOrderPrintCfg) extras.getSerializable("print_cfg");
    }

    private void initViews() {
        setupToolbar("运单签收", true);
        this.mTvActionBtn.setText("确定");
        // Starts locked, because showMultiSignInfo ticks the signer checkbox, and ticking locks
        // the field.
        this.mSigner.setFocusable(false);
        this.mSigner.setEnabled(false);
        this.mSigner.setFocusableInTouchMode(false);
        this.mSignerCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Toggling in either direction wipes the typed name. A ticked box disables manual
                // entry.
                MultiSignActivity.this.mSigner.setText("");
                MultiSignActivity.this.mSigner.setFocusable(!z);
                MultiSignActivity.this.mSigner.setEnabled(!z);
                MultiSignActivity.this.mSigner.setFocusableInTouchMode(!z);
            }
        });
        // The sign time is captured when the screen opens and sent as shown, not refreshed at
        // submit.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        this.mSignTime.setText(format);
    }

    /**
     * Called by the presenter on successful submit; posts state 1 so other screens can refresh,
     * then closes.
     */
    @Override
    public void showLoading() {
        showToast("签收成功");
        EventBus.getDefault().post(new IntStateHolder(1));
        finish();
    }

    @Override
    public void showMultiSignInfo(MultiSignInfoResponse multiSignInfoResponse) {
        this.signInfo = multiSignInfoResponse;
        this.mArrivalPay.setText(String.valueOf(multiSignInfoResponse.getPayArrival()));
        this.mDaofuCheckbox.setChecked(multiSignInfoResponse.getPayArrivalCollect() == 1);
        // Collection can be unticked only when it is already collected and cancelling is allowed
        // by the server.
        this.mDaofuCheckbox.setClickable(multiSignInfoResponse.getPayArrivalCollect() == 1 && multiSignInfoResponse.getCancelCollect() == 1);
        this.mFreightCollectionSign.setText(String.valueOf(multiSignInfoResponse.getCoDelivery()));
        this.mFreightCollectionCheckbox.setChecked(multiSignInfoResponse.getCoDeliveryCollect() == 1);
        this.mFreightCollectionCheckbox.setClickable(multiSignInfoResponse.getCoDeliveryCollect() == 1 && multiSignInfoResponse.getCancelCollect() == 1);
        this.mOperator.setText(multiSignInfoResponse.getName());
        this.mSignerCheckbox.setChecked(true);
    }

    @Override
    public void showSignCheck(final SignCheckItem.SignCheckResponse signCheckResponse) {
        // Without blocked orders, signing goes ahead directly. With some blocked, the dialog lets
        // the user continue with the signable subset or cancel.
        if (signCheckResponse.getCanNotList().isEmpty()) {
            submitSign(signCheckResponse.getCanSignOrderNums());
            return;
        }
        DialogHelper.createCustomButtonDialog(this, signCheckResponse.getCanNotInfo(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i2) {
                MultiSignActivity.this.submitSign(signCheckResponse.getCanSignOrderNums());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i2) {
                dialogInterface.dismiss();
                MultiSignActivity.this.mTvActionBtn.setEnabled(true);
            }
        }, "继续", "取消").show();
    }

    @Override
    public void showError(String str) {
        showToast(str);
        this.mTvActionBtn.setEnabled(true);
    }

    @Override
    public void hideLoading() {
    }

    @OnClick({2131495237})
    void clickDoneBtn() {
        // Ignored until the sign info has loaded, because submitSign reads signInfo. The button
        // stays disabled until an outcome re-enables it or the screen closes.
        if (this.signInfo != null) {
            this.mTvActionBtn.setEnabled(false);
            this.presenter.showRemovedSigns(getOrderIds());
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_multi_sign);
        ButterKnife.bind(this);
        this.presenter = new SignPresenter(this);
        readIntentExtras();
        initViews();
        // Extras must be read before the order ids are requested here.
        this.presenter.showSigns(getOrderIds());
        // The print choice is remembered across uses under the "settings" store.
        this.mCbPrint.setChecked(SettingsStore.getBoolean("settings", "multi_sign_print_need_check", false, new int[0]));
        this.mCbPrint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                SettingsStore.putBoolean("settings", "multi_sign_print_need_check", Boolean.valueOf(z), new int[0]);
            }
        });
    }
}
