/*
 * Tests the two-tab overrun stock warning screen by scanning every request the stub server has
 * recorded. sent tells whether some stocksList call asked for a stock type with
 * stock_message_condition 1, and filteredTo gives the type of the first stocksList call filtered
 * to a point. loading finds each tab's fragment by the ViewPager's android:switcher tag and
 * reports whether its first load is done. The second test steps the main looper one task at a time
 * to learn which tab loaded first, then picks a point in the filter drawer and checks the filter
 * went to that tab.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.talritix.manager.FromLauncher;

import stubserver.StubServer;
import talritix.manager.R;

@RunWith(RobolectricTestRunner.class)
public class StocksOverrunActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    /**
     * True as soon as any recorded stocksList request carries this type together with
     * stock_message_condition 1; calls on other paths or with other conditions are skipped.
     */
    private static boolean sent(String type) {
        for (StubServer.Call c : StubServer.requests()) {
            if (c.path.endsWith("/Stocks/stocksList") && type.equals(c.params.get("type"))
                    && "1".equals(c.params.get("stock_message_condition"))) {
                return true;
            }
        }
        return false;
    }

    /** The stock type of the first list call filtered to this point, else null. */
    private static String filteredTo(String point) {
        for (StubServer.Call c : StubServer.requests()) {
            if (c.path.endsWith("/Stocks/stocksList") && point.equals(c.params.get("search_filter[point][parameter][0]"))) {
                return c.params.get("type");
            }
        }
        return null;
    }

    @Test
    public void theOverrunWarningListLoadsADeliveryAndAnArrivalTab() throws Exception {
        StubServer.reset();
        StocksOverrunActivity screen = Robolectric.buildActivity(StocksOverrunActivity.class).setup().get();
        // Each tab loads its own stocks, asking only for overrun ones (stock_message_condition 1).
        await(() -> sent("delivery_stock") && sent("arrival_stock"));
        assertEquals(true, sent("delivery_stock"));
        assertEquals(true, sent("arrival_stock"));
        TabLayout tabs = screen.findViewById(R.id.tl);
        // Exactly two tabs: delivery at index 0 and arrival at index 1, the same indexes loading
        // is given.
        assertEquals(2, tabs.getTabCount());
        assertEquals(screen.getString(R.string.delivery_stocks), tabs.getTabAt(0).getText().toString());
        assertEquals(screen.getString(R.string.arrival_stocks), tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void aPointPickedInTheFilterDrawerFiltersTheTabThatShows() throws Exception {
        StubServer.reset();
        StocksOverrunActivity screen = Robolectric.buildActivity(StocksOverrunActivity.class).setup().get();
        // The answers are handled one at a time; the user looks at the tab whose list came first,
        // so the other tab's point menus arrive while it shows.
        String delivery = screen.getString(R.string.delivery_stocks), arrival = screen.getString(R.string.arrival_stocks);
        String first = null;
        // Polls for up to 15 seconds (15_000_000_000 ns). Each pass runs one main-looper task, or
        // sleeps 5 ms when the looper is idle, so the first tab to hide its spinner is caught
        // before the other tab's answer is handled.
        for (long end = System.nanoTime() + 15_000_000_000L; first == null && System.nanoTime() < end; ) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            boolean deliveryLoaded = !loading(screen, 0), arrivalLoaded = !loading(screen, 1);
            // first stays null while both tabs are loading or both have loaded; it becomes the
            // label of the single tab that has loaded. If the deadline passes first, it stays
            // null.
            first = deliveryLoaded == arrivalLoaded ? null : deliveryLoaded ? delivery : arrival;
        }
        tapOnPhone(screen, first);
        // Both tabs must have finished loading before the filter drawer is opened.
        await(() -> !loading(screen, 0) && !loading(screen, 1));
        // The filter menu item opens the drawer, and FromLauncher.idle then runs pending work so
        // the point list is there to tap.
        shadowOf(screen).clickMenuItem(R.id.action_filter_overrun);
        FromLauncher.idle(300);
        tapOnPhone(screen, "天津站");
        await(() -> filteredTo("np2") != null);
        // Picking 天津站 must have filtered the stock type of the tab that was showing, whichever one
        // loaded first.
        assertEquals(first.equals(delivery) ? "delivery_stock" : "arrival_stock", filteredTo("np2"));
    }

    /** Whether the list of this tab still shows its first-load spinner. */
    private static boolean loading(StocksOverrunActivity screen, int tab) {
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so the
        // tab index selects the fragment.
        android.app.Fragment list = screen.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
        View spinner = list == null || list.getView() == null ? null : list.getView().findViewById(R.id.loading_layout);
        // A tab with no fragment, no view or no loading_layout counts as still loading, as does
        // one whose spinner is visible.
        return spinner == null || spinner.getVisibility() == View.VISIBLE;
    }
}
