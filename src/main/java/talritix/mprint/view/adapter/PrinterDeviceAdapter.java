/*
 * Shows printers as list rows grouped by model, and lets the user connect or disconnect each one
 * as the label printer (flag 2) or the waybill printer (flag 1) through the MPrinter singleton.
 * getView sends each row to getBTView or getUSBView by its type, and both build on the same row
 * layout through a shared ViewHolder. The row buttons compare the row's address with mLabelAddress
 * and mWaybillAddress to choose between close and connectPrinter. Before a Bluetooth connect,
 * check may ask the user which kind of printer it is and remembers the answer per address.
 * MPrinter status events reload the cached addresses and refresh the list, so the highlighted
 * buttons follow the real connection state.
 */
package talritix.mprint.view.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.mprint.MPrinter;
import talritix.mprint.R;
import talritix.mprint.printer.PrinterInfo;
import talritix.mprint.template.util.PrintTextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PrinterDeviceAdapter extends BaseAdapter {

    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    private IPrinterMessage mPrinterMessage;
    /**
     * Items are stored as Object but every row method casts them to PrinterInfo, so setData must
     * only be given PrinterInfo elements.
     */
    private ArrayList<Object> mPrinterDevices = new ArrayList<>();
    private OnBTDeviceListener mOnDeviceListener;

    /**
     * Cached addresses of the connected label and waybill printers; null or empty means none is
     * connected for that role.
     */
    private String mLabelAddress = null;
    private String mWaybillAddress = null;
    /**
     * Remembers, per device address, whether the user picked the barcode kind ("1") or the other
     * kind ("0") in check, so the dialog is asked once per address while this adapter lives.
     */
    private Map<String, String> mBarPrinter = new HashMap<>();

    /**
     * Called by MPrinter for every status change of either role; it does not filter on
     * printerFlag, so a label event also refreshes waybill highlighting.
     */
    private final MPrinter.OnPrinterStatusListener mStatusListener = new MPrinter.OnPrinterStatusListener() {
        @Override
        public void onStatusListener(int printerFlag, int state, boolean has) {
            Log.d(TAG, String.format("recv:%d %d", printerFlag, state));
            // The addresses are reloaded before the switch, so they are current even for states
            // the switch ignores, which only skip the message and the refresh.
            reloadPrinterAddress();

            switch (state) {
                case -3: // connecting
                    if (mPrinterMessage != null)
                        mPrinterMessage.message(mContext.getString(R.string.mp_printer_connecting), null);
                    break;
                case -4: // connected
                    if (mPrinterMessage != null)
                        mPrinterMessage.message(mContext.getString(R.string.mp_printer_has_connected), null);

                    // Tells the host that a device became connected, for example so it can reload
                    // its device list.
                    if (mOnDeviceListener != null) mOnDeviceListener.onBTNewConnectDevice();

                    notifyDataSetChanged();
                    break;
                case -1: // disconnected
                    // The has flag only chooses which message is shown; the list is refreshed
                    // either way.
                    if (has) {
                        if (mPrinterMessage != null)
                            mPrinterMessage.message(mContext.getString(R.string.mp_printer_has_disconnected), null);
                    } else {
                        if (mPrinterMessage != null)
                            mPrinterMessage.message(mContext.getString(R.string.mp_printer_connect_info), null);
                    }
                    notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Reads the current connections first so the first getView already highlights the right
     * buttons, then registers for status events.
     */
    public PrinterDeviceAdapter(Context context, IPrinterMessage printMessage, OnBTDeviceListener listener) {
        mContext = context;
        mPrinterMessage = printMessage;
        mOnDeviceListener = listener;
        reloadPrinterAddress();
        MPrinter.getInstance().setOnPrinterStatusListener(mStatusListener);
    }

    /**
     * Decides whether the device at address is a barcode printer and reports it through listener,
     * which may happen now or later from a dialog button. Only devices whose name matches
     * "Printer001" case-insensitively can be asked about; any other name is reported as false at
     * once.
     */
    private void check(@NonNull String name, final String address, @NonNull final OnChoosePrinterListener listener) {
        if (!TextUtils.isEmpty(name) && TextUtils.equals(PrintTextUtils.lowerOrEmpty(name), PrintTextUtils.lowerOrEmpty("Printer001"))) {
            // A cached answer skips the dialog: a stored "1" reports true, and a stored "0"
            // reports false.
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
                        // The listener is called before the answer is cached; the next click on
                        // this address reads the cache instead of asking again.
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
                // If the dialog is cancelled, neither button runs, so no connection starts and
                // nothing is cached, and the next click asks again.
                builder.setCancelable(true);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        } else {
            // Non-matching names are cached as "0" too, though later calls for them reach this
            // branch again and never read the cache.
            listener.onChoose(false);
            mBarPrinter.put(address, "0");
        }
    }

    /**
     * Builds a Bluetooth row. extra chooses the actions: 2 shows rename, label and waybill
     * buttons, 1 shows a single connect button, and any other value shows no actions.
     */
    private View getBTView(final int position, View convertView, ViewGroup parent) {

        final PrinterInfo btPrinterInfo = (PrinterInfo) getItem(position);

        ViewHolder holder = null;
        // Reuses the holder stored in the recycled view's tag, so findViewById runs only once per
        // inflated view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mp_list_item_printer_device, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(btPrinterInfo.model);
        // The model title acts as a group header: it shows only when this row's model differs from
        // the row above.
        holder.tvTitle.setVisibility(isFirstItem(position) ? View.VISIBLE : View.GONE);
        holder.tvName.setText(btPrinterInfo.connectionType);
        holder.tvName.setVisibility(!TextUtils.isEmpty(btPrinterInfo.connectionType) ? View.VISIBLE : View.GONE);
        holder.tvAddress.setText(btPrinterInfo.address);

        // Both action groups are hidden first because a recycled view may still show actions from
        // another row.
        holder.hsPairedActions.setVisibility(View.GONE);
        holder.hsUnpairedActions.setVisibility(View.GONE);

        if (btPrinterInfo.extra == 2) {// 已绑定
            holder.hsPairedActions.setVisibility(View.VISIBLE);
            // Set visible again because USB rows hide these two buttons in the shared layout.
            holder.tvRename.setVisibility(View.VISIBLE);
            holder.tvLabel.setVisibility(View.VISIBLE);

            holder.tvRename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    View view = LayoutInflater.from(mContext).inflate(R.layout.mp_layout_bt_device_rename, null);

                    final EditText et = (EditText) view.findViewById(R.id.alias_input);
                    et.setText(btPrinterInfo.connectionType);
                    et.setMaxLines(3);
                    builder.setView(view);
                    builder.setPositiveButton(R.string.mp_sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Every space is removed from the typed alias before it is saved, so
                            // "My Printer" becomes "MyPrinter".
                            String name = et.getText().toString().replace(" ", "");
                            MPrinter.getInstance().setAlias(name, btPrinterInfo.address);
                            // The in-memory item is updated as well, so the refreshed row shows
                            // the new alias in tvName without reloading the data.
                            btPrinterInfo.connectionType = name;

                            if (mOnDeviceListener != null) mOnDeviceListener.onBTNewConnectDevice();

                            notifyDataSetChanged();
                        }
                    });
                    builder.setNegativeButton(R.string.mp_cancel, null);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            });

            // printer flag 2: label printer
            if (MPrinter.getInstance().checkPrinter(2) && TextUtils.equals(mLabelAddress, btPrinterInfo.address)) {
                holder.tvLabel.setTextColor(mContext.getResources().getColor(android.R.color.white));
                holder.tvLabel.setBackgroundResource(R.drawable.mp_btn_bt_select);
            } else {
                holder.tvLabel.setTextColor(mContext.getResources().getColor(android.R.color.black));
                holder.tvLabel.setBackgroundResource(R.drawable.mp_btn_bt);
            }
            // Acts as a toggle: clicking the printer that is now the label printer closes flag 2,
            // and any other row goes through check and then connects as flag 2.
            holder.tvLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mOnDeviceListener != null) mOnDeviceListener.onBTConnectDevice();

                    // The empty check keeps an empty cached address from matching a row whose own
                    // address is empty.
                    if (!TextUtils.isEmpty(mLabelAddress) && TextUtils.equals(mLabelAddress, btPrinterInfo.address)) {
                        MPrinter.getInstance().close(2);
                    } else {
                        // The connection starts only when check reports, so a cancelled dialog
                        // leaves the printer state unchanged.
                        check(btPrinterInfo.model, btPrinterInfo.address, new OnChoosePrinterListener() {
                            @Override
                            public void onChoose(boolean selected) {
                                MPrinter.getInstance().connectPrinter(2, 1, btPrinterInfo.model, btPrinterInfo.connectionType, btPrinterInfo.address, selected);
                            }
                        });
                    }
                }
            });

            // printer flag 1: waybill printer
            if (MPrinter.getInstance().checkPrinter(1) && TextUtils.equals(mWaybillAddress, btPrinterInfo.address)) {
                holder.tvWaybill.setTextColor(mContext.getResources().getColor(android.R.color.white));
                holder.tvWaybill.setBackgroundResource(R.drawable.mp_btn_bt_select);
            } else {
                holder.tvWaybill.setTextColor(mContext.getResources().getColor(android.R.color.black));
                holder.tvWaybill.setBackgroundResource(R.drawable.mp_btn_bt);
            }

            holder.tvWaybill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mOnDeviceListener != null) mOnDeviceListener.onBTConnectDevice();

                    // Same toggle as the label button, but for the waybill role (flag 1).
                    if (!TextUtils.isEmpty(mWaybillAddress) && TextUtils.equals(mWaybillAddress, btPrinterInfo.address)) {
                        MPrinter.getInstance().close(1);
                    } else {
                        check(btPrinterInfo.model, btPrinterInfo.address, new OnChoosePrinterListener() {
                            @Override
                            public void onChoose(boolean selected) {
                                MPrinter.getInstance().connectPrinter(1, 1, btPrinterInfo.model, btPrinterInfo.connectionType, btPrinterInfo.address, selected);
                            }
                        });
                    }
                }
            });
        } else if (btPrinterInfo.extra == 1) {// 未绑定
            // A Bluetooth row with extra 1 has a single connect button, and it always connects as
            // the waybill printer (flag 1) with no close branch.
            holder.hsUnpairedActions.setVisibility(View.VISIBLE);
            holder.tvUnpaired.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mOnDeviceListener != null) mOnDeviceListener.onBTConnectDevice();

                    check(btPrinterInfo.model, btPrinterInfo.address, new OnChoosePrinterListener() {

                        @Override
                        public void onChoose(boolean selected) {
                            MPrinter.getInstance().connectPrinter(1, 1, btPrinterInfo.model, btPrinterInfo.connectionType, btPrinterInfo.address, selected);
                        }
                    });
                }
            });
        }

        return convertView;
    }

    /**
     * Reads the row's type field, which getView uses to pick the Bluetooth or USB builder.
     */
    private int getType(int position) {
        PrinterInfo printerInfo = (PrinterInfo) getItem(position);
        return printerInfo.type;
    }

    /**
     * Builds a USB row in the shared layout, offering only the waybill toggle; USB rows pass false
     * for the barcode choice and never open the check dialog.
     */
    private View getUSBView(final int position, View convertView, ViewGroup parent) {

        final PrinterInfo usbInfo = (PrinterInfo) getItem(position);

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mp_list_item_printer_device, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(usbInfo.model);
        holder.tvTitle.setVisibility(isFirstItem(position) ? View.VISIBLE : View.GONE);
        holder.tvName.setText(usbInfo.name);
        holder.tvName.setVisibility(!TextUtils.isEmpty(usbInfo.name) ? View.VISIBLE : View.GONE);
        holder.tvAddress.setText(usbInfo.address);

        // These rows share a layout with Bluetooth rows, and a recycled view may come from one.
        // tvRename and tvLabel are hidden here, and getBTView sets them back to visible for
        // paired Bluetooth rows.
        holder.tvRename.setVisibility(View.GONE);
        // Unlike Bluetooth rows, the paired group is always shown here, since it holds the waybill
        // button.
        holder.hsPairedActions.setVisibility(View.VISIBLE);
        holder.hsUnpairedActions.setVisibility(View.GONE);
        holder.tvLabel.setVisibility(View.GONE);

        if (MPrinter.getInstance().checkPrinter(1) && TextUtils.equals(mWaybillAddress, usbInfo.address)) {
            holder.tvWaybill.setTextColor(mContext.getResources().getColor(android.R.color.white));
            holder.tvWaybill.setBackgroundResource(R.drawable.mp_btn_bt_select);
        } else {
            holder.tvWaybill.setTextColor(mContext.getResources().getColor(android.R.color.black));
            holder.tvWaybill.setBackgroundResource(R.drawable.mp_btn_bt);
        }

        holder.tvWaybill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnDeviceListener != null) mOnDeviceListener.onBTConnectDevice();

                // Same toggle as the Bluetooth waybill button, but it connects with the row's name
                // instead of its model.
                if (!TextUtils.isEmpty(mWaybillAddress) && TextUtils.equals(mWaybillAddress, usbInfo.address)) {
                    MPrinter.getInstance().close(1);
                } else {
                    // connection type 2: USB
                    MPrinter.getInstance().connectPrinter(1, 2, usbInfo.name, usbInfo.connectionType, usbInfo.address, false);
                }
            }
        });

        return convertView;
    }

    /**
     * Position 0 always starts a group; for models [A, A, B] the titles show at positions 0 and 2,
     * so the list must be sorted by model for headers to appear once.
     */
    private boolean isFirstItem(int position) {
        return position == 0 || !TextUtils.equals(((PrinterInfo) getItem(position)).model,
                ((PrinterInfo) getItem(position - 1)).model);
    }

    /**
     * Asks MPrinter for the connected address of each role; the row highlights and toggles compare
     * against these cached values.
     */
    private void reloadPrinterAddress() {
        mLabelAddress = MPrinter.getInstance().getPrinterAddressConnected(2);
        mWaybillAddress = MPrinter.getInstance().getPrinterAddressConnected(1);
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

    /**
     * Dispatches on PrinterInfo.type, so Bluetooth and USB items can share one list.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        // 1: bluetooth, 2: USB
        switch (getType(position)) {
            case 1:
                view = getBTView(position, convertView, parent);
                break;
            case 2:
                view = getUSBView(position, convertView, parent);
                break;
        }

        return view;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen; null clears the list.
     */
    public void setData(ArrayList<?> printerDevices) {
        mPrinterDevices.clear();
        if (printerDevices != null) {
            for (Object object : printerDevices) {
                mPrinterDevices.add(object);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Host callbacks: onBTConnectDevice runs when any connect or disconnect button is pressed, and
     * onBTNewConnectDevice runs after a connection succeeds or a device is renamed.
     */
    public interface OnBTDeviceListener {
        void onBTNewConnectDevice();

        void onBTConnectDevice();
    }

    /**
     * Receives check's answer, where true means the user chose the barcode printer.
     */
    interface OnChoosePrinterListener {
        void onChoose(boolean selected);
    }

    /**
     * Caches one row's child views; some fields are used only by Bluetooth or only by USB rows.
     */
    private class ViewHolder {
        TextView tvTitle;
        TextView tvName;
        TextView tvAddress;
        TextView tvRename;
        TextView tvLabel;
        TextView tvWaybill;

        LinearLayout hsPairedActions;
        LinearLayout hsUnpairedActions;
        TextView tvUnpaired;

        public ViewHolder(View itemView) {
            tvTitle = (TextView) itemView.findViewById(R.id.title);
            tvName = (TextView) itemView.findViewById(R.id.name);
            tvAddress = (TextView) itemView.findViewById(R.id.address);
            tvRename = (TextView) itemView.findViewById(R.id.rename);
            tvLabel = (TextView) itemView.findViewById(R.id.label);
            tvWaybill = (TextView) itemView.findViewById(R.id.waybill);

            hsPairedActions = (LinearLayout) itemView.findViewById(R.id.paired_actions);
            tvUnpaired = (TextView) itemView.findViewById(R.id.unpaired);
            hsUnpairedActions = (LinearLayout) itemView.findViewById(R.id.unpaired_actions);
        }
    }
}
