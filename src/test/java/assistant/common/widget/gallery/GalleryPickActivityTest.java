/*
 * Covers two gallery screens. The pick screen, started through GalleryUtils.startPick and built
 * from the recorded intent, must open with its list adapter and confirm button in place. The
 * preview screen, started for a result with two paths, must leave a deleted photo out of the list
 * it returns on back.
 */
package assistant.common.widget.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.talritix.manager.hebeikuaiyun.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GalleryPickActivityTest {

    @Test
    public void pickScreenOpensWithItsListAndButtons() {
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted before the screen is built, so it opens with
        // both already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> cancelled = new ArrayList<>();
        GalleryUtils.getInstance().startPick(caller, new ArrayList<String>(), new GalleryConfig() {
            @Override
            public void onCancel() {
                cancelled.add("cancel");
            }

            @Override
            public void onPhotosPicked(List<String> photos) {
            }
        });
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertNotNull(intent);

        GalleryPickActivity activity = Robolectric.buildActivity(GalleryPickActivity.class, intent).setup().get();

        assertFalse(activity.isFinishing());
        // mRecyclerView and mTvBtnConfirm are read directly, which works because the test sits in
        // the activity's package.
        assertNotNull(activity.mRecyclerView.getAdapter());
        assertNotNull(activity.mTvBtnConfirm);
    }

    @Test
    public void photoDeletedInThePreviewIsLeftOutOfTheResult() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePreviewActivity.startForResult(caller, new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg")), 1, true, 5);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        // The index argument 1 makes the second photo, /sdcard/b.jpg, the current page.
        assertEquals(1, preview.vpImage.getCurrentItem());

        // The delete menu item is fed straight to onOptionsItemSelected. Pending transactions then
        // run so its confirm dialog is showing, and tapping the positive button removes the
        // current photo; e.g. [a.jpg, b.jpg] at index 1 leaves [a.jpg].
        preview.onOptionsItemSelected(new RoboMenuItem(R.id.del));
        preview.getFragmentManager().executePendingTransactions();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_positive).performClick();
        preview.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertEquals("[/sdcard/a.jpg]", shadowOf(preview).getResultIntent().getStringArrayListExtra("imgs").toString());
    }
}
