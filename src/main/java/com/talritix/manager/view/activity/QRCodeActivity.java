/*
 * Shows the user's QR code screen and saves a shareable image of it. initView first reads the
 * intent extras. It then inflates a separate off-screen layout and sizes it by hand, loads the
 * avatar and QR image into both the visible views and that layout, and fills name and phone from
 * settings. Tapping the invitation code view runs saveQrCode, which copies name and phone into the
 * off-screen layout and posts a task 100 ms later on the main handler. That task draws the layout
 * into a white bitmap, writes it as a PNG under SAVE_DIR and asks the media scanner to index it.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.common.internet.ImageLoader2;
import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;
import assistant.common.view.CircleImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.manager.model.entity.shunting.MMImgItem;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Description: 二维码界面
 */

public class QRCodeActivity extends BaseToolbarActivity{

    @BindView(R.id.user_img)
    CircleImageView userImage;

    @BindView(R.id.invitation_code)
    TextView invitationCode;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.user_name)
    TextView userName;

    @BindView(R.id.telephone)
    TextView telephone;

    @BindView(R.id.qr_code)
    ImageView qrCode;

    /**
     * Filled from intent extras in readIntentExtras; an empty path or type selects the default
     * avatar.
     */
    MMImgItem imgItem = new MMImgItem();

    /**
     * Replaced by the "qrcode_url" extra, which is null when the extra is absent.
     */
    private String qrCodeUrl = "";


    /**
     * Views of the off-screen share layout. initView finds them with findViewById on shareView
     * because that layout is not part of the activity's window, so the binding class cannot reach
     * them.
     */
    CircleImageView avatarImage;
    TextView nameText;
    TextView phoneText;
    ImageView qrImage;
    // 分享的布局的view
    View shareView;

    /**
     * Evaluated once when the class loads: the external storage root with "/DCIM/Camera/"
     * appended.
     */
    public static final String SAVE_DIR = Environment.getExternalStorageDirectory()+"/DCIM/Camera/";

    /**
     * Created on the UI thread with the activity, so posted tasks run on the main looper and may
     * touch views.
     */
    private Handler mHandler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so that the inflated
        // views use it.
        setTheme(R.style.AppTheme_Black);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);

        ButterKnife.bind(this);

        initView();
        Analytics.trackEvent(this, "qr_m_001");
    }

    private void initView(){

        // Must run first, because qrCodeUrl and imgItem are read further down in this method.
        readIntentExtras();

        // Inflated without a parent, so it is never attached or laid out by the system.
        shareView = LayoutInflater.from(this).inflate(R.layout.view_user_qr_code,null);
        avatarImage = (CircleImageView) shareView.findViewById(R.id.bg_user_img);
        nameText = (TextView) shareView.findViewById(R.id.bg_user_name);
        phoneText = (TextView) shareView.findViewById(R.id.bg_telephone);
        qrImage = (ImageView) shareView.findViewById(R.id.bg_qr_code);
        // Without this step shareView would have width and height 0, and createViewBitmap could
        // not create a bitmap from it.
        measureView(shareView);

        // Both avatar views get the default icon if either value is empty; the remote image is
        // requested only when both are present.
        if (TextUtils.isEmpty(imgItem.getPath()) || TextUtils.isEmpty(imgItem.getType())) {
            userImage.setImageResource(R.mipmap.balance_icon);
            avatarImage.setImageResource(R.mipmap.balance_icon);
        } else if (!TextUtils.isEmpty(imgItem.getPath()) && !TextUtils.isEmpty(imgItem.getType())) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("path",imgItem.getPath());
            map.put("type",imgItem.getType());
            // The URL carries path and type as parameters to /Interface/getImg, and both avatar
            // views load that same URL.
            String remoteUrl = UrlBuilder.buildRequestUrl("/Interface/getImg", map);
            ImageLoader2.getInstance(this).load(remoteUrl)
                    .into(userImage);
            ImageLoader2.getInstance(this).load(remoteUrl)
                    .into(avatarImage);
        }

        setupToolbar(getResources().getString(R.string.my_qrcode), true);

        // Missing settings values show as empty text.
        userName.setText(SettingsStore.getStringOrDefault("settings", "uname",""));
        telephone.setText(SettingsStore.getStringOrDefault("settings", "uphone",""));

        invitationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveQrCode();
                Analytics.trackEvent(QRCodeActivity.this, "qr_m_002");
            }
        });

        // The same QR URL goes into the screen view and the share layout, so the saved image
        // matches the screen.
        ImageLoader2.getInstance(this)
                .load(qrCodeUrl)
                .into(qrCode);

        ImageLoader2.getInstance(this).load(qrCodeUrl)
                .into(qrImage);

    }

    /**
     * 获取从上个Activity传递的参数
     *
     * */
    private void readIntentExtras() {
        Intent intent = getIntent();

        if (null != intent) {
            qrCodeUrl = intent.getStringExtra("qrcode_url");
            imgItem.setPath(intent.getStringExtra("path"));
            imgItem.setType(intent.getStringExtra("type"));

            Log.i("TAG",imgItem.toString());
        }
    }

    /**
     * 按屏幕宽高测量并布局view
     */
    private void measureView(View v){
        DisplayMetrics dm = new DisplayMetrics();
        // 获取屏幕宽高
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The first layout gives screen bounds, measuring with UNSPECIFIED lets each dimension
        // take its content size, and the second layout applies the measured size. For example, on
        // a 1080x1920 screen, content that measures 1080x1500 ends up laid out at 1080x1500.
        v.layout(0, 0, width, height);
        v.measure(View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    private Bitmap createViewBitmap(View v) {
        // The size comes from the last layout made in measureView.
        int width = v.getWidth();
        int height = v.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        v.layout(0, 0, width, height);
        // Draws the view tree straight onto the bitmap rather than reading the drawing cache.
        v.draw(canvas);
        return bitmap;
    }

    /**
     * 保存二维码
     * */
    private void saveQrCode() {
        // The progress indicator is dismissed in the finally block inside the posted task.
        showProgress(getString(R.string.sending));

        // Name and phone are copied into the share layout only here, at save time, so the image
        // carries the current settings values.
        nameText.setText(SettingsStore.getStringOrDefault("settings", "uname",""));
        phoneText.setText(SettingsStore.getStringOrDefault("settings", "uphone",""));
        shareView.setDrawingCacheEnabled(true);
        shareView.buildDrawingCache();

        // The task runs 100 ms later on the main thread, and saveQrCode itself returns at once.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = createViewBitmap(shareView);
                if (bitmap != null) {
                    File imgDir = new File(SAVE_DIR);
                    if (!imgDir.exists()) {
                        imgDir.mkdirs();
                    }
                    // The name is fixed, so each save replaces the previous user.png, and
                    // FileOutputStream truncates any existing file.
                    File imgFile = new File(imgDir, "user.png");
                    try {
                        if (!imgFile.exists()) {
                            imgFile.createNewFile();
                        }
                        // The stream is closed even if compress or flush throws.
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imgFile));
                        try {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                            bos.flush();
                        } finally {
                            bos.close();
                        }
                    } catch (IOException e) {
                        // On failure the cache is released and the task returns without a toast or
                        // broadcast.
                        e.printStackTrace();
                        shareView.destroyDrawingCache();
                        return;
                    } finally {
                        // Runs on both the success and the failure path, including after the
                        // return in catch.
                        dismissProgress();
                    }
                    // This runs only when writing succeeded.
                    showToast("保存成功");

                    // 通知相册更新
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // The scan broadcast carries the file Uri so the gallery picks up the new or
                    // replaced image.
                    Uri contentUri = Uri.fromFile(imgFile);
                    intent.setData(contentUri);
                    sendBroadcast(intent);

                    // The drawing cache enabled in saveQrCode is released after a successful save
                    // too.
                    shareView.destroyDrawingCache();
                }

            }
        }, 100);
    }
}
