/*
 * Drives 通讯录 search and 我的熟车 under Robolectric against a freshly reset stub server. The first test
 * registers a user, searches for that user's phone and then for an unregistered one, and checks
 * the screen each search opens and the requests it sends. The second opens 我的熟车 from the 调车平台 menu
 * and checks that it lists its driver without the network error toast. tapOffered picks the row
 * the search screen offers for both searches.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static com.talritix.manager.OnPhone.withHint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.talritix.manager.FromLauncher;

import stubserver.StubServer;
import talritix.app.R;

/** Friend search and 我的熟车 as the stand-in answers them, each from a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StandInFriendAndCarAnswersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Set once before any activity starts, so every screen these tests open calls the same
        // stub server.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        // Each test starts with no records or logged requests from another.
        StubServer.reset();
    }

    /** 通讯录 → 搜索: a kept user's phone opens that user's profile; an unknown phone offers 邀请. */
    @Test
    public void aKeptUsersPhoneOpensThatUserAndAnUnknownOneOffersAnInvite() throws Exception {
        // Registers a user through the stub's Login/register, with the name URL-encoded as UTF-8,
        // so the search below finds a kept phone.
        enter("Login/register?uname=" + java.net.URLEncoder.encode("钱员工", "UTF-8") + "&userphone=13900000010&password=abc123");
        final Activity main = FromLauncher.managerMain();
        // The main screen's controller is taken right after it opens and is used to pause and
        // resume 通讯录.
        org.robolectric.android.controller.ActivityController<? extends Activity> mainScreen = FromLauncher.lastOpened;
        tapText(main, "通讯录");
        await(() -> lastCall("/Friend/friendList") != null);
        tapOnPhone(main, "搜索");
        Activity search = next();
        withHint(search, "请输入手机号").setText("13900000010");
        tapOffered(search, "13900000010");
        final Activity profile = next();
        assertEquals(ContactFriendProfileActivity.class, profile.getClass());
        await(() -> texts(profile).contains("钱员工|"));
        assertTrue(texts(profile), texts(profile).contains("13900000010|"));
        // 加为好友 sends a request; back on 通讯录 the list holds no new friend.
        tapOnPhone(profile, "加为好友");
        await(() -> lastCall("/Friend/addFriend") != null);
        // The request count is taken before the resume, so the wait below looks only for a
        // friendList call made after it.
        int before = StubServer.requests().size();
        mainScreen.pause().resume();
        await(() -> StubServer.requests().stream().skip(before).anyMatch(c -> c.path.endsWith("/Friend/friendList")));
        // Lets the answered list bind before its texts are read.
        FromLauncher.idle(300);
        // Sending a friend request adds nobody to the list: neither a stranger entry nor the
        // searched user shows.
        assertFalse(texts(main), texts(main).contains("陌生人") || texts(main).contains("钱员工"));

        tapOnPhone(main, "搜索");
        final Activity again = next();
        withHint(again, "请输入手机号").setText("13900000099");
        tapOffered(again, "13900000099");
        // An unknown phone makes the search screen show its ll_stranger block, which holds 邀请.
        await(() -> again.findViewById(R.id.ll_stranger).getVisibility() == View.VISIBLE);
        shown(again, "邀请");
        assertEquals("13900000099", lastCall("/Friend/searchFriend").params.get("telephone"));
    }

    /** 调车平台 → 我的熟车 opens with its drivers and no error toast. */
    @Test
    public void theKnownCarsOpenWithTheirDriversAndNoErrorToast() throws Exception {
        final Activity menu = FromLauncher.managerMenu("order_push");
        tapText(menu, "我的熟车");
        final Activity known = next();
        assertEquals(ShuntingMyKnowCarActivity.class, known.getClass());
        // Waits for both the driver's row and the common address call, then idles so that an error
        // toast from a late answer would already have shown.
        await(() -> texts(known).contains("李师傅|") && lastCall("/OrderPush/getCommonAddress") != null);
        FromLauncher.idle(500);
        shown(known, "李师傅");
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()), ShadowToast.showedToast("网络数据错误，请稍后再试"));
        assertNotNull(lastCall("/Login/getConfig"));
    }

    /** Taps the row under the field that offers the typed phone for a search. */
    private static void tapOffered(Activity search, String phone) throws Exception {
        // shown asserts that the offered text is visible and returns it; the text must equal the
        // typed phone, and the tap goes to its parent row.
        TextView offered = shown(search, (TextView) search.findViewById(R.id.tv_search_content));
        assertEquals(phone, offered.getText().toString());
        FromLauncher.tap((View) offered.getParent());
    }
}
