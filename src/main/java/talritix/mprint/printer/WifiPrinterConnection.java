/*
 * Connects to a network printer over a TCP socket. connect splits the address into host and port,
 * opens the socket with a five-second timeout, and reports -3 and then -4 on success or -2 on
 * failure; write sends through the socket's output stream; disconnect closes the socket and
 * reports -1.
 */
package talritix.mprint.printer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 经网络（TCP）连接的打印机，address 为 "ip" 或 "ip:端口"，默认端口 9100
 */
class WifiPrinterConnection extends PrinterConnection {

    private static final int DEFAULT_PORT = 9100;
    private static final int CONNECT_TIMEOUT_MS = 5000;

    private final String address;
    private Socket socket = null;
    private OutputStream outputStream = null;

    WifiPrinterConnection(String address, PrinterConnection.Listener listener) {
        this.address = address;
        this.listener = listener;
    }

    @Override
    int write(byte[] data) {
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
        String host = address;
        int port = DEFAULT_PORT;
        // Splits at the last colon: "printer:9101" gives host printer and port 9101. With no
        // colon, or with a colon at index 0, the whole address is the host and the port stays
        // 9100.
        int colon = address.lastIndexOf(':');
        if (colon > 0) {
            host = address.substring(0, colon);
            try {
                port = Integer.parseInt(address.substring(colon + 1));
            } catch (NumberFormatException e) {
                // A non-numeric port fails before the connecting status is ever sent.
                setStatus(-2);
                return;
            }
        }
        setStatus(-3);
        try {
            close();
            socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            outputStream = socket.getOutputStream();
            setStatus(-4);
        } catch (IOException | IllegalArgumentException e) {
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
