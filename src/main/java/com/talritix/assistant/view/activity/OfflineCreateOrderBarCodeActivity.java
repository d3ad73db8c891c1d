package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.waybill.EventOfflineCreateOrderPrint;
import com.talritix.assistant.model.entity.waybill.EventOfflineCreateOrderSetPoint;
import com.talritix.assistant.model.entity.waybill.NetPointBean;
import com.talritix.assistant.model.entity.waybill.OfflineCreateOrder;
import com.talritix.assistant.util.PrintManager;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.async.AsyncTaskCallback;
import com.talritix.library.util.async.AsyncTaskRunner;
import com.talritix.rxbus.RxBus;
import assistant.common.storage.SettingsStore;
import assistant.common.view.time.DateTimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfflineCreateOrderBarCodeActivity extends BaseActivity {

    @BindView(R2.id.tv_save)
    TextView mTvSave;
    @BindView(R2.id.tv_goods_receipt_point)
    TextView mTvGoodsReceiptPoint;
    @BindView(R2.id.tv_objective_point)
    TextView mTvObjectivePoint;
    @BindView(R2.id.tv_goods_number)
    TextView mTvGoodsNumber;
    @BindView(R2.id.et_number)
    EditText mEtNumber;
    @BindView(R2.id.et_money)
    EditText mEtMoney;
    @BindView(R2.id.et_remark)
    EditText mEtRemark;
    @BindView(R2.id.cb_checkbox)
    CheckBox mCbCheckbox;

    private NetPointBean.OrgInfoBean selectedPoint;
    private DecimalFormat monthFormat = new DecimalFormat("");
    private DecimalFormat serialFormat = new DecimalFormat("");
    private DecimalFormat waybillSerialFormat = new DecimalFormat("000000");

    int remarkMaxLength = 32;

    /**
     * 是否需要显示放货点简码
     */
    private boolean showCompanyCode;

    private void clearInputs() {
        mEtNumber.setText("");
        updateGoodsNumber();
        mEtMoney.setText("");
        mEtRemark.setText("");
    }

    private RxBus.OnEventListener eventListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object o) {
            if (o != null) {
                if (o instanceof CommonSugActivity.SugItem) {
                    selectedPoint = (NetPointBean.OrgInfoBean) o;
                    mTvObjectivePoint.setText(selectedPoint.shortName);
                    mTvObjectivePoint.setTextColor(getResources().getColor(R.color.ass_text_primary));

                    updateGoodsNumber();
                }
                if (o instanceof EventOfflineCreateOrderPrint) {
                    mTvSave.setEnabled(true);

                    if (((EventOfflineCreateOrderPrint) o).isSuccess) {
                        advanceSerial();
                        saveCounterAndTime();
                        clearInputs();
                    }
                }
                if (o instanceof EventOfflineCreateOrderSetPoint) {
                    showCompanyCode = ((EventOfflineCreateOrderSetPoint) o).show;
                    updateGoodsNumber();
                }
            }
        }
    };

    public static void launch(Activity activity) {

        Bundle bundle = new Bundle ();
        Intent intent = new Intent (activity, OfflineCreateOrderBarCodeActivity.class);
        intent.putExtra ("", bundle);
        activity.startActivity (intent);

    }

    private void advanceSerial() {
        SettingsStore.setInt("", "",SettingsStore.getInt("", "", 0) + 1);

        resetCounterIfOverflow();
    }

    /**
     * 保存下次打印的计数
     */
    private void saveCounterAndTime() {
        SettingsStore.setInt("", "", SettingsStore.getInt("", "", 0) + 1);
        SettingsStore.setString("", "", String.valueOf(DateTimeUtils.now()));
    }

    private boolean validateInput() {
        if (selectedPoint == null) {
            showTips("");

            return false;
        }
        if (TextUtils.isEmpty(mEtNumber.getText().toString().trim())) {
            showTips("");

            return false;
        }
        if (TextUtils.isEmpty(mEtMoney.getText().toString().trim())) {
            showTips("");

            return false;
        }

        return true;
    }

    private String buildOrderCode() {
        String rt = String.format("", selectedPoint.id, SettingsStore.getString("", ""),
                "", mTvGoodsNumber.getText().toString(), mEtNumber.getText().toString().trim(),
                mEtMoney.getText().toString().trim(), mEtRemark.getText().toString().trim());

        return rt;
    }

    /**
     * 更新货代序号或货代序号加数值
     */
    private void updateGoodsNumber() {
        String temp;
        if (TextUtils.isEmpty(mEtNumber.getText().toString().trim())) {
            temp = serialFormat.format(SettingsStore.getInt("", "", 0));
        } else {
            temp = String.format("", serialFormat.format(SettingsStore.getInt("", "", 0)), mEtNumber.getText().toString().trim());
        }
        if (selectedPoint != null && showCompanyCode) {
            mTvGoodsNumber.setText(String.format("", selectedPoint.companyCode, temp));
        } else {
            mTvGoodsNumber.setText(temp);
        }
    }

    /**
     * 判断下次打印是否超过999
     */
    private void resetCounterIfOverflow() {
        if (SettingsStore.getInt("", "", 0) > 999) {
            SettingsStore.setInt("", "",1);
        }
    }

    /**
     * 判断时间，如果是新的一天，则下次打印重新计数
     */
    private void resetCounterIfNewDay() {
        if (TextUtils.isEmpty(SettingsStore.getString("", ""))) return;
        Long lastTime = Long.valueOf(SettingsStore.getString("", ""));
        int lastYear = DateTimeUtils.getYear(lastTime);
        int lastMonth = DateTimeUtils.getMonth(lastTime);
        int lastDay = DateTimeUtils.getDayOfMonth(lastTime);

        int currentYear = DateTimeUtils.getYear (DateTimeUtils.now());
        int currentMonth = DateTimeUtils.getMonth (DateTimeUtils.now());
        int currentDay = DateTimeUtils.getDayOfMonth (DateTimeUtils.now());

        // 如果与上次保存的时间相比，不在同一天，那么重新从1开始计数
        if (lastYear != currentYear || lastMonth != currentMonth || lastDay != currentDay) {
            SettingsStore.setInt("", "", 1);
            SettingsStore.setString("", "", String.valueOf(DateTimeUtils.now()));
        }
    }

    private void loadShowCompanyCode() {
        showCompanyCode = SettingsStore.getBoolean("", SettingsStore.getString("", ""), false);
    }

    @OnClick(R2.id.tv_objective_point)
    void objectivePoint() {
        CommonSugActivity.start(this, "", null,
                0, true, 1, new CommonSugActivity.SugSearcher() {
            @Override
            public void search(final String constraint, final CommonSugActivity.SugCallback callback) {
                final ArrayList<NetPointBean.OrgInfoBean> netPointList = new ArrayList<>();

                AsyncTaskRunner.execute(new AsyncTaskCallback<Object, List<NetPointBean.OrgInfoBean>>(null) {
                    @Override
                    public List<NetPointBean.OrgInfoBean> doInBackground(Object info) {

                        try {
                            JSONObject object = new JSONObject(SettingsStore.getString("", ""));

                            JSONArray orgInfos = object.getJSONArray("");
                            for (int i = 0; i < orgInfos.length (); i++) {
                                if (TextUtils.isEmpty(constraint)) {
                                    NetPointBean.OrgInfoBean orgInfosBean = NetPointBean.OrgInfoBean.objectFromData(orgInfos.optString(i));
                                    netPointList.add (orgInfosBean);
                                } else {
                                    NetPointBean.OrgInfoBean orgInfosBean = NetPointBean.OrgInfoBean.objectFromData(orgInfos.optString(i));
                                    if (orgInfosBean.shortName != null && orgInfosBean.shortName.contains(constraint)) {
                                        netPointList.add(orgInfosBean);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        return netPointList;
                    }

                    @Override
                    public void onPostExecute(Object info, List<NetPointBean.OrgInfoBean> netPoints) {
                        if (netPointList != null && callback != null) {
                            callback.onSuccess (netPointList);
                        }
                    }

                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RxBus.getDefault().register(eventListener, new Class[]{NetPointBean.OrgInfoBean.class});
        RxBus.getDefault().register(eventListener, new Class[]{EventOfflineCreateOrderPrint.class});
        RxBus.getDefault().register(eventListener, new Class[]{EventOfflineCreateOrderSetPoint.class});

        setContentView(R.layout.ass_activity_offline_create_order_bar_code);

        ButterKnife.bind(this);
        initAppBar(String.format("", SettingsStore.getString("", "")), true);
        showMenu(R.menu.ass_menu_set);

        mTvGoodsReceiptPoint.setText(SettingsStore.getString("", ""));

        resetCounterIfOverflow();
        resetCounterIfNewDay();
        loadShowCompanyCode();

        if (SettingsStore.getInt("", "", 0) == 0) {
            SettingsStore.setInt("", "", 1);
        }
        mTvGoodsNumber.setText(serialFormat.format(SettingsStore.getInt("", "", 0)));
        mTvGoodsNumber.setTextColor(getResources().getColor(R.color.ass_text_primary));
        mEtNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateGoodsNumber();
            }
        });
        mEtRemark.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = mEtRemark.getText();
                int len = editable.length();

                if (len > remarkMaxLength) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String text = editable.toString();
                    //截取新字符串
                    String newStr = text.substring(0, remarkMaxLength);
                    mEtRemark.setText(newStr);
                    editable = mEtRemark.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                        showTips("" + remarkMaxLength + "");
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mCbCheckbox.setChecked(true);
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(eventListener);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_set) {
            OfflineCreateOrderBarCodeSetActivity.launch(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R2.id.tv_reset)
    void reset() {
        clearInputs();
    }

    @OnClick(R2.id.tv_save)
    void save() {
        if (!validateInput()) return;
        if (mCbCheckbox.isChecked()) {
            if (!PrintManager.getInstance().checkPrinter(this, 1, null)) {
                return;
            }
            final OfflineCreateOrder order = new OfflineCreateOrder();
            if (SettingsStore.getInt("", "", 0) == 0) {
                SettingsStore.setInt("", "", 1);
                SettingsStore.setString("", "", String.valueOf(DateTimeUtils.now()));
            }
            String temp = monthFormat.format(DateTimeUtils.getMonth(DateTimeUtils.now()) + 1);
            order.waybillNumber = DateTimeUtils.getYear(DateTimeUtils.now()) + temp + waybillSerialFormat.format(SettingsStore.getInt("", "", 0));
            order.transferPoint = selectedPoint.shortName;
            order.goodsSerialNo = mTvGoodsNumber.getText().toString();
            order.goodsNumber = mEtNumber.getText().toString().trim();
            order.freightPrice = mEtMoney.getText().toString().trim();
            order.remark = mEtRemark.getText().toString().trim();
            order.code = buildOrderCode();

            mTvSave.setEnabled(false);
            PrintManager.getInstance().printOfflineOrder(order, null);
        } else {
            showTips("");
        }
    }

}
