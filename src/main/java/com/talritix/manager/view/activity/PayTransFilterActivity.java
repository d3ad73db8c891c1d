/*
 * Shows a filter form for one of two payment queries and sends the edited query back over RxBus.
 * The launch helpers put a title, a type string and a serializable query object into a bundle.
 * initFilters reads them, builds MultiInput items and wires listeners that write straight into
 * that query object. Type "1" edits a PayListQuery with two date ranges, two status choices and an
 * order number; type "2" edits a SerializableTextModel whose title and description hold the start
 * and end pay dates. Pressing search copies the typed order number, posts the object and closes
 * the screen.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.MultiInput;
import com.talritix.manager.model.data.PayListQuery;
import com.talritix.manager.model.data.SerializableTextModel;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Map;

public class PayTransFilterActivity extends BaseActivity {

    @BindView(R.id.multi_input)
    MultiInput mFilter;
    // "1": pay list filter, "2": pay history filter
    private String type = "";
    /**
     * At most one of listQuery and payQuery is filled, matching type; with an unknown type both
     * stay null.
     */
    private PayListQuery listQuery = null;
    private SerializableTextModel payQuery = null;

    private void initFilters() {
        initAppBar(getBundle().getString("title", ""), true);

        mFilter.clearItems();

        type = getBundle().getString("type", "");
        if (TextUtils.equals(type, "1")) {
            listQuery = (PayListQuery) getBundle().getSerializable("data");

            mFilter.addItem(new MultiInput.InputItem("billing_date", "开单时间", "", new MultiInput.InputItem.OnPickListener() {
                @Override
                public void onPick(String s) {

                    // The stored start and end strings are parsed with the yyyy-MM-dd pattern to
                    // give the picker its initial range.
                    DateTimePickerFragment.newDateRangeInstance(2005, DateUtil.toMillis("yyyy-MM-dd", listQuery.billingStartDate), DateUtil.toMillis("yyyy-MM-dd", listQuery.billingEndDate)).showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
                        @Override
                        public void onDateTimeSelected(int sy, int sm, int sd, int ey, int em, int ed, long
                                start, long end) {
                            // Dates are stored zero-padded, so month 4 and day 9 become 04 and 09;
                            // the label set below uses a 年月日 form joined by a hyphen, while the
                            // query keeps the yyyy-MM-dd strings.
                            listQuery.billingStartDate = String.format("%04d-%02d-%02d", sy, sm, sd);
                            listQuery.billingEndDate = String.format("%04d-%02d-%02d", ey, em, ed);
                            mFilter.setItemValue("billing_date", String.format("%s-%s", String.format("%04d年%02d月%02d日", sy, sm, sd), String.format("%04d年%02d月%02d日", ey, em, ed)));
                        }
                    });
                }
            }));

            // The initial label joins the stored start and end strings with 至.
            mFilter.setItemValue("billing_date", String.format("%s至%s", listQuery.billingStartDate, listQuery.billingEndDate));


            mFilter.addItem(new MultiInput.InputItem("trans_time", "中转时间", "", new MultiInput.InputItem.OnPickListener() {
                @Override
                public void onPick(String s) {

                    DateTimePickerFragment.newDateRangeInstance(2005, DateUtil.toMillis("yyyy-MM-dd", listQuery.transStartDate), DateUtil.toMillis("yyyy-MM-dd", listQuery.transEndDate)).showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
                        @Override
                        public void onDateTimeSelected(int sy, int sm, int sd, int ey, int em, int ed, long
                                start, long end) {
                            listQuery.transStartDate = String.format("%04d-%02d-%02d", sy, sm, sd);
                            listQuery.transEndDate = String.format("%04d-%02d-%02d", ey, em, ed);
                            // This label reuses the stored strings, so it keeps the same form as
                            // the initial text set after the item is added.
                            mFilter.setItemValue("trans_time", String.format("%s至%s", listQuery.transStartDate, listQuery.transEndDate));
                        }
                    });
                }
            }));

            mFilter.setItemValue("trans_time", String.format("%s至%s", listQuery.transStartDate, listQuery.transEndDate));


            ArrayList<String> options1 = new ArrayList<>();
            options1.add("全部");
            options1.add("已结清");
            options1.add("未结清");
            // Option index maps to the stored code: 0 (全部) stores "-1", 1 stores "settled", 2
            // stores "unsettled"; the listener writes into listQuery directly, so search needs no
            // form result for it.
            mFilter.addItem(new MultiInput.InputItem("settle_status", "结算状态", options1, new MultiInput.InputItem.OnValueChangedListener() {
                @Override
                public void onValueChanged(String s, int i) {
                    switch (i) {
                        case 0:
                            listQuery.settleStatus = "-1";
                            break;
                        case 1:
                            listQuery.settleStatus = "settled";
                            break;
                        case 2:
                            listQuery.settleStatus = "unsettled";
                            break;
                        default:
                            break;
                    }
                }
            }));

            // Restores the saved selection; "-1" or any other value falls to default and sets no
            // explicit option. A switch on a String throws NullPointerException if settleStatus is
            // null, so it must be set.
            switch (listQuery.settleStatus) {
                case "settled":
                    mFilter.setItemOptions("settle_status", options1, 1);
                    break;
                case "unsettled":
                    mFilter.setItemOptions("settle_status", options1, 2);
                    break;
                default:
                    break;
            }

            //签收状态
            ArrayList<String> optionsSigned = new ArrayList<>();
            optionsSigned.add("全部");
            optionsSigned.add("已签收");
            optionsSigned.add("未签收");
            // Same index-to-code scheme as settlement: 0 stores "-1", 1 "signed", 2 "unsigned".
            mFilter.addItem(new MultiInput.InputItem("signed_status", "签收状态", optionsSigned, new MultiInput.InputItem.OnValueChangedListener() {
                @Override
                public void onValueChanged(String s, int i) {
                    switch (i) {
                        case 0:
                            listQuery.signedStatus = "-1";
                            break;
                        case 1:
                            listQuery.signedStatus = "signed";
                            break;
                        case 2:
                            listQuery.signedStatus = "unsigned";
                            break;
                        default:
                            break;
                    }
                }
            }));

            switch (listQuery.signedStatus) {
                case "signed":
                    mFilter.setItemOptions("signed_status", optionsSigned, 1);
                    break;
                case "unsigned":
                    mFilter.setItemOptions("signed_status", optionsSigned, 2);
                    break;
                default:
                    break;
            }
            // The order number is a free-text item with no listener; its value reaches listQuery
            // only when search reads the form result.
            mFilter.addItem(new MultiInput.InputItem(MultiInput.INPUT_TYPE_TEXT, "order_no", "运单号", "请输入运单号"));
            mFilter.setItemValue("order_no", listQuery.orderNo);
        } else if (TextUtils.equals(type, "2")) {
            // For this type the model's title and description carry the pay start and end dates as
            // yyyy-MM-dd strings.
            payQuery = (SerializableTextModel) getBundle().getSerializable("data");

            mFilter.addItem(new MultiInput.InputItem("pay_time", "支付时间", "", new MultiInput.InputItem.OnPickListener() {
                @Override
                public void onPick(String s) {

                    DateTimePickerFragment.newDateRangeInstance(2005, DateUtil.toMillis("yyyy-MM-dd", payQuery.title), DateUtil.toMillis("yyyy-MM-dd", payQuery.description)).showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
                        @Override
                        public void onDateTimeSelected(int sy, int sm, int sd, int ey, int em, int ed, long
                                start, long end) {
                            payQuery.title = String.format("%04d-%02d-%02d", sy, sm, sd);
                            payQuery.description = String.format("%04d-%02d-%02d", ey, em, ed);
                            mFilter.setItemValue("pay_time", String.format("%s至%s", payQuery.title, payQuery.description));
                        }
                    });
                }
            }));

            mFilter.setItemValue("pay_time", String.format("%s至%s", payQuery.title, payQuery.description));
        }
    }


    /**
     * Packs a fixed title, type "2" and the query into a bundle under "default_bundle_key", the
     * same layout startPayList uses with type "1".
     */
    public static void startPayHistory(Activity activity, SerializableTextModel queryModel) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "支付历史筛选");
        bundle.putString("type", "2");
        bundle.putSerializable("data", queryModel);


        Intent intent = new Intent(activity, PayTransFilterActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    public static void startPayList(Activity activity, PayListQuery queryModel) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "支付列表筛选");
        bundle.putString("type", "1");
        bundle.putSerializable("data", queryModel);

        Intent intent = new Intent(activity, PayTransFilterActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    @OnClick({R.id.search})
    void clickSearch() {
        // Only order_no is read from the form result, and only if present, because the date and
        // status items already wrote into listQuery through their listeners; type "2" has nothing
        // to copy. An unknown type posts nothing but still closes the screen.
        if (TextUtils.equals(type, "1")) {
            Map<String, String> result = mFilter.getResult();

            if (result.containsKey("order_no")) listQuery.orderNo = result.get("order_no");

            RxBus.getDefault().post(listQuery);
        } else if (TextUtils.equals(type, "2")) {
            RxBus.getDefault().post(payQuery);
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set and bound before initFilters, which uses mFilter.
        setContentView(R.layout.mgr_activity_pay_trans_filter);
        ButterKnife.bind(this);

        initFilters();
    }
}
