/*
 * Drives the abnormal-case edit screen against StubServer. The case data is entered on a stub path
 * through FromLauncher, and the screen is started with case id AB26 the way a caller would start
 * it. The test waits for the type spinner to fill, checks the type it shows, picks another and
 * checks the type sent with opAbnormal. StubServer is started once per class and reset before each
 * test, so lastCall sees only this test's requests.
 */
package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Spinner;

import com.talritix.assistant.R;
import com.talritix.manager.FromLauncher;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AbnormalAddOrUpdateActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // Set in BeforeClass so the server url is in place before any test opens a screen.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    /** A case whose type list holds a type without a key (left out of the choices): the case's own type is shown, and the type picked is the one sent. */
    @Test
    public void theTypeShownAndSentIsTheOnePickedWhenATypeIsLeftOut() throws Exception {
        // The entered type list starts with 未分类, which has no key.
        FromLauncher.enter("stub/Search/add", "{\"id\":\"AB26\",\"od_link_id\":\"od26\",\"number\":\"YC026\",\"type\":\"damaged\","
                + "\"quantity\":\"1\",\"assign_company_id\":\"P1\",\"rmk\":\"少了一件\"}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AbnormalAddOrUpdateActivity.start(caller, "AB26");
        Activity edit = Robolectric.buildActivity(AbnormalAddOrUpdateActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        final Spinner types = edit.findViewById(R.id.abnormal_type);
        // The type list arrives asynchronously, so the test polls until the spinner holds items
        // and then idles so the selection settles.
        await(() -> types.getCount() > 0);
        FromLauncher.idle(100);
        // The case's own type damaged must show even though a keyless type was dropped from the
        // choices; reading the position against the unfiltered list would show the wrong entry.
        assertEquals("破损", types.getSelectedItem());

        // Position 1 is expected to send lost, so positions count within the filtered choices, not
        // the entered list.
        types.setSelection(1);
        FromLauncher.idle(100);
        tap(edit.findViewById(R.id.submit));
        // Submitting sends its request asynchronously, so the test waits until an opAbnormal call
        // has been recorded.
        await(() -> lastCall("/Abnormal/opAbnormal") != null);
        String sent = lastCall("/Abnormal/opAbnormal").params.get("req");
        assertTrue(sent, sent.contains("\"type\":\"lost\""));
    }
}
