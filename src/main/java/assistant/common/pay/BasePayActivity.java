/*
 * Base screen for picking a payment type from a list and paying an amount. bindItems creates a
 * PaymentAdapter once and keeps the items both in a list and in a map keyed by type. Selection
 * changes from the adapter update selectedPayType through onPayTypeChanged. pay checks the amount
 * and calls the subclass's doPay. Subclasses then call submitPayRequest, which hands the params to
 * the PayManager built in onCreate, and results return through onPayResult. onDestroy releases
 * both the manager and the adapter.
 */
package assistant.common.pay;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.widget.ListView;

import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.ReflectCloner;
import com.talritix.library.widget.dialog.DialogHelper;

import java.util.ArrayList;

public abstract class BasePayActivity extends BaseActivity implements PayConstants.PayView {

    /**
     * items and itemMap hold the same PayItem objects; updatePaymentItem replaces an entry in
     * both.
     */
    private ArrayList<PayItem>  items           = null;
    private SparseArray<PayItem> itemMap          = new SparseArray<>();
    /**
     * 0 (TYPE_NONE) until the adapter reports a selection.
     */
    private int selectedPayType     = 0;

    private PaymentAdapter adapter         = null;
    private PayManager handler         = null;

    private double amount = 0;

    public BasePayActivity() {

    }

    private void initHandler() {
        // The manager's result listener forwards each result to the subclass's onPayResult.
        handler = new PayManager(this, new PayConstants.PayResultListener() {
            @Override
            public void onPayResult(int payType, @NonNull PayResult result) {                   // callback - 支付页面回调
                BasePayActivity.this.onPayResult(payType, result);
            }
        });
    }

    protected abstract void doPay(int selectedPayType, double amount);

    protected abstract void onPayResult(int payType, @NonNull PayResult result);

    /**
     * 供子类重写，用于完成一些和payType相关的操作
     *
     * @param oldType 旧的支付类型
     * @param newType 新的支付类型
     */
    @Override
    @CallSuper
    public void onPayTypeChanged(int oldType, int newType) {

    }

    @Override
    public double getAmount() {                     // implement - 获取支付金额
        return this.amount;
    }

    @Override
    public void setAmount(double amount) {          // implement - 设置支付金额
        this.amount = amount;
        if (adapter != null) {
            adapter.setAmount(this.amount);
        }
    }

    @Override
    public PayItem getPaymentItem(int payType) {        // implement - 获取PayItem对象的副本
        // Never null. For a type not bound, a new PayItem with its default fields is returned.
        // Otherwise the stored item's fields are copied into the new one. Pass an edited item to
        // updatePaymentItem to show it.
        PayItem newItem = new PayItem();

        if (itemMap != null) {
            PayItem outItem = itemMap.get(payType, null);  // 根据type在itemMap中找到PayItem对象
            if (outItem != null) {
                ReflectCloner.copyFields(newItem, outItem);         // 拷贝PayItem对象
            }
        }

        return newItem;
    }

    @Override
    public void onItemChecked(int payType, boolean isAvailable) {       // implement - 处理点击列表的事件

    }

    @Override
    public void updatePaymentItem(int payType, PayItem newItem) {      // implement - 更新itemList和adapter的item Data
        // Only a type that is already bound is replaced; for other types the data stays as it is,
        // but the adapter is still refreshed.
        if (itemMap != null && itemMap.indexOfKey(payType) >= 0) {
            itemMap.put(payType, newItem);        // 更新map中的item
            // Only the first list entry with this type is replaced.
            for (int i = 0; i < this.items.size(); i++) {
                if (this.items.get(i).type == payType) {
                    this.items.set(i, newItem);  // 更新list中的item
                    break;
                }
            }
        }

        if (this.adapter != null) {
            this.adapter.setItems(this.items);   // 更新adapter中的data
        }
    }

    @Override
    public void onItemAction(int payType, int id) {     // implement - 用于响应列表项的动作事件

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The manager exists only after onCreate; submitPayRequest relies on it.
        initHandler();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.release();
        }

        if (adapter != null) {
            adapter.release();
            // With null items the adapter reports zero rows.
            adapter.setItems(null);
        }

        super.onDestroy();
    }

    @Override
    public void bindItems(ListView listView, ArrayList<PayItem> payItems, int defaultPayType) {
        // The adapter is built on the first call only; later calls reuse it, and their listView
        // argument is not used.
        if (adapter == null) {
            adapter = new PaymentAdapter(this, new PayConstants.PaymentListListener() {
                @Override
                public void onPayTypeSelected(int payType) {
                    // The previous type is kept so onPayTypeChanged gets both values.
                    int temp = selectedPayType;
                    selectedPayType = payType;
                    onPayTypeChanged(temp, payType);
                }

                @Override
                public void onItemAction(int payType, int actionId) {
                    BasePayActivity.this.onItemAction(payType, actionId);
                }

                @Override
                public void onItemChecked(int payType, boolean isAvailable) {
                    BasePayActivity.this.onItemChecked(payType, isAvailable);
                }
            });
            listView.setDividerHeight(0);
            listView.setAdapter(adapter);
            // Passes an amount set before binding to the adapter.
            adapter.setAmount(this.amount);
        }

        this.items = payItems;
        // Rebuilt on every bind. With duplicate types the map keeps the later item, while the list
        // keeps both.
        itemMap.clear();
        if (payItems != null) {
            for (PayItem item : payItems) {
                itemMap.put(item.type, item);
            }
        }

        // Items go in before the default type, so selectDefaultType searches the new list.
        adapter.setItems(this.items);
        adapter.setDefaultPayType(defaultPayType);
    }

    @Override
    public void pay() {
        // Amounts up to 0.001 show a dialog instead of paying. For example, 0.001 is rejected and
        // 0.01 goes on to doPay.
        if (this.amount > 0.001) {
            doPay(this.selectedPayType, this.amount);
        } else {
            // dialog: 金额需要大于零元
            new DialogHelper(this).setMessageContent("\u652f\u4ed8\u91d1\u989d\u9700\u8981\u5927\u4e8e\u96f6\u5143").show();
        }
    }

    @Override
    public void submitPayRequest(@NonNull PayParams params) {
        // Overwrites any payType the caller set with the current selection.
        params.payType = this.selectedPayType;
        handler.sendPayRequest(this.selectedPayType, params);
    }
}
