/*
 * Robolectric test of the print settings screen. It waits for the stored print config under prefix
 * mobile_order_print_cfg to load, then taps the waybill template row. It builds the picker
 * activity from the intent the screen started, picks the third row, and hands the picker's result
 * back to the screen. Finally it saves and checks that the chosen template is in the stored JSON
 * as print_template.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.awaitAnswer;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;
import talritix.manager.R;

@RunWith(RobolectricTestRunner.class)
public class SettingPrintActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Test
    public void aWaybillTemplatePickedFromTheListIsSavedInThePrintConfig() throws Exception {
        StubServer.reset();
        TradeCirclePublishTest.allowButterKnifeClicks();
        final SettingPrintActivity screen = Robolectric.buildActivity(SettingPrintActivity.class).setup().get();
        // The save menu appears once the stored config has been read.
        await(() -> shadowOf(screen).getOptionsMenu() != null && shadowOf(screen).getOptionsMenu().findItem(R.id.save) != null);
        assertEquals("mobile_order_print_cfg", lastCall("/User/getConfig").params.get("prefix"));

        screen.findViewById(R.id.waybill_print_module_fragment).performClick();
        // The recorded intent serves twice: the picker is built from it, and it is passed back in
        // receiveResult so the result matches the screen's request.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("waybill", picker.intent.getBundleExtra("bundle_key").getString("type"));
        SettingPrintTempletActivity templates = Robolectric.buildActivity(SettingPrintTempletActivity.class, picker.intent).setup().get();
        ListView list = templates.findViewById(R.id.list_view);
        // Position 2 and id 2 select the third row; the picker answers by setting RESULT_OK and a
        // result intent rather than opening anything.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent chosen = shadowOf(templates).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(templates).getResultCode());
        // receiveResult delivers the picker's result to the screen as onActivityResult would, with
        // no real activity round-trip.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, chosen);
        // The chosen template's name shows on the screen before any save.
        assertEquals("横向表格版", ((TextView) screen.findViewById(R.id.waybill_print_module)).getText().toString());

        shadowOf(screen).clickMenuItem(R.id.save);
        awaitAnswer(screen, "/User/setKey");
        // cmm_value holds the whole config as a JSON string; here the row at position 2 is saved
        // as print_template "3".
        JSONObject saved = new JSONObject(lastCall("/User/setKey").params.get("cmm_value"));
        assertEquals("3", saved.getString("print_template"));
        // Idling the main looper runs any work queued after the save answer before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
