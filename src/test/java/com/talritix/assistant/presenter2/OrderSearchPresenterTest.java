/*
 * Starts the stub server, asks OrderSearchPresenter for the default organisations and waits for
 * the view callback, checking that the stub's answer arrives through onOrgSugLoaded.
 */
package com.talritix.assistant.presenter2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talritix.assistant.truck.dispatch.OrgSugApi;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import assistant.common.internet.MMResponse;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderSearchPresenterTest {

    /** A backend answer with errno 0 reaches the view's loaded path. */
    @Test
    public void answeredSuggestionsReachTheLoadedPath() throws Exception {
        final List<String> seen = new ArrayList<>();
        OrgSugApi.View2 view = new OrgSugApi.View2() {
            @Override
            public void onOrgSugFailed(MMResponse response) {
                seen.add("failed");
            }

            @Override
            public void onOrgSugLoaded(MMResponse response) {
                seen.add("loaded");
            }
        };
        // The stub is started inside the test, before the presenter is made.
        System.setProperty("app.server.url", StubServer.start());
        new OrderSearchPresenter(view).loadDefaultOrgs();
        // Idles the main looper every 20 ms for up to 15 seconds, until either callback has fired.
        for (long end = System.nanoTime() + 15_000_000_000L; seen.isEmpty() && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // If nothing arrived in time, seen is empty and get(0) throws instead of failing an
        // assertion.
        assertEquals("loaded", seen.get(0));
    }
}
