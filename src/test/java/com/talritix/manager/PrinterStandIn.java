package com.talritix.manager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a network (Wi-Fi) receipt printer: a TCP listener on 127.0.0.1 at the port that the
 * printer setting names (the Wi-Fi printer page's fixed 9100 unless -Dprinter.port says otherwise).
 * It keeps every byte that a connection sends and answers nothing.
 */
public final class PrinterStandIn implements AutoCloseable {

    private final ServerSocket server;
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

    /** Listens at -Dprinter.port, else 9100. */
    public static PrinterStandIn start() throws IOException {
        return new PrinterStandIn(Integer.getInteger("printer.port", 9100));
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

    @Override
    public void close() throws IOException {
        server.close();
    }
}
