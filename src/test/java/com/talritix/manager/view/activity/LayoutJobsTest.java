/*
 * Drives manager screens end to end under Robolectric against a local stub server. Each test seeds
 * server records through FromLauncher.enter and reaches a screen through FromLauncher's login
 * paths. It then taps the texts the screen shows and asserts on the next activity, its result or
 * what it lists. The server starts once per class, and its URL reaches the app through the
 * app.server.url system property. It is reset before each test, so one test's records do not show
 * in another. Private helpers walk the view tree: textsOf and collect flatten visible texts,
 * holdsList and blankButtons inspect the manifest area, and findText climbs from a text to the
 * view that takes its tap.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.talritix.manager.FromLauncher;

import stubserver.StubServer;
import talritix.app.R;

/**
 * Jobs that stood on the layouts of lists, fragments, popups and bars: each from a login, tapping
 * what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The property is set in a class-level hook, before any activity is built, so every test
        // in the class talks to this stub server.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        // Resetting before each test means each test starts from only the records it seeds itself.
        StubServer.reset();
    }

    /** The manager's trunk loading: the vehicle picker lists the trucks, and a tap on one takes it back to the task. */
    @Test
    public void scanLoadingTakesTheVehicleTappedInThePicker() throws Exception {
        // The plate and driver name are Chinese text in a query string, so they are URL-encoded as
        // UTF-8 before being sent.
        enter("stub/Driver/addDriver?plate_license=" + utf8("冀A12345") + "&driver_name=" + utf8("赵师傅") + "&car_record_id=0&duser_id=D7");
        Activity menu = FromLauncher.managerMenu("scan_for_load");
        tapText(menu, "干线装车");
        final Activity task = FromLauncher.next();
        assertEquals(NewLoadTaskActivity.class, task.getClass());
        // Starting the scan before any vehicle is chosen must be refused with the choose-vehicle
        // toast; the end of the test checks that this refusal is lifted once a vehicle is set.
        tapText(task, "开始扫描");
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());

        tapText(task, "车辆");
        final Activity picker = FromLauncher.next();
        // The picker loads its rows from the server in the background, so the test waits until the
        // seeded plate is on screen before tapping it.
        await(() -> texts(picker).contains("冀A12345"));
        tapText(picker, "冀A12345");
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver activity results by itself, so the picker's result code and
        // intent are handed back to the task by hand. They are paired with the intent the task
        // started for result, as if the picker had returned.
        shadowOf(task).receiveResult(shadowOf(task).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertTrue(texts(task), texts(task).contains("冀A12345"));
        tapText(task, "开始扫描");
        // This passes only if the latest toast is no longer the choose-vehicle message; a repeat
        // of that refusal would fail it.
        assertNotEquals("请选择车辆", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Encodes text as UTF-8 URL form; for example "a b" becomes "a+b", and each non-ASCII
     * character becomes its %XX byte escapes.
     */
    private static String utf8(String text) throws Exception {
        return java.net.URLEncoder.encode(text, "UTF-8");
    }

    private static void tap(View view) throws InterruptedException {
        FromLauncher.tap(view);
    }

    /** The manager's contacts tab lists a friend the account has. */
    @Test
    public void contactsTabShowsTheFriendsRow() throws Exception {
        // The friend is seeded as a JSON body rather than as query parameters.
        enter("stub/Friend/add", "{\"uid\": \"7\", \"name\": \"王五\", \"label\": [\"40\"]}");
        final Activity main = FromLauncher.managerMain();
        tapText(main, main.getString(R.string.nav_contact));
        // Waiting for both the recorded friend-list call and the name on screen keeps the
        // assertions off a list that has not loaded yet.
        await(() -> lastCall("/Friend/friendList") != null && texts(main).contains("王五"));
        assertTrue(texts(main), texts(main).contains("王五"));
        assertTrue(texts(main), texts(main).contains("新的好友"));
    }

    /** The add-contact popup of the TMS contacts shows its six entries; a tap on one opens its add screen. */
    @Test
    public void addContactPopupOpensTheAddScreenOfTheEntryTapped() throws Exception {
        final Activity main = FromLauncher.managerMain();
        tapText(main, main.getString(R.string.nav_contact));
        tapText(main, "添加好友");
        Activity addFriend = FromLauncher.next();
        tapText(addFriend, "TMS联系人");
        final Activity tms = FromLauncher.next();
        assertEquals(ContactTMSListActivity.class, tms.getClass());
        await(() -> texts(tms).contains("添加联系人"));
        tapText(tms, "添加联系人");

        // A popup is not part of the activity's window, so it is fetched from the application's
        // shadow as the most recently shown PopupWindow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        String words = textsOf(popup.getContentView());
        for (String word : new String[]{"发货人", "收货人", "公司", "网点", "员工", "司机"}) {
            // The trailing '|' that collect writes after each text anchors the label to the end of
            // one TextView's text. For example, "X|" matches a text "AX" but not "XA".
            assertTrue(words, words.contains(word + "|"));
        }
        // The label may not hold the click listener itself; findText climbs to the ancestor that
        // does.
        tap(findText(popup.getContentView(), "公司"));
        Activity add = FromLauncher.next();
        assertEquals(AddCompanyActivity.class, add.getClass());
        // Opening the chosen add screen must also dismiss the popup.
        assertFalse(popup.isShowing());
    }

    /** Torpedo: my torpedoes list with its send bar; choosing the order of a new torpedo lists the orders. */
    @Test
    public void torpedoListShowsItsSendBarAndTheOrderPickerListsTheOrders() throws Exception {
        // The torpedo is seeded with a replier so its row can show the responsible person; the
        // following order is what the order picker should list.
        enter("stub/Torpedo/add", "{\"publisher\": \"王五\", \"type\": \"2\", \"replyStatus\": \"0\", "
                + "\"replyer\": \"李四\", \"orderId\": \"o1\", \"orderNum\": \"YD7001\", \"createDate\": \"2026-12-18\"}");
        enter("stub/Order/add?order_number=YD7002&start_city=A&to_city=B");
        final Activity mine = FromLauncher.managerMenu("torpedo");
        assertEquals(TorpedoMyActivity.class, mine.getClass());
        await(() -> texts(mine).contains("李四"));
        String shown = texts(mine);
        // The row must show the responsible-person line and the re-track action, and the screen
        // must show the send bar.
        assertTrue(shown, shown.contains("责任人：李四") && shown.contains("再次跟踪") && shown.contains("发射鱼雷"));

        tapText(mine, "发射鱼雷");
        Activity track = FromLauncher.next();
        assertEquals(TorpedoTrackActivity.class, track.getClass());
        // The order-number field of the new torpedo is what opens the order picker.
        tap(track.findViewById(R.id.tv_order_num));
        final Activity select = FromLauncher.next();
        assertEquals(TorpedoSelectOrderActivity.class, select.getClass());
        await(() -> texts(select).contains("YD7002"));
        tapText(select, "YD7002");
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The picker must finish with RESULT_OK and a non-empty orderId extra for the order
        // tapped.
        assertFalse(shadowOf(select).getResultIntent().getStringExtra("orderId").isEmpty());
    }

    /** Car park, a batch, its load manifest: the print button stays hidden, the unload buttons show. */
    @Test
    public void carParkManifestKeepsThePrintButtonHidden() throws Exception {
        // Seeds a batch in the arrived state with loading and starting allowed, so its detail
        // screen shows the unload actions.
        enter("stub/Driver/add?car_record_id=cr2&car_batch=PC002&carBatch=PC002&batch_state=2&batch_state_disp=arrived"
                + "&can_load=1&can_start=1&start_city=A&to_city=C&num=3");
        final Activity park = FromLauncher.managerMenu("truck_arrival_mgmt");
        await(() -> texts(park).contains("PC002"));
        tapText(park, "PC002");
        final Activity info = FromLauncher.next();
        assertEquals(BatchInfoActivity.class, info.getClass());
        await(() -> texts(info).contains("卸车完毕"));
        String shown = texts(info);
        assertTrue(shown, shown.contains("卸车完毕"));
        // The print button's label must be absent from every text the detail screen shows.
        assertFalse(shown, shown.contains(info.getString(R.string.l_other_print)));
        // The manifest (the part of the screen that holds its list) shows no button without a word.
        View manifest = FromLauncher.findText(info.getWindow().getDecorView(), "卸车完毕");
        // Climbs from the unload-done text to the first ancestor that has a ListView somewhere
        // beneath it, which marks the manifest area.
        while (!holdsList(manifest)) {
            manifest = (View) manifest.getParent();
        }
        // Zero means no shown TextView in that area takes a tap while showing empty text. A hidden
        // print button therefore must not leave a blank clickable view behind.
        assertEquals(0, blankButtons(manifest));
    }

    /**
     * Depth-first search that returns true as soon as the view itself, or any descendant, is a
     * ListView.
     */
    private static boolean holdsList(View view) {
        if (view instanceof android.widget.ListView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holdsList(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Shown views that take a tap and show a TextView's empty text. */
    private static int blankButtons(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree
        // counts zero and is never descended.
        if (!view.isShown()) {
            return 0;
        }
        // Counts one for a TextView (Button is a subclass) with a click listener and empty text.
        // EditText is excluded, so an empty input field does not count. For example, an empty-text
        // Button with a listener counts 1, and the same Button showing "OK" counts 0.
        int blank = view instanceof android.widget.TextView && !(view instanceof android.widget.EditText)
                && view.hasOnClickListeners() && ((android.widget.TextView) view).getText().length() == 0 ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                blank += blankButtons(((ViewGroup) view).getChildAt(i));
            }
        }
        return blank;
    }

    /**
     * Builds a dump of visible TextView texts in depth-first order, each followed by '|'; for
     * example, two labels A and B give "A|B|".
     */
    private static String textsOf(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Only the view's own visibility is checked here. Children are reached only through this
        // method, so an INVISIBLE or GONE parent hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView) {
            // A parent's text is written before its children's. A TextView is not a ViewGroup, so
            // the loop below adds nothing for it.
            out.append(((android.widget.TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The view that holds this text and takes its tap. */
    private static View findText(View root, String text) {
        View found = FromLauncher.findText(root, text);
        // Stops at the first ancestor with a click listener, or at the top when the parent is no
        // longer a View. It returns null when the text is not found, and the topmost view when
        // nothing above the text takes a tap.
        while (found != null && !found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        return found;
    }
}
