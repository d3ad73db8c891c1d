package com.talritix.manager.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import assistant.common.util.AppConfig;
import assistant.common.util.SoundPlayer;
import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.AppApplication;
import com.talritix.manager.hebeikuaiyun.R;
import com.talritix.manager.model.entity.message.ChatNotifyItem;
import com.talritix.manager.model.entity.order.OrderOnlinePayEvent;
import com.talritix.manager.model.entity.redpackets.MMCollectionModel;
import com.talritix.manager.model.entity.torpedo.MMTorpedoPush;
import com.talritix.manager.view.activity.MessageContentActivity;
import com.talritix.manager.view.activity.WelcomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CoreService extends Service {

    /**
     * Same key PushReceiver reads, so the bundle PushReceiver copies from the push intent carries
     * the message under it.
     */
    public static final String messageExtraKey = "cn.jpush.android.MESSAGE";
    /**
     * Used both as the notification id and as the PendingIntent request code. Because of that,
     * each new notification replaces the previous one, and FLAG_CANCEL_CURRENT cancels the earlier
     * PendingIntent.
     */
    public static final int notificationId = 1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle bundle = intent.getExtras();

        // A bundle without the message key is ignored, and the service still returns normally.
        if(bundle.containsKey(messageExtraKey)) {
            String messageString = bundle.getString(messageExtraKey, "");

            try {
                JSONObject message = new JSONObject(messageString);
                // A message string that is not valid JSON is logged and dropped, so neither a
                // sound nor a notification follows.
                dispatchPushAction(message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The service holds no state between pushes, so it is not asked to be restarted if killed;
        // each push is handled within this call.
        return START_NOT_STICKY;
    }

    /**
     * No sound plays when the type is empty or sound is off. Codes 300000, 900000 and 900001 play
     * their voice clip only when voice is on, and every other code plays the generic tone only
     * when voice is off. For example, "100000" with voice on plays nothing, and the same code with
     * voice off plays ass_notification.
     */
    private void playNotificationSound(String messageType) {
        if (TextUtils.isEmpty(messageType) || !AppConfig.isSoundEnabled()) {
            return;
        }

        switch (messageType) {
            case "300000":
                // 语音播报新网点开单消息
                if (AppConfig.isVoiceEnabled()) {
                    SoundPlayer.getInstance().play(R.raw.ass_voice_new_net_order);
                }
                break;
            case "900000":
            case "900001":
                // 语音播报
                if (AppConfig.isVoiceEnabled()) {
                    SoundPlayer.getInstance().play(R.raw.ass_pay_success);
                }
                break;
            // These listed codes fall through to default, so they get the same generic-tone rule
            // as any unknown code.
            case "910000":
            case "100000":
            case "100001":
            case "200000":
            case "800000":
            default:
                // 提示音播报通知消息
                if (!AppConfig.isVoiceEnabled()) {
                    SoundPlayer.getInstance().play(R.raw.ass_notification);
                }
                break;
        }
    }

    /**
     * Builds a notification with the given title and text that opens the given PendingIntent when
     * tapped.
     */
    private void showNotification(String title, String content, PendingIntent pendingIntent) {
        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);

        builder.setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.cmm);
        Notification notification = builder.build();
        // With auto-cancel set, the notification is removed once the user taps it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // The fixed id makes this call replace any notification the service is still showing.
        notificationManager.notify(notificationId, notification);
    }

    /**
     * 通知分发
     * action:
     * 100000 新消息中心
     * 100001 新聊天消息
     * 200000 配载状态变更通知
     * 800000 贸易圈点赞
     * 800001 贸易圈评论
     * 900000 线上支付成功
     * 900001 线上支付回款到账
     * 910000 催款通知
     * 300000 有新的网点开单
     */
    private void dispatchPushAction(JSONObject messageData){

        // The sound plays before the switch, so even an unknown action code can sound the generic
        // tone.
        playNotificationSound(messageData != null ? messageData.optString("action", "") : null);

        // optString falls back to "", so a payload without "action" reaches default and gets only
        // the sound step.
        switch(messageData.optString("action", "")) {
            case "100000": {// 消息推送
                // In the foreground a broadcast lets open screens refresh; in the background a
                // notification is shown instead. NEW_TASK plus CLEAR_TASK start WelcomeActivity in
                // a fresh task.
                if (AppApplication.getInstance().isAppOnForeground()) {
                    Intent intent = new Intent().setAction("com.talritix.manager.message");
                    sendBroadcast(intent);
                } else {
                    showNotification(messageData.optString("title", "新消息"),
                            messageData.optString("msg", ""),
                            PendingIntent.getActivity(this, notificationId, new Intent(this, WelcomeActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK),
                                    PendingIntent.FLAG_CANCEL_CURRENT));
                }

                break;
            }

            case "200000": { // 配载状态变化通知
                // Same foreground/background split as 100000, with a separate broadcast action for
                // status changes.
                if (AppApplication.getInstance().isAppOnForeground()) {
                    Intent intent = new Intent().setAction("com.talritix.manager.shunting_status");
                    sendBroadcast(intent);
                } else {
                    showNotification(messageData.optString("title", "新消息"),
                            messageData.optString("msg", ""),
                            PendingIntent.getActivity(this, notificationId, new Intent(this, WelcomeActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK),
                                    PendingIntent.FLAG_CANCEL_CURRENT));
                }
                break;
            }

            case "900000": { // 线上支付成功
                if (AppApplication.getInstance().isAppOnForeground()) {
                    JSONObject jsonObject = null;
                    try {
                        // If "extras" is missing, optString returns "" and new JSONObject("")
                        // throws. jsonObject then stays null and the generic message broadcast is
                        // sent instead of the EventBus post.
                        jsonObject = new JSONObject(messageData.optString("extras"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        // Gson maps the extras object onto MMCollectionModel, and subscribers
                        // receive it through the default EventBus.
                        MMCollectionModel mmCollectionModel = GsonProvider.getGson().fromJson(jsonObject.toString(), MMCollectionModel.class);
                        EventBus.getDefault().post(mmCollectionModel);
                    } else {
                        Intent intent = new Intent().setAction("com.talritix.manager.message");
                        sendBroadcast(intent);
                    }
                } else {
                    showNotification(messageData.optString("title", "新消息"),
                            messageData.optString("msg", ""),
                            PendingIntent.getActivity(this, notificationId, new Intent(this, WelcomeActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK),
                                    PendingIntent.FLAG_CANCEL_CURRENT));
                }

                break;
            }

            case "900001": { // 线上支付回款到账
                // Handled only in the foreground; in the background this code gets the sound and
                // nothing else.
                if (AppApplication.getInstance().isAppOnForeground()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(messageData.optString("extras"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        OrderOnlinePayEvent orderOnlinePayEvent = new OrderOnlinePayEvent();
                        // optString yields "" when orderId is absent, so subscribers can receive
                        // an event with an empty id.
                        orderOnlinePayEvent.orderId = jsonObject.optString("orderId");

                        EventBus.getDefault().post(orderOnlinePayEvent);
                    } else {
                        Intent intent = new Intent().setAction("com.talritix.manager.message");
                        sendBroadcast(intent);
                    }
                }
                break;
            }

            case "300000": { // 网点新增规则下单
                JSONObject jsonExtras = null;
                try {
                    jsonExtras = new JSONObject(messageData.optString("extras"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showNotification(messageData.optString("title", "新消息"),
                        messageData.optString("msg", ""),
                        PendingIntent.getActivity(this, notificationId, new Intent(this, WelcomeActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).setData(Uri.parse("cmmManager://manager/netOrder?number=" + (jsonExtras == null ? "" : jsonExtras.optString("number")))),
                                PendingIntent.FLAG_CANCEL_CURRENT));
                break;
            }

            case "100001": { // 新聊天内容通知
                // The broadcast and the EventBus post happen only when the user is logged in and
                // the app is in the foreground.
                if (AppApplication.getInstance().checkLogin() && AppApplication.getInstance().isAppOnForeground()) {
                    Intent intent = new Intent().setAction("com.talritix.manager.message");
                    sendBroadcast(intent);
                    JSONObject jsonGoods = null;
                    try {
                        jsonGoods = new JSONObject(messageData.optString("extras"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                if (jsonGoods != null){
                    ChatNotifyItem chatNotifyItem = new ChatNotifyItem();
                    chatNotifyItem.uid = jsonGoods.optString("uid");
                    // The chat item is posted only when its uid matches the chat currently open in
                    // MessageContentActivity, so other chats get no EventBus event.
                    if (TextUtils.equals(chatNotifyItem.uid, MessageContentActivity.getCurrentChatUid())) {
                        EventBus.getDefault().post(chatNotifyItem);
                    }
                }

                }
                // Unlike the other foreground-aware codes, the notification is shown in every
                // case, after the foreground block. The raw extras string goes into the chat link
                // unencoded.
                showNotification(messageData.optString("title", "新消息"),
                        messageData.optString("msg", ""),
                        PendingIntent.getActivity(this, notificationId, new Intent(this, WelcomeActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .setData(Uri.parse("cmmManager://manager/chat?extra=" + messageData.optString("extras"))),
                                PendingIntent.FLAG_CANCEL_CURRENT));
                break;
            }

            case "800000": { // 贸易圈点赞
                JSONObject jsonGoods = null;
                try {
                    jsonGoods = new JSONObject(messageData.optString("extras"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Always shows a notification; the link's id is bc_id from extras, or empty when
                // extras cannot be parsed.
                showNotification(messageData.optString("title", "新消息"),
                        messageData.optString("msg", ""),
                        PendingIntent.getActivity(this, notificationId, new Intent(this, WelcomeActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .setData(Uri.parse("cmmManager://manager/tradeCircle?id=" + (jsonGoods == null
                                        ? "" : jsonGoods.optString("bc_id")))),
                                PendingIntent.FLAG_CANCEL_CURRENT));

                break;
            }

            case "800001": { // 贸易圈评论
                JSONObject jsonGoods = null;
                try {
                    jsonGoods  = new JSONObject(messageData.optString("extras"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (AppApplication.getInstance().isAppOnForeground()) {
                    // This code uses LocalBroadcastManager, which reaches receivers in this
                    // process only, while the other codes use sendBroadcast.
                    LocalBroadcastManager.getInstance(CoreService.this).sendBroadcast(new Intent().setAction("com.talritix.manager.circle_comment"));
                } else {
                    // The link carries comment_count and avatar from extras, each concatenated
                    // without encoding and left empty when extras failed to parse.
                    showNotification(messageData.optString("title", "新消息"),
                            messageData.optString("msg", ""),
                            PendingIntent.getActivity(this, notificationId, new Intent(this, WelcomeActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .setData(Uri.parse("cmmManager://manager/tradeCircleComment?" +
                                            "commentCount=" + (jsonGoods == null ? "" : jsonGoods.optString("comment_count"))
                                            + "&avatar=" + (jsonGoods == null ? "" : jsonGoods.optString("avatar"))
                                    )),
                                    PendingIntent.FLAG_CANCEL_CURRENT));
                }
                break;
            }

            case "910000": { // 催款通知
                if (AppApplication.getInstance().isAppOnForeground()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(messageData.optString("extras"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        // MMTorpedoPush is built from the extras JSON text and posted to EventBus
                        // subscribers.
                        MMTorpedoPush mmTorpedoPush = MMTorpedoPush.objectFromData(jsonObject.toString());
                        EventBus.getDefault().post(mmTorpedoPush);
                    } else {
                        Intent intent = new Intent().setAction("com.talritix.manager.message");
                        sendBroadcast(intent);
                    }
                } else {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(messageData.optString("extras"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The link's id and orderNum come from extras; both are empty when extras
                    // failed to parse.
                    showNotification(messageData.optString("title", "新消息"),
                            messageData.optString("msg", ""),
                            PendingIntent.getActivity(this, notificationId, new Intent(this, WelcomeActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .setData(Uri.parse("cmmManager://manager/torpedo?" +
                                            "id=" + (jsonObject == null ? "" : jsonObject.optString("id")) +
                                            "&orderNum=" + (jsonObject == null ? "" : jsonObject.optString("orderNum"))
                                    )),
                                    PendingIntent.FLAG_CANCEL_CURRENT));
                }
                break;
            }

            // Codes not listed above, including 800001's neighbours and empty actions, get only
            // the sound played earlier.
            default: {
                break;
            }
        }
    }
}
