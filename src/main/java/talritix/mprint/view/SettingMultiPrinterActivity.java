/*
 * Lets the user assign a Bluetooth, Wi-Fi or USB connection to each of four print jobs, numbered 1
 * to 4 throughout. The activity has two pages: a main page listing the printer connected for each
 * job, and a connect page whose radio group swaps a connection fragment into
 * R.id.device_connect_content. A launch bundle with "type" 0 opens the main page; any other type
 * goes straight to the connect page for that job. mPrinterType is the state shared by
 * switchPrinter, the radio listener and enterBT, so it must be set before a radio button is
 * checked. Choosing Bluetooth first walks through permission requests before its fragment is
 * shown.
 */
package talritix.mprint.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import talritix.mprint.MPrinter;
import talritix.mprint.R;

import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.util.permission.PermissionCallback;

public class SettingMultiPrinterActivity extends BaseActivity {

    /**
     * Requested in order by requestPM: Bluetooth first, then coarse location.
     */
    private String[] PERMISSIONS_BT = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};
    private String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION};

    private LinearLayout llPrinterSetting = null;

    private TextView tvWaybillPrinterName = null;

    private LinearLayout llLabelPrint = null;
    private TextView tvLabelPrinterName = null;

    private LinearLayout llLoadListPrint = null;
    private TextView tvLoadListPrinterName = null;

    private LinearLayout llDeliveryPrint = null;
    private TextView tvDeliveryPrinterName = null;

    private LinearLayout llRenameBtPrinter = null;

    // 打印机连接
    private LinearLayout llPrinterChoose = null;
    private RadioGroup rgChoose = null;
    private RadioButton cbBt = null;
    private RadioButton cbWiFi = null;
    private RadioButton cbUsb = null;
    private PrinterUSBFragment mPrinterUSBFragment = null;
    private PrinterBTFragment mPrinterBTFragment = null;
    private PrinterWiFiFragment mPrinterWiFiFragment = null;

    /**
     * Page ids for switchPage; mPage holds the current one so onBackPressed can tell where the
     * user is.
     */
    private final int PAGE_MAIN = 0;
    private final int PAGE_CONNECT = 1;
    private int mPage = PAGE_MAIN;
    /**
     * Read from the launch bundle; true lets Back on the connect page return to the main page and
     * shows the advanced-settings menu there, while false makes Back close the activity.
     */
    private boolean needReturnMainPage = true;

    /**
     * Job number 1 to 4 being configured, or 0 when none is selected; switchPrinter ignores 0.
     */
    private int mPrinterType = 0; // 打印的类型

    /**
     * Posts the delayed page and visibility changes on the main thread.
     */
    private Handler mHandler = new Handler();

    /**
     * A connection type stored in MPrinter for this job wins over defaultType; 0 means none is
     * stored. Type 1 checks Bluetooth, 2 USB and 4 Wi-Fi; any other value leaves nothing checked.
     * For example, job 3 with no stored type uses default 4 and checks Wi-Fi.
     */
    private void checkDefaultConnect(int printerType, int defaultType) { // 检测默认的连接类型
        int connectType = MPrinter.getInstance().getPrinterType(printerType);
        if (connectType != 0) {
            defaultType = connectType;
        }
        // Clearing first makes the following check fire onCheckedChanged even when the same button
        // was already checked, so the fragment is rebuilt for the new job. The clear itself
        // reports id -1, which matches no branch.
        rgChoose.clearCheck();
        if (defaultType == 1) {
            rgChoose.check(cbBt.getId());
        } else if (defaultType == 2) {
            rgChoose.check(cbUsb.getId());
        } else if (defaultType == 4) {
            rgChoose.check(cbWiFi.getId());
        }
    }

    /**
     * Shows the Bluetooth fragment for the current job; every permission outcome in requestPM ends
     * here.
     */
    private void enterBT() {
        // A permission callback may arrive after the job has moved to another connection type.
        if (rgChoose.getCheckedRadioButtonId() != cbBt.getId()) {
            return;
        }
        mPrinterBTFragment = new PrinterBTFragment().setArguments(mPrinterType, 2);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.device_connect_content, mPrinterBTFragment)
                .commitAllowingStateLoss();
    }

    private void init() {
        initAppBar(getString(R.string.mp_printer_setting), true);

        llPrinterSetting = (LinearLayout) findViewById(R.id.mp_printer_setting);

        // Asks for confirmation, closes every printer through MPrinter, then returns to the main
        // page 50 ms later so the four printer names are read again.
        findViewById(R.id.mp_disconnect_all_printer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTips(
                        getString(R.string.mp_re_disconnect_all_printer),
                        getString(R.string.mp_sure),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MPrinter.getInstance().closeAll();
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        switchPage(PAGE_MAIN);
                                    }
                                }, 50);
                            }
                        }
                );
            }
        });

        LinearLayout llWaybillPrint = (LinearLayout) findViewById(R.id.mp_waybill_print);
        tvWaybillPrinterName = (TextView) findViewById(R.id.mp_waybill_printer_name);
        // switchPage first re-applies the previous mPrinterType; the switchPrinter call after it
        // then sets this job and checks its default connection. The other three job rows follow
        // the same pattern.
        llWaybillPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPage(PAGE_CONNECT);
                switchPrinter(1);
            }
        });

        llLabelPrint = (LinearLayout) findViewById(R.id.mp_label_print);
        tvLabelPrinterName = (TextView) findViewById(R.id.mp_label_printer_name);
        llLabelPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPage(PAGE_CONNECT);
                switchPrinter(2);
            }
        });

        llLoadListPrint = (LinearLayout) findViewById(R.id.mp_load_list_print);
        tvLoadListPrinterName = (TextView) findViewById(R.id.mp_load_list_printer_name);
        llLoadListPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPage(PAGE_CONNECT);
                switchPrinter(3);
            }
        });

        llDeliveryPrint = (LinearLayout) findViewById(R.id.mp_delivery_print);
        tvDeliveryPrinterName = (TextView) findViewById(R.id.mp_delivery_printer_name);
        llDeliveryPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPage(PAGE_CONNECT);
                switchPrinter(4);
            }
        });

        llRenameBtPrinter = (LinearLayout) findViewById(R.id.mp_rename_bt_printer);
        llRenameBtPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingBTRenameActivity.show(SettingMultiPrinterActivity.this);
            }
        });

        llPrinterChoose = (LinearLayout) findViewById(R.id.mp_printer_choose);
        rgChoose = (RadioGroup) findViewById(R.id.choose_box);
        cbBt = (RadioButton) findViewById(R.id.checkbox_bt);
        cbWiFi = (RadioButton) findViewById(R.id.checkbox_wifi);
        cbUsb = (RadioButton) findViewById(R.id.checkbox_usb);
        // Each check builds a new fragment for the current mPrinterType and replaces whatever is
        // in the content container. Bluetooth goes through requestPM instead of replacing at once.
        rgChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == cbBt.getId()) {
                    requestPM();
                } else if (checkedId == cbWiFi.getId()) {
                    mPrinterWiFiFragment = new PrinterWiFiFragment().setArguments(mPrinterType);
                    getFragmentManager()
                            .beginTransaction()
                            .replace(R.id.device_connect_content, mPrinterWiFiFragment)
                            .commitAllowingStateLoss();
                } else if (checkedId == cbUsb.getId()) {
                    mPrinterUSBFragment = new PrinterUSBFragment().setArguments(mPrinterType);
                    getFragmentManager()
                            .beginTransaction()
                            .replace(R.id.device_connect_content, mPrinterUSBFragment)
                            .commitAllowingStateLoss();
                }
            }
        });

        // A missing "type" reads as 0, which opens the main page; a missing "returnMainPage"
        // counts as true.
        mPrinterType = getBundle().getInt("type");
        needReturnMainPage = getBundle().getBoolean("returnMainPage", true);
        switchPage(((mPrinterType == 0) ? PAGE_MAIN : PAGE_CONNECT));
    }

    /**
     * Both branches request location only after the Bluetooth permissions are held or have just
     * been answered. Denial does not stop the flow: enterBT runs either way, and its own check
     * drops the call if the user has since picked another connection.
     */
    private void requestPM() {
        if (!PermissionManager.getInstance().hasPermissions(SettingMultiPrinterActivity.this, PERMISSIONS_BT)) {
            PermissionManager.getInstance().requestPermissions(SettingMultiPrinterActivity.this, PERMISSIONS_BT, new PermissionCallback() {
                @Override
                public void onGranted() {
                    if (!PermissionManager.getInstance().hasPermissions(SettingMultiPrinterActivity.this, PERMISSIONS_LOCATION)) {
                        PermissionManager.getInstance().requestPermissions(SettingMultiPrinterActivity.this, PERMISSIONS_LOCATION, new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                enterBT();
                            }

                            @Override
                            public void onDenied(String deniedPermission) {
                                enterBT();
                            }
                        });
                    } else {
                        enterBT();
                    }
                }

                @Override
                public void onDenied(String deniedPermission) {
                    enterBT();
                }
            });
        } else {
            if (!PermissionManager.getInstance().hasPermissions(SettingMultiPrinterActivity.this, PERMISSIONS_LOCATION)) {
                PermissionManager.getInstance().requestPermissions(SettingMultiPrinterActivity.this, PERMISSIONS_LOCATION, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        enterBT();
                    }

                    @Override
                    public void onDenied(String deniedPermission) {
                        enterBT();
                    }
                });
            } else {
                enterBT();
            }
        }
    }

    /**
     * Opens the main page for all jobs, with the advanced menu and Back returning to the main
     * page. "mall" is kept for the advanced-settings screen.
     */
    public static void show(final Activity activity, final String pMall) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("returnMainPage", true);
        bundle.putString("mall", pMall);
        bundle.putInt("type", 0);

        Intent intent = new Intent(activity, SettingMultiPrinterActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    /**
     * Opens the connect page for a single job, with "returnMainPage" false so Back leaves the
     * activity. The request code travels only inside the bundle.
     */
    public static void showForResult(Activity activity, int requestCode, int type) {

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("returnMainPage", false);
        bundle.putInt("requestCode", requestCode);

        Intent intent = new Intent(activity, SettingMultiPrinterActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    /**
     * The main page reloads the connected printer name for jobs 1 to 4 each time it is shown, so
     * it reflects changes made on the connect page. The menu is shown only when returning to the
     * main page is allowed.
     */
    private void switchPage(int page) {
        mPage = page;
        switch (mPage) {
            case PAGE_MAIN:
                initAppBar(getString(R.string.mp_printer_setting), true);
                llPrinterSetting.setVisibility(View.VISIBLE);
                llPrinterChoose.setVisibility(View.GONE);
                if (needReturnMainPage) {
                    showMenu(R.menu.mp_menu_advanced_setting);
                } else {
                    showMenu(null);
                }
                tvWaybillPrinterName.setText(MPrinter.getInstance().getPrinterNameConnected(1));
                tvLabelPrinterName.setText(MPrinter.getInstance().getPrinterNameConnected(2));
                tvLoadListPrinterName.setText(MPrinter.getInstance().getPrinterNameConnected(3));
                tvDeliveryPrinterName.setText(MPrinter.getInstance().getPrinterNameConnected(4));
                break;

            case PAGE_CONNECT:
                // Sets up the radio buttons and the fragment for the current job right away, but
                // swaps the page visibility only after 50 ms.
                switchPrinter(mPrinterType);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llPrinterSetting.setVisibility(View.GONE);
                        llPrinterChoose.setVisibility(View.VISIBLE);
                    }
                }, 50);
                break;
        }
    }

    /**
     * Sets the title and shows only the connections the job supports. Job 1 offers all three, job
     * 2 Bluetooth only, job 3 Wi-Fi only, and job 4 Bluetooth and USB. A type outside 1 to 4
     * changes only mPrinterType.
     */
    private void switchPrinter(int type) {
        mPrinterType = type;
        switch (mPrinterType) {
            case 1:
                initAppBar(getString(R.string.mp_print_waybill), true);
                cbBt.setVisibility(View.VISIBLE);
                cbWiFi.setVisibility(View.VISIBLE);
                cbUsb.setVisibility(View.VISIBLE);
                checkDefaultConnect(type, 1);
                break;
            case 2:
                initAppBar(getString(R.string.mp_print_label), true);
                cbBt.setVisibility(View.VISIBLE);
                cbWiFi.setVisibility(View.GONE);
                cbUsb.setVisibility(View.GONE);
                checkDefaultConnect(type, 1);
                break;
            case 3:
                initAppBar(getString(R.string.mp_print_load_list), true);
                cbBt.setVisibility(View.GONE);
                cbWiFi.setVisibility(View.VISIBLE);
                cbUsb.setVisibility(View.GONE);
                checkDefaultConnect(type, 4);
                break;
            case 4:
                initAppBar(getString(R.string.mp_print_delivery), true);
                cbBt.setVisibility(View.VISIBLE);
                cbWiFi.setVisibility(View.GONE);
                cbUsb.setVisibility(View.VISIBLE);
                checkDefaultConnect(type, 1);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back only leaves the activity from the connect page when it was opened for a single job.
        if (mPage != PAGE_MAIN) {
            if (needReturnMainPage) {
                switchPage(PAGE_MAIN);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mp_activity_setting_multi_printer);

        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The menu item exists only while showMenu has loaded it on the main page.
        if (menuItem.getItemId() == R.id.item_advance) {
            SettingAdvancedActivity.show(this, getBundle().getString("mall"));
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
