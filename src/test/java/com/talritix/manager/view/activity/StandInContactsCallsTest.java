/*
 * Checks the TMS contacts screens and the torpedo responsible-person picker against the stub
 * server: an employee added through the UI must be counted and listed in his group and sent as a
 * POST with his password in the body, and a seeded employee must appear in the picker, which
 * leaves shippers and receivers out. Tests reach screens from the manager main screen or menu,
 * take each new activity with next, and use lastCall to check requests. The server URL is set once
 * per class, and the stub is reset before each test.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.managerMain;
import static com.talritix.manager.FromLauncher.managerMenu;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static com.talritix.manager.OnPhone.withHint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.talritix.manager.FromLauncher;

import stubserver.StubServer;
import talritix.app.R;

/** Contacts by kind (manager), answered by the stand-in from what was kept, each from a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StandInContactsCallsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    /**
     * URL-encodes a value as UTF-8 for use in a query string.
     */
    private static String utf8(String text) throws Exception {
        return URLEncoder.encode(text, "UTF-8");
    }

    @Test
    public void anEmployeeAddedFromTheTmsContactsIsCountedInHisGroupWhichListsHim() throws Exception {
        // One seeded consignor makes 托运人 read (1), which both shows the TMS screen has loaded and
        // anchors the later group checks.
        enter("Contact/addConsignor?username=" + utf8("孙发货") + "&telephone=13900000040");
        final Activity main = managerMain();
        tapOnPhone(main, main.getString(R.string.nav_contact));
        await(() -> texts(main).contains("添加好友"));
        tapOnPhone(main, "添加好友");
        Activity addFriend = next();
        tapOnPhone(addFriend, "TMS联系人");
        final Activity tms = next();
        // The TMS screen's controller is kept so its lifecycle can be driven later; it is read
        // right after next, before any other activity opens.
        ActivityController<? extends Activity> tmsScreen = FromLauncher.lastOpened;
        assertEquals(ContactTMSListActivity.class, tms.getClass());
        await(() -> texts(tms).contains("托运人|(1)|"));
        tapOnPhone(tms, "添加联系人");
        // The add menu is a PopupWindow, found through the application's shadow; the matched
        // text's listener sits on an ancestor, so the loop climbs to the first view that has one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View employee = FromLauncher.findText(popup.getContentView(), "员工");
        while (!employee.hasOnClickListeners()) {
            employee = (View) employee.getParent();
        }
        tap(employee);
        Activity add = next();
        assertEquals(AddEmployeeActivity.class, add.getClass());
        withHint(add, "请输入员工姓名").setText("钱员工");
        withHint(add, "请输入员工电话").setText("13900000010");
        withHint(add, "请输入员工密码").setText("abc123");
        tapOnPhone(add, "保存");
        await(add::isFinishing);
        // The new employee's detail opens; back from it, the TMS contacts show again and reload.
        assertEquals(ContactEmployeeDetailActivity.class.getName(), FromLauncher.nextIntent().getComponent().getClassName());
        // Pausing and resuming the kept controller stands for coming back from the employee's
        // detail and makes the screen reload, after which 员工 reads (1).
        tmsScreen.pause().resume();
        await(() -> texts(tms).contains("员工|(1)|"));
        // All six groups must show with their counts, only 员工 and 托运人 at 1.
        for (String group : new String[] {"员工|(1)|", "网点|(0)|", "合作公司|(0)|", "托运人|(1)|", "收货人|(0)|", "熟车司机|(0)|"}) {
            assertTrue(texts(tms), texts(tms).contains(group));
        }
        // Opening the 员工 group must list the new employee, fetched by a groupList request whose
        // role is 10.
        tapOnPhone(tms, "员工");
        final Activity employees = next();
        assertEquals(ContactListActivityHasIcon.class, employees.getClass());
        await(() -> texts(employees).contains("钱员工"));
        shown(employees, "钱员工");
        assertEquals("10", lastCall("/Contact/groupList").params.get("role"));
    }

    /**
     * Seeds nothing, so the employee group starts at (0); only the outgoing request is checked: it
     * must be a POST and carry the password among its parameters.
     */
    @Test
    public void anEmployeeAddedFromTheTmsContactsGoesOutWithHisPasswordInThePostBody() throws Exception {
        final Activity main = managerMain();
        tapOnPhone(main, main.getString(R.string.nav_contact));
        await(() -> texts(main).contains("添加好友"));
        tapOnPhone(main, "添加好友");
        Activity addFriend = next();
        tapOnPhone(addFriend, "TMS联系人");
        final Activity tms = next();
        await(() -> texts(tms).contains("员工|(0)|"));
        tapOnPhone(tms, "添加联系人");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View employee = FromLauncher.findText(popup.getContentView(), "员工");
        while (!employee.hasOnClickListeners()) {
            employee = (View) employee.getParent();
        }
        tap(employee);
        Activity add = next();
        withHint(add, "请输入员工姓名").setText("钱员工");
        withHint(add, "请输入员工电话").setText("13900000010");
        withHint(add, "请输入员工密码").setText("abc123");
        tapOnPhone(add, "保存");
        await(add::isFinishing);
        assertEquals("POST", lastCall("/Contact/addUser").method);
        assertEquals("abc123", lastCall("/Contact/addUser").params.get("password"));
    }

    @Test
    public void theTorpedosResponsiblePickerShowsTheGroupsAndAnEmployeeInHisGroup() throws Exception {
        // The employee is seeded directly, so the picker should count him under 员工.
        enter("Contact/addUser?username=" + utf8("钱员工") + "&telephone=13900000010&password=abc123");
        final Activity mine = managerMenu("torpedo");
        tapOnPhone(mine, "发射鱼雷");
        Activity track = next();
        assertEquals(TorpedoTrackActivity.class, track.getClass());
        tap(withHint(track, "请选择负责人"));
        final Activity pick = next();
        assertEquals(TorpedoResponsibilityPersonActivity.class, pick.getClass());
        // The picker writes counts with full-width parentheses, unlike the TMS screen's ASCII
        // ones.
        await(() -> lastCall("/Contact/index") != null && texts(pick).contains("员工|（1）|"));
        for (String group : new String[] {"员工|（1）|", "网点|（0）|", "合作公司|（0）|", "熟车司机|（0）|"}) {
            assertTrue(texts(pick), texts(pick).contains(group));
        }
        // Shippers and receivers are no responsible persons: the picker leaves their groups out.
        assertFalse(texts(pick), texts(pick).contains("托运人|"));
        View row = shown(pick, "员工");
        // Climbs to the AdapterView's direct child so the group row can be clicked by position,
        // which must then list the employee.
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> groups = (AdapterView<?>) row.getParent();
        groups.performItemClick(row, groups.getPositionForView(row), 0);
        await(() -> texts(pick).contains("钱员工"));
        shown(pick, "钱员工");
    }
}
