/*
 * Plain data holder describing one printer: every field is public and mutable, and discovery code
 * fills it in before passing it on. The type constructor also picks a default display name,
 * treating type codes 1, 2 and 4 as Bluetooth, USB and WIFI.
 */
package talritix.mprint.printer;

public class PrinterInfo {

	public static final int STATE_IDLE = 0;
	public static final int STATE_CONNECTING = 1;
	public static final int STATE_CONNECTED = 2;


	/**
	 * 打印设备类型
	 */
	public int type = 0;
	/**
	 * 名称
	 */
	public String name = "";
	/**
	 * 型号
	 */
	public String model = "";
	/**
	 * 连接方式
	 */
	public String connectionType = "";
	/**
	 * 地址，根据连接方式不同，表示不同数据
	 * 蓝牙为MAC地址，USB为设备的Name,WIFI为IP地址
	 */
	public String address = "";
	/**
	 * 连接状态码
	 */
	public int status = -1;
	/**
	 * MAC地址
	 */
	public String mac = "";
	/**
	 * 切纸方式
	 */
	public int cutMode = 0;
	/**
	 * 页面数目
	 */
	public int pageCount = 0;
	/**
	 * 复制的份数
	 */
	public int copies = 0;
	/**
	 * 系统底层设备对象
	 */
	public Object device = null;

	/**
	 * 一些额外的属性或者数据
	 */
	public int extra = 0;

	public PrinterInfo() {

	}

	public PrinterInfo(int type) {
		this.type = type;
		switch (type) {
			case 1:
				name = "蓝牙打印机";
				break;
			case 2:
				name = "USB打印机";
				break;
			case 4:
				name = "WIFI打印机";
				break;
			// Any other type code, including 0, gets the unknown-printer name.
			default:
				name = "未知打印机";
				break;
		}
	}
	
}
