/*
 * Lets the user choose a network printer for the printer type given in the arguments. The user
 * types an IPv4 address into four octet fields, the port is fixed at 9100, and a single button
 * connects or disconnects through the MPrinter singleton. A UDP discovery run fills a list;
 * tapping a row copies its address into the fields and clicks that button a second later.
 * refreshBtn sets the button's text, style and action by comparing the typed address with the one
 * MPrinter reports, and the status listener registered in init reruns it after every status
 * change. Discovery results and delayed clicks go through mHandler, whose queue onDestroy empties.
 */
package talritix.mprint.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import talritix.mprint.MPrinter;
import talritix.mprint.R;
import talritix.mprint.printer.PrinterInfo;
import talritix.mprint.template.util.PrintTextUtils;
import talritix.mprint.util.UdpPrinterDiscovery;

import com.talritix.library.app.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PrinterWiFiFragment extends BaseFragment {

    /**
     * Used as the port for every connection. The port field is filled with it and then disabled.
     */
    private static final int PORT_DEFAULT = 9100;

    private int mPrinterType = 0;

    private Button btnWiFi;
    private EditText etPort = null;
    /**
     * Octet fields in address order, index 0 first. The watchers move focus between them by
     * comparing against these entries.
     */
    private EditText[] mIPs = new EditText[4];
    private IPTextWatcher[] mIPWatcher = new IPTextWatcher[4];

    private TextView tvChoosePrint = null;
    private ListView lvDevices = null;
    
    private PrinterProgress mProgress; //模拟设置提示等动态进度条
    
    /**
     * mLocalAddress is the address built from the fields, and mAddress is the one MPrinter holds
     * for this type. The button offers disconnect only when the two match.
     */
    private String mLocalAddress = "";
    private String mAddress = "";

    /**
     * Bound to the looper of the thread that creates the fragment; discovery results and the
     * delayed row click run there.
     */
    private Handler mHandler = new Handler();

    private WiFiAdapter mPrinterWiFiAdapter;

    public PrinterWiFiFragment setArguments(int printerType) {
        Bundle data = new Bundle();
        data.putInt("printer", printerType);
        setArguments(data);
        return this;
    }

    private void getType() {
        Bundle arguments = getArguments();
        mPrinterType = arguments.getInt("printer");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mp_fragment_printer_wifi, container, false);
        init(rootView);
        return rootView;
    }

    private void init(View rootView) {
        mIPs[0] = (EditText) rootView.findViewById(R.id.ip_0);
        mIPs[1] = (EditText) rootView.findViewById(R.id.ip_1);
        mIPs[2] = (EditText) rootView.findViewById(R.id.ip_2);
        mIPs[3] = (EditText) rootView.findViewById(R.id.ip_3);
        etPort = (EditText) rootView.findViewById(R.id.port);
        etPort.setText(String.valueOf(PORT_DEFAULT));
        etPort.setEnabled(false);

        for (int i = 0; i < 4; i++) {
            mIPWatcher[i] = new IPTextWatcher(mIPs[i]);
            mIPs[i].addTextChangedListener(mIPWatcher[i]);
        }

        // The type must be read before the stored address is fetched, and the fields must be
        // filled before refreshBtn reads them. Filling a field with three characters fires its
        // watcher, which moves focus to the next field.
        getType();
        mAddress = MPrinter.getInstance().getPrinterAddress(mPrinterType);
        setIPs(mAddress);

        btnWiFi = (Button) rootView.findViewById(R.id.wifi_button);
        refreshBtn();
        // From here on, MPrinter status changes rerun refreshBtn; onDestroy clears this listener.
        MPrinter.getInstance().setOnPrinterStatusListener(mStatusListener);

        lvDevices = (ListView) rootView.findViewById(R.id.list_view_devices);
        tvChoosePrint = (TextView) rootView.findViewById(R.id.choose_print);

        mPrinterWiFiAdapter = new WiFiAdapter();
        lvDevices.setAdapter(mPrinterWiFiAdapter);
        tvChoosePrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        refresh();
    }

    /**
     * Restarts a search: empties the list, resets the timer so the label reverts a full 20 seconds
     * after this call, and starts UDP discovery with a new callback.
     */
    private void refresh() {
        getType();
        mPrinterWiFiAdapter.clear();
        // Cancelling before start makes each refresh count down from the full time again.
        mCountDownTimer.cancel();
        tvChoosePrint.setText("搜索中");
        mCountDownTimer.start();
        UdpPrinterDiscovery.getInstance().start(SEARCH_TIME, new UdpPrinterDiscovery.DeviceFoundCallback() {
            @Override
            public void deviceFound(final PrinterInfo printer) {
                // Posting through mHandler runs addData and notifyDataSetChanged on the handler's
                // thread, whatever thread delivers the callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mPrinterWiFiAdapter.addData(printer);
                    }
                });
            }
        });
    }

    /**
     * Also sizes the countdown below: 20 × 1000 gives 20 000 ms with 1000 ms ticks, and only
     * onFinish does anything.
     */
    private final int SEARCH_TIME = 20;
    // Runs for the whole search time, so the label returns to "search" when the search ends
    private CountDownTimer mCountDownTimer = new CountDownTimer(SEARCH_TIME*1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            tvChoosePrint.setText(R.string.mp_search);
        }
    };

    /**
     * An empty field counts as 0, so fields 192, 168, empty and 5 give 192.168.0.5.
     */
    private String getIPString(int index) {
        String ip = mIPs[index].getText().toString();
        if (TextUtils.isEmpty(ip)) ip = "0";
        return ip;
    }

    /**
     * Rebuilds mLocalAddress and picks between the disconnect and connect styles; each call
     * replaces the click listener. It runs only from init and the status listener, so typing alone
     * does not change the button.
     */
    private void refreshBtn() {
        mLocalAddress = String.format("%s.%s.%s.%s", getIPString(0), getIPString(1), getIPString(2), getIPString(3));
        if (!TextUtils.isEmpty(mAddress) && TextUtils.equals(mLocalAddress,mAddress) && MPrinter.getInstance().checkPrinter(mPrinterType)) {
            btnWiFi.setText(R.string.mp_click_disconnect);
            btnWiFi.setTextColor(getResources().getColor(android.R.color.white));
            btnWiFi.setBackgroundResource(R.drawable.mp_btn_bt_select);
            btnWiFi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button is not changed here; it changes only when a status event reruns
                    // refreshBtn.
                    MPrinter.getInstance().close(mPrinterType);
                }
            });
        } else {
            btnWiFi.setText(R.string.mp_click_connect);
            btnWiFi.setTextColor(getResources().getColor(R.color.mp_text_primary));
            btnWiFi.setBackgroundResource(R.drawable.mp_btn_bt);
            btnWiFi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The address is rebuilt at click time because the fields may have changed
                    // since refreshBtn ran. The port comes from the disabled field's text, 9100.
                    mLocalAddress = String.format("%s.%s.%s.%s", getIPString(0), getIPString(1), getIPString(2), getIPString(3));
                    MPrinter.getInstance().connectPrinter(mPrinterType, 4, "WiFi",mLocalAddress, PrintTextUtils.toInteger(etPort.getText().toString()).intValue());
                }
            });
        }
    }
    private final MPrinter.OnPrinterStatusListener mStatusListener = new MPrinter.OnPrinterStatusListener() {
        @Override
        public void onStatusListener(int printerType, int status, boolean connectStatus) {
            // Updated before refreshBtn so the comparison there uses the current stored address.
            // It reads the type held by this fragment, not the printerType argument.
            mAddress = MPrinter.getInstance().getPrinterAddress(mPrinterType); // 此处需更新此状态地址
            // Each of the three handled codes shows its own tip, and -1 chooses between two tips
            // by connectStatus. Other codes show no tip, and every status still reaches
            // refreshBtn.
            switch (status) {
                case -4:
                    showTips(getString(R.string.mp_printer_has_connected), "", null);
                    break;
                case -3:
                    showTips(getString(R.string.mp_printer_connecting), "", null);
                    break;
                case -1:
                    if (connectStatus) {
                        showTips(getString(R.string.mp_printer_has_disconnected), "", null);
                    } else {
                        showTips(getString(R.string.mp_printer_connect_wifi_info), "", null);
                    }
                    break;
                default:
                    break;
            }
            refreshBtn();
        }
    };

    @Override
    public void onDestroy() {
        // Clears the listener set in init, stops the countdown, and drops queued handler work,
        // such as pending discovery results or a row's delayed connect click.
        MPrinter.getInstance().setOnPrinterStatusListener(null);
        mCountDownTimer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void setIPs(String address) {
        address = (address == null)? "" : address;
        String[] ips = TextUtils.split(address, "\\.");
        if (ips.length == 4) {
            mIPs[0].setText(ips[0]);
            mIPs[1].setText(ips[1]);
            mIPs[2].setText(ips[2]);
            mIPs[3].setText(ips[3]);
        }
    }

    /**
     * Moves focus between octet fields. Reaching three characters moves to the next field, except
     * from the last; emptying a field moves back to the previous one with the cursor at its end,
     * except from the first.
     */
    private class IPTextWatcher implements TextWatcher {

        EditText mEditText;

        IPTextWatcher(EditText editText) {
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 3) {
                if (mEditText == mIPs[0]) {
                    mIPs[1].requestFocus();
                } else if (mEditText == mIPs[1]) {
                    mIPs[2].requestFocus();
                } else if (mEditText == mIPs[2]) {
                    mIPs[3].requestFocus();
                }
            } else if (s.length() == 0) {
                if (mEditText == mIPs[3]) {
                    mIPs[2].requestFocus();
                    mIPs[2].setSelection(mIPs[2].getText().length());
                } else if (mEditText == mIPs[2]) {
                    mIPs[1].requestFocus();
                    mIPs[1].setSelection(mIPs[1].getText().length());
                } else if (mEditText == mIPs[1]) {
                    mIPs[0].requestFocus();
                    mIPs[0].setSelection(mIPs[0].getText().length());
                }
            }
        }
    }

    private class WiFiAdapter extends BaseAdapter {

        /**
         * Discovered printers in arrival order; duplicates are detected only by address.
         */
        private List<PrinterInfo> mPrinters = new ArrayList<PrinterInfo>();

        /**
         * Skips a printer whose non-empty address is already listed, while one with an empty
         * address is always added. The list is redrawn either way.
         */
        private void addData(PrinterInfo data) {
            boolean contain = false;
            for (PrinterInfo info : mPrinters) {
                if (!TextUtils.isEmpty(data.address) && TextUtils.equals(data.address, info.address)) {
                    contain = true;
                    break;
                }
            }
            if (!contain) {
                mPrinters.add(data);
            }
            notifyDataSetChanged();
        }

        private void clear() {
            mPrinters.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mPrinters.size();

        }

        @Override
        public Object getItem(int position) {
            return mPrinters.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused through the ViewHolder stored in the view's tag. The click listener
            // is replaced on every bind so it refers to this position's printer.
            final PrinterInfo printer = (PrinterInfo) getItem(position);
            ViewHolder viewHolder;
            View view;
            if (convertView == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.mp_list_item_wifi_printer_device, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.tvName.setText(printer.model);
            viewHolder.tvAddress.setText(printer.address);
            viewHolder.tvChoosePrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting a row first closes a printer this type already reports, then shows
                    // the progress dialog and copies the row's address into the fields.
                    if (MPrinter.getInstance().checkPrinter(mPrinterType)){
                        MPrinter.getInstance().close(mPrinterType);
                    }
                    mProgress = new PrinterProgress();
                    mProgress.show(getFragmentManager());
                    setIPs(printer.address);
                    // After 1000 ms the button is clicked in code, running whichever action
                    // refreshBtn last attached, and the dialog is dismissed. Because it is posted
                    // on mHandler, this is dropped if onDestroy runs first.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btnWiFi.performClick();
                            mProgress.dismiss();
                        }
                    },1000);
                    


                }
            });
            return view;
        }

        private class ViewHolder {

            TextView tvName;
            TextView tvAddress;
            TextView tvChoosePrint;

            ViewHolder(View view) {
                tvName = (TextView) view.findViewById(R.id.name);
                tvAddress = (TextView) view.findViewById(R.id.address);
                tvChoosePrint = (TextView) view.findViewById(R.id.choose_print);
            }
        }
    }
}
