/*
 * Runs manager jobs from the main screen and its settings against the stub server. Tests first
 * seed backend state with FromLauncher.enter, then open screens by tapping, take each newly
 * started screen with next(), and check requests through ContactFriendScreensTest.lastCall. The
 * server starts once per class and is reset before every test, so seeded data and recorded calls
 * never carry over between tests.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.idle;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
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

/** Manager jobs from the login: the home grid and its publish button, and the sign settings. */
@RunWith(RobolectricTestRunner.class)
public class ManagerHomeAndSettingsJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    @Test
    public void thePublishButtonOnTheHomeOpensTheCategoriesAndThenTheFormOfTheOneChosen() throws Exception {
        Activity main = FromLauncher.managerMain();
        final RecyclerView grid = (RecyclerView) main.findViewById(R.id.glrv_list);
        // The home grid fills asynchronously, so its children are awaited before the first tile's
        // title is read.
        await(() -> grid.getChildCount() > 0);
        assertEquals("运单开单", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // The publish button leads to the category screen. Choosing carload opens the publish form
        // with its carload section visible.
        tap(main.findViewById(R.id.tv_publish_circle));
        Activity categories = next();
        assertEquals(TradeCircleCategoryActivity.class, categories.getClass());
        tap(categories.findViewById(R.id.iv_publish_carload));
        Activity form = next();
        assertEquals(TradeCirclePublishActivity.class, form.getClass());
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_carload).getVisibility());
    }

    /** An item that has no icon ("poster", -1) stands in the home row without one and still opens its screen. */
    @Test
    public void aHomeItemWithoutIconIsShownAndOpensItsScreen() throws Exception {
        // The user's home row, as the backend keeps it, holds the line search (poster).
        FromLauncher.enter("stub/Overview/add", "{\"userStatus\":\"1\",\"home_cfg_pro\":[{\"key\":\"home\",\"title\":\"首页应用\",\"show\":\"1\",\"nodes\":["
                + "{\"key\":\"poster\",\"desc\":\"海报\",\"show\":\"1\",\"permission\":\"2\"},"
                + "{\"key\":\"mobile_co\",\"desc\":\"运单开单\",\"show\":\"1\",\"permission\":\"2\"}]}]}");
        // The seeded home row lists poster before mobile_co, so the grid must show exactly those
        // two tiles in that order once the home request is made.
        Activity main = FromLauncher.managerMain();
        final RecyclerView grid = (RecyclerView) main.findViewById(R.id.glrv_list);
        await(() -> lastCall("/Overview/home") != null && grid.getChildCount() == 2);

        assertEquals("海报", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The poster tile has no icon drawable, while the second tile has one. Tapping the
        // iconless tile still opens the line search.
        assertNull(((ImageView) grid.getChildAt(0).findViewById(R.id.iv_icon)).getDrawable());
        assertNotNull(((ImageView) grid.getChildAt(1).findViewById(R.id.iv_icon)).getDrawable());
        tap(grid.getChildAt(0));
        assertEquals(SpecialLineSearchActivity.class, next().getClass());
    }

    @Test
    public void aNoticeOpenedFromTheMessageTabListsItsMessagesAndLeadsToThePost() throws Exception {
        // Seeds a notice of chat type 27 and one detail message of the same type, so the message
        // tab lists the notice and its screen has one entry.
        FromLauncher.enter("Message/addNotice", "{\"chat_type\":\"27\",\"chat_title\":\"生意圈消息\","
                + "\"message_time\":\"2026-12-18 09:00\",\"unread_count\":\"1\"}");
        FromLauncher.enter("chatdetail/add", "{\"message_id\":\"m1\",\"message_type\":\"27\",\"message_time\":\"2026-12-18 09:00\","
                + "\"message\":{\"id\":\"c1\",\"approvalRes\":\"accept\",\"alert\":\"您发布的生意圈已通过审核\","
                + "\"content\":\"今日有车去广州\",\"remark\":\"\"}}");
        final Activity main = FromLauncher.managerMain();
        tap(main.findViewById(R.id.nav_message));
        await(() -> FromLauncher.findText(main.getWindow().getDecorView(), "生意圈消息") != null);
        ListView notices0 = (ListView) main.findViewById(R.id.lv_message);
        View row0 = notices0.getChildAt(0);
        // The click goes through performItemClick with the adapter's item id, so the list's item
        // listener handles it as a real tap would.
        notices0.performItemClick(row0, 0, notices0.getItemIdAtPosition(0));

        final Activity notices = next();
        assertEquals(MessageNotifyActivity.class, notices.getClass());
        await(() -> FromLauncher.findText(notices.getWindow().getDecorView(), "生意圈已发布") != null);
        assertFalse(notices.isFinishing());
        // The notice screen requests details filtered by the notice's type as type_list[0].
        assertEquals("27", lastCall("/Message/getChatDetail2").params.get("type_list[0]"));
        assertNotNull(FromLauncher.findText(notices.getWindow().getDecorView(), "您发布的生意圈已通过审核"));

        TextView title = FromLauncher.findText(notices.getWindow().getDecorView(), "生意圈已发布");
        View row = title;
        // Climbs from the title to the nearest view, the title itself or an ancestor, that has a
        // click listener, and taps that.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(row);
        assertEquals(TradeCircleDetailActivity.class, next().getClass());
    }

    /** 在线支付 → 在线支付弹窗 ticked reopens ticked. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void theOnlinePayPopupTickedReopensTicked() throws Exception {
        // Seeds onlinePay permission "1" so the settings screen offers the online pay entry.
        FromLauncher.enter("stub/Overview/add", "{\"userStatus\":\"1\",\"permission\":{\"onlinePay\":{\"permission\":\"1\"}}}");
        Activity main = FromLauncher.managerMain();
        tap(main.findViewById(R.id.nav_user));
        tap(main.findViewById(R.id.system_setting));
        Activity settings = next();
        com.talritix.manager.OnPhone.tapOnPhone(settings, "在线支付");
        final Activity online = next();
        await(() -> lastCall("/Order/getMkOnlinePaySetting") != null);
        // After the settings request arrives, 300 ms of idling lets the screen apply them before
        // the checkbox is tapped.
        idle(300);
        com.talritix.manager.OnPhone.tapOnPhone(online, "在线支付弹窗");
        await(() -> lastCall("/Order/setMkCollectionQR") != null);
        // Ticking the popup option saves mkCollectionQr "1". Reopening the screen must show it
        // ticked again.
        assertEquals("1", lastCall("/Order/setMkCollectionQR").params.get("mkCollectionQr"));
        online.finish();
        com.talritix.manager.OnPhone.tapOnPhone(settings, "在线支付");
        final Activity again = next();
        await(() -> ((android.widget.CheckBox) again.findViewById(R.id.cb_online_pay_pop)).isChecked());
        assertTrue(((android.widget.CheckBox) again.findViewById(R.id.cb_online_pay_pop)).isChecked());
    }

    @Test
    public void signSettingsSavedOnLeavingWithoutAStrayMessage() throws Exception {
        Activity main = FromLauncher.managerMain();
        tap(main.findViewById(R.id.nav_user));
        tap(main.findViewById(R.id.system_setting));
        Activity settings = next();
        tap(settings.findViewById(R.id.sign_setting));
        final SignSettingActivity sign = (SignSettingActivity) next();
        // Nothing saved yet: the stand-in's empty config turns every sign option off.
        final Spinner arrivalPay = (Spinner) sign.findViewById(R.id.s_arrival_pay);
        // The arrival-pay spinner is awaited at position 1. The test then sets it and the receipt
        // spinner to position 0.
        await(() -> arrivalPay.getSelectedItemPosition() == 1);
        arrivalPay.setSelection(0);
        ((Spinner) sign.findViewById(R.id.s_receipt)).setSelection(0);
        idle(100);
        // Back closes the screen (Activity.finish, as Back does for a screen above the task's root).
        sign.finish();
        await(() -> lastCall("/Order/set_mobile_sign_config") != null);
        idle(300);

        StubServer.Call saved = lastCall("/Order/set_mobile_sign_config");
        // Position 0 is saved as "1" for the two changed spinners. co_delivery_sign, left
        // untouched, stays "0".
        assertEquals("1", saved.params.get("pay_arrival_sign"));
        assertEquals("0", saved.params.get("co_delivery_sign"));
        assertEquals("1", saved.params.get("receipt_sign"));
        assertTrue(sign.isFinishing());
        // The save must not show the network-error toast.
        assertNotEquals("网络数据错误，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
