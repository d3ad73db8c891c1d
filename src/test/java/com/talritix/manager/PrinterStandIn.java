package com.talritix.manager;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for a network (Wi-Fi) receipt printer: a TCP listener on 127.0.0.1 at a free port (or
 * -Dprinter.port), which the test names in the printer setting; two test runs side by side don't clash.
 * It keeps every byte that a connection sends and answers nothing. Or, by paired(), a Bluetooth
 * printer paired with the phone: what the app writes to its socket is kept the same way.
 */
public final class PrinterStandIn implements AutoCloseable {

    private final ServerSocket server;  // null for a Bluetooth printer
    private volatile boolean closed;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private volatile int connections;

    private PrinterStandIn(int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new java.net.InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 4);
        Thread accept = new Thread(this::acceptAll, "printer-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    private PrinterStandIn(InputStream socketSink) {
        server = null;
        Thread reader = new Thread(() -> drain(socketSink), "printer-stand-in-bt");
        reader.setDaemon(true);
        reader.start();
    }

    /** Bluetooth on with its permissions given, and one printer of this name paired; keeps what its socket is sent. */
    public static PrinterStandIn paired(String name, String address) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        // Robolectric gives every device the one socket; its sink holds what the app writes.
        return new PrinterStandIn(shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink());
    }

    /** Listens at -Dprinter.port, else at a free port. */
    public static PrinterStandIn start() throws IOException {
        return new PrinterStandIn(Integer.getInteger("printer.port", 0));
    }

    public int port() {
        return server.getLocalPort();
    }

    public int connections() {
        return connections;
    }

    /** Everything received so far, as UTF-8 text. */
    public String received() {
        synchronized (received) {
            return new String(received.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private void acceptAll() {
        while (!server.isClosed()) {
            try {
                final Socket socket = server.accept();
                connections++;
                Thread reader = new Thread(() -> read(socket), "printer-stand-in-read");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void read(Socket socket) {
        byte[] buffer = new byte[4096];
        try (InputStream in = socket.getInputStream()) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                synchronized (received) {
                    received.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            // the printer end was closed
        }
    }

    /** Polls the pipe (a blocking read fails once the writing thread has ended). */
    private void drain(InputStream sink) {
        byte[] buffer = new byte[4096];
        try {
            while (!closed) {
                int n = Math.min(sink.available(), buffer.length);
                if (n > 0) {
                    n = sink.read(buffer, 0, n);
                    synchronized (received) {
                        received.write(buffer, 0, n);
                    }
                } else {
                    Thread.sleep(10);
                }
            }
        } catch (IOException | InterruptedException e) {
            // the stand-in was closed
        }
    }

    @Override
    public void close() throws IOException {
        closed = true;
        if (server != null) {
            server.close();
        }
    }
}
