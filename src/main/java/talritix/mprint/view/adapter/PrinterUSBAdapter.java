/*
 * Lists USB printers for a single printer role given by mPrinterFlag, letting the user connect one
 * row or disconnect the connected one. mAddress holds the connected address for that role, and
 * getView compares it with each row to highlight the row and decide what a click does. setData can
 * switch the role and the list together, re-reading mAddress. MPrinter status events for the same
 * role update mAddress, show a message and refresh the rows.
 */
package talritix.mprint.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import talritix.mprint.MPrinter;
import talritix.mprint.R;
import talritix.mprint.printer.PrinterInfo;

import java.util.ArrayList;

public class PrinterUSBAdapter extends BaseAdapter {

    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    private IPrinterMessage mPrinterMessage;
    /**
     * The role passed to every MPrinter call; it is set by the constructor and can be changed by
     * setData.
     */
    private int mPrinterFlag = 0;
    private ArrayList<PrinterInfo> mPrinterDevices = new ArrayList<>();

    /**
     * Starts empty, which never matches in the click toggle because of its isEmpty check.
     */
    private String mAddress = "";

    private final MPrinter.OnPrinterStatusListener mStatusListener = new MPrinter.OnPrinterStatusListener() {
        @Override
        public void onStatusListener(int printerFlag, int state, boolean has) {
            // Events for other roles are ignored; only this adapter's role is refreshed.
            if (printerFlag != mPrinterFlag) return;
            // Re-read on every event for this role, including states the switch does not handle.
            mAddress = MPrinter.getInstance().getPrinterAddressConnected(mPrinterFlag);

            switch (state) {
                case -3: // connecting
                    if (mPrinterMessage != null)
                        mPrinterMessage.message(mContext.getString(R.string.mp_printer_connecting), null);
                    break;
                case -4: // connected
                    if (mPrinterMessage != null)
                        mPrinterMessage.message(mContext.getString(R.string.mp_printer_has_connected), null);
                    notifyDataSetChanged();
                    break;
                case -1: // disconnected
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
     * Reads the current connection before registering, so the first getView already highlights the
     * connected printer.
     */
    public PrinterUSBAdapter(Context context, IPrinterMessage printMessage, int printerFlag) {
        mContext = context;
        mPrinterMessage = printMessage;
        mPrinterFlag = printerFlag;
        mAddress = MPrinter.getInstance().getPrinterAddressConnected(mPrinterFlag);
        MPrinter.getInstance().setOnPrinterStatusListener(mStatusListener);
    }

    private boolean isFirstItem(int position) {
        return position == 0 || !TextUtils.equals(((PrinterInfo) getItem(position)).model,
                ((PrinterInfo) getItem(position - 1)).model);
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
     * Uses a separate USB layout; each row shows the model as a group title and the address as its
     * name.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final PrinterInfo printerInfo = (PrinterInfo) getItem(position);

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mp_list_item_usb_printer_device, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(printerInfo.model);
        holder.tvTitle.setVisibility(isFirstItem(position) ? View.VISIBLE : View.GONE);
        holder.tvName.setText(printerInfo.address);

        // A row is highlighted only when the role is connected and its address matches, so a stale
        // mAddress alone does not highlight it.
        if (MPrinter.getInstance().checkPrinter(mPrinterFlag) && TextUtils.equals(mAddress, printerInfo.address)) {
            holder.tvChoosePrint.setTextColor(mContext.getResources().getColor(android.R.color.white));
            holder.tvChoosePrint.setBackgroundResource(R.drawable.mp_btn_bt_select);
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.mp_text_primary_stress));
        } else {
            holder.tvChoosePrint.setTextColor(mContext.getResources().getColor(android.R.color.black));
            holder.tvChoosePrint.setBackgroundResource(R.drawable.mp_btn_bt);
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.mp_text_primary));
        }

        holder.tvChoosePrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the connected printer closes it; any other row connects over USB as
                // this adapter's role, with false as the barcode choice.
                if (!TextUtils.isEmpty(mAddress) && TextUtils.equals(mAddress, printerInfo.address)) {
                    MPrinter.getInstance().close(mPrinterFlag);
                } else {
                    // connection type 2: USB
                    MPrinter.getInstance().connectPrinter(mPrinterFlag, 2, printerInfo.name, printerInfo.connectionType, printerInfo.address, false);
                }
            }
        });

        return convertView;
    }

    /**
     * Stores the caller's list itself instead of copying it, so later changes to it show up on the
     * next refresh.
     */
    public void setData(ArrayList<PrinterInfo> printerDevices, int printerFlag) {
        mPrinterFlag = printerFlag;
        mPrinterDevices = printerDevices;
        mAddress = MPrinter.getInstance().getPrinterAddressConnected(mPrinterFlag);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView tvTitle;
        TextView tvName;
        TextView tvChoosePrint;

        public ViewHolder(View itemView) {
            tvTitle = (TextView) itemView.findViewById(R.id.title);
            tvName = (TextView) itemView.findViewById(R.id.name);
            tvChoosePrint = (TextView) itemView.findViewById(R.id.choose_print);
        }
    }
}
