/*
 * Opens several shared screens and dialogs from a bare Robolectric activity and checks that each
 * appears. The pay and location screens are started through their static start methods, then built
 * from the intent the caller recorded. The share, update and photo dialogs are shown on the caller
 * and checked through Robolectric's latest-dialog record or the fragment list.
 */
package assistant.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import assistant.common.pay.PayParams;
import assistant.common.pay.PayWebActivity;
import assistant.common.share.ShareDialogFragment;
import assistant.common.view.activity.LocationActivity;
import assistant.common.view.photo.PhotoPicker;
import assistant.common.widget.dialog.CustomUpdateDialog;

import com.talritix.manager.hebeikuaiyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {

    /**
     * There is one caller per test instance, and JUnit makes a new instance for each test, so
     * recorded intents and fragments do not carry over between tests.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    private Dialog latestShown() {
        // Pending fragment transactions run first so a DialogFragment has created its dialog, and
        // idling the main looper runs any show still queued before the check.
        caller.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void payPageOpensItsUrl() {
        PayWebActivity.start(caller, "支付", "http://127.0.0.1/pay.html", new PayParams());
        // getNextStartedActivity hands back the intent that start recorded, so the screen is built
        // from exactly the extras start packed.
        Intent intent = shadowOf(caller).getNextStartedActivity();

        PayWebActivity activity = Robolectric.buildActivity(PayWebActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1/pay.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void locationScreenOpens() {
        LocationActivity.startWithLatLng(caller, "38.04", "114.51", "石家庄站", "石家庄市桥西区", 0);
        Intent intent = shadowOf(caller).getNextStartedActivity();

        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();

        assertFalse(activity.isFinishing());
        assertEquals("石家庄站", ((TextView) activity.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void dialogsOpen() {
        ShareDialogFragment.newInstance("分享", "取消", true).showDialog(caller.getFragmentManager(), null);
        latestShown().dismiss();

        CustomUpdateDialog update = new CustomUpdateDialog(caller).setContent("修复问题");
        update.showDialog(true);
        assertTrue(update.isShowing());
        update.dismiss();

        PhotoPicker.create(caller).showDialog(caller);
        caller.getFragmentManager().executePendingTransactions();
        // Only checks that some fragment was added, not which one.
        assertTrue(caller.getFragmentManager().getFragments().size() > 0);
    }
}
