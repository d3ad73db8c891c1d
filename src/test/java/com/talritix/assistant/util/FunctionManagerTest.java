/*
 * Checks how FunctionManager turns a server-sent FunctionItem into a home-grid action. item builds
 * a visible item with a chosen key, permission and role, and tap builds an entry from it and hands
 * that entry to handleFunctionClick on a fresh activity. Each test then reads back either the next
 * started activity or the message of the latest dialog through notice. The permission decides the
 * outcome: native opens the function's own screen, web opens BrowserActivity, and alert or a bind
 * permission shows a dialog instead. The last test walks the public KEY_ constants by reflection
 * and checks that each built entry's target activity resolves.
 */
package com.talritix.assistant.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.settings.FunctionItem;
import com.talritix.assistant.view.activity.QueryPriceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import assistant.common.internet.BrowserActivity;

@RunWith(RobolectricTestRunner.class)
public class FunctionManagerTest {

    /**
     * desc simply repeats the key, since no test reads it; alert holds the exact text the alert
     * test expects back from notice.
     */
    private static FunctionItem item(String key, String permission, String role) {
        FunctionItem item = new FunctionItem();
        item.key = key;
        item.desc = key;
        item.show = FunctionManager.SHOW_VISIBLE;
        item.permission = permission;
        item.alert = "该功能暂未开通";
        item.url = "http://127.0.0.1/fn";
        item.role = role;
        return item;
    }

    /** What a home-grid tap does: build the entry from the server's item and hand it over. */
    private static Activity tap(FunctionItem item) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FunctionManager manager = FunctionManager.getInstance();
        manager.handleFunctionClick(home, manager.buildFunctionEntry(item));
        // Idling runs whatever the click posted to the main thread, so the started intent or shown
        // dialog is there when the caller asserts.
        ShadowLooper.idleMainLooper();
        return home;
    }

    private static String notice() {
        // Only the most recent dialog is read, so each tap's notice has to be checked before the
        // next tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void nativePermissionOpensTheFunctionsScreen() {
        Activity home = tap(item(FunctionManager.KEY_PRICE, FunctionManager.PERMISSION_NATIVE, ""));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(QueryPriceActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void alertPermissionShowsTheServersNoticeInstead() {
        Activity home = tap(item(FunctionManager.KEY_PRICE, FunctionManager.PERMISSION_ALERT, ""));
        assertEquals("该功能暂未开通", notice());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void webPermissionOpensTheItemsUrl() {
        Activity home = tap(item(FunctionManager.KEY_PRICE, FunctionManager.PERMISSION_WEB, ""));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void shipperWithoutALogisticsCompanyIsAskedToPickOne() {
        // In a fresh test run no logistics company is chosen, so for the shipper role a native
        // permission gives a notice and starts nothing.
        Activity home = tap(item(FunctionManager.KEY_SHIPPER_ORDER, FunctionManager.PERMISSION_NATIVE, "shipper"));
        assertEquals("请选择物流公司", notice());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void bindPermissionsAskForTheMissingBinding() {
        // Two taps in one test, each checked straight away, because notice only sees the newest
        // dialog.
        tap(item(FunctionManager.KEY_PRICE, FunctionManager.PERMISSION_BIND_PHONE, ""));
        assertEquals("绑定手机号后方可使用该功能，请绑定手机号", notice());
        tap(item(FunctionManager.KEY_PRICE, FunctionManager.PERMISSION_BIND_ASS_ACCOUNT, ""));
        assertEquals("需要绑定哥伦布账号才可以使用", notice());
    }

    @Test
    public void everyFunctionKeyOpensAScreenThatTheManifestHolds() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // getFields returns only public fields, so a KEY_ constant that is not public is never
        // checked; a KEY_ field that is not a String fails the cast below.
        for (java.lang.reflect.Field field : FunctionManager.class.getFields()) {
            if (field.getName().startsWith("KEY_")) {
                String key = (String) field.get(null);
                FunctionManager.FunctionEntry entry = FunctionManager.getInstance().buildFunctionEntry(item(key, FunctionManager.PERMISSION_NATIVE, ""));
                // A key with no screen builds no entry, so the grid leaves it out.
                if (entry != null) {
                    // resolveActivity returns null when the manifest has no entry for the target,
                    // and the key is the failure message, so the report names the key at fault.
                    assertNotNull(key, home.getPackageManager().resolveActivity(new Intent(home, entry.targetActivity), 0));
                }
            }
        }
    }
}
