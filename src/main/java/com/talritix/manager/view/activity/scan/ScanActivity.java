/*
 * Runs a screen that reads barcodes from the live camera and also lets the user type a search term
 * and pick from a dropdown of suggestions, with subclasses supplying the title, search, row views
 * and result handling. onCreate takes openType from the "data" bundle extra, asks for the camera
 * permission, builds the views through setupScanner, then switchMode picks manual input or camera
 * preview. The camera opens only once a preview surface exists: onResume or switchMode call
 * initCamera directly when hasSurface is set, or else register for surfaceCreated. initCamera then
 * creates the CaptureHandler, whose decodes come back through onDecode to onScanResult, and
 * onPause discards that handler and closes the camera so the next resume starts over. Results
 * passed to updateItems fill the shared items list that SuggestAdapter draws through
 * getSuggestionView.
 */
package com.talritix.manager.view.activity.scan;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import talritix.manager.R;

import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.util.permission.PermissionCallback;
import com.talritix.library.scan.CaptureView;
import com.talritix.library.scan.camera.CameraManager;
import com.talritix.library.scan.capture.CaptureHandler;
import com.talritix.library.scan.capture.InactivityTimer;
import com.talritix.library.scan.manager.AmbientLightManager;
import com.talritix.library.scan.manager.BeepManager;
import com.talritix.library.scan.view.ViewfinderView;
import com.talritix.library.widget.MessageToast;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.view.activity.MainActivity;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.AddAndSubView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * T is the suggestion item type; a subclass must implement getSuggestionView, onSuggestionClick,
 * search, getScanTitle and onScanResult.
 */
@Deprecated()
public abstract class ScanActivity<T> extends BaseToolbarActivity implements SurfaceHolder.Callback, View.OnClickListener, CaptureView {

    private static final String TAG = ScanActivity.class.getSimpleName();
    /**
     * Defaults to "scan"; switchMode treats only "manual" as manual input and every other value as
     * camera mode, while "onlyScan" also hides the mode-toggle menu.
     */
    protected String openType = "scan";
    protected ScanActivity<T>.SuggestAdapter suggestAdapter;
    protected TextView flashLightText;
    protected AutoCompleteTextView searchText;
    protected RelativeLayout numberLayout;
    protected AddAndSubView addSubView;
    protected MessageToast tipToast;
    public Bundle intentExtras;
    SurfaceView previewView;
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private AmbientLightManager ambientLightManager;
    private CameraManager cameraManager;
    private CaptureHandler captureHandler;
    private ViewfinderView viewfinderView;
    private Result scanResult;
    /**
     * Holds a decode result that arrived while no CaptureHandler existed, so sendDecodeResult can
     * deliver it once initCamera has created one.
     */
    private Result pendingResult;
    /**
     * True between surfaceCreated and surfaceDestroyed; decides whether the camera can be opened
     * at once or must wait for the surface callback.
     */
    private boolean hasSurface;
    /**
     * Backing list shared by updateItems, clearItems, the item click listener and SuggestAdapter;
     * the filter's publishResults may swap it for another list instance.
     */
    private List<T> items = new ArrayList<>();
    private boolean flashOn = false;
    private ImageView flashLightView;
    private Button actionButton;
    private boolean searchPending = false;
    /**
     * Passes the current items list along so the subclass can look up the chosen entry by
     * position.
     */
    protected AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            onSuggestionClick(parent, view, position, id, items);
        }
    };

    public abstract View getSuggestionView(int position, View convertView, ViewGroup parent,
                                           T item, int count);

    public void setupScanner() {
        initViews();
    }

    /**
     * With no handler, rawResult is stored as pending, replacing any earlier one. With a handler,
     * a non-null rawResult replaces the pending one, whatever is pending is posted as a
     * decode_succeeded message, and pending is then cleared. For example, initCamera calls this
     * with (null, null): a result stored earlier is delivered now, otherwise nothing is sent.
     */
    private void sendDecodeResult(Bitmap barcode, Result rawResult) {
        if (captureHandler == null) {
            pendingResult = rawResult;
        } else {
            if (rawResult != null) {
                pendingResult = rawResult;
            }

            if (pendingResult != null) {
                Message message = Message.obtain(captureHandler, R.id.library_scan_decode_succeeded,
                        pendingResult);
                captureHandler.sendMessage(message);
            }
            pendingResult = null;
        }
    }

    /**
     * Requires a non-null holder. The handler is created only when none exists, and onPause nulls
     * it, so each resume cycle gets a fresh one. If opening the driver throws, a warning toast is
     * shown and the handler stays null, so no decoding happens.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // onResume, switchMode and surfaceCreated can each reach here, so a second call while the
        // driver is open returns instead of reopening it.
        if (cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (captureHandler == null) {
                captureHandler = new CaptureHandler(this, decodeFormats, decodeHints, characterSet, cameraManager);
            }
            // Flushes any result that was stored while the handler did not yet exist.
            sendDecodeResult(null, null);
        } catch (Exception e) {
            Log.w(TAG, "Unable to open camera", e);
            MessageToast.make(this, "无法打开摄像头", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
        }
    }

    /**
     * Creates the camera, beep, light and inactivity helpers plus all widget references. onCreate
     * runs it through setupScanner before switchMode and onResume, which both dereference
     * cameraManager.
     */
    private void initViews() {
        setupToolbar(getScanTitle(), true);
        // The surface has not been created yet at this point, so camera opening is deferred until
        // surfaceCreated.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        ambientLightManager = new AmbientLightManager(this);
        cameraManager = new CameraManager(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        viewfinderView.setCameraManager(cameraManager);
        searchText = (AutoCompleteTextView) findViewById(R.id.vehicle_depart_time);
        searchText.setOnItemClickListener(itemClickListener);
        numberLayout = (RelativeLayout) findViewById(R.id.vehicle_by_number);
        addSubView = (AddAndSubView) findViewById(R.id.add_and_sub_view);
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the "not found" toast from the previous search before a new one is made.
                tipToast.dismiss();
                if (searchPending) {
                    searchPending = false;
                }
                String term = searchText.getText().toString();
                // Terms shorter than two characters are ignored, e.g. "A" does nothing while "AB"
                // calls search.
                if (term.length() >= 2) {
                    search(term);
                }
            }
        });

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides a still-visible "not found" toast.
                tipToast.dismiss();
                if (searchPending) {
                    searchPending = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        flashLightView = (ImageView) findViewById(R.id.flash_light);
        flashLightText = (TextView) findViewById(R.id.flash_light_text);
        flashLightView.setOnClickListener(this);

        // An optional subclass view fills ll_custom, and touching it hides the soft keyboard.
        View view = createCustomView();
        if (view != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
            ((LinearLayout) findViewById(R.id.ll_custom)).addView(view);
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning false lets the touch continue to the view's own handling after the
                    // keyboard is hidden.
                    return false;
                }
            });

        }

        suggestAdapter = new SuggestAdapter();
        searchText.setAdapter(suggestAdapter);

        // Created once and reused; updateItems shows it when a search yields no entries, and the
        // search button and text edits dismiss it.
        tipToast = MessageToast.make(this, "未找到", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING);
    }

    /**
     * Clearing scanResult makes the next decode start without a previous result.
     */
    private void showViewfinder() {
        viewfinderView.setVisibility(View.VISIBLE);
        scanResult = null;
    }

    @Override
    public void restartPreviewAfterDelay(long delayMS) {
        if (captureHandler != null) {
            captureHandler.sendEmptyMessageDelayed(R.id.library_scan_restart_preview, delayMS);
        }
        showViewfinder();
    }

    public abstract void onSuggestionClick(AdapterView<?> parent, View view, int position,
                                           long id, List<T> items);

    @Override
    public void onDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        inactivityTimer.onActivity();
        scanResult = rawResult;

        // Only a decode that comes with a barcode bitmap counts as a live scan and beeps.
        boolean fromLiveScan = barcode != null;
        if (fromLiveScan) {
            beepManager.playBeep();
        }

        onScanResult(scanResult == null ? "" : scanResult.getText().toString());
    }

    public abstract void search(String term);

    /**
     * Copies the entries into the shared list instead of keeping the caller's list. A non-empty
     * result opens the dropdown, while null or empty leaves the list empty and shows the "not
     * found" toast. The adapter is refreshed either way, inside a lock on the activity.
     */
    public void updateItems(List<T> items) {

        synchronized (this) {
            this.items.clear();
            if (items != null && items.size() > 0) {

                for (T item : items) {
                    this.items.add(item);
                }
                searchText.showDropDown();
            } else {
                tipToast.show();
            }
            suggestAdapter.notifyDataSetChanged();
        }
    }

    public abstract String getScanTitle();

    public abstract void onScanResult(String scanResult);

    /*
     * 可选的自定义视图，放入 ll_custom；默认没有
     */
    protected View createCustomView() {
        return null;
    }

    /**
     * "manual" shows the input view, hides the scan and flash views, and stops and closes the
     * camera. Any other value shows the scan views, opens the camera now if the surface exists or
     * else waits for surfaceCreated, and sends an empty decode_succeeded message to an existing
     * handler.
     */
    protected void switchMode(String type) {
        if (type.equals("manual")) {
            findViewById(R.id.waybill_input_view).setVisibility(View.VISIBLE);
            findViewById(R.id.qrcode_scan_view).setVisibility(View.GONE);
            findViewById(R.id.ll_flash).setVisibility(View.GONE);
            cameraManager.stopPreview();
            cameraManager.closeDriver();
        } else {
            findViewById(R.id.waybill_input_view).setVisibility(View.GONE);
            findViewById(R.id.qrcode_scan_view).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_flash).setVisibility(View.VISIBLE);
            cameraManager.startPreview();
            // Looks the preview up only once; onResume also assigns it.
            if (previewView == null) {
                previewView = (SurfaceView) findViewById(R.id.preview_view);
            }
            if (hasSurface) {
                initCamera(previewView.getHolder());
            } else {
                previewView.getHolder().addCallback(this);
            }

            if (captureHandler != null) {
                captureHandler.sendEmptyMessage(R.id.library_scan_decode_succeeded);
            }

        }
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        return captureHandler;
    }

    @Override
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * Empties the list and refreshes the dropdown without showing the "not found" toast, unlike an
     * empty updateItems call.
     */
    protected void clearItems() {
        items.clear();
        suggestAdapter.notifyDataSetChanged();
    }

    /**
     * Plays the error_msg sound once on the music stream. The completion and error listeners reset
     * and release the player, so each call's player frees itself when it ends or fails.
     */
    protected void playErrorSound() {
        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.error_msg);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setLooping(false);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
                mp.release();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                mp.reset();
                mp.release();
                return true;
            }
        });
        // MediaPlayer.create() has already prepared the player, so onPrepared is never called
        mediaPlayer.start();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.flash_light) {
            if (flashOn) {
                cameraManager.setTorch(false);
                flashOn = false;
                flashLightView.setImageResource(R.drawable.common_icon_scan_flashlight_off);
                flashLightText.setText(R.string.library_flash_on);
            } else {
                cameraManager.setTorch(true);
                flashOn = true;
                flashLightView.setImageResource(R.drawable.common_icon_scan_flashlight_on);
                flashLightText.setText(R.string.library_flash_off);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipca);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("data")) {
                intentExtras = intent.getBundleExtra("data");
                openType = intentExtras.getString("openType", openType);
            }
        }
        if (!PermissionManager.getInstance().hasPermission(this, Manifest.permission.CAMERA)) {
            PermissionManager.getInstance().requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new PermissionCallback() {
                @Override
                public void onGranted() {

                }

                @Override
                public void onDenied(String s) {
                    DialogHelper.createConfirmCancelDialog(ScanActivity.this,
                            "请授权调用摄像头的权限!",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(ScanActivity.this, MainActivity.class);
                                    // NEW_TASK together with CLEAR_TASK drops the current task's
                                    // activities, so MainActivity becomes the new root.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            }).show();

                }
            });
        }
        setupScanner();
        switchMode(openType);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (!openType.equals("onlyScan")) {
            getMenuInflater().inflate(R.menu.scan_menu, menu);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_scan) {
            if (openType.equals("scan")) {
                openType = "manual";
                item.setTitle(getString(R.string.scan) + getScanTitle());
            } else {
                openType = "scan";
                item.setTitle(R.string.manual);
            }
            switchMode(openType);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        ambientLightManager.stop();
        beepManager.close();
        cameraManager.closeDriver();

        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureHandler = null;
        scanResult = null;
        showViewfinder();
        beepManager.prepare();
        ambientLightManager.start(cameraManager);
        inactivityTimer.onResume();

        decodeFormats = null;
        characterSet = null;


        previewView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = previewView.getHolder();
        // When the surface survived the pause, surfaceCreated will not fire again, so the camera
        // is opened here directly.
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * The hasSurface guard makes only the first creation open the camera; a repeat callback is
     * ignored.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    /**
     * Only clears the flag; closing the camera is left to onPause.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Reads the outer items list directly, uses the position as the item id, and delegates each
     * row to getSuggestionView along with the current list size.
     */
    public class SuggestAdapter extends BaseAdapter implements Filterable {
        private SuggestAdapter.SuggestFilter filter;

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Filter getFilter() {
            if (filter == null) {
                filter = new SuggestFilter();
            }

            return filter;
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getSuggestionView(position, convertView, parent, items.get(position), items.size());
        }

        private class SuggestFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults filterResults = new FilterResults();

                if (items == null) {
                    items = new ArrayList<>(items);
                }

                // An empty constraint returns the current items list itself.
                if (constraint == null || constraint.length() == 0) {
                    // No filter implemented we return all the list
                    ArrayList<T> values = (ArrayList<T>) items;
                    filterResults.values = values;
                    filterResults.count = values.size();
                } else {
                    String searchWord = constraint.toString().toLowerCase();
                    ArrayList<T> test = (ArrayList<T>) items;
                    final ArrayList<T> nlist = new ArrayList<T>(
                            test.size());
                    // Entries are kept whatever the typed text is, and only null entries are
                    // dropped, e.g. [a, null, b] gives [a, b] with count 2.
                    for (int i = 0; i < test.size(); i++) {
                        T tempData = test.get(i);
                        if (tempData == null) {
                            continue;
                        }
                        nlist.add(tempData);
                    }
                    filterResults.values = nlist;
                    filterResults.count = nlist.size();
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence contraint, FilterResults results) {
                // Replaces the shared list with the filter output, so later updateItems calls fill
                // that list. A count of 0 invalidates the dropdown instead of refreshing it.
                items = (List<T>) results.values;
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        }

    }

}
