/*
 * Signs several waybills at once. onCreate reads the order list and print settings from the intent
 * and passes the order ids to the presenter; the sign defaults arrive in showMultiSignInfo and
 * fill the form. The confirm button disables itself and hands the ids to the presenter again.
 * showSignCheck then submits the signable orders, either directly or after a confirmation dialog
 * when some cannot be signed. Each failure or cancel path turns the button back on, while
 * showLoading acts as the success callback that posts an event and closes the screen.
 */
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
    /**
     * Orders passed in under order_list; their ids go to the presenter, and the orders themselves
     * are printed after signing when printing is ticked.
     */
    ArrayList<MMOrderForFilter> orderList;
    private SignPresenter presenter;
    /**
     * Sign defaults from the presenter. Until they arrive the confirm button does nothing; they
     * also set the ID rule and the uid for the submission.
     */
    private MultiSignInfoResponse signInfo;
    private MMOrderPrintCfg printCfg;
    @BindView(R.id.arrival_pay)
    EditText mArrivalPay;
    @BindView(R.id.cb_print)
    CheckBox mCbPrint;
    @BindView(R.id.daofu_checkbox)
    CheckBox mDaofuCheckbox;
    @BindView(R.id.daofuRecieved)
    TextView mDaofuRecieved;
    @BindView(R.id.freight_collection_checkbox)
    CheckBox mFreightCollectionCheckbox;
    @BindView(R.id.freight_collectionRecieved)
    TextView mFreightCollectionRecieved;
    @BindView(R.id.freight_collection_sign)
    EditText mFreightCollectionSign;
    @BindView(R.id.ID_number)
    EditText mIDNumber;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout mLlBottomBar;
    @BindView(2131494489)
    EditText mOperator;
    @BindView(R.id.sign_time)
    TextView mSignTime;
    @BindView(R.id.signer)
    EditText mSigner;
    @BindView(R.id.signer_checkbox)
    CheckBox mSignerCheckbox;
    @BindView(R.id.signerRecieved)
    TextView mSignerRecieved;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_action_btn)
    TextView mTvActionBtn;

    /**
     * Takes the order numbers that the check allows. Each early return re-enables the confirm
     * button that clickDoneBtn disabled, so the user can try again.
     */
    private void submitSign(ArrayList<String> orderNums) {
        if (orderNums.isEmpty()) {
            this.mTvActionBtn.setEnabled(true);
            showToast("没有可签收的运单");
            return;
        }
        String signerName = "";
        // The signer field is sent only while its checkbox is unticked, which allows manual entry;
        // otherwise an empty name goes out.
        if (!this.mSignerCheckbox.isChecked()) {
            signerName = this.mSigner.getText().toString();
        }
        String idNumber = this.mIDNumber.getText().toString();
        // The ID number is validated only when the defaults mark it as required; otherwise any
        // text, empty included, is sent.
        if (this.signInfo.getIsIdNecessary() == 1 && !IdCardUtils.isValid(idNumber)) {
            showToast("请输入合法身份证号");
            this.mTvActionBtn.setEnabled(true);
            return;
        }
        String signTime = this.mSignTime.getText().toString();
        // Each collect flag is sent as "1" or "0", taken from its checkbox.
        String payArrivalCollect = this.mDaofuCheckbox.isChecked() ? "1" : "0";
        String coDeliveryCollect = this.mFreightCollectionCheckbox.isChecked() ? "1" : "0";
        this.presenter.showSignSubmitResult(orderNums, signerName, idNumber, signTime, payArrivalCollect, coDeliveryCollect, this.signInfo.getUid());
        // Orders are matched to the signable numbers by order number. Each match is printed and
        // its order id collected for showSavedSigns, so orders the check refused are neither
        // printed nor passed on.
        if (this.mCbPrint.isChecked() && this.orderList != null && !this.orderList.isEmpty()) {
            ArrayList<String> signedOrderIds = new ArrayList<>();
            for (MMOrderForFilter order : this.orderList) {
                if (orderNums.contains(order.getOrderNum())) {
                    PrintManager.getInstance().postFilterPrint(1, order, this.printCfg);
                    signedOrderIds.add(order.getOrderID());
                }
            }
            new SignPresenter(null).showSavedSigns(signedOrderIds);
        }
    }

    /**
     * Collects the ids of the passed-in orders. With none, it shows a message and finishes the
     * screen, but it still returns the empty list to its caller.
     */
    private ArrayList<String> getOrderIds() {
        ArrayList<String> orderIds = new ArrayList<>();
        if (this.orderList != null) {
            Iterator<MMOrderForFilter> it = this.orderList.iterator();
            while (it.hasNext()) {
                orderIds.add(it.next().getOrderID());
            }
        }
        if (orderIds.isEmpty()) {
            showToast("运单列表不能为空");
            finish();
        }
        return orderIds;
    }

    private void readIntentExtras() {
        Bundle extras;
        // Without extras both fields stay null, and getOrderIds then finds no orders.
        if (getIntent() == null || (extras = getIntent().getExtras()) == null) {
            return;
        }
        this.orderList = (ArrayList) extras.getSerializable("order_list");
        this.printCfg = (MMOrderPrintCfg) extras.getSerializable("print_cfg");
    }

    private void initViews() {
        setupToolbar("运单签收", true);
        this.mTvActionBtn.setText("确定");
        // The signer field starts locked. The listener unlocks it only while the box is unticked,
        // and it clears the field on every change.
        this.mSigner.setFocusable(false);
        this.mSigner.setEnabled(false);
        this.mSigner.setFocusableInTouchMode(false);
        this.mSignerCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                MultiSignActivity.this.mSigner.setText("");
                MultiSignActivity.this.mSigner.setFocusable(!isChecked);
                MultiSignActivity.this.mSigner.setEnabled(!isChecked);
                MultiSignActivity.this.mSigner.setFocusableInTouchMode(!isChecked);
            }
        });
        // The sign time is when the screen opened, to the minute, and it is sent back exactly as
        // this text.
        this.mSignTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
    }

    @Override
    public void showLoading() {
        // Used as the success callback: it confirms, posts an IntStateHolder of 1 on the default
        // EventBus and closes the screen.
        showToast("签收成功");
        EventBus.getDefault().post(new IntStateHolder(1));
        finish();
    }

    @Override
    public void showMultiSignInfo(MultiSignInfoResponse multiSignInfoResponse) {
        this.signInfo = multiSignInfoResponse;
        this.mArrivalPay.setText(String.valueOf(multiSignInfoResponse.getPayArrival()));
        this.mDaofuCheckbox.setChecked(multiSignInfoResponse.getPayArrivalCollect() == 1);
        // Each collect box shows the server's collect flag. It can be tapped only when that flag
        // is 1 and cancelling collection is allowed, so an unticked flag cannot be ticked by hand.
        this.mDaofuCheckbox.setClickable(multiSignInfoResponse.getPayArrivalCollect() == 1 && multiSignInfoResponse.getCancelCollect() == 1);
        this.mFreightCollectionSign.setText(String.valueOf(multiSignInfoResponse.getCoDelivery()));
        this.mFreightCollectionCheckbox.setChecked(multiSignInfoResponse.getCoDeliveryCollect() == 1);
        this.mFreightCollectionCheckbox.setClickable(multiSignInfoResponse.getCoDeliveryCollect() == 1 && multiSignInfoResponse.getCancelCollect() == 1);
        this.mOperator.setText(multiSignInfoResponse.getName());
        // Ticking the signer box here fires its listener, which empties and locks the signer
        // field.
        this.mSignerCheckbox.setChecked(true);
    }

    @Override
    public void showSignCheck(final SignCheckItem.SignCheckResponse signCheckResponse) {
        // With no refused orders, the signable ones go straight to submitSign. Otherwise the
        // dialog shows the refusal info: continuing submits only the signable orders, and
        // cancelling re-enables the button.
        if (signCheckResponse.getCanNotList().isEmpty()) {
            submitSign(signCheckResponse.getCanSignOrderNums());
            return;
        }
        DialogHelper.createCustomButtonDialog(this, signCheckResponse.getCanNotInfo(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                MultiSignActivity.this.submitSign(signCheckResponse.getCanSignOrderNums());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                MultiSignActivity.this.mTvActionBtn.setEnabled(true);
            }
        }, "继续", "取消").show();
    }

    @Override
    public void showError(String message) {
        showToast(message);
        this.mTvActionBtn.setEnabled(true);
    }

    @Override
    public void hideLoading() {
    }

    @OnClick({R.id.tv_action_btn})
    void clickDoneBtn() {
        // Ignored until the sign defaults have loaded; the button disabled here is re-enabled by
        // every failure or cancel path.
        if (this.signInfo != null) {
            this.mTvActionBtn.setEnabled(false);
            this.presenter.showRemovedSigns(getOrderIds());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_sign);
        ButterKnife.bind(this);
        this.presenter = new SignPresenter(this);
        readIntentExtras();
        initViews();
        this.presenter.showSigns(getOrderIds());
        // The saved print choice is restored before the listener is attached, so restoring it does
        // not write the value back.
        this.mCbPrint.setChecked(SettingsStore.getBoolean("settings", "multi_sign_print_need_check", false));
        this.mCbPrint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SettingsStore.putBoolean("settings", "multi_sign_print_need_check", isChecked);
            }
        });
    }
}
