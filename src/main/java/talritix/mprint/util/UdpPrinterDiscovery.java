/*
 * Finds network printers by UDP broadcast for a limited time. start opens a socket on local port
 * 5040, schedules stop, and runs two threads while active is set. One thread broadcasts a 4-byte
 * probe carrying a random 2-byte token every 3 seconds; the other reads replies that echo the
 * token and reports each one as a PrinterInfo through the callback. stop clears active, cancels
 * the timer and closes the socket, and start can run again only after that.
 */
package talritix.mprint.util;

import android.util.Log;

import talritix.mprint.printer.PrinterInfo;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class UdpPrinterDiscovery {
	
	
	public interface DeviceFoundCallback {
		void deviceFound(PrinterInfo device);
	}
	
	
	/**
	 * The instance is created lazily, and the double check skips the lock once it exists.
	 */
	private static UdpPrinterDiscovery instance = null;
	
	private boolean started = false;
	private boolean active = false;
	
	private long timeoutMillis = 0;
	
	private DatagramSocket socket = null;
	private byte[] token = null;
	private Timer timer = null;
	
	private UdpPrinterDiscovery() {
		
	}
	

	public static UdpPrinterDiscovery getInstance() {
		if (instance == null) {
			synchronized (UdpPrinterDiscovery.class) {
				if (instance == null) {
					instance = new UdpPrinterDiscovery();
				}
			}
		}
		return instance;
	}
	
	
	private void listenForReplies(DeviceFoundCallback callback) {
		Thread readThread = new Thread() {
			@Override
			public void run() {
				//初始化数据
				byte[] data = new byte[256];
				DatagramPacket packetIn = new DatagramPacket(data, data.length);
				while (active) {
					// Bytes 2 and 3 are zeroed before each receive, so a reply shorter than 4
					// bytes cannot match on leftovers from the previous packet.
					data[2] = 0;
					data[3] = 0;
					try {
						socket.receive(packetIn);
						if (token != null && data[2] == token[0] && data[3] == token[1]) {
							//发出去啥数据 回来还是啥数据
							data[255] = 0;
							//mac
							StringBuilder macb= new StringBuilder();
							// The MAC comes from bytes 14 to 19 in hex without zero padding, so
							// 0x0A prints as a; the IPv4 address comes from bytes 20 to 23 in
							// decimal.
							for (int i = 14; i < 19 + 1; i++) {
								macb.append(Integer.toHexString((data[i] & 0xFF)));
								if (i != 19) {
									macb.append(":");
								}
							}
							//ip
							StringBuilder ipb = new StringBuilder();
							for (int i = 20; i < 23 + 1; i++) {
								ipb.append(data[i] & 0x0FF);
								if (i != 23) {
									ipb.append(".");
								}
							}
							//查询名字呗，从第 32 字节开始，结束符从第 41 字节起查找
							int modelNameIndex = 32 + 9;
							// The name starts at byte 32 and its terminator is searched for from
							// byte 41, so a zero at byte 45 gives a length of 45 - 32 = 13.
							while (data[modelNameIndex] != 0)
							modelNameIndex++;
							modelNameIndex -= 32;
							//弄到信息，通知上层
							PrinterInfo info = new PrinterInfo();
							info.address = ipb.toString();
							
							String modelName = new String(data, 32, modelNameIndex);
							info.mac = macb.toString();
							info.model = modelName;

							Log.e("TAG", "run: " + info.address + " " + modelName + " " + info.mac );
							// The callback runs on the reading thread.
							callback.deviceFound(info);

						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		};
		readThread.start();
	}
	
	
	/**
	 * 向局域网广播打印机相关的查询信息
	 */
	private void broadcastProbes() {
		Thread writeThread = new Thread() {
			@Override
			public void run() {
				token = new byte[2];
				byte[] data = new byte[] { 0, 0, 0, 0 };

				//用一个token确认一次交互
				token[0] = data[2] = (byte) ((Math.abs(new Random().nextInt(255))
						* System.currentTimeMillis() % 256));
				token[1] = data[3] = (byte) ((Math.abs(new Random().nextInt(255))
						* System.currentTimeMillis() % 256));
				// 发送数据包，局域网广播地址可以自行修改
				DatagramPacket packetOut = null;
				try {
					packetOut = new DatagramPacket(data, data.length,
							InetAddress.getByName("255.255.255.255"), 3040);
				} catch (UnknownHostException e1) {
					e1.printStackTrace();
				}
				//每3秒钟发送一次数据包
				while (active) {
					try {
						socket.send(packetOut);
						sleep(3000);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		};
		writeThread.start();
	}
	
	
	private void closeSocket() {
		started = false;
		if (socket != null && !socket.isClosed()) {
			try {
				socket.close();	
			} catch (Exception e) {
				
			}
		}
	}
	
	
	public synchronized void start(int timeoutSeconds, DeviceFoundCallback callback) {
        if (started) {
            return;
		}
		started = true;
		// A timeout of zero or less keeps the previous delay, which is 0 before any positive
		// value, and then the timer calls stop right away.
		if (timeoutSeconds > 0) {
			timeoutMillis = timeoutSeconds * 1000;
		}
		try {
			socket  = new DatagramSocket(5040);
		} catch (SocketException e) {
			e.printStackTrace();
			started = false;
			return;
		}
		//设置超时，在指定的时间后关闭socket
		Timer t = new Timer();
		timer = t;
		t.schedule(new TimerTask() {
			public void run() {
                // stop runs on the timer thread; closing the socket makes the blocked receive
                // throw, and the reader loop then ends because active is false.
                stop();
			 	Log.e("TAG", "cancel" );
			}
		}, timeoutMillis);
		active = true;
		listenForReplies(callback);
		broadcastProbes();
	}
	
	
	public void stop() {
		active = false;
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		closeSocket();
	}
}
