package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.common.internet.BrowserActivity;
import assistant.common.internet.ImageLoader2;
import assistant.common.internet.MMResponse;
import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.trade.MoneyCode;
import com.talritix.assistant.model.entity.account.MoneyCodeInfo;
import com.talritix.assistant.d.account.AccountRefreshPresenter;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.widget.dialog.DialogHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class WalletCollectionCodeActivity extends BaseRefreshActivity implements MoneyCode.View {
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.company_name)
    TextView companyName;
    @BindView(R2.id.user_name)
    TextView userName;
    @BindView(R2.id.code_img)
    ImageView codeImg;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    @BindView(R2.id.tv_save)
    TextView tvSave;
    @BindView(R2.id.tv_send)
    TextView tvSend;
    @BindView(R2.id.tv_guide)
    TextView tvGuide;
    private View codeView;
    private ImageView ivCode;
    private TextView tvName;
    private Handler handler = new Handler();
    private MoneyCodeInfo moneyCodeInfo;
    private MoneyCode.SuccessCallback presenter;
    StringBuffer shareText;
    public static final String SAVE_DIR = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
    private String showTitle = "";
    private String webUrl = "";

    /**
     * 将view转为bitmap格式图片
     *
     * @param view
     * @return
     */
    private Bitmap createViewBitmap(View view) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        canvas.drawColor(Color.WHITE);
        view.layout(0, 0, view.getWidth(), view.getHeight());
        view.draw(canvas);
        return b;
    }

    public static void start(Activity context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, WalletCollectionCodeActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    private void shareToWeChat(Uri path) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        ArrayList<Uri> imageUris = new ArrayList<>();
        imageUris.add(path);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        startActivity(intent);
    }

    /**
     * 按给定宽高测量并布局view
     *
     * @param view
     * @param width
     * @param height
     */
    private void layoutView(View view, int width, int height) {
        view.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED);
        view.measure(measuredWidth, measuredHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private void initViews() {
        initAppBar("", true);
        showMenu(R.menu.ass_menu_money_detail);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        codeView = LayoutInflater.from(this).inflate(R.layout.ass_layout_money_code, null);
        layoutView(codeView, width, height);
        ivCode = codeView.findViewById(R.id.iv_code);
        tvName = codeView.findViewById(R.id.tv_name);

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(WalletCollectionCodeActivity.this, "wallet_017");
                //保存到相册
                saveCodeToAlbum();
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(WalletCollectionCodeActivity.this, "wallet_018");
                shareCodeImage();
            }
        });

        tvGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(WalletCollectionCodeActivity.this, "wallet_019");
                BrowserActivity.start(WalletCollectionCodeActivity.this, showTitle, webUrl);
            }
        });

        presenter = new AccountRefreshPresenter(this);
    }

    private void saveCodeToAlbum() {
        showProgressDialog("");
        ImageLoader2.getInstance(this)
                .load(moneyCodeInfo.moneyUrl)
                .fitCenter()
                .error(getResources().getDrawable(R.drawable.ass_image_load_fail))
                .placeholder(getResources().getDrawable(R.drawable.ass_image_load_default))
                .into(ivCode);
        tvName.setText(shareText.toString());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = createViewBitmap(codeView);
                Log.i("TAG", "savePicture: ------------------------");
                if (bitmap == null) {
                    Log.i("TAG", "savePicture: ------------------图片为空------");
                } else {
                    File appDir = new File(SAVE_DIR);
                    if (!appDir.exists()) {
                        appDir.mkdirs();
                    }
                    File file = new File(appDir, "code." + Bitmap.CompressFormat.PNG.name().toLowerCase());
                    try {
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                        bos.flush();
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        dismissProgressDialog();
                    }
                    showTips("");
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    sendBroadcast(intent);//这个广播的目的就是更新图库，发了这个广播进入相册就可以找到你保存的图片了！
                    codeView.destroyDrawingCache();
                }
            }
        }, 100);
    }

    private void shareCodeImage() {
        showProgressDialog("");
        ImageLoader2.getInstance(this)
                .load(moneyCodeInfo.moneyUrl)
                .fitCenter()
                .error(getResources().getDrawable(R.drawable.ass_image_load_fail))
                .placeholder(getResources().getDrawable(R.drawable.ass_image_load_default))
                .into(ivCode);
        tvName.setText(shareText.toString());
        codeView.setDrawingCacheEnabled(true);
        codeView.buildDrawingCache();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = createViewBitmap(codeView);
                if (bitmap != null) {
                    File appDir = new File(SAVE_DIR);
                    if (!appDir.exists()) {
                        appDir.mkdirs();
                    }
                    File file = new File(appDir, "code." + Bitmap.CompressFormat.PNG.name().toLowerCase());
                    try {
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                        bos.flush();
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        dismissProgressDialog();
                    }
                    Uri uri = Uri.fromFile(file);
                    shareToWeChat(uri);
                    codeView.destroyDrawingCache();
                }
            }
        }, 100);
    }

    @Override
    public void onError(MMResponse response) {
        moneyCodeInfo = MoneyCodeInfo.objectFromData(response.getData());
        ImageLoader2.getInstance(this)
                .load(moneyCodeInfo.moneyUrl)
                .fitCenter()
                .error(getResources().getDrawable(R.drawable.ass_image_load_fail))
                .placeholder(getResources().getDrawable(R.drawable.ass_image_load_default))
                .into(codeImg);
        companyName.setText(moneyCodeInfo.companyName);
        if (TextUtils.isEmpty(moneyCodeInfo.staffName)) {
            userName.setVisibility(View.GONE);
        } else {
            userName.setVisibility(View.VISIBLE);
            userName.setText(moneyCodeInfo.staffName + "");
        }
        shareText = new StringBuffer();
        shareText.append("");
        shareText.append(moneyCodeInfo.companyName);
        shareText.append("");
        webUrl = moneyCodeInfo.webUrl;
        if (webUrl.contains("show_title")) {
            int index = webUrl.indexOf("show_title");
            showTitle = webUrl.substring(index + "show_title=".length());
        }
        finishRefresh(true);
        if (!SettingsStore.getBoolean("", "", false, new int[]{}) && !TextUtils.isEmpty(moneyCodeInfo.withdrawDesc)) {
            DialogHelper.createTitledDialog(this, moneyCodeInfo.withdrawDesc, "").show();
            SettingsStore.put("", "", Boolean.valueOf(true), new int[]{});
        }
    }

    @Override
    public void onFailure(MMResponse response) {
        finishRefresh(false);
        showTips(response.getErrmsg());
    }

    @Override
    public void onRefresh() {
        presenter.onSuccess();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_collection_code);
        ButterKnife.bind(this);
        initViews();
        autoRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_bill_detail) {
            Analytics.trackEvent(this, "wallet_016");
            WalletTradeRecordActivity.start(this, "cmm_collect_money", "", 1, "", "", "", "", "");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
