package assistant.common.pay;

import android.support.annotation.NonNull;
import android.widget.ListView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * 支付相关接口、常量定义
 */

public interface PayConstants {

    @Retention(RetentionPolicy.SOURCE)
    @interface PayTypeDef {}

    @Retention(RetentionPolicy.SOURCE)
    @interface PayStatusDef {}

    @Retention(RetentionPolicy.SOURCE)
    @interface PayActionDef {}

    /**
     * 支付相关的接口
     *
     */
    interface PayView {
        /**
         * 获取当前界面的支付金额
         *
         * @return 支付金额
         */
        double getAmount();

        /**
         * 获取特定支付方式相关的PayItem实例
         *
         * @param payType 支付方式
         * @return PayItem实例
         */
        PayItem getPaymentItem(int payType);

        /**
         * 设置支付金额
         *
         * @param amount 支付金额
         */
        void setAmount(double amount);

        void onPayTypeChanged(int oldType, int newType);

        /**
         * 刷新payType指定的PayItem内容
         *
         * @param payType 待更新数据的支付方式。可取值：PayConstants.TYPE_FIRST～TYPE_SEVENTH
         * @param newItem 新数据。
         */
        void updatePaymentItem(int payType, PayItem newItem);

        void onItemChecked(int payType, boolean isAvailable);
        /**
         * 绑定支付方式列表。
         *
         * @param listView 支付方式列表
         * @param items 支付方式配置信息
         */
        void bindItems(ListView listView, ArrayList<PayItem> items, int defaultPayType);

        void submitPayRequest(@NonNull PayParams params);
        /**
         * 处理ListView上的事件，比如点击链接、刷新等
         *
         * @param payType：点击动作所属的行，其值由Item的type决定
         */
        void onItemAction(int payType, int actionId);

        /**
         * 发起支付.
         */
        void pay();
    }

    /**
     * 支付结果监听器
     *
     */
    interface PayResultListener {
        /**
         * 获取支付结果
         *
         * @param payType 待支付的方式。可取值：PayConstants.TYPE_FIRST～PayConstants.TYPE_SEVENTH。
         * @param result 支付结果
         */
        void onPayResult(int payType, @NonNull PayResult result);
    }

    interface PaymentListListener {
        void onPayTypeSelected(int payType);

        void onItemChecked(int payType, boolean isAvailable);

        void onItemAction(int payType, int actionId);
    }

    /**
     * 支付请求回调
     *
     */
    interface PayCallback {

        /**
         * 执行支付请求
         *
         * @param payType 支付类型。参考PayConstants.TYPE_FIRST~PayConstants.TYPE_SEVENTH。
         * @param payParams 支付请求参数
         */
        void sendPayRequest(int payType, @NonNull PayParams payParams);

        /**
         * 通知Activity, 处理支付结果
         *
         * @param payType 支付类型。参考PayConstants.TYPE_FIRST~PayConstants.TYPE_SEVENTH。
         * @param result 支付结果
         */
        void onPayResult(int payType, @NonNull PayResult result);

        /**
         * 处理支付请求
         *
         * @param payType 支付类型。 参考PayConstants.TYPE_FIRST~PayConstants.TYPE_SEVENTH。
         * @param payParams 支付参数
         */
        void onPayRequested(int payType, PayParams payParams);
    }

    int MSG_PAY_REQUEST             = 1003;
    int MSG_PAY_RESULT              = 1005;
    int TYPE_NONE      = 0;
    int TYPE_FIRST     = 1;
    int TYPE_SECOND    = 2;
    int TYPE_THIRD     = 3;
    int TYPE_FOURTH    = 4;
    int TYPE_FIFTH     = 5;
    int TYPE_SIXTH     = 6;
    int TYPE_SEVENTH   = 7;
}
