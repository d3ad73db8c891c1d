/*
 * Scanner that sends scanned text to different screens by its content. Short links are resolved to
 * a mid on a background thread, and links carrying a mid open evaluation directly. A
 * recommendFriend URI with type=user opens a contact profile. Other URLs open driver info for a
 * /Wap/recommendFriend invite, or otherwise the waybill detail using the wd parameter, and text
 * that is not a URL opens the waybill detail as it is. onCreate also loads user info, and that
 * callback shows an add-friend entry.
 */
package com.talritix.manager.view.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import assistant.common.util.Analytics;

import talritix.app.R;

import com.talritix.library.util.UrlUtils;
import com.talritix.manager.scan.BaseCaptureActivity;
import com.talritix.manager.model.entity.MMUserInfo;
import com.talritix.manager.presenter.IUserInfoPresenter;
import com.talritix.manager.presenter.UserInfoPresenter;
import com.talritix.manager.view.view.UserInfoCallback;
import com.google.zxing.Result;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Map;

/**
 * 扫描运单Activity
 */

public class ScanWaybillActivity extends BaseCaptureActivity implements UserInfoCallback {

    /**
     * Shown as the toolbar title.
     */
    private String scanHint = "二维码/条形码";
    private IUserInfoPresenter presenter;

    private void resolveQrCode(final String content) {

        // Runs on the looper of the thread that calls resolveQrCode, so the worker thread below
        // hands its result back there.
        final Handler handler = new Handler() {
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    // The worker sends only what == 1, carrying the mid, or null on any failure.
                    case 1:
                        String mid = (String) msg.obj;
                        if (mid != null) {
                            EvaluateActivity.start(ScanWaybillActivity.this, mid);
                            ScanWaybillActivity.this.finish();
                        } else {
                            Log.i("TAG", "解析二维码出错");
                            showToast("解析二维码出错");
                            // Restarts the camera preview so the user can scan again after a
                            // failed resolution.
                            restartPreviewAfterDelay(50);
                        }
                        break;
                }
            }
        };
        // 在子线程中解析，结果交给主线程处理
        new Thread() {
            @Override
            public void run() {
                //解析二维码
                String mid = null;
                try {
                    // Any failure leaves mid null; the handler then shows a toast and restarts
                    // the scanner preview.
                    mid = extractMid(UrlUtils.resolveUrl(content));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The message is sent even when resolution failed, so the handler always gets an
                // answer.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = mid;
                handler.sendMessage(msg);
            }
        }.start();
    }

    public String extractMid(String content) throws UnsupportedEncodingException {
        String url = URLDecoder.decode(content, "UTF-8");

        String tmp = "mid/";
        if (url.contains(tmp)) {
            int index = url.indexOf(tmp);
            return url.substring(index + tmp.length(), url.length());
        }
        return null;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onUserInfoLoaded(MMUserInfo user) {
        // A user with no avatar gets no add-friend entry.
        if (user.getUserAvatar() != null) {
            showAddFriendEntry(user.getQrcode_url(), user.getInvitation_code(), user.getUserAvatar().getPath(),
                    user.getUserAvatar().getType());
        }
    }

    /*获取运单号成功时调用*/
    @Override
    protected void onTextScanned(String waybillNumber, Result result, Bitmap bitmap) {

        if (waybillNumber.contains("qr18.cn")) {
            resolveQrCode(waybillNumber);
        } else if (waybillNumber.contains("evaluate.example?mid")) {

            Log.i("TAG", "content=" + waybillNumber);
            // Adding 4 skips "mid=" and keeps the rest of the text. Example:
            // "...evaluate.example?mid=7" gives "7".
            int index = waybillNumber.indexOf("mid=");
            String mid = waybillNumber.substring(index + 4, waybillNumber.length());
            Log.i("TAG", "mid=" + mid);
            if (mid != null) {
                EvaluateActivity.start(ScanWaybillActivity.this, mid);
                ScanWaybillActivity.this.finish();
            } else {
                Log.i("TAG", "解析二维码出错");
            }
        } else if (!TextUtils.isEmpty(Uri.parse(waybillNumber).getLastPathSegment()) && "recommendFriend".equals(Uri.parse(waybillNumber).getLastPathSegment())) {
            final String inviteCode = Uri.parse(waybillNumber).getQueryParameter("inviteCode");
            final String type = Uri.parse(waybillNumber).getQueryParameter("type");//qrcode类型。user为用户。
            // Only user-type codes that carry an invite code open a profile; anything else shows a
            // hint and closes the scanner.
            if ("user".equals(type) && !TextUtils.isEmpty(inviteCode)) {
                ContactFriendProfileActivity.start(this, "", inviteCode);
                this.finish();
            } else {
                showToast("请扫描快运通我的二维码");
                finish();
            }
        } else {
            Log.i("TAG", "扫码结果:" + waybillNumber);

            URL url;
            try {
                // Text that is not a valid URL throws MalformedURLException and goes to the catch
                // branch below.
                url = new URL(waybillNumber);

                /***获取URL中的参数***/
                Map<String, String> paramsMap = UrlUtils.parseQuery(url.getQuery());

                if (!TextUtils.isEmpty(url.getPath())) {
                    if(url.getPath().endsWith("/Wap/recommendFriend")){
                        final String inviteCode = paramsMap.containsKey("inviteCode")?paramsMap.get("inviteCode"):"";
                        if (!TextUtils.isEmpty(inviteCode)) {
                            DriverInfoActivity.start(this, "", inviteCode, "", 2);
                            this.finish();
                            return;
                        } else {
                            // An invite link with no invite code only shows a toast; the scanner
                            // stays open and its preview is not restarted.
                            showToast("无效的邀请码");
                            return;
                        }
                    }
                } else {
                    restartPreviewAfterDelay(50);
                    return;
                }

                Analytics.trackEvent(this, "scan_m_002");
                String wd = paramsMap.containsKey("wd") ? paramsMap.get("wd") : waybillNumber;
                WaybillDetailActivity.start(this, "scan", wd, true);

                finish();
            } catch (MalformedURLException e) {

                /*不是url则直接跳转到运单详情*/
                Analytics.trackEvent(this, "scan_m_002");
                // Non-URL text is treated as a waybill number and used as it is.
                WaybillDetailActivity.start(this, "scan", waybillNumber, true);

                finish();
            }
        }

    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme_Black);
        super.onCreate(savedInstanceState);
        setupToolbar(scanHint, true);
        presenter = new UserInfoPresenter(this,this);
        // The result arrives through onUserInfoLoaded.
        presenter.loadUserInfo();
    }
}
