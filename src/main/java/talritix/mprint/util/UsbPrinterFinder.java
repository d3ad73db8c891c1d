/*
 * Lists every attached USB device, whatever its class, as a USB-type PrinterInfo. Its address is
 * the device name, which UsbPrinterConnection uses to look the device up again, and the UsbDevice
 * itself is kept in device.
 */
package talritix.mprint.util;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import talritix.mprint.printer.PrinterInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class UsbPrinterFinder {
	public static ArrayList<PrinterInfo> listUsbPrinters(Context context) {
		UsbManager mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
		HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
	    Iterator<UsbDevice> it = deviceList.values().iterator();
	    UsbDevice dev = null;
	    int usbPrinterCount = deviceList.size();
	    ArrayList<PrinterInfo> printerList = new ArrayList<PrinterInfo>();
	    if (usbPrinterCount > 0) {
	      while (it.hasNext()) {
	    	   dev = it.next();
	    	   // 2: USB 打印机
	    	   PrinterInfo prInfo = new PrinterInfo(2);
			   try {
				   // The product name is read by reflection; if that throws, the failure is only
				   // logged and model stays empty.
				   prInfo.model = (String) dev.getClass().getDeclaredMethod("getProductName").invoke(dev);
		       }
			   catch (Exception e) {
				   Log.d("USBUtils", e.toString());
		       }
	    	   prInfo.address = dev.getDeviceName();
	    	   prInfo.device = dev;
	    	   prInfo.connectionType = "USB";
	    	   printerList.add(prInfo);
	      }
	    }
		return printerList;
	}
}
