/*
 * Shows one waybill on four tabs (info, footmark, goods list, log) with a toolbar menu of actions
 * for it. Every start helper ends in startWithIds, which packs the arguments into a "data" bundle;
 * onCreate reads it back with readIntentExtras and then builds the tabs in initView. Each onResume
 * reloads the order through OrderModelImpl.loadOrderDetail, passes it to the info and footmark
 * fragments and rebuilds actionListeners, which the action_plus popup shows. The edit action asks
 * OrderInfoEditPresenter for edit data, which comes back through showData or showMessage.
 */
package com.talritix.manager.view.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import talritix.manager.R;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.ContextOrderListener;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMOrder;
import com.talritix.manager.model.entity.MMOrderInfoForEdit;
import com.talritix.manager.model.impl.OrderLogModelImpl;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.presenter.OrderInfoPresenter;
import com.talritix.manager.presenter.OrderInfoEditPresenter;
import com.talritix.manager.print2.ActionPopupWindow;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.adapter.base.BaseFragmentPagerAdapter;
import com.talritix.manager.view.view.ListResultView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WaybillDetailActivity extends BaseToolbarActivity implements ListResultView {
    /**
     * This map belongs to this instance. updateActions clears and refills it, so it always
     * reflects the order most recently loaded in this screen.
     */
    protected final Map<Integer, View.OnClickListener> actionListeners = new HashMap<>();

    private ViewPager viewPager;
    /**
     * Null until onCreateOptionsMenu runs; updateActions checks for null because initView calls it
     * during onCreate.
     */
    private MenuItem actionPlusItem;
    private ContextOrderListener detailModel;
    /**
     * A new presenter is created on each edit click; its results arrive in showData or
     * showMessage.
     */
    private OrderInfoPresenter sendPresenter;
    private OrderModelImpl operateModel;
    /**
     * Created on the first tap of the plus item and reused after that.
     */
    private ActionPopupWindow actionPopup;
    /**
     * Set to this in onCreate; used by the action listeners, the popup and loadOrderDetail.
     */
    private Context context;

    private WaybillPagerAdapter pagerAdapter;

    /**
     * Read from "from_type"; startWithIds never puts that key, so launches through these helpers
     * leave it at 0. The values 1 and 2 open the goods tab.
     */
    private  int fromType = 0;

    /**
     * The titles follow the order of fragments: info, footmark, goods list, log.
     */
    private String[] tabTitles = new String[4];
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * readIntentExtras fills only one of these two numbers: scanWaybillNumber when type is "scan",
     * otherwise waybillNumber.
     */
    String scanWaybillNumber = "";
    String waybillNumber = "";
    /**
     * Controls whether the delete and edit actions are added.
     */
    private Boolean canModify = false;
    private Boolean canDelete = false;

    private Boolean fromAbnormal = false;

    /**
     * The whole "data" bundle from the intent, also passed to WaybillInfoFragment.readArguments;
     * it stays an empty Bundle when there is no "data" extra.
     */
    private Bundle dataBundle = new Bundle();
    private String type;
    /**
     * Set to false when type equals LeagueOrderReceiveFragment.TAG; fragments read it through
     * isEditable.
     */
    private boolean editable = true; //判断从联盟单接单过来，不允许修改订单

    /**
     * These become null after readIntentExtras when the key was left out, because the bundle
     * returns null for a missing key.
     */
    private String noticeId = "";
    private String torpedoId = "";
    /**
     * The last order loaded; it is set to null when loading fails.
     */
    private MMOrder order;

    /**
     * Opens the screen with fromAbnormal false and no notice or torpedo id.
     */
    public static void start(
            Context context,
            String type,
            String waybillNumber,
            boolean canModify
    ) {
        startFromAbnormal(context, type, waybillNumber, canModify, false);
    }

    public static void startWithNoticeId(
            Context context,
            String type,
            String waybillNumber,
            boolean canModify,
            String noticeId
    ) {
        startWithIds(context, type, waybillNumber, canModify,false, noticeId,"");
    }

    public static void startFromAbnormal(
            Context context,
            String type,
            String waybillNumber,
            boolean canModify,
            boolean fromAbnormal
    ) {
        startWithIds(context, type, waybillNumber, canModify, fromAbnormal,"","");
    }

    // noticeId、torpedoId 为空时不放入参数
    public static void startWithIds(
            Context context,
            String type,
            String waybillNumber,
            boolean canModify,
            boolean fromAbnormal,
            String noticeId,
            String torpedoId
    ) {
        // Every start helper ends here; the arguments travel as one Bundle under the extra "data",
        // using the keys that readIntentExtras reads back.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("waybillNumber", waybillNumber);
        bundle.putBoolean("isCanModify", canModify);
        bundle.putBoolean("isFromAbnormal", fromAbnormal);
        // A key that is left out is read back as null.
        if (!TextUtils.isEmpty(noticeId)) {
            bundle.putString("noticeId", noticeId);
        }
        if (!TextUtils.isEmpty(torpedoId)) {
            bundle.putString("torpedoId", torpedoId);
        }
        context.startActivity(new Intent(context, WaybillDetailActivity.class).putExtra("data", bundle));

    }

    /**
     * Rebuilds the action map from the given order, then shows the plus item only if at least one
     * action was added. Key 8 is sign-cancel, 10 delete, 11 edit and 12 payment QR. For example,
     * an order with signFlag "2", status "1" and canModify false gets only key 8 and a visible
     * item, while a null order gets no actions and a hidden item.
     */
    private void updateActions(final MMOrder order) {
        actionListeners.clear();
        boolean showMenu = false;
        if (actionPlusItem != null) {
            actionPlusItem.setVisible(true);
        }

        if (order != null) {
            if (order.getSignFlag().equals("2") && !order.getOrder_Status().equals("0")) {
                actionListeners.put(8, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens SignCancelActivity with the order id under "order_id" in a "data"
                        // bundle.
                        Intent intent = new Intent(context, SignCancelActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", order.getOrderId());

                        intent.putExtra("data", bundle);

                        startActivity(intent);
                    }
                });
                showMenu = true;
            }
        }

        if (order != null && canModify) {

            actionListeners.put(10, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for confirmation first. On success the screen closes through
                    // onBackPressed, and on failure the message is shown and the screen stays
                    // open.
                    new DialogHelper(WaybillDetailActivity.this).setTitle(getString(R.string
                            .waybill_delete)).setMessageContent(getString(R.string
                            .check_waybill_delete)).setPositiveButton(getString(R.string
                            .sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            showProgress(getString(R.string.waybill_sending));
                            // Uses the order that was passed to updateActions when this listener
                            // was built.
                            operateModel.deleteOrder(order.getOrderId(), new TextCallback() {
                                @Override
                                public void onComplete() {
                                    dismissProgress();
                                    showToast("运单已成功删除！");
                                    onBackPressed();
                                }

                                @Override
                                public void onMessage(String text) {
                                    dismissProgress();
                                    showToast(text);
                                }
                            });

                        }
                    }).setNegativeButton(getString(R.string.cancel), null).show();
                }
            });
            showMenu = true;
        }

        if (order != null && canModify) {

            actionListeners.put(11, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgress(getString(R.string.waybill_sending));
                    // Shows a progress dialog until the presenter answers through showData or
                    // showMessage.
                    sendPresenter = new OrderInfoEditPresenter(WaybillDetailActivity.this, WaybillDetailActivity.this);
                    sendPresenter.fetchOrderInfoForEdit(order.getOrderNum());

                }
            });
            showMenu = true;
        }

        if (order != null && order.showOrderCollectionQr) {

            actionListeners.put(12, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WaybillOnlinePayQrActivity.start(WaybillDetailActivity.this, order.getOrderId(), order.isCanChange);
                }
            });
            showMenu = true;
        }

        if (actionPlusItem != null && !showMenu) {
            actionPlusItem.setVisible(false);
        }
    }

    /**
     * Opens the screen with a torpedo id, which makes initView select the footmark tab.
     */
    public static void startWithTorpedoId(
            Context context,
            String type,
            String waybillNumber,
            boolean canModify,
            String torpedoId
    ) {
        startWithIds(context, type, waybillNumber, canModify, false, "", torpedoId);
    }

    // 读取传入的参数
    MMOrder getOrder() {
        // Null before the first successful load and after a failed one.
        return order;
    }

    /**
     * With no "data" extra the fields keep their defaults and waybillNumber is "", so
     * loadWaybillDetail will show a toast and leave the screen.
     */
    private void readIntentExtras() {

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("data")) {
            dataBundle = intent.getBundleExtra("data");
            // Missing boolean keys read as false.
            canModify = dataBundle.getBoolean("isCanModify");
            canDelete = dataBundle.getBoolean("isCanDelete");
            fromAbnormal = dataBundle.getBoolean("isFromAbnormal", false);

            type = dataBundle.getString("type");
            noticeId = dataBundle.getString("noticeId");
            torpedoId = dataBundle.getString("torpedoId");
            // Calling equals on the constant makes a null type simply leave the screen editable.
            if (LeagueOrderReceiveFragment.TAG.equals(type)){
                editable = false;
            }

            // For example, type "scan" with number "A1" puts "A1" in scanWaybillNumber, and any
            // other type puts it in waybillNumber.
            if (dataBundle.containsKey("type") && "scan".equals(dataBundle.getString("type"))) {
                scanWaybillNumber = dataBundle.getString("waybillNumber");
            } else {
                waybillNumber = dataBundle.getString("waybillNumber");
            }

            fromType = dataBundle.getInt("from_type",0);

        } else {
            waybillNumber = "";
        }
    }

    /**
     * The fragments must be added before the adapter is attached, because the adapter reads the
     * fragments list. The offscreen limit equals the number of tabs, so all four pages are kept
     * alive.
     */
    private void initView() {
        setupToolbar(getString(R.string.waybill_detail), true);

        tabTitles[0] = getString(R.string.waybill_info);
        tabTitles[1] = getString(R.string.waybill_footer);
        tabTitles[2] = getString(R.string.waybill_goods_list);
        tabTitles[3] = getString(R.string.waybill_log_info);


        // Indexes 0 and 1 must stay the info and footmark fragments, because loadWaybillDetail
        // casts them by position.
        fragments.add(new WaybillInfoFragment().readArguments(dataBundle));
        fragments.add(new WaybillFootmarkFragment());
        fragments.add(new WaybillGoodsListFragment().setPageType(fromType));
        fragments.add(new WaybillLogFragment());

        pagerAdapter = new WaybillPagerAdapter(getFragmentManager());

        TabLayout tl = (TabLayout) findViewById(R.id.tl);

        tl.setTabsFromPagerAdapter(pagerAdapter);

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        viewPager.setAdapter(pagerAdapter);

        // This links the tabs to the pager so that selecting a tab changes the page and the other
        // way round.
        tl.setupWithViewPager(viewPager);

        viewPager.setOffscreenPageLimit(fragments.size());

        detailModel = new OrderLogModelImpl();
        operateModel = new OrderModelImpl();

        // Starts with no actions; the order is not loaded yet.
        updateActions(null);

        // A fromType of 1 or 2 opens the goods tab (index 2). A non-empty torpedoId is checked
        // afterwards, so it wins and opens the footmark tab (index 1).
        if(fromType == 1 || fromType == 2){
            viewPager.setCurrentItem(2);
        }

        if(!TextUtils.isEmpty(torpedoId)){
            viewPager.setCurrentItem(1);
        }

    }


    /**
     * Returns false when the screen was opened from the league order fragment.
     */
    public Boolean isEditable(){
        return editable;
    }

    /**
     * Called by the edit presenter. A null result means the waybill cannot be edited; otherwise
     * the edit data goes to EditWaybillActivity as a Serializable inside a "data" bundle.
     */
    @Override
    public void showData(Object object) {
        dismissProgress();
        if(object == null){
            showToast("此运单不可修改！");
        }else{
            MMOrderInfoForEdit mmOrderInfoForEdit = (MMOrderInfoForEdit) object;
            Intent intent = new Intent(WaybillDetailActivity.this, EditWaybillActivity.class);
            Bundle extras = new Bundle();
            extras.putSerializable("mmOrderInfoForEdit", mmOrderInfoForEdit);
            intent.putExtra("data", extras);
            startActivity(intent);
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
        dismissProgress();
    }

    /**
     * Prefers waybillNumber, then scanWaybillNumber, else ""; for example "" and "S9" give "S9".
     */
    public String getWaybillNumber() {
        return !TextUtils.isEmpty(waybillNumber) ? waybillNumber : !TextUtils.isEmpty(scanWaybillNumber) ? scanWaybillNumber : "";
    }


    /**
     * Runs on every onResume, so coming back from the edit or sign-cancel screen shows fresh data.
     * With neither number set it shows a toast and leaves the screen.
     */
    public void loadWaybillDetail() {

        if (TextUtils.isEmpty(waybillNumber) && TextUtils.isEmpty(scanWaybillNumber)) {
            showToast(getString(R.string.order_number_null));
            onBackPressed();
            return;
        }

                // Both numbers are sent, and one of them is always "".
                operateModel.loadOrderDetail(waybillNumber, scanWaybillNumber, noticeId, torpedoId, context, new ValueCallback2() {
                    @Override
                    public void onValue(Object obj) {

                        order = (MMOrder) obj;
                        // An order with an empty id counts as not found, and the screen closes.
                        if (TextUtils.isEmpty(order.getOrderId())) {
                            showToast("运单不存在!");
                            onBackPressed();
                        } else {
                            ((WaybillInfoFragment) fragments.get(0)).bindOrder(true, (MMOrder) obj);
                            ((WaybillFootmarkFragment) fragments.get(1)).showOrder(true, (MMOrder) obj);

                            // Actions are rebuilt only for an order that was found.
                            updateActions((MMOrder) obj);
                        }

                    }

                    @Override
                    public void onMessage(String msg) {

                        // On failure the order is cleared and both fragments get a null order,
                        // along with the flag from isNonGenericMessage. The actions are then
                        // emptied.
                        showToast(msg);
                        order = null;
                        ((WaybillInfoFragment) fragments.get(0)).bindOrder(isNonGenericMessage(msg), null);
                        ((WaybillFootmarkFragment) fragments.get(1)).showOrder(isNonGenericMessage(msg), null);

                        updateActions(null);

                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views. readIntentExtras must run before
        // initView, which uses dataBundle, fromType and torpedoId.
        setContentView(R.layout.activity_waybill_detail);
        context = this;
        readIntentExtras();
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.waybill_detail_menu, menu);

        // Kept so that updateActions can show or hide the item after each load.
        actionPlusItem = menu.findItem(R.id.action_plus);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_plus) {
            // The popup is created once and reused. Pressing the item again closes it if it is
            // showing. It always opens with the current actionListeners.
            if (actionPopup == null) {
                actionPopup = new ActionPopupWindow(context);
            }

            if (actionPopup.isShowing()) {
                actionPopup.dismiss();
            } else {
                // Passes the live map, so the popup shows the actions from the most recent
                // updateActions call.
                actionPopup.show(findViewById(R.id.action_plus), actionListeners);
            }
        }

        // The base class still gets every item, so its own handling, such as the toolbar back
        // button, keeps working.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Serves the fixed fragments list built in initView, with titles from tabTitles at the same
     * index.
     */
    class WaybillPagerAdapter extends BaseFragmentPagerAdapter {

        public WaybillPagerAdapter(FragmentManager mFragmentManager) {
            super(mFragmentManager);
        }

        @Override
        public Fragment getFragment(int position) {
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the first load happens here.
        loadWaybillDetail();
    }
}
