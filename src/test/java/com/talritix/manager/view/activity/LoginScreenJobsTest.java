/*
 * Exercises the login screen's other jobs: the assistant's company login and the auto-login after
 * it, registering, password resets, and deep links into the driver screens. Robolectric does not
 * start activities by itself, so each step reads the intent a screen started and builds the next
 * activity from it. Every test reaches LoginActivity through WelcomeActivity's routing from a
 * launcher intent. Before each test, the stub server is reset and the first-open flag is stored,
 * so every test begins at the same starting point. Accounts are seeded over HTTP, fields are
 * filled with setText, and taps idle the main looper so click handlers and posted work run.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import assistant.common.storage.SettingsStore;
import com.talritix.assistant.view.activity.AssSetPasswordActivity;
import com.talritix.assistant.view.activity.DriverCurrentTaskActivity;
import com.talritix.assistant.view.activity.DriverSpecialLineBatchDetailActivity;
import com.talritix.library.util.CryptoUtil;
import com.talritix.manager.config.PrefKeys;

import stubserver.StubServer;
import talritix.app.R;

/** What the login screen offers besides the two phone logins: the assistant's company login, registering, password resets, deep links. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenJobsTest {

    /**
     * Shared credentials. The password is hashed with CryptoUtil.md5 both when seeded and when
     * compared with what the app sent.
     */
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "abc123";

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void notFirstOpen() {
        StubServer.reset();
        // Stores the first-open flag in the settings store before each test.
        SettingsStore.put("settings", PrefKeys.FIRST_OPEN_KEY, "1");
    }

    private static void register(String path) throws Exception {
        // Seeds the stub with a plain request to a path under the stub server's URL; only a 200
        // response passes, and the body is not read.
        HttpURLConnection http = (HttpURLConnection) new URL(StubServer.url() + path).openConnection();
        assertEquals(200, http.getResponseCode());
    }

    private static Intent routeFromWelcome(Intent launch) throws Exception {
        final ShadowActivity welcome = shadowOf(Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get());
        // Polls for up to 25 seconds (25_000_000_000 ns). Each round advances the main looper by
        // 100 ms to run the welcome screen's delayed work, then sleeps 20 ms so background work
        // can finish. It stops as soon as welcome has started an activity.
        for (long end = System.nanoTime() + 25_000_000_000L; welcome.peekNextStartedActivity() == null && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Unlike peek, this removes the intent from the shadow's queue; it returns null if the
        // loop timed out with nothing started.
        return welcome.getNextStartedActivity();
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private static LoginActivity loginScreen() throws Exception {
        // Building the login screen from welcome's chosen intent means the routing itself is
        // exercised on the way in.
        return Robolectric.buildActivity(LoginActivity.class, routeFromWelcome(launcher())).setup().get();
    }

    /** Taps like a user: ButterKnife's click guard re-arms on the main looper. */
    private static void tap(View view) {
        view.performClick();
        // Idling runs what the click posted to the main looper, so a later tap on the same view is
        // not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void assistantCompanyLoginOpensAssistantHomeAndTheNextStartLogsInAgain() throws Exception {
        register("api/Login/Login/register?user_name=dispatcher1&company_id=8001&password=" + CryptoUtil.md5(PASSWORD));
        final LoginActivity login = loginScreen();
        type(login, R.id.ass_user_name, "dispatcher1");
        type(login, R.id.ass_user_password, PASSWORD);
        tap(login.findViewById(R.id.ass_login));
        // Without a company id, login is refused with a dialog, and the next assertion confirms no
        // login request reached the server.
        assertEquals(getString(R.string.login_com_id_empty), dialogMessage());
        assertNull(lastCall("/Login/Login/login"));

        type(login, R.id.ass_company_id, "8001");
        tap(login.findViewById(R.id.ass_login));
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(com.talritix.assistant.view.activity.MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The login parameters are sent as one JSON object under the single req parameter.
        JSONObject sent = new JSONObject(lastCall("/Login/Login/login").params.get("req"));
        assertEquals("8001", sent.getString("company_id"));
        assertEquals("dispatcher1", sent.getString("user_name"));
        assertEquals(CryptoUtil.md5(PASSWORD), sent.getString("password"));

        // The reset drops the stub's stored state, and the account is seeded again. A fresh start
        // from the welcome screen must then log in by itself and open the assistant home. The
        // repeated request carries the company id under group_id.
        StubServer.reset();
        register("api/Login/Login/register?user_name=dispatcher1&company_id=8001&password=" + CryptoUtil.md5(PASSWORD));
        assertEquals(com.talritix.assistant.view.activity.MainActivity.class.getName(),
                routeFromWelcome(launcher()).getComponent().getClassName());
        assertEquals("8001", new JSONObject(lastCall("/Login/Login/login").params.get("req")).getString("group_id"));
    }

    @Test
    public void assistantCompanyAndPhoneLoginsSendThePasswordInAPostBody() throws Exception {
        register("api/Login/Login/register?user_name=dispatcher1&company_id=8001&password=" + CryptoUtil.md5(PASSWORD));
        final LoginActivity login = loginScreen();
        type(login, R.id.ass_company_id, "8001");
        type(login, R.id.ass_user_name, "dispatcher1");
        type(login, R.id.ass_user_password, PASSWORD);
        tap(login.findViewById(R.id.ass_login));
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The company login sends the hashed password inside the POSTed req JSON. The phone login
        // below instead sends it as a plain password parameter, also by POST.
        assertEquals("POST", lastCall("/Login/Login/login").method);
        assertEquals(CryptoUtil.md5(PASSWORD), new JSONObject(lastCall("/Login/Login/login").params.get("req")).getString("password"));

        register("api/Login/AccountLogin/register?telephone=" + PHONE + "&password=" + CryptoUtil.md5(PASSWORD));
        final LoginActivity phoneLogin = loginScreen();
        // This checkbox switches the assistant form from company login to phone login.
        tap(phoneLogin.findViewById(R.id.cb_ass_phone));
        type(phoneLogin, R.id.ect_ass_phone, PHONE);
        type(phoneLogin, R.id.ect_ass_phone_password, PASSWORD);
        tap(phoneLogin.findViewById(R.id.ass_login));
        await(() -> shadowOf(phoneLogin).peekNextStartedActivity() != null);
        assertEquals("POST", lastCall("/AccountLogin/login").method);
        assertEquals(CryptoUtil.md5(PASSWORD), lastCall("/AccountLogin/login").params.get("password"));
    }

    private static String getString(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void managerLoginAnswered105ShowsThePromoterDialogWhoseButtonCallsHim() throws Exception {
        // With CALL_PHONE granted, the final tap can start the call intent directly.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        final LoginActivity login = loginScreen();
        // The switcher moves from the assistant form to the manager form; the manager tests below
        // tap it first.
        tap(login.findViewById(R.id.switcher));
        type(login, R.id.mgr_user_name, "13800000105");
        type(login, R.id.mgr_user_password, PASSWORD);
        tap(login.findViewById(R.id.mgr_login));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        // The message puts the promoter's name and number on a second line after a CRLF.
        assertEquals("认证才可以使用，认证热线：\r\n李推广 13900000105", dialogMessage());
        assertEquals("13800000105", lastCall("/Login/login").params.get("userphone"));

        // The first positive button opens a second dialog whose title shows the number. That
        // dialog's positive button starts an ACTION_CALL intent with a tel: URI, and exactly one
        // activity is started.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_positive));
        assertEquals("13900000105", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_second)).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_positive));
        Intent call = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000105", call.getDataString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void managerRegisterChecksTheSmsCodeThenRegistersWithAPurposePickedAndOpensTheProfile() throws Exception {
        final LoginActivity login = loginScreen();
        tap(login.findViewById(R.id.switcher));
        tap(login.findViewById(R.id.tv_mgr_reg));
        type(login, R.id.ect_reg_phone, "13900000009");
        tap(login.findViewById(R.id.btn_reg));
        // Registering without a code is refused with a toast before any SMS code is fetched.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        tap(login.findViewById(R.id.fetch_verification_code));
        await(() -> lastCall("/Login/sendRegisterMsg") != null);
        assertEquals("13900000009", lastCall("/Login/sendRegisterMsg").params.get("telephone"));
        type(login, R.id.ect_verification_code, "123456");
        tap(login.findViewById(R.id.btn_reg));
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterSetPassWordActivity.class.getName(), next.getComponent().getClassName());

        // The purposes come from the server; one is picked from its sheet.
        final RegisterSetPassWordActivity register = Robolectric.buildActivity(RegisterSetPassWordActivity.class, next).setup().get();
        // Waits for the purpose-list call and for the screen's purposeList field (read by
        // reflection) to be filled, so the sheet has rows when it opens.
        await(() -> lastCall("/Login/getPurposeList") != null);
        await(() -> org.robolectric.util.ReflectionHelpers.getField(register, "purposeList") != null);

        tap(register.findViewById(R.id.tv_user_for));
        tapInSheet(register, "我想用物流管理系统");
        assertEquals("我想用物流管理系统", ((TextView) register.findViewById(R.id.tv_user_for)).getText().toString());
        type(register, R.id.password1, PASSWORD);
        type(register, R.id.password2, PASSWORD);
        type(register, R.id.et_company_name, "顺达物流");
        tap(register.findViewById(R.id.login_button));

        await(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(ImproveUserInfoActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals("我想用物流管理系统", lastCall("/Login/mobileRegister").params.get("purpose"));
        // After registering, the app logs in with the new phone number.
        assertEquals("13900000009", lastCall("/Login/login").params.get("userphone"));
    }

    /** Taps the row of the action sheet (a bottom dialog) that shows this text. */
    private static void tapInSheet(Activity screen, String text) throws Exception {
        // Runs pending fragment transactions so the sheet dialog exists. Its window is then
        // measured and laid out at 720 px wide and at most 1280 px high, so its rows are laid out
        // before the text search.
        screen.getFragmentManager().executePendingTransactions();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, root.getMeasuredHeight());
        View row = com.talritix.manager.FromLauncher.findText(root, text);
        if (row == null) {
            throw new AssertionError("no \"" + text + "\" in the sheet");
        }
        // As in LayoutJobsTest.findText, climbs from the text to the nearest ancestor that takes
        // the tap.
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        tap(row);
    }

    @Test
    public void assistantRegisterSetsThePasswordAndOpensTheAssistantHome() throws Exception {
        final LoginActivity login = loginScreen();
        // Without the switcher tap, registration runs on the assistant form and leads to the
        // assistant's set-password screen.
        tap(login.findViewById(R.id.tv_mgr_reg));
        type(login, R.id.ect_reg_phone, "13900000008");
        type(login, R.id.ect_verification_code, "123456");
        tap(login.findViewById(R.id.btn_reg));
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent toPassword = shadowOf(login).getNextStartedActivity();
        assertEquals(AssSetPasswordActivity.class.getName(), toPassword.getComponent().getClassName());

        AssSetPasswordActivity password = Robolectric.buildActivity(AssSetPasswordActivity.class, toPassword).setup().get();
        type(password, com.talritix.assistant.R.id.ect_password, PASSWORD);
        type(password, com.talritix.assistant.R.id.ect_repassword, PASSWORD);
        type(password, com.talritix.assistant.R.id.et_company_name, "顺达物流");
        // The company row is tapped before submitting.
        tap(password.findViewById(com.talritix.assistant.R.id.fl_company));
        tap(password.findViewById(com.talritix.assistant.R.id.ass_login));

        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(com.talritix.assistant.view.activity.MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13900000008", lastCall("/AccountLogin/register").params.get("telephone"));
        // The set-password screen must finish once the assistant home is started.
        assertEquals(true, password.isFinishing());
    }

    @Test
    public void managerPasswordResetSendsTheNewPasswordAfterItsChecks() throws Exception {
        LoginActivity login = loginScreen();
        tap(login.findViewById(R.id.switcher));
        tap(login.findViewById(R.id.mgr_forgot_password));
        // Forgot-password starts the reset screen at once, with no server call first.
        Intent toReset = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginResetPasswordActivity.class.getName(), toReset.getComponent().getClassName());

        final LoginResetPasswordActivity reset = Robolectric.buildActivity(LoginResetPasswordActivity.class, toReset).setup().get();
        type(reset, R.id.et_phone, PHONE);
        type(reset, R.id.et_sms_code, "123456");
        type(reset, R.id.new_password, "new123");
        type(reset, R.id.check_password, "new124");
        tap(reset.findViewById(R.id.accept_button));
        // Mismatched new passwords leave the screen open with a notice, and the second try with
        // matching passwords goes through.
        assertEquals(getString(R.string.two_password_not_same), ((TextView) reset.findViewById(R.id.notice_text)).getText().toString());

        type(reset, R.id.check_password, "new123");
        tap(reset.findViewById(R.id.accept_button));
        await(reset::isFinishing);
        // The new password is sent hashed, under new_password.
        assertEquals(CryptoUtil.md5("new123"), lastCall("/Login/modifyPassword").params.get("new_password"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void assistantPasswordResetIsOfferedForThePhoneLoginOnly() throws Exception {
        LoginActivity login = loginScreen();
        tap(login.findViewById(R.id.ass_forgot_password));
        // On the company login form, forgot-password only shows a dialog and starts nothing. The
        // assistant reset screen opens only after switching to phone login.
        assertEquals(getString(R.string.forget_password), dialogMessage());
        assertNull(shadowOf(login).getNextStartedActivity());

        tap(login.findViewById(R.id.cb_ass_phone));
        tap(login.findViewById(R.id.ass_forgot_password));
        Intent toReset = shadowOf(login).getNextStartedActivity();
        assertEquals(com.talritix.assistant.view.activity.LoginResetPasswordActivity.class.getName(), toReset.getComponent().getClassName());

        final com.talritix.assistant.view.activity.LoginResetPasswordActivity reset = Robolectric
                .buildActivity(com.talritix.assistant.view.activity.LoginResetPasswordActivity.class, toReset).setup().get();
        type(reset, com.talritix.assistant.R.id.userNum, PHONE);
        type(reset, com.talritix.assistant.R.id.SMS_code, "123456");
        type(reset, com.talritix.assistant.R.id.new_password, "new123");
        type(reset, com.talritix.assistant.R.id.check_password, "new123");
        tap(reset.findViewById(com.talritix.assistant.R.id.accept_button));
        await(reset::isFinishing);
        // The assistant reset sends the hashed password under password, to the AccountLogin path.
        assertEquals(CryptoUtil.md5("new123"), lastCall("/AccountLogin/modifyPassword").params.get("password"));
    }

    @Test
    public void assistantDeepLinksOpenTheDriversScreens() throws Exception {
        register("api/Login/AccountLogin/register?telephone=" + PHONE + "&password=" + CryptoUtil.md5(PASSWORD));
        final LoginActivity login = loginScreen();
        tap(login.findViewById(R.id.cb_ass_phone));
        type(login, R.id.ect_ass_phone, PHONE);
        type(login, R.id.ect_ass_phone_password, PASSWORD);
        tap(login.findViewById(R.id.ass_login));
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(com.talritix.assistant.view.activity.MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // With the assistant logged in, a launcher intent carrying the driverCancel link is routed
        // by the welcome screen to the assistant home, which then opens the driver's current task.
        Intent toMain = routeFromWelcome(launcher().setData(Uri.parse("app://manager/driverCancel")));
        assertEquals(com.talritix.assistant.view.activity.MainActivity.class.getName(), toMain.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(com.talritix.assistant.view.activity.MainActivity.class, toMain).setup().get();
        assertEquals(DriverCurrentTaskActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The assistant home is built directly with a batch-detail link; its query carries the
        // batch's id, type and number, and the home opens the special-line batch detail.
        Activity batch = Robolectric.buildActivity(com.talritix.assistant.view.activity.MainActivity.class,
                new Intent().setData(Uri.parse("app://manager/driverBatchDetail?bBasicId=77&bType=1&bNum=PC001"))).setup().get();
        assertEquals(DriverSpecialLineBatchDetailActivity.class.getName(), shadowOf(batch).getNextStartedActivity().getComponent().getClassName());
    }
}
