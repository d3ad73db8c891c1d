/*
 * Drives up to four printer slots (ids 1 to 4) through a bound MPService: connect requests and
 * page bytes go to the service, and status broadcasts come back through a receiver that updates
 * each slot's cached PrinterConfig and tells a weakly held listener. A slot's config is saved as
 * JSON in PreferenceStore when it reports status -4, and init restores it and schedules
 * reconnection of saved DEVICE_BT slots. Printing turns a template or raw content into pages with
 * the native MPrintX library: mp_init, mp_run_parser, image fill-in from the bitmap cache, then a
 * page loop whose bytes are sent to the service in Base64 chunks. Each service call is skipped
 * while the service is not bound, so init has to run first.
 */
package talritix.mprint;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;

import talritix.mprint.template.PrintInterceptor;
import talritix.mprint.template.receipt.ConfigurableLabelTemplate;
import talritix.mprint.template.receipt.LabelTemplate;
import talritix.mprint.template.receipt.DeliveryReceiptTemplate;
import talritix.mprint.template.receipt.WaybillTemplate3;
import talritix.mprint.template.receipt.WaybillReceipt;
import talritix.mprint.template.receipt.WaybillTemplate;
import talritix.mprint.template.receipt.SignatureSlipTemplate;
import talritix.mprint.template.receipt.LoadingListTemplate;
import talritix.mprint.template.receipt.CodSettlementSlip;
import talritix.mprint.template.receipt.ReceiptPrinter;
import talritix.mprint.template.receipt.WaybillTemplate2;
import talritix.mprint.template.receipt.ContactSlipTemplate;
import talritix.mprint.template.receipt.CodSettlementReceipt;
import talritix.mprint.template.receipt.ShippingLabelTemplate;
import talritix.mprint.template.receipt.CustomerCopyTemplate;
import talritix.mprint.template.receipt.CustomerShipmentTemplate;
import talritix.mprint.template.receipt.ExpressSlipTemplate;
import talritix.mprint.template.receipt.WaybillReceiptTemplate;
import talritix.mprint.template.receipt.WaybillLabelTemplate;
import talritix.mprint.template.receipt.WaybillDetailTemplate;
import talritix.mprint.template.receipt.WaybillLabel2;
import talritix.mprint.template.receipt.WaybillLabel;
import talritix.mprint.template.receipt.DispatchListTemplate;
import talritix.mprint.template.receipt.ReceiptSlipTemplate;
import talritix.mprint.template.receipt.PrintTemplate;
import talritix.mprint.printer.PrinterInfo;
import talritix.mprint.util.BitmapConverter;

import com.talritix.library.util.PreferenceStore;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MPrinter implements MPCnst {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * Set by PrinterServiceConnection once binding completes and cleared on disconnect; each
     * method that calls the service checks it for null first.
     */
    private IMPService mPrintService;
    /**
     * Created with no Looper argument, so it posts to the thread that first builds the singleton,
     * which must have a Looper; the delayed reconnects in init run there.
     */
    private Handler mHandler = new Handler();

    /**
     * Filled by setBitmapCache under the uri the native parser reported, read while printing, and
     * cleared at the end of every print(int, String) call, so images never carry over to the next
     * job.
     */
    private Map<String, CachedBitmap> mCache = new HashMap<>();

    // Holds the registered uri callback so it stays reachable while native code may call it.
    private MPrintX.MPrintLib.uri_callback mUriCallback;

    /**
     * Image in the form mp_set_uri_image takes: widthBytes is the pixel width rounded up to whole
     * bytes, height is in rows, and data comes from BitmapConverter.toPrintBytes.
     */
    public static class CachedBitmap {
        int widthBytes;
        int height;
        byte[] data;
    }

    private OnLoadBitmapListener onLoadBitmapListener = null;

    /**
     * Called once per image uri reported by the parser, before the cache is read for that uri, so
     * an implementation has to call setBitmapCache synchronously for its image to be used in the
     * same job; the returned boolean is ignored.
     */
    public interface OnLoadBitmapListener {
        boolean onLoadBitmap(String key, String filePath);
    }

    public void setOnLoadBitmapListener(OnLoadBitmapListener listener) {
        this.onLoadBitmapListener = listener;
    }


    // 弱引用持有监听器，防止内存泄露
    private static WeakReference<OnPrinterStatusListener> mWeakStatusListener;

    public interface OnPrinterStatusListener {
        void onStatusListener(int printer, int status, boolean isManual);
    }

    /**
     * The reference is static, so the last listener set replaces any earlier one, and a listener
     * with no other strong reference can be collected and then silently stops receiving status
     * callbacks.
     */
    public void setOnPrinterStatusListener(OnPrinterStatusListener listener) {
        mWeakStatusListener = new WeakReference<>(listener);
    }


    /**
     * Per-slot state. serialize and restore round-trip it as JSON, but dpi is not in the JSON, so
     * reset and restore leave dpi as it was and only the connectPrinter overloads set it.
     */
    private static class PrinterConfig implements PreferenceStore.Persistable {

        String name = "";
        String alias = "";
        String address = "";
        int port = -1;
        int dpi = 8;
        boolean isBarPrinter = false;
        boolean manual = false;

        /**
         * These defaults match the fallbacks in restore, so a new config and a reset one are the
         * same.
         */
        int ioType = 1;

        int printerBranch = 65536;

        public void reset() {
            restore("");
        }

        @Override
        public void restore(String configString) {

            // A null or empty string becomes "{}", so every field gets its default; reset relies
            // on this, and it also clears manual.
            if (TextUtils.isEmpty(configString)) configString = "{}";

            try {
                JSONObject json;
                json = new JSONObject(configString);
                name = json.optString("name", "");
                alias = json.optString("alias", "");
                address = json.optString("address", "");
                port = json.optInt("port", -1);
                isBarPrinter = json.optBoolean("isBarPrinter", false);
                manual = json.optBoolean("manual", false);

                // The stored keys differ from the field names and must stay the same as in
                // serialize, or saved configs will restore with defaults.
                ioType = json.optInt("mIOType", 1);
                printerBranch = json.optInt("mPrinterBranch", 65536);

            } catch (JSONException e) {
                // The JSONObject constructor throws before any field is assigned, so a malformed
                // string leaves the config unchanged.
                e.printStackTrace();
            }
        }

        @Override
        public String serialize() {
            JSONObject json = new JSONObject();
            try {
                json.put("name", name);
                json.put("alias", alias);
                json.put("address", address);
                json.put("port", port);
                json.put("isBarPrinter", isBarPrinter);
                json.put("manual", manual);

                json.put("mIOType", ioType);
                json.put("mPrinterBranch", printerBranch);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json.toString();
        }
    }

    /**
     * Static, so the four slots are shared by the whole process. Ids without an entry return null;
     * getPrinterAddress, getPrinterNameConnected, connectPrinter and checkCutPaper check for that.
     */
    private static SparseArray<PrinterConfig> mPrinterCacheKey = new SparseArray<PrinterConfig>();

    static {
        // Insertion order does not matter: SparseArray keeps keys sorted, so loops over it visit
        // slots 1, 2, 3, 4.
        mPrinterCacheKey.put(2, new PrinterConfig());
        mPrinterCacheKey.put(1, new PrinterConfig());
        mPrinterCacheKey.put(4, new PrinterConfig());
        mPrinterCacheKey.put(3, new PrinterConfig());
    }

    private class PrinterServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MPrinter.this.mPrintService = IMPService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            MPrinter.this.mPrintService = null;
        }
    }


    private class PrinterStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            // Missing extras fall back to printer 0, which actionConnect ignores, and status -1,
            // which resets the slot.
            if (PRINTER_STATUS_ACTION.equals(action)) {
                int printer = intent.getIntExtra(PRINTER_ID, 0);
                int status = intent.getIntExtra(PRINTER_STATUS, -1);
                String address = intent.getStringExtra(PRINTER_ADDRESS);
                actionConnect(printer, status, address);
            }
        }
    }


    /**
     * Order matters: the address is recorded first so it is saved, the listener is called before
     * manual is cleared or the slot is reset, so after close() the next status report carries
     * isManual true once.
     */
    private void actionConnect(int printer, int status, String address) {
        Log.d(TAG, String.format("address %s -> printer %d | status %d", address, printer, status));

        switch (printer) {
            case 1:
            case 2:
            case 3:
            case 4:
                if (status == -4) {
                    // The only place a slot's address is stored; the address overload of
                    // connectPrinter resets it and leaves it empty until this broadcast arrives.
                    mPrinterCacheKey.get(printer).address = address;
                }

                if (mWeakStatusListener != null) {
                    OnPrinterStatusListener onPrinterStatusListener = mWeakStatusListener.get();
                    if (onPrinterStatusListener != null) {
                        onPrinterStatusListener.onStatusListener(printer, status, mPrinterCacheKey.get(printer).manual);
                    }
                }

                if (status == -4) {
                    // For slot 3 this gives the key "mp_printer_info_prefix_3", the same one init
                    // reads back.
                    String key = String.format(Locale.getDefault(), "%s_%d", "mp_printer_info_prefix", printer);
                    String config = mPrinterCacheKey.get(printer).serialize();
                    Log.d(TAG, "save conf " + config);
                    PreferenceStore.putString("mp_printer_namespace", key, config, new int[0]);

                    // Cleared after saving, so the stored JSON holds the flag as it was when the
                    // status arrived.
                    mPrinterCacheKey.get(printer).manual = false;

                } else {
                    if (status == -1) {
                        // restore("") leaves every field at its default except dpi, so the slot
                        // forgets its address and will not be reconnected by a later init.
                        mPrinterCacheKey.get(printer).reset();
                    }
                }
                break;
            default:
                break;
        }
    }


    private static MPrinter instance = null;

    private MPrinter() {

    }

    /**
     * Creates the single instance on first use; every caller shares it and the static slot table.
     */
    public static MPrinter getInstance() {
        if (instance == null) {
            synchronized (MPrinter.class) {
                if (instance == null) {
                    instance = new MPrinter();
                }
            }
        }
        return instance;
    }

    /**
     * A null context does nothing. Binding, receiver registration and config restore all use the
     * application context, so they are not tied to an activity.
     */
    public void init(Context context) {
        if (context != null) {
            Context applicationContext = context.getApplicationContext();

            PreferenceStore.init(context);

            ServiceConnection serviceConnection = new PrinterServiceConnection();
            // Binding is asynchronous: mPrintService stays null until onServiceConnected runs, and
            // any connect or print made before then skips the service.
            applicationContext.bindService(new Intent(applicationContext, MPService.class), serviceConnection, Context.BIND_AUTO_CREATE);

            // 注册广播，实时获取当前打印机的连接状态
            PrinterStatusReceiver receiver = new PrinterStatusReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(PRINTER_STATUS_ACTION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 a dynamically registered receiver must declare whether it is
                // exported; RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
                applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                applicationContext.registerReceiver(receiver, filter);
            }

            for (int i = 0; i < mPrinterCacheKey.size(); i++) {
                int printerId = mPrinterCacheKey.keyAt(i);
                String key = String.format(Locale.getDefault(), "%s_%d", "mp_printer_info_prefix", printerId);

                // 读取保存的配置
                String config = PreferenceStore.getString("mp_printer_namespace", key);
                Log.d(TAG, "read conf " + config);

                // Restores each slot from its saved JSON; a missing entry leaves the slot with
                // defaults and no address.
                mPrinterCacheKey.valueAt(i).restore(config);
                final PrinterConfig printerConfig = mPrinterCacheKey.valueAt(i);
                // 已连接过，则延迟执行重连
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only slots with a saved address and ioType DEVICE_BT are reconnected; other io
                        // types are restored but left idle.
                        if (!TextUtils.isEmpty(printerConfig.address)) {
                            switch (printerConfig.ioType) {
                                case DEVICE_BT:
                                    connectPrinter(printerId, printerConfig.ioType, printerConfig.name, printerConfig.alias, printerConfig.address, printerConfig.isBarPrinter);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }, 300);
            }
        }
    }


    /**
     * Every slot with this address gets the new alias; for ioType DEVICE_BT the instruct type is worked out
     * again, because it depends on the alias.
     */
    public boolean setAlias(String alias, String address) {

        for (int i = 0; i < mPrinterCacheKey.size(); i++) {
            PrinterConfig printerConfig = mPrinterCacheKey.valueAt(i);
            if (TextUtils.equals(printerConfig.address, address)) {
                printerConfig.alias = alias;

                if (printerConfig.ioType == DEVICE_BT) {
                    printerConfig.printerBranch = PrinterSettings.getInstructType(printerConfig.ioType, printerConfig.name,
                            printerConfig.alias, printerConfig.address, printerConfig.isBarPrinter, false);
                }
            }
        }
        // The alias is saved even if no slot has this address; the result is the save result
        // alone.
        return PrinterSettings.savePrefix(alias, address);
    }

    public String getAlias(String name, String address) {
        return PrinterSettings.readPrefix(address, name);
    }

    /**
     * The mode is saved first, so the instruct type worked out afterwards for matching ioType DEVICE_BT
     * slots already sees the new value.
     */
    public boolean setMode(String address, int value) {

        boolean success = PrinterSettings.saveModeValue(address, value);

        for (int i = 0; i < mPrinterCacheKey.size(); i++) {
            PrinterConfig printerConfig = mPrinterCacheKey.valueAt(i);
            if (TextUtils.equals(printerConfig.address, address)) {
                if (printerConfig.ioType == DEVICE_BT) {
                    printerConfig.printerBranch = PrinterSettings.getInstructType(printerConfig.ioType, printerConfig.name,
                            printerConfig.alias, printerConfig.address, printerConfig.isBarPrinter, false);
                }
            }
        }

        // Only the save result is returned; the slot updates above cannot fail.
        return success;
    }

    /**
     * Returns "" for ids without a slot. The value is the last address recorded from a status -4
     * broadcast, not a live check.
     */
    public String getPrinterAddress(int printer) {
        return mPrinterCacheKey.get(printer) != null ? mPrinterCacheKey.get(printer).address : "";
    }

    /**
     * Null when the service is unbound, the slot check fails or the call throws; otherwise the
     * address comes from the service, not the cache.
     */
    public String getPrinterAddressConnected(int printer) {
        String address = null;
        if (mPrintService != null) {
            try {
                if (checkPrinter(printer)) {
                    address = mPrintService.getInfo(printer);
                }
            } catch (RemoteException e) {
            }
        }
        return address;
    }

    /**
     * The alias is returned only while checkPrinter passes, so a slot with a saved alias that is
     * not currently reporting -4 gives "".
     */
    public String getPrinterNameConnected(int printer) {
        if (mPrinterCacheKey.get(printer) != null) {
            boolean connected = checkPrinter(printer);
            if (connected) {
                return mPrinterCacheKey.get(printer).alias;
            }
        }

        return "";
    }

    /**
     * 通过type判断当前连接的是什么打印机类型
     *
     * @param printer 打印机类型
     * @return 当前打印机类型
     */
    public int getPrinterType(int printer) {
        // 0 when the service is unbound or the call throws; otherwise getStatus's value is
        // returned unchanged.
        int ret = 0;
        if (mPrintService != null) {
            try {
                ret = mPrintService.getStatus(printer);
            } catch (RemoteException e) {
            }
        }
        return ret;
    }

    /**
     * 打开一个指定端口的打印机连接
     *
     * @param printerId   打印机类型
     * @param ioType      IO类型
     * @param printerName 打印机的描述
     * @param port        端口
     */
    public void connectPrinter(int printerId, int ioType, String printerName, String mContent, int port) {

        // With the service unbound the whole call is a no-op and the slot is not updated.
        if (mPrintService != null) {
            try {
                if (TextUtils.isEmpty(printerName)) {
                    printerName = "";
                }

                PrinterConfig printerConfig = mPrinterCacheKey.get(printerId);

                if (printerConfig != null) {
                    // reset clears the address and other saved fields first, then this path fixes
                    // dpi at 3 and printerBranch at 524288 whatever the device.
                    printerConfig.reset();
                    printerConfig.name = printerName;
                    printerConfig.alias = printerName;
                    printerConfig.ioType = ioType;
                    printerConfig.port = port;
                    printerConfig.dpi = 3;
                    printerConfig.printerBranch = 524288;

                    mPrinterCacheKey.put(printerId, printerConfig);
                    Log.d(TAG, "connect conf " + mPrinterCacheKey.get(printerId).serialize());
                    // Only the request is sent here; whether it succeeded arrives later as a
                    // status broadcast handled by actionConnect.
                    mPrintService.printTextRepeat(printerId, ioType, mContent, port);
                }
            } catch (RemoteException e) {
                Log.e(TAG, e.toString());
            }
        }
    }

    /**
     * 连接一个打印机
     *
     * @param printerId   打印机类型
     * @param ioType      IO类型
     * @param printerName 打印机的描述
     * @param alias       前端别名
     * @param address     address
     * @param isBarPrinter 是否barPrinter
     */
    public void connectPrinter(int printerId, int ioType, String printerName, String alias, String address, boolean isBarPrinter) {
        if (mPrintService != null) {
            try {
                if (TextUtils.isEmpty(printerName)) {
                    printerName = "";
                }

                PrinterConfig printerConfig = mPrinterCacheKey.get(printerId);
                if (printerConfig != null) {
                    // reset clears the address and the address is not written back here;
                    // actionConnect stores it when the status -4 broadcast comes in.
                    printerConfig.reset();
                    printerConfig.name = printerName;
                    printerConfig.alias = alias;
                    printerConfig.dpi = 8;
                    printerConfig.isBarPrinter = isBarPrinter;
                    printerConfig.ioType = ioType;

                    // The instruct type is only looked up for DEVICE_BT; DEVICE_USB uses 65536 and any
                    // other type uses 524288.
                    if (ioType == DEVICE_BT) {
                        printerConfig.printerBranch = PrinterSettings.getInstructType(ioType, printerName, alias, address, isBarPrinter, false);
                    } else if (ioType == DEVICE_USB) {
                        printerConfig.printerBranch = 65536;
                    } else {
                        printerConfig.printerBranch = 524288;
                    }

                    mPrinterCacheKey.put(printerId, printerConfig);
                    Log.d(TAG, String.format("connect %s conf %s", address, mPrinterCacheKey.get(printerId).serialize()));
                    // The result arrives later through PrinterStatusReceiver; nothing here waits
                    // for it.
                    mPrintService.printText(printerId, ioType, address);
                }
            } catch (RemoteException e) {
                Log.e(TAG, e.toString());
            }
        }
    }


    /**
     * 获取已连接的所有蓝牙打印机
     */
    public ArrayList<PrinterInfo> getAllConnectedBTDevices() {
        ArrayList<PrinterInfo> PrintList = new ArrayList<PrinterInfo>();
        ArrayList<String> existedList = new ArrayList<String>();
        for (int i = 0; i < mPrinterCacheKey.size(); i++) {
            PrinterConfig printerInfo = mPrinterCacheKey.valueAt(i);
            // Only connected ioType DEVICE_BT slots with an address are listed, one entry per address,
            // even if two slots share it.
            if (printerInfo == null || printerInfo.ioType != DEVICE_BT
                    || TextUtils.isEmpty(printerInfo.address)
                    || existedList.contains(printerInfo.address)) {
                continue;
            }

            int printer = mPrinterCacheKey.keyAt(i);
            // A slot is only added to existedList after this check passes, so if the first slot
            // with an address is not connected, a later slot with the same address can still be
            // listed.
            if (checkPrinter(printer)) {
                PrinterInfo outInfo = new PrinterInfo();
                // Fields are filled as follows: copies gets the slot id, model the name,
                // connectionType the alias, cutMode the instruct type (last argument true),
                // pageCount the saved mode value.
                outInfo.copies = mPrinterCacheKey.keyAt(i);
                outInfo.model = printerInfo.name;
                outInfo.address = printerInfo.address;
                outInfo.connectionType = printerInfo.alias;
                outInfo.cutMode = PrinterSettings.getInstructType(printerInfo.ioType, printerInfo.name,
                        printerInfo.alias, printerInfo.address, printerInfo.isBarPrinter, true);
                outInfo.pageCount = PrinterSettings.readModeValue(printerInfo.address);
                PrintList.add(outInfo);
                existedList.add(printerInfo.address);
            }
        }
        return PrintList;
    }


    /**
     * 打印字符串
     */
    public int print(int printerId, String content) {

        // The native struct takes the slot's dpi, printerBranch and ioType, so the slot must exist
        // and should have been connected with the intended settings.
        MPrintX.MPPrinter mpp = new MPrintX.MPPrinter();
        mpp.dpi = mPrinterCacheKey.get(printerId).dpi;
        mpp.instruct_type = mPrinterCacheKey.get(printerId).printerBranch;
        mpp.io = mPrinterCacheKey.get(printerId).ioType;
        int ret = 0;
        try {
            ret = MPrintX.MPrintLib.INSTANCE.mp_init(new String(content.getBytes("utf8"), "utf8"), mpp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 加入图片打印的缓存处理
        final Map<String, String> uris = new HashMap<>();

        // The callback only gathers uri to file pairs during mp_run_parser; they are handled after
        // parsing ends, and the field keeps it reachable for the native side.
        mUriCallback = new MPrintX.MPrintLib.uri_callback() {
            @Override
            public void func_uri_callback(int flag, String uri, String filePath) {
                Log.e("MPrint", uri + " -> " + filePath);

                uris.put(uri, filePath);
            }
        };
        MPrintX.MPrintLib.INSTANCE.mp_register_uri_callback(mUriCallback);


        if (ret == 0) {
            try {
                ret = MPrintX.MPrintLib.INSTANCE.mp_run_parser();


                // Each reported uri goes first to the listener, then its cached bitmap (if any) is
                // handed to the native side; uris with no cache entry get no image.
                if (!uris.isEmpty() && onLoadBitmapListener != null) {
                    Iterator iterator = uris.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        onLoadBitmapListener.onLoadBitmap((String) entry.getKey(), (String) entry.getValue());


                        CachedBitmap image = mCache.get(entry.getKey());
                        if (image != null) {
                            MPrintX.MPrintLib.INSTANCE.mp_set_uri_image((String) entry.getKey(), image.data, image.widthBytes, image.height);
                        }

                    }
                }


                if (ret == 0) {
                    PointerByReference pageData = new PointerByReference(Pointer.NULL);
                    // One pass per page: mp_pre_print_p points pageData at native bytes and
                    // returns their size, and mp_next advances, even when the page was skipped.
                    while (MPrintX.MPrintLib.INSTANCE.mp_has_data()) {
                        int size = MPrintX.MPrintLib.INSTANCE.mp_pre_print_p(pageData);
                        // On -6 the content is rendered with PrintPreview at the slot dpi, passed
                        // as a virtual image, and the page is fetched once more; a second failure
                        // is not retried.
                        if (size == -6) {
                            final byte[] data = (new PrintPreview().render(content, mpp.dpi)).toBytes();
                            MPrintX.MPrintLib.INSTANCE.mp_set_virtual_image(data, data.length);

                            Log.d(TAG, "error -6");
                            size = MPrintX.MPrintLib.INSTANCE.mp_pre_print_p(pageData);
                        }

                        if (size > 0 && pageData.getValue() != Pointer.NULL) {
                            {
                                // Preset so ret stays -5 when the service is unbound; otherwise
                                // ret becomes the last writeConfig result, so the value returned
                                // reflects only the final chunk of the final page.
                                ret = -5;
                                if (mPrintService != null) {
                                    try {
                                        byte[] out = pageData.getValue().getByteArray(0, size);
                                        int pos = 0;
                                        // Pages are sent in chunks of at most 2048 bytes, each
                                        // Base64 encoded: a 5000-byte page goes as 2048, 2048 and
                                        // 904 bytes in three writeConfig calls.
                                        while (pos < out.length) {
                                            byte[] buffer = new byte[2048];
                                            int count = Math.min(out.length - pos, buffer.length);
                                            System.arraycopy(out, pos, buffer, 0, count);
                                            String encoded = Base64.encodeToString(buffer, 0, count, Base64.DEFAULT);
                                            ret = mPrintService.writeConfig(printerId, encoded);
                                            pos += count;
                                            // Each chunk waits 200 ms, so the 5000-byte example
                                            // blocks the calling thread for about 600 ms per page.
                                            Thread.sleep(200);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        MPrintX.MPrintLib.INSTANCE.mp_next();
                    }
                }

                // Runs whenever mp_init succeeded, including when parsing failed; if mp_init
                // failed it is not reached.
                MPrintX.MPrintLib.INSTANCE.mp_clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mCache.clear();


        return ret;
    }

    /**
     * Loads the raw template string directly, with no slot or service involved.
     */
    public PrintPreview preview(String template) {
        return new PrintPreview().load(template);
    }

    /**
     * Returns null when createTask has no template for the type.
     */
    public PrintPreview preview(int type, Object data, PrintInterceptor interceptor) {
        PrintTemplate task = createTask(type, interceptor);

        PrintPreview printPreview = null;

        if (task != null) {
            JSONObject json = task.toJson(data);
            printPreview = new PrintPreview().load(json.toString());
        }

        return printPreview;
    }

    /**
     * 通过常量判断，创建打印模板
     *
     * @param type        类型
     * @param interceptor 拦截器
     * @return PrintTask
     */
    private PrintTemplate createTask(int type, PrintInterceptor interceptor) {
        // Several codes share a template class, and LabelTemplate is used with four different
        // modes; any unknown code gives null, which print turns into -2 and preview into null.
        PrintTemplate printTask = null;
        switch (type) {
            case 65637:
                printTask = new LabelTemplate(interceptor).setMode(1);
                break;
            case 131175:
                printTask = new LabelTemplate(interceptor).setMode(3);
                break;
            case 262248:
                printTask = new LabelTemplate(interceptor).setMode(4);
                break;
            case 393218:
                printTask = new DeliveryReceiptTemplate(interceptor);
                break;
            case 393219:
                printTask = new ShippingLabelTemplate(interceptor);
                break;
            case 393220:
                printTask = new CustomerCopyTemplate(interceptor);
                break;
            case 393221:
                printTask = new CustomerShipmentTemplate(interceptor);
                break;
            case 393222:
                printTask = new ExpressSlipTemplate(interceptor);
                break;
            case 393223:
                printTask = new WaybillReceiptTemplate(interceptor);
                break;
            case 393227:
                printTask = new WaybillTemplate(interceptor);
                break;
            case 393238:
                printTask = new WaybillLabelTemplate(interceptor);
                break;
            case 393239:
                printTask = new WaybillDetailTemplate(interceptor);
                break;
            case 393240:
                printTask = new WaybillLabel2(interceptor);
                break;
            case 393241:
                printTask = new ExpressSlipTemplate(interceptor);
                break;
            case 393242:
                printTask = new WaybillReceiptTemplate(interceptor);
                break;
            case 393252:
                printTask = new WaybillLabel(interceptor);
                break;
            case 524322:
                printTask = new DispatchListTemplate(interceptor);
                break;
            case 524323:
                printTask = new ReceiptSlipTemplate(interceptor);
                break;
            case 1048678:
                printTask = new LabelTemplate(interceptor).setMode(2);
                break;
            case 1507329:
                printTask = new DeliveryReceiptTemplate(interceptor);
                break;
            case 1507336:
                printTask = new WaybillTemplate3(interceptor);
                break;
            case 1507337:
                printTask = new WaybillReceipt(interceptor);
                break;
            case 1507340:
                printTask = new WaybillTemplate(interceptor);
                break;
            case 1507341:
                printTask = new SignatureSlipTemplate(interceptor);
                break;
            case 1507342:
                printTask = new LoadingListTemplate(interceptor);
                break;
            case 1507343:
                printTask = new CodSettlementSlip(interceptor);
                break;
            case 1507349:
                printTask = new DeliveryReceiptTemplate(interceptor);
                break;
            case 1507355:
                printTask = new ReceiptPrinter(interceptor);
                break;
            case 1507356:
                printTask = new WaybillTemplate2(interceptor);
                break;
            case 1507357:
                printTask = new WaybillTemplate(interceptor);
                break;
            case 1507359:
                printTask = new WaybillReceipt(interceptor);
                break;
            case 1507360:
                printTask = new ContactSlipTemplate(interceptor);
                break;
            case 1507361:
                printTask = new CodSettlementReceipt(interceptor);
                break;
            case 2031616:
                printTask = new ConfigurableLabelTemplate(interceptor);
                break;

            default:
                break;
        }

        return printTask;
    }


    /**
     * True only when the service is bound and queryState returns -4, the same status actionConnect
     * saves; a remote failure gives false.
     */
    public boolean checkPrinter(int printer) {
        boolean success = false;
        if (mPrintService != null) {
            try {
                boolean checkStatus = mPrintService.queryState(printer) == -4;
                success = checkStatus;
            } catch (RemoteException e) {
                Log.e(TAG, e.toString());
            }
        }
        return success;
    }


    /**
     * 判断打印机是否允许切纸功能
     *
     * @param printer 打印机类型
     * @return 是否允许切纸
     */
    public boolean checkCutPaper(int printer) {

        // An id with no slot short-circuits to true, so cutting is reported as allowed for it.
        PrinterConfig printerConfig = mPrinterCacheKey.get(printer);
        return printerConfig == null ||
                PrinterSettings.canCutPaper(printerConfig.ioType, printerConfig.name,
                        printerConfig.alias, printerConfig.address, printerConfig.isBarPrinter);
    }

    /**
     * 判断模板是否支持,注意,判断前请确认已连接打印机
     *
     * @param printer 打印机类型
     * @param type    模板类型
     * @return 是否允许使用
     */
    public boolean checkTpl(int printer, int type) {
        // The answer depends on printerBranch and ioType as set by the last connect, setAlias or
        // setMode on this slot.
        PrinterConfig printerConfig = mPrinterCacheKey.get(printer);
        return PrinterSettings.isFlagSupported(printerConfig.printerBranch, printerConfig.ioType, type);
    }


    /**
     * 断开指定的直连打印机
     *
     * @param printerId 打印机类型
     */
    public void close(int printerId) {
        // With the service unbound nothing happens, including the reset. The order below matters:
        // reset clears manual, so the flag must be set after it.
        if (mPrintService != null) {
            try {
                // 清除缓存信息
                mPrinterCacheKey.get(printerId).reset();
                // 主动断开标记
                mPrinterCacheKey.get(printerId).manual = true;
                // The next status broadcast for this slot then reaches the listener with isManual
                // true.
                mPrintService.cancelJob(printerId);
            } catch (RemoteException e) {
                Log.e(TAG, e.toString());
            }
        }
    }

    /**
     * 断开所有连接的直连打印机
     */
    public void closeAll() {
        // Closes every slot in this order; each one is skipped the same way when the service is
        // unbound.
        close(1);
        close(4);
        close(2);
        close(3);
    }

    /**
     * A null bitmap is ignored but true is still returned; a second call with the same uri
     * replaces the earlier image.
     */
    public boolean setBitmapCache(String uri, Bitmap bitmap) {

        if (bitmap != null) {
            CachedBitmap image = new CachedBitmap();
            BitmapConverter bitmapConverter = new BitmapConverter();
            bitmapConverter.dithering = 0;
            bitmapConverter.invert = 0;
            image.data = bitmapConverter.toPrintBytes(bitmap);
            // For a 100-pixel-wide bitmap, 100 % 8 is 4, so widthBytes is 100 / 8 + 1 = 13.
            if (bitmap.getWidth() % 8 == 0) {
                image.widthBytes = bitmap.getWidth() / 8;
            } else {
                image.widthBytes = bitmap.getWidth() / 8 + 1;
            }
            image.height = bitmap.getHeight();

            mCache.put(uri, image);
        }

        return true;
    }

    public int print(int printer, int type, Object data, PrintInterceptor interceptor) {
        // -2 is returned when the type has no template; otherwise the template's JSON is printed
        // and that call's result is returned.
        int ret = -2;
        PrintTemplate printTask = createTask(type, interceptor);
        if (printTask != null) {
            JSONObject json = printTask.toJson(data);
            Log.d(TAG, "print: " + json.toString());
            ret = print(printer, json.toString());
        }

        return ret;
    }

}
