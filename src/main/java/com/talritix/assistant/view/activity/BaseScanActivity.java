/*
 * Builds a scanning screen with two modes. In the content mode, subclasses place their own layout
 * into a content frame. In the camera mode, a frame shows a live barcode preview. Menu items and
 * the back key switch modes through switchMode, which swaps frame visibility and starts or stops
 * the camera. Starting the camera waits for the preview surface through the SurfaceHolder
 * callbacks, then opens the camera and creates a CaptureHandler. Decoded results come back through
 * onDecode, are shown and filtered in handleDecodedText, and reach onScanResult. A separate
 * ScanHandler hands MSG_DECODE messages to onDecodedText.
 */
package com.talritix.assistant.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.scan.CaptureView;
import com.talritix.library.scan.camera.CameraManager;
import com.talritix.library.scan.capture.CaptureHandler;
import com.talritix.library.scan.capture.FinishListener;
import com.talritix.library.scan.capture.InactivityTimer;
import com.talritix.library.scan.manager.AmbientLightManager;
import com.talritix.library.scan.manager.BeepManager;
import com.talritix.library.scan.view.ViewfinderView;
import com.talritix.library.util.permission.PermissionCallback;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.widget.dialog.DialogHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Map;

/**
 * 扫码界面基类
 */
public abstract class BaseScanActivity extends BaseRefreshActivity implements SurfaceHolder.Callback, CaptureView {

    private static final String TAG = BaseScanActivity.class.getSimpleName();

    /**
     * Message "what" code that ScanHandler handles; the message obj must be a String, since it is
     * cast before reaching onDecodedText.
     */
    protected static final int MSG_DECODE = 1000;

    protected static final int MAX_FPS = 30;

    /**
     * 摄像头布局
     */
    private FrameLayout cameraFrame;

    /**
     * 存储内容的View
     */
    private FrameLayout contentFrame;

    /**
     * Null until openCamera creates it after the camera opens. startCamera and stopCamera reset it
     * to null, so getHandler can return null.
     */
    private CaptureHandler captureHandler;
    private ViewfinderView viewfinderView;
    private View resultView;
    private Result scanResult;

    private ImageView flashIcon;
    private TextView flashText;

    /**
     * True while the preview surface exists: set in surfaceCreated, cleared in surfaceDestroyed.
     * It decides whether startCamera opens the camera at once or waits for the surface callback.
     */
    private boolean hasSurface;
    /**
     * Passed unchanged to each new CaptureHandler; startCamera resets the formats and character
     * set to null on every start.
     */
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;
    private InactivityTimer activityTimer;
    private BeepManager beepManager;
    private CameraManager cameraManager;
    private AmbientLightManager ambientLightManager;

    public final int MODE_PDA = 0;
    public final int MODE_CAMERA = 1;

    /**
     * Only switchMode changes this; back press, pause, resume and destroy all check it to decide
     * whether camera work applies.
     */
    protected int scanMode = MODE_PDA;

    /**
     * Exposed to subclasses so they can post MSG_DECODE messages that end in onDecodedText on the
     * main thread.
     */
    protected ScanHandler handler = new ScanHandler(this);

    /**
     * Reset to false on every startCamera, together with the flash icon and label, so the toggle
     * starts from the off state.
     */
    private boolean flashOn = false;

    /**
     * 内部Handler
     */
    protected static class ScanHandler extends Handler {

        /**
         * Weak reference, so that queued messages do not keep a finished activity alive.
         */
        private WeakReference<BaseScanActivity> activity;

        ScanHandler(BaseScanActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message inputMessage) {

            // If the activity has already been collected, the message is dropped; any "what" other
            // than MSG_DECODE is ignored.
            BaseScanActivity mActivity = activity.get();
            if (null != mActivity) {
                switch (inputMessage.what) {
                    case MSG_DECODE:
                        mActivity.onDecodedText((String)inputMessage.obj);
                        break;
                }
            }

        }

    }

    /**
     * 设置内容布局
     *
     * @param layoutResID res
     */
    @Override
    public void setContentLayout(@LayoutRes int layoutResID) {
        // contentFrame is only found in onCreate, so subclasses must call this after
        // super.onCreate. The null parent means the root's layout attributes from XML are not
        // applied.
        contentFrame.addView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    /**
     * 添加界面布局
     *
     * @param view view
     */
    @Override
    public void addView(@NonNull View view) {
        contentFrame.addView(view);
    }

    /**
     * Holds a result while no capture handler exists and forwards it once one does. Example: a
     * result arrives before the camera opens and is stored; openCamera later calls this with
     * nulls, and the stored result is sent as a decode-succeeded message, then cleared.
     */
    private void sendPendingResult(Bitmap barcode, Result result) {
        if (null == captureHandler) {
            pendingResult = result;
        } else {
            if (null != result) {
                pendingResult = result;
            }

            if (null != pendingResult) {
                Message message = Message.obtain(captureHandler, R.id.library_scan_decode_succeeded, pendingResult);
                captureHandler.sendMessage(message);
            }

            pendingResult = null;
        }
    }

    private Result pendingResult;

    private void openCamera(SurfaceHolder surfaceHolder) {

        // Without the camera permission nothing happens and the preview stays blank;
        // initScanModules is where the permission is requested.
        if (PermissionManager.getInstance().hasPermission(this, Manifest.permission.CAMERA)) {

            if (null == surfaceHolder) {
                throw new IllegalStateException("No SurfaceHolder provided");
            }

            // Skips an already open camera, so a repeated surface callback does not open it twice.
            if (!cameraManager.isOpen()) {
                try {
                    cameraManager.open(surfaceHolder);

                    // startCamera clears the handler first, so each camera start gets a new
                    // handler bound to the new CameraManager.
                    if (null == captureHandler) {
                        captureHandler = new CaptureHandler(this, decodeFormats, decodeHints, characterSet, cameraManager);
                    }

                    // Flushes any result that was stored before the handler existed.
                    sendPendingResult(null, null);
                }
                catch (IOException ioe) {
                    // Any open failure shows the error dialog; its button and its cancel both go
                    // to a FinishListener.
                    showCameraError();
                }
                catch (RuntimeException e) {
                    showCameraError();
                }
            }

        }

    }

    /**
     * Swaps the viewfinder for the result view, then passes the decoded text on for filtering.
     */
    private void showResult(Result rawResult, Bitmap bitmap) {

        final CharSequence displayContents = rawResult.getText();

        viewfinderView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);

        CharSequence text = displayContents;

        handleDecodedText(text.toString(), rawResult, bitmap);

    }

    private void switchMode(int mode) {
        if (mode == MODE_CAMERA) {

            // The camera mode shows the menu that offers the switch back to the other mode, and
            // the content mode does the reverse.
            showMenu(R.menu.ass_scan_pda);

            scanMode = MODE_CAMERA;

            cameraFrame.setVisibility(View.VISIBLE);
            contentFrame.setVisibility(View.GONE);

            startCamera();

        }
        else {

            showMenu(R.menu.ass_scan_camera);

            scanMode = MODE_PDA;

            cameraFrame.setVisibility(View.GONE);
            contentFrame.setVisibility(View.VISIBLE);

            // Also runs when the back key leaves camera mode, so the camera is released before the
            // content frame is shown.
            stopCamera();

        }
    }

    /**
     * 初始化扫码模块
     */
    private void initScanModules() {

        // No surface is assumed until surfaceCreated reports one.
        hasSurface = false;

        activityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        ambientLightManager = new AmbientLightManager(this);

        // The permission is requested only when it is missing. Nothing happens on grant, and the
        // camera opens on the next startCamera.
        if (!PermissionManager.getInstance().hasPermission(this, Manifest.permission.CAMERA)) {

            PermissionManager.getInstance().requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new PermissionCallback() {
                @Override
                public void onGranted() {

                }

                @Override
                public void onDenied(String permission) {
                    // On denial, confirm opens this app's system settings page, and cancel runs
                    // onBackPressed, which in content mode leaves the screen.
                    new DialogHelper(BaseScanActivity.this).setMessage("请授权调用摄像头的权限!")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 跳转到APP设置界面
                            Uri packageURI = Uri.parse("package:" + getApplicationContext().getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onBackPressed();
                        }
                    }).show();
                }
            });

        }

    }

    private void startCamera() {

        // A new CameraManager is made on every start, and stopCamera closes it.
        cameraManager = new CameraManager(getApplication());

        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        viewfinderView.setCameraManager(cameraManager);

        resultView = findViewById(R.id.result_view);

        flashIcon = (ImageView) findViewById(R.id.flash_light);
        flashText = (TextView) findViewById(R.id.flash_light_text);

        flashOn = false;
        flashIcon.setImageResource(R.drawable.common_icon_scan_flashlight_off);
        flashText.setText(R.string.library_flash_on);

        // The flash toggle is wired only when the camera permission is held; each tap flips the
        // torch and swaps the icon and label together.
        if (PermissionManager.getInstance().hasPermission(this, Manifest.permission.CAMERA)) {
            findViewById(R.id.ll_flash).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (flashOn) {
                        cameraManager.setTorch(false);
                        flashOn = false;
                        flashIcon.setImageResource(R.drawable.common_icon_scan_flashlight_off);
                        flashText.setText(R.string.library_flash_on);
                    }
                    else {
                        cameraManager.setTorch(true);
                        flashOn = true;
                        flashIcon.setImageResource(R.drawable.common_icon_scan_flashlight_on);
                        flashText.setText(R.string.library_flash_off);
                    }

                }
            });
        }

        // Cleared so that openCamera builds a fresh handler for this camera manager.
        captureHandler = null;
        scanResult = null;

        resetViewfinder();

        beepManager.prepare();
        ambientLightManager.start(cameraManager);
        activityTimer.onResume();

        decodeFormats = null;
        characterSet = null;

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();

        // If the surface survived (for example across pause and resume), the camera opens now;
        // otherwise it opens from surfaceCreated.
        if (hasSurface) {
            openCamera(surfaceHolder);
        }
        else {
            surfaceHolder.addCallback(this);
        }

    }

    /**
     * The same handling applies to both buttons and cancel, so the dialog cannot be dismissed
     * without going through FinishListener.
     */
    private void showCameraError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.library_scan_camera_framework_error));
        builder.setPositiveButton(R.string.library_sure, new FinishListener(this));
        builder.setOnCancelListener(new FinishListener(this));
        builder.show();
    }

    private void resetViewfinder() {
        viewfinderView.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);
        scanResult = null;
    }

    /**
     * Posts a preview restart to the capture handler if one exists; the viewfinder is reset either
     * way.
     */
    @Override
    public void restartPreviewAfterDelay(long delayMS) {
        if (null != captureHandler) {
            captureHandler.sendEmptyMessageDelayed(R.id.library_scan_restart_preview, delayMS);
        }
        resetViewfinder();
    }

    /**
     * Records activity for the inactivity timer before anything else.
     */
    @Override
    public void onDecode(Result rawResult, Bitmap bitmap, float scaleFactor) {

        activityTimer.onActivity();

        scanResult = rawResult;

        // A non-null bitmap marks a live camera decode, which alone triggers the beep.
        boolean fromLiveScan = (bitmap != null);
        if (fromLiveScan) {

            beepManager.beep();

        }

        showResult(rawResult, bitmap);
    }

    /**
     * 过滤并处理扫码文本
     *
     * @param rawResult 扫码文本
     * @param barcode   扫码结果
     * @param bundle    条码图片
     */
    protected void handleDecodedText(String rawResult, Result barcode, Bitmap bundle) {

        // Drops null text, text shorter than 3 characters, and text containing the package name.
        // The check runs on the untrimmed string, so padding counts toward the length. Preview
        // restarts 2 seconds after every result, accepted or not.
        if (null != rawResult && !rawResult.contains("com.talritix") && rawResult.length() >= 3) {
            onScanResult(rawResult.trim());
        }
        restartPreviewAfterDelay(2000);

    }

    /**
     * In camera mode the back key returns to content mode instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (scanMode == MODE_CAMERA) {
            switchMode(MODE_PDA);
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 不需要下拉刷新布局
        setRefreshEnable(false);

        // Calls the base implementation directly, because this class's own setContentLayout adds
        // to contentFrame, which is not found yet.
        super.setContentLayout(R.layout.ass_activity_scan_op_base);

        cameraFrame = (FrameLayout) findViewById(R.id.camera_frame);
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);

        initScanModules();

        // The screen starts in content mode, with the menu offering camera mode.
        showMenu(R.menu.ass_scan_camera);

    }

    @Override
    protected void onDestroy() {

        // The inactivity timer is shut down only if the screen is destroyed while in camera mode.
        if (scanMode == MODE_CAMERA) {
            stopActivityTimer();
        }

        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_open_camera) {
            switchMode(MODE_CAMERA);
        }
        else if (item.getItemId() == R.id.menu_open_pda) {
            switchMode(MODE_PDA);
        }

        // The parent's handling still runs and decides the return value for every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {

        // Camera resources are released on pause only in camera mode, and reacquired on resume by
        // startCamera.
        if (scanMode == MODE_CAMERA) {
            stopCamera();
        }

        super.onPause();

    }

    @Override
    protected void onResume() {

        if (scanMode == MODE_CAMERA) {
            startCamera();
        }

        super.onResume();

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }

        // The guard keeps a second callback from opening the camera again while a surface is
        // already recorded.
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        // Unregisters, so a later startCamera with no surface registers afresh.
        holder.removeCallback(this);
    }

    /**
     * 扫码结果
     *
     * @param result 结果文本
     */
    public abstract void onScanResult(String result);


    /**
     * 结束扫码计时
     */
    public void stopActivityTimer() {

        // Shuts the timer down for good; stopCamera only pauses it.
        activityTimer.shutdown();

    }

    /**
     * 停止扫码操作
     */
    public void stopCamera() {

        // The capture handler is quit before the camera closes. The managers are then stopped and
        // the camera closed.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }

        activityTimer.onPause();
        ambientLightManager.stop();
        beepManager.close();
        cameraManager.close();

        // If the surface never appeared, the pending callback is removed, so a late surfaceCreated
        // cannot open the camera after stopping.
        if (!hasSurface) {

            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();

            surfaceHolder.removeCallback(this);
        }

    }

    /**
     * 获取预览的结果
     *
     * @param rawResult 结果
     */
    public abstract void onDecodedText(String rawResult);

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        // Returns the capture handler, not ScanHandler; this is null while the camera is not open.
        return captureHandler;
    }

    @Override
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public void drawViewfinder() {
        // Redraws the viewfinder through its own refresh.
        viewfinderView.refresh();
    }

}
