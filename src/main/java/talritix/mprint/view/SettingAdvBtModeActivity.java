/*
 * A two-step screen for choosing the print mode of a connected Bluetooth printer. Step one lists
 * the connected devices from MPrinter through DeviceListAdapter. Tapping a row's config view
 * stores that printer in mCrtPrinterInfo and calls switchPage(SECOND_STEP), which swaps the list
 * to ConfigAdapter and shows the printer header and the Cancel/Save options. Checkbox changes in
 * step two go through mSetsSelectUtils, and updateMode recomputes mCrtMode from them. Save then
 * passes mCrtMode to MPrinter.setMode for the chosen address. Both adapters rebuild their backing
 * lists inside notifyDataSetChanged, so every switchPage call reloads its data.
 */
package talritix.mprint.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import talritix.mprint.MPrinter;
import talritix.mprint.R;
import talritix.mprint.printer.PrinterInfo;
import com.talritix.library.app.BaseActivity;

import java.util.ArrayList;

public class SettingAdvBtModeActivity extends BaseActivity {
    private final String TAG = getClass().getSimpleName();
    private LinearLayout mLLCountStepFrame;
    private TextView mTVCounterStep, mTVTotalStep;
    private ImageView mIVCounterStep, mIVTotalStep;
    private ListView mLVContent;

    /**
     * Page indices that switchPage branches on; mCrtPage always holds one of them.
     */
    private final int FIRST_STEP = 0, SECOND_STEP = 1;
    /**
     * mCrtMode holds the mode value of the selected Mode entry (1 to 4), or 0 when nothing is
     * checked; switchPage seeds it in step two and updateMode rewrites it.
     */
    private int mCrtPage = 0, mCrtMode = 0;

    private DeviceListAdapter mDeviceListAdapter;
    private ConfigAdapter mConfigAdapter;

    private View mHeadView;
    private TextView mTVPrinterName;
    private TextView mTVPrinterAddress;
    private LinearLayout mLLOptions;
    private TextView mTVCancel;
    private TextView mTVSave;
    /**
     * Stays null until a device row's config view is tapped; Save does nothing while it is null.
     */
    private PrinterInfo mCrtPrinterInfo = null;

    /**
     * Selection state shared by both pages; switchPage clears it on every page change, so a choice
     * never carries over from one page to the other.
     */
    private SetsSelectUtils mSetsSelectUtils = new SetsSelectUtils();

    /**
     * Needs the layout already set by onCreate, because every view lookup here reads from it. The
     * adapters are built once and reused across page switches.
     */
    private void init() {
        initAppBar(getString(R.string.mp_bt_printer_custom), true);
        mLLCountStepFrame = (LinearLayout) findViewById(R.id.count_step_frame);
        mTVCounterStep = (TextView) findViewById(R.id.count_step_text);
        mTVTotalStep = (TextView) findViewById(R.id.total_step_text);
        mIVCounterStep = (ImageView) findViewById(R.id.first_step);
        mIVTotalStep = (ImageView) findViewById(R.id.second_step);

        mLVContent = (ListView) findViewById(R.id.content_list);
        mDeviceListAdapter = new DeviceListAdapter();
        mConfigAdapter = new ConfigAdapter();

        mHeadView = findViewById(R.id.printer_header);
        mTVPrinterName = (TextView) findViewById(R.id.name);
        mTVPrinterAddress = (TextView) findViewById(R.id.address);

        mLLOptions = (LinearLayout) findViewById(R.id.options);

        mTVCancel = (TextView) findViewById(R.id.cancel);
        mTVCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back to step one also reloads the connected device list and clears the
                // selection.
                switchPage(FIRST_STEP);
            }
        });

        mTVSave = (TextView) findViewById(R.id.save);
        mTVSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the second step indicator as done before the save path runs.
                mIVTotalStep.setImageResource(R.drawable.mp_step_done);
                if (mCrtPrinterInfo != null) {
                    // For example, with cutMode 1 and mCrtMode 2 the dialog is shown. With
                    // mCrtMode 1, or 0 when nothing is checked, the else branch saves directly and
                    // setMode receives that value.
                    if (mCrtMode != mCrtPrinterInfo.cutMode && mCrtMode != 0) { //  需要确认
                        AlertDialog.Builder builder = new AlertDialog.Builder(SettingAdvBtModeActivity.this);
                        builder.setMessage(getString(R.string.mp_printer_mode_notice));
                        builder.setPositiveButton(getString(R.string.mp_save_config), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Saves only after the user confirms, then offers a tip whose
                                // click returns to the device list.
                                MPrinter.getInstance().setMode(mCrtPrinterInfo.address, mCrtMode);
                                showTips(getString(R.string.mp_has_save), getString(R.string.mp_click_back), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        switchPage(FIRST_STEP);
                                    }
                                });
                            }
                        });
                        // Leaves the mode unsaved; the dialog just closes.
                        builder.setNegativeButton(getString(R.string.mp_cancel_save), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.setNeutralButton("跳转商城", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Class mallClass = null;
                                try {
                                    // Reads back the class name that show() stored under "mall".
                                    // If that class cannot be loaded, only the stack trace is
                                    // printed and no activity is started.
                                    mallClass = Class.forName(getBundle().getString("mall"));
                                    Intent intent = new Intent(SettingAdvBtModeActivity.this, mallClass);
                                    startActivity(intent);
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // Runs whether or not the mall activity started, so this path
                                // always closes the screen without saving the mode.
                                finish();
                            }
                        });
                        builder.create().show();
                    } else {
                        MPrinter.getInstance().setMode(mCrtPrinterInfo.address, mCrtMode);
                        showTips(getString(R.string.mp_has_save), getString(R.string.mp_click_back), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switchPage(FIRST_STEP);
                            }
                        });
                    }
                }
            }
        });
        // Opening step one immediately loads the device list, which may show the no-printer
        // dialog.
        switchPage(FIRST_STEP);
    }

    /**
     * Nests the mall class name in a Bundle under the extra "default_bundle_key". The neutral Save
     * dialog button reads it back through getBundle().getString("mall").
     */
    public static void show(Activity from, String mallClassName) {
        Bundle bundle = new Bundle();
        bundle.putString("mall", mallClassName);
        from.startActivity(new Intent(from, SettingAdvBtModeActivity.class).putExtra("default_bundle_key", bundle));
    }

    /**
     * Resets the shared parts first: the total-step text, a visible step indicator and a hidden
     * printer header. The chosen branch then sets the counter, the step images, the options bar
     * and the list adapter.
     */
    private void switchPage(int step) {
        mCrtPage = step;
        mTVTotalStep.setText(getString(R.string.mp_step_total, "2"));
        mLLCountStepFrame.setVisibility(View.VISIBLE);
        mHeadView.setVisibility(View.GONE);
        switch (mCrtPage) {
            case FIRST_STEP:
                mSetsSelectUtils.clearChoices();
                mSetsSelectUtils.setChoiceMode(0);

                mTVCounterStep.setText(getString(R.string.mp_step_count, "1"));
                mIVCounterStep.setImageResource(R.drawable.mp_step_doing);
                mIVTotalStep.setImageResource(R.drawable.mp_step_undo);
                mLLOptions.setVisibility(View.GONE);
                // Setting the adapter and then calling its notifyDataSetChanged makes
                // DeviceListAdapter refetch the connected devices from MPrinter.
                mLVContent.setAdapter(mDeviceListAdapter);
                mDeviceListAdapter.notifyDataSetChanged();
                break;
            case SECOND_STEP:
                mSetsSelectUtils.clearChoices();
                mSetsSelectUtils.setChoiceMode(1);

                mTVCounterStep.setText(getString(R.string.mp_step_count, "2"));

                mIVCounterStep.setImageResource(R.drawable.mp_step_done);
                mIVTotalStep.setImageResource(R.drawable.mp_step_doing);

                mLLOptions.setVisibility(View.VISIBLE);

                // Seeds mCrtMode from the printer's pageCount. ConfigAdapter.getView pre-checks
                // the row whose mode equals this value.
                mCrtMode = mCrtPrinterInfo.pageCount;

                // ConfigAdapter.notifyDataSetChanged rebuilds its fixed four-entry mode list
                // before the rows are redrawn.
                mLVContent.setAdapter(mConfigAdapter);
                mConfigAdapter.notifyDataSetChanged();

                mHeadView.setVisibility(View.VISIBLE);
                if (mCrtPrinterInfo != null) {
                    // Shows the model, followed by the connection type in parentheses when that
                    // type is non-empty. For example, model "P1" with type "BLE" gives "P1(BLE)",
                    // and an empty type gives just "P1".
                    mTVPrinterName.setText(String.format("%s%s",
                            mCrtPrinterInfo.model, TextUtils.isEmpty(mCrtPrinterInfo.connectionType) ? "" : String.format("(%s)", mCrtPrinterInfo.connectionType)));
                    mTVPrinterAddress.setText(mCrtPrinterInfo.address);
                } else {
                    mTVPrinterName.setText("");
                    mTVPrinterAddress.setText("");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mp_activity_setting_adv_bt_mode);

        init();
    }

    /**
     * Backs step one with a snapshot of the connected Bluetooth printers that is refilled on every
     * notifyDataSetChanged; item ids are list positions.
     */
    private class DeviceListAdapter extends BaseAdapter {
        private ArrayList<PrinterInfo> mPrinterInfos = new ArrayList<PrinterInfo>();

        @Override
        public int getCount() {
            return mPrinterInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return mPrinterInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;
            // Reuses recycled rows through the ViewHolder stored as the view tag, so lookups by id
            // happen only once per inflated row.
            if (convertView == null) {
                convertView = LayoutInflater.from(SettingAdvBtModeActivity.this).inflate(R.layout.mp_list_item_printer_mode_config, null);
                mViewHolder = new ViewHolder(convertView);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            final PrinterInfo printerInfo = (PrinterInfo) getItem(position);

            mViewHolder.tvTitle.setText("从下列已连接的蓝牙打印机中选择");
            // The title text is shown only above the first row, so it works as a single list
            // header.
            mViewHolder.tvTitle.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            mViewHolder.tvName.setText(String.format("%s%s",
                    printerInfo.model, TextUtils.isEmpty(printerInfo.connectionType) ? "" : String.format("(%s)", printerInfo.connectionType)));
            mViewHolder.tvAddress.setText(printerInfo.address);

            // The listener is replaced on every bind so a recycled row always opens the printer it
            // currently shows.
            mViewHolder.tvConfig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCrtPrinterInfo = printerInfo;
                    switchPage(SECOND_STEP);
                }
            });
            return convertView;
        }

        @Override
        public void notifyDataSetChanged() {
            // Clears and refills the list from MPrinter on each call; a null result is treated as
            // an empty list.
            mPrinterInfos.clear();
            ArrayList<PrinterInfo> printerInfos = MPrinter.getInstance().getAllConnectedBTDevices();
            if (printerInfos != null) {
                mPrinterInfos.addAll(printerInfos);
            }
            // With no connected printers, the step indicator is hidden and a dialog whose only
            // button finishes the activity is shown. super is still called afterwards, so the list
            // empties too.
            if (mPrinterInfos.size() == 0) {
                mLLCountStepFrame.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingAdvBtModeActivity.this);
                builder.setMessage(R.string.mp_adv_bt_mode_no_printer);
                builder.setPositiveButton(R.string.mp_return_connect, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.create().show();
            }
            super.notifyDataSetChanged();
        }

        private class ViewHolder {
            TextView tvTitle;
            TextView tvName;
            TextView tvAddress;
            TextView tvConfig;

            ViewHolder(View itemView) {
                tvTitle = (TextView) itemView.findViewById(R.id.title);
                tvName = (TextView) itemView.findViewById(R.id.name);
                tvAddress = (TextView) itemView.findViewById(R.id.address);
                tvConfig = (TextView) itemView.findViewById(R.id.config);
            }
        }
    }

    /**
     * Backs step two with four fixed modes. Each row has a checkbox that drives mCrtMode through
     * mSetsSelectUtils, plus a test-print area.
     */
    private class ConfigAdapter extends BaseAdapter {
        private ArrayList<Mode> modes = new ArrayList<>();

        private class Mode {
            String name;
            String info;
            int mode;

            Mode(String name, String info, int mode) {
                this.name = name;
                this.info = info;
                this.mode = mode;
            }
        }

        /**
         * Resets mCrtMode to 0, then walks the checked positions; the last position whose flag is
         * true sets the mode. For example, position 2 checked maps through getItem to the third
         * entry, giving mode 4; no true flag leaves 0.
         */
        private void updateMode() {
            SparseBooleanArray checkedPositions = mSetsSelectUtils.getCheckedItemPositions();
            mCrtMode = 0;
            if (checkedPositions != null && checkedPositions.size() > 0) {
                for (int i = 0; i < checkedPositions.size(); i++) {
                    boolean checked = checkedPositions.valueAt(i);
                    if (checked) {
                        mCrtMode = ((Mode) getItem(checkedPositions.keyAt(i))).mode;
                    }
                }
            }
            Log.e(TAG, "updateMode: " + mCrtMode);
        }

        @Override
        public int getCount() {
            return modes.size();
        }

        @Override
        public Object getItem(int position) {
            return modes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder mViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(SettingAdvBtModeActivity.this).inflate(R.layout.mp_list_item_printer_mode_show, null);
                mViewHolder = new ViewHolder(convertView);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            final Mode mode = (Mode) getItem(position);

            mViewHolder.tvTitle.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // Appends a marker to the name when this mode equals the printer's cutMode.
            mViewHolder.tvName.setText(String.format("%s%s", mode.name, mCrtPrinterInfo.cutMode == mode.mode ? "(推荐)" : ""));
            mViewHolder.tvInfo.setText(mode.info);

            // The old listener is detached before setChecked so that binding a recycled row does
            // not fire it and change the selection.
            mViewHolder.cb.setOnCheckedChangeListener(null);
            // The checked state comes only from mCrtMode, so at most one row is drawn as checked,
            // whatever the selection helper holds.
            mViewHolder.cb.setChecked(mCrtMode == mode.mode);
            mViewHolder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking records the position. Unchecking touches the helper only while it
                    // has checked items. updateMode then recomputes mCrtMode, and
                    // notifyDataSetChanged redraws every row from it.
                    if (isChecked) {
                        mSetsSelectUtils.setItemChecked(position, true);
                    } else {
                        if (mSetsSelectUtils.getCheckedItemCount() > 0) {
                            mSetsSelectUtils.setItemChecked(position, false);
                        }
                    }
                    updateMode();
                    notifyDataSetChanged();
                }
            });

            mViewHolder.llTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // print builder mode used for the test page of each printer mode
                    int testMode = 0;
                    // Maps the row's mode value to a fixed print-mode constant for the test page;
                    // any other value leaves 0.
                    switch (mode.mode) {
                        case 1:
                            testMode = 65637;
                            break;
                        case 2:
                            testMode = 1048678;
                            break;
                        case 3:
                            testMode = 131175;
                            break;
                        case 4:
                            testMode = 262248;
                            break;
                        default:
                            break;
                    }
                    // Prints the printer's configured number of copies in the test mode; any
                    // non-zero return is treated as a failure and shown as a tip.
                    int ret = MPrinter.getInstance().print(mCrtPrinterInfo.copies, testMode, null, null);
                    if (ret != 0) {
                        showTips("打印失败，确认打印机已连接。或重新连接试试", "", null);
                    }
                }
            });
            return convertView;
        }

        @Override
        public void notifyDataSetChanged() {
            modes.clear();

            // Display order differs from mode values: the third entry carries mode 4 and the
            // fourth carries mode 3. Code must therefore go through getItem rather than treat a
            // position as a mode.
            modes.add(new Mode("模式一", "-通用热敏小票打印机", 1));
            modes.add(new Mode("模式二", "-通用热敏小票打印机（支持二维码）", 2));
            modes.add(new Mode("模式三", "-芝柯、示例公司定制条码打印机", 4));
            modes.add(new Mode("模式四", "-XPrinter等条码打印机", 3));
            super.notifyDataSetChanged();
        }

        private class ViewHolder {
            TextView tvTitle;
            TextView tvName;
            TextView tvInfo;
            CheckBox cb;
            LinearLayout llTest;

            ViewHolder(View itemView) {
                tvTitle = (TextView) itemView.findViewById(R.id.title);
                tvName = (TextView) itemView.findViewById(R.id.name);
                llTest = (LinearLayout) itemView.findViewById(R.id.test);
                tvInfo = (TextView) itemView.findViewById(R.id.info);

                cb = (CheckBox) itemView.findViewById(R.id.checkbox);
            }
        }
    }
}
