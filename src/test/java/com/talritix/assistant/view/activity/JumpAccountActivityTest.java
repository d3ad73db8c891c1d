/*
 * Tests the screen for jumping to another account, reached from the assistant main screen after a
 * phone login. An account is picked for company id C21 through a searchable dialog. When the id is
 * changed to C22, the picked account is cleared and tapping jump sends no jumpAccount request.
 */
package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.assistantMain;
import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.dialogTexts;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import talritix.app.R;

/** The jump to another account, from a phone login. */
@RunWith(RobolectricTestRunner.class)
public class JumpAccountActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        // Clears recorded requests before each test, so the null check on lastCall means no jump
        // request was made in this test.
        StubServer.reset();
    }

    @Test
    public void anAccountPickedForOneIdIsDroppedWhenTheIdIsChanged() throws Exception {
        // Starts from the main screen the helper returns, and next() takes the jump screen it
        // launched.
        JumpAccountActivity.start(assistantMain());
        final Activity jump = next();
        ((TextView) jump.findViewById(R.id.et_id)).setText("C21");
        tap(jump.findViewById(R.id.ll_account));
        // Runs the pending fragment transactions so the account dialog is showing before
        // ShadowDialog looks it up.
        jump.getFragmentManager().executePendingTransactions();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.query_edit)).setText("钱");
        // Waits until the search in the dialog lists the account before tapping it.
        await(() -> dialogTexts().contains("qiandiaodu"));
        tapInDialog("qiandiaodu");
        // The tapped account name is copied into tv_account.
        assertEquals("qiandiaodu", ((TextView) jump.findViewById(R.id.tv_account)).getText().toString());

        // Another company's id: the account picked for C21 is no longer the one to jump to.
        ((TextView) jump.findViewById(R.id.et_id)).setText("C22");
        // Changing the id empties the account field.
        assertEquals("", ((TextView) jump.findViewById(R.id.tv_account)).getText().toString());
        tap(jump.findViewById(R.id.tv_jump));
        // With no account set, the jump tap must not send the jumpAccount request.
        assertNull(lastCall("/Login/Login/jumpAccount"));
    }
}
