/*
 * Robolectric tests of two update dialogs, each built on a fresh blank activity. The
 * install-failure dialog builds its message from a directory and a file name and closes on ok, and
 * the confirm dialog reports a click on set to its callback as choice 2.
 */
package talritix.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.talritix.manager.hebeikuaiyun.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogsTest {

    /**
     * An instance field, so JUnit's new test instance per method gives every test its own
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void installFailureNamesTheFileToInstallByHand() {
        InstallFailDialog dialog = InstallFailDialog.create(activity, null);
        dialog.showMessage("/sdcard/Download", "2.0.1.apk");

        assertEquals("自动安装失败，请到/sdcard/Download目录下手动安装2.0.1.apk",
                ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmDialogReportsTheChoice() {
        final List<Integer> choices = new ArrayList<>();
        ConfirmDialog dialog = ConfirmDialog.create(activity, new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onChoice(int choice) {
                choices.add(choice);
            }
        });
        dialog.showDialog();
        dialog.findViewById(R.id.set).performClick();
        // Comparing the list's text checks both that the callback ran exactly once and that it got
        // 2.
        assertEquals("[2]", choices.toString());
    }
}
