/*
 * Singleton that prints through MPrinter on one background thread and holds the data for the next
 * print call. Callers chain the setters and then call print. print picks the printer type,
 * template and copy count from tplType, snapshots the data, queues the job and resets count and
 * link ids. Each job fills the template from the data object's annotated fields, and a print job
 * then reports the printed ids to PrintLinkPresenter. The note, manifest and offline-order prints
 * take their data as arguments and ignore the setters' state.
 */
package com.talritix.assistant.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import com.talritix.assistant.model.entity.pda.LoadManifestResponse;
import com.talritix.assistant.model.entity.waybill.EventOfflineCreateOrderPrint;
import com.talritix.assistant.model.entity.settings.PrintSettings;
import com.talritix.assistant.print2.PrintLinkPresenter;
import com.talritix.assistant.presenter.delivery.CoDeliveryPrintData;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import talritix.mprint.MPCnst;
import talritix.mprint.MPrinter;
import talritix.mprint.template.PrintDataBuilder;
import talritix.mprint.template.PrintInterceptor;
import talritix.mprint.view.SettingPrinterActivity;

/**
 * 助手端打印：检查打印机（1 运单、2 标签、3 装车清单、4 提货单），
 * 按打印设置里选的模板把数据对象上 @PrintField 标注的字段交给 MPrinter 打印，并记录打印日志。
 * print 前用 setXxx 设置本次打印的数据。
 */
public class PrintManager {

    private static PrintManager instance;

    /**
     * One thread runs this manager's jobs one at a time, in the order they were queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private Object orderData;
    private List<?> waybillList;
    private List<String> linkIds = new ArrayList<>();
    /**
     * Used only for labels, and reset to 1 after each print call.
     */
    private int count = 1;
    private PrintSettings printSettings = new PrintSettings();

    public static synchronized PrintManager getInstance() {
        if (instance == null) {
            instance = new PrintManager();
        }
        return instance;
    }

    public boolean isEnabled(int printType) {
        return MPrinter.getInstance().checkPrinter(printType);
    }

    public void showPrinterSetup(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, SettingPrinterActivity.class));
        }
    }

    /**
     * 打印机未连接时提示去连接，返回 false
     */
    public boolean checkPrinter(final Activity activity, int printType, PrintSettings settings) {
        // With a null activity no dialog is shown, but the result is still returned.
        boolean ret = isEnabled(printType);
        if (!ret && activity != null) {
            new DialogHelper(activity).setMessageContent("打印机未连接，请选择" + printerName(printType))
                    .setPositiveButton("点击连接", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showPrinterSetup(activity);
                        }
                    }).setNegativeButton("取消打印", null).show();
        }
        return ret;
    }

    public PrintManager setOrderData(Object orderData) {
        this.orderData = orderData;
        // Order data and waybill list exclude each other, so print uses whichever was set last.
        this.waybillList = null;
        return this;
    }

    public PrintManager setWaybillList(List<?> waybillList) {
        this.waybillList = waybillList;
        this.orderData = null;
        return this;
    }

    public PrintManager setOrderId(String orderId) {
        this.linkIds = new ArrayList<>();
        this.linkIds.add(orderId);
        return this;
    }

    public PrintManager setOrderLinkIds(List<String> orderLinkIds) {
        // The ids are copied, so later changes to the caller's list do not reach a queued job.
        this.linkIds = new ArrayList<>(orderLinkIds);
        return this;
    }

    public PrintManager setCount(int count) {
        this.count = count;
        return this;
    }

    public PrintManager setPrintSettings(PrintSettings printSettings) {
        this.printSettings = printSettings != null ? printSettings : new PrintSettings();
        return this;
    }

    /**
     * @param tplType app_order 运单、app_tag 标签、app_delivery 提货单
     */
    public void print(final String tplType) {
        final int printType;
        final PrintSettings.Template template;
        final int copies;
        if (TextUtils.equals(tplType, "app_tag")) {
            printType = 2;
            template = printSettings.labelTemplate;
            // Each label item prints count copies, with a minimum of one: setCount(3) gives three
            // per waybill and setCount(0) gives one.
            copies = Math.max(count, 1);
        } else if (TextUtils.equals(tplType, "app_delivery")) {
            printType = 4;
            template = printSettings.deliveryTemplate;
            copies = 1;
        } else {
            printType = 1;
            template = printSettings.orderTemplate;
            copies = 1;
        }
        // For example, an app_tag job whose label template value is "3" gets template 393222.
        final int tplId = templateId(printType, template.value);
        final List<Object> items = new ArrayList<>();
        // With neither a list nor order data, no page is printed but the print log is still sent.
        if (waybillList != null) {
            items.addAll(waybillList);
        } else if (orderData != null) {
            items.add(orderData);
        }
        // Items and ids are captured now because the fields are reset below before the job runs.
        final List<String> ids = linkIds;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                for (Object item : items) {
                    for (int i = 0; i < copies; i++) {
                        printObject(printType, tplId, item);
                    }
                }
                // This runs on the printing thread after every copy of every item, with copies
                // sent as text.
                new PrintLinkPresenter().onPrinted(ids, template.value, tplType, String.valueOf(copies), tplType);
            }
        });
        // Only count and link ids are reset; order data, waybill list and print settings carry
        // over to the next call.
        count = 1;
        linkIds = new ArrayList<>();
    }

    public void printLoadManifest(final LoadManifestResponse manifest, PrintSettings settings) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Load manifests always use printer type 3 and one fixed template.
                printObject(3, 1507342, manifest);
            }
        });
    }

    public void printNote(final Object data, PrintSettings settings) {
        // Collection-on-delivery notes use their own template. Other data uses the order template,
        // and with no settings templateId receives "" and falls to 393218.
        final int tplId = data instanceof CoDeliveryPrintData ? MPCnst.TPL_OL_COLLECTION_ON_DELIVERY_NOTE
                : templateId(1, settings != null ? settings.orderTemplate.value : "");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                printObject(1, tplId, data);
            }
        });
    }

    public void printOfflineOrder(final Object order, PrintSettings settings) {
        final int tplId = templateId(1, settings != null ? settings.orderTemplate.value : "");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // 开单页等待打印结果后才恢复保存按钮
                EventOfflineCreateOrderPrint event = new EventOfflineCreateOrderPrint();
                // A return value of 0 from MPrinter counts as success; any other value reports
                // failure to the order page.
                event.isSuccess = printObject(1, tplId, order) == 0;
                RxBus.getDefault().post(event);
            }
        });
    }

    private int printObject(int printType, int tplId, final Object data) {
        return MPrinter.getInstance().print(printType, tplId, data, new PrintInterceptor() {
            @Override
            public SparseArray<String> intercept(SparseArray<String> baseArray) {
                // Annotated fields overwrite base entries with the same key, and
                // CoDeliveryPrintData then adds its lines on top.
                SparseArray<String> fields = new PrintDataBuilder().putAnnotatedFields(data).getData();
                for (int i = 0; i < fields.size(); i++) {
                    baseArray.put(fields.keyAt(i), fields.valueAt(i));
                }
                if (data instanceof CoDeliveryPrintData) {
                    ((CoDeliveryPrintData) data).putLines(baseArray);
                }
                return baseArray;
            }
        });
    }

    // 与管理端一样的模板编号
    private int templateId(int printType, String value) {
        // Label values "2" and "3" have their own ids; anything else gives 393219.
        if (printType == 2) {
            switch (value) {
                case "2":
                    return 393220;
                case "3":
                    return 393222;
                default:
                    return 393219;
            }
        }
        if (printType == 4) {
            // For delivery notes only "2" differs; every other value gives 1507329.
            return TextUtils.equals(value, "2") ? 393218 : 1507329;
        }
        // For order templates, "1", "3" and "5" have their own ids; anything else, including "",
        // gives 393218.
        switch (value) {
            case "1":
                return 1507329;
            case "3":
                return 1507340;
            case "5":
                return 1507341;
            default:
                return 393218;
        }
    }

    private String printerName(int printType) {
        switch (printType) {
            case 2:
                return "标签打印机";
            case 3:
                return "装车清单打印机";
            case 4:
                return "提货单打印机";
            default:
                return "运单打印机";
        }
    }
}
