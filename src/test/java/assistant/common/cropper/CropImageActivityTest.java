/*
 * Starts the crop screen through its static start method, builds it from the recorded intent and
 * checks that tapping cancel finishes it with RESULT_CANCELED.
 */
package assistant.common.cropper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.talritix.manager.hebeikuaiyun.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

    @Test
    public void cropScreenOpensAndCancelGivesCanceled() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The URI points into the cache directory and the test never writes the file, so only
        // opening the screen is checked, not cropping.
        Uri source = Uri.fromFile(new File(caller.getCacheDir(), "photo.jpg"));
        CropImageActivity.start(caller, source, 7);
        Intent intent = shadowOf(caller).getNextStartedActivity();

        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());

        // performClick runs the cancel view's click listener synchronously.
        activity.findViewById(R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
