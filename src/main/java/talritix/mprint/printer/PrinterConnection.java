/*
 * Base class that stores the latest status and forwards each change to the listener that each
 * subclass sets in its constructor.
 */
package talritix.mprint.printer;

/**
 * 与一台打印机的连接（蓝牙、USB 或 WiFi）。状态码：-4 可用，-3 连接中，-2 出错，-1 未连接
 */
abstract class PrinterConnection {

    interface Listener {
        void onStatusChanged(PrinterConnection connection, int status);
    }

    protected Listener listener;

    /**
     * Starts at -1 (not connected); volatile because connect runs on a background thread while
     * Printer.getStatus reads the value from other threads.
     */
    private volatile int status = -1;

    /**
     * 写数据，0 成功，-1 未连接，-5 发送出错
     */
    abstract int write(byte[] data);

    abstract void connect();

    abstract void disconnect();

    int getStatus() {
        return status;
    }

    protected void setStatus(int status) {
        this.status = status;
        if (listener != null) {
            listener.onStatusChanged(this, status);
        }
    }
}
