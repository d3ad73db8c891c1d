/*
 * Checks that the SMS-to-all-customers screen refuses an empty message with a toast and no
 * request. A filled message first asks /Redirect/index with action_r abstract_phone and sms_type
 * sms_all, then shows a confirmation dialog. Only that dialog's positive button sends confirmSMS
 * with the text, shows a toast and closes the screen.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import talritix.app.R;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SMSServiceActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Test
    public void smsToAllCustomersIsPricedFirstAndSentOnlyAfterConfirming() throws Exception {
        // The reset is done inside the test rather than in a @Before, so lastCall sees only this
        // test's requests.
        StubServer.reset();
        final SMSServiceActivity screen = Robolectric.buildActivity(SMSServiceActivity.class).setup().get();
        screen.findViewById(R.id.btn_sms_send).performClick();
        assertEquals("请输入短信内容", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/Redirect/index"));

        ((EditText) screen.findViewById(R.id.et_sms_message)).setText("本周六正常发车");
        screen.findViewById(R.id.btn_sms_send).performClick();
        // Waits for a dialog that has a positive button, the confirmation shown once the first
        // /Redirect/index call has been answered.
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_positive) != null);
        assertEquals("abstract_phone", lastCall("/Redirect/index").params.get("action_r"));
        assertEquals("sms_all", lastCall("/Redirect/index").params.get("sms_type"));

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_positive).performClick();
        await(() -> screen.isFinishing());
        // lastCall returns the latest request to the path, so after confirming the same path now
        // holds the confirmSMS call.
        assertEquals("confirmSMS", lastCall("/Redirect/index").params.get("action_r"));
        assertEquals("本周六正常发车", lastCall("/Redirect/index").params.get("text"));
        assertEquals("短信已提交发送", ShadowToast.getTextOfLatestToast());
    }
}
