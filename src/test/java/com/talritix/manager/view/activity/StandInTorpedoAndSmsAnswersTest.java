/*
 * Drives the torpedo and SMS screens under Robolectric against a reset stub server. A torpedo
 * entered through Torpedo/publish is answered from the manager's torpedo screen and then lists as
 * 已回复. Two SMS sent one after the other from sms_service both appear in its 短信记录. The torpedo test
 * hands the reply screen's result back to its list by hand, and the SMS test waits past a loading
 * dialog for the confirm question.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.dialogTexts;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.managerMain;
import static com.talritix.manager.FromLauncher.managerMenu;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tapInDialog;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static com.talritix.manager.OnPhone.withHint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A torpedo replied to and SMS sent, as the backend stand-in keeps them, each from a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StandInTorpedoAndSmsAnswersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Set once per class, before any activity reads the server URL.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        // Each test starts with no torpedoes, texts or logged requests from another.
        StubServer.reset();
    }

    private static String utf8(String text) throws Exception {
        // Encodes query values for enter, so the Chinese text in a published torpedo survives the
        // URL.
        return URLEncoder.encode(text, "UTF-8");
    }

    @Test
    public void aTorpedoRepliedToListsAsReplied() throws Exception {
        // Publishes a torpedo for an order, so the manager's list has one awaiting a reply.
        enter("Torpedo/publish?publishContent=" + utf8("货到哪了") + "&telephone=13900000072&replyName=" + utf8("钱七")
                + "&orderId=o72&uid=U72&uname=" + utf8("赵六"));
        final Activity mine = managerMenu("torpedo");
        await(() -> texts(mine).contains("确认并回复"));
        tapOnPhone(mine, "确认并回复");
        final Activity reply = next();
        assertEquals(TorpedoReplyActivity.class, reply.getClass());
        withHint(reply, "请填写运单状态").setText("已到站");
        withHint(reply, "请填写跟踪内容").setText("明早九点送达");
        tapOnPhone(reply, "发送");
        await(reply::isFinishing);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // Robolectric doesn't return the reply screen's result by itself. It is delivered here,
        // paired with the intent the list started the reply with, and the list is then expected to
        // show the reply.
        shadowOf(mine).receiveResult(shadowOf(mine).getNextStartedActivityForResult().intent,
                shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        await(() -> texts(mine).contains("已回复"));
        shown(mine, "已回复");
        shown(mine, "明早九点送达");
        // Once replied to, the row no longer offers 确认并回复.
        assertFalse(texts(mine), texts(mine).contains("确认并回复"));
    }

    @Test
    public void twoTextsSentBothListInTheSmsRecord() throws Exception {
        final Activity main = managerMain();
        for (String text : new String[]{"周日停发一天", "下周一恢复发车"}) {
            // A fresh sms_service screen is opened from the same main screen each round, because
            // the previous one finishes after sending.
            final Activity sms = managerMenu(main, "sms_service");
            withHint(sms, "请输入短信内容").setText(text);
            // The latest dialog is kept before the tap, so the wait can tell a new dialog from it.
            final Dialog before = ShadowDialog.getLatestDialog();
            tapOnPhone(sms, "发送");
            // A loading dialog stands until the stand-in answers; then the question (how many texts, the cost) with its 确定.
            await(() -> ShadowDialog.getLatestDialog() != before && dialogTexts().contains("确定"));
            tapInDialog("确定");
            await(sms::isFinishing);
            // Each send must end with the 短信已提交发送 toast before the next text is sent.
            assertEquals("短信已提交发送", ShadowToast.getTextOfLatestToast());
        }
        final Activity sms = managerMenu(main, "sms_service");
        tapOnPhone(sms, "短信记录");
        final Activity history = next();
        assertEquals(SMSHistoryActivity.class, history.getClass());
        // The record loads asynchronously; waiting for the later text and then checking both shows
        // that the second send didn't replace the first.
        await(() -> texts(history).contains("下周一恢复发车"));
        shown(history, "周日停发一天");
        shown(history, "下周一恢复发车");
    }
}
