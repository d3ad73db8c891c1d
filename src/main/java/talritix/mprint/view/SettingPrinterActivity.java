/*
 * Builds one list of printers for the user to choose from: attached USB printers first, then
 * paired Bluetooth devices, then unpaired ones found by a live discovery scan. Startup runs a
 * chain of steps: Bluetooth permissions, then readyToWork, which either asks the user to turn
 * Bluetooth on or refreshes the list at once. A refresh reloads USB and paired devices, then
 * starts discovery once location permission is held. While discovery runs, mReceiver adds each new
 * device it finds. updateDeviceList merges the USB and Bluetooth lists into mPrinterDevices and
 * hands that list to PrinterDeviceAdapter; the adapter reports connections back through its
 * listener and through message().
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
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import talritix.mprint.MPrinter;
import talritix.mprint.R;
import talritix.mprint.printer.PrinterInfo;
import talritix.mprint.util.UsbPrinterFinder;
import talritix.mprint.view.adapter.IPrinterMessage;
import talritix.mprint.view.adapter.PrinterDeviceAdapter;

import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.util.permission.PermissionCallback;

import java.util.ArrayList;
import java.util.Set;

public class SettingPrinterActivity extends BaseActivity implements IPrinterMessage {

    /**
     * Request code matched in onActivityResult for the system Bluetooth-enable dialog.
     */
    private static final int BT_ENABLE = 101;

    private static final int MODE_BT_ONLY = 1;
    private static final int MODE_BT_AND_USB = 2;
    /**
     * Fixed to MODE_BT_AND_USB, so refreshDeviceList always includes USB printers.
     */
    private static final int mPrinterMode = MODE_BT_AND_USB;

    private TextView tvNotice = null;
    private ProgressBar pbFinding = null;

    private BluetoothAdapter mBluetoothAdapter;

    private PrinterDeviceAdapter mDeviceAdapter;

    /**
     * Kept apart so a Bluetooth refresh can rebuild its part without rescanning USB;
     * mPrinterDevices is their merged copy shown in the list.
     */
    private ArrayList<PrinterInfo> mUSBPrinterDevices = new ArrayList<>();
    private ArrayList<PrinterInfo> mBTPrinterDevices = new ArrayList<>();
    private ArrayList<PrinterInfo> mPrinterDevices = new ArrayList<>();

    private String[] PERMISSIONS_BT = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};
    private String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Set only by readyToWork, which never runs if Bluetooth permission is denied. onDestroy
     * checks it because unregisterReceiver throws for a receiver that was never registered.
     */
    private boolean mReceiverRegistered = false;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothDevice.ACTION_FOUND:
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Paired devices are skipped because refreshDeviceBTList has already listed
                    // them.
                    if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                        PrinterInfo info = new PrinterInfo(1);
                        info.model = device.getName();
                        info.address = device.getAddress();
                        info.connectionType = MPrinter.getInstance().getAlias(device.getName(), device.getAddress());
                        info.device = device;
                        // found during discovery, not yet paired
                        info.extra = 1;
                        // Duplicate found events for one device are dropped by comparing its
                        // address with the Bluetooth entries already listed.
                        boolean isFound = false;
                        for (int i = 0; i < mBTPrinterDevices.size(); i ++) {
                            PrinterInfo item = mBTPrinterDevices.get(i);
                            if (item.type == 1 && item.address.equals(device.getAddress())) {
                                isFound = true;
                                break;
                            }
                        }
                        if (!isFound) {
                            mBTPrinterDevices.add(info);
                            updateDeviceList();
                        }
                    }
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    // Restores the tap-to-refresh notice and hides the progress bar when the scan
                    // ends on its own.
                    cancelDiscovery();
                    break;
            }
        }
    };

    /**
     * Does nothing, not even updating the views, when the device has no Bluetooth adapter.
     */
    private void cancelDiscovery() {
        if (mBluetoothAdapter != null) {
            tvNotice.setVisibility(View.VISIBLE);
            pbFinding.setVisibility(View.GONE);
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }
        }
    }

    private void doDiscovery() {
        if (mBluetoothAdapter != null) {
            //首先判断是否扫描则停止扫描
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }
            tvNotice.setVisibility(View.GONE);
            pbFinding.setVisibility(View.VISIBLE);
            mBluetoothAdapter.startDiscovery();
        }
    }

    private void init() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.mp_printer_setting);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        showMenu(R.menu.mp_menu_advanced_setting);

        tvNotice = (TextView) findViewById(R.id.notice);
        tvNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshDeviceList();
            }
        });

        pbFinding = (ProgressBar) findViewById(R.id.finding);

        ListView lvData = (ListView) findViewById(R.id.devices);
        // Connecting to a device stops discovery; connecting to a new device reruns the full
        // refresh, so a newly paired device moves into the paired entries.
        mDeviceAdapter = new PrinterDeviceAdapter(this, this, new PrinterDeviceAdapter.OnBTDeviceListener() {
            @Override
            public void onBTConnectDevice() {
                cancelDiscovery();
            }

            @Override
            public void onBTNewConnectDevice() {
                refreshDeviceList();
            }
        });
        lvData.setAdapter(mDeviceAdapter);

        if (!PermissionManager.getInstance().hasPermissions(SettingPrinterActivity.this, PERMISSIONS_BT)) {
            PermissionManager.getInstance().requestPermissions(SettingPrinterActivity.this, PERMISSIONS_BT, new PermissionCallback() {
                @Override
                public void onGranted() {
                    readyToWork();
                }

                @Override
                public void onDenied(String deniedPermission) {
                    showTips(
                            getString(R.string.mp_permissions_bt),
                            getString(R.string.mp_sure),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }
                    );
                }
            });
        } else {
            readyToWork();
        }
    }

    private void readyToWork() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off, the list waits for the enable dialog's result; with no adapter at
        // all, it refreshes at once and shows USB printers only. The receiver is registered in
        // every case.
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), BT_ENABLE);
        } else {
            refreshDeviceList();
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(mReceiver, filter);
        mReceiverRegistered = true;
    }

    private void refreshDeviceBTList() {
        // Clears discovered devices too, so a refresh shows only paired devices until discovery
        // finds the others again.
        mBTPrinterDevices.clear();
        if (mBluetoothAdapter != null) {
            Set<BluetoothDevice> devices = mBluetoothAdapter.getBondedDevices();
            for (BluetoothDevice device : devices) {
                PrinterInfo info = new PrinterInfo(1);
                // already paired
                info.extra = 2;
                info.model = device.getName();
                info.address = device.getAddress();
                info.connectionType = MPrinter.getInstance().getAlias(device.getName(), device.getAddress());
                info.device = device;
                mBTPrinterDevices.add(info);
            }
        }
        updateDeviceList();
    }

    private void refreshDeviceList() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mPrinterMode != MODE_BT_ONLY) {
            refreshDeviceUSBList();
        }
        refreshDeviceBTList();
        // Discovery needs location permission. If it is refused, a tip is shown and no scan
        // starts, but the USB and paired entries already loaded stay visible.
        if (!PermissionManager.getInstance().hasPermissions(SettingPrinterActivity.this, PERMISSIONS_LOCATION)) {
            PermissionManager.getInstance().requestPermissions(SettingPrinterActivity.this, PERMISSIONS_LOCATION, new PermissionCallback() {
                @Override
                public void onGranted() {
                    doDiscovery();
                }

                @Override
                public void onDenied(String deniedPermission) {
                    showTips(
                            getString(R.string.mp_request_location_for_bt),
                            "",
                            null
                    );
                }
            });
        } else {
            doDiscovery();
        }
    }

    private void refreshDeviceUSBList() {
        mUSBPrinterDevices.clear();
        ArrayList<PrinterInfo> usb = UsbPrinterFinder.listUsbPrinters(this);
        // A null or empty result leaves the USB part empty.
        if (usb != null && usb.size() > 0) {
            mUSBPrinterDevices.addAll(usb);
        }
        updateDeviceList();
    }

    public static void show(final Activity activity, final String pMall) {

        Bundle bundle = new Bundle();
        bundle.putString("mall", pMall);

        Intent intent = new Intent(activity, SettingPrinterActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    /**
     * Rebuilds the merged list in the same list object each time, USB entries first. For example,
     * one USB printer, two paired devices and one found device give four rows, with the USB
     * printer at the top.
     */
    private void updateDeviceList() {
        mPrinterDevices.clear();
        mPrinterDevices.addAll(mUSBPrinterDevices);
        mPrinterDevices.addAll(mBTPrinterDevices);
        mDeviceAdapter.setData(mPrinterDevices);
    }

    @Override
    public void message(String pMessage, View.OnClickListener l) {
        showTips(pMessage, getString(R.string.mp_sure), l);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case BT_ENABLE:
                // Refreshing runs only if the user turned Bluetooth on. Any other result shows a
                // tip whose button closes the activity.
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        refreshDeviceList();
                        break;
                    default:
                        showTips(
                                getString(R.string.mp_request_open_bt),
                                getString(R.string.mp_sure),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                }
                        );
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mp_activity_setting_printer);

        init();
    }

    @Override
    protected void onDestroy() {
        // Discovery is stopped before the receiver is removed, so the scan does not go on after
        // the screen is gone.
        cancelDiscovery();
        if (mReceiverRegistered) {
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.item_advance) {
            SettingAdvancedActivity.show(this, getBundle().getString("mall"));
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
