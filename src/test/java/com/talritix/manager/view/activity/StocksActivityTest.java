/*
 * Builds StocksActivity directly, with the intent extras used when the home menu's arrival_stocks
 * entry starts it. The test then checks the first stocksList call the screen sends to the stub
 * server and the toolbar title it shows.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.awaitAnswer;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StocksActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Test
    public void theArrivalStockMenuEntryLoadsArrivalStocksPageByPage() throws Exception {
        StubServer.reset();
        // As the home menu's "arrival_stocks" entry starts it.
        Bundle bundle = new Bundle();
        // The same bundle goes under the data, default_bundle_key and bundle_key extras, so the
        // screen finds type arrival_stock under whichever of these keys it reads.
        bundle.putString("type", "arrival_stock");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StocksActivity.class)
                .putExtra("data", bundle).putExtra("default_bundle_key", bundle).putExtra("bundle_key", bundle);
        StocksActivity screen = Robolectric.buildActivity(StocksActivity.class, intent).setup().get();
        // The screen opens empty; pulling down loads the first page.
        screen.setRefreshing(false);

        // awaitAnswer waits until the screen has handled the stocksList reply, so lastCall then
        // reads the request this load sent.
        awaitAnswer(screen, "/Stocks/stocksList");
        StubServer.Call list = lastCall("/Stocks/stocksList");
        assertEquals("arrival_stock", list.params.get("type"));
        assertEquals("1", list.params.get("pager[index]"));
        // The first load is expected to ask for page 1 with the point parameter at -1.
        assertEquals("-1", list.params.get("search_filter[point][parameter][0]"));
        assertEquals("到货库存", screen.getToolbar().getTitle().toString());
    }
}
