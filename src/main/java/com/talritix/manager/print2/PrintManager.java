/*
 * Sends print jobs for waybills, labels, pick lists, sign-for forms, collection-on-delivery
 * tickets and vehicle-loading lists to the MPrinter library. Each job fills a SparseArray<String>
 * keyed by numeric field codes from an order entity and an MMOrderPrintCfg, picks a template ID
 * from the configuration, and prints it. The public post* methods queue jobs on one background
 * HandlerThread owned by the singleton and report the result code by toast. Order, pick and sign
 * jobs first go through loadWechatImage, which may download an image into static cache fields
 * before the job is queued. Multi-copy jobs loop over the checked copy entries and give each copy
 * its own text, terms and codes, with an optional pause between copies. checkPrinterReady is a
 * separate check that verifies the connection and template support, and shows a dialog when either
 * fails.
 */
package com.talritix.manager.print2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;

import talritix.mprint.MPrinter;
import talritix.mprint.template.PrintInterceptor;
import talritix.mprint.template.TableMeta;
import talritix.mprint.view.SettingPrinterActivity;

import com.android.volley.VolleyError;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.MessageToast;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.entity.MMOrder;
import com.talritix.manager.model.entity.MMOrderForFilter;
import com.talritix.manager.model.entity.MMOrderSign;
import com.talritix.manager.model.entity.order.CoDeliveryTicketPrint;
import com.talritix.manager.model.entity.print.MMBarCodePrintRecord;
import com.talritix.manager.model.entity.print.MMOrderPrintCfg;
import com.talritix.manager.model.entity.print.MMOrderPrintSwitchState;
import com.talritix.manager.model.entity.vehicle.MMVehicleLoad;
import com.talritix.manager.network.ImageRequester;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.view.activity.SettingPrintActivity;

import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;
import assistant.common.util.AppConfig;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 打印管理器
 */
public class PrintManager {

    /**
     * Printer-type codes. The print calls below pass 1 as the first argument for waybill,
     * pick-list, co-delivery and vehicle-load jobs and 2 for label jobs, the same values
     * checkPrinterReady accepts as printType.
     */
    public static final int TYPE_ORDER = 1;
    public static final int TYPE_LABEL = 2;

    /**
     * Last image downloaded by loadWechatImage, shared by every job. It is reset to null when the
     * configuration turns the image off, when the path is missing, when the request fails, or when
     * the path or type differ from the last request.
     */
    private static Bitmap cachedBitmap = null;
    /**
     * Path and type of the last image request, compared with the current configuration to decide
     * whether cachedBitmap can be reused. They are written before the download completes. After a
     * failed download they stay set while cachedBitmap is null, so the next call downloads again.
     */
    private static String lastImagePath = "";
    private static String lastImageType = "";

    /**
     * Lazily created singleton; only getInstance assigns it.
     */
    private static PrintManager instance = null;
    /**
     * Handler bound to the background thread created in the constructor. Every post* method queues
     * its job here, so jobs run one after another in posting order and off the caller's thread.
     */
    private Handler handler = null;
    /**
     * Most recent toast, kept so showToast can cancel it before showing the next one.
     */
    private MessageToast toast = null;

    /**
     * Starts a dedicated HandlerThread named after the class and binds the handler to its looper.
     * The thread must be started before getLooper is called, because getLooper returns null for a
     * thread that was never started. The thread keeps running for the life of the singleton.
     */
    private PrintManager() {
        HandlerThread thread = new HandlerThread(getClass().getSimpleName());
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * Double-checked creation. The unsynchronized check skips locking once the instance exists.
     * The second check inside the lock stops two racing first callers from each building a
     * manager, which would start two background threads.
     */
    public static PrintManager getInstance() {
        if (instance == null) {
            synchronized (PrintManager.class) {
                if (instance == null) {
                    instance = new PrintManager();
                }
            }
        }
        return instance;
    }


    /**
     * Makes sure the optional image is settled before an order, pick or sign job is queued. Every
     * path calls callback.onReady. It is called directly, on the caller's thread, when no download
     * is needed, or from the success or error callback of the image request.
     */
    private void loadWechatImage(final Callback2 callback, MMOrderPrintCfg cfg) {
        // The image is wanted only when the print size or the print template is "1". Any other
        // layout drops the cached bitmap at once.
        boolean needWechat = false;
        if (cfg.getPrintSettingSize().equals("1") || cfg.getPrint_template().equals("1")) {
            needWechat = true;
        } else {
            cachedBitmap = null;
        }
        // Even when the layout wants it, the image is skipped unless print_wechat is exactly "1".
        // A null or empty value counts as off, because TextUtils.isEmpty accepts null.
        if (!needWechat || TextUtils.isEmpty(cfg.getPrint_wechat()) || !cfg.getPrint_wechat().equals("1")) {
            cachedBitmap = null;
            callback.onReady();
            return;
        }
        // A missing path object or an empty path also ends the wait without a download.
        if (cfg.getMobile_webchat_path() == null || TextUtils.isEmpty(cfg.getMobile_webchat_path().getPath())) {
            cachedBitmap = null;
            callback.onReady();
            return;
        }

        String path = cfg.getMobile_webchat_path().getPath();
        String type = cfg.getMobile_webchat_path().getType();
        // A change in either value invalidates the cache. For example, the same path with another
        // type still forces a new download.
        if (!path.equals(lastImagePath) || !type.equals(lastImageType)) {
            cachedBitmap = null;
        }
        if (cachedBitmap == null) {

            // Path and type are passed as parameters to UrlBuilder for the getImg endpoint.
            HashMap<String, String> params = new HashMap<>();
            // These are recorded before the request finishes. A second call that arrives while
            // this download is still running sees a matching path and type but a null
            // cachedBitmap, and starts another download.
            lastImagePath = cfg.getMobile_webchat_path().getPath();
            lastImageType = cfg.getMobile_webchat_path().getType();

            params.put("path", cfg.getMobile_webchat_path().getPath());
            params.put("type", cfg.getMobile_webchat_path().getType());
            String url = UrlBuilder.buildRequestUrl(
                    "/Interface/getImg", params);

            // Both outcomes let the print continue. Success stores the bitmap and failure clears
            // it; either way onReady fires, so a failed download never stops the job.
            ImageRequester request = new ImageRequester(url, new ImageRequester.BitmapCallback() {

                @Override
                public void onBitmap(Bitmap response) {
                    cachedBitmap = response;
                    callback.onReady();
                }
            }, new ImageRequester.ErrorCallback() {

                @Override
                public void onError(VolleyError error) {
                    cachedBitmap = null;
                    callback.onReady();
                }
            }, 0, 0,
                    ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565);

            // reload issues the request. In this branch onReady comes from one of the callbacks
            // above, not from this method.
            request.reload();
        } else {
            // The same path and type are already cached, so the job continues immediately without
            // a request.
            callback.onReady();
        }
    }


    /**
     * Cancels the previous toast first, so quick messages such as a per-copy pause notice and the
     * final sent or failed message replace each other instead of queueing up. The print jobs call
     * this from the background handler thread.
     */
    private void showToast(String s) {
        if (toast != null) {
            toast.cancel();
        }

        // Uses the activity returned by AppConfig.getActivity when the job finishes, which need
        // not be the screen that started the job.
        toast = MessageToast.makeText(AppConfig.getActivity(), s, 0, 0);
        toast.show();
    }


    /**
     * Continuation for loadWechatImage; each caller's onReady posts its print job to the handler.
     */
    interface Callback2 {
        void onReady();
    }


    /**
     * Prints a label job on the calling thread and returns the library's result code, where
     * callers treat 0 as sent. start and end are inclusive label numbers, and showTotal is printed
     * with each label as the total. For example, showTotal 5, start 2 and end 4 print three labels
     * numbered 2, 3 and 4, each with total 5.
     */
    private int printLabels(final int showTotal, final int start, final int end, final String showSeq,
                            final MMOrder order, final MMOrderPrintCfg cfg) {
        // -5 remains in two cases, because no print call is made: cfg or its label template is
        // missing, or the default template runs with start greater than end. Callers then show the
        // failure toast.
        int ret = -5;
        if (cfg != null && !TextUtils.isEmpty(cfg.getLabel_template())) {
            // Label templates "2" and "3" first print one extra page marked as the customer pickup
            // copy on its own template, then the numbered labels. Any other value, including "1",
            // prints only the numbered labels.
            switch (cfg.getLabel_template()) {
                case "2":
                    Analytics.trackEvent(AppConfig.getContext(), "print_m_002");

                    // The interceptor ignores the library's baseArray and returns a new array
                    // built from the order and configuration, with the pickup copy text in 1011.
                    ret = MPrinter.getInstance().print(2, 393221, null, new PrintInterceptor() {

                        @NonNull
                        @Override
                        public SparseArray<String> intercept(
                                SparseArray<String> baseArray) {
                            SparseArray<String> ret = buildOrderParams(order, cfg);
                            ret.put(1011, "客户提货联");
                            return ret;
                        }
                    });

                    // One print call per label. ret is overwritten each time, so the method
                    // returns the code of the last label printed.
                    for (int i = start; i <= end; i++) {
                        // The anonymous interceptor cannot capture the changing loop variable, so
                        // each iteration makes its own final copy of the number.
                        final String showIndex = String.valueOf(i);
                        ret = MPrinter.getInstance().print(2, 393220, null, new PrintInterceptor() {

                            @NonNull
                            @Override
                            public SparseArray<String> intercept(
                                    SparseArray<String> baseArray) {
                                SparseArray<String> ret = buildOrderParams(order, cfg);
                                // The number goes to 5121 only when showSeq is "1". Keys 101 and
                                // 102 always receive the label number and the total.
                                if (TextUtils.equals(showSeq, "1")) {
                                    ret.put(5121, showIndex);
                                }
                                ret.put(101, showIndex);
                                ret.put(102, String.valueOf(showTotal));
                                return ret;
                            }
                        });
                    }

                    break;

                // Same two-stage layout as template "2", but with its own pair of template IDs for
                // the extra page and the numbered labels.
                case "3":
                    Analytics.trackEvent(AppConfig.getContext(), "print_m_003");

                    ret = MPrinter.getInstance().print(2, 393223, null, new PrintInterceptor() {

                        @NonNull
                        @Override
                        public SparseArray<String> intercept(SparseArray<String> baseArray) {
                            SparseArray<String> ret = buildOrderParams(order, cfg);
                            ret.put(1011, "客户提货联");
                            return ret;
                        }
                    });

                    for (int i = start; i <= end; i++) {
                        final String showIndex = String.valueOf(i);
                        ret = MPrinter.getInstance().print(2, 393222, null,
                                new PrintInterceptor() {

                                    @NonNull
                                    @Override
                                    public SparseArray<String> intercept(SparseArray<String> baseArray) {
                                        SparseArray<String> ret = buildOrderParams(order, cfg);
                                        if (TextUtils.equals(showSeq, "1")) {
                                            ret.put(5121, showIndex);
                                        }
                                        ret.put(101, showIndex);
                                        ret.put(102, String.valueOf(showTotal));
                                        return ret;
                                    }
                                });
                    }
                    break;
                // Covers "1" and any unknown label template value: no extra customer page, only
                // the numbered labels on one template.
                default:
                    Analytics.trackEvent(AppConfig.getContext(), "print_m_001");

                    for (int i = start; i <= end; i++) {
                        final String showIndex = String.valueOf(i);
                        ret = MPrinter.getInstance().print(2, 393219, null,
                                new PrintInterceptor() {

                                    @NonNull
                                    @Override
                                    public SparseArray<String> intercept(SparseArray<String> baseArray) {

                                        SparseArray<String> ret = buildOrderParams(order, cfg);
                                        if (TextUtils.equals(showSeq, "1")) {
                                            ret.put(5121, showIndex);
                                        }
                                        ret.put(101, showIndex);
                                        ret.put(102, String.valueOf(showTotal));
                                        return ret;
                                    }
                                });
                    }
                    break;
            }
        } else {
            // Reached when cfg is null or its label template is empty. Nothing is printed and ret
            // stays -5.
            showToast("无法获取打印配置");
        }
        return ret;
    }


    /**
     * Prints the collection-on-delivery ticket twice on the same template, with identical content
     * except the copy text in 1011: first the customer copy, then the retained copy. The ticket is
     * also passed to MPrinter as its data object. Only the second print's result is returned, so
     * the toast in postCoDeliveryPrint reflects the retained copy.
     */
    private int printCoDeliveryTicket(final CoDeliveryTicketPrint ticket) {
        MPrinter.getInstance().print(1, 1507343, ticket, new PrintInterceptor() {

            @NonNull
            @Override
            public SparseArray<String> intercept(SparseArray<String> baseArray) {
                // Here the interceptor fills the library's baseArray in place from the ticket's
                // public fields before adding the table, unlike the label interceptors, which
                // build a new array.
                baseArray.put(1011, "客户");
                baseArray.put(1001, ticket.companyName);
                baseArray.put(7001, ticket.accountPerson);
                baseArray.put(7011, ticket.phone);
                baseArray.put(7021, ticket.bankNumber);
                baseArray.put(7031, ticket.bank);
                baseArray.put(7041, ticket.exchangeNumber);
                baseArray.put(7051, ticket.daishoukuan);
                baseArray.put(7061, ticket.shishoukuan);
                baseArray.put(7071, ticket.shouxufei);
                baseArray.put(7081, ticket.qitajiankou);
                baseArray.put(7091, ticket.shifujine);
                baseArray.put(7101, ticket.jingban);
                baseArray.put(7111, ticket.time);

                // Four-column table with one row per order, in list order. A null orders list
                // leaves only the header row.
                TableMeta table = new TableMeta();
                table.setHead("货号", "收货人", "应收", "实收");


                if (ticket.orders != null) {
                    for (int i = 0; i < ticket.orders.size(); i++) {
                        CoDeliveryTicketPrint.Order order = ticket.orders.get(i);
                        table.addLine(
                                order.number,
                                order.name,
                                order.yingshou,
                                order.shishou
                        );

                    }
                }

                // The interceptor's result is whatever calRet builds from the filled base array
                // and the table.
                return table.calRet(baseArray);
            }
        });

        // Second copy, built exactly like the first. A field added to one interceptor must also be
        // added to the other, or the two copies will differ.
        int ret = MPrinter.getInstance().print(1, 1507343, ticket, new PrintInterceptor() {

            @NonNull
            @Override
            public SparseArray<String> intercept(SparseArray<String> baseArray) {
                baseArray.put(1011, "留存");
                baseArray.put(1001, ticket.companyName);
                baseArray.put(7001, ticket.accountPerson);
                baseArray.put(7011, ticket.phone);
                baseArray.put(7021, ticket.bankNumber);
                baseArray.put(7031, ticket.bank);
                baseArray.put(7041, ticket.exchangeNumber);
                baseArray.put(7051, ticket.daishoukuan);
                baseArray.put(7061, ticket.shishoukuan);
                baseArray.put(7071, ticket.shouxufei);
                baseArray.put(7081, ticket.qitajiankou);
                baseArray.put(7091, ticket.shifujine);
                baseArray.put(7101, ticket.jingban);
                baseArray.put(7111, ticket.time);

                TableMeta table = new TableMeta();
                table.setHead("货号", "收货人", "应收", "实收");


                if (ticket.orders != null) {
                    for (int i = 0; i < ticket.orders.size(); i++) {
                        CoDeliveryTicketPrint.Order order = ticket.orders.get(i);
                        table.addLine(
                                order.number,
                                order.name,
                                order.yingshou,
                                order.shishou
                        );

                    }
                }

                return table.calRet(baseArray);
            }
        });

        // One analytics event per ticket, logged after both copies are sent.
        Analytics.trackEvent(AppConfig.getContext(), "print_m_017");
        return ret;
    }


    /**
     * Prints the vehicle-loading list on the calling thread and returns the library's result code.
     * Header fields come from the load, a date and the stored user name. Each goods entry becomes
     * one table row.
     */
    private int printVehicleLoad(final MMVehicleLoad load) {
        Analytics.trackEvent(AppConfig.getContext(), "print_m_016");
        return MPrinter.getInstance().print(1, 1507342, null, new PrintInterceptor() {

            @NonNull
            @Override
            public SparseArray<String> intercept(SparseArray<String> baseArray) {
                baseArray.put(6021, load.carBatch);
                baseArray.put(6011, load.payArrival);
                baseArray.put(6001, load.payArrivalDriver);
                // Route text is the start city, a hyphen, then the destination cities joined by
                // the ideographic comma. For example, start A with destinations B and C gives
                // "A-B、C".
                baseArray.put(1181, String.format("%s-%s", load.startCity,
                        TextUtils.join("、", load.endCity)));
                // Date in yyyy-MM-dd form with a day offset of 0 passed to DateUtil.
                baseArray.put(109, DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L));
                // Operator name read from the "uname" entry of the "settings" store.
                baseArray.put(5051, SettingsStore.getString("settings", "uname"));

                TableMeta mTableMeta = new TableMeta();
                mTableMeta.setHead("运单", "到站", "货名", "件数");
                // Rows follow goodsInfos order, with columns waybill, destination, goods name and
                // piece count.
                for (int i = 0; i < load.goodsInfos.size(); i++) {
                    MMVehicleLoad.GoodsInfo info = load.goodsInfos.get(i);
                    mTableMeta.addLine(info.orderNum, info.toCity, info.goodsName, info.goodsNumber);
                }

                return mTableMeta.calRet(baseArray);
            }
        });
    }


    /**
     * 构建标签打印的打印参数
     *
     * @param order 订单信息
     * @param cfg   打印配置
     */
    private SparseArray<String> buildOrderParams(MMOrder order, MMOrderPrintCfg cfg) {
        // Builds the label field set anew on each call, so the additions in printLabels never
        // reach another page. The company name prefers the configured value and falls back to the
        // order's when that is empty. Keys 4081, 5201 and 5211 are always "1".
        SparseArray ret = new SparseArray<>();
        ret.put(1001,
                !TextUtils.isEmpty(cfg.getCompanyName()) ? cfg.getCompanyName() : order.getCompanyName());//公司名称
        ret.put(3034, order.advancePaid);//预付类型
        ret.put(1061, order.getCustomerNum());//用户编号
        ret.put(2061, order.getPackingManner());//包装方式
        ret.put(2071, order.getTransportMode());//运输方式
        ret.put(2001, order.getGoodsName());
        ret.put(1101,
                order.getConsigneeName());
        ret.put(1021,
                order.getOrderNum());
        // The creation date is formatted as yyyy-MM-dd, or empty when absent. Each call makes its
        // own SimpleDateFormat, which is not thread-safe, so no instance is shared between
        // threads.
        ret.put(1051,
                order.getCreateTime() != null ? new SimpleDateFormat(
                        "yyyy-MM-dd", Locale.CHINA).format(order.getCreateTime()) : "");
        ret.put(5111, order.getGid());
        ret.put(1041, order.getOrderFrom());
        ret.put(1042, order.getOrderTo());
        ret.put(2011, order.getGoodsAmount());
        ret.put(5011, order.getSrcPhone());
        ret.put(5031, order.getDstPhone());
        ret.put(5021, order.getDstAddr());
        ret.put(1031, order.getGoodsSerialNo());
        ret.put(1071, order.getConsignorName());
        ret.put(1081, order.getConsignorTelephone());
        ret.put(1111, order.getConsigneeTelephone());
        ret.put(2041, order.getReceiptNum());
        // Weight and volume each have their unit appended, for example a weight of 12 with unit kg
        // gives "12kg".
        ret.put(2021, order.getWeight() + order.getWeightUnit());
        ret.put(2031, order.getVolume() + order.getVolumeUnit());
        ret.put(3001, order.getFreightPrice());
        ret.put(4081, "1");
        ret.put(4001, order.getPayBilling());
        ret.put(4011, order.getArrivalPay());
        ret.put(4041, order.getPayMonth());
        ret.put(4031, order.getPayBack());
        ret.put(4051, order.getArrivalPayByCredit());
        ret.put(4021, order.getToPay());
        ret.put(4061, order.getPayCoDelivery());
        ret.put(3171, order.getCollectionOnDelivery());
        ret.put(2051,
                order.getConsigneeMode());
        ret.put(5041, order.getRemark());
        ret.put(5091, order.getOrder_qrcode());
        ret.put(5151, order.getOrderCreater());
        ret.put(5161, order.getOrderCreaterPhone());
        ret.put(1171, order.getPoint_code());
        ret.put(5141, cfg.getTermSheet());
        ret.put(5201, "1");
        ret.put(5211, "1");
        ret.put(3211, order.getDiscount());
        ret.put(3201, order.getCashReturn());

        // Keys 106 and 107 carry the unified label's vertical offset settings. customDesign and
        // its mUnifyLabel are read without checks, so both must be non-null for any label print.
        ret.put(106, cfg.customDesign.mUnifyLabel.isOffsetY);
        ret.put(107, cfg.customDesign.mUnifyLabel.offsetY);
        return ret;
    }


    /**
     * 订单的打印配置
     *
     * @param order  订单信息
     * @param cfg    打印配置
     * @param remove 是否需要删除不需要展现的数据
     */
    private SparseArray<String> buildOrderParamsWithFields(MMOrder order, MMOrderPrintCfg cfg, boolean remove) {

        // Builds the full waybill field set. Compared with the label builder it adds the consignor
        // and consignee addresses, the unloading point, the member code, every fee item, the
        // payment mode and the two operator names.
        SparseArray ret = new SparseArray<>();
        // Field visibility map from the vertical waybill design. It may be null, in which case
        // nothing is filtered even when remove is true.
        Map<String, MMOrderPrintCfg.CustomDesign.FieldStatus> hanZi = cfg.customDesign.verticalWaybill;

        ret.put(1001,
                !TextUtils.isEmpty(cfg.getCompanyName()) ? cfg.getCompanyName() : order.getCompanyName());//公司名称
        ret.put(3034, order.advancePaid);//预付类型
        ret.put(1061, order.getCustomerNum());//用户编号
        ret.put(1021,
                order.getOrderNum());
        ret.put(1041, order.getOrderFrom());
        ret.put(1042, order.getOrderTo());
        ret.put(1171, order.getPoint_code());
        ret.put(1151, order.getUnload_dst_point_name());//卸货点
        ret.put(1031, order.getGoodsSerialNo());
        ret.put(1051,
                order.getCreateTime() != null ? new SimpleDateFormat(
                        "yyyy-MM-dd", Locale.CHINA).format(order.getCreateTime()) : "");
        ret.put(1071, order.getConsignorName());
        ret.put(1081, order.getConsignorTelephone());
        ret.put(1091, order.getConsignorAddress());
        ret.put(1101,
                order.getConsigneeName());
        ret.put(1111, order.getConsigneeTelephone());
        ret.put(1121, order.getConsigneeAddress());//consignee_address
        ret.put(1161, order.getMember_code());//member_code

        ret.put(2001, order.getGoodsName());
        ret.put(2011, order.getGoodsAmount());
        ret.put(2031, order.getVolume() + order.getVolumeUnit());
        ret.put(2021, order.getWeight() + order.getWeightUnit());
        ret.put(2041, order.getReceiptNum());
        ret.put(2051, order.getConsigneeMode());
        ret.put(2061, order.getPackingManner());//包装方式
        ret.put(2071, order.getTransportMode());//运输方式
        ret.put(3001, order.getFreightPrice());
        ret.put(3021, order.getDeliveryPrice());
        ret.put(3031, order.getPayAdvance());
        ret.put(3041, order.getCoDeliveryAdvance());
        ret.put(3011, order.getGoodValue());
        ret.put(3051, order.getInsurancePrice());
        ret.put(3061, order.getPickGoodPrice());
        ret.put(3071, order.getHandlingPrice());
        ret.put(3081, order.getUpstairsPrice());
        ret.put(3151, order.getMiscPrice());
        ret.put(3111, order.getBudget_package_price());
        ret.put(3091, order.getBudget_trans_price());
        ret.put(3161, order.getOrderPrice());
        ret.put(3171, order.getCollectionOnDelivery());
        ret.put(3101, order.getBudgetInstallPrice());
        ret.put(3191, order.getCoPayArrival());
        ret.put(4071, order.getPaymentMode());
        ret.put(3181, order.getCoDeliveryFee());
        ret.put(4001, order.getPayBilling());
        ret.put(4011, order.getArrivalPay());
        ret.put(4041, order.getPayMonth());
        ret.put(4031, order.getPayBack());
        ret.put(4051, order.getArrivalPayByCredit());
        ret.put(4021, order.getToPay());
        ret.put(4061, order.getPayCoDelivery());

        ret.put(5041, order.getRemark());
        ret.put(5001, order.getStartAddr());
        ret.put(5011, order.getSrcPhone());
        ret.put(5021, order.getDstAddr());
        ret.put(5031, order.getDstPhone());
        ret.put(5071,
                order.getOperatorName());
        // The printing operator comes from the stored user name, while 5071 holds the order's own
        // operator.
        ret.put(5051,
                SettingsStore.getString("settings", "uname"));
        ret.put(5141,
                cfg.getTermSheet());
        ret.put(5151, order.getOrderCreater());
        ret.put(5111, order.getGid());
        ret.put(5091, order.getOrder_qrcode());
        ret.put(5171, order.getShould_received());
        // These two keys start as "1". applyFieldStatus deletes them when isSign or isSignDate is
        // unchecked.
        ret.put(5201, "1");
        ret.put(5211, "1");

        // For example, remove true with a null map returns every field, and remove false never
        // filters. printOrder's pickup copies and postOrderPrintBasic pass false.
        return remove && hanZi != null ? applyFieldStatus(ret, hanZi) : ret;
    }


    /**
     * Field set for pick lists printed from the filtered order list. The billing date is used as
     * the entity holds it, with no date formatting, and the company name again prefers the
     * configured value. printPickList clones this array per copy and adds the copy text, terms and
     * codes.
     */
    private SparseArray<String> buildFilterParams(MMOrderForFilter order, MMOrderPrintCfg cfg) {

        SparseArray<String> ret = new SparseArray<>();

        ret.put(1001,
                !TextUtils.isEmpty(cfg.getCompanyName()) ? cfg.getCompanyName() : order.getCompanyName());
        ret.put(1021, order.getOrderNum());
        ret.put(1041, order.getStartCity());
        ret.put(1042, order.getToCity());
        ret.put(1051, order.getBillingDate());
        ret.put(5151, order.getOrderCreator());
        ret.put(1071, order.getConsignorName());
        ret.put(1101, order.getConsigneeName());
        ret.put(2051, order.getConsigneeMode());
        ret.put(2001, order.getGoodsName());
        ret.put(2011, order.getNumbers());

        ret.put(4001, order.getBillingPay());
        ret.put(4011, order.getArrivalPay());

        ret.put(3021, order.getRemoteDeliveryPrice());
        ret.put(3171, order.getCollectionOnDelivery());
        ret.put(5171, order.getAccountsReceivable());
        ret.put(5091, order.getSearchOrderUrl());
        ret.put(5141, cfg.getTermSheet());

        ret.put(5021, order.getDstAddr());
        ret.put(5031, order.getDstTel());
        ret.put(5111, order.getGid());
        ret.put(2041, order.getReceipt_count());
        ret.put(1111, order.getConsigneePhone());
        ret.put(1081, order.getConsignorPhone());
        ret.put(3191, order.getCoPayArrival());
        ret.put(5041, order.getRemark());

        return ret;
    }


    /**
     * Same key layout as buildFilterParams but read from the sign-for entity, whose getters are
     * named differently. It has no 3191 entry. postSignPrint sends it through the pick-list
     * templates.
     */
    private SparseArray<String> buildSignParams(MMOrderSign order, MMOrderPrintCfg cfg) {

        SparseArray<String> ret = new SparseArray<>();

        ret.put(1001,
                !TextUtils.isEmpty(cfg.getCompanyName()) ? cfg.getCompanyName() : order.getCompanyName());
        ret.put(1021, order.getOrderNum());
        ret.put(1041, order.getStartCity());
        ret.put(1042, order.getToCity());
        ret.put(1051, order.getBillingDate());
        ret.put(5151, order.getOrderCreater());
        ret.put(1071, order.getConsignorName());
        ret.put(1101, order.getConsignee_name());
        ret.put(2051, order.getConsignee_mode());
        ret.put(2001, order.getGoodsName());
        ret.put(2011, order.getNumbers());

        ret.put(4001, order.getPay_billing());
        ret.put(4011, order.getPay_arrival());
        ret.put(3021, order.getRemote_delivery_price());
        ret.put(3171, order.getCo_delivery());
        ret.put(5171, order.getShould_received());
        ret.put(5091, order.getOrder_qrcode());
        ret.put(5141, cfg.getTermSheet());

        ret.put(5021, order.getDstAddr());
        ret.put(5031, order.getDstTel());
        ret.put(5111, order.getGid());
        ret.put(2041, order.getReceiptNum());
        ret.put(1111, order.getConsignee_phone());
        ret.put(1081, order.getConsignor_phone());
        ret.put(5041, order.getRemark());

        return ret;
    }


    /**
     * 打印标签
     *
     * @param showTotal 显示的总数
     * @param start     起始
     * @param end       结束
     * @param showSeq   是否显示序号
     * @param order     打印的订单
     * @param cfg       打印的配置
     */
    public void postLabelPrint(final int showTotal, final int start, final int end, final String showSeq,
                               final MMOrder order, final MMOrderPrintCfg cfg) {

        // Queues the label job on the background thread. cfg is checked inside printLabels, not
        // here, so a null cfg still queues a job, which ends in the failure toast.
        handler.post(new Runnable() {

            @Override
            public void run() {
                int ret = printLabels(showTotal, start, end, showSeq, order, cfg);
                // Only result code 0 counts as sent. Any other code, including -5 from
                // printLabels, shows the failure message.
                if (ret == 0) {
                    showToast("打印数据已发送");
                } else {
                    showToast("打印数据发送失败");
                }
            }
        });
    }


    /**
     * 打印标签
     *
     * @param showTotal 显示的总数
     * @param order     打印的订单
     * @param cfg       打印的配置
     */
    public void postSingleLabelPrint(final int showTotal, final MMOrder order, final MMOrderPrintCfg cfg) {

        handler.post(new Runnable() {

            @Override
            public void run() {
                // Runs from 1 to showTotal with sequence display off ("0"). For example, showTotal
                // 3 prints labels 1, 2 and 3, each with total 3 and no 5121 value.
                int ret = printLabels(showTotal, 1, showTotal, "0", order, cfg);
                if (ret == 0) {
                    showToast("打印数据已发送");
                } else {
                    showToast("打印数据发送失败");
                }
            }
        });
    }


    /**
     * 打印提货单
     *
     * @param type   运单打印的模式
     * @param order  打印订单
     * @param config 打印配置
     */
    public void postFilterPrint(final int type, final MMOrderForFilter order,
                                final MMOrderPrintCfg config) {

        // Waits for the image step before queueing. loadWechatImage may finish on the caller's
        // thread or in a request callback, and onReady posts to the handler in both cases, so the
        // print itself runs on the background thread.
        loadWechatImage(new Callback2() {

            @Override
            public void onReady() {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // The field set is built on the background thread, just before printing,
                        // from the order and configuration objects passed in.
                        int ret = printPickList(type, buildFilterParams(order, config), config);
                        if (ret == 0) {
                            showToast("打印数据已发送");
                        } else {
                            showToast("打印数据发送失败");
                        }
                    }
                });
            }
        }, config);
    }


    /**
     * 打印电子签收单
     *
     * @param type   运单打印的模式
     * @param order  打印订单
     * @param config 打印配置
     */
    public void postSignPrint(final int type, final MMOrderSign order,
                              final MMOrderPrintCfg config) {

        // Same flow as postFilterPrint, with sign-for fields built by buildSignParams.
        loadWechatImage(new Callback2() {

            @Override
            public void onReady() {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        int ret = printPickList(type, buildSignParams(order, config), config);
                        if (ret == 0) {
                            showToast("打印数据已发送");
                        } else {
                            showToast("打印数据发送失败");
                        }
                    }
                });
            }
        }, config);
    }


    /**
     * 打开打印机设置
     *
     * @param act 当前的页面
     */
    public void openPrinterSettings(Activity act) {
        // A null activity is ignored and nothing opens. The template-mismatch dialog in
        // checkPrinterReady does not call this method.
        if (act != null) {
            act.startActivity(new Intent(act, SettingPrinterActivity.class));
        }
    }


    /**
     * 打开模板设置
     *
     * @param act 当前的页面
     */
    public void openTemplateSettings(Activity act) {
        // Called from the template-mismatch dialog in checkPrinterReady; a null activity is
        // ignored.
        if (act != null) {
            act.startActivity(new Intent(act, SettingPrintActivity.class));
        }
    }


    /**
     * 打印代收货款单
     */
    public void postCoDeliveryPrint(final CoDeliveryTicketPrint mCoDeliveryTicketPrint) {
        // Co-delivery tickets skip the image step and go straight to the background thread.
        handler.post(new Runnable() {

            @Override
            public void run() {
                int ret = printCoDeliveryTicket(mCoDeliveryTicketPrint);
                if (ret == 0) {
                    showToast("打印数据已发送");
                } else {
                    showToast("打印数据发送失败");
                }
            }
        });
    }


    /**
     * 打印车辆载量单
     */
    public void postVehicleLoadPrint(final MMVehicleLoad load) {
        // Vehicle-loading lists also skip the image step and are queued directly.
        handler.post(new Runnable() {

            @Override
            public void run() {
                int ret = printVehicleLoad(load);
                if (ret == 0) {
                    showToast("打印数据已发送");
                } else {
                    showToast("打印数据发送失败");
                }
            }
        });
    }


    /**
     * 打印机状态记录
     *
     * @param printType 打印机类型
     * @return true表示连接打印机
     */
    public boolean isPrinterConnected(int printType) {
        // Delegates to the library's connection check for the given printer type, without showing
        // any dialog.
        return MPrinter.getInstance().checkPrinter(printType);
    }


    /**
     * 检查打印状态
     *
     * @param act       需要显示提示的页面
     * @param printType 打印机类型
     * @param config    打印机配置
     * @return true表示进行打印
     */
    public boolean checkPrinterReady(final Activity act, int printType,
                                     MMOrderPrintCfg config) {
        // Returns true only when the printer of printType is connected and, where a template ID
        // was chosen, the printer accepts that template; otherwise it shows a dialog and returns
        // false. Several IDs match the print methods, for example label template "1" maps to
        // 393219, the ID printLabels uses by default.
        boolean ret = false;

        // Starting ID, kept for the waybill and pick-list printers when the print template is "2".
        int tplId = 393218;
        String termName = "";
        String tplName = "";
        if (config != null) {
            // Types 1 and 4 read print_template and type 2 reads label_template. Type 3 and
            // unknown types get ID 0, which skips the template check.
            switch (printType) {
                case 1:
                    termName = "运单打印机";
                    switch (config.getPrint_template()) {
                        case "1":
                            tplId = 1507329;
                            tplName = "纵向打印模版";
                            break;
                        case "2":
                            tplName = "表格精简模版";
                            break;
                        case "3":
                            tplId = 1507340;
                            tplName = "横向表格模版";
                            break;
                        case "5":
                            tplId = 1507341;
                            tplName = "纵向表格模版";
                            break;
                        // Any other waybill template value gets ID 0 and only the connection is
                        // checked.
                        default:
                            tplId = 0;
                            break;
                    }
                    break;
                case 2:
                    termName = "标签打印机";
                    switch (config.getLabel_template()) {
                        case "1":
                            tplId = 393219;
                            tplName = "标签标准模版";
                            break;
                        case "2":
                            tplId = 393220;
                            tplName = "标签运单一体化模版";
                            break;
                        case "3":
                            tplId = 393222;
                            tplName = "快递专用标签模板";
                            break;
                        default:
                            tplId = 0;
                            break;
                    }
                    break;
                case 3:
                    termName = "装车清单打印机";
                    // The loading-list printer is checked for connection only.
                    tplId = 0;
                    break;
                case 4:
                    termName = "提货单打印机";
                    // The pick-list printer treats every template other than "2" as the vertical
                    // one, the same split printPickTemplate makes.
                    switch (config.getPrint_template()) {
                        case "2":
                            tplName = "表格精简模版";
                            break;
                        default:
                            tplId = 1507329;
                            tplName = "纵向打印模版";
                            break;
                    }
                    break;
                default:
                    tplId = 0;
                    break;
            }
            // After this, tplName is never empty when config is non-null, so only tplId decides
            // whether the template is checked.
            if (TextUtils.isEmpty(tplName)) {
                tplName = "设置的打印模板";
            }
        } else {
            // Without a configuration only the connection is checked, and termName stays empty in
            // the dialog text.
            tplId = 0;
        }
        // The connection is checked first. A disconnected printer gets the connect dialog and
        // never reaches the template check.
        ret = MPrinter.getInstance().checkPrinter(printType);
        if (!ret) {
            //没有连接打印机
            if (act != null) {
                // The dialog offers to open printer settings; the negative button has no listener
                // and only closes it. Without an activity no dialog appears, but false is still
                // returned.
                new DialogHelper(act).setMessageContent("打印机未连接，请选择" + termName)
                        .setPositiveButton("点击连接", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openPrinterSettings(act);
                            }
                        }).setNegativeButton("取消打印", null).show();
            }
        } else {
            //检查打印模板
            if (tplId != 0 && !TextUtils.isEmpty(tplName)) {
                // ret is overwritten by the template check, so the method returns its result. For
                // example, a label printer with label template "3" is checked against ID 393222.
                // If the printer rejects it, the dialog names the express label template.
                ret = MPrinter.getInstance().checkTpl(printType, tplId);
                if (!ret) {
                    // The message names the template, or uses the fallback wording when the
                    // template value had no name of its own.
                    new DialogHelper(act).setMessageContent(String.format("当前打印机不支持%s，请重新选择模板", tplName))
                            .setPositiveButton("修改模板", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openTemplateSettings(act);
                                }
                            }).setNegativeButton("取消打印", null).show();
                }
            }
        }
        return ret;
    }


    /**
     * 打印订单
     *
     * @param type   运单打印的模式
     * @param order  打印订单
     * @param config 打印配置
     */
    public void postOrderPrint(final int type, final MMOrder order,
                               final MMOrderPrintCfg config) {

        // Full waybill print after the image step. printOrder picks the template and prints one
        // page per checked copy.
        loadWechatImage(new Callback2() {

            @Override
            public void onReady() {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        int ret = printOrder(type, order, config);
                        if (ret == 0) {
                            showToast("打印数据已发送");
                        } else {
                            showToast("打印数据发送失败");
                        }
                    }
                });
            }
        }, config);
    }


    /**
     * 打印订单的精简项
     *
     * @param type   运单打印的模式
     * @param order  打印订单
     * @param config 打印配置
     */
    public void postOrderPrintBasic(final int type, final MMOrder order,
                                    final MMOrderPrintCfg config) {

        // Prints the order with the pick-list layouts instead of the waybill ones. The full,
        // unfiltered field set (remove is false) goes to printPickList, which uses the pick copy
        // list rather than the order copy list.
        loadWechatImage(new Callback2() {

            @Override
            public void onReady() {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        int ret = printPickList(type, buildOrderParamsWithFields(order, config, false), config);
                        if (ret == 0) {
                            showToast("打印数据已发送");
                        } else {
                            showToast("打印数据发送失败");
                        }
                    }
                });
            }
        }, config);
    }


    /**
     * Field set for waybill templates "3" and "5" in printOrder. It is never passed through
     * applyFieldStatus, so every field stays present. Origin and destination are written under
     * both 1131/1141 and 1041/1042.
     */
    private SparseArray<String> buildBasicOrderParams(MMOrder order, MMOrderPrintCfg cfg) {
        SparseArray ret = new SparseArray<>();
        ret.put(1001,
                !TextUtils.isEmpty(cfg.getCompanyName()) ? cfg.getCompanyName() : order.getCompanyName());//公司名称
        ret.put(3034, order.advancePaid);
        ret.put(1021,
                order.getOrderNum());
        ret.put(1051,
                order.getCreateTime() != null ? new SimpleDateFormat(
                        "yyyy-MM-dd", Locale.CHINA).format(order.getCreateTime()) : "");
        ret.put(1071, order.getConsignorName());
        ret.put(1081, order.getConsignorTelephone());
        ret.put(1091, order.getConsignorAddress());
        ret.put(1101,
                order.getConsigneeName());
        ret.put(1111, order.getConsigneeTelephone());
        ret.put(1121, order.getConsigneeAddress());
        ret.put(2001, order.getGoodsName());
        ret.put(2011, order.getGoodsAmount());

        ret.put(2051, order.getConsigneeMode());
        ret.put(2041, order.getReceiptNum());

        ret.put(5011, order.getSrcPhone());
        ret.put(5031, order.getDstPhone());
        ret.put(5041, order.getRemark());
        ret.put(5111, order.getGid());
        ret.put(5171, order.getShould_received());
        ret.put(5091, order.getOrder_qrcode());
        ret.put(1171, order.getPoint_code());
        ret.put(1131, order.getOrderFrom());
        ret.put(1141, order.getOrderTo());
        ret.put(1041, order.getOrderFrom());
        ret.put(1042, order.getOrderTo());
        ret.put(1151, order.getUnload_dst_point_name());//卸货点
        ret.put(1031, order.getGoodsSerialNo());
        ret.put(2031, order.getVolume() + order.getVolumeUnit());
        ret.put(2021, order.getWeight() + order.getWeightUnit());
        ret.put(3001, order.getFreightPrice());
        ret.put(3021, order.getDeliveryPrice());
        ret.put(3031, order.getPayAdvance());
        ret.put(3041, order.getCoDeliveryAdvance());
        ret.put(3011, order.getGoodValue());
        ret.put(3051, order.getInsurancePrice());
        ret.put(3061, order.getPickGoodPrice());
        ret.put(3071, order.getHandlingPrice());
        ret.put(3081, order.getUpstairsPrice());
        ret.put(3151, order.getMiscPrice());
        ret.put(3111, order.getBudget_package_price());
        ret.put(3091, order.getBudget_trans_price());
        ret.put(3161, order.getOrderPrice());
        ret.put(3171, order.getCollectionOnDelivery());
        ret.put(3101, order.getBudgetInstallPrice());
        ret.put(3191, order.getCoPayArrival());
        ret.put(4071, order.getPaymentMode());
        ret.put(3181, order.getCoDeliveryFee());
        ret.put(4001, order.getPayBilling());
        ret.put(4011, order.getArrivalPay());
        ret.put(4041, order.getPayMonth());
        ret.put(4031, order.getPayBack());
        ret.put(4051, order.getArrivalPayByCredit());
        ret.put(4021, order.getToPay());
        ret.put(4061, order.getPayCoDelivery());
        ret.put(5041, order.getRemark());
        ret.put(5001, order.getStartAddr());
        ret.put(5021, order.getDstAddr());
        ret.put(5071, order.getOperatorName());
        ret.put(5051,
                SettingsStore.getString("settings", "uname"));
        ret.put(5141, cfg.getTermSheet());
        ret.put(5151, order.getOrderCreater());
        ret.put(5171, order.getShould_received());
        ret.put(4071, order.getPaymentMode());
        ret.put(1161, order.getMember_code());
        ret.put(2061, order.getPackingManner());
        ret.put(2071, order.getTransportMode());
        return ret;
    }


    /**
     * Marks the fee keys that applyFieldStatus drops in fixed-height mode when their value is
     * empty or "0". 3041, 3161, 3171 and 3191 are not listed, so they follow their check flag
     * alone; an unknown key returns false.
     */
    private boolean isPriceField(int type) {
        boolean ret = false;
        switch (type) {
            case 3001:
            case 3011:
            case 3021:
            case 3031:
            case 3051:
            case 3061:
            case 3071:
            case 3081:
            case 3091:
            case 3101:
            case 3111:
            case 3121:
            case 3131:
            case 3141:
            case 3151:
            case 3181:
                ret = true;
                break;
        }
        return ret;
    }


    /**
     * Edits params in place and returns the same array. Each entry of the field map names a field
     * that is either kept, with its bold and emphatic flags written as "1" or "0", or deleted
     * together with its companion keys. The flag keys are the main key plus 1 and plus 2, except
     * for the start point: 1041 pairs with 1043 and 1044, because 1042 holds the destination.
     */
    private SparseArray<String> applyFieldStatus(SparseArray<String> params,
                                                 Map<String, MMOrderPrintCfg.CustomDesign.FieldStatus> fs) {

        // Passing a null map returns null instead of the unfiltered params, so the caller passes
        // one only when the design has it.
        if (params != null && fs != null) {
            boolean renderFixPriceField = false;
            // Fixed-height mode is on when the map holds an isFixedHeight entry whose check is
            // "1". It makes fee fields disappear when they carry no amount.
            if (fs.get("isFixedHeight") != null && TextUtils.equals(fs.get("isFixedHeight").check, "1")) {
                renderFixPriceField = true;
            }
            // Map order does not change the result, because each entry touches only its own keys
            // and companions, and fixed-height mode is read before the loop.
            for (Map.Entry<String, MMOrderPrintCfg.CustomDesign.FieldStatus> entry : fs.entrySet()) {
                int mainKey = -1;
                int boldKey = -1;
                int hugeKey = -1;
                switch (entry.getKey()) {
                    case "isOrderNo":
                        mainKey = 1021;
                        boldKey = 1022;
                        hugeKey = 1023;
                        break;
                    case "isCustomNum":
                        mainKey = 1061;
                        boldKey = 1062;
                        hugeKey = 1063;
                        break;
                    case "isStartPointNet":
                        mainKey = 1041;
                        boldKey = 1043;
                        hugeKey = 1044;
                        break;
                    case "isGoodsSerialNo":
                        mainKey = 1031;
                        boldKey = 1032;
                        hugeKey = 1033;
                        break;
                    case "isBillingDate":
                        mainKey = 1051;
                        boldKey = 1052;
                        hugeKey = 1053;
                        break;
                    case "isMemberCode":
                        mainKey = 1161;
                        boldKey = 1162;
                        hugeKey = 1163;
                        break;
                    case "isConsignorName":
                        mainKey = 1071;
                        boldKey = 1072;
                        hugeKey = 1073;
                        break;
                    case "isConsignorTelAddress":
                        mainKey = 1091;
                        boldKey = 1092;
                        hugeKey = 1093;
                        break;
                    case "isConsigneeName":
                        mainKey = 1101;
                        boldKey = 1102;
                        hugeKey = 1103;
                        break;
                    case "isConsigneeTelAddress":
                        mainKey = 1121;
                        boldKey = 1122;
                        hugeKey = 1123;
                        break;
                    case "isGoodsNameNumber":
                        mainKey = 2011;
                        boldKey = 2012;
                        hugeKey = 2013;
                        break;
                    case "isGoodsWeightVolume":
                        mainKey = 2031;
                        boldKey = 2032;
                        hugeKey = 2033;
                        break;
                    case "isReceiptNumConsigneeMode":
                        mainKey = 2051;
                        boldKey = 2052;
                        hugeKey = 2053;
                        break;
                    case "isPacketModeTransMode":
                        mainKey = 2071;
                        boldKey = 2072;
                        hugeKey = 2073;
                        break;
                    case "isFreightPrice"://总运费
                        mainKey = 3001;
                        boldKey = 3002;
                        hugeKey = 3003;
                        break;
                    case "isDeliveryPrice"://配送费
                        mainKey = 3021;
                        boldKey = 3022;
                        hugeKey = 3023;
                        break;
                    case "isPayAdvance":
                        mainKey = 3031;
                        boldKey = 3032;
                        hugeKey = 3033;
                        break;
                    case "isCoDeliveryAdvance":
                        mainKey = 3041;
                        boldKey = 3042;
                        hugeKey = 3043;
                        break;
                    case "isGoodsValue"://声明价值费
                        mainKey = 3011;
                        boldKey = 3012;
                        hugeKey = 3013;
                        break;
                    case "isInsurancePrice"://保价费
                        mainKey = 3051;
                        boldKey = 3052;
                        hugeKey = 3053;
                        break;
                    case "isBudgetPickGoodsPrice"://提货费
                        mainKey = 3061;
                        boldKey = 3062;
                        hugeKey = 3063;
                        break;
                    case "isBudgetHandlingPrice"://搬运费
                        mainKey = 3071;
                        boldKey = 3072;
                        hugeKey = 3073;
                        break;
                    case "isBudgetUpstairsPrice"://上楼费
                        mainKey = 3081;
                        boldKey = 3082;
                        hugeKey = 3083;
                        break;
                    case "isBudgetTransPrice"://送货费
                        mainKey = 3091;
                        boldKey = 3092;
                        hugeKey = 3093;
                        break;
                    case "isBudgetInstallPrice"://安装费
                        mainKey = 3101;
                        boldKey = 3102;
                        hugeKey = 3103;
                        break;
                    case "isBudgetPackagePrice"://包装费
                        mainKey = 3111;
                        boldKey = 3112;
                        hugeKey = 3113;
                        break;
                    case "isBudgetMiscPrice"://其他费
                        mainKey = 3151;
                        boldKey = 3152;
                        hugeKey = 3153;
                        break;
                    case "isTotalPrice"://总价
                        mainKey = 3161;
                        boldKey = 3162;
                        hugeKey = 3163;
                        break;
                    case "isPaymentMode"://付款方式
                        mainKey = 4081;
                        boldKey = 4082;
                        hugeKey = 4083;
                        break;
                    case "isCoDelivery"://代收货款
                        mainKey = 3171;
                        boldKey = 3172;
                        hugeKey = 3173;
                        break;
                    case "isCoDeliveryFee": //代收手续费
                        mainKey = 3181;
                        boldKey = 3182;
                        hugeKey = 3183;
                        break;
                    case "isRemark":
                        mainKey = 5041;
                        boldKey = 5042;
                        hugeKey = 5043;
                        break;
                    case "isSrcAddress":
                        mainKey = 5001;
                        boldKey = 5002;
                        hugeKey = 5003;
                        break;
                    case "isSrcPhone":
                        mainKey = 5011;
                        boldKey = 5012;
                        hugeKey = 5013;
                        break;
                    case "isDstAddress":
                        mainKey = 5021;
                        boldKey = 5022;
                        hugeKey = 5023;
                        break;
                    case "isDstPhone":
                        mainKey = 5031;
                        boldKey = 5032;
                        hugeKey = 5033;
                        break;
                    case "isPrintOperator":
                        mainKey = 5051;
                        boldKey = 5052;
                        hugeKey = 5053;
                        break;
                    case "isSign":
                        mainKey = 5201;
                        boldKey = 5202;
                        hugeKey = 5203;
                        break;
                    case "isSignDate"://签收日期
                        mainKey = 5211;
                        boldKey = 5212;
                        hugeKey = 5213;
                        break;
                }

                // Each flag counts as set only when it equals "1"; null or any other text means
                // off.
                boolean status = TextUtils.equals(entry.getValue().check, "1");
                boolean bold = TextUtils.equals(entry.getValue().isBold, "1");
                boolean huge = TextUtils.equals(entry.getValue().isEmphatic, "1");

                // A field stays when it is checked; in fixed-height mode a fee field must also
                // hold a non-empty value other than "0". For example, with fixed-height on and
                // isInsurancePrice checked and bold, 3051 = "0" is deleted and no flags are
                // written. With 3051 = "15" the field stays and 3052 becomes "1".
                if (status && (!renderFixPriceField || !isPriceField(mainKey) || (
                        !TextUtils.isEmpty(params.get(mainKey)) && !TextUtils.equals("0", params.get(mainKey))))) {
                    params.put(boldKey, bold ? "1" : "0");
                    params.put(hugeKey, huge ? "1" : "0");
                } else {
                    // Hiding some entries also deletes a second key: 2011 takes 2001, 2031 takes
                    // 2021, 2051 takes 2041, 2071 takes 2061, 1121 takes 1111 and 1091 takes 1081.
                    if (mainKey == 2011) {
                        params.delete(2001);
                    }
                    if (mainKey == 2031) {
                        params.delete(2021);
                    }
                    if (mainKey == 2051) {
                        params.delete(2041);
                    }
                    if (mainKey == 2071) {
                        params.delete(2061);
                    }
                    if (mainKey == 1121) {
                        params.delete(1111);
                    }
                    if (mainKey == 1091) {
                        params.delete(1081);
                    }
                    // Hiding the payment mode also removes all seven payment amount keys, from
                    // 4001 to 4061.
                    if (mainKey == 4081) {
                        params.delete(4001);
                        params.delete(4011);
                        params.delete(4021);
                        params.delete(4031);
                        params.delete(4041);
                        params.delete(4051);
                        params.delete(4061);
                    }

                    params.delete(mainKey);
                }
            }
        } else {
            params = null;
        }
        return params;
    }

    /**
     * Prints every checked copy of the waybill, in order_print_list order, on the calling thread.
     * It returns the result of the last print, or of the single print when no copy is checked.
     * Print size "1" always uses 1507336 with filtered fields. Otherwise templates "3" and "5" use
     * their own templates with the basic field set. Template "2" and any other value send pickup
     * copies to an unfiltered template and the remaining copies to a filtered one.
     */
    private int printOrder(int type, MMOrder order, MMOrderPrintCfg config) {
        // mul counts the checked copies. It decides between the per-copy loop and a single print
        // with no copy text, and the pause logic uses it to skip waiting after the last copy.
        int mul = 0;
        int ret = -5;
        List<MMOrderPrintSwitchState> order_print_list = config.getOrder_print_list();
        for (int i = 0; i < order_print_list.size(); i++) {
            // The first pass only counts and logs an analytics event for each recognised copy
            // name; a checked copy whose text matches none still counts.
            if (TextUtils.equals(order_print_list.get(i).check, "1")) {
                if (order_print_list.get(i).text.contains("客户发货")) {
                    //打印发货联
                    Analytics.trackEvent(AppConfig.getContext(), "print_m_008");
                } else if (order_print_list.get(i).text.contains("发站存根")) {
                    //打印存根联
                    Analytics.trackEvent(AppConfig.getContext(), "print_m_009");
                } else if (order_print_list.get(i).text.contains("客户提货")) {
                    //打印提货联
                    Analytics.trackEvent(AppConfig.getContext(), "print_m_010");
                } else if (order_print_list.get(i).text.contains("提货存根")) {
                    //打印存根联
                    Analytics.trackEvent(AppConfig.getContext(), "print_m_011");
                } else if (order_print_list.get(i).text.contains("财务联")) {
                    //打印结算联
                    Analytics.trackEvent(AppConfig.getContext(), "print_m_012");
                }
                mul += 1;
            }
        }
        // Pause settings from the settings store: isNeedCheck defaults to false and time defaults
        // to 3 seconds.
        boolean isNeedCheck = SettingsStore.getBoolean("settings", "8915cafcdcca26b9", false);
        int time = SettingsStore.getInt("settings", "99eee9752009f108", 3);
        // Print size "1" overrides print_template entirely: every copy uses the same template,
        // with fields filtered by the design.
        if (config.getPrintSettingSize().equals("1")) {
            if (mul > 0) {
                int currentMul = 0;
                for (int i = 0; i < order_print_list.size(); i++) {
                    if (TextUtils.equals(order_print_list.get(i).getCheck(), "1")) {
                        final String showSeq = order_print_list.get(i).getText();
                        Analytics.trackEvent(AppConfig.getContext(), "print_m_004");
                        // Each copy's parameters are rebuilt inside its interceptor, so one copy's
                        // text, terms and codes never carry over to the next.
                        ret = MPrinter.getInstance().print(1, 1507336, order, new PrintInterceptor() {

                            @NonNull
                            @Override
                            public SparseArray<String> intercept(SparseArray<String> baseArray) {

                                SparseArray<String> params = buildOrderParamsWithFields(order, config, true);
                                // The term entry whose text equals the copy text decides the
                                // terms: either 5141 gets the terms sheet and 5131 "1", or 5141 is
                                // blanked and 5131 gets "0". Without a matching entry, the
                                // builder's terms sheet stays and 5131 is unset.
                                params.put(1011, showSeq);
                                for (int j = 0; j < config.getTermPrintConfigList().size(); j++) {
                                    MMOrderPrintSwitchState state = config.getTermPrintConfigList().get(j);
                                    if (state.getText().equals(showSeq)) {
                                        if (state.getCheck().equals("1")) {
                                            params.put(5141, config.getTermSheet());
                                            params.put(5131, "1");
                                        } else {
                                            params.put(5141, "");
                                            params.put(5131, "0");
                                        }
                                    }
                                }
                                // Barcode and QR code come from the first barcode record whose
                                // text equals the copy text. When none matches, 5101 and 5081 stay
                                // absent, because the builder does not set them.
                                for (int j = 0; j < config.getPrint_barcode().size(); j++) {
                                    MMBarCodePrintRecord record = config.getPrint_barcode().get(j);
                                    if (record.getText().equals(showSeq)) {
                                        params.put(5101, record.getBarcode());
                                        params.put(5081, record.getQrcode());
                                        break;
                                    }
                                }
                                return params;
                            }
                        });
                        // After each copy except the last, when isNeedCheck is on and
                        // checkCutPaper(1) returns false, a toast appears and the thread sleeps
                        // (time + 2.5) seconds. With the default time of 3 that is 5500 ms. The
                        // sleep blocks the handler thread, so any queued jobs wait too; an
                        // interruption only prints its stack trace and printing continues.
                        currentMul++;
                        if (isNeedCheck && !MPrinter.getInstance().checkCutPaper(1)) {
                            if (currentMul < mul) {
                                try {
                                    showToast(String.format("%s已打印，%s秒后打印下一联", order_print_list.get(i).text,
                                            String.valueOf(time)));
                                    Thread.sleep((long) ((time + 2.5) * 1000));
                                } catch (InterruptedException exp) {
                                    exp.printStackTrace();
                                }
                            }
                        }
                    }
                }
            } else {
                // No copy checked: one print with 5101 and 5081 set to "1" and no copy text in
                // 1011.
                Analytics.trackEvent(AppConfig.getContext(), "print_m_004");
                ret = MPrinter.getInstance().print(1, 1507336, order, new PrintInterceptor() {

                    @NonNull
                    @Override
                    public SparseArray<String> intercept(SparseArray<String> baseArray) {
                        SparseArray<String> ret = buildOrderParamsWithFields(order, config, true);
                        ret.put(5101, "1");
                        ret.put(5081, "1");
                        return ret;
                    }
                });
            }
        } else {
            // The template's analytics event is logged once per job, before any copy is printed.
            switch (config.getPrint_template()) {
                case "3":
                    Analytics.trackEvent(AppConfig.getContext(), "print_m_006");
                    if (mul > 0) {
                        int currentMul = 0;
                        for (int i = 0; i < order_print_list.size(); i++) {
                            if (TextUtils.equals(order_print_list.get(i).getCheck(), "1")) {
                                final String showSeq = order_print_list.get(i).getText();
                                // These templates use buildBasicOrderParams, which the design
                                // never filters, and the term entries set only 5141, not 5131.
                                ret = MPrinter.getInstance().print(1, 1507340, order, new PrintInterceptor() {

                                    @NonNull
                                    @Override
                                    public SparseArray<String> intercept(SparseArray<String> baseArray) {

                                        SparseArray<String> params = buildBasicOrderParams(order, config);
                                        params.put(1011, showSeq);
                                        for (int j = 0; j < config.getTermPrintConfigList().size(); j++) {
                                            MMOrderPrintSwitchState state = config.getTermPrintConfigList().get(j);
                                            if (state.getText().equals(showSeq)) {
                                                if (state.getCheck().equals("1")) {
                                                    params.put(5141, config.getTermSheet());
                                                } else {
                                                    params.put(5141, "");
                                                }
                                            }
                                        }
                                        for (int j = 0; j < config.getPrint_barcode().size(); j++) {
                                            MMBarCodePrintRecord record = config.getPrint_barcode().get(j);
                                            if (record.getText().equals(showSeq)) {
                                                params.put(5101, record.getBarcode());
                                                params.put(5081, record.getQrcode());
                                                break;
                                            }
                                        }
                                        return params;
                                    }
                                });
                                currentMul++;
                                if (isNeedCheck && !MPrinter.getInstance().checkCutPaper(1)) {
                                    if (currentMul < mul) {
                                        try {
                                            showToast(String.format("%s已打印，%s秒后打印下一联", order_print_list.get(i).text,
                                                    String.valueOf(time)));
                                            Thread.sleep((long) ((time + 2.5) * 1000));
                                        } catch (InterruptedException exp) {
                                            exp.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        ret = MPrinter.getInstance().print(1, 1507340, order, new PrintInterceptor() {

                            @NonNull
                            @Override
                            public SparseArray<String> intercept(SparseArray<String> baseArray) {
                                SparseArray<String> ret = buildBasicOrderParams(order, config);
                                ret.put(5101, "1");
                                ret.put(5081, "1");
                                return ret;
                            }
                        });
                    }
                    break;
                case "5":
                    Analytics.trackEvent(AppConfig.getContext(), "print_m_007");
                    if (mul > 0) {
                        int currentMul = 0;
                        for (int i = 0; i < order_print_list.size(); i++) {
                            if (TextUtils.equals(order_print_list.get(i).getCheck(), "1")) {
                                final String showSeq = order_print_list.get(i).getText();
                                ret = MPrinter.getInstance().print(1, 1507341, order, new PrintInterceptor() {

                                    @NonNull
                                    @Override
                                    public SparseArray<String> intercept(SparseArray<String> baseArray) {

                                        SparseArray<String> params = buildBasicOrderParams(order, config);
                                        params.put(1011, showSeq);
                                        for (int j = 0; j < config.getTermPrintConfigList().size(); j++) {
                                            MMOrderPrintSwitchState state = config.getTermPrintConfigList().get(j);
                                            if (state.getText().equals(showSeq)) {
                                                if (state.getCheck().equals("1")) {
                                                    params.put(5141, config.getTermSheet());
                                                } else {
                                                    params.put(5141, "");
                                                }
                                            }
                                        }
                                        for (int j = 0; j < config.getPrint_barcode().size(); j++) {
                                            MMBarCodePrintRecord record = config.getPrint_barcode().get(j);
                                            if (record.getText().equals(showSeq)) {
                                                params.put(5101, record.getBarcode());
                                                params.put(5081, record.getQrcode());
                                                break;
                                            }
                                        }
                                        return params;
                                    }
                                });
                                currentMul++;
                                if (isNeedCheck && !MPrinter.getInstance().checkCutPaper(1)) {
                                    if (currentMul < mul) {
                                        try {
                                            showToast(String.format("%s已打印，%s秒后打印下一联", order_print_list.get(i).text,
                                                    String.valueOf(time)));
                                            Thread.sleep((long) ((time + 2.5) * 1000));
                                        } catch (InterruptedException exp) {
                                            exp.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        ret = MPrinter.getInstance().print(1, 1507341, order, new PrintInterceptor() {

                            @NonNull
                            @Override
                            public SparseArray<String> intercept(SparseArray<String> baseArray) {
                                SparseArray<String> ret = buildBasicOrderParams(order, config);
                                ret.put(5101, "1");
                                ret.put(5081, "1");
                                return ret;
                            }
                        });
                    }
                    break;
                // Template "2": pickup copies go to 393218 with all fields and the rest to 393227
                // with design filtering. Both branches share the pause logic that follows.
                case "2":
                    Analytics.trackEvent(AppConfig.getContext(), "print_m_018");
                    if (mul > 0) {
                        int currentMul = 0;
                        for (int i = 0; i < order_print_list.size(); i++) {
                            if (TextUtils.equals(order_print_list.get(i).getCheck(), "1")) {
                                final String showSeq = order_print_list.get(i).getText();
                                // A copy counts as pickup when its text contains 提货, which covers
                                // both the customer pickup copy and the pickup stub named in the
                                // analytics branch. Empty text falls to the other branch.
                                if (!TextUtils.isEmpty(showSeq) && showSeq.contains("提货")) {
                                    ret = MPrinter.getInstance().print(1, 393218, order, new PrintInterceptor() {

                                        @NonNull
                                        @Override
                                        public SparseArray<String> intercept(SparseArray<String> baseArray) {

                                            SparseArray<String> params = buildOrderParamsWithFields(order, config, false);
                                            params.put(1011, showSeq);
                                            for (int j = 0; j < config.getTermPrintConfigList().size(); j++) {
                                                MMOrderPrintSwitchState state = config.getTermPrintConfigList().get(j);
                                                if (state.getText().equals(showSeq)) {
                                                    if (state.getCheck().equals("1")) {
                                                        params.put(5141, config.getTermSheet());
                                                        params.put(5131, "1");
                                                    } else {
                                                        params.put(5141, "");
                                                        params.put(5131, "0");
                                                    }
                                                }
                                            }
                                            for (int j = 0; j < config.getPrint_barcode().size(); j++) {
                                                MMBarCodePrintRecord record = config.getPrint_barcode().get(j);
                                                if (record.getText().equals(showSeq)) {
                                                    params.put(5101, record.getBarcode());
                                                    params.put(5081, record.getQrcode());
                                                    break;
                                                }
                                            }
                                            return params;
                                        }
                                    });
                                } else {
                                    ret = MPrinter.getInstance().print(1, 393227, order, new PrintInterceptor() {

                                        @NonNull
                                        @Override
                                        public SparseArray<String> intercept(SparseArray<String> baseArray) {

                                            SparseArray<String> params = buildOrderParamsWithFields(order, config, true);
                                            params.put(1011, showSeq);
                                            for (int j = 0; j < config.getTermPrintConfigList().size(); j++) {
                                                MMOrderPrintSwitchState state = config.getTermPrintConfigList().get(j);
                                                if (state.getText().equals(showSeq)) {
                                                    if (state.getCheck().equals("1")) {
                                                        params.put(5141, config.getTermSheet());
                                                    } else {
                                                        params.put(5141, "");
                                                    }
                                                }
                                            }
                                            for (int j = 0; j < config.getPrint_barcode().size(); j++) {
                                                MMBarCodePrintRecord record = config.getPrint_barcode().get(j);
                                                if (record.getText().equals(showSeq)) {
                                                    params.put(5101, record.getBarcode());
                                                    params.put(5081, record.getQrcode());
                                                    break;
                                                }
                                            }
                                            return params;
                                        }
                                    });
                                }
                                currentMul++;
                                if (isNeedCheck && !MPrinter.getInstance().checkCutPaper(1)) {
                                    if (currentMul < mul) {
                                        try {
                                            showToast(String.format("%s已打印，%s秒后打印下一联", order_print_list.get(i).text,
                                                    String.valueOf(time)));
                                            Thread.sleep((long) ((time + 2.5) * 1000));
                                        } catch (InterruptedException exp) {
                                            exp.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        ret = MPrinter.getInstance().print(1, 393227, order, new PrintInterceptor() {

                            @NonNull
                            @Override
                            public SparseArray<String> intercept(SparseArray<String> baseArray) {
                                SparseArray<String> ret = buildOrderParamsWithFields(order, config, true);
                                ret.put(5101, "1");
                                ret.put(5081, "1");
                                return ret;
                            }
                        });
                    }
                    break;
                // Covers "1" and any unknown template. Pickup copies use 1507329, the vertical
                // template printPickTemplate also uses; the rest use 1507337 with filtered fields.
                default:
                    Analytics.trackEvent(AppConfig.getContext(), "print_m_005");
                    if (mul > 0) {
                        int currentMul = 0;
                        for (int i = 0; i < order_print_list.size(); i++) {
                            if (TextUtils.equals(order_print_list.get(i).getCheck(), "1")) {
                                final String showSeq = order_print_list.get(i).getText();
                                if (!TextUtils.isEmpty(showSeq) && showSeq.contains("提货")) {
                                    ret = MPrinter.getInstance().print(1, 1507329, order, new PrintInterceptor() {

                                        @NonNull
                                        @Override
                                        public SparseArray<String> intercept(SparseArray<String> baseArray) {

                                            SparseArray<String> params = buildOrderParamsWithFields(order, config, false);
                                            params.put(1011, showSeq);
                                            for (int j = 0; j < config.getTermPrintConfigList().size(); j++) {
                                                MMOrderPrintSwitchState state = config.getTermPrintConfigList().get(j);
                                                if (state.getText().equals(showSeq)) {
                                                    if (state.getCheck().equals("1")) {
                                                        params.put(5141, config.getTermSheet());
                                                        params.put(5131, "1");
                                                    } else {
                                                        params.put(5141, "");
                                                        params.put(5131, "0");
                                                    }
                                                }
                                            }
                                            for (int j = 0; j < config.getPrint_barcode().size(); j++) {
                                                MMBarCodePrintRecord record = config.getPrint_barcode().get(j);
                                                if (record.getText().equals(showSeq)) {
                                                    params.put(5101, record.getBarcode());
                                                    params.put(5081, record.getQrcode());
                                                    break;
                                                }
                                            }
                                            return params;
                                        }
                                    });
                                } else {
                                    ret = MPrinter.getInstance().print(1, 1507337, order, new PrintInterceptor() {

                                        @NonNull
                                        @Override
                                        public SparseArray<String> intercept(SparseArray<String> baseArray) {

                                            SparseArray<String> params = buildOrderParamsWithFields(order, config, true);
                                            params.put(1011, showSeq);
                                            for (int j = 0; j < config.getTermPrintConfigList().size(); j++) {
                                                MMOrderPrintSwitchState state = config.getTermPrintConfigList().get(j);
                                                if (state.getText().equals(showSeq)) {
                                                    if (state.getCheck().equals("1")) {
                                                        params.put(5141, config.getTermSheet());
                                                    } else {
                                                        params.put(5141, "");
                                                    }
                                                }
                                            }
                                            for (int j = 0; j < config.getPrint_barcode().size(); j++) {
                                                MMBarCodePrintRecord record = config.getPrint_barcode().get(j);
                                                if (record.getText().equals(showSeq)) {
                                                    params.put(5101, record.getBarcode());
                                                    params.put(5081, record.getQrcode());
                                                    break;
                                                }
                                            }
                                            return params;
                                        }
                                    });
                                }
                                currentMul++;
                                if (isNeedCheck && !MPrinter.getInstance().checkCutPaper(1)) {
                                    if (currentMul < mul) {
                                        try {
                                            showToast(String.format("%s已打印，%s秒后打印下一联", order_print_list.get(i).text,
                                                    String.valueOf(time)));
                                            Thread.sleep((long) ((time + 2.5) * 1000));
                                        } catch (InterruptedException exp) {
                                            exp.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        ret = MPrinter.getInstance().print(1, 1507337, order, new PrintInterceptor() {

                            @NonNull
                            @Override
                            public SparseArray<String> intercept(SparseArray<String> baseArray) {
                                SparseArray<String> ret = buildOrderParamsWithFields(order, config, true);
                                ret.put(5101, "1");
                                ret.put(5081, "1");
                                return ret;
                            }
                        });
                    }
                    break;

            }
        }

        return ret;
    }


    /**
     * 打印提货单的各联
     *
     * @param type   运单打印的模式
     * @param params 打印参数
     * @param config 打印配置
     */
    private int printPickList(int type, SparseArray<String> params, MMOrderPrintCfg config) {
        // Prints every checked entry of pick_print_list as its own copy, or one copy with empty
        // text when none is checked. It serves pick, sign and basic order parameters alike, and
        // printPickTemplate picks the template from print_template.
        List<MMOrderPrintSwitchState> pick_print_list = config.getPick_print_list();
        Analytics.trackEvent(AppConfig.getContext(), "print_m_013");
        int mul = 0;
        for (int i = 0; i < pick_print_list.size(); i++) {
            MMOrderPrintSwitchState state = pick_print_list.get(i);
            if (TextUtils.equals(state.check, "1")) {
                if (state.text.contains("客户提货")) {
                    Analytics.trackEvent(AppConfig.getContext(), "print_m_014");
                } else if (state.text.contains("提货存根")) {
                    Analytics.trackEvent(AppConfig.getContext(), "print_m_015");
                }
                mul++;
            }
        }
        boolean isNeedCheck = SettingsStore.getBoolean("settings", "8915cafcdcca26b9", false);
        int time = SettingsStore.getInt("settings", "99eee9752009f108", 3);
        int ret;
        // No checked copy: empty copy text. Template "2" sets the QR key to "0" and the barcode
        // key to "1"; other templates set both to "1".
        if (mul == 0) {
            // Cloned so the caller's params stay unchanged.
            SparseArray<String> copy = params.clone();
            copy.put(1011, "");
            switch (config.getPrint_template()) {
                case "2":
                    copy.put(5081, "0");
                    copy.put(5101, "1");
                    break;
                default:
                    copy.put(5081, "1");
                    copy.put(5101, "1");
                    break;
            }
            ret = printPickTemplate(copy, config.getPrint_template(), config);
        } else {
            int currentMul = 0;
            // The result of the last copy wins. -5 cannot remain because mul > 0 means at least
            // one checked entry exists.
            ret = -5;
            for (int i = 0; i < pick_print_list.size(); i++) {
                if (TextUtils.equals(pick_print_list.get(i).getCheck(), "1")) {
                    // A fresh clone per copy matters. Otherwise the previous copy's text and codes
                    // would remain whenever the next copy has no matching barcode record.
                    SparseArray<String> copy = params.clone();
                    for (int j = 0; j < config.getTermPrintConfigList().size(); j++) {
                        MMOrderPrintSwitchState state = config.getTermPrintConfigList().get(j);
                        // Only a checked term entry with the same text writes 5141. An unchecked
                        // or missing entry leaves the value params already held, which all three
                        // builders set to the configured terms sheet.
                        if (state.getText().equals(pick_print_list.get(i).getText())
                                && state.getCheck().equals("1")) {
                            copy.put(5141, config.getTermSheet());
                        }
                    }
                    copy.put(1011, pick_print_list.get(i).getText());
                    // Template "2" ignores barcode records and fixes the QR key off and the
                    // barcode key on. Other templates take both from the first record whose text
                    // matches the copy, and leave them as in params when none does.
                    switch (config.getPrint_template()) {
                        case "2":
                            copy.put(5081, "0");
                            copy.put(5101, "1");
                            break;
                        default:
                            for (int j = 0; j < config.getPrint_barcode().size(); j++) {
                                MMBarCodePrintRecord record = config.getPrint_barcode().get(j);
                                if (record.getText().equals(pick_print_list.get(i).getText())) {
                                    copy.put(5101, record.getBarcode());
                                    copy.put(5081, record.getQrcode());
                                    break;
                                }
                            }
                            break;
                    }
                    ret = printPickTemplate(copy, config.getPrint_template(), config);
                    currentMul++;
                    // Same pause rule as in printOrder: no wait after the last copy, and none when
                    // checkCutPaper(1) returns true.
                    if (isNeedCheck && !MPrinter.getInstance().checkCutPaper(1)) {
                        if (currentMul < mul) {
                            try {
                                showToast(String.format("%s已打印，%s秒后打印下一联", pick_print_list.get(i).text,
                                        String.valueOf(time)));
                                Thread.sleep((long) ((time + 2.5) * 1000));
                            } catch (InterruptedException exp) {
                                exp.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        return ret;
    }


    /**
     * Sends one pick-list page: template "2" uses 393218 and anything else 1507329, the same IDs
     * checkPrinterReady checks for printer type 4. The interceptor ignores baseArray and returns a
     * new clone on every call, so changes the library makes to the returned array cannot alter
     * params.
     */
    private int printPickTemplate(final SparseArray<String> params, String template, MMOrderPrintCfg config) {
        int ret;
        switch (template) {
            case "2":
                ret = MPrinter.getInstance().print(1, 393218, null, new PrintInterceptor() {

                    @NonNull
                    @Override
                    public SparseArray<String> intercept(SparseArray<String> baseArray) {
                        return params.clone();
                    }
                });
                break;
            default:
                ret = MPrinter.getInstance().print(1, 1507329, null, new PrintInterceptor() {

                    @NonNull
                    @Override
                    public SparseArray<String> intercept(SparseArray<String> baseArray) {
                        return params.clone();
                    }
                });
                break;
        }
        return ret;
    }

}
