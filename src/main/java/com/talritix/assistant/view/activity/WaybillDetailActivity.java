/*
 * Shows one waybill as three swipeable tabs: billing info, tracking and handling records. All
 * three receive the same launch bundle. The billing tab reports the loaded WaybillBillingInfo back
 * through an observer; the activity stores it and rebuilds the options menu. That stored info
 * decides which actions the "more" sheet offers: delete, void or cancel void, modify, and a WeChat
 * share. Each action is handed to a presenter or another screen, and the success and failure
 * callbacks below show the result. A successful delete or void posts bus events and closes the
 * screen. Every screen listening for EventWaybillDelete, this one included, closes in turn.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.talritix.assistant.R;
import com.talritix.assistant.api.waybill.OrderDeleteContract;
import com.talritix.assistant.api.waybill.OrderDesertedContract;
import com.talritix.assistant.api.waybill.OrderModifySearch;
import com.talritix.assistant.model.entity.employee.EventWaybillCancelObsolete;
import com.talritix.assistant.model.entity.employee.EventWaybillDelete;
import com.talritix.assistant.model.entity.sign.SignBusEvent;
import com.talritix.assistant.model.entity.waybill.WaybillBillingInfo;
import com.talritix.assistant.model.entity.waybill.WaybillGoodsBean;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.presenter.waybill.WaybillDeletePresenter;
import com.talritix.assistant.presenter.waybill.WaybillObsoletePresenter;
import com.talritix.assistant.presenter.waybill.WaybillStatusPresenter;
import com.talritix.assistant.view.activity.order.EditOrderActivity;
import com.talritix.assistant.view.activity.order.data.EditOrderData;
import com.talritix.assistant.view.adapter.FragmentTitleAdapter;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.BottomDialog;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.rxbus.RxBus;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import assistant.common.internet.MMResponse;
import assistant.common.share.ShareDialogFragment;
import assistant.common.share.ShareDialogListener;
import assistant.common.share.ShareHelper;
import assistant.common.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rx.Subscriber;

public class WaybillDetailActivity extends BaseActivity implements OrderDeleteContract.Callback2, OrderDesertedContract.Callback2, OrderModifySearch.Listener {

    /**
     * The pager, tab strip and adapter are created in initViews(), so they stay null until
     * onCreate has run.
     */
    private ViewPager viewPager;
    private FragmentTitleAdapter pagerAdapter;

    private BottomDialog loadingDialog;
    private TabLayout tabLayout;

    private WaybillDeletePresenter deletePresenter;
    private WaybillObsoletePresenter obsoletePresenter;
    private OrderModifySearch.Callback modifyPresenter;

    /**
     * Read from the launch bundle in initViews(). Voiding, cancelling a void and the edit screen
     * use it, while delete uses the billing info's odBasicId instead.
     */
    private String orderId;
    /**
     * Null until the billing fragment's onNext delivers data. All menu logic treats null as
     * "nothing loaded yet".
     */
    private WaybillBillingInfo billingInfo;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Three slots, one per fragment in the fragments list. The index of each title must match the
     * order in which the fragments are added.
     */
    private String[] tabTitles = new String[3];
    private WaybillBillingInfoFragment billingInfoFragment;
    private boolean isInitialized = false;
    /**
     * Created and registered with the configured app id in initViews(). The share action passes it
     * to ShareHelper.
     */
    private IWXAPI wxApi;

    private void readIntentData() {

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("data")) {
                intent.getBundleExtra("data");
            }
        }
    }

    private WaybillInfo waybillInfo;

    /**
     * Stores the whole info under "waybillInfo" and its orderLinkId under "orderId". info must be
     * non-null. All values go inside one Bundle under the "default_bundle_key" extra.
     */
    public static void startWithWaybillInfo(Activity activity, WaybillInfo info, String queryNum, int from, String od_basic_id){
        Bundle bundle = new Bundle();
        bundle.putSerializable("waybillInfo", info);
        bundle.putString("orderId", info.orderLinkId);
        bundle.putString("queryNum", queryNum);
        bundle.putInt("from" , from);
        bundle.putString("odBasicId" , od_basic_id);
        activity.startActivity(new Intent(activity, WaybillDetailActivity.class).putExtra("default_bundle_key", bundle));
    }

    /**
     * Same bundle layout as startWithWaybillInfo, minus "waybillInfo", so initViews() reads back a
     * null waybillInfo.
     */
    public static void startWithOrderId(Activity activity, String orderId, String queryNum, int from, String od_basic_id){
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("queryNum", queryNum);
        bundle.putInt("from", from);
        bundle.putString("odBasicId" , od_basic_id);
        activity.startActivity(new Intent(activity, WaybillDetailActivity.class).putExtra("default_bundle_key", bundle));
    }

    /**
     * Fixes "from" to 0.
     */
    public static void startWithOrderIdDefaultFrom(Activity activity, String orderId, String queryNum, String od_basic_id){
        startWithOrderId(activity, orderId, queryNum, 0, od_basic_id);
    }


    /**
     * Must run after setContentView, because it looks up the tab layout and pager by id. onCreate
     * calls it last for that reason.
     */
    private void initViews() {
        initAppBar(getString(R.string.ass_waybill_detail), true);

        tabTitles[0] = getString(R.string.ass_waybill_billing_info);
        tabTitles[1] = getString(R.string.ass_waybill_track);
        tabTitles[2] = getString(R.string.ass_waybill_handing_records);


        billingInfoFragment = new WaybillBillingInfoFragment();
        // The callback runs whenever the billing fragment loads data. onNext replaces billingInfo,
        // and invalidateOptionsMenu() makes onCreateOptionsMenu run again, so the "more" item
        // appears only once data exists. Errors are only logged, and billingInfo keeps its
        // previous value.
        billingInfoFragment.setObserver(new Subscriber<WaybillBillingInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                AppConfig.log("WaybillDetailActivity", Log.getStackTraceString(e));
            }

            @Override
            public void onNext(WaybillBillingInfo billingInfo) {
                WaybillDetailActivity.this.billingInfo = billingInfo;
                invalidateOptionsMenu();
            }
        });
        // Each fragment gets its own setArguments call with the result of getBundle(), so all
        // three read the same keys the starters wrote.
        billingInfoFragment.setArguments(getBundle());
        fragments.add(billingInfoFragment);
        WaybillTrackFragment waybillTrackFragment = new WaybillTrackFragment();
        waybillTrackFragment.setArguments(getBundle());

        fragments.add(waybillTrackFragment);
        WaybillHandingRecordsFragment handingRecordsFragment = new WaybillHandingRecordsFragment();
        handingRecordsFragment.setArguments(getBundle());
        fragments.add(handingRecordsFragment);

        pagerAdapter = new FragmentTitleAdapter(getFragmentManager(), tabTitles, fragments);

        tabLayout = (TabLayout) findViewById(R.id.tl);

        //用TabLayout加载PagerAdapter
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);

        viewPager =  (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
        // The limit equals the page count (3), so the pager keeps every tab alive and no fragment
        // is torn down and reloaded while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());

        // The activity reads orderId and waybillInfo from the same bundle the fragments were
        // given.
        Bundle bundle = getBundle();
        orderId = bundle.getString("orderId");
        waybillInfo = (WaybillInfo) bundle.getSerializable("waybillInfo");

        deletePresenter = new WaybillDeletePresenter(this);
        obsoletePresenter = new WaybillObsoletePresenter(this);
        // The presenters receive this activity as their callback target. Their results come back
        // through the onXxxSuccess/onXxxFailed methods below.
        modifyPresenter = new WaybillStatusPresenter(this);

        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.getWxAppId());
        wxApi.registerApp(AppConfig.getWxAppId());
    }


    /**
     * Turns the response data into EditOrderData and opens the editor in detail mode for orderId.
     * If the JSON fails to parse, the trace is printed, nothing opens and a tip tells the user.
     */
    @Override
    public void onSuccess(MMResponse response) {
        try {
            EditOrderData data = EditOrderData.objectFromData(response.getData());
            EditOrderActivity.start(this, orderId, EditOrderActivity.fromDetail, data);
        } catch (com.google.gson.JsonSyntaxException e) {
            e.printStackTrace();
            showTips("数据解析失败");
        }
    }

    @Override
    public void onError(String response) {
        showTips(response);
    }

    /**
     * The delete event is posted 800 ms later by a Handler on the current thread. Nothing cancels
     * that Handler, so the event still fires after finish() has closed this screen. SignBusEvent
     * is posted immediately.
     */
    @Override
    public void onOrderDeleteSuccess(MMResponse response) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.getDefault().post(new EventWaybillDelete());
            }
        }, 800);

        RxBus.getDefault().post(new SignBusEvent());
        showTips("操作成功");
        finish();

    }

    /**
     * Joins the "msg" of every entry in failed_detail with no separator; for example "A" and "B"
     * become "AB". If the data is not JSON, has no such array, or yields only empty text, the
     * dialog shows getErrmsg() instead. A parse failure midway keeps the messages gathered so far.
     * The OK listener does nothing beyond closing the dialog.
     */
    @Override
    public void onOrderDeleteError(MMResponse response) {
        StringBuilder builder = new StringBuilder();
        try {
            JSONObject object = new JSONObject(response.getData());
            JSONArray array = object.getJSONArray("failed_detail");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                builder.append(jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DialogHelper.createTitledConfirmDialog(
                WaybillDetailActivity.this,"温馨提示", TextUtils.isEmpty(builder.toString()) ? response.getErrmsg() : builder.toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    /**
     * Like onDeleteSuccess, but posts EventWaybillCancelObsolete after 800 ms and no SignBusEvent.
     */
    @Override
    public void onOrderDesertedSuccess(MMResponse response) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.getDefault().post(new EventWaybillCancelObsolete());
            }
        }, 800);

        showTips("操作成功");
        finish();

    }

    /**
     * Builds its message the same way as onDeleteFailed, falling back to getErrmsg() when no
     * failed_detail text is found.
     */
    @Override
    public void onOrderDesertedError(MMResponse response) {

        StringBuilder builder = new StringBuilder();
        try {
            JSONObject object = new JSONObject(response.getData());
            JSONArray array = object.getJSONArray("failed_detail");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                builder.append(jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DialogHelper.createTitledConfirmDialog(
                WaybillDetailActivity.this,"温馨提示", TextUtils.isEmpty(builder.toString()) ? response.getErrmsg() : builder.toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }




    /**
     * Closes this screen whenever any EventWaybillDelete is posted on the bus, whether it comes
     * from this screen or another. It stays registered from onCreate until onDestroy.
     */
    RxBus.OnEventListener eventListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object o) {
            if (o instanceof EventWaybillDelete) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_waybill_detail);

        // Registration happens before initViews(), so a delete event posted while the views are
        // built still closes the screen.
        RxBus.getDefault().register(eventListener, EventWaybillDelete.class);
        readIntentData();
        initViews();
    }


    /**
     * The "more" item shows only when billing info is loaded and at least one action applies:
     * deleteEnable, an already-voided order, desertEnable or modifyEnable. Example: loaded info
     * with extBean null and orderFlags not deserted leaves it hidden. The WeChat share that
     * onOptionsItemSelected always adds is therefore reachable only when another action is
     * enabled.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ass_menu_text_more, menu);
        MenuItem item = menu.findItem(R.id.item_more);

        if(billingInfo != null) {
            item.setVisible(false);
            if(billingInfo != null && billingInfo.extBean != null) {
                if(billingInfo.extBean.deleteEnable()) {
                    item.setVisible(true);
                }
            }

            if(billingInfo != null && billingInfo.orderFlags != null && billingInfo.orderFlags.deserted()) {
                item.setVisible(true);
            } else if(billingInfo != null && billingInfo.extBean != null && billingInfo.extBean.desertEnable()) {
                item.setVisible(true);
            }
            if(billingInfo != null && billingInfo.extBean != null) {
                if(billingInfo.extBean.modifyEnable()) {
                    item.setVisible(true);
                }
            }
        } else {
            item.setVisible(false);
        }

        return true;
    }

    /**
     * Unregisters first, so the listener cannot call finish() on an activity that is being
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(eventListener);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The labels added here must match the switch cases below character for character, since
        // the chosen action is found by its text.
        if (id == R.id.item_more) {
            final ArrayList<String> menuItems = new ArrayList<>();
            // 删除
            if(billingInfo != null) {
                if(billingInfo.extBean != null) {
                    if(billingInfo.extBean.deleteEnable()) {
                        menuItems.add("删除");
                    }
                }
                // A voided order offers only "cancel void". "Void" is offered only for an order
                // that is not voided and has desertEnable set.
                if(billingInfo != null && billingInfo.orderFlags != null && billingInfo.orderFlags.deserted()) {
                    menuItems.add("取消作废");
                } else if(billingInfo != null && billingInfo.extBean != null && billingInfo.extBean.desertEnable()) {
                    menuItems.add("作废");
                }
                if(billingInfo != null && billingInfo.extBean != null) {
                    if(billingInfo.extBean.modifyEnable()) {
                        menuItems.add("修改");
                    }
                }
            }

            // Added even when billingInfo is null, so menuItems is never empty and the check below
            // always passes.
            menuItems.add("微信分享");

            if (!menuItems.isEmpty()) {
                String[] menuStrings = new String[menuItems.size()];
                for (int i = 0; i < menuItems.size(); i++) {
                    menuStrings[i] = menuItems.get(i);
                }
                ActionSheet.createBuilder(this, getFragmentManager())
                        .setCancelText("取消")
                        .setItems(menuStrings)
                        .setListener(new ActionSheet.ActionSheetListener() {

                            @Override
                            public void onItemSelected(ActionSheet actionSheet, int index) {
                                // index is an offset into menuItems, whose order matches
                                // menuStrings one for one.
                                switch (menuItems.get(index)) {
                                    case "删除":
                                        DialogHelper.createTitledCustomDialog(
                                                WaybillDetailActivity.this, "提示", "删除后不可恢复，你确定要删除吗？"
                                                , new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                    }
                                                }
                                                , new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Only the second listener, paired with the confirm
                                                        // label, sends the delete. It uses
                                                        // extBean.odBasicId, which was non-null when
                                                        // "delete" was offered.
                                                        deletePresenter.showOrderDelete(billingInfo.extBean.odBasicId);
                                                    }
                                                }
                                                , "取消", "确定").show();
                                        break;

                                    case "作废":
                                        // Voiding is done on a separate screen keyed by orderId.
                                        // This activity does not wait for a result from it.
                                        WaybillObsoleteActivity.start(WaybillDetailActivity.this, orderId);
                                        break;

                                    case "修改":
                                        // Looks up modify info by the order number with the "list"
                                        // argument. The response arrives in onSuccess, or its
                                        // error text in onError.
                                        modifyPresenter.onResult(billingInfo.orderData.orderNum, "list");
                                        break;

                                    case "微信分享":
                                        ShareDialogFragment.newInstance("", "取消分享", false)
                                                .showDialog(getFragmentManager(), new ShareDialogListener() {
                                                    @Override
                                                    public void onShare(int flag) {
                                                        // Example: start "A", arrival "B", consignor "X",
                                                        // consignee "Y", total "100" produce
                                                        // "【A-B】X发给Y的运单，运费合计100元". Every field is read from
                                                        // orderData at share time, so startInfo and arrInfo
                                                        // must be non-null.
                                                        String title = "【%s-%s】%s发给%s的运单，运费合计%s元";
                                                        title = String.format(title
                                                                , billingInfo.orderData.startInfo.showVal
                                                                , billingInfo.orderData.arrInfo.showVal
                                                                , billingInfo.orderData.corName
                                                                , billingInfo.orderData.ceeName
                                                                , billingInfo.orderData.totalPrice
                                                        );

                                                        List<WaybillGoodsBean> goods = billingInfo.orderData.goods;
                                                        String goodInfo = "%s, %s, %s";
                                                        // Only the first goods entry is described. A missing
                                                        // or empty list gives "-, -, -". Otherwise each
                                                        // empty field shows "-", so weight "12", an empty
                                                        // count and volume "3" give "12Kg, -, 3方".
                                                        if(goods == null || goods.isEmpty()) {
                                                            goodInfo = String.format(goodInfo, "-", "-", "-");
                                                        } else {
                                                            WaybillGoodsBean bean = goods.get(0);
                                                            String weightText = TextUtils.isEmpty(bean.weight) ? "-" : bean.weight + "Kg";
                                                            String countText = TextUtils.isEmpty(bean.num) ? "-" : bean.num + "件";
                                                            String volumeText = TextUtils.isEmpty(bean.volume) ? "-" : bean.volume + "方";
                                                            goodInfo = String.format(goodInfo, weightText, countText, volumeText);
                                                        }
                                                        String description = "发货时间：%s    货物详情：%s";
                                                        description = String.format(description,  billingInfo.orderData.billingDatetime
                                                                , goodInfo);
                                                        // 分享
                                                        ShareHelper.getInstance().shareWebpage(wxApi
                                                                , flag, title
                                                                , description, BitmapFactory.decodeResource(getResources(), R.drawable.ass_icon_share_order)
                                                                , billingInfo.orderData.qrcode);
                                                    }
                                                });
                                        break;

                                    case "取消作废":
                                        DialogHelper.createTitledCustomDialog(
                                                WaybillDetailActivity.this, "提示", "你要取消作废运单吗？"
                                                , new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                    }
                                                }
                                                , new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Cancelling a void is sent straight from this
                                                        // screen with the "cancel_deserted" action and an
                                                        // empty third argument, after the user confirms.
                                                        obsoletePresenter.showOrderDeserted(orderId, "cancel_deserted", "");
                                                    }
                                                }
                                                , "取消", "确定").show();
                                        break;

                                    default:
                                        break;
                                }
                            }

                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

                            }
                        })
                        .showDialog();
            }
        }

        // The base class still receives every item, including "more", so its own handling, such as
        // the app-bar back item, keeps working.
        return super.onOptionsItemSelected(item);
    }

}
