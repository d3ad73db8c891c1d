/*
 * Exercises the address picker dialog against a local region table with one province, one city and
 * one district. Before each test the app's database is opened and three rows are saved, with ids
 * and parent ids chaining 13, 1301 and 130102. The picker is shown through its static show method,
 * with a callback that records the picked names and the province and city ids. The tests walk the
 * three-level list, search for a city by prefix, and tap the header of the recent-cities list.
 */
package com.talritix.library.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.talritix.manager.AppApplication;
import com.talritix.manager.hebeikuaiyun.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AddressSelectionFragmentTest {

    private Activity activity;
    private final List<String> picked = new ArrayList<>();
    private final List<String> pickedIds = new ArrayList<>();

    /**
     * Saves one region row. Parent holds the aId of the level above, and the province here gets
     * parent 0.
     */
    private static void region(String aId, String level, String parent, String address) {
        AddressItem item = new AddressItem(address);
        item.aId = aId;
        item.level = level;
        item.parent = parent;
        item.save();
    }

    /** Taps the first row once the list (loaded off the main thread) shows the named place. */
    private static void pick(ListView list, String name) throws InterruptedException {
        // Waits up to 15 seconds in 20 ms steps. Each round drains the main looper so that rows
        // posted back from the loader reach the adapter.
        for (long end = System.nanoTime() + 15_000_000_000L; !firstRow(list).contains(name) && System.nanoTime() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(name + " never listed", firstRow(list).contains(name));
        // Tapping position 0 picks that row, and the list moves on to the next level, which the
        // following call waits for.
        list.performItemClick(null, 0, 0);
    }

    private static String firstRow(ListView list) {
        // An empty adapter reads as an empty row, so the wait loop keeps polling instead of
        // failing on getItem(0).
        return list.getAdapter().getCount() == 0 ? "" : String.valueOf(list.getAdapter().getItem(0));
    }

    @Before
    public void regions() {
        // The launcher opens the local database once the app is installed.
        AppApplication.getInstance().installFinish();
        region("13", "1", "0", "河北省");
        region("1301", "2", "13", "石家庄市");
        region("130102", "3", "1301", "长安区");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Dialog show(boolean showSearch) {
        AddressSelectionFragment.show(activity.getFragmentManager(), true, true, showSearch, 1, null, new BundleCallback() {
            @Override
            public void onBundle(Bundle bundle) {
                picked.add(bundle.getString("province") + bundle.getString("city") + bundle.getString("district"));
                pickedIds.add(bundle.getString("provinceId") + "/" + bundle.getString("cityId"));
            }
        });
        // Runs the dialog fragment's transaction now, so the picker is the latest dialog when it
        // is fetched.
        activity.getFragmentManager().executePendingTransactions();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void provinceCityDistrictPickReachesTheCaller() throws Exception {
        ListView list = show(false).findViewById(R.id.list_view);
        pick(list, "河北省");
        pick(list, "石家庄市");
        pick(list, "长安区");

        assertEquals("[河北省石家庄市长安区]", picked.toString());
    }

    @Test
    public void citySearchPicksTheCityWithItsProvince() throws Exception {
        // Tapping the show panel opens a second dialog, the city search picker, which becomes the
        // latest dialog once the transaction is run.
        show(true).findViewById(R.id.show_panel).performClick();
        activity.getFragmentManager().executePendingTransactions();
        Dialog picker = ShadowDialog.getLatestDialog();

        ((EditText) picker.findViewById(R.id.sh)).setText("石家");
        ListView results = picker.findViewById(R.id.search_result);
        // Typing the prefix 石家 filters the results at once, with no looper idling, down to the one
        // matching city.
        assertEquals(1, results.getAdapter().getCount());
        results.performItemClick(null, 0, 0);

        // The search result carries the city's province as well, giving the ids 13 and 1301 of the
        // saved rows.
        assertEquals("[河北省石家庄]", picked.toString());
        assertEquals("[13/1301]", pickedIds.toString());
    }

    @Test
    public void tappingTheRecentHeaderRowPicksNoCity() throws Exception {
        show(true).findViewById(R.id.show_panel).performClick();
        activity.getFragmentManager().executePendingTransactions();
        Dialog picker = ShadowDialog.getLatestDialog();

        // Row 0 is the "定位/历史" header, shown above the recent cities.
        ((ListView) picker.findViewById(R.id.list_view)).performItemClick(null, 0, 0);

        // Nothing is reported and the picker stays open, so the header row is not taken as a city.
        assertEquals(0, picked.size());
        assertTrue(picker.isShowing());
    }
}
