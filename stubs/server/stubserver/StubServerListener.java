package stubserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Part of the backend server's stand-in: before any test runs, picks one free loopback port for the
 * whole test JVM and points the app's server setting at it, so that every test class (and the
 * app's once-built HTTP clients) meet the same StubServer whichever class starts it first.
 */
public class StubServerListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws IOException {
        if (System.getProperty("stubserver.port") == null) {
            int port;
            try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
                port = socket.getLocalPort();
            }
            System.setProperty("stubserver.port", String.valueOf(port));
            System.setProperty("app.server.url", "http://127.0.0.1:" + port + "/");
        }
    }
}
