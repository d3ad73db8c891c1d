/*
 * Covers three manager flows: the all-functions screen reached from the home grid and its items,
 * the support-dial dialog chain, and the home grid after an account switch. Login, navigation,
 * dialog and text helpers come from FromLauncher. The checks match texts with a trailing "|",
 * which separates each shown text. Local helpers find the RecyclerView grids that are shown,
 * scroll them until an item's title appears, and tap the clickable view inside that item.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.dialogTexts;
import static com.talritix.manager.FromLauncher.findText;
import static com.talritix.manager.FromLauncher.managerMain;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.nextIntent;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapInDialog;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.talritix.manager.FromLauncher;
import com.talritix.manager.home.menu.HomeMenuManager;
import com.talritix.manager.model.entity.main.MMHomeCfg;

import stubserver.StubServer;
import talritix.app.R;

/** Mends on the manager's job paths: all functions, the support call, the home grid after a switch. */
@RunWith(RobolectricTestRunner.class)
public class JobMendsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        // Runs before each test and resets the stub server, which the whole class shares.
        StubServer.reset();
    }

    /** 全部 on the home grid lists every section, items without an icon (海报, 全部) too, and its items open their screens. */
    @Test
    public void allFunctionsOpensFromTheHomeGridAndItsItemsOpenTheirScreens() throws Exception {
        final Activity main = managerMain();
        // Waits until the home grid shows the 全部 item before tapping it.
        await(() -> texts(main).contains("全部|"));
        tapText(main, "全部");
        final Activity all = next();
        assertEquals(AllFunctionActivity.class, all.getClass());
        String shown = texts(all);
        // Each section title must be followed directly by its first item, which checks the order
        // as well as the presence.
        assertTrue(shown, shown.contains("首页应用|运单开单|") && shown.contains("常用功能|短信服务|"));

        tapItem(all, "短信服务");
        assertEquals(SMSServiceActivity.class, next().getClass());
        // 海报 has no icon; the grid is scrolled to it.
        tapItem(all, "海报");
        assertEquals(SpecialLineSearchActivity.class, next().getClass());
    }

    /** Scrolls the grids until one shows the item of this title, and taps that item. */
    private static void tapItem(Activity screen, String title) throws Exception {
        texts(screen);
        List<RecyclerView> grids = new ArrayList<>();
        // Starts from the window's decor view, so grids anywhere on the screen are found.
        grids(screen.getWindow().getDecorView(), grids);
        for (RecyclerView grid : grids) {
            // For each grid, scrolls down by one grid height at most 10 times. It stops early once
            // the title is found or the grid cannot scroll further down.
            for (int i = 0; i < 10 && findText(grid, title) == null && grid.canScrollVertically(1); i++) {
                grid.scrollBy(0, grid.getHeight());
                texts(screen);
            }
            TextView found = findText(grid, title);
            if (found != null) {
                View item = found;
                // Climbs from the label to the grid's direct child, which is the whole item view.
                while (item.getParent() != grid) {
                    item = (View) item.getParent();
                }
                tap(clickable(item));
                return;
            }
        }
        // Fails only after every shown grid has been searched, and the message includes the
        // screen's texts.
        throw new AssertionError("no item " + title + " in " + texts(screen));
    }

    private static void grids(View view, List<RecyclerView> found) {
        // Only shown grids are collected, and the walk does not look inside one that is already
        // collected.
        if (view instanceof RecyclerView && view.isShown()) {
            found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                grids(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The view of the item that takes its tap. */
    private static View clickable(View view) {
        // A pre-order depth-first search: the view itself first, then each child in order. It
        // returns the first view with a click listener, or null when none has one.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A home item whose permission is "3" shows its alert; 联系客服 offers to dial the support number, and 拨号 calls it. */
    @Test
    public void contactSupportOffersToDialTheSupportNumber() throws Exception {
        // CALL_PHONE is granted up front, so dialing produces an ACTION_CALL Intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        Activity main = managerMain();
        // Builds a home item config by hand with permission "3" and an alert text. It is passed to
        // the menu manager's click handler directly rather than through the grid.
        MMHomeCfg cfg = new MMHomeCfg();
        cfg.setKey("sms_service");
        cfg.setShow("1");
        cfg.setPermission("3");
        cfg.setAlert("开通短信服务请联系客服");
        HomeMenuManager.getInstance().handleMenuClick(main, HomeMenuManager.getInstance().buildMenuItem(cfg));
        // Runs idle for 100 so the alert can show before its texts are read.
        FromLauncher.idle(100);
        assertTrue(dialogTexts(), dialogTexts().contains("开通短信服务请联系客服"));

        // The alert is kept so the next check can tell that 联系客服 opened a new dialog and did not
        // just reuse it.
        android.app.Dialog alert = ShadowDialog.getLatestDialog();
        tapInDialog("联系客服");
        assertTrue(ShadowDialog.getLatestDialog() != alert && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialogTexts(), dialogTexts().contains("400-555-0199|"));
        tapInDialog("拨号");
        Intent call = nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-555-0199", call.getDataString());
    }

    /** After 切换账号 the home restarts as the other account and its grid shows the home section that Overview/home answers. */
    @Test
    public void homeGridShowsAfterASwitchOfAccount() throws Exception {
        // Registers an account whose registration includes can_shift=true before logging in.
        FromLauncher.enter("Login/register?userphone=" + FromLauncher.PHONE + "&can_shift=true");
        Activity main = managerMain();
        tap(main.findViewById(R.id.nav_user));
        tap(main.findViewById(R.id.switch_account));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_weight)).setText("13800000002");
        tap(dialog.findViewById(R.id.btn_confirm));

        final Activity home = next();
        assertEquals(MainActivity.class, home.getClass());
        // Checks that the shift call carried the number typed in the dialog.
        assertEquals("13800000002", FromLauncher.lastCall("/Login/innerUserShift").params.get("userphone"));
        await(() -> texts(home).contains("运单开单|"));
        String shown = texts(home);
        assertTrue(shown, shown.contains("运单开单|") && shown.contains("车辆管理|") && shown.contains("全部|"));
    }
}
