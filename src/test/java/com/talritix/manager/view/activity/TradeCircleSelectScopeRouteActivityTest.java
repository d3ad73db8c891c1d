/*
 * Builds the route scope screen and calls its loadCities directly with a recording callback. The
 * callback stores the word defaults if setDefaultHotCities runs, or else the hot cities handed
 * over. The test waits until either arrives and expects the server's two cities, in order.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static org.junit.Assert.assertEquals;

import com.talritix.library.address.CityLoadCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TradeCircleSelectScopeRouteActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Test
    public void theStartCityPickerGetsTheServersHotCities() throws Exception {
        StubServer.reset();
        TradeCircleSelectScopeRouteActivity screen = Robolectric
                .buildActivity(TradeCircleSelectScopeRouteActivity.class).setup().get();
        final List<String> shown = new ArrayList<>();
        // The start city's picker asks the screen, its city provider, for hot cities of its type.
        screen.loadCities("1", new CityLoadCallback() {
            @Override
            public void setDefaultHotCities() {
                shown.add("defaults");
            }

            @Override
            public void setHotCities(ArrayList<String> result) {
                shown.addAll(result);
            }
        });
        // Waits until the callback has been called either way.
        await(() -> !shown.isEmpty());

        // Comparing the whole list's toString fails on a fallback to defaults, on a missing or
        // extra city, and on a change of order.
        assertEquals("[石家庄, 保定]", shown.toString());
    }
}
