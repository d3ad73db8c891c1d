/*
 * Robolectric tests of the library dialogs on one activity. The first checks that the number
 * picker's positive button hands the listener its starting value. The second opens each fragment
 * dialog in turn and checks that the newest dialog is showing. It then taps the curtain dialog's
 * cancel area and checks that the dialog closes. Each fragment show is followed by
 * executePendingTransactions, since the dialog exists only once its transaction has run.
 */
package com.talritix.library.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

import com.talritix.library.widget.dialog.NumberPickerDialog;
import com.talritix.manager.hebeikuaiyun.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LibDialogsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void numberPickerGivesThePickedValue() {
        final List<Integer> values = new ArrayList<>();
        // Without scrolling, the positive button reports 12, the first number argument, which is
        // what the assertion expects.
        NumberPickerDialog dialog = new NumberPickerDialog(activity, new NumberPickerDialog.ValueListener() {
            @Override
            public void onValueSelected(int value) {
                values.add(value);
            }
        }, 12, 1, 99, R.string.library_sure);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets any callback the button posted reach the listener before the list is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals("[12]", values.toString());
    }

    @Test
    public void fragmentDialogsOpen() {
        TextView content = new TextView(activity);
        new BottomDialog().withGravity(Gravity.CENTER).withContentView(content).withCancelable(false).withLayoutSize(-1, -2)
                .show(activity.getFragmentManager(), "bottom");
        activity.getFragmentManager().executePendingTransactions();
        // getLatestDialog returns the newest dialog, so each check sees the one just opened.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        new ProgressDialogFragment().show(activity.getFragmentManager(), "progress");
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        new SuggestDialog().setContext(activity).setHint("输入关键字").show(activity.getFragmentManager(), "sug");
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        CurtainDialog.builder(activity, activity.getFragmentManager()).setView(new TextView(activity)).build().show();
        activity.getFragmentManager().executePendingTransactions();
        Dialog curtain = ShadowDialog.getLatestDialog();
        assertTrue(curtain.isShowing());
        // The dismissal also goes through a fragment transaction, so it is run before isShowing is
        // checked.
        curtain.findViewById(R.id.cancel_area).performClick();
        activity.getFragmentManager().executePendingTransactions();
        assertFalse(curtain.isShowing());
    }
}
