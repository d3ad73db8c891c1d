/*
 * Lists Bluetooth printers so the user can connect to one, or disconnect or rename one.
 * onCreateView calls init, which reads the printer type and list mode from the arguments, builds
 * the adapter and calls readyToWork. If the Bluetooth permissions are granted, readyToWork either
 * asks the user to turn Bluetooth on or fills the list. It also registers a receiver for found
 * devices and for the end of discovery. The list starts with bonded devices, with the current
 * printer moved to the top. In connect mode, with location permission, a scan then appends
 * unbonded devices as broadcasts arrive, and onDestroy stops the scan and unregisters the
 * receiver.
 */
package talritix.mprint.view;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import talritix.mprint.MPrinter;
import talritix.mprint.R;
import talritix.mprint.printer.PrinterInfo;
import talritix.mprint.view.adapter.IPrinterMessage;
import talritix.mprint.view.adapter.PrinterBTAdapter;

import com.talritix.library.app.BaseFragment;
import com.talritix.library.util.permission.PermissionManager;

import java.util.ArrayList;
import java.util.Set;

/**
 * 蓝牙设备
 */
public class PrinterBTFragment extends BaseFragment implements IPrinterMessage {

	// Request enabled bt intent
	private static final int BT_ENABLE = 101;

	/**
	 * 断开或重命名
	 */
	public static final int TYPE_RENAME = 0x01;
	/**
	 * 连接设备
	 */
	public static final int TYPE_CONNECT = 0x02;
	/**
	 * 打印机类型
	 */
	private int mPrinterType = 0;
	/**
	 * 设备列表样式
	 */
	private int mType = TYPE_CONNECT;

	/**
	 * The Bluetooth permissions gate all work in readyToWork; the location permission only decides
	 * whether a scan starts.
	 */
	private String[] PERMISSIONS_BT = { Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN };
	private String[] PERMISSIONS_LOCATION = { Manifest.permission.ACCESS_COARSE_LOCATION };
	private LinearLayout llReloadDevice = null;
	private ListView lvDevices = null;

	// Bluetooth
	private BluetoothAdapter mBluetoothAdapter;

	private PrinterBTAdapter mBTAdapter;

	/**
	 * Shared by the bonded refresh and the discovery receiver and handed to the adapter by
	 * updateDeviceList. Bonded entries get extra 2 and discovered ones get extra 1.
	 */
	private ArrayList<PrinterInfo> mBTPrinterDevices = new ArrayList<PrinterInfo>();

	private void cancelDiscovery() {
		if (mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering()) {
			mBluetoothAdapter.cancelDiscovery();
		}
	}

	/**
	 * Any running scan is cancelled first, so startDiscovery always begins a fresh one.
	 */
	private void doDiscovery() {
		if (mBluetoothAdapter != null) {
			if (mBluetoothAdapter.isDiscovering()) {
				mBluetoothAdapter.cancelDiscovery();
			}
			mBluetoothAdapter.startDiscovery();
		}
	}

	private void getType() {
		// Requires arguments set through setArguments before the view is created; a key that is
		// absent from the Bundle reads as 0.
		Bundle arguments = getArguments();
		mPrinterType = arguments.getInt("printer");
		mType = arguments.getInt("type");
	}

	private void init(View view) {
		lvDevices = (ListView) view.findViewById(R.id.list_view_devices);

		llReloadDevice = (LinearLayout) view.findViewById(R.id.reload_device);
		// The reload view, shown when discovery ends with an empty list, restarts the whole
		// permission, enable and scan sequence.
		llReloadDevice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				readyToWork();
			}
		});

		getType();

		mBTAdapter = new PrinterBTAdapter(getActivity(), this, new PrinterBTAdapter.OnBTDeviceListener() {
			@Override
			public void onBTConnectDevice() {
				// Stops scanning once the adapter reports a connection attempt.
				cancelDiscovery();
			}

			@Override
			public void onBTNewConnectDevice() {
				// Rebuilds the list so the newly connected printer moves to the top, then scrolls
				// to it.
				refreshDeviceList();
				lvDevices.smoothScrollToPosition(0);
			}
		}, mType, mPrinterType);

		lvDevices.setAdapter(mBTAdapter);

		readyToWork();
	}

	private void readyToWork() {
		if (getActivity() == null) return;

		// Without the Bluetooth permissions nothing happens: no adapter, no list and no receiver.
		if (PermissionManager.getInstance().checkPermissions(getActivity(), PERMISSIONS_BT)) {
			// Get local Bluetooth adapter
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

			// If Bluetooth is off, the list is filled later in onActivityResult when the user
			// agrees. If the device has no adapter, the list is refreshed at once and stays empty.
			if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
				Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				startActivityForResult(intent, BT_ENABLE);
			} else {
				refreshDeviceList();
			}

			// Register for broadcasts when a device is discovered
			IntentFilter filter = new IntentFilter();
			filter.addAction(BluetoothDevice.ACTION_FOUND);
			filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
			// The receiver is registered even while the enable request is still pending.
			getActivity().registerReceiver(mReceiver, filter);
		}
	}

	private void refreshDeviceBTList() {
		mBTPrinterDevices.clear();

		if (mBluetoothAdapter != null) {
			Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
			for (BluetoothDevice device : pairedDevices) {
				PrinterInfo printer = new PrinterInfo(1);
				// 设备类型
				printer.extra = 2;

				// 设备名称
				printer.model = device.getName();
				// 设备地址
				printer.address = device.getAddress();
				// 设备别名
				printer.connectionType = MPrinter.getInstance().getAlias(device.getName(), device.getAddress());
				// 设备实例
				printer.device = device;
				// 添加蓝牙设备
				mBTPrinterDevices.add(printer);
			}
		}
		// 将连接上的设备置顶
		int index = -1;
		// Finds the first entry whose address equals the stored address for mPrinterType. For
		// example, [A, B, C] with C current becomes [C, A, B]; with no match the order is kept.
		for (int i = 0; i < mBTPrinterDevices.size(); i++) {
			PrinterInfo info = mBTPrinterDevices.get(i);
			if (TextUtils.equals(MPrinter.getInstance().getPrinterAddress(mPrinterType), info.address)) {
				index = i;
				break;
			}
		}
		// 置顶操作
		if (index != -1) {
			PrinterInfo pInfo = mBTPrinterDevices.get(index);
			mBTPrinterDevices.remove(index);
			mBTPrinterDevices.add(0, pInfo);
		}
		updateDeviceList();
	}

	private void refreshDeviceList() {
		// Get local Bluetooth adapter
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		// Display ready devices in BT list
		refreshDeviceBTList();

		// Rename mode shows only bonded devices and never scans.
		if (mType != TYPE_CONNECT) return;

		// 搜寻附近设备
		if (PermissionManager.getInstance().checkPermissions(getActivity(), PERMISSIONS_LOCATION)) {
			// start scanning bt
			doDiscovery();
		} else {
			showTips("打开定位权限，可以搜索更多设备", "", null);
		}
	}

	private void updateDeviceList() {
		// The printer type is read again from the arguments, so the adapter always receives the
		// value stored there.
		getType();

		// Showing the list hides the reload view; the receiver shows it again only if discovery
		// ends with an empty list.
		llReloadDevice.setVisibility(View.GONE);
		lvDevices.setVisibility(View.VISIBLE);

		mBTAdapter.setData(mBTPrinterDevices, mPrinterType);
	}

	/**
	 * 显示一条信息
	 */
	@Override
	public void message(String msg, View.OnClickListener onClickListener) {
		// Messages are dropped when the fragment is detached or hidden.
		if (getActivity() == null || !isVisible()) return;

		showTips(msg, getString(R.string.mp_sure), onClickListener);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case BT_ENABLE: {
			switch (resultCode) {
			case Activity.RESULT_OK: {
				// Only a result for BT_ENABLE is handled; any result other than OK shows a request
				// to turn Bluetooth on.
				refreshDeviceList();
				break;
			}
			default: {
				showTips(R.string.mp_request_open_bt);
				break;
			}
			}
			break;
		}
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		View fragment = inflater.inflate(R.layout.mp_fragment_printer_bt, container, false);

		init(fragment);

		return fragment;
	}

	@Override
	public void onDestroy() {
		// Make sure we're not doing discovery anymore
		cancelDiscovery();

		// Unregister broadcast listeners
		if (getActivity() != null)
		getActivity().unregisterReceiver(mReceiver);

		super.onDestroy();
	}

	// The BroadcastReceiver that listens for discovered devices and
	// shows the reload view when discovery finishes without devices
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			boolean isListed = false;
			String action = intent.getAction();
			switch (action) {
			// When discovery finds a device
			case BluetoothDevice.ACTION_FOUND: {
				// Get the BluetoothDevice object from the Intent
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				int bondState = device.getBondState();
				// Bonded devices are skipped because refreshDeviceBTList already listed them.
				if (bondState != BluetoothDevice.BOND_BONDED) {
					PrinterInfo printer = new PrinterInfo(1);
					// 设备名称
					printer.model = device.getName();
					// 设备地址
					printer.address = device.getAddress();
					// 设备别名
					printer.connectionType = MPrinter.getInstance().getAlias(device.getName(), device.getAddress());
					// 设备实例
					printer.device = device;
					// 设备类型
					printer.extra = 1;

					for (int i = 0; i < mBTPrinterDevices.size(); i++) {
						PrinterInfo info = mBTPrinterDevices.get(i);
						// 判断设备是否已在列表中
						isListed = info.type == 1 && info.address.equals(device.getAddress());
						if (isListed) {
							break;
						}
					}
					// 发现的蓝牙不在列表中时添加
					if (!isListed) {
						mBTPrinterDevices.add(printer);
						updateDeviceList();
					}
				}
				break;
			}
			// When discovery is finished, show the reload view if no device is listed
			case BluetoothAdapter.ACTION_DISCOVERY_FINISHED: {
				cancelDiscovery();
				// 判断设备列表
				if (mBTPrinterDevices != null) {
					// The reload view replaces the list only when nothing was found; a non-empty
					// list stays visible.
					if (mBTPrinterDevices.size() == 0) {
						llReloadDevice.setVisibility(View.VISIBLE);
						lvDevices.setVisibility(View.GONE);
					}
				} else {
					llReloadDevice.setVisibility(View.VISIBLE);
					lvDevices.setVisibility(View.GONE);
				}
				break;
			}
			}
		}
	};

	/**
	 * Stores the printer type and the list mode (TYPE_RENAME or TYPE_CONNECT) that getType reads.
	 * It must be called before the view is created, because init reads them.
	 */
	public PrinterBTFragment setArguments(int printer, int type) {
		Bundle arguments = new Bundle();
		arguments.putInt("printer", printer);
		arguments.putInt("type", type);
		setArguments(arguments);
		return this;
	}
}
