package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.awaitAnswer;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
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
import com.talritix.manager.model.entity.message.ChatNotifyItem;

import stubserver.StubServer;
import talritix.manager.R;

@RunWith(RobolectricTestRunner.class)
public class MessageContentActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Test
    public void chatWithAContactLoadsItsHistoryAndSendsATypedMessageToIt() throws Exception {
        StubServer.reset();
        // The launcher opens the local database before any screen runs.
        AppApplication.getInstance().installFinish();
        ChatNotifyItem contact = new ChatNotifyItem();
        contact.uid = "u9";
        contact.name = "李四";
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MessageContentActivity.start(caller, contact);
        final MessageContentActivity screen = Robolectric
                .buildActivity(MessageContentActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        assertEquals("李四", screen.getToolbar().getTitle().toString());
        awaitAnswer(screen, "/Notice/getChatList");
        assertEquals("u9", lastCall("/Notice/getChatList").params.get("uid"));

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
        assertTrue(sent.params.get("msg").contains("明天发车"));
        assertEquals("", ((EditText) screen.findViewById(R.id.et_input)).getText().toString());
    }
}
