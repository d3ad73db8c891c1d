/*
 * Tests MPrinter's connect and print calls over WiFi, Bluetooth and USB, using the MPrinter
 * singleton. Each test connects a printer number, then polls checkPrinter until it reports
 * connected. It prints with a PrintInterceptor and compares the bytes the far end received with
 * the matching template's toJson output. The WiFi end is a loopback ServerSocket, the Bluetooth
 * end is the socket's output sink, and the USB end is the UsbPrinterEnd shadow. UsbPrinterEnd
 * keeps its buffer and flag in static fields, so each test that uses them sets or clears them
 * itself.
 */
package talritix.mprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcelable;
import android.util.SparseArray;

import talritix.mprint.template.PrintInterceptor;
import talritix.mprint.template.TableMeta;
import talritix.mprint.template.receipt.DeliveryReceiptTemplate;
import talritix.mprint.template.receipt.LoadingListTemplate;
import talritix.mprint.template.receipt.ShippingLabelTemplate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * This shadow replaces UsbDeviceConnection for every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MPrinterTest.UsbPrinterEnd.class)
public class MPrinterTest {

    /** The printer end of a USB connection: keeps every bulk transfer it is sent. */
    @Implements(UsbDeviceConnection.class)
    public static class UsbPrinterEnd extends ShadowUsbDeviceConnection {
        /**
         * The buffer is static and shared across tests, so a test that reads it resets it first.
         * Writes are locked because transfers can come from the printer's own thread.
         */
        static final ByteArrayOutputStream RECEIVED = new ByteArrayOutputStream();
        /** When set, every transfer fails as an unplugged printer's does. */
        static volatile boolean UNPLUGGED = false;

        @Implementation
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            if (UNPLUGGED) {
                // A negative return is how the platform's bulkTransfer reports failure.
                return -1;
            }
            synchronized (RECEIVED) {
                RECEIVED.write(buffer, 0, length);
            }
            // Returning the full length reports every byte as sent.
            return length;
        }
    }

    /**
     * Each interceptor fills field numbers in the array it is given and returns it. The tests then
     * check that a value like YD0003 appears in the printed JSON.
     */
    private static final PrintInterceptor DELIVERY = new PrintInterceptor() {
        @Override
        public SparseArray<String> intercept(SparseArray<String> baseArray) {
            baseArray.put(1001, "河北快运");
            baseArray.put(1011, "客户联");
            baseArray.put(1021, "YD0003");
            return baseArray;
        }
    };

    private static final PrintInterceptor LOAD_LIST = new PrintInterceptor() {
        @Override
        public SparseArray<String> intercept(SparseArray<String> baseArray) {
            baseArray.put(6021, "冀A12345");
            baseArray.put(1181, "石家庄-保定");
            TableMeta table = new TableMeta();
            table.setHead("运单", "到站", "货名", "件数");
            table.addLine("YD0001", "保定", "日用品", "3");
            // The returned array is whatever calRet gives back for the filled array, which carries
            // the table rows as well.
            return table.calRet(baseArray);
        }
    };

    private static final PrintInterceptor LABEL = new PrintInterceptor() {
        @Override
        public SparseArray<String> intercept(SparseArray<String> baseArray) {
            baseArray.put(101, "2");
            baseArray.put(102, "5");
            baseArray.put(1021, "YD0002");
            return baseArray;
        }
    };

    @Before
    public void bindPrintService() {
        // AppApplication has bound the print service (MPrinter.init) at the start.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This polls for up to 15 s. It then idles the main looper so callbacks posted during the
     * connect have run, and asserts once more so a timeout fails here.
     */
    private static void awaitConnected(int printer) throws InterruptedException {
        long end = System.nanoTime() + 15_000_000_000L;
        while (!MPrinter.getInstance().checkPrinter(printer) && System.nanoTime() < end) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MPrinter.getInstance().checkPrinter(printer));
    }

    /**
     * Reads until length bytes have arrived or the stream ends, never asking for more than is
     * still missing. For example, a length of 2500 reads at most 1024, then 1024, then 452.
     */
    private static String readFully(InputStream in, int length) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (out.size() < length) {
            // A negative count means the peer closed the stream, so whatever arrived so far is
            // returned for comparison.
            int n = in.read(buffer, 0, Math.min(buffer.length, length - out.size()));
            if (n < 0) {
                break;
            }
            out.write(buffer, 0, n);
        }
        // The bytes are decoded as UTF-8, the same encoding used to compute the expected length.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void loadListPrintsToWifiPrinterOnItsPort() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // accept fails after 5 s instead of hanging if the printer never connects.
            server.setSoTimeout(5000);
            // The first argument, 3, is the printer number used again by checkPrinter,
            // getPrinterAddress and print.
            MPrinter.getInstance().connectPrinter(3, 4, "WiFi", "127.0.0.1", server.getLocalPort());
            // accept blocks until the connect made in the background reaches this socket.
            Socket printer = server.accept();
            awaitConnected(3);
            assertEquals("127.0.0.1", MPrinter.getInstance().getPrinterAddress(3));

            // 0 is the result expected for a completed print.
            assertEquals(0, MPrinter.getInstance().print(3, 1507342, null, LOAD_LIST));

            String expected = new LoadingListTemplate(LOAD_LIST).toJson(null).toString();
            printer.setSoTimeout(5000);
            // The length is counted in UTF-8 bytes, not characters, because the Chinese text takes
            // several bytes per character.
            String received = readFully(printer.getInputStream(), expected.getBytes(StandardCharsets.UTF_8).length);
            assertEquals(expected, received);
            assertTrue(received.contains("冀A12345"));
            // Nothing is left waiting after the JSON, so the print sent exactly one document.
            assertEquals(0, printer.getInputStream().available());
        }
    }

    @Test
    public void labelPrintsToBluetoothPrinter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // These permissions are granted first so the Bluetooth calls are allowed.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        String address = "00:11:22:33:44:55";
        MPrinter.getInstance().connectPrinter(2, 1, "XP-370B", "标签机", address, true);
        awaitConnected(2);

        // A socket is made for the same address and service UUID, and its output sink is read for
        // what the printer code wrote.
        BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        final InputStream sink = shadowOf(socket).getOutputStreamSink();
        final String expected = new ShippingLabelTemplate(LABEL).toJson(null).toString();
        // The read blocks until all bytes arrive, so it runs on its own thread while print runs
        // here. The 5 s get bounds the wait.
        ExecutorService reader = Executors.newSingleThreadExecutor();
        Future<String> received = reader.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return readFully(sink, expected.getBytes(StandardCharsets.UTF_8).length);
            }
        });

        assertEquals(0, MPrinter.getInstance().print(2, 393219, null, LABEL));
        assertEquals(expected, received.get(5, TimeUnit.SECONDS));
        assertTrue(expected.contains("YD0002"));
        reader.shutdown();
    }

    @Test
    public void deliveryReceiptPrintsToUsbPrinter() throws Exception {
        // The high bit of 0x81 marks an IN endpoint and 0x01 an OUT one. Type 2 is bulk, the kind
        // of endpoint bulkTransfer writes to.
        UsbEndpoint in = new UsbEndpoint(0x81, 2, 64, 0);
        UsbEndpoint out = new UsbEndpoint(0x01, 2, 64, 0);
        UsbInterface printerClass = new UsbInterface(0, 0, "printer", 7, 1, 2);
        printerClass.setEndpoints(new Parcelable[]{in, out});
        UsbConfiguration configuration = new UsbConfiguration(1, "default", 0, 50);
        configuration.setInterfaces(new Parcelable[]{printerClass});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0416, 0x5011, 0, 0, 0, "maker", "POS-80",
                "1.0", new UsbConfiguration[]{configuration}, "0001", false, false, false, false, false).build(new IUsbSerialReader.Default());
        UsbManager usbManager = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // The true argument gives the app permission for the device, so connecting needs no
        // prompt.
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);
        // Bytes left from other tests would otherwise end up in the comparison below.
        UsbPrinterEnd.RECEIVED.reset();

        // The device name serves as the printer's address.
        MPrinter.getInstance().connectPrinter(1, 2, "USB打印机", "USB", device.getDeviceName(), false);
        awaitConnected(1);
        assertEquals(0, MPrinter.getInstance().print(1, 1507329, null, DELIVERY));

        String expected = new DeliveryReceiptTemplate(DELIVERY).toJson(null).toString();
        // The whole buffer must equal the JSON, so both extra bytes and missing bytes fail.
        assertEquals(expected, new String(UsbPrinterEnd.RECEIVED.toByteArray(), StandardCharsets.UTF_8));
        assertTrue(expected.contains("YD0003"));
    }

    @Test
    public void usbPrintToUnpluggedPrinterIsNotReportedAsPrinted() throws Exception {
        UsbEndpoint in = new UsbEndpoint(0x81, 2, 64, 0);
        UsbEndpoint out = new UsbEndpoint(0x01, 2, 64, 0);
        UsbInterface printerClass = new UsbInterface(0, 0, "printer", 7, 1, 2);
        printerClass.setEndpoints(new Parcelable[]{in, out});
        UsbConfiguration configuration = new UsbConfiguration(1, "default", 0, 50);
        configuration.setInterfaces(new Parcelable[]{printerClass});
        // This device has its own device name and serial, and it is connected as printer 4.
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/003", 0x0416, 0x5011, 0, 0, 0, "maker", "POS-80",
                "1.0", new UsbConfiguration[]{configuration}, "0002", false, false, false, false, false).build(new IUsbSerialReader.Default());
        UsbManager usbManager = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);

        MPrinter.getInstance().connectPrinter(4, 2, "USB打印机", "USB", device.getDeviceName(), false);
        awaitConnected(4);
        // The flag is set only after the connect, so the connect succeeds and only the print's
        // transfers fail.
        UsbPrinterEnd.UNPLUGGED = true;
        try {
            // The check is that print returns -5 instead of the 0 of a completed print.
            assertEquals(-5, MPrinter.getInstance().print(4, 1507329, null, DELIVERY));
        } finally {
            // Clearing the static flag in finally keeps it from failing other tests' transfers.
            UsbPrinterEnd.UNPLUGGED = false;
        }
    }
}
