/*
 * Checks the screen shown after a loan application is submitted. It shows the notice text passed
 * in, its handbook link opens the in-app browser with the manual URL, its finish button closes it,
 * and an empty manual URL opens nothing. Each test starts the screen through its own start method,
 * so the intent extras are built by the screen's code.
 */
package com.talritix.assistant.view.activity.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.loan.LoanApplySuccessInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import assistant.common.internet.BrowserActivity;

@RunWith(RobolectricTestRunner.class)
public class LoanApplyAlreadySubmitActivityTest {

    /**
     * Launches from a plain activity, captures the intent that start fired and builds the screen
     * from it, so the info object reaches the screen only through that intent.
     */
    private static LoanApplyAlreadySubmitActivity open(String manualUrl) {
        LoanApplySuccessInfo info = new LoanApplySuccessInfo();
        info.desc = "预计3个工作日内完成审核";
        info.manualUrl = manualUrl;
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LoanApplyAlreadySubmitActivity.start(caller, info);
        return Robolectric.buildActivity(LoanApplyAlreadySubmitActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void submittedLoanApplicationShowsItsNoticeAndOpensTheHandbook() {
        LoanApplyAlreadySubmitActivity activity = open("http://127.0.0.1/manual.html");
        assertEquals("预计3个工作日内完成审核", ((TextView) activity.findViewById(R.id.tv_notify)).getText().toString());

        activity.findViewById(R.id.tv_handbook).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        // The browser reads its URL from a bundle stored under the default_bundle_key extra, not
        // from a top-level extra.
        assertEquals("http://127.0.0.1/manual.html", next.getBundleExtra("default_bundle_key").getString("url"));

        activity.findViewById(R.id.tv_finish).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noHandbookUrlOpensNothing() {
        // With an empty manual URL, the handbook click must start no activity.
        LoanApplyAlreadySubmitActivity activity = open("");
        activity.findViewById(R.id.tv_handbook).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
