/*
 * Builds a list of delivery orders for a collection payout, shows each order as a row with a count
 * and a money total in a bottom bar, and passes that list on to payout screens. onCreate reads the
 * "type" extra into collectionType, then builds a toolbar title, a header with search, shipper and
 * scan actions, the order list and the bottom bar. Each header action starts a child screen with
 * the current selectedOrders. onActivityResult takes back the list that screen returns and offers
 * to drop orders flagged as abnormal or delay-warned. The bottom bar's button sends the list to a
 * payout screen, and a RESULT_OK from it empties the list. For types other than
 * "delivery_pay_money", toShipper picks phone account or bank card; switching while orders are
 * selected clears them after a confirmation.
 */
package com.talritix.manager.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import assistant.common.util.Analytics;
import talritix.manager.R;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.entity.MMOrderForDelivery;
import com.talritix.manager.view.activity.base.RefreshActivity;
import com.talritix.manager.view.view.DistributeCollectingBottomview;
import com.talritix.manager.view.view.DistributeCollectingSingerView;
import com.talritix.manager.view.view.DistributeCollectionView;

import java.util.ArrayList;

public class DistributeCollectingActivity extends RefreshActivity {

    /**
     * Holds the launching intent's "data" bundle and is read only by initData; onActivityResult
     * declares a local bundle of the same name and does not touch this field.
     */
    private Bundle dataBundle;

    /**
     * Decides most branches: "delivery_pay_money" hides the switch icon and never opens the switch
     * dialog, while "delivery_paid_grant" routes the bottom button to the online payout screen and
     * makes getOperationType return "phone" or "card".
     */
    private String collectionType = "";
    /**
     * True means phone account mode and false means bank card mode. initViews sets it to true for
     * every type other than "delivery_pay_money", the switch dialog buttons flip it, and it is
     * sent to the payout screen as "is_to_shipper".
     */
    private boolean toShipper = false;

    private Toolbar toolbar;
    private DistributeCollectingBottomview bottomView;

    private ListView orderListView;
    private OrderAdapter orderAdapter;
    private TextView titleView;
    // 切换按钮
    private ImageView expandIcon;
    /**
     * Created lazily by the first showSwitchDialog call and reused after that; cardButton and
     * telephoneButton are looked up from it at that point, so they stay null until then.
     */
    Dialog switchDialog;

    /**
     * The single source for the adapter, the bottom bar and every outgoing intent.
     * onActivityResult and the remove dialog assign a new list object to it, so code must read the
     * field each time and not keep a reference to an older list.
     */
    private ArrayList<MMOrderForDelivery> selectedOrders = new ArrayList<>();

    private Context context = this;

    /**
     * Request codes tell onActivityResult which child screen returned; the first three share one
     * handling path.
     */
    public static final int REQUEST_SEARCH = 1;
    public static final int REQUEST_SHIPPER_COLLECTION = 2;
    public static final int REQUEST_SCAN = 3;
    public static final int REQUEST_DISTRIBUTE = 4;
    TextView telephoneButton;
    TextView cardButton;
    /**
     * Scratch lists rebuilt on each search, shipper or scan result. Every selected order goes into
     * exactly one of abnormal or normal, and into exactly one of delay-warned or not.
     * buildRemoveDialog's buttons clear the pair they receive.
     */
    private ArrayList<MMOrderForDelivery> abnormalOrders = new ArrayList<>();
    private ArrayList<MMOrderForDelivery> normalOrders = new ArrayList<>();
    private ArrayList<MMOrderForDelivery> delayWarnOrders = new ArrayList<>();
    private ArrayList<MMOrderForDelivery> nonDelayWarnOrders = new ArrayList<>();

    /**
     * Reads the selectedOrders field on every call, so after notifyDataSetChanged it follows
     * whichever list object the field currently holds.
     */
    private class OrderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return selectedOrders.size();
        }

        @Override
        public Object getItem(int position) {
            return selectedOrders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MMOrderForDelivery order = selectedOrders.get(position);
            // Builds a fresh row view on every call and ignores convertView.
            DistributeCollectingSingerView singerView = new DistributeCollectingSingerView(
                    context);
            Log.i("orderInfo", order.toString());
            singerView.setWaybill(order.getOrderNum());
            singerView.setConsignor(order.getConsignorName());
            singerView.setConsignee(order.getConsigneeName());
            singerView.setFromCity(order.getStartCity());
            singerView.setToCity(order.getToCity());
            singerView.setGoods(order.getGoodsName() + "：");
            // Joins pieces with "件", weight with its unit, volume with "方" and the packing mode,
            // for example 3件,12.5kg,0.8方 followed by the mode.
            singerView.setNumbers(order.getNumbers() + "件," + order.getWeights() + order.getWeight_unit() + ","
                    + order.getVolume() + "方," + order.getPacketMode());
            // An empty co_delivery string hides the freight field; any other value is shown with
            // the "元" suffix.
            if ("".equals(order.getCo_delivery())) {
                singerView.setFreightVisible(false);
            } else {
                singerView.setFreight(order.getCo_delivery() + "元");
                singerView.setFreightVisible(true);
            }
            singerView.setTime(order.getBillingDate());

            singerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the waybill detail screen, passing the order ID under "waybillNumber"
                    // inside a "data" bundle, which is the same bundle layout the other screens
                    // use.
                    Intent intent = new Intent(DistributeCollectingActivity.this, WaybillDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("waybillNumber", order.getOrderID());
                    intent.putExtra("data", bundle);
                    startActivity(intent);
                }
            });
            // Deletes this row's order and recomputes the bottom bar: it stays visible with the
            // new count and total while orders remain and is hidden once the last one is removed.
            singerView.setOnButtonClick(new DistributeCollectingSingerView.DeleteClickListener() {
                @Override
                public void onButtonClick() {
                    selectedOrders.remove(position);
                    OrderAdapter.this.notifyDataSetChanged();
                    if (selectedOrders.size() > 0) {
                        bottomView.setVisibility(View.VISIBLE);
                        bottomView.setOrderCount("" + selectedOrders.size());
                        bottomView.setToatalMoney("" + String.valueOf(calculateTotalMoney(selectedOrders)));
                    } else {
                        bottomView.setVisibility(View.GONE);
                    }
                }
            });

            return singerView;
        }
    }


    /**
     * 移除有异常运单的时候的弹窗
     *
     * @param abnormalOrders 异常或时效预警的运单列表
     * @param textType       1表示异常运单  0表示时效预警运单
     * @param normalOrders   其余的运单列表
     */
    private AlertDialog buildRemoveDialog(final ArrayList<MMOrderForDelivery> abnormalOrders, String textType, final ArrayList<MMOrderForDelivery> normalOrders) {
        // Builds one line per flagged order. When textType is "1" the line is the abnormal text,
        // otherwise it is the delivery-days warning text; each line ends with CRLF.
        StringBuffer abNormalText = new StringBuffer();
        for (int i = 0; i < abnormalOrders.size(); i++) {
            if (textType.equals("1")) {
                abNormalText.append(abnormalOrders.get(i).getAbnormal_text() + "\r\n");
            } else {
                abNormalText.append(abnormalOrders.get(i).getDelivery_days_warn_text() + "\r\n");
            }

        }
        AlertDialog.Builder builder = new AlertDialog.Builder(DistributeCollectingActivity.this);
        builder.setMessage("运单不可发放\r\n\n" + abNormalText);
        // "Remove" keeps only the complement list. When the delay-warn dialog is shown,
        // onActivityResult has already found no abnormal orders, so the kept nonDelayWarnOrders
        // list contains no abnormal orders either.
        builder.setPositiveButton("移除运单", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showResult(true, true);
                // Replaces the list object rather than filtering it in place; the adapter reads
                // selectedOrders on every call, so it sees the new list once notified. The totals
                // in the bottom view are recomputed for the new list.
                selectedOrders = new ArrayList<>(normalOrders);
                orderAdapter.notifyDataSetChanged();
                if (selectedOrders.size() > 0) {
                    bottomView.setVisibility(View.VISIBLE);
                    bottomView.setOrderCount("" + selectedOrders.size());
                    bottomView.setToatalMoney("" + String.valueOf(calculateTotalMoney(selectedOrders)));
                } else {
                    bottomView.setVisibility(View.GONE);
                }

                // The copy into selectedOrders above must come before these clears, because the
                // copy is what keeps the surviving orders once the passed list is emptied.
                normalOrders.clear();
                abnormalOrders.clear();
                dialog.dismiss();

            }
        });
        // "Distribute anyway" leaves selectedOrders unchanged, flagged orders included, and only
        // empties the scratch lists.
        builder.setNegativeButton("仍然发放", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                normalOrders.clear();
                abnormalOrders.clear();
            }
        });
        return builder.create();
    }

    @Override
    public void onRetry() {
        showResult(true, true);
    }

    /**
     * 计算总共需要放配送钱的总额
     */
    private Double calculateTotalMoney(ArrayList<MMOrderForDelivery> list) {
        // Sums the per-order amounts as doubles, parsing each string field with parseFloatSafe.
        double totalMoney = 0;
        for (int i = 0; i < list.size(); i++) {
            // Amount per order is co_delivery minus advance, minus fee and minus the already-paid
            // part; for example 100 - 20 - 2 - 0 gives 78. The sum is rounded to two
            // decimals only at the end.
            double moneyPerOrder = (double) NumberUtils.parseFloatSafe(list.get(i).getCo_delivery()) - NumberUtils.parseFloatSafe(list.get(i).getCo_delivery_advance()) - NumberUtils.parseFloatSafe(list.get(i).getCo_delivery_fee_n()) - NumberUtils.parseFloatSafe(list.get(i).getPay_co_delivery_n());
            totalMoney += moneyPerOrder;
        }
        // Rounds the sum to two decimals; callers turn the Double into the bottom bar's text.
        return NumberFormatUtil.roundTwo(Double.valueOf(totalMoney));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_SEARCH:
            case REQUEST_SHIPPER_COLLECTION:
            case REQUEST_SCAN:// 扫一扫返回的也是这个

                showResult(true, true);

                // A null intent keeps the previous selectedOrders, but the list is still
                // reclassified, so the remove dialog can appear again for the old list.
                if (intent != null) {
                    Bundle dataBundle = intent.getBundleExtra("data");
                    // Replaces the whole selection with the list the child screen returns under
                    // the key it was sent with; resultCode is not checked on this path.
                    selectedOrders = (ArrayList<MMOrderForDelivery>) dataBundle.getSerializable("mmOrderForDeliveryArrayList");
                }

                orderAdapter.notifyDataSetChanged();
                if (selectedOrders.size() > 0) {
                    bottomView.setVisibility(View.VISIBLE);
                    bottomView.setOrderCount("" + selectedOrders.size());
                    bottomView.setToatalMoney("" + String.valueOf(calculateTotalMoney(selectedOrders)));

                    // Emptying the scratch lists first stops orders from earlier results from
                    // piling up.
                    abnormalOrders.clear();
                    normalOrders.clear();
                    delayWarnOrders.clear();
                    nonDelayWarnOrders.clear();
                    // 判断有没有异常的运单或者时效预警的运单
                    for (int i = 0; i < selectedOrders.size(); i++) {
                        // Only the string "1" counts as abnormal; any other value puts the order
                        // in normalOrders.
                        if (selectedOrders.get(i).getIs_abnormal().equals("1")) {
                            abnormalOrders.add(selectedOrders.get(i));
                        } else {
                            normalOrders.add(selectedOrders.get(i));
                        }

                        if (selectedOrders.get(i).getIs_delivery_days_warn().equals("1")) {
                            delayWarnOrders.add(selectedOrders.get(i));
                        } else {
                            nonDelayWarnOrders.add(selectedOrders.get(i));
                        }
                    }
                    // 只要有一个异常的运单就弹窗
                    if (abnormalOrders.size() > 0) {
                        // Abnormal orders take precedence, so at most one dialog appears per
                        // result. For example, with three orders where one is abnormal and another
                        // is delay-warned, only the abnormal dialog appears, and choosing remove
                        // keeps the other two, including the delay-warned one.
                        buildRemoveDialog(abnormalOrders, "1", normalOrders).show();
                    } else if (delayWarnOrders.size() > 0) {
                        buildRemoveDialog(delayWarnOrders, "0", nonDelayWarnOrders).show();
                    }
                } else {
                    bottomView.setVisibility(View.GONE);
                }

                break;
            // A RESULT_OK from the payout screen empties the selection; any other result code
            // keeps the selection for another attempt.
            case REQUEST_DISTRIBUTE:
                showResult(true, true);

                if (resultCode == RESULT_OK) {
                    selectedOrders.clear();
                }

                orderAdapter.notifyDataSetChanged();
                if (selectedOrders.size() > 0) {
                    bottomView.setVisibility(View.VISIBLE);
                    bottomView.setOrderCount("" + selectedOrders.size());
                    bottomView.setToatalMoney("" + String.valueOf(calculateTotalMoney(selectedOrders)));
                } else {
                    bottomView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // Must run before initViews, because initViews and setupContent branch on collectionType.
        dataBundle = intent.getBundleExtra("data");
        collectionType = dataBundle.getString("type");
    }

    /**
     * 设置页面的标题  可点击的标题
     */
    private void setTitleText(String text) {
        titleView.setText(text);
    }

    private void initViews() {
        toolbar = setupToolbar(
                getResources().getString(R.string.distribute_collection), true);
        // The local variable shadows the titleView field, which is why the TextView found in this
        // layout is stored through this.titleView.
        View titleView = LayoutInflater.from(context).inflate(
                R.layout.toolbar_for_distribute_online, null);
        this.titleView = (TextView) titleView.findViewById(R.id.tv_title);
        expandIcon = (ImageView) titleView.findViewById(R.id.iv_expand);
        toolbar.addView(titleView);

        // "delivery_pay_money" gets a fixed title with no switch icon and no click handler. Every
        // other type starts in phone account mode, and tapping the title reopens the switch
        // dialog.
        if (collectionType.equals("delivery_pay_money")) {
            setTitleText(getResources().getString(R.string.distribute_collection));
            expandIcon.setVisibility(View.GONE);
        } else {
            setTitleText("发到手机账号");
            toShipper = true;
            this.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSwitchDialog();
                }
            });
        }

        setupContent();
    }

    private void setupContent() {
        // 头部 包含运单搜索功能
        DistributeCollectionView headerView = new DistributeCollectionView(this);
        addTopView(headerView);
        // Each header action logs an analytics event that depends on collectionType. It then
        // starts a child screen with the current selection, the category and getOperationType,
        // using the request code that onActivityResult handles for that screen.
        headerView.setListener(new DistributeCollectionView.DistributeCollectionListener() {
            @Override
            public void onSearchByNumber() {
                if (collectionType.equals("delivery_pay_money")) {
                    Analytics.trackEvent(DistributeCollectingActivity.this, "gpay_m_011");
                } else {
                    Analytics.trackEvent(DistributeCollectingActivity.this, "gpay_m_019");
                }

                Intent intent = new Intent(DistributeCollectingActivity.this,
                        WaybillSearchActivityForDelivery.class);
                Bundle bundle = new Bundle();
                // The child screen gets the current selection under "mmOrderForDeliveryArrayList"
                // and returns its list under the same key, which onActivityResult reads.
                bundle.putSerializable("mmOrderForDeliveryArrayList", selectedOrders);
                bundle.putString("category", collectionType);
                bundle.putString("type", getOperationType());
                intent.putExtra("data", bundle);
                startActivityForResult(intent, REQUEST_SEARCH);
            }

            @Override
            public void onWaybillOfShipper() {
                if (collectionType.equals("delivery_pay_money")) {
                    Analytics.trackEvent(DistributeCollectingActivity.this, "gpay_m_010");
                } else {
                    Analytics.trackEvent(DistributeCollectingActivity.this, "gpay_m_018");
                }

                Intent intent = new Intent(DistributeCollectingActivity.this,
                        DistributeCollectingShipperCollectionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("mmOrderForDeliveryArrayList", selectedOrders);
                bundle.putString("category", collectionType);
                bundle.putString("type", getOperationType());
                intent.putExtra("data", bundle);
                startActivityForResult(intent, REQUEST_SHIPPER_COLLECTION);
            }

            @Override
            public void onScan() {
                if (collectionType.equals("delivery_pay_money")) {
                    Analytics.trackEvent(DistributeCollectingActivity.this, "gpay_m_009");
                } else {
                    Analytics.trackEvent(DistributeCollectingActivity.this, "gpay_m_017");
                }

                Intent intent = new Intent(DistributeCollectingActivity.this, ScanDistributeCollectingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("openType", "onlyScan");
                bundle.putString("category", collectionType);
                bundle.putString("type", getOperationType());
                bundle.putSerializable("mmOrderForDeliveryArrayList", selectedOrders);
                intent.putExtra("data", bundle);
                startActivityForResult(intent, REQUEST_SCAN);
            }
        });

        // 底部
        bottomView = new DistributeCollectingBottomview(this);
        addFooterView(bottomView);
        // 第一次打开页面时底部默认隐藏 当List不为空时 触发事件 显示底部
        if (selectedOrders.size() > 0) {
            bottomView.setVisibility(View.VISIBLE);
            bottomView.setOrderCount("" + selectedOrders.size());
            bottomView.setToatalMoney("" + String.valueOf(calculateTotalMoney(selectedOrders)));
        } else {
            bottomView.setVisibility(View.GONE);
        }

        // "delivery_paid_grant" goes to the online payout screen along with toShipper; every other
        // type goes to DistributeCollectingActionActivity. Both use REQUEST_DISTRIBUTE, so a
        // successful payout clears the list.
        bottomView.setOnPositiveBtnClick(new DistributeCollectingBottomview.PositiveClickListener() {
            @Override
            public void onPositiveBtnClick() {
                if (collectionType.equals("delivery_paid_grant")) {
                    Analytics.trackEvent(DistributeCollectingActivity.this, "gpay_m_020");

                    Intent intent = new Intent(DistributeCollectingActivity.this,
                            DistributeCollectingPayOnlineActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_to_shipper", toShipper);
                    // 将发放列表的信息传给发放页面
                    bundle.putSerializable("mmOrderForDeliveryArrayList", selectedOrders);
                    intent.putExtra("data", bundle);
                    startActivityForResult(intent, REQUEST_DISTRIBUTE);
                } else {
                    Analytics.trackEvent(DistributeCollectingActivity.this, "gpay_m_012");

                    Intent intent = new Intent(DistributeCollectingActivity.this, DistributeCollectingActionActivity.class);
                    Bundle bundle = new Bundle();
                    // 将发放列表的信息传给发放页面
                    bundle.putSerializable("mmOrderForDeliveryArrayList", selectedOrders);
                    intent.putExtra("data", bundle);
                    startActivityForResult(intent, REQUEST_DISTRIBUTE);
                }
            }
        });
        // 最中间的部分   就是显示发放的运单的信息
        orderListView = new ListView(this);
        orderAdapter = new OrderAdapter();
        addTopView(orderListView);
        orderListView.setAdapter(orderAdapter);
        orderListView.setDivider(
                new ColorDrawable(getResources().getColor(R.color.colorBackground)));
        // setDividerHeight takes pixels, so the gap between rows is 30 px at any screen density.
        orderListView.setDividerHeight(30);
        View emptyView = LayoutInflater.from(context).inflate(
                R.layout.layout_empty_distribute_collection, null);
        ((ViewGroup) orderListView.getParent()).addView(emptyView, 2);
        orderListView.setEmptyView(emptyView);

        // For non-"delivery_pay_money" types, the switch dialog opens straight away so phone or
        // card is chosen before orders are picked.
        if (!collectionType.equals("delivery_pay_money")) {
            showSwitchDialog();
        }
    }

    /**
     * 获取操作类型
     * 代发时 发到手机账号为 phone, 发到银行卡为 card, 其余为空
     *
     * @return type
     */
    private String getOperationType() {
        // For example, "delivery_paid_grant" with toShipper true gives "phone" and with false
        // gives "card"; "delivery_pay_money" and any other type give "".
        if ("delivery_pay_money".equals(collectionType)) {
            return "";
        } else if ("delivery_paid_grant".equals(collectionType)) {
            return toShipper ? "phone" : "card";
        }
        return "";
    }

    private void showSwitchDialog() {
        // The dialog and its listeners are built once. The listeners read toShipper and
        // selectedOrders when clicked, not when they are created.
        if (switchDialog == null) {
            switchDialog = new Dialog(this, R.style.pay_password_dialog);
            switchDialog.setContentView(R.layout.dialog_switch_online_distribute_way);
            cardButton = (TextView) switchDialog.findViewById(R.id.btn_distribute_to_card);
            cardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchDialog.dismiss();
                    // Switching from phone to card with orders selected asks for confirmation and
                    // clears them, because the selection belongs to the mode it was made in. If
                    // the user declines, the mode stays unchanged and the switch dialog is already
                    // closed. When the mode is already card or no orders are selected, the title
                    // and mode change directly.
                    if (toShipper && !selectedOrders.isEmpty()) {
                        DialogHelper.createTitledConfirmDialog(
                                DistributeCollectingActivity.this, "确认切换为发到银行卡?", "切换后,已选运单将被清空",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        selectedOrders.clear();
                                        orderAdapter.notifyDataSetChanged();
                                        bottomView.setVisibility(View.GONE);
                                        setTitleText("发到银行卡");
                                        toShipper = false;
                                    }
                                }).show();

                    } else {
                        setTitleText("发到银行卡");
                        toShipper = false;
                    }
                }
            });
            telephoneButton = (TextView) switchDialog.findViewById(R.id.btn_distribute_to_telephone);
            telephoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchDialog.dismiss();
                    switchDialog.dismiss();
                    // Mirror of the card button: a switch from card to phone with a non-empty
                    // selection requires confirmation and clears the orders.
                    if (!toShipper && !selectedOrders.isEmpty()) {
                        DialogHelper.createTitledConfirmDialog(
                                DistributeCollectingActivity.this, "确认切换为发到手机账号?", "切换后,已选运单将被清空",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        selectedOrders.clear();
                                        orderAdapter.notifyDataSetChanged();
                                        bottomView.setVisibility(View.GONE);
                                        setTitleText("发到手机账号");
                                        toShipper = true;
                                    }
                                }).show();

                    } else {
                        setTitleText("发到手机账号");
                        toShipper = true;
                    }
                }
            });
        }

        // The buttons are restyled on every show so that the current mode's button uses
        // btn_standard_rounded_orange with white text and the other uses bg_rounded_corner_btn
        // with color_fd9449 text.
        cardButton.setTextColor(getResources().getColor(
                toShipper ? R.color.color_fd9449 : R.color.white));
        cardButton.setBackgroundResource(
                toShipper ? R.drawable.bg_rounded_corner_btn : R.drawable.btn_standard_rounded_orange);
        telephoneButton
                .setTextColor(getResources().getColor(toShipper ? R.color.white : R.color.color_fd9449));
        telephoneButton.setBackgroundResource(
                toShipper ? R.drawable.btn_standard_rounded_orange : R.drawable.bg_rounded_corner_btn);
        // Shows the dialog only when it is not already visible, since the method is called both
        // from setupContent and from title taps.
        if (!switchDialog.isShowing()) {
            switchDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must come before initViews, because initViews reads collectionType.
        initData();
        initViews();
        stopRefresh();
        setRefreshEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.distribute_history_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The history item logs an event chosen by collectionType, then opens the history screen
        // for that collectionType; it still returns the superclass result.
        if (item.getItemId() == R.id.distribute_history_btn) {
            if (collectionType.equals("delivery_pay_money")) {
                Analytics.trackEvent(this, "gpay_m_008");
            } else {
                Analytics.trackEvent(this, "gpay_m_016");
            }

            DistributeCollectingHistoryActivity.start(this, collectionType, 1, null);
        }
        return super.onOptionsItemSelected(item);
    }
}
