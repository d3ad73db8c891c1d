/*
 * Builds the delivery collection screen. It reads the delivery orders passed in the starting
 * intent and adds up four fee fields across them. It shows those sums, lets the user attach one
 * camera photo, and hands the orders, receiver name, ID number, totals and optional photo path to
 * the presenter on submit. onCreate must run readOrders, then computeTotals, then
 * bindSummaryViews, because each step uses what the one before it produced. The TextSelectCallback
 * methods onSelected and onCancelled end the screen: each clears the order list, puts it into a
 * RESULT_OK result and finishes.
 */
package com.talritix.manager.view.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.res.R;
import talritix.res.R2;

import com.talritix.library.util.FileUtils;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.util.permission.PermissionCallback;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.entity.MMOrderForDelivery;
import com.talritix.manager.legacy.LegacyOrderDeliveryCallback;
import com.talritix.manager.presenter.DeliveryPresenter;
import com.talritix.manager.view.activity.base.RefreshActivity;
import com.talritix.manager.view.view.TextSelectCallback;
import com.talritix.manager.view.widget.preview.PicturePreviewActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 *  配送收款页面
 */

public class DistributeCollectingActionActivity extends RefreshActivity implements TextSelectCallback {
    /**
     * These views are filled by ButterKnife.bind inside bindSummaryViews and stay null until that
     * call.
     */
    @BindView(R2.id.quantity_of_order_tv)                                 TextView quantityOfOrderTv;
    @BindView(R2.id.freight_collection_tv)                                TextView freightCollectionTv;
    @BindView(R2.id.delivery_fee_tv)                                      TextView deliveryFeeTv;
    @BindView(R2.id.pay_advance_for_fee_tv)                               TextView payAdvanceForFeeTv;
    @BindView(R2.id.pay_co_delivery_tv)                                   TextView payCoDeliveryTv;
    @BindView(R2.id.total_money_tv)                                       TextView totalMoneyTv;
    @BindView(R2.id.receiver_et)                                          EditText receiverEt;
    @BindView(R2.id.ID_number_et)                                         EditText IDNumberEt;
    @BindView(R2.id.image_pape_top)                                        ImageView imagePapeTop;
    @BindView(R2.id.camera_img)                                            ImageView cameraImg;
    @BindView(R2.id.image_pic)                                            ImageView imagePic;
    @BindView(R2.id.positive_btn)                                         Button positiveBtn;
    /**
     * imageFile is the target file of the most recent camera launch, set in openCamera. It is null
     * before the first launch.
     */
    private File imageFile ;

    /**
     * A non-null bitmap means a photo is attached. Submit checks it to decide whether to send
     * imagePath, and the delete result resets it to null.
     */
    private Bitmap bitmap;

    private ArrayList<MMOrderForDelivery> orders ;//配送单中的所有配送单

    /**
     * The totals start at zero and are built up once, in computeTotals, during onCreate.
     */
    private float freightCollectionTotal = 0;//提付总额
    private float advanceFeeTotal = 0;//代收款总额
    private float deliveryFeeTotal = 0;//配送费总额
    private float payCoDeliveryTotal = 0;//代付款总额
    private float totalMoney = 0;//合计总额


    /**
     * imagePath holds the absolute path of the captured file. It is recorded after a successful
     * capture and sent with the submission.
     */
    protected String imagePath;
    protected Uri imageUri;
    public boolean cameraPermitted ;// 是否有摄像头权限


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(getResources().getString(R.string.distribute_collection), true);
        readOrders();
        computeTotals(orders) ;
        bindSummaryViews() ;

        //请求启动摄像头的权限
        requestCameraPermission() ;
        presenter = new DeliveryPresenter(this) ;

    }
    private LegacyOrderDeliveryCallback presenter ;
    /**
     * 从启动参数中读取配送单列表
     */
    private void readOrders() {

        Intent intent = getIntent() ;
        if (intent == null || !intent.hasExtra("data")) {

            return;
        }
        // The list is read from the "data" bundle under the key mmOrderForDeliveryArrayList.
        // onSelected and onCancelled write their result under the same two keys.
        Bundle bundle = intent.getBundleExtra("data") ;

        orders = (ArrayList<MMOrderForDelivery>) bundle.getSerializable("mmOrderForDeliveryArrayList") ;

    }

    /**
     * 算出各项费用的总和
     */
    private void computeTotals(ArrayList<MMOrderForDelivery> orders){

        // Each order adds its own co_delivery minus advance, fee and pay_co_delivery, so
        // totalMoney always equals freightCollectionTotal minus the other three sums. For example,
        // one order with 100, 10, 5 and 20 gives a total of 65.
        for(int i = 0; i < orders.size(); i ++){
            freightCollectionTotal += NumberUtils.toFloat(orders.get(i).getCo_delivery()) ;
            advanceFeeTotal += NumberUtils.toFloat(orders.get(i).getCo_delivery_advance());
            deliveryFeeTotal += NumberUtils.toFloat(orders.get(i).getCo_delivery_fee());
            payCoDeliveryTotal += NumberUtils.toFloat(orders.get(i).getPay_co_delivery());
            //合计总额 = 提付总额 - 代收付款 - 配送费 - 代付款
            totalMoney += NumberUtils.toFloat(orders.get(i).getCo_delivery()) -
                    NumberUtils.toFloat(orders.get(i).getCo_delivery_advance()) -
                    NumberUtils.toFloat(orders.get(i).getCo_delivery_fee()) -
                    NumberUtils.toFloat(orders.get(i).getPay_co_delivery());

        }
    }

    /**
     * 控件的展示
     */
    private void bindSummaryViews() {
        // The layout is inflated into the RefreshActivity container with addView. Binding has to
        // follow, because the views are found in that inflated hierarchy.
        addView(LayoutInflater.from(this).inflate(R.layout.activity_distribute_collecting, null));ButterKnife.bind(this);
        quantityOfOrderTv.setText(orders.size() + "");
        freightCollectionTv.setText(freightCollectionTotal + "");
        // The three deductions are stored as positive sums and shown with a leading minus. Float
        // concatenation prints 5 as "-5.0".
        deliveryFeeTv.setText("-" + deliveryFeeTotal + "");
        payAdvanceForFeeTv.setText("-" + advanceFeeTotal + "");
        payCoDeliveryTv.setText("-" + payCoDeliveryTotal + "");

        // A positive total is shown in light red, and zero or a negative total in green. A total
        // of 65 is red, and -3 is green.
        if(totalMoney > 0) {

            totalMoneyTv.setTextColor(getResources().getColor(R.color.light_red));
        }else {

            totalMoneyTv.setTextColor(getResources().getColor(R.color.green));
        }
        totalMoneyTv.setText(totalMoney + "");
    }

    /**
     * 请求对摄像头的权限
     */
    private void requestCameraPermission() {
        // With permission already held, the flag is set at once. Otherwise the permission is
        // requested: granting sets the flag, and denial shows a dialog whose confirm button opens
        // system settings and whose cancel button does nothing.
        if(PermissionManager.getInstance().hasPermission(this, Manifest.permission.CAMERA)) {
            cameraPermitted = true ;
        }else {
            PermissionManager.getInstance().request(this, new String[]{Manifest.permission.CAMERA}, new PermissionCallback() {
                @Override
                public void onGranted() {
                    cameraPermitted = true ;
                }

                @Override
                public void onDenied(String s) {
                    DialogHelper.createConfirmCancelDialog(DistributeCollectingActionActivity.this, "请授权调用摄像头的权限!", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startActivity(new Intent(Settings.ACTION_SETTINGS));
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).show();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        stopRefresh();
    }

    /**
     * Re-enables the submit button, returns an emptied order list under the same keys used for
     * input, shows a toast and finishes.
     */
    @Override
    public void onSelected(String tag) {
        //重新启用按钮
        positiveBtn.setClickable(true);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        orders.clear();
        bundle.putSerializable("mmOrderForDeliveryArrayList", orders);
        intent.putExtra("data", bundle);
        setResult(RESULT_OK, intent);
        showToast("");
        setResult(RESULT_OK) ;
        finish();
    }

    /**
     * Same result as onSelected, except that the toast shows the tag passed in.
     */
    @Override
    public void onCancelled(String tag) {
        //重新启用按钮
        positiveBtn.setClickable(true);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        orders.clear();
        bundle.putSerializable("mmOrderForDeliveryArrayList", orders);
        intent.putExtra("data", bundle);
        setResult(RESULT_OK, intent);
        showToast(tag);
        finish();
    }

    @Override
    public void onRetry() {
        showResult(true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked, so resultCode alone picks the branch: RESULT_OK decodes the
        // photo at imageFile, and 555 discards it.
        if(resultCode == RESULT_OK)    {
            try {
                // insertImage copies the file into the system media store. If the file cannot be
                // found it throws an IOException subclass, which is caught below.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), imageFile.getAbsolutePath(), null, null);
                Uri.parse(path);

                // 开始加载获取到的图片
                BitmapFactory.Options options = new BitmapFactory.Options();
                // 缩小图片的尺寸
                options.inSampleSize = 8;

                imagePath = imageFile.getAbsolutePath();
                // 通过路径加载图片到内存
                bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);


                imagePic.setImageBitmap(bitmap);

            }    catch (IOException e) {
                e.printStackTrace();
            }

        }

        // Deletes the file and drops the bitmap so that submit sends no image, then puts the
        // camera icon back.
        if(resultCode==555){
            if(imageFile!=null){
                imageFile.delete();
                bitmap=null;
            }
            if(imagePic!=null){
                imagePic.setImageResource(R.mipmap.camera);
            }
        }

    }
    /**
     * One handler serves all three views and branches on the view id.
     */
    @OnClick({R2.id.camera_img, R2.id.positive_btn, R2.id.image_pic})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.image_pic) {//图片的点击预览操作
            // The preview receives the file path, a flag to show delete, and the camera icon
            // resource id, and is started with request code 1.
            Intent intent = new Intent(this, PicturePreviewActivity.class);
            intent.putExtra("url", imageFile.getAbsolutePath());
            intent.putExtra("isShowDelete", true);
            intent.putExtra("indentify", getCameraIconResId());
            startActivityForResult(intent, 1);
        } else if (i == R.id.camera_img) {//启动摄像头去拍照片
            // 打开摄像头  获取照片
            if (!PermissionManager.getInstance().hasPermission(this, Manifest.permission.CAMERA) ||
                    !PermissionManager.getInstance().hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionManager.getInstance().request(this, new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                            @Override
                            public void onDenied(String permission) {
                                DialogHelper.createConfirmCancelDialog(DistributeCollectingActionActivity.this, "请授权调用摄像头的权限!",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                startActivity(new Intent(Settings.ACTION_SETTINGS));
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        } ).show();
                            }

                            @Override
                            public void onGranted() {
                                openCamera();
                            }
                        }
                );
            } else {
                openCamera();
            }

        } else if (i == R.id.positive_btn) {//提交配送信息
            //禁止重复点击
            positiveBtn.setClickable(false);
            String receiver = receiverEt.getText().toString();
            String IDNumber = IDNumberEt.getText().toString();
            //图片路径列表
            List<String> imgList = new ArrayList<>() ;
            // The photo path is included only when a bitmap was decoded. The flag sent is "1" when
            // the list has an entry and "0" when it is empty.
            if(bitmap != null){
                imgList.add(imagePath) ;
            }


            // Of the totals, only freight collection, pay-co-delivery and delivery fee are sent,
            // as float strings such as "100.0".
            presenter.submit(orders, receiver, IDNumber, freightCollectionTotal+"", payCoDeliveryTotal+"", deliveryFeeTotal+"", imgList.size() == 0 ? "0" : "1", imgList);
        }
    }

    /**
     * Creates the myImage folder on external storage if needed and names the file from the
     * formatted current time. It then builds a Uri with FileUtils.captureUri and starts the
     * capture intent with EXTRA_OUTPUT, so the camera writes the full-size image to imageFile
     * under request code 2. If no activity can handle the intent, a toast is shown.
     */
    private void openCamera() {
        try    {
            //照片保存路径
            File filePath = new File(Environment.getExternalStorageDirectory() + "/myImage/");
            if(!filePath.exists()) {
                filePath.mkdirs();
            }
            //拍照
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // 文件名：当前时间为文件名
            String fileName = new DateFormat().format("", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            // 创建一个文件
            imageFile = new File(filePath, fileName);
            // 创建Uri
            imageUri = FileUtils.captureUri(this, imageFile);
            intent.putExtra("orientation", 0);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 2);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有找到储存目录", Toast.LENGTH_LONG).show();
        }
    }

    private int getCameraIconResId() {
        // Looks up the mipmap named "camera" in this package by name. getIdentifier returns 0 when
        // no such resource exists.
        return getResources().getIdentifier("camera", "mipmap", getPackageName());
    }

}
