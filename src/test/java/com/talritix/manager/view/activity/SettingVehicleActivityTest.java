/*
 * Robolectric test of the truck settings screen. After the getTruckCfg answer, both checkboxes
 * must be unticked. The test ticks them and presses the save menu item, which sends them to
 * /Driver/setTruckCfg as separate form fields. It checks the call and the success toast once the
 * screen is finishing.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.awaitAnswer;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import talritix.manager.R;

@RunWith(RobolectricTestRunner.class)
public class SettingVehicleActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Test
    public void loadedTruckSettingsAreSavedWithBothSwitches() throws Exception {
        StubServer.reset();
        final SettingVehicleActivity screen = Robolectric.buildActivity(SettingVehicleActivity.class).setup().get();
        // Ticking the boxes before this answer arrives could be undone when the loaded settings
        // are applied to them.
        awaitAnswer(screen, "/Driver/getTruckCfg");
        CheckBox serialNumber = screen.findViewById(R.id.serial_number);
        CheckBox turboMode = screen.findViewById(R.id.turbo_mode);
        // Nothing stored yet: both switches come back off.
        assertEquals(false, serialNumber.isChecked());
        assertEquals(false, turboMode.isChecked());

        serialNumber.setChecked(true);
        turboMode.setChecked(true);
        // Save is an options menu item, not a view, so it is pressed through the shadow activity.
        shadowOf(screen).clickMenuItem(R.id.save);
        await(() -> screen.isFinishing());

        StubServer.Call save = lastCall("/Driver/setTruckCfg");
        // Each ticked switch is sent as the string "1" under a parameter name that differs from
        // its view id (serial_number, turbo_mode).
        assertEquals("1", save.params.get("goods_serial_num_enable"));
        assertEquals("1", save.params.get("mobile_turbo_mode_enable"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
