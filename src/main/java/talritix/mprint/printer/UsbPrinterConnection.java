/*
 * Drives one USB printer found by its device name: connect looks the device up, asks for
 * permission if needed, claims its printer-class interface and records its bulk endpoints, and
 * write then streams bytes to the OUT endpoint. Permission is requested through a broadcast, and
 * the receiver posts a message so the handler calls connect or disconnect again on the handler's
 * thread. Progress is reported through setStatus: -3 while waiting for permission, -4 once the
 * interface is claimed and -1 after disconnect. write needs a successful connect first, or it
 * returns -1.
 */
package talritix.mprint.printer;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

class UsbPrinterConnection extends PrinterConnection {

    /**
     * The pending intent and the receiver's filter use the same action string, so only the
     * permission reply reaches permissionReceiver.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

    /**
     * This is the largest chunk passed to one bulk transfer, and write splits longer data into
     * pieces of this size.
     */
    private final int bufferSize = 2048;

    private UsbManager usbManager = null;
    private Context context;
    private UsbDevice device = null;

    private UsbInterface usbInterface = null;
    private UsbDeviceConnection connection = null;
    private UsbEndpoint readEndpoint = null;
    private UsbEndpoint writeEndpoint = null;

    private String deviceName = null;

    private final int connectMsg = 0x01;
    private final int disconnectMsg = 0x02;

    UsbPrinterConnection(Context context, String deviceName, PrinterConnection.Listener listener) {
        this.context = context;
        this.deviceName = deviceName;
        this.listener = listener;

        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }


    @Override
    int write(byte[] data) {
        // Returns 0 on success or on null data, -1 when not connected, and -5 if any transfer step
        // throws or fails; short bulk transfers are not detected.
        int ret = 0;
        try {
            if (connection == null || writeEndpoint == null) {
                return -1;
            }

            if (data == null) {
                return 0;
            }

            byte[] buffer = new byte[bufferSize];
            int index = 0;

            // Bytes are copied into the buffer, and each full 2048-byte buffer is sent with a 2000
            // ms timeout followed by a 5 ms pause; for 5000 bytes this sends 2048 and 2048, then
            // the remaining 904 after the loop.
            for (byte aByte : data) {
                buffer[index++] = aByte;
                if (index >= bufferSize) {
                    if (connection.bulkTransfer(writeEndpoint, buffer, index, 2000) < 0) {
                        return -5;
                    }
                    index = 0;
                    Thread.sleep(5);
                }
            }
            if (index > 0) {
                if (connection.bulkTransfer(writeEndpoint, buffer, index, 2000) < 0) {
                    return -5;
                }
            }

        } catch (Exception communicationException) {
            ret = -5;
        }
        return ret;
    }

    @Override
    void connect() {
        // The device is looked up again by name from the current device list each time, so an
        // empty or unknown name leaves device null and connect does nothing further.
        device = null;
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        if (!TextUtils.isEmpty(deviceName)) {
            if (deviceList.containsKey(deviceName)) {
                device = deviceList.get(deviceName);
            }
        }

        if (device != null) {

            // Without permission, connect makes the request and returns; device is cleared so
            // nothing is opened, and the receiver later triggers connect again.
            if (!usbManager.hasPermission(device)) {
                //请求USb授权
                IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
                context.registerReceiver(permissionReceiver, filter);
                PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);
                UsbDevice dev = device;
                device = null;
                usbManager.requestPermission(dev, permissionIntent);
                setStatus(-3);
                return;
            }

            // Takes the first interface of class 7, the USB printer class, and from its bulk
            // endpoints keeps an IN one for reading and an OUT one for writing, stopping once both
            // are set.
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                if (device.getInterface(i).getInterfaceClass() == 7) {
                    usbInterface = device.getInterface(i);
                    for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
                        if (usbInterface.getEndpoint(j).getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                            if (usbInterface.getEndpoint(j).getDirection() == UsbConstants.USB_DIR_IN) {
                                readEndpoint = usbInterface.getEndpoint(j);
                            } else {
                                writeEndpoint = usbInterface.getEndpoint(j);
                            }
                        }

                        if (readEndpoint != null && writeEndpoint != null) {
                            break;
                        }
                    }
                    break;
                }
            }
            if (device != null) {
                // A connection left open by an earlier connect is closed before a new one opens.
                if (connection != null) {
                    connection.close();
                }
                // If openDevice returns null, no interface was recorded, or the claim fails,
                // disconnect runs and reports -1.
                connection = usbManager.openDevice(device);
                if (connection != null && usbInterface != null) {
                    boolean res = connection.claimInterface(usbInterface, true);
                    if (res) {
                        setStatus(-4);
                        return;
                    }
                }
                disconnect();
            } else {
                disconnect();
            }
        }
    }

    @Override
    void disconnect() {
        // Clearing the endpoints makes write return -1 from then on; status -1 is reported even
        // when nothing was open.
        if (connection != null) {
            readEndpoint = null;
            writeEndpoint = null;
            if (usbInterface != null) {
                connection.releaseInterface(usbInterface);
            }
            connection.close();
            connection = null;
        }
        setStatus(-1);
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case connectMsg:
                    connect();
                    break;
                case disconnectMsg:
                    disconnect();
                    break;
                default:
                    break;
            }
        }
    };


    private final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver unregisters itself after the first permission reply, so each
            // registration made in connect is used once. A grant that carries a device stores it
            // and reconnects, and anything else disconnects.
            if (TextUtils.equals(ACTION_USB_PERMISSION, intent.getAction())) {
                synchronized (this) {
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (device != null) {
                            // connect clears device and reads it again by name, so the value
                            // stored here matters only until that lookup.
                            UsbPrinterConnection.this.device = device;
                            handler.sendEmptyMessage(connectMsg);
                        } else {
                            handler.sendEmptyMessage(disconnectMsg);
                        }
                    } else {
                        handler.sendEmptyMessage(disconnectMsg);
                    }
                    UsbPrinterConnection.this.context.unregisterReceiver(this);
                }
            }
        }
    };
    }
