/*
 * Robolectric test of the message notification settings screen, started with a Bundle under the
 * extra "data" whose chat_type is "1". It waits for the first checkbox inside ll_items to become
 * enabled, which marks the switches as loaded from StubServer. It then ticks that box, saves, and
 * checks the config JSON sent to /Message/saveConfig and the success toast.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import talritix.manager.R;

@RunWith(RobolectricTestRunner.class)
public class SettingMessageNotifyActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Test
    public void notifySwitchesLoadFromTheServerAndTheTickedOnesAreSavedBack() throws Exception {
        StubServer.reset();
        // The intent MessageNotifyActivity builds for its settings menu item.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingMessageNotifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("chat_type", "1");
        intent.putExtra("data", bundle);
        final SettingMessageNotifyActivity screen = Robolectric.buildActivity(SettingMessageNotifyActivity.class, intent).setup().get();

        // The checkboxes are added at runtime inside ll_items, so the first one is found by
        // position, not by id; the text check below confirms that index 0 is the order-accept
        // switch.
        final CheckBox orderAccept = (CheckBox) ((LinearLayout) screen.findViewById(R.id.ll_items)).getChildAt(0);
        // The box is used only once it is enabled, which the test takes as the sign that the
        // server answer has filled the switches.
        await(() -> orderAccept.isEnabled());
        assertEquals("运单受理", orderAccept.getText().toString());
        // With a freshly reset StubServer, this switch loads unticked.
        assertFalse(orderAccept.isChecked());

        orderAccept.setChecked(true);
        screen.findViewById(R.id.tv_save).performClick();
        await(() -> screen.isFinishing());

        String config = lastCall("/Message/saveConfig").params.get("config");
        // config is a single JSON string, and its text is searched for exact pairs: the ticked box
        // is written as the string "1", and the untouched order_delete stays "0", so the values
        // are strings, not booleans.
        assertTrue(config, config.contains("\"order_accept\":\"1\""));
        assertTrue(config, config.contains("\"order_delete\":\"0\""));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
