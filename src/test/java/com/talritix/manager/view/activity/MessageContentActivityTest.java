/*
 * Drives the chat screen under Robolectric against StubServer. A contact item is passed through
 * MessageContentActivity.start, and the intent it fires is taken from the caller's shadow and
 * built into the screen. The test then checks, in order, the history request for the contact, the
 * refusal of an empty message, two sends, and the history shown when the chat is opened again. The
 * server URL is set once for the class, and the test calls StubServer.reset() before it starts.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.awaitAnswer;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.talritix.manager.AppApplication;
import com.talritix.manager.FromLauncher;
import com.talritix.manager.model.entity.message.ChatNotifyItem;

import stubserver.StubServer;
import talritix.manager.R;

@RunWith(RobolectricTestRunner.class)
public class MessageContentActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before any screen of this class is built, so a screen that reads app.server.url when
        // it is created finds the URL that StubServer.start() returned.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Test
    public void chatWithAContactLoadsItsHistoryAndSendsATypedMessageToIt() throws Exception {
        StubServer.reset();
        // The launcher opens the local database before any screen runs.
        AppApplication.getInstance().installFinish();
        // The uid is what both the history request and the send must carry; the name is what the
        // toolbar must show.
        ChatNotifyItem contact = new ChatNotifyItem();
        contact.uid = "u9";
        contact.name = "李四";
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MessageContentActivity.start(caller, contact);
        // getNextStartedActivity hands over the intent start() fired, so the screen is built from
        // exactly the extras start() packed.
        final MessageContentActivity screen = Robolectric
                .buildActivity(MessageContentActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        assertEquals("李四", screen.getToolbar().getTitle().toString());
        awaitAnswer(screen, "/Notice/getChatList");
        assertEquals("u9", lastCall("/Notice/getChatList").params.get("uid"));

        // With the input still empty, the send button only shows a toast, and no sendMsg request
        // is recorded.
        screen.findViewById(R.id.tv_send_message_btn).performClick();
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/Notice/sendMsg"));

        ((EditText) screen.findViewById(R.id.et_input)).setText("明天发车");
        await(() -> true);
        screen.findViewById(R.id.tv_send_message_btn).performClick();
        awaitAnswer(screen, "/Notice/sendMsg");
        StubServer.Call sent = lastCall("/Notice/sendMsg");
        assertNotNull(sent);
        assertEquals("u9", sent.params.get("toUid"));
        // Checked with contains rather than equals, so the msg parameter only has to hold the
        // typed text somewhere.
        assertTrue(sent.params.get("msg").contains("明天发车"));
        assertEquals("", ((EditText) screen.findViewById(R.id.et_input)).getText().toString());

        // A second message, then the chat opened again: both read as sent, neither as failed.
        ((EditText) screen.findViewById(R.id.et_input)).setText("运费可以月结吗");
        screen.findViewById(R.id.tv_send_message_btn).performClick();
        // The requests are counted rather than read through lastCall, which only shows the latest
        // one, so the wait ends once both sends have gone up.
        await(() -> StubServer.requests().stream().filter(c -> c.path.endsWith("/Notice/sendMsg")).count() == 2);
        await(() -> !FromLauncher.texts(screen).contains("发送中"));
        MessageContentActivity.start(caller, contact);
        final Activity again = Robolectric.buildActivity(MessageContentActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // The second screen is built from the new intent, and its history must show both messages,
        // neither of them marked failed.
        await(() -> FromLauncher.texts(again).contains("运费可以月结吗"));
        assertTrue(FromLauncher.texts(again), FromLauncher.texts(again).contains("明天发车"));
        assertFalse(FromLauncher.texts(again), FromLauncher.texts(again).contains("发送失败"));
    }
}
