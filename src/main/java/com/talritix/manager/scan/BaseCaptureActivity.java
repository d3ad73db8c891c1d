/*
 * Base screen for camera barcode scanning; subclasses receive each decoded result through
 * onTextScanned. onCreate builds the timer, beep and light helpers and asks for the camera
 * permission. Every onResume runs initialize, which builds a new CameraManager, wires the flash
 * button, and then either opens the camera at once (if the surface already exists) or waits for
 * surfaceCreated. initCamera opens the driver and creates a CaptureHandler around this
 * CaptureView. onDecode beeps for live frames, swaps the viewfinder for the result view and passes
 * the text on. onPause stops the handler and closes the camera, so each resume starts again from
 * initialize.
 */
package com.talritix.manager.scan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.util.AppConfig;


import com.talritix.library.R;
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
import com.talritix.manager.view.activity.MainActivity;
import com.talritix.manager.view.activity.QRCodeActivity;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

/**
 * This activity opens the camera and does the actual scanning on a background
 * thread. It draws a viewfinder to help the user place the barcode correctly,
 * shows feedback as the image processing is happening, and then overlays the
 * results when a scan is successful.
 */
abstract public class BaseCaptureActivity extends BaseToolbarActivity
        implements SurfaceHolder.Callback, CaptureView {

    private static final String TAG = BaseCaptureActivity.class
            .getSimpleName();

    private CameraManager cameraManager;
    private CaptureHandler captureHandler;
    /**
     * Holds a result that is waiting for a CaptureHandler. sendDecodeSucceeded sets it while no
     * handler exists, then posts and clears it once one does.
     */
    private Result pendingResult;
    private ViewfinderView viewfinderView;
    private View resultView;
    private ImageView flashLightView;
    private TextView flashLightText;
    private Result lastResult;
    /**
     * True between surfaceCreated and surfaceDestroyed. initialize uses it to choose between
     * opening the camera now and registering the surface callback; onPause uses it to decide
     * whether that callback must be removed.
     */
    private boolean hasSurface;
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private AmbientLightManager ambientLightManager;
    private LinearLayout addFriendLayout;

    /**
     * Torch state as last set by the flash button, which reads it to pick the next toggle. The
     * volume-key handler sets the torch directly and leaves this field unchanged.
     */
    private boolean flashOn = false;

    // 初始化参数
    private void initialize() {
        // A new CameraManager is built on every resume, so the one closed in onPause is not
        // reopened.
        cameraManager = new CameraManager(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        viewfinderView.setCameraManager(cameraManager);
        resultView = findViewById(R.id.result_view);
        flashLightView = (ImageView) findViewById(R.id.flash_light);
        flashLightText = (TextView) findViewById(R.id.flash_light_text);
        addFriendLayout = (LinearLayout) findViewById(R.id.ll_add_friend);

        // Each resume starts with the torch treated as off and the button labelled to turn it on.
        flashOn = false;
        flashLightView.setImageResource(R.mipmap.common_icon_scan_flashlight_off);
        flashLightText.setText(R.string.library_flash_on);

        View ll_flash = findViewById(R.id.ll_flash);
        ll_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flashOn) {
                    cameraManager.setTorch(false);
                    flashOn = false;
                    flashLightView.setImageResource(R.mipmap.common_icon_scan_flashlight_off);
                    flashLightText.setText(R.string.library_flash_on);
                } else {
                    cameraManager.setTorch(true);
                    flashOn = true;
                    flashLightView.setImageResource(R.mipmap.common_icon_scan_flashlight_on);
                    flashLightText.setText(R.string.library_flash_off);
                }

            }
        });

        // Cleared so that initCamera builds a fresh CaptureHandler for the newly created
        // CameraManager.
        captureHandler = null;
        lastResult = null;
        resetResultView();
        // These helpers are created in onCreate, which Android runs before onResume, so they are
        // non-null here.
        beepManager.updatePrefs();
        ambientLightManager.start(cameraManager);
        inactivityTimer.onResume();
        decodeFormats = null;
        characterSet = null;

        SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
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

    /**
     * A valid barcode has been found, so give an indication of success and show
     * the results.
     *
     * @param text
     *            The text of the barcode.
     * @param rawResult
     *            The contents of the barcode.
     * @param barcode
     *            A greyscale bitmap of the camera data which was decoded.
     */
    abstract protected void onTextScanned(String text, Result rawResult, Bitmap barcode);

    /**
     * 发送解析结果
     *
     * @param bitmap
     *            This is the bitmap of the scanned code. Maybe not exist
     * @param result
     *            解析结果，可为空
     */
    private void sendDecodeSucceeded(Bitmap bitmap, Result result) {
        // Without a handler, the argument is stored as pendingResult, replacing any earlier one,
        // even with null. With a handler, a non-null argument replaces the pending one; the
        // pending result, if any, is posted as a library_scan_decode_succeeded message, and
        // pendingResult is then cleared. initCamera calls this with null arguments just to flush
        // anything stored earlier.
        if (captureHandler == null) {
            pendingResult = result;
        } else {
            if (result != null) {
                pendingResult = result;
            }
            if (pendingResult != null) {
                Message message = Message.obtain(captureHandler,
                        R.id.library_scan_decode_succeeded, pendingResult);
                captureHandler.sendMessage(message);
            }
            pendingResult = null;
        }
    }

    /**
     * 初始化Camera摄像头
     *
     * @param surfaceHolder
     *            the target surface for preview
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        // 先检查权限
        if (!PermissionManager.getInstance().hasPermission(this, "android.permission.CAMERA")) {
            // Without the camera permission this returns quietly and the camera stays closed. A
            // later onResume with an existing surface, or a new surfaceCreated, tries again.
            return;
        }
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }

        // A second call while the camera is already open, such as a surface callback arriving
        // after initialize has opened it, is logged and ignored.
        if (cameraManager.isOpen()) {
            Log.w(TAG,
                    "initCamera() while already open -- late SurfaceView callback?");
            return;
        }

        try {
            cameraManager.openDriver(surfaceHolder);
            // An existing handler is reused; only the first successful open after initialize
            // creates one.
            if (captureHandler == null) {
                captureHandler = new CaptureHandler(this, decodeFormats,
                        decodeHints, characterSet, cameraManager);
            }
            sendDecodeSucceeded(null, null);
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            // Both I/O and runtime failures end in the camera error dialog instead of being thrown
            // on.
            showCameraFrameworkError();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            showCameraFrameworkError();
        }
    }

    /**
     * 显示扫描结果
     */
    private void showResult(Result result, Bitmap barcode) {
        CharSequence displayContents = result.getText();
        // The result view replaces the viewfinder before the subclass gets the text, so
        // onTextScanned runs while the result layout is showing.
        viewfinderView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);

        onTextScanned(displayContents.toString(), result, barcode);
    }

    /**
     * 显示Camera Error
     */
    private void showCameraFrameworkError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.library_scan_camera_framework_error));
        // Both the positive button and cancelling the dialog go to a FinishListener built for this
        // activity.
        builder.setPositiveButton(R.string.library_sure, new FinishListener(
                this));
        builder.setOnCancelListener(new FinishListener(this));
        builder.show();
    }

    /**
     * 显示取景框，隐藏扫描结果
     */
    private void resetResultView() {
        viewfinderView.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);
        lastResult = null;
    }

    @Override
    public void restartPreviewAfterDelay(long delayMS) {
        if (captureHandler != null) {
            // The restart request reaches the handler only after delayMS, but the viewfinder is
            // shown again at once. With no handler, only the views are reset.
            captureHandler.sendEmptyMessageDelayed(
                    R.id.library_scan_restart_preview, delayMS);
        }
        resetResultView();
    }


    @Override
    public void onDecode(Result rawResult, Bitmap barcode,
                             float scaleFactor) {
        inactivityTimer.onActivity();
        lastResult = rawResult;

        // A null bitmap means the result came with no greyscale frame, so no beep or vibration
        // plays for it.
        boolean fromLiveScan = barcode != null;
        if (fromLiveScan) {
            // beep/vibrate
            beepManager.playBeepSoundAndVibrate();
        }

        showResult(rawResult, barcode);
    }

    /**
     * 显示添加好友入口
     */
    public void showAddFriendEntry(final String qrcodeUrl, final String inviteCode, final String path, final String type) {
        // A null or empty URL leaves the entry's visibility and click action unchanged. Otherwise
        // a click opens QRCodeActivity with the four values as the extras qrcode_url, invite_code,
        // path and type.
        if (!TextUtils.isEmpty(qrcodeUrl)) {
            addFriendLayout.setVisibility(View.VISIBLE);

            addFriendLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(BaseCaptureActivity.this, QRCodeActivity.class);
                    intent.putExtra("qrcode_url", qrcodeUrl);
                    intent.putExtra("invite_code", inviteCode);
                    intent.putExtra("path", path);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        // Returns null whenever no handler is running, for example between onPause and the next
        // initCamera.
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

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Keeps the display on while this window is visible, so the screen does not turn off
        // during scanning.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.layout_capture_base);

        // The surface callback is not registered yet, so no surface is known until surfaceCreated
        // runs.
        hasSurface = false;

        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        ambientLightManager = new AmbientLightManager(this);

        // 先检查摄像头权限
        if (!PermissionManager.getInstance().hasPermission(this, "android.permission.CAMERA")) {
            // Only a denial is acted on. The dialog's confirm button opens this app's system
            // settings page, and its cancel button restarts MainActivity in a cleared task. A
            // grant does nothing here; initialize or surfaceCreated opens the camera.
            PermissionManager.getInstance().requestPermissions(this, new String[]{"android.permission.CAMERA"}, new PermissionCallback() {
                @Override
                public void onDenied(String permission) {
                    DialogHelper.createConfirmCancelDialog(BaseCaptureActivity.this, "请授权调用摄像头的权限!", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Uri packageURI = Uri.parse("package:" + AppConfig.getInstance().getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(BaseCaptureActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }).show();
                }

                @Override
                public void onGranted() {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is shut down here; onPause only pauses it.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The volume keys switch the torch and return true, so the key is consumed and the
            // volume does not change.
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                cameraManager.setTorch(false);
                return true;

            case KeyEvent.KEYCODE_VOLUME_UP:
                cameraManager.setTorch(true);
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        // The handler is stopped and dropped before the camera driver is closed; initialize builds
        // a new one after the next resume.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        ambientLightManager.stop();
        beepManager.close();
        cameraManager.closeDriver();
        // Without a surface, the callback added in initialize is still pending, so it is removed
        // to keep surfaceCreated from opening the camera after the pause.
        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initialize();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged. If the camera permission is held, initCamera then throws
        // IllegalStateException for it.
        if (holder == null) {
            Log.e(TAG,
                    "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // The flag stops a second open when a surface already known to initialize is reported
        // again.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared; onPause closes the camera itself.
        hasSurface = false;
    }

}
