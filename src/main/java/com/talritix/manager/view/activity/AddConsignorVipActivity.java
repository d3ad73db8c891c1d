/*
 * Collects a bank-card member's details, checks the required ones and submits them through
 * BillingApi, then returns them to the calling activity. onCreate binds the views, builds the
 * OrderModelImpl and wires the bank-name picker before loadBankList fetches the config, so
 * billingApi must exist before that call. The config callback fills bankItemList, which the
 * bank-name click handler reads to build its selection dialog, and it decides whether the custom
 * member-number row is shown. save, called with a View, validates five fields in order and, on
 * success, sends the entered values back with result code 1 and closes.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.library.widget.EditCancelText;
import com.talritix.manager.model.BillingApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMBankInfo;
import com.talritix.manager.model.entity.order.MMAddVipSetting;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.NetPoint2;
import com.talritix.manager.view.view.NetPointSelectDialog2;

import java.util.ArrayList;

public class AddConsignorVipActivity extends BaseToolbarActivity {

    private BillingApi billingApi;
    private NetPointSelectDialog2 bankPickerDialog;

    @BindView(R.id.phone)
    EditCancelText phone;
    @BindView(R.id.bank_name)
    EditText bankName;
    @BindView(R.id.card_number)
    EditCancelText cardNumber;
    @BindView(R.id.card_holder)
    EditCancelText cardHolder;
    @BindView(R.id.ID_number)
    EditCancelText IDNumber;
    @BindView(R.id.fahuo_account)
    EditCancelText fahuoAccount;
    @BindView(R.id.user_defined_vip_number)
    EditCancelText userDefinedVipNumber;
    @BindView(R.id.user_defined_ly)
    LinearLayout userDefinedLy;

    /**
     * Replaced wholesale by the list from the config response; bankItemList is built from it with
     * one entry per bank.
     */
    private ArrayList<MMBankInfo> bankInfoList = new ArrayList<>();
    /**
     * Display items for the picker dialog, each holding a bank's name in its code. Shown code only
     * appends to it, so it stays empty until the config callback runs.
     */
    private ArrayList<NetPoint2> bankItemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_consignor_vip);

        ButterKnife.bind(this);
        setupToolbar("新建会员", true);
        // Must be set before loadBankList and save, because both call through it.
        billingApi = new OrderModelImpl();
        setupBankPicker();
        loadBankList();
    }

    /**
     * Fields are checked in the order bank, card number, holder, ID number, phone. The first empty
     * one shows its message, takes focus and stops the save. fahuoAccount and the custom member
     * number are not checked and are sent as typed, without trimming.
     */
    public void save(View v) {

        if (checkNotEmpty(bankName, bankName.getText().toString(), "请填写银行名称！")) {
            return;
        } else if (checkNotEmpty(cardNumber, cardNumber.getText().toString(), "请填写银行卡号！")) {
            return;
        } else if (checkNotEmpty(cardHolder, cardHolder.getText().toString(), "请填写持卡人！")) {
            return;
        } else if (checkNotEmpty(IDNumber, IDNumber.getText().toString(), "请填写身份证号！")) {
            return;
        } else if (checkNotEmpty(phone, phone.getText().toString(), "请输入联系电话！")) {
            return;
        }

        billingApi.addMember(bankName.getText().toString().trim(), cardNumber
                .getText().toString().trim(), cardHolder.getText().toString()
                .trim(), IDNumber.getText().toString().trim(), "",
                phone.getText().toString().trim(), fahuoAccount.getText()
                        .toString(), userDefinedVipNumber.getText().toString(),
                new ValueCallback2() {
                    @Override
                    public void onValue(Object o) {

                        // The callback value is turned into text and used as the new member's id.
                        final String id = o.toString();
                        //添加成功
                        Intent intent = new Intent();
                        // The holder's name doubles as the contact name and the address is sent
                        // empty. The bank extras repeat the submitted values so the caller can
                        // fill its own form.
                        intent.putExtra("name", cardHolder.getText().toString().trim());
                        intent.putExtra("phone", phone.getText().toString().trim());
                        intent.putExtra("address", "");
                        intent.putExtra("member_id", id.length() > 0 ? id :"");

                        intent.putExtra("bank_name", bankName.getText().toString().trim());
                        intent.putExtra("bank_card_num", cardNumber.getText().toString().trim());
                        intent.putExtra("account_holder", cardHolder.getText().toString().trim());
                        intent.putExtra("payee_id_card", IDNumber.getText().toString().trim());

                        // The caller receives result code 1 with these extras, and finish hands
                        // control back to it.
                        setResult(1, intent);
                        finish();

                    }

                    @Override
                    public void onMessage(String msg) {

                        showToast(msg);
                    }
                });

    }

    /**
     * 检查编辑框输入为空
     */
    private boolean checkNotEmpty(EditText editText, String text, String msg) {
        if (text.length() == 0) {
            showToast(msg);
            editText.requestFocus();
            return true;
        }
        return false;
    }

    private void setupBankPicker() {
        bankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 显示银行选择框
                if (bankItemList.size() > 0) {
                    bankPickerDialog = new NetPointSelectDialog2(AddConsignorVipActivity.this, bankItemList,
                            new NetPointSelectDialog2.OnNetPointSelectedListener() {
                                @Override
                                public void onPointSelected(NetPoint2 value) {

                                    // The chosen item's code holds the bank name copied in
                                    // loadBankList, so the field shows the name, and focus moves
                                    // on to the card number.
                                    bankName.setText(value.getCode());
                                    cardNumber.requestFocus();
                                }
                            }, R.id.payment_method_ly);
                }
                // Touches outside the dialog don't dismiss it, and it is placed at the bottom of
                // the window.
                if (bankPickerDialog != null && !bankPickerDialog.isShowing()) {
                    bankPickerDialog.setCanceledOnTouchOutside(false);
                    bankPickerDialog.getWindow().setGravity(Gravity.BOTTOM);
                    bankPickerDialog.show();
                }

            }
        });

    }

    private void loadBankList() {
        billingApi.loadMobileSignConfig(new ValueCallback2() {
            @Override
            public void onValue(Object o) {

                // The callback value is cast to MMAddVipSetting, and picker items are added from
                // its bank list. For example, three banks give three NetPoint2 entries whose codes
                // are the bank names.
                MMAddVipSetting mmAddVipSetting = (MMAddVipSetting) o;
                bankInfoList = mmAddVipSetting.getMmBankCardInfoArrayList();
                for (int i = 0; i < bankInfoList.size(); i++) {
                    NetPoint2 netPoint2 = new NetPoint2();

                    netPoint2.setCode((bankInfoList.get(i)).getName());
                    bankItemList.add(netPoint2);
                }

                // A flag of "1" shows the row for a custom member number; any other value hides
                // it.
                if (mmAddVipSetting.getEdit_member_code().equals("1")) {
                    userDefinedLy.setVisibility(View.VISIBLE);
                } else {
                    userDefinedLy.setVisibility(View.GONE);
                }
            }

            @Override
            public void onMessage(String msg) {

                showToast(msg);
            }
        });
    }


}
