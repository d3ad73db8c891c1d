/*
 * Opens the print count dialog with five labels starting at 1, types into its start number field
 * and confirms, checking that a start number past the label count is refused.
 */
package assistant.common.widget.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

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
public class PrintCountDialogTest {

    @Test
    public void startNumberCannotPassTheLabelCount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> confirmed = new ArrayList<>();
        new PrintCountDialog(activity).setPrintCount(5).setStartNo(1).setConfirmListener(new PrintCountDialog.OnConfirmListener() {
            @Override
            public void onClick(int printCount, int startNo) {
                confirmed.add(printCount + "/" + startNo);
            }
        }).show();
        activity.getFragmentManager().executePendingTransactions();
        Dialog dialog = ShadowDialog.getLatestDialog();

        EditText startNo = dialog.findViewById(R.id.start_no);
        // setText clears the preset 1, then characters are appended one at a time as typing would
        // add them.
        startNo.setText("");
        startNo.append("4");
        startNo.append("2");
        // With five labels, "4" is kept, but appending 2 would make 42, which is past 5, so the
        // text stays "4".
        assertEquals("4", startNo.getText().toString());

        dialog.findViewById(R.id.tv_btn_positive).performClick();
        ShadowLooper.idleMainLooper();
        // The listener receives the count and the start number, recorded here as "5/4".
        assertEquals("[5/4]", confirmed.toString());
    }
}
