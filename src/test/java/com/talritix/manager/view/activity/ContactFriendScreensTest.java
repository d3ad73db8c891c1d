/*
 * Drives the contact screens against StubServer through several flows. A friend's remark name is
 * set and then seen on the profile. Shippers, consignees and drivers are added to the manager's
 * system contacts, a located driver's map is opened from a scrolled list, and an unknown phone
 * search leads to an invite. The waiting helpers that other screen tests import live here: await
 * polls a condition while running the main looper, busy tells whether a screen still shows a
 * progress dialog or spinner, and lastCall finds the newest recorded request for a path. Screens
 * start from a plain caller activity or through FromLauncher, and each next screen is built from
 * the intent the previous one started.
 */
package com.talritix.manager.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import com.talritix.library.widget.ProgressDialogFragment;
import com.talritix.manager.model.entity.contact.FriendModel;

import com.talritix.manager.FromLauncher;

import stubserver.StubServer;
import talritix.app.R;

@RunWith(RobolectricTestRunner.class)
public class ContactFriendScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    static void await(Callable<Boolean> done) throws Exception {
        // Polls for up to 15 seconds, running queued main-looper work and sleeping 20 ms between
        // checks so that work on other threads can post its results. On timeout it simply returns,
        // and the caller's own assertions then fail.
        for (long end = System.nanoTime() + 15_000_000_000L; !done.call() && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs main-looper work posted after the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the stand-in has had a call whose path ends in pathEnd and the screen has handled
     * its answer: no progress dialog stands and no loading spinner shows.
     */
    static void awaitAnswer(Activity screen, String pathEnd) throws Exception {
        await(() -> lastCall(pathEnd) != null && !busy(screen));
    }

    static boolean busy(Activity screen) {
        // Runs pending fragment transactions first, so a progress dialog that was just committed
        // is already in the list.
        screen.getFragmentManager().executePendingTransactions();
        for (android.app.Fragment f : screen.getFragmentManager().getFragments()) {
            if (f instanceof ProgressDialogFragment) {
                return true;
            }
        }
        // Even with no progress dialog, a visible indeterminate spinner anywhere in the window
        // still counts as busy.
        return spinning(screen.getWindow().getDecorView());
    }

    private static boolean spinning(View view) {
        if (view instanceof ProgressBar) {
            // isShown is false when this bar or any ancestor is hidden, so a spinner inside a
            // hidden layout does not count.
            return view.isShown() && ((ProgressBar) view).isIndeterminate();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (spinning(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    static StubServer.Call lastCall(String pathEnd) {
        // Keeps the last match in the request log, so the newest call to the path wins. Returns
        // null when there was none.
        StubServer.Call found = null;
        for (StubServer.Call c : StubServer.requests()) {
            // A suffix match lets callers leave out the base address and anything else in front of
            // the endpoint.
            if (c.path.endsWith(pathEnd)) {
                found = c;
            }
        }
        return found;
    }

    private static Activity caller() {
        // A bare, set-up Activity that the screens under test are started from.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void remarkNameSetFromFriendSettingsShowsOnTheFriendProfile() throws Exception {
        // Seeds friend 7 with a company and phone so the profile opened at the end has details to
        // show.
        FromLauncher.enter("stub/Friend/add", "{\"uid\": \"7\", \"name\": \"王五\", \"isFriend\": \"1\", \"companyName\": \"王记物流\", \"telephone\": \"13900000707\"}");
        FriendModel friend = new FriendModel();
        friend.uid = "7";
        friend.name = "王五";
        friend.isFriend = "1";
        Activity caller = caller();
        // start only records an intent on the caller, and the settings screen is then built from
        // that intent.
        ContactEditFriendInfoActivity.start(caller, friend, 1002);
        ContactEditFriendInfoActivity settings = Robolectric
                .buildActivity(ContactEditFriendInfoActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView shownRemark = settings.findViewById(R.id.tv_remark_name);
        // With no remark set, the friend's name is shown in its place.
        assertEquals("王五", shownRemark.getText().toString());

        settings.findViewById(R.id.ll_remark_name).performClick();
        // Taken with its request so the remark screen's result can be handed back to the settings
        // screen below.
        ShadowActivity.IntentForResult toRemark = shadowOf(settings).getNextStartedActivityForResult();
        final ContactFriendSetRemarkNameActivity remark = Robolectric
                .buildActivity(ContactFriendSetRemarkNameActivity.class, toRemark.intent).setup().get();
        EditText field = remark.findViewById(R.id.add_goodsname_edittext);
        assertEquals("王五", field.getText().toString());
        // Padded with spaces to check that the sent remark is trimmed.
        field.setText(" 老王 ");
        shadowOf(remark).clickMenuItem(R.id.positive_btn);
        // The remark screen finishes once the server has answered the save.
        await(() -> remark.isFinishing());

        StubServer.Call call = lastCall("/Friend/setRemarkName");
        assertEquals("7", call.params.get("uid"));
        assertEquals("老王", call.params.get("remarkName"));
        // Activities built one by one do not pass results to each other, so the result is
        // delivered by hand. After that, the settings screen shows the new remark.
        shadowOf(settings).receiveResult(toRemark.intent, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        assertEquals("老王", shownRemark.getText().toString());
        // Leaving settings sets a result whose friend_model carries the new remark.
        settings.onBackPressed();
        assertEquals("老王", ((FriendModel) shadowOf(settings).getResultIntent().getSerializableExtra("friend_model")).remarkName);

        ContactFriendProfileActivity.start(caller, "7", "");
        final ContactFriendProfileActivity profile = Robolectric
                .buildActivity(ContactFriendProfileActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
        final TextView name = profile.findViewById(R.id.tv_name);
        // The name fills in only when the friendDetail answer arrives.
        await(() -> name.getText().length() > 0);
        assertEquals("老王", name.getText().toString());
        assertEquals("7", lastCall("/Friend/friendDetail").params.get("id"));
        // The remark changes the remark only: the friend keeps its company, phone and 资料设置.
        assertTrue(FromLauncher.texts(profile), FromLauncher.texts(profile).contains("王记物流|13900000707|") && FromLauncher.texts(profile).contains("资料设置"));
    }

    /** The manager's contacts tab, its system contacts opened and the group of this title tapped. */
    static Activity systemContactGroup(Activity main, String title) throws Exception {
        // Opens the contacts tab and waits until both the friend list and the system contacts
        // entry have shown.
        FromLauncher.tapText(main, main.getString(R.string.nav_contact));
        await(() -> lastCall("/Friend/friendList") != null && FromLauncher.texts(main).contains("系统联系人"));
        // The title followed by the bar must appear as a whole text, so a longer text that merely
        // begins with the title does not count. The system contacts entry is tapped only when the
        // group is not yet listed.
        if (!FromLauncher.texts(main).contains(title + "|")) {
            FromLauncher.tapText(main, "系统联系人");
        }
        await(() -> FromLauncher.texts(main).contains(title + "|"));
        FromLauncher.tapText(main, title);
        // Returns the activity the tapped group started.
        return FromLauncher.next();
    }

    @Test
    public void aShipperAddedToTheSystemContactsIsListedByItsName() throws Exception {
        final Activity main = FromLauncher.managerMain();
        final Activity shippers = systemContactGroup(main, "托运人");
        // The shipper group opens the list screen with icons, and its menu button opens the add
        // form.
        assertEquals(ContactListActivityHasIcon.class, shippers.getClass());
        shadowOf(shippers).clickMenuItem(R.id.invite_company_btn);
        final Activity add = FromLauncher.next();
        assertEquals(AddShipperActivity.class, add.getClass());
        ((EditText) add.findViewById(R.id.et_name)).setText("孙发货");
        ((EditText) add.findViewById(R.id.et_telephone)).setText("13900000040");
        FromLauncher.tapText(add, "保存");
        // The form finishes once the add request has been answered.
        await(add::isFinishing);
        assertTrue(add.isFinishing());
        assertEquals("13900000040", lastCall("/Contact/addConsignor").params.get("telephone"));
        // The saved contact's detail opens; back on the contacts tab the group lists it.
        FromLauncher.nextIntent();

        // The group is reopened from the tab, so the list checked is one loaded after the save.
        final Activity again = systemContactGroup(main, "托运人");
        await(() -> FromLauncher.texts(again).contains("孙发货"));
        assertTrue(FromLauncher.texts(again), FromLauncher.texts(again).contains("孙发货"));
        // The shipper group's list request is expected to carry role 40.
        assertEquals("40", lastCall("/Contact/groupList").params.get("role"));
    }

    /** A consignee saved from its group: the success answer opens the saved contact's detail. */
    @Test
    public void aConsigneeAddedOpensItsDetail() throws Exception {
        final Activity main = FromLauncher.managerMain();
        final Activity consignees = systemContactGroup(main, "收货人");
        shadowOf(consignees).clickMenuItem(R.id.invite_company_btn);
        final Activity add = FromLauncher.next();
        assertEquals(AddReceiverActivity.class, add.getClass());
        ((EditText) add.findViewById(R.id.et_name)).setText("周收货");
        ((EditText) add.findViewById(R.id.et_telephone)).setText("13900000041");
        FromLauncher.tapText(add, "保存");
        await(add::isFinishing);
        // The toast and the started detail screen show that the success answer was handled.
        assertEquals("操作成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(ContactConsigneeDetailActivity.class.getName(), FromLauncher.nextIntent().getComponent().getClassName());
        assertEquals("13900000041", lastCall("/Contact/addConsignee").params.get("telephone"));
    }

    @Test
    public void aVehicleAddedWithItsDriverIsListedAmongTheKnownDrivers() throws Exception {
        final Activity main = FromLauncher.managerMain();
        // A vehicle with its driver, added as the add-vehicle screen sends it.
        FromLauncher.enter("Driver/addDriver?car_number=" + java.net.URLEncoder.encode("冀A66666", "UTF-8") + "&car_type="
                + java.net.URLEncoder.encode("厢式", "UTF-8") + "&car_length=" + java.net.URLEncoder.encode("4.2米", "UTF-8")
                + "&driver_name=" + java.net.URLEncoder.encode("孙师傅", "UTF-8") + "&driver_phone=13900000066&type=1");
        final Activity drivers = systemContactGroup(main, "熟车司机");
        assertEquals(ContactDriverActivity.class, drivers.getClass());
        await(() -> FromLauncher.texts(drivers).contains("冀A66666"));
        assertTrue(FromLauncher.texts(drivers), FromLauncher.texts(drivers).contains("孙师傅|"));
        // The driver group's list request is expected to carry role 60.
        assertEquals("60", lastCall("/Contact/groupList").params.get("role"));
    }

    /** Scrolled down to a driver with a position below drivers without one: his row's location icon opens his place on the map. */
    @Test
    public void aLocatedDriverScrolledDownToOpensTheMapFromHisRow() throws Exception {
        final Activity main = FromLauncher.managerMain();
        // Twenty drivers without a position, numbered 10 to 29, make the list longer than the
        // screen.
        for (int i = 10; i < 30; i++) {
            FromLauncher.enter("Driver/addDriver?car_number=" + java.net.URLEncoder.encode("冀A100" + i, "UTF-8")
                    + "&driver_name=" + java.net.URLEncoder.encode("司机" + i, "UTF-8") + "&driver_phone=139000001" + i + "&type=1");
        }
        // Only this driver has a latitude and longitude, and he is added last.
        FromLauncher.enter("Driver/addDriver?car_number=" + java.net.URLEncoder.encode("冀A66666", "UTF-8") + "&driver_name="
                + java.net.URLEncoder.encode("孙师傅", "UTF-8") + "&driver_phone=13900000066&type=1&lat=38.0428&lng=114.5149&last_poi_time=5");
        final Activity drivers = systemContactGroup(main, "熟车司机");
        final android.widget.ListView list = DispatchFinanceJobsTest.listIn(drivers.getWindow().getDecorView());
        await(() -> FromLauncher.texts(drivers).contains("冀A10010|"));
        // Rows scrolled out of sight are used again for the rows that scroll in.
        list.setSelection(10);
        await(() -> FromLauncher.texts(drivers).contains("冀A10020|"));
        list.setSelection(list.getCount() - 1);
        await(() -> FromLauncher.texts(drivers).contains("冀A66666|"));
        // Only attached rows are searched, and the location icon is tapped in the row that shows
        // the plate.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (FromLauncher.findText(list.getChildAt(i), "冀A66666") != null) {
                FromLauncher.tap(list.getChildAt(i).findViewById(R.id.vehicle_list_location_img));
            }
        }
        Intent map = shadowOf(drivers).getNextStartedActivity();
        // Comparing the class name, or null when nothing started, turns a missing intent into an
        // assertion failure rather than a NullPointerException.
        assertEquals(VehicleMapOldActivity.class.getName(), map == null ? null : map.getComponent().getClassName());
        // The map gets the latitude the driver was added with, as a string in its data bundle.
        assertEquals("38.0428", map.getBundleExtra("data").getString("latitude"));
    }

    @Test
    public void searchingAnUnknownPhoneOffersAnInvite() throws Exception {
        final ContactSearchFriendActivity search = Robolectric.buildActivity(ContactSearchFriendActivity.class).setup().get();
        // The stranger panel is hidden before any search.
        assertEquals(View.GONE, search.findViewById(R.id.ll_stranger).getVisibility());
        ((EditText) search.findViewById(R.id.et_search)).setText(" 13800000000 ");
        // Typing alone only shows the search hint, and tapping the hint starts the search.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_hint).getVisibility());
        search.findViewById(R.id.ll_search_hint).performClick();
        final View stranger = search.findViewById(R.id.ll_stranger);
        await(() -> stranger.getVisibility() == View.VISIBLE);

        assertEquals("13800000000", lastCall("/Friend/searchFriend").params.get("telephone"));
        assertEquals(View.VISIBLE, stranger.getVisibility());
        // Once the answer comes back for the unknown phone, the hint gives way to the stranger
        // panel.
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_hint).getVisibility());

        search.findViewById(R.id.btn_invite).performClick();
        // Inviting finishes the search screen after the invite request is answered.
        await(() -> search.isFinishing());
        assertEquals("13800000000", lastCall("/Friend/inviteFriend").params.get("telephone"));
        assertTrue(search.isFinishing());
    }
}
