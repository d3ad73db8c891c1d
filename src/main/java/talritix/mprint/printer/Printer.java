/*
 * Owns at most one PrinterConnection, chosen by device type, and reuses it while the type and
 * address stay the same. print swaps the connection under the object lock, then runs its blocking
 * connect on a new thread. Statuses flow from the connection through connectionListener into
 * statusHandler messages. writeData, getStatus and getBufferedSize read the current connection
 * without taking the lock.
 */
package talritix.mprint.printer;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import talritix.mprint.MPCnst;

/**
 * 一个地址上的打印机：按设备类型建立连接（连接在后台线程进行），写入打印数据；
 * 状态变化经 statusHandler 发出，Message.what 为最近一次 print 的打印机编号
 */
public class Printer {

    private final Context context;
    private final Handler statusHandler;

    private PrinterConnection connection = null;
    private int deviceType = MPCnst.DEVICE_NONE;
    private String address = null;
    private int printerId = 0;
    /**
     * Size of the write in progress, or 0 when idle; volatile so that another thread polling
     * getBufferedSize sees the current value.
     */
    private volatile int bufferedSize = 0;

    public Printer(Context context, Handler statusHandler) {
        this.context = context;
        this.statusHandler = statusHandler;
    }

    /**
     * Drops statuses from a connection that print or release has already replaced.
     */
    private final PrinterConnection.Listener connectionListener = new PrinterConnection.Listener() {
        @Override
        public void onStatusChanged(PrinterConnection conn, int status) {
            if (conn == connection) {
                sendStatus(status);
            }
        }
    };

    /**
     * 连接打印机。port 为 WiFi 打印机的端口（MPrinter.connectPrinter 传入），-1 或其他设备不用。返回当前状态（连接中）
     */
    public synchronized int print(int printerId, int deviceType, String address, final int port) {
        this.printerId = printerId;
        // A different type or address needs a new connection; the old one is disconnected first,
        // and connectionListener drops any of its late statuses.
        if (connection != null && (this.deviceType != deviceType || !address.equals(this.address))) {
            connection.disconnect();
            connection = null;
        }
        this.deviceType = deviceType;
        this.address = address;
        if (connection == null) {
            switch (deviceType) {
                case MPCnst.DEVICE_BT:
                    connection = new BtPrinterConnection(address, connectionListener);
                    break;
                case MPCnst.DEVICE_USB:
                    connection = new UsbPrinterConnection(context, address, connectionListener);
                    break;
                case MPCnst.DEVICE_WIFI:
                    // WiFi connections receive the port inside the address as "address:port"; a
                    // port of 0 or below keeps the bare address, which WifiPrinterConnection maps
                    // to its default port.
                    connection = new WifiPrinterConnection(port > 0 ? address + ":" + port : address, connectionListener);
                    break;
                default:
                    // An unknown device type reports an error and starts no thread.
                    sendStatus(MPCnst.PRINTER_STATUS_ERROR);
                    return MPCnst.PRINTER_STATUS_ERROR;
            }
        }
        final PrinterConnection target = connection;
        sendStatus(MPCnst.PRINTER_STATUS_CONNECTING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                target.connect();
                // If print or release replaced this connection while it was connecting, it is
                // disconnected here so that its socket does not stay open.
                synchronized (Printer.this) {
                    if (target != connection) {
                        target.disconnect();
                    }
                }
            }
        }, "printer-connect").start();
        return MPCnst.PRINTER_STATUS_CONNECTING;
    }

    public int getStatus() {
        PrinterConnection conn = connection;
        return conn != null ? conn.getStatus() : MPCnst.PRINTER_STATUS_NONE;
    }

    /**
     * 写数据到已连接的打印机，返回写入结果（0 成功，负数失败）
     */
    public int writeData(byte[] data) {
        PrinterConnection conn = connection;
        if (conn == null) {
            return -1;
        }
        // Set before the blocking write, so getBufferedSize reports the amount in flight: for
        // example 1024 while a 1024-byte job is being sent.
        bufferedSize = data != null ? data.length : 0;
        int ret = conn.write(data);
        bufferedSize = 0;
        return ret;
    }

    /**
     * 正在发送、尚未写完的数据量
     */
    public int getBufferedSize() {
        return bufferedSize;
    }

    public synchronized void release() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    /**
     * 只在当前连接是 deviceType 类型时断开
     */
    public synchronized void release(int deviceType) {
        if (connection != null && this.deviceType == deviceType) {
            release();
        }
    }

    private void sendStatus(int status) {
        // The message's what is the printerId from the latest print call; the bundle carries the
        // status and the address.
        Message msg = statusHandler.obtainMessage(printerId);
        Bundle data = new Bundle();
        data.putInt(MPCnst.PRINTER_STATUS, status);
        data.putString(MPCnst.PRINTER_ADDRESS, address);
        msg.setData(data);
        statusHandler.sendMessage(msg);
    }
}
