/*
 * Bound Android service that lets clients print through shared printer connections, keyed by
 * caller-chosen integer ids. Its binder maps each id to an address string, and each address to one
 * Printer, so several ids can share a printer. Results and state changes go out as
 * PRINTER_STATUS_ACTION broadcasts carrying id, address and status. Those come from binder calls,
 * from statusHandler messages posted by Printer instances, and from a receiver that reacts to
 * Bluetooth disconnects and USB detaches. The binder stub is the single lock for both maps: its
 * synchronized methods lock it, and the handler, receiver and onDestroy synchronize on it
 * explicitly.
 */
package talritix.mprint;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;

import talritix.mprint.printer.Printer;

import java.util.HashMap;
import java.util.Map;

import static talritix.mprint.MPCnst.DEVICE_BT;
import static talritix.mprint.MPCnst.DEVICE_USB;
import static talritix.mprint.MPCnst.DEVICE_WIFI;
import static talritix.mprint.MPCnst.PRINTER_ADDRESS;
import static talritix.mprint.MPCnst.PRINTER_ID;
import static talritix.mprint.MPCnst.PRINTER_STATUS;
import static talritix.mprint.MPCnst.PRINTER_STATUS_ACTION;
import static talritix.mprint.MPCnst.PRINTER_STATUS_AVAILABLE;
import static talritix.mprint.MPCnst.PRINTER_STATUS_CONNECTING;
import static talritix.mprint.MPCnst.PRINTER_STATUS_ERROR;
import static talritix.mprint.MPCnst.PRINTER_STATUS_NONE;

public class MPService extends Service {

    private final String TAG = "MPService";

    /**
     * Several ids may map to the same address; an id is removed by cancelJob, by loss of its
     * device or in onDestroy.
     */
    private SparseArray<String> printerAddresses = new SparseArray<>();
    /**
     * One Printer per address, created on the first print to it and removed by cancelJob once the
     * last id using it is cancelled.
     */
    private HashMap<String, Printer> printers = new HashMap<>();

    @SuppressLint("HandlerLeak")
    private final Handler statusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            boolean known;
            // The lock covers only the lookup. Messages for ids already removed are dropped, so no
            // status is broadcast after a cancel.
            synchronized (binder) {
                known = printerAddresses.get(msg.what, null) != null;
            }
            if (known) {
                Bundle data = msg.getData();
                // A missing status defaults to PRINTER_STATUS_NONE and a missing address to an
                // empty string.
                int status = data.getInt(PRINTER_STATUS, PRINTER_STATUS_NONE);
                String printerAddress = data.getString(PRINTER_ADDRESS, "");
                sendStatusBroadcast(msg.what, printerAddress, status);
            }
        }
    };

    IMPService.Stub binder = new IMPService.Stub() {
        @Override
        public int printText(int printerId, int deviceType, String printerAddress) {
            return printTextRepeat(printerId, deviceType, printerAddress, -1);
        }

        // Synchronized on the stub, the same object the handler and receiver lock. The result is a
        // PRINTER_STATUS_ value or whatever Printer.print returns.
        @Override
        public synchronized int printTextRepeat(int printerId, int deviceType, String printerAddress, int repeat) {
            int result;
            if (!TextUtils.isEmpty(printerAddress)) {
                Printer printer = printers.get(printerAddress);
                // The Printer is reused per address, so two ids printing to one address share a
                // single connection.
                if (printer == null) {
                    printer = new Printer(MPService.this, statusHandler);
                    printers.put(printerAddress, printer);
                }
                // The id is recorded before the device type is checked, so it stays mapped even
                // when the request then fails with an unsupported type.
                printerAddresses.put(printerId, printerAddress);

                int status = printer.getStatus();
                // A printer that is already available (-4) or connecting (-3) is not asked to
                // print. Its status is broadcast and also returned as the result.
                if (status == PRINTER_STATUS_AVAILABLE || status == PRINTER_STATUS_CONNECTING) {
                    sendStatusBroadcast(printerId, printerAddress, printer.getStatus());
                    result = printer.getStatus();
                } else {
                    // deviceType must equal exactly one flag; any combined or unknown value falls
                    // to the default branch and yields -2.
                    switch (deviceType) {
                        case DEVICE_WIFI:
                        case DEVICE_BT:
                        case DEVICE_USB:
                            result = printer.print(printerId, deviceType, printerAddress, repeat);
                            break;
                        default:
                            sendStatusBroadcast(printerId, printerAddress, PRINTER_STATUS_ERROR);
                            result = PRINTER_STATUS_ERROR;
                    }
                }
            } else {
                // A null or empty address stores nothing; -2 is broadcast and returned.
                sendStatusBroadcast(printerId, printerAddress, PRINTER_STATUS_ERROR);
                result = PRINTER_STATUS_ERROR;
            }
            return result;
        }

        @Override
        public int writeConfig(int printerId, String config) {
            // Only the lookup holds the lock; the write itself may block and runs outside it.
            Printer printer = null;
            synchronized (this) {
                String printerAddress = printerAddresses.get(printerId, null);
                if (!TextUtils.isEmpty(printerAddress)) {
                    printer = printers.get(printerAddress);
                }
            }
            // -1 means the id has no address or no Printer. Otherwise the result is whatever
            // writeData returns for the decoded bytes.
            int len = -1;
            if (printer != null) {
                // config is Base64 text, decoded here into the raw bytes sent to the printer.
                // Malformed Base64 makes Base64.decode throw IllegalArgumentException back to the
                // caller.
                byte[] decoded = Base64.decode(config, Base64.DEFAULT);
                len = printer.writeData(decoded);
            }
            return len;
        }

        @Override
        public synchronized void cancelJob(int printerId) {
            String printerAddress = printerAddresses.get(printerId);

            if (!TextUtils.isEmpty(printerAddress)) {
                // Example: ids 1 and 2 map to one address. Cancelling 1 counts 2, keeps the
                // Printer and unmaps only id 1. Cancelling 2 afterwards counts 1, so it releases
                // and removes the Printer.
                int cnt = 0;
                for (int i = 0; i < printerAddresses.size(); i++) {
                    if (TextUtils.equals(printerAddress, printerAddresses.valueAt(i))) {
                        cnt++;
                    }
                }

                // 只有当前任务使用该打印机时才释放
                if (cnt == 1) {
                    Printer printer = printers.get(printerAddress);
                    if (printer != null) {
                        printer.release();
                    }
                    printers.remove(printerAddress);
                }

                // Once unmapped, the id's later handler messages are ignored; PRINTER_STATUS_NONE
                // is broadcast whether or not the id was known.
                printerAddresses.delete(printerId);
                sendStatusBroadcast(printerId, printerAddress, PRINTER_STATUS_NONE);
            } else {
                sendStatusBroadcast(printerId, printerAddress, PRINTER_STATUS_NONE);
            }
        }

        @Override
        public synchronized String getInfo(int printerId) {
            // Returns the address the id was last printed to, or null when the id is not mapped.
            return printerAddresses.get(printerId, null);
        }

        @Override
        public synchronized int getStatus(int printerId) {
            // Returns the Printer's buffered size, not a status value. It is 0 when the id has no
            // address or no Printer.
            int buf = 0;
            String printerAddress = printerAddresses.get(printerId, null);
            if (!TextUtils.isEmpty(printerAddress) && printers.containsKey(printerAddress)) {
                Printer printer = printers.get(printerAddress);
                if (printer != null) {
                    buf = printer.getBufferedSize();
                }
            }
            return buf;
        }

        @Override
        public synchronized int queryState(int printerId) {
            int result;
            String printerAddress = printerAddresses.get(printerId, null);
            if (!TextUtils.isEmpty(printerAddress)) {
                Printer printer = printers.get(printerAddress);
                // Gives the live Printer status, or -1 when the id's Printer has been removed.
                result = printer != null ? printer.getStatus() : PRINTER_STATUS_NONE;
            } else {
                result = PRINTER_STATUS_NONE;
            }
            return result;
        }
    };

    /**
     * Used for print results, cancellations, device loss and handler updates; receivers read id,
     * address and status from the extras.
     */
    private void sendStatusBroadcast(int printerId, String printerAddress, int status) {
        Intent intent = new Intent(PRINTER_STATUS_ACTION);
        intent.putExtra(PRINTER_ID, printerId);
        intent.putExtra(PRINTER_ADDRESS, printerAddress);
        intent.putExtra(PRINTER_STATUS, status);
        sendBroadcast(intent);
    }

    private final BroadcastReceiver deviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only ACL disconnect and USB device detach are handled. The other actions registered
            // in onCreate arrive here and fall through the switch with no effect.
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        Log.d(TAG, String.format("%s, bluetooth disconnected from listener!", device.getAddress()));
                        // The Bluetooth MAC address is looked up as the printers key, so it
                        // matches only if the print call used the same address string. The lock is
                        // needed because handleDeviceGone changes both maps.
                        synchronized (binder) {
                            handleDeviceGone(device.getAddress(), DEVICE_BT);
                        }
                        break;
                    case UsbManager.ACTION_USB_DEVICE_DETACHED:
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        Log.d(TAG, String.format("%s, usb disconnected from listener!", usbDevice.getDeviceName()));
                        // The USB device name serves as the key, so a USB printer must have been
                        // registered under that same name to be found.
                        synchronized (binder) {
                            handleDeviceGone(usbDevice.getDeviceName(), DEVICE_USB);
                        }
                        break;
                }
            }
        }
    };

    /**
     * The caller must hold the binder lock. Only the IO of the given device type is released, and
     * the Printer stays in printers, so a later print to that address reuses it. Every id mapped
     * to the address is unmapped and gets a NONE broadcast.
     */
    private void handleDeviceGone(String printerAddress, int deviceType) {
        // 打印机内部 io 断开
        Printer printer = printers.get(printerAddress);
        if (printer != null) {
            printer.release(deviceType);
        }

        int idx;
        // The search finds one match at a time, and deleting shifts the indices, so the search
        // repeats until no id maps to the address.
        for (; ; ) {
            idx = -1;
            for (int i = 0; i < printerAddresses.size(); i++) {
                if (TextUtils.equals(printerAddress, printerAddresses.valueAt(i))) {
                    idx = i;
                    break;
                }
            }
            if (idx != -1) {
                int printerId = printerAddresses.keyAt(idx);
                printerAddresses.delete(printerId);
                sendStatusBroadcast(printerId, printerAddress, PRINTER_STATUS_NONE);
            } else {
                break;
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every client gets the same stub, so all clients share one set of ids and printers.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // If registration throws, the error is only printed and device-loss handling never
            // runs for this service.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            intentFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECT_REQUESTED");
            intentFilter.addAction("android.hardware.usb.action.USB_ACCESSORY_ATTACHED");
            intentFilter.addAction("android.hardware.usb.action.USB_ACCESSORY_DETACHED");
            intentFilter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
            intentFilter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
            registerReceiver(deviceReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        synchronized (binder) {
            // Ids are cleared first so that status messages still queued in the handler are
            // ignored.
            printerAddresses.clear();

            for (Map.Entry<String, Printer> one : printers.entrySet()) {
                Printer printer = one.getValue();
                // Each Printer gets the full release here, not the per-device release used on
                // device loss.
                printer.release();
            }
            printers.clear();
        }

        try {
            // unregisterReceiver throws when registration failed in onCreate, so the exception is
            // caught and only logged.
            unregisterReceiver(deviceReceiver);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        super.onDestroy();
    }
}
