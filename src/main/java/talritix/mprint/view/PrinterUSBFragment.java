/*
 * Lists USB printers for the printer type passed in the arguments and lets the user scan again.
 * init builds the adapter and starts a scan. Each scan shows a progress dialog, then after 500 ms
 * runs a Runnable that queries UsbPrinterFinder, shows either the list or the reload row, hands
 * the results to the adapter and dismisses the dialog. The queued Runnable is kept in mPendingScan
 * so that onPause can drop it from the handler and onResume can queue it again. The adapter
 * reports messages back through message(), which shows them as tips with a confirm button.
 */
package talritix.mprint.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import talritix.mprint.R;
import talritix.mprint.printer.PrinterInfo;
import talritix.mprint.util.UsbPrinterFinder;
import talritix.mprint.view.adapter.IPrinterMessage;
import talritix.mprint.view.adapter.PrinterUSBAdapter;

import com.talritix.library.app.BaseFragment;

import java.util.ArrayList;

public class PrinterUSBFragment extends BaseFragment implements IPrinterMessage {

    private ListView lvDevices = null;
    private LinearLayout llReloadDevice = null;

    private PrinterUSBAdapter mPrinterUSBAdapter;

    private int mPrinterType = 0;

    private PrinterProgress mProgress;
    private Handler mHandler;
    /**
     * Non-null only while a scan is posted but has not yet run.
     */
    private Runnable mPendingScan;

    public PrinterUSBFragment setArguments(int printerType) {
        Bundle data = new Bundle();
        data.putInt("printer", printerType);
        setArguments(data);
        return this;
    }

    /**
     * Needs setArguments(int) to have been called first; with no arguments bundle this throws a
     * NullPointerException.
     */
    private void getType() {
        Bundle arguments = getArguments();
        mPrinterType = arguments.getInt("printer");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mp_fragment_printer_usb, container, false);
        init(rootView);
        return rootView;
    }

    private void init(View rootView) {
        mHandler = new Handler();
        lvDevices = (ListView) rootView.findViewById(R.id.list_view_devices);
        llReloadDevice = (LinearLayout) rootView.findViewById(R.id.reload_device);
        // The adapter gets mPrinterType as it stands now, which is 0 unless set earlier. Each scan
        // later passes the value read from the arguments through setData.
        mPrinterUSBAdapter = new PrinterUSBAdapter(getActivity(), this, mPrinterType);
        lvDevices.setAdapter(mPrinterUSBAdapter);
        llReloadDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        refresh();
    }

    private void refresh() {
        // 模拟时进度条
        mProgress = new PrinterProgress();
        mProgress.show(getFragmentManager());

        mPendingScan = new Runnable() {
            @Override
            public void run() {
                // Cleared first so that an onResume after this run finds nothing to queue again.
                mPendingScan = null;
                getType();
                lvDevices.setVisibility(View.GONE);
                llReloadDevice.setVisibility(View.GONE);

                ArrayList<PrinterInfo> data = new ArrayList<PrinterInfo>();
                if (getActivity() != null) {
                    data = UsbPrinterFinder.listUsbPrinters(getActivity());
                    // An empty result shows the reload row, so the user can tap it to scan again.
                    // If the fragment has no activity, both views stay hidden and the adapter gets
                    // an empty list.
                    if (data.size() == 0) {
                        llReloadDevice.setVisibility(View.VISIBLE);
                    } else {
                        lvDevices.setVisibility(View.VISIBLE);
                    }
                }
                mPrinterUSBAdapter.setData(data, mPrinterType);
                // isAdded guards getString, which needs the fragment attached to an activity.
                if (data.size() == 0 && isAdded()) {
                    showTips(getString(R.string.mp_unknown_device), "", null);
                }
                mProgress.dismiss();
            }
        };
        mHandler.postDelayed(mPendingScan, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHandler != null) {
            // Removes every callback on this handler, including a posted scan. mPendingScan stays
            // set, so onResume can queue that scan again.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reposts a scan that onPause removed. Removing it first keeps only one copy queued, and
        // the 500 ms delay starts over.
        if (mHandler != null && mPendingScan != null) {
            // The first resume follows refresh(), which has already posted the scan.
            mHandler.removeCallbacks(mPendingScan);
            mHandler.postDelayed(mPendingScan, 500);
        }
    }

    @Override
    public void message(String msg, View.OnClickListener l) {
        showTips(msg, getString(R.string.mp_sure), l);
    }

}
