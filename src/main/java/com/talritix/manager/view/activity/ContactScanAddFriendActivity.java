/*
 * Turns a scanned QR code into a friend profile page, and closes this scan screen after every scan
 * whatever the outcome. onTextScanned accepts the text only when it parses as a Uri whose last
 * path segment is recommendFriend and whose query has type user and a non-empty inviteCode. Any
 * other text, or any exception while parsing, shows the same toast. For example, a path ending in
 * recommendFriend with the query type=user&inviteCode=abc opens the profile with an empty uid and
 * inviteCode abc.
 */
package com.talritix.manager.view.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.talritix.manager.scan.BaseCaptureActivity;
import com.google.zxing.Result;

public class ContactScanAddFriendActivity extends BaseCaptureActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar("扫码加好友", true);
    }

    /**
     * 返回扫描结果
     *
     * @param resultString 扫描得到的二维码原始字符串
     * @param result       扫描得到的二维码结果对象，获取二维码时间起始点等
     * @param bitmap       扫描得到的二维码图片
     */
    @Override
    protected void onTextScanned(String resultString, Result result, Bitmap bitmap) {
        try {
            Uri uri = Uri.parse(resultString);
            if (TextUtils.isEmpty(uri.getLastPathSegment()) || !"recommendFriend".equals(uri.getLastPathSegment())) {
                showToast("请扫描示例应用我的二维码");
                finish();
                // Returning here keeps the query checks from running after a rejected path.
                return;
            }

            String inviteCode = uri.getQueryParameter("inviteCode");   // 必须有邀请码
            String type = uri.getQueryParameter("type");                 // 只有为user时，才跳到添加好友的页面

            if (!"user".equals(type)|| TextUtils.isEmpty(inviteCode)) {
                showToast("请扫描示例应用我的二维码");
                finish();
            }else{
                ContactFriendProfileActivity.start(this, "", inviteCode);
                finish();
            }
        } catch (Exception e) {
            showToast("请扫描示例应用我的二维码");
            finish();
        }
    }
}
