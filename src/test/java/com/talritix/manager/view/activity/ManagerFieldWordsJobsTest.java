/*
 * Exercises manager screens on a 360 by 640 dp configuration, so layouts measure as on a small
 * phone. Controls are located by the words and hints a person reads, through FromLauncher and
 * OnPhone helpers such as tapOnPhone, withHint and findText, rather than only by id. Server data
 * is seeded with enter(...) before screens open, screens are reached with managerMain, managerMenu
 * and next(), and results are checked against the requests StubServer recorded. Only the stub's
 * state is reset per test; the login test writes the first-open setting itself in loginScreen.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.dialogTexts;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.findText;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.managerMain;
import static com.talritix.manager.FromLauncher.managerMenu;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapInDialog;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static com.talritix.manager.OnPhone.withHint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import assistant.common.storage.SettingsStore;
import com.talritix.library.util.CryptoUtil;
import com.talritix.manager.FromLauncher;
import com.talritix.manager.OnPhone;
import com.talritix.manager.config.PrefKeys;

import stubserver.StubServer;
import talritix.app.R;

/** Manager fields and buttons found by the word or hint a person reads on a 360x640 phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ManagerFieldWordsJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server URL must be in place before any app code reads it, and it is set once for the
        // class.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        // Only the stub is reset here, so request counts such as calls() start from this test
        // alone.
        StubServer.reset();
    }

    /** A reply to a circle post goes out by the send button's word 发送. */
    @Test
    public void tradeCircleCommentIsSentByItsWord() throws Exception {
        // The post body is JSON in a query parameter, so it is URL-encoded before it reaches
        // enter.
        enter("BusinessCircle/publish?type=circle&viewRange=3&content="
                + URLEncoder.encode("{\"content\": \"今日有车去广州\", \"photos\": []}", "UTF-8"));
        final Activity circle = managerMenu("bc_publish");
        await(() -> texts(circle).contains("今日有车去广州"));
        // The comment input only appears after iv_sns_btn is tapped, so the send word can't be
        // found before this.
        tap(circle.findViewById(R.id.iv_sns_btn));
        ((TextView) circle.findViewById(R.id.et_input)).setText("明天也有");
        tapOnPhone(circle, "发送");
        await(() -> lastCall("/BusinessCircle/addComment") != null);
        assertEquals("明天也有", lastCall("/BusinessCircle/addComment").params.get("content"));
    }

    /** Settings, 调车设置: the box is ticked by its word 自由调车 and the setting is saved on. */
    @Test
    public void shuntingSettingBoxIsTickedByItsWord() throws Exception {
        Activity main = managerMain();
        tap(main.findViewById(R.id.nav_user));
        tap(main.findViewById(R.id.system_setting));
        Activity settings = next();
        tapOnPhone(settings, "调车设置");
        final Activity shunting = next();
        assertEquals(SettingShuntingActivity.class, shunting.getClass());
        // The setting loads from the server; the wait and the 300 ms idle let the screen apply the
        // loaded state before the box is tapped.
        await(() -> lastCall("/Login/getAssistantSetting") != null);
        FromLauncher.idle(300);
        tapOnPhone(shunting, "自由调车");
        await(() -> lastCall("/Login/setAssistantSetting") != null);
        assertTrue(((CheckBox) shunting.findViewById(R.id.allow_freedom_shunting)).isChecked());
        String sent = lastCall("/Login/setAssistantSetting").params.get("cmm_value");
        // cmm_value is a JSON string, and the test checks only that truck_free_choice is "1"
        // within it.
        assertTrue(sent, sent.contains("\"truck_free_choice\":\"1\""));
    }

    /** 调车设置 opened again after 自由调车 was saved on: the box shows it ticked and nothing is sent. */
    @Test
    public void shuntingSettingOpenedAgainSendsNoUpdate() throws Exception {
        Activity main = managerMain();
        tap(main.findViewById(R.id.nav_user));
        tap(main.findViewById(R.id.system_setting));
        Activity settings = next();
        tapOnPhone(settings, "调车设置");
        Activity shunting = next();
        await(() -> lastCall("/Login/getAssistantSetting") != null);
        FromLauncher.idle(300);
        tapOnPhone(shunting, "自由调车");
        await(() -> lastCall("/Login/setAssistantSetting") != null);
        // Finishing the screen returns to settings, and the second open must read the saved value
        // from the server again.
        shunting.finish();
        tapOnPhone(settings, "调车设置");
        final Activity again = next();
        // The second getAssistantSetting marks the reload, and the 500 ms idle gives any change
        // handler time to send before the count is checked.
        await(() -> calls("/Login/getAssistantSetting") == 2);
        FromLauncher.idle(500);
        assertTrue(((CheckBox) again.findViewById(R.id.allow_freedom_shunting)).isChecked());
        // A single set call means that applying the loaded value to the box does not count as a
        // change.
        assertEquals(1, calls("/Login/setAssistantSetting"));
    }

    /**
     * Counts recorded requests whose path ends with the given suffix; unlike lastCall, this tells
     * a repeated call from the first.
     */
    private static int calls(String pathEnd) {
        int n = 0;
        for (StubServer.Call c : StubServer.requests()) {
            if (c.path.endsWith(pathEnd)) {
                n++;
            }
        }
        return n;
    }

    /** A new torpedo: the waybill and responsible rows show their hints and each opens its picker. */
    @Test
    public void torpedoTrackRowsTappedByTheirHintsOpenTheirPickers() throws Exception {
        Activity mine = managerMenu("torpedo");
        tapOnPhone(mine, "发射鱼雷");
        Activity track = next();
        assertEquals(TorpedoTrackActivity.class, track.getClass());
        // Each row is found by its hint, and tapping it must open its own picker screen.
        tap(withHint(track, "请选择运单"));
        assertEquals(TorpedoSelectOrderActivity.class, next().getClass());
        tap(withHint(track, "请选择负责人"));
        assertEquals(TorpedoResponsibilityPersonActivity.class, next().getClass());
    }

    /** Activation: the region row shows 请选择所在地区 and, tapped, takes the region picked. */
    @Test
    public void activationRegionRowIsPickedByItsWord() throws Exception {
        // userStatus=0 makes the login answer go to ActivateAccountActivity.
        enter("Login/register?userphone=" + FromLauncher.PHONE + "&password=" + CryptoUtil.md5(FromLauncher.PASSWORD) + "&userStatus=0");
        Activity login = loginScreen();
        ((TextView) login.findViewById(R.id.mgr_user_name)).setText(FromLauncher.PHONE);
        ((TextView) login.findViewById(R.id.mgr_user_password)).setText(FromLauncher.PASSWORD);
        tap(login.findViewById(R.id.mgr_login));
        final Activity activate = next();
        assertEquals(ActivateAccountActivity.class, activate.getClass());
        // The form is filled asynchronously, and the phone showing up means it has loaded.
        await(() -> texts(activate).contains(FromLauncher.PHONE));
        TextView district = withHint(activate, "请选择所在地区");
        tap(district);
        PartnerJobsTest.pickRegions(activate, "河北省", "石家庄市", "长安区");
        // The row shows a space only after the province, with city and district joined: "河北省
        // 石家庄市长安区".
        assertEquals("河北省 石家庄市长安区", district.getText().toString());
    }

    /** 我的, 切换账号: the dialog shows its title, its field asks for the phone, and the switch goes to it. */
    @Test
    public void switchAccountDialogShowsItsTitleAndTheFieldItsHint() throws Exception {
        // can_shift=true is passed in the register query here, as in the other switch-account
        // test.
        enter("Login/register?userphone=" + FromLauncher.PHONE + "&can_shift=true");
        Activity main = managerMain();
        tap(main.findViewById(R.id.nav_user));
        tapOnPhone(main, "切换账号");
        // dialogTexts lists the dialog's texts joined by "|", so the title must come first.
        assertTrue(dialogTexts(), dialogTexts().startsWith("切换账号|"));
        View field = ShadowDialog.getLatestDialog().findViewById(R.id.et_weight);
        assertTrue(field.isShown());
        // The phone field is the dialog's et_weight, and its hint is what a person sees.
        assertEquals("请输入手机号", ((TextView) field).getHint().toString());
        ((TextView) field).setText("13800000002");
        tapInDialog("确定");
        await(() -> lastCall("/Login/innerUserShift") != null);
        assertEquals("13800000002", lastCall("/Login/innerUserShift").params.get("userphone"));
    }

    /** 发布公司 with three routes, more than the phone's height: the form scrolls and 提交 sends them. */
    @Test
    public void publishedCompanyWithFilledListsStillReachesSubmit() throws Exception {
        Activity search = managerMenu("logistics_line");
        tap(search.findViewById(R.id.tv_company_indicator));
        tapText(search, "发布公司");
        Activity company = next();
        assertEquals(SpecialLineCreateCompanyActivity.class, company.getClass());
        withHint(company, "请填写公司名称").setText("冀中物流");
        withHint(company, "请填写联系人").setText("刘经理");
        withHint(company, "请填写公司座机号").setText("0311-5550051");
        withHint(company, "请填写公司手机号").setText("13900000051");
        withHint(company, "请填写地址").setText("石家庄市长安区建华大街8号");
        ViewGroup routes = company.findViewById(R.id.rv_add_route);
        // Each round adds one route. laidOut measures the form so the newest last row exists; its
        // ll_right opens the route editor, and submitting returns to the form.
        for (int i = 0; i < 3; i++) {
            OnPhone.laidOut(company);
            tap(routes.getChildAt(routes.getChildCount() - 1).findViewById(R.id.ll_right));
            Activity route = next();
            pick(route.findViewById(R.id.mi_start_info), "省市区");
            PartnerJobsTest.pickRegions(route, "河北省", "石家庄市", "长安区");
            input(route.findViewById(R.id.mi_start_info), "网点地址", "建华大街8号");
            pick(route.findViewById(R.id.mi_end_info), "省市区");
            PartnerJobsTest.pickRegions(route, "河北省", "石家庄市", "长安区");
            input(route.findViewById(R.id.mi_end_info), "网点地址", "中山路" + i + "号");
            input(route.findViewById(R.id.mi_time_info), "时效", "次日达");
            tap(route.findViewById(R.id.btn_submit));
        }
        OnPhone.laidOut(company);
        View form = (View) company.findViewById(R.id.company_name).getParent();
        // The form has to be taller than its parent for the test to show that 提交 can still be
        // reached by scrolling; the message gives both heights.
        assertTrue(form.getHeight() + " px in " + ((View) form.getParent()).getHeight(), form.getHeight() > ((View) form.getParent()).getHeight());
        tapOnPhone(company, "提交");
        await(() -> lastCall("/LogisticsLine/editCompanyLine") != null);
        String sent = lastCall("/LogisticsLine/editCompanyLine").params.get("company");
        // The first and third routes are both in the company parameter, so every added route is
        // sent, not just the last.
        assertTrue(sent, sent.contains("中山路0号") && sent.contains("中山路2号"));
    }

    /**
     * Depth-first search in pre-order: the root is tested first, then each child's subtree in
     * order, and the result is null when nothing matches.
     */
    private static View first(View root, Predicate<View> match) {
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

    private static Activity loginScreen() throws Exception {
        // The first-open setting is written here because this class's Before step does not write
        // it.
        SettingsStore.put("settings", PrefKeys.FIRST_OPEN_KEY, "1");
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher activity is resolved from the package manager, and the first match is used
        // as the explicit component.
        launcher.setClassName(app, app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        FromLauncher.open(launcher);
        return next();
    }

    /** Taps the picker of the MultiInput row that shows this label. */
    private static void pick(View form, String label) throws Exception {
        // The label's parent is the row, and its first clickable view, which may be the row
        // itself, is tapped.
        tap(first((View) findText(form, label).getParent(), View::hasOnClickListeners));
    }

    /**
     * Writes into the first EditText under the label's row; an ImproveUserInfoActivity-style row
     * without one would fail on a null cast.
     */
    private static void input(View form, String label, String value) {
        ((TextView) first((View) findText(form, label).getParent(), v -> v instanceof EditText)).setText(value);
    }
}
