/*
 * Backs a list of Bluetooth printers, drawing each row according to whether it is the printer
 * currently connected for the adapter's printer flag, a paired device (extra 2) or an unpaired one
 * (extra 1). The row buttons go through check, which asks once per address what kind of printer a
 * device whose model is Printer001 is and caches the answer, and then call MPrinter to connect or
 * close. A status listener registered on the MPrinter singleton in the constructor refreshes the
 * connected address, shows messages through IPrinterMessage and redraws the list. setData replaces
 * all rows at once.
 */
package talritix.mprint.view.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.mprint.MPrinter;
import talritix.mprint.PrinterSettings;
import talritix.mprint.R;
import talritix.mprint.printer.PrinterInfo;
import talritix.mprint.template.util.PrintTextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 蓝牙连接适配器
 */
public class PrinterBTAdapter extends BaseAdapter {
    private final String TAG = getClass().getSimpleName();
    /**
     * Selects which printer slot MPrinter queries and drives; setData may change it later, and the
     * status listener reads the current value.
     */
    private int mPrinterFlag;
    /**
     * Address of the printer connected for mPrinterFlag. It is refreshed in the constructor, in
     * setData and on every status event, and each row's address is compared against it to pick the
     * connected style.
     */
    private String mAddress = "";
    /**
     * When it equals 1, rows hide the choose button.
     */
    private int mConnectMode = -1;
    private Context mContext;
    private ArrayList<PrinterInfo> mPrinterDevices;
    private IPrinterMessage mPrinterMessage;
    private OnBTDeviceListener mOnDeviceListener;
    /**
     * Maps a device address to the answer from check: "1" when the negative dialog button was
     * chosen, otherwise "0". It is consulted only for Printer001 models, so the dialog appears
     * once per address until that printer is closed from its row.
     */
    private Map<String, String> mBarPrinter;

    public interface OnBTDeviceListener {
        void onBTNewConnectDevice();//已扫描到的蓝牙设备连接上

        void onBTConnectDevice();//点击切换当前的蓝牙
    }

    /**
     * mStatusListener is a field initializer, so it is already built when the constructor body
     * registers it here, even though it is declared further down.
     */
    public PrinterBTAdapter(Context context, IPrinterMessage printerMessage, OnBTDeviceListener listener, int connectMode, int printerFlag) {
        mPrinterDevices = new ArrayList<>();
        mBarPrinter = new HashMap<>();
        mContext = context;
        mOnDeviceListener = listener;
        mPrinterMessage = printerMessage;
        mPrinterFlag = printerFlag;
        mConnectMode = connectMode;
        mAddress = MPrinter.getInstance().getPrinterAddressConnected(mPrinterFlag); // 更新蓝牙地址
        MPrinter.getInstance().setOnPrinterStatusListener(mStatusListener);
    }

    @Override
    public int getCount() {
        return mPrinterDevices.size();
    }

    @Override
    public Object getItem(int position) {
        return mPrinterDevices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are recycled, so every attribute that any branch below changes is reset first;
        // otherwise a row reused from the connected printer would keep its selected colours and
        // visible actions.
        final PrinterInfo printerInfo = (PrinterInfo) getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mp_list_item_bt_printer_device, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(printerInfo.model);
        // A group header (the device's model name) shows only for the first row of each run of equal
        // models, so rows sharing a model must be adjacent in the list.
        holder.tvTitle.setVisibility(isFirstItem(position) ? View.VISIBLE : View.GONE);
        holder.tvName.setText(printerInfo.connectionType);
        holder.tvName.setVisibility(!TextUtils.isEmpty(
                printerInfo.connectionType) ? View.VISIBLE : View.GONE);
        holder.tvAddress.setText(printerInfo.address);

        holder.hsPairedActions.setVisibility(View.GONE); // 重置按钮状态
        holder.hsUnpairedActions.setVisibility(View.GONE);
        holder.tvChoosePrint.setTextColor(mContext.getResources().getColor(android.R.color.black));//设置按钮默认颜色
        holder.tvChoosePrint.setBackgroundResource(R.drawable.mp_btn_bt);
        holder.tvChoosePrint.setVisibility(mConnectMode != 1 ? View.VISIBLE : View.GONE);
        holder.tvName.setTextColor(mContext.getResources().getColor(R.color.mp_text_primary));

        // The connected check comes first, so the connected printer gets the close action whatever
        // its extra value is.
        if (MPrinter.getInstance().checkPrinter(mPrinterFlag) && TextUtils.equals(mAddress, printerInfo.address)) { // 蓝牙设备启动并且当前地址显示已连接地址
            holder.hsPairedActions.setVisibility(View.VISIBLE);
            holder.tvChoosePrint.setTextColor(mContext.getResources().getColor(android.R.color.white));//设置按钮选中颜色
            holder.tvChoosePrint.setBackgroundResource(R.drawable.mp_btn_bt_select);
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.mp_text_primary_stress));
            holder.tvRename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    attachRename(printerInfo);
                }
            });
            holder.tvChoosePrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { // 关闭
                    if (mOnDeviceListener != null) {
                        mOnDeviceListener.onBTConnectDevice();
                    }
                    // Dropping the cached answer means the next connection to this address will
                    // ask through check again.
                    MPrinter.getInstance().close(mPrinterFlag);
                    mBarPrinter.remove(printerInfo.address);
                }
            });
        } else if (printerInfo.extra == 2) { // 已配对，需开启连接
            holder.hsPairedActions.setVisibility(View.VISIBLE);
            holder.tvRename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    attachRename(printerInfo);
                }
            });
            holder.tvChoosePrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { // 连接打印机
                    if (mOnDeviceListener != null) {
                        mOnDeviceListener.onBTConnectDevice();
                    }
                    // The connection starts only when check calls back. For a Printer001 model
                    // with no cached answer, that waits for a dialog button.
                    check(printerInfo.model, printerInfo.address, new OnChoosePrinterListener() {
                        @Override
                        public void onChoose(boolean isxp370) {
                            MPrinter.getInstance().connectPrinter(mPrinterFlag, 1, printerInfo.model, printerInfo.connectionType, printerInfo.address, isxp370);
                        }
                    });
                }
            });
        } else if (printerInfo.extra == 1) { // 未配对, 需发起配对
            holder.hsUnpairedActions.setVisibility(View.VISIBLE);
            holder.tvUnpaired.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnDeviceListener != null) {
                        mOnDeviceListener.onBTConnectDevice();
                    }
                    check(printerInfo.model, printerInfo.address, new OnChoosePrinterListener() {
                        @Override
                        public void onChoose(boolean isxp370) {
                            MPrinter.getInstance().connectPrinter(mPrinterFlag, 1, printerInfo.model, printerInfo.connectionType, printerInfo.address, isxp370);
                        }
                    });
                }
            });
        }
        return convertView;
    }

    interface OnChoosePrinterListener {
        void onChoose(boolean isxp370);
    }

    /**
     * Model matching is case-insensitive: "PRINTER001" lowercases to the same text as
     * "Printer001". A cached entry answers at once, with true only for "1". Otherwise a dialog
     * asks, with the positive button giving false and the negative true. The dialog is cancelable,
     * and dismissing it calls neither button, so no connection is made and nothing is cached.
     * Every other model gets false straight away.
     */
    private void check(@NonNull String model, final String address, @NonNull final OnChoosePrinterListener listener) {
        if (!TextUtils.isEmpty(model) && TextUtils.equals(PrintTextUtils.lowerOrEmpty(model), PrintTextUtils.lowerOrEmpty("Printer001"))) {
            if (mBarPrinter.containsKey(address)) {
                listener.onChoose(TextUtils.equals(mBarPrinter.get(address), "1"));
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("打印机型号");
                builder.setMessage("机身上查看打印机型号");
                builder.setPositiveButton("XP-Q200(小票)", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onChoose(false);
                        mBarPrinter.put(address, "0");
                    }
                });

                builder.setNegativeButton("XP-370B(条码)", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onChoose(true);
                        mBarPrinter.put(address, "1");
                    }
                });
                builder.setCancelable(true);
                builder.create().show();
            }
        } else {
            listener.onChoose(false);
            // This entry is never read back, because cache lookups happen only on the Printer001
            // branch.
            mBarPrinter.put(address, "0");
        }
    }

    /**
     * Lets the user edit the name shown in the row, pre-filled with the current connectionType.
     * The positive button either saves at once or, when PrinterSettings reports a warning for the
     * name, asks for confirmation first. Both save paths store the alias with MPrinter, update the
     * in-memory row, notify onBTNewConnectDevice and redraw.
     */
    private void attachRename(final PrinterInfo printerInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.mp_layout_bt_device_rename, null);
        final EditText et = (EditText) dialogView.findViewById(R.id.alias_input);
        et.setText(printerInfo.connectionType);
        et.setMaxLines(3);
        builder.setView(dialogView);
        builder.setPositiveButton(R.string.mp_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Every space is removed, not just the ends: "My Printer 2" is saved as
                // "MyPrinter2".
                final String ret = et.getText().toString().replace(" ", "");
                String message = PrinterSettings.getSuffixWarning(ret);
                if (!TextUtils.isEmpty(message)) {
                    AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(mContext);
                    confirmBuilder.setMessage(message);
                    confirmBuilder.setPositiveButton(R.string.mp_save_config, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MPrinter.getInstance().setAlias(ret, printerInfo.address);
                            printerInfo.connectionType = ret;
                            if (mOnDeviceListener != null) {
                                mOnDeviceListener.onBTNewConnectDevice();
                            }
                            PrinterBTAdapter.this.notifyDataSetChanged();
                        }
                    });
                    confirmBuilder.setNegativeButton(R.string.mp_cancel_save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    confirmBuilder.create().show();
                } else {
                    MPrinter.getInstance().setAlias(ret, printerInfo.address);
                    printerInfo.connectionType = ret;
                    if (mOnDeviceListener != null) {
                        mOnDeviceListener.onBTNewConnectDevice();
                    }
                    PrinterBTAdapter.this.notifyDataSetChanged();
                }
            }
        });
        builder.setNegativeButton(R.string.mp_cancel, null);
        builder.create().show();
    }

    /**
     * Position 0 always gets a header. Later rows get one only when their model differs from the
     * row above, and TextUtils.equals treats two null models as equal.
     */
    private boolean isFirstItem(int position) {
        return position == 0 || !TextUtils.equals(((PrinterInfo) getItem(position)).model, ((PrinterInfo) getItem(position - 1)).model);
    }


    private final MPrinter.OnPrinterStatusListener mStatusListener = new MPrinter.OnPrinterStatusListener() {
        @Override
        public void onStatusListener(int type, int status, boolean isInit) {
            // The address is refreshed before any redraw so that getView marks the right row as
            // connected.
            mAddress = MPrinter.getInstance().getPrinterAddressConnected(mPrinterFlag);
            switch (status) {
                case -4:
                    if (mPrinterMessage != null) {
                        mPrinterMessage.message(mContext.getString(R.string.mp_printer_has_connected), null);
                    }
                    if (mOnDeviceListener != null) {
                        mOnDeviceListener.onBTNewConnectDevice();
                    }
                    notifyDataSetChanged(); // 重置状态
                    break;
                // No redraw happens here, so rows keep their previous state while this status is
                // reported.
                case -3:
                    if (mPrinterMessage != null) {
                        mPrinterMessage.message(mContext.getString(R.string.mp_printer_connecting), null);
                    }
                    break;
                case -1:
                    // The same status value shows different messages depending on isInit.
                    if (isInit) {
                        if (mPrinterMessage != null) {
                            mPrinterMessage.message(mContext.getString(R.string.mp_printer_has_disconnected), null);
                        }
                    } else {
                        if (mPrinterMessage != null) {
                            mPrinterMessage.message(mContext.getString(R.string.mp_printer_connect_info), null);
                        }
                    }
                    notifyDataSetChanged(); // 重置状态
                    break;
                // Other status values are ignored and leave the list unchanged.
                default:
                    break;
            }
        }
    };

    /**
     * Elements are copied into the adapter's own list, so later changes to the caller's list do
     * not affect it. The PrinterInfo objects themselves are shared, and a rename changes them in
     * place. A null list leaves the adapter empty.
     */
    public void setData(ArrayList<PrinterInfo> printerInfos, int printerFlag) {
        mPrinterDevices.clear();
        mPrinterFlag = printerFlag;
        mAddress = MPrinter.getInstance().getPrinterAddressConnected(mPrinterFlag);
        if (printerInfos != null) {
            for (PrinterInfo printerInfo : printerInfos) {
                mPrinterDevices.add(printerInfo);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the row's subviews, looked up once when the row is inflated and kept in the view's tag
     * for reuse.
     */
    private class ViewHolder {
        TextView tvTitle;
        TextView tvName;
        TextView tvAddress;
        TextView tvRename;
        TextView tvChoosePrint;
        LinearLayout hsPairedActions;
        TextView tvUnpaired;
        LinearLayout hsUnpairedActions;

        ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.title);
            tvName = (TextView) view.findViewById(R.id.name);
            tvAddress = (TextView) view.findViewById(R.id.address);

            tvRename = (TextView) view.findViewById(R.id.rename);
            tvChoosePrint = (TextView) view.findViewById(R.id.choose_print);
            hsPairedActions = (LinearLayout) view.findViewById(R.id.paired_actions);

            tvUnpaired = (TextView) view.findViewById(R.id.unpaired);
            hsUnpairedActions = (LinearLayout) view.findViewById(R.id.unpaired_actions);
        }
    }
}
