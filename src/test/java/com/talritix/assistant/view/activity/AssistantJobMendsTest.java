package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.dialogTexts;
import static com.talritix.manager.FromLauncher.idle;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.nextIntent;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.talritix.assistant.R;
import com.talritix.assistant.service.LocationService;
import com.talritix.manager.FromLauncher;

import stubserver.StubServer;

/** Mends on the assistant's job paths: the gates after a TMS bind, the driver's location upload. */
@RunWith(RobolectricTestRunner.class)
public class AssistantJobMendsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /** A phone login with no TMS account: 意见反馈 asks to bind; after the bind screen shows 绑定成功, 意见反馈, 搜索运单 and 扫一扫 open without a new login, and 意见反馈 after one. */
    @Test
    public void afterTheTmsBindTheGatedItemsOpen() throws Exception {
        Activity main = FromLauncher.assistantMain();
        tapText(main, "意见反馈");
        assertTrue(dialogTexts(), dialogTexts().contains("需要绑定哥伦布账号才可以使用"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // The dialog's bind button has a blank text (hidden by the code), so it shows none; the user
        // tab's bind row (its texts blank too while unbound) opens the bind screen.
        ShadowDialog.getLatestDialog().dismiss();
        tap(main.findViewById(R.id.ll_bind_tms));
        final Activity bind = next();
        assertEquals(BindAssAccountActivity.class, bind.getClass());
        ((TextView) bind.findViewById(R.id.ect_id)).setText("8001");
        ((TextView) bind.findViewById(R.id.ect_account)).setText("zhang");
        ((TextView) bind.findViewById(R.id.ect_password)).setText("pw1");
        tap(bind.findViewById(R.id.tv_next));
        await(() -> bind.isFinishing());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("8001", lastCall("/api/Login/Account/bindTms").params.get("group_id"));
        // The user tab's bind row reads the bound account.
        final TextView bound = main.findViewById(R.id.tv_bind_tms_title);
        await(() -> "8001/zhang".equals(bound.getText().toString()));
        assertEquals("8001/zhang", bound.getText().toString());

        tapText(main, "意见反馈");
        assertEquals(FeedbackActivity.class, next().getClass());
        tapText(main, "搜索运单");
        assertEquals(WaybillSearchActivity.class.getName(), nextIntent().getComponent().getClassName());
        tapText(main, "扫一扫");
        assertEquals(ScanWaybillActivity.class.getName(), nextIntent().getComponent().getClassName());

        // Logged out and in again, the login answer carries the bind: 意见反馈 still opens.
        tap(main.findViewById(R.id.logout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_positive));
        await(() -> lastCall("/Login/Login/logout") != null);
        assertEquals(com.talritix.manager.view.activity.WelcomeActivity.class.getName(), nextIntent().getComponent().getClassName());
        Activity again = FromLauncher.assistantMain();
        tapText(again, "意见反馈");
        assertEquals(FeedbackActivity.class, next().getClass());
    }

    /** A driver's home starts the background location; given a position (location.* properties), its upload carries it. */
    @Test
    public void theDriversLocationUploadCarriesTheGivenPosition() throws Exception {
        // A driver's account: its home group holds the driver job keys (stubdata/login.json "driver_home_cfg").
        java.io.File shapes = java.nio.file.Files.createTempDirectory("driver-shapes").toFile();
        for (java.io.File f : new java.io.File("stubs/server/shapes").listFiles()) {
            java.nio.file.Files.copy(f.toPath(), new java.io.File(shapes, f.getName()).toPath());
        }
        java.nio.file.Files.write(new java.io.File(shapes, "0-driver-account.json").toPath(),
                "[{\"path\": \"(?i).*/Login/Account/getHomeCfg\", \"verb\": \"read\", \"result\": \"$data:driver_home_cfg\"}]"
                        .getBytes("UTF-8"));
        System.setProperty("stubserver.shapes", shapes.getPath());
        System.setProperty("location.latitude", "38.0428");
        System.setProperty("location.longitude", "114.5149");
        System.setProperty("location.city", "石家庄");
        try {
            StubServer.reset();
            FromLauncher.assistantMain();
            await(() -> lastCall("/Login/Account/getHomeCfg") != null);
            // The next start goes straight to the home screen; the driver leaves it and comes back.
            final int before = StubServer.requests().size();
            org.robolectric.android.controller.ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
            // This screen's own grid call, not the first start's.
            await(() -> StubServer.requests().subList(before, StubServer.requests().size()).toString().contains("getHomeCfg"));
            idle(300);
            home.pause().resume();
            idle(300);

            Intent service = null;
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (LocationService.class.getName().equals(started.getComponent().getClassName())) {
                    service = started;
                }
            }
            assertNotNull(service);
            Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);
            await(() -> lastCall("/api/Driver/DrBatch/uploadPoi") != null);
            String poi = lastCall("/api/Driver/DrBatch/uploadPoi").params.get("req");
            assertTrue(poi, poi.contains("\"lat\":38.0428") && poi.contains("\"lng\":114.5149") && poi.contains("石家庄"));
        } finally {
            System.clearProperty("location.latitude");
            System.clearProperty("location.longitude");
            System.clearProperty("location.city");
            System.clearProperty("stubserver.shapes");
            StubServer.reset();
        }
    }
}
