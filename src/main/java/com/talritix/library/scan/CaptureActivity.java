/*
 * Base screen for scanning barcodes with the camera, where subclasses supply handleDecodeResult to
 * receive each decoded text. onCreate loads the layout, creates the timer, beep and light helpers,
 * and asks for camera permission. Every onResume runs setupCapture, which builds a new
 * CameraManager and opens the camera either at once or from surfaceCreated. initCamera creates the
 * CaptureHandler and passes it this activity, which exposes the CaptureView methods; onDecode then
 * swaps the viewfinder for the result view and hands the result on. onPause stops the handler
 * before closing the camera.
 */
package com.talritix.library.scan;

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
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talritix.library.R;
import com.talritix.library.app.BaseActivity;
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
import java.util.Collection;
import java.util.Map;

public abstract class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, CaptureView {

    private static final String TAG = CaptureActivity.class.getSimpleName();
    private CaptureHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * Set by onDecode and cleared by resetStatus.
     */
    private Result lastResult;

    /**
     * True between surfaceCreated and surfaceDestroyed; setupCapture uses it to open the camera at
     * once when the preview surface already exists.
     */
    private boolean hasSurface;
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private AmbientLightManager ambientLightManager;
    private View resultView;
    private CameraManager cameraManager;

    private ImageView flashLight;
    private TextView flashLightText;
    private boolean flashOn = false;
    /**
     * Holds a result passed to sendDecodeResult while no handler exists, so it can be sent once
     * initCamera has created one.
     */
    private Result pendingResult;

    private void setupCapture() {

        // A new CameraManager is built on every resume, since onPause closed the previous driver;
        // the viewfinder and the light manager are pointed at this instance.
        cameraManager = new CameraManager(getApplication());

        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        viewfinderView.setCameraManager(cameraManager);

        resultView = findViewById(R.id.result_view);

        flashLight = (ImageView) findViewById(R.id.flash_light);
        flashLightText = (TextView) findViewById(R.id.flash_light_text);

        flashOn = false;
        flashLight.setImageResource(R.mipmap.common_icon_scan_flashlight_off);
        flashLightText.setText(R.string.library_flash_on);

        // 检查照相权限
        boolean isHaveCameraPermission = PermissionManager.getInstance().hasPermission(this, Manifest.permission.CAMERA);
        // The flash toggle is wired only if permission is held at this resume. flashOn drives
        // setTorch as well as the icon and label, which show the action the next tap will perform.
        if (isHaveCameraPermission)
            findViewById(R.id.ll_flash).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flashOn) {
                        cameraManager.setTorch(false);
                        flashOn = false;
                        flashLight.setImageResource(R.mipmap.common_icon_scan_flashlight_off);
                        flashLightText.setText(R.string.library_flash_on);
                    } else {
                        cameraManager.setTorch(true);
                        flashOn = true;
                        flashLight.setImageResource(R.mipmap.common_icon_scan_flashlight_on);
                        flashLightText.setText(R.string.library_flash_off);
                    }
                }
            });

        // Clearing the handler makes initCamera create a fresh CaptureHandler for the new
        // CameraManager.
        handler = null;
        lastResult = null;
        resetStatus();

        // These helpers were stopped in onPause, so each resume restarts them before the camera
        // opens.
        beepManager.prepare();
        ambientLightManager.start(cameraManager);

        inactivityTimer.onResume();

        // decodeFormats and characterSet are reset to null, and decodeHints is never assigned in
        // this class, so CaptureHandler gets null for all three.
        decodeFormats = null;
        characterSet = null;

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);

        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The surface still exists, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
        }
    }

    /**
     * With no handler, the given result replaces any pending one, even when it is null. With a
     * handler, a non-null result replaces the pending one, any pending result is posted as a
     * decode-succeeded message, and pending is then cleared. initCamera calls this with nulls to
     * flush a result saved before the handler existed.
     */
    private void sendDecodeResult(Bitmap barcode, Result rawResult) {
        if (handler == null) {
            pendingResult = rawResult;
        } else {
            if (rawResult != null) {
                pendingResult = rawResult;
            }
            if (pendingResult != null) {
                Message message = Message.obtain(handler, R.id.library_scan_decode_succeeded, pendingResult);
                handler.sendMessage(message);
            }
            pendingResult = null;
        }
    }

    /**
     * 在已授予照相权限时初始化相机
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        // Permission is checked again because surfaceCreated calls this without going through
        // setupCapture; without permission nothing happens and the camera stays closed.
        boolean isHaveCameraPermission = PermissionManager.getInstance().hasPermission(this, Manifest.permission.CAMERA);

        if (isHaveCameraPermission) {
            if (surfaceHolder == null) {
                throw new IllegalStateException("No SurfaceHolder provided");
            }
            // The camera can already be open if setupCapture opened it and a surfaceCreated
            // follows; returning here keeps openDriver from running twice.
            if (cameraManager.isOpen()) {
                Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
                return;
            }

            try {
                cameraManager.openDriver(surfaceHolder);
                if (handler == null) {
                    handler = new CaptureHandler(this, decodeFormats, decodeHints, characterSet, cameraManager);
                }
                sendDecodeResult(null, null);
            } catch (IOException ioe) {
                Log.w(TAG, ioe);
                showCameraError();
            } catch (RuntimeException e) {
                Log.w(TAG, "Unexpected error initializing camera", e);
                showCameraError();
            }

        }
    }

    private void showResult(Result rawResult, Bitmap barcode) {
        CharSequence resultString = rawResult.getText();
        // The reverse of resetStatus: the result view replaces the viewfinder until
        // restartPreviewAfterDelay or the next resume resets them.
        viewfinderView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);

        handleDecodeResult(resultString.toString(), rawResult, barcode);

    }

    abstract protected void handleDecodeResult(String resultString, Result rawResult, Bitmap barcode);


    private void showCameraError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(getString(R.string.library_scan_camera_framework_error));
        builder.setPositiveButton(R.string.library_sure, new FinishListener(this));
        builder.setOnCancelListener(new FinishListener(this));
        builder.show();
    }

    private void resetStatus() {
        viewfinderView.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);

        lastResult = null;
    }

    @Override
    public void restartPreviewAfterDelay(long delayMS) {
        // The preview restart message is delayed, but the views are reset at once.
        if (handler != null) {
            handler.sendEmptyMessageDelayed(R.id.library_scan_restart_preview, delayMS);
        }
        resetStatus();
    }

    @Override
    public void onDecode(Result rawResult, Bitmap barcode, float scaleFactor) {

        inactivityTimer.onActivity();
        lastResult = rawResult;

        // Only a non-null bitmap counts as a live scan, so only those results beep.
        boolean fromLiveScan = (barcode != null);
        if (fromLiveScan) {
            beepManager.playBeep();
        }

        showResult(rawResult, barcode);
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        return handler;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while scanning.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_capture);

        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        ambientLightManager = new AmbientLightManager(this);

        // 请求照相权限
        boolean isHaveCameraPermission = PermissionManager.getInstance().hasPermission(this, Manifest.permission.CAMERA);
        // onGranted does nothing; the camera starts only through a later setupCapture or
        // surfaceCreated, and both of those check permission again.
        if (!isHaveCameraPermission) {
            PermissionManager.getInstance().requestPermissions(this, new String[]{Manifest.permission.CAMERA}, new PermissionCallback() {
                @Override
                public void onGranted() {

                }

                @Override
                public void onDenied(String permission) {
                    new DialogHelper(CaptureActivity.this)
                            .setMessageContent("请授权调用摄像头的权限!")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Uri packageURI = Uri.parse("package:" + getApplicationContext().getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onBackPressed();
                                }
                            })
                            .show();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Volume up and down switch the torch and consume the key, but leave flashOn and
                // the flash icon as they were.
                cameraManager.setTorch(true);
                return true;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                cameraManager.setTorch(false);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The handler is quit and cleared before closeDriver. While it is null, sendDecodeResult
        // stores results as pending and restartPreviewAfterDelay sends nothing.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        ambientLightManager.stop();
        beepManager.close();
        cameraManager.closeDriver();
        // Without a surface, the callback added in setupCapture is still registered; removing it
        // keeps a later surfaceCreated from opening the camera while paused.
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

        setupCapture();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // Only the first surfaceCreated per surface lifetime initialises the camera. A null holder
        // still reaches initCamera, which throws when permission is held.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next setupCapture wait for surfaceCreated instead of opening
        // the camera on a surface that is gone.
        hasSurface = false;
        holder.removeCallback(this);
    }
}
