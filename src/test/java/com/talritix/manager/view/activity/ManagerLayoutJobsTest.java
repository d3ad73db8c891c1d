/*
 * Walks from the main screen's contacts tab to the add-vehicle form and checks how the form saves
 * and edits values. Form inputs are found by the label text of their row, not by id. menuItem taps
 * an action shown either as text or in the options menu, and input finds a row's label and returns
 * the first EditText under the label's parent.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.managerMain;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talritix.manager.FromLauncher;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import talritix.app.R;

/** Manager jobs on the activity layouts: each from a login, tapping the words the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class ManagerLayoutJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    /** Contacts, the known drivers' group, its 邀请 menu: a new vehicle is saved with its driver. */
    @Test
    public void vehicleAddedFromTheKnownDriversIsSavedWithItsDriver() throws Exception {
        final Activity main = managerMain();
        tapText(main, main.getString(R.string.nav_contact));
        await(() -> lastCall("/Friend/friendList") != null && texts(main).contains("系统联系人"));
        // The known-drivers group may sit collapsed under system contacts, and tapping that header
        // shows it.
        if (!texts(main).contains("熟车司机")) {
            tapText(main, "系统联系人");
        }
        tapText(main, "熟车司机");
        final Activity drivers = next();
        assertEquals(ContactDriverActivity.class, drivers.getClass());
        menuItem(drivers, "邀请");
        final Activity add = next();
        assertEquals(AddVehicleActivity.class, add.getClass());
        // The first car type and length of the company's car config are chosen when it loads.
        await(() -> lastCall("/Driver/carConfigInfo") != null && "厢式".equals(input(add, "车型").getText().toString()));

        input(add, "车牌号").setText("冀A66666");
        input(add, "体积").setText("30");
        input(add, "载重").setText("10");
        input(add, "司机姓名").setText("孙师傅");
        tapText(add, "保存");
        // Saving without a phone number only shows the toast and keeps the form open.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        input(add, "手机号").setText("13900000066");
        tapText(add, "保存");
        await(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        StubServer.Call saved = lastCall("/Driver/addDriver");
        // The joined params check every saved field at once. car_property "20" and car_length are
        // not typed here, so they come from the form's defaults.
        assertEquals("冀A66666|厢式|4.2米|30|10|20|孙师傅|13900000066", saved.params.get("car_number") + "|" + saved.params.get("car_type") + "|"
                + saved.params.get("car_length") + "|" + saved.params.get("car_volume") + "|" + saved.params.get("car_weight") + "|"
                + saved.params.get("car_property") + "|" + saved.params.get("driver_name") + "|" + saved.params.get("driver_phone"));
    }

    /** A digit typed into the whole part of a volume that already has two decimals is kept. */
    @Test
    public void digitTypedBeforeTheDotOfATwoDecimalVolumeIsKept() throws Exception {
        final Activity main = managerMain();
        tapText(main, main.getString(R.string.nav_contact));
        await(() -> lastCall("/Friend/friendList") != null && texts(main).contains("系统联系人"));
        if (!texts(main).contains("熟车司机")) {
            tapText(main, "系统联系人");
        }
        tapText(main, "熟车司机");
        final Activity drivers = next();
        menuItem(drivers, "邀请");
        final Activity add = next();
        assertEquals(AddVehicleActivity.class, add.getClass());
        TextView volume = input(add, "体积");
        // Inserting "1" at index 0 of "3.45" must yield "13.45". The volume field's input handling
        // has to accept a digit ahead of the dot when two decimals are already present.
        volume.setText("3.45");
        // The keyboard types 1 with the cursor before the 3.
        ((android.text.Editable) volume.getText()).insert(0, "1");
        assertEquals("13.45", volume.getText().toString());
    }

    /** Taps the bar's menu item that shows this title. */
    private static void menuItem(Activity screen, String title) throws Exception {
        // The test waits until the title shows either as on-screen text or in the options menu.
        // The visible text is tapped when present.
        await(() -> texts(screen).contains(title + "|") || item(screen, title) != null);
        if (texts(screen).contains(title + "|")) {
            tapText(screen, title);
        } else {
            shadowOf(screen).clickMenuItem(item(screen, title).getItemId());
        }
    }

    private static MenuItem item(Activity screen, String title) {
        // The options menu can be null before it is created, so the loop guard yields null rather
        // than failing.
        android.view.Menu menu = shadowOf(screen).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            if (title.equals(String.valueOf(menu.getItem(i).getTitle()))) {
                return menu.getItem(i);
            }
        }
        return null;
    }

    /** The entry field of the input row titled so. */
    private static TextView input(Activity screen, String title) {
        // The test fails with the screen's texts when no label matches, which makes a missing row
        // easy to spot.
        TextView label = FromLauncher.findText(screen.getWindow().getDecorView(), title);
        assertNotNull("no row " + title + " in " + texts(screen), label);
        return (TextView) first((View) label.getParent(), v -> v instanceof android.widget.EditText);
    }

    /**
     * Pre-order search that returns the first view in root's subtree, root included, matching the
     * predicate, or null when none does.
     */
    private static View first(View root, java.util.function.Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = first(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
