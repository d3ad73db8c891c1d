/*
 * Searches waybills by keyword, page by page, and handles a tapped result according to the mode
 * the caller passed in. start passes the mode as "type" and an initial keyword as "name"; onCreate
 * reads both and searches at once when a keyword is present. Later searches come through
 * searchData, and each fetch works out its page from the rows already shown and reports whether
 * more remain. A tap opens the detail screen, opens signing or sign cancelling, returns the chosen
 * order's ids, or, after a confirm dialog, returns the whole order for sharing.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import talritix.app.R;

import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMOrderForFilter;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.activity.base.BaseSearchRefreshActivity;
import com.talritix.manager.view.widget.elements.WaybillView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WaybillSearchActivity extends BaseSearchRefreshActivity<MMOrderForFilter> {

    /**
     * Values for the "type" extra; they decide what a tapped row does in getView.
     */
    public interface WaybillSearchMode {
        int MODE_DETAIL = 0; // 查看运单详情
        int MODE_SIGN = 1; //派车单签收
        int MODE_SELECT = 2; //选中返回
        int MODE_SHARE = 3; //分享系统运单
    }

    private OrderModelImpl searchModel;

    private DialogHelper dialog;

    /**
     * Recomputed on every fetch from the loaded item count, not incremented.
     */
    private int page = 0; // 当前加载的页数
    private int mode = 0; // 根据不同的模式显示不同的结果
    private String keyword = "";

    private String buildSummary(String goodsName,
                                String numbers, String numbersUnit,
                                String weights, String weightsUnit,
                                String total_volume, String volumeUnit, String packetMode) {
        // Each part is skipped when empty; count and volume are checked without their units, and
        // weight together with its unit. For "Tea", "3", "pc", "", "", "2", "m3", "box" the result is "Tea: 3pc,
        // 2m3, box".
        return (TextUtils.isEmpty(goodsName) ? "" : (goodsName + ": "))
            + (TextUtils.isEmpty(numbers) ? "" : (numbers + numbersUnit + ", "))
            + (TextUtils.isEmpty(weights + weightsUnit) ? "" : (weights + weightsUnit + ", "))
            + (TextUtils.isEmpty(total_volume) ? "" : (total_volume + volumeUnit + ", "))
            + packetMode;
    }

    /**
     * The result comes back through startActivityForResult under the given request code; only the
     * select and share modes set RESULT_OK.
     */
    public static void start(Activity activity, int type, String keyword, int code){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putString("name",keyword);
        Intent intent = new Intent(activity,WaybillSearchActivity.class);
        intent.putExtra("data",bundle);
        activity.startActivityForResult(intent,code);
    }

    private void onFinish(){
        // The share mode gets its own toolbar title; all other modes use the general search title.
        if (mode == WaybillSearchMode.MODE_SHARE) {
            setupToolbar("分享系统运单",true);
        } else {
            setupToolbar(getString(R.string.waybill_search),true);
        }
        String hint = getString(R.string.search_hint_style0);
        setSearchHint(hint);
    }

    private void searchWaybills(String keyword) {

        // Continues after the rows already loaded: with a page size of 20 and 40 items, page is 3;
        // with no items it is 1.
        page = items.size() / pageSize + 1;

        searchModel.loadFilteredOrders("","","",String.valueOf(page),"","",keyword, new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                HashMap response = (HashMap) value;
                String total = "";
                boolean hasMore = false; // 是否有更多数据未加载 false 已加载完成

                if(response.containsKey("total")){
                    total = (String)response.get("total");
                }
                if(!TextUtils.isEmpty(total)){
                    // More pages exist when the reported total exceeds all rows up to this page;
                    // for example, total 45 on page 3 of size 20 gives 45 > 60, which is false.
                    hasMore = NumberUtils.toInteger(total).intValue() > pageSize * page;
                }
                // Rows are shown only if the response carries a "list"; without it nothing is
                // passed to showData.
                if (response.containsKey("list")) {
                    List<MMOrderForFilter> tempList = (List<MMOrderForFilter>) response.get("list");
                    showData(tempList,hasMore);
                }
            }

            @Override
            public void onMessage(String message) {
                showToast(message);
                // On failure a toast shows the message and null is passed to onDataLoaded.
                onDataLoaded(null);
            }
        });
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, final MMOrderForFilter item, int viewType) {
        // Rows are reused: a new WaybillView is made only when no recycled view is offered, and
        // every field is filled again either way.
        if (convertView == null) {
            convertView = new WaybillView(context, 0);
        }
        WaybillView view = (WaybillView) convertView;
        view.fillAllWithTags(item.getOrderNum(), item.getBillingDate(), item.getStartCity(), item.getToCity(), "合计费用：", item.getTotalPrice(), item.getPaymentMode()
                , item.getConsignorName(), item.getConsigneeName(), item.getGoodsName(), item.getNumbers(), "件", item.getWeights(), item.getWeight_unit(), item.getTotal_volume(), "方", item.getPacketMode(), item.getTags());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (mode == WaybillSearchMode.MODE_DETAIL){

                    bundle.putString("waybillNumber", item.getOrderID());
                    bundle.putBoolean("isCanModify", true);

                    Intent intent = new Intent(context, WaybillDetailActivity.class);
                    intent.putExtra("data", bundle);
                    context.startActivity(intent);

                } else if (mode == WaybillSearchMode.MODE_SIGN){

                    bundle.putString("waybillNumber", item.getOrderID());

                    // When isFilterSign is true, SignCancelActivity opens; otherwise
                    // SignWaybillActivtity opens.
                    Intent intent = new Intent(context, ((item.isFilterSign()) ? SignCancelActivity.class : SignWaybillActivtity.class));
                    intent.putExtra("data", bundle);
                    context.startActivity(intent);
                } else if(mode == WaybillSearchMode.MODE_SELECT){
                    // Returns the original order id, order id and order number in a "data" Bundle,
                    // then closes the search.
                    Intent intent = new Intent();
                    bundle.putString("origin_order_id", item.getOriginOrderId());
                    bundle.putString("order_id", item.getOrderID());
                    bundle.putString("order_num", item.getOrderNum());

                    intent.putExtra("data", bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (mode == WaybillSearchMode.MODE_SHARE){
                    // The dialog summarises route, sender, receiver and goods. Only the send
                    // button returns the order itself under "order" and closes the screen; the
                    // cancel button has no handler.
                    dialog = new DialogHelper(WaybillSearchActivity.this)
                            .setTitle(item.getStartCity() + "" + "→" + "" + item.getToCity()).setMessage(item.getConsignorName() + "" + "发给" + "" + item.getConsigneeName() + "" + "的运单")
                            .setMessageContent(buildSummary(item.getGoodsName(),
                                    item.getNumbers(), "件",
                                    item.getWeights(), item.getWeight_unit(),
                                    item.getTotal_volume(), "方", item.getPacketMode()))
                            .setNeutralButton("取消", null)
                            .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent intent = new Intent();
                                    intent.putExtra("order",item);
                                    setResult(RESULT_OK,intent);
                                    finish();
                                }
                            });
                    dialog.show();
                }
            }
        });
        return convertView;
    }

    @Override
    public void searchData(String key, List<MMOrderForFilter> objects, int leftType) {
        // The preloaded objects and leftType are not used; every search goes through
        // searchWaybills with the key.
        searchWaybills(key);
    }

    @Override
    protected void loadData(List<MMOrderForFilter> items, int errorType) {
        // An empty result is shown as an empty list with no further pages.
        List<MMOrderForFilter> data = new ArrayList<>();
        showData(data,false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchModel = new OrderModelImpl();
        // Sets the title and search hint using the mode held at this point.
        onFinish();
        if (getIntent() != null){
            Bundle bundle = getIntent().getBundleExtra("data");
            if (bundle != null){
                if (bundle.containsKey("type")){
                    // updateViews runs only when a mode was passed.
                    mode = bundle.getInt("type");
                    onFinish();
                }
                if(bundle.containsKey("name")){
                    keyword = bundle.getString("name");
                    // A passed keyword is stored and searched immediately.
                    searchWaybills(keyword);
                }
            }
        }
    }

}
