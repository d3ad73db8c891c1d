/*
 * Opens the driver-remark screen through its static start method and checks that the field shows
 * the remark passed in. An empty remark must be refused with a toast, with no request sent and the
 * screen left open. A filled remark must be sent with the driver group id, and the screen must
 * then close with a success toast.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import talritix.app.R;

@RunWith(RobolectricTestRunner.class)
public class DriverModifyRemarkActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Test
    public void driverRemarkIsPrefilledRefusedWhenEmptyAndSavedForTheDriverGroup() throws Exception {
        StubServer.reset();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start only queues an Intent on the caller. The test takes that Intent from the caller's
        // shadow and builds the screen from it, so the extras come through exactly as start puts
        // them.
        DriverModifyRemarkActivity.start(caller, "g12", "老司机");
        final DriverModifyRemarkActivity screen = Robolectric
                .buildActivity(DriverModifyRemarkActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        EditText field = screen.findViewById(R.id.add_goodsname_edittext);
        assertEquals("老司机", field.getText().toString());

        // Clearing the prefilled text tests the empty case.
        field.setText("");
        shadowOf(screen).clickMenuItem(R.id.positive_btn);
        assertEquals("请输入备注！", ShadowToast.getTextOfLatestToast());
        // A null here means the stub server recorded no call to that path, so the empty remark
        // never reached the network.
        assertNull(lastCall("/OrderPush/setDriverRemarkName"));
        assertFalse(screen.isFinishing());

        field.setText("张师傅");
        shadowOf(screen).clickMenuItem(R.id.positive_btn);
        await(() -> screen.isFinishing());
        // The group id is the first argument given to start, and the remark is the text typed
        // last.
        assertEquals("g12", lastCall("/OrderPush/setDriverRemarkName").params.get("driverGroupId"));
        assertEquals("张师傅", lastCall("/OrderPush/setDriverRemarkName").params.get("remarkName"));
        assertEquals("修改备注成功！", ShadowToast.getTextOfLatestToast());
    }
}
