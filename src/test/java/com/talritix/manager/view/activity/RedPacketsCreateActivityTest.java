/*
 * Drives the red-packet screens against a stub server. The create screen is reached through the
 * overview's send button; it checks the total before any request, asks for confirmation, and only
 * then submits the coupon campaign and opens the result screen. The overview's monitor entry
 * changes its target with the sent count, which the overview asks for again on resume. Advanced
 * settings save the account's template and read it back. The server starts once for the class and
 * is reset before each test, so lastCall and countCalls see only that test's requests; the main
 * looper is idled after clicks so posted work runs before the asserts.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.StubServer;
import talritix.app.R;

@RunWith(RobolectricTestRunner.class)
public class RedPacketsCreateActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before any screen is built, so that the screens' calls go to the stub.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        // Clears what earlier tests recorded, so a null lastCall really means this test sent
        // nothing.
        StubServer.reset();
    }

    /** Opens the create screen the way the red-packet overview's send button does. */
    private RedPacketsCreateActivity openFromOverview() {
        // setup() takes the overview through create, start and resume, so its send button exists
        // and has its click handling.
        RedPacketsOverviewActivity overview = Robolectric.buildActivity(RedPacketsOverviewActivity.class).setup().get();
        overview.findViewById(R.id.red_packets_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records the started intent and launches nothing, so the create screen
        // is built by hand from that same intent, keeping whatever extras the overview put in.
        Intent next = shadowOf(overview).getNextStartedActivity();
        assertEquals(RedPacketsCreateActivity.class.getName(), next.getComponent().getClassName());
        // The looper is idled once more so that work the create screen posts while starting has
        // run before the fields are filled.
        RedPacketsCreateActivity screen = Robolectric.buildActivity(RedPacketsCreateActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void sendingAfterConfirmSubmitsTheCampaignAndOpensTheResult() throws Exception {
        final RedPacketsCreateActivity screen = openFromOverview();
        ((EditText) screen.findViewById(R.id.red_packets_num)).setText("10");
        ((EditText) screen.findViewById(R.id.total_money)).setText("100");
        ((EditText) screen.findViewById(R.id.use_condition)).setText("20");

        screen.findViewById(R.id.red_packets_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the confirmation; its second title starts with the typed total of
        // 100 as "100元".
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.tv_title_second)).getText().toString().startsWith("100元"));
        confirm.findViewById(R.id.tv_btn_positive).performClick();
        // The screen finishing is the sign that the campaign's answer came back, so the request is
        // recorded by the time the asserts read it.
        await(() -> screen.isFinishing());

        Map<String, String> sent = lastCall("/RedPacket/createCompanyDiscountCoupon").params;
        assertEquals("10", sent.get("amount"));
        assertEquals("100", sent.get("moneySum"));
        assertEquals("8", sent.get("discountRate"));
        assertEquals("20", sent.get("maxDiscount"));
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(RedPacketsSendResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen gets the total as a parsed number, which is why 100 typed arrives as
        // "100.0".
        assertEquals("100.0", result.getBundleExtra("bundle_key").getString("total_freight"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void theMonitorOfTheRedPacketMenuGoesByTheCountOfTheCompanysRedPacketsSent() throws Exception {
        final Activity overview = com.talritix.manager.FromLauncher.managerMenu("red_packet");
        assertEquals(RedPacketsOverviewActivity.class, overview.getClass());
        // The controller is kept so the overview can be paused and resumed later, as when the user
        // comes back to it.
        org.robolectric.android.controller.ActivityController<? extends Activity> overviewShown = com.talritix.manager.FromLauncher.lastOpened;
        // The monitor's target depends on this count answer, so the tap waits for the request and
        // then for the screen to apply it.
        await(() -> lastCall("/RedPacket/getCompanyRedPacketCount") != null);
        com.talritix.manager.FromLauncher.idle(200);
        com.talritix.manager.FromLauncher.tap(overview.findViewById(R.id.red_packets_monitor));
        // Nothing has been sent since the reset, so the monitor leads to the screen for an empty
        // history.
        assertEquals(RedPacketsHistoryNoneActivity.class, com.talritix.manager.FromLauncher.next().getClass());

        // One red packet sent from the overview.
        com.talritix.manager.FromLauncher.tap(overview.findViewById(R.id.red_packets_send));
        final Activity create = com.talritix.manager.FromLauncher.next();
        // A total of 0.001 is refused as zero, with no request.
        ((EditText) create.findViewById(R.id.red_packets_num)).setText("7");
        ((EditText) create.findViewById(R.id.total_money)).setText("0.001");
        ((EditText) create.findViewById(R.id.use_condition)).setText("45");
        com.talritix.manager.FromLauncher.tapText(create, "发红包"); // the button, not the title
        // dialogTexts joins the dialog's texts with "|". A total of 0.001 gets this message and
        // not the empty-total one.
        assertEquals("请输入有效金额|我知道了|", com.talritix.manager.FromLauncher.dialogTexts());
        com.talritix.manager.FromLauncher.tapInDialog("我知道了");
        // No coupon call was made, so the amount was refused on the device.
        assertNull(lastCall("/RedPacket/createCompanyDiscountCoupon"));
        ((EditText) create.findViewById(R.id.red_packets_num)).setText("10");
        ((EditText) create.findViewById(R.id.total_money)).setText("100");
        ((EditText) create.findViewById(R.id.use_condition)).setText("20");
        com.talritix.manager.FromLauncher.tap(create.findViewById(R.id.red_packets_send));
        // The positive button of the confirmation, the same step as in the first test.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_positive).performClick();
        await(create::isFinishing);
        assertEquals(RedPacketsSendResultActivity.class.getName(),
                com.talritix.manager.FromLauncher.nextIntent().getComponent().getClassName());

        // Back on the overview the count is asked again: the monitor now opens.
        int asked = countCalls("/RedPacket/getCompanyRedPacketCount");
        // Pause then resume stands in for returning to the overview. The await shows the count is
        // fetched again on resume, and the monitor then opens the monitor screen because one
        // packet has been sent.
        overviewShown.pause().resume();
        await(() -> countCalls("/RedPacket/getCompanyRedPacketCount") > asked);
        com.talritix.manager.FromLauncher.idle(200);
        com.talritix.manager.FromLauncher.tap(overview.findViewById(R.id.red_packets_monitor));
        assertEquals(RedPacketsMonitorActivity.class, com.talritix.manager.FromLauncher.next().getClass());
    }

    /**
     * Counts every recorded request since the last reset whose path ends with pathEnd. It returns
     * 0 when there are none, which lets a caller compare counts before and after a step.
     */
    private static int countCalls(String pathEnd) {
        int n = 0;
        for (StubServer.Call c : StubServer.requests()) {
            if (c.path.endsWith(pathEnd)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void anEmptyTotalIsRefusedWithoutARequest() throws Exception {
        RedPacketsCreateActivity screen = openFromOverview();
        ((EditText) screen.findViewById(R.id.red_packets_num)).setText("10");

        // Only the packet count is filled. The empty total is reported in the dialog's second
        // title and the coupon is never requested.
        screen.findViewById(R.id.red_packets_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("红包总金额不可为空",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_second)).getText().toString());
        assertNull(lastCall("/RedPacket/createCompanyDiscountCoupon"));
    }

    @Test
    public void advancedSettingsSaveTheCampaignTemplateAndClose() throws Exception {
        // Another account's saved template is its own.
        com.talritix.manager.FromLauncher.enter("stub/red_packet_conf/add?uid=U741&companyName=%E8%A1%A1%E6%B2%A7%E5%BF%AB%E8%BF%90");
        // The home screen is opened first, as in the other flows, before the create screen is
        // reached from the overview.
        com.talritix.manager.FromLauncher.managerMain();
        RedPacketsCreateActivity create = openFromOverview();
        create.findViewById(R.id.advanced_settings).performClick();
        Intent next = shadowOf(create).getNextStartedActivity();
        assertEquals(RedPacketsTemplateActivity.class.getName(), next.getComponent().getClassName());
        final RedPacketsTemplateActivity template = Robolectric.buildActivity(RedPacketsTemplateActivity.class, next).setup().get();
        // The template form fills itself from getUserDefaultRedPacketConf; the idle lets that
        // answer reach the fields before they are read.
        await(() -> lastCall("/RedPacket/getUserDefaultRedPacketConf") != null);
        com.talritix.manager.FromLauncher.idle(300);
        // The empty company name shows that the template stored under uid U741 is not shown for
        // this account.
        assertEquals("", ((EditText) template.findViewById(R.id.company_name)).getText().toString());

        ((EditText) template.findViewById(R.id.company_name)).setText("石家庄物流");
        ((EditText) template.findViewById(R.id.title)).setText("开业红包");
        ((EditText) template.findViewById(R.id.tel)).setText("13800000000");
        ((EditText) template.findViewById(R.id.address)).setText("邯郸丛台区");
        ((EditText) template.findViewById(R.id.limit)).setText("2");
        template.findViewById(R.id.save).performClick();
        await(() -> template.isFinishing());
        assertTrue(template.isFinishing());

        // The form's fields go out under the request's own names: title as activityTitle, tel as
        // companyPhone and limit as userObtainLimit.
        Map<String, String> sent = lastCall("/RedPacket/setUserDefaultRedPacketConf").params;
        assertEquals("石家庄物流", sent.get("companyName"));
        assertEquals("开业红包", sent.get("activityTitle"));
        assertEquals("13800000000", sent.get("companyPhone"));
        assertEquals("2", sent.get("userObtainLimit"));

        // 高级设置 opened again reads what was saved.
        create.findViewById(R.id.advanced_settings).performClick();
        // A fresh template screen is built from the new intent and reads the conf again. The await
        // holds until its answer has filled the company name.
        final RedPacketsTemplateActivity again = Robolectric.buildActivity(RedPacketsTemplateActivity.class, shadowOf(create).getNextStartedActivity()).setup().get();
        await(() -> "石家庄物流".equals(((EditText) again.findViewById(R.id.company_name)).getText().toString()));
        assertEquals("石家庄物流", ((EditText) again.findViewById(R.id.company_name)).getText().toString());
        assertEquals("开业红包", ((EditText) again.findViewById(R.id.title)).getText().toString());
        assertEquals("13800000000", ((EditText) again.findViewById(R.id.tel)).getText().toString());
        assertEquals("2", ((EditText) again.findViewById(R.id.limit)).getText().toString());
        assertEquals("邯郸丛台区", ((EditText) again.findViewById(R.id.address)).getText().toString());
    }
}
