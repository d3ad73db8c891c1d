/*
 * Tests editing the home grid on the all-functions screen. HOME_CFG holds a home group with price
 * and get_money and a common group with those two plus transfer. The test delivers it to the
 * activity, toggles edit mode with menu_edit, taps the transfer cell and toggles again to save.
 * Saving must upload the home keys with transfer added at the end, and saving an empty home group
 * must show a toast and send nothing. layout gives the window a fixed size so grid cells exist
 * before cell and find search for them.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talritix.assistant.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import assistant.common.internet.MMResponse;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AllFunctionActivityTest {

    /**
     * Each node needs key, desc, show and permission; price and get_money appear in both groups,
     * so a search by text can match either copy.
     */
    private static final String HOME_CFG = "{\"home_cfg\":["
            + "{\"key\":\"home\",\"desc\":\"首页\",\"show\":\"1\",\"permission\":\"2\",\"nodes\":["
            + "{\"key\":\"price\",\"desc\":\"查询价格\",\"show\":\"1\",\"permission\":\"2\"},"
            + "{\"key\":\"get_money\",\"desc\":\"收款码\",\"show\":\"1\",\"permission\":\"2\"}]},"
            + "{\"key\":\"common\",\"desc\":\"常用\",\"show\":\"1\",\"permission\":\"2\",\"nodes\":["
            + "{\"key\":\"price\",\"desc\":\"查询价格\",\"show\":\"1\",\"permission\":\"2\"},"
            + "{\"key\":\"get_money\",\"desc\":\"收款码\",\"show\":\"1\",\"permission\":\"2\"},"
            + "{\"key\":\"transfer\",\"desc\":\"中转\",\"show\":\"1\",\"permission\":\"2\"}]}]}";

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    private static void tap(View view) throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The debounce flag is static and reset here because a main-looper post from an earlier
        // test may have left it off.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measuring exactly 1080 by 4000 and laying out gives views that create their children
        // during layout real children for find to walk.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** The last grid cell showing this text, climbed up to its clickable rl_item. */
    private static View cell(View root, String text) {
        View found = find(root, text);
        // Climbs parents until the clickable rl_item; if none is found the result is null and
        // tapping it throws.
        while (found != null && found.getId() != R.id.rl_item) {
            found = (View) found.getParent();
        }
        return found;
    }

    private static View find(View view, String text) {
        View last = null;
        // The whole text must match exactly, not a part of it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            last = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // A later child's match replaces an earlier one, so the last match in depth-first
                // order wins.
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    last = hit;
                }
            }
        }
        return last;
    }

    @Test
    public void addingAFunctionToTheHomeGridUploadsTheNewKeys() throws Exception {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AllFunctionActivity.start(caller);
        AllFunctionActivity activity = Robolectric.buildActivity(AllFunctionActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Idling lets the screen's own start-up load run before the config is delivered.
        ShadowLooper.idleMainLooper();

        // The home config the server answers the screen's load with
        MMResponse config = new MMResponse();
        config.setData(HOME_CFG);
        // The config reaches the screen through onResponseFailed with its data set, and the
        // assertions below rely on the screen building both groups from it.
        activity.onResponseFailed(config);
        ShadowLooper.idleMainLooper();
        // Reset after loading so only requests made by the save are counted.
        StubServer.reset();

        shadowOf(activity).clickMenuItem(R.id.menu_edit);
        // Laid out after entering edit mode, so the cells being searched are the ones edit mode
        // shows.
        layout(activity);
        tap(cell(activity.getWindow().getDecorView(), "中转"));
        // The second press leaves edit mode, which is when the grid is saved.
        shadowOf(activity).clickMenuItem(R.id.menu_edit);

        List<StubServer.Call> calls = StubServer.requests();
        StubServer.Call upload = calls.get(calls.size() - 1);
        assertTrue(upload.path.endsWith("/uploadHomeCfg"));
        // The expected list keeps the home group's existing order, price then get_money, with
        // transfer appended.
        assertTrue(upload.toString(), upload.toString().contains("[\"price\",\"get_money\",\"transfer\"]"));
    }

    @Test
    public void theHomeGridCannotBeSavedEmpty() throws Exception {
        // The start's own home-config call goes before the reset, not after it on a busy machine.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        AllFunctionActivity activity = Robolectric.buildActivity(AllFunctionActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        MMResponse config = new MMResponse();
        // The replace swaps home's node list for an empty one; it only works while this text
        // matches HOME_CFG exactly, and a mismatch leaves the config unchanged without any error.
        config.setData(HOME_CFG.replace("\"key\":\"home\",\"desc\":\"首页\",\"show\":\"1\",\"permission\":\"2\",\"nodes\":["
                + "{\"key\":\"price\",\"desc\":\"查询价格\",\"show\":\"1\",\"permission\":\"2\"},"
                + "{\"key\":\"get_money\",\"desc\":\"收款码\",\"show\":\"1\",\"permission\":\"2\"}]",
                "\"key\":\"home\",\"desc\":\"首页\",\"show\":\"1\",\"permission\":\"2\",\"nodes\":[]"));
        activity.onResponseFailed(config);
        StubServer.reset();

        shadowOf(activity).clickMenuItem(R.id.menu_edit);
        // Entering and leaving edit mode with no taps asks to save the empty home group as it is.
        shadowOf(activity).clickMenuItem(R.id.menu_edit);

        assertEquals("首页应用必须选择一个", ShadowToast.getTextOfLatestToast());
        // The refusal comes before any request, so nothing reaches the server.
        assertEquals(0, StubServer.requests().size());
    }
}
