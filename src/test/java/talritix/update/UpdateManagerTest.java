/*
 * Robolectric tests of the update flow in the shared UpdateManager. Each check builds an activity,
 * calls checkUpdate on it with a manual or automatic flag, then hands handleUpdateResponse a JSON
 * answer directly instead of waiting on a server. The update_type in that answer picks the case: Y
 * offers an update that can be ignored, F forces one, and N means none. Dialogs and toasts are
 * read back through Robolectric's shadows, and the ignored version through the activity's
 * update_preferences store.
 */
package talritix.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talritix.manager.hebeikuaiyun.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    @Before
    public void defaultDialog() {
        // A home screen tested before may have set its own update dialog on the shared manager.
        UpdateManager.getInstance().setCallback(null);
    }

    private static String info(String type) {
        // Only update_type changes between answers; version 2.0.1 and the description 修复问题 are
        // what the dialog and the ignore store are checked against.
        return "{\"app_version_name\":\"2.0.1\",\"update_desc\":\"修复问题\",\"download_url\":\"http://127.0.0.1/a.apk\",\"update_type\":\"" + type + "\"}";
    }

    private static Activity check(boolean manual, String type) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateManager.getInstance().checkUpdate(activity, manual);
        UpdateManager.getInstance().handleUpdateResponse(info(type));
        return activity;
    }

    @Test
    public void offeredUpdateCanBeIgnoredForThatVersion() {
        Activity activity = check(false, "Y");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复问题", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_ignore).getVisibility());

        dialog.findViewById(R.id.ll_ignore).performClick();
        dialog.findViewById(R.id.cancel).performClick();
        String ignored = activity.getSharedPreferences("update_preferences", Context.MODE_PRIVATE)
                .getString("key_ignore_update_list", "");
        // With one version ignored, the stored list is that version alone, 2.0.1.
        assertEquals("2.0.1", ignored);
    }

    @Test
    public void offeredUpdateIsNotOfferedAgainWithinAWeek() {
        check(false, "Y");
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.cancel).performClick();

        check(false, "Y");
        // The latest dialog is still the first one, so the second automatic check for the same
        // offered version showed no new dialog.
        assertSame(first, ShadowDialog.getLatestDialog());
    }

    @Test
    public void forcedUpdateHasNoIgnoreChoice() {
        check(false, "F");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_ignore).getVisibility());
        assertEquals("立刻升级", ((TextView) dialog.findViewById(R.id.ok)).getText().toString());
    }

    @Test
    public void manualCheckWithoutUpdateSaysSo() {
        check(true, "N");
        // A manual check with nothing newer answers with a toast rather than a dialog.
        assertEquals("您已经是最新版本", ShadowToast.getTextOfLatestToast());
    }
}
