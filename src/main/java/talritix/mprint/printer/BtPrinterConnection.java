/*
 * Connects to a printer through a Bluetooth RFCOMM socket. connect checks the address, opens the
 * socket, and reports -3 and then -4 on success or -2 on failure through setStatus; write sends
 * through the socket's output stream; disconnect closes the socket and reports -1.
 */
package talritix.mprint.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 经蓝牙串口（SPP）连接的打印机，address 为蓝牙 MAC 地址
 */
class BtPrinterConnection extends PrinterConnection {

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final String address;
    private BluetoothSocket socket = null;
    private OutputStream outputStream = null;

    BtPrinterConnection(String address, PrinterConnection.Listener listener) {
        this.address = address;
        this.listener = listener;
    }

    @Override
    int write(byte[] data) {
        // Returns -1 before a connection exists or after close; a null payload counts as a
        // successful empty write.
        if (outputStream == null) {
            return -1;
        }
        if (data == null) {
            return 0;
        }
        try {
            outputStream.write(data);
            outputStream.flush();
            return 0;
        } catch (IOException e) {
            return -5;
        }
    }

    @Override
    void connect() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A missing adapter or a malformed MAC address fails at once with -2, before the
        // connecting status is sent.
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            setStatus(-2);
            return;
        }
        setStatus(-3);
        try {
            // Drops any socket left by an earlier connect, so reconnecting does not leave it open.
            close();
            // Cancels discovery before connecting, since ongoing discovery slows Bluetooth
            // connections.
            adapter.cancelDiscovery();
            BluetoothDevice device = adapter.getRemoteDevice(address);
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            outputStream = socket.getOutputStream();
            setStatus(-4);
        } catch (IOException | SecurityException e) {
            close();
            setStatus(-2);
        }
    }

    @Override
    void disconnect() {
        close();
        setStatus(-1);
    }

    private void close() {
        outputStream = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }
}
