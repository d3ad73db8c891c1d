package com.talritix.assistant.view.activity;

import static com.talritix.manager.OnPhone.deepestAt;
import static com.talritix.manager.OnPhone.laidOut;
import static com.talritix.manager.OnPhone.phone;
import static com.talritix.manager.OnPhone.px;
import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapImageAt;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.nextIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import assistant.common.storage.SettingsStore;
import com.talritix.assistant.R;
import com.talritix.manager.FromLauncher;
import com.talritix.manager.config.PrefKeys;

import stubserver.StubServer;

/** Assistant jobs on a phone screen, each from a login, tapping what the screen shows by its word or its place. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AssistantPhoneScreenJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /** Stock management: the search bar opens the stock search. */
    @Test
    public void stockSearchBarOpensTheSearch() throws Exception {
        Activity stock = FromLauncher.assistantFunction("storageMgr");
        tapOnPhone(stock, stock.getString(R.string.act_search));
        assertEquals(StockSearchFilterActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    /** The unsigned list: the search bar opens the sign filter. */
    @Test
    public void signListSearchBarOpensTheFilter() throws Exception {
        Activity menu = FromLauncher.assistantFunction("signMgr", "sign_print_bill", "sign", "gather");
        tapOnPhone(menu, menu.getString(R.string.ass_lay_sign_unsign));
        Activity list = next();
        assertEquals(SignListUnsignActivity.class, list.getClass());
        tapOnPhone(list, "搜索");
        assertEquals(SignFilterActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    /** The user tab's bind row (the new account binds none yet), tapped by its word, opens the TMS account bind. */
    @Test
    public void userTabBindRowOpensTheBind() throws Exception {
        Activity main = userTab();
        await(() -> lastCall("/getUserInfo") != null);
        tapOnPhone(main, "绑定哥伦布账号");
        assertEquals(BindAssAccountActivity.class, next().getClass());
    }

    /** The user tab's avatar, beneath the bind row, opens the account's info. */
    @Test
    public void userTabAvatarOpensTheAccountInfo() throws Exception {
        Activity main = userTab();
        await(() -> lastCall("/getUserInfo") != null);
        // The profile is the caller's own account, not another kept one.
        final TextView phoneShown = main.findViewById(R.id.user_phone);
        await(() -> phoneShown.getText().length() > 0);
        assertEquals(FromLauncher.PHONE, shown(main, phoneShown).getText().toString());
        assertEquals("", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        TextView bind = shown(main, "绑定哥伦布账号");
        View row = (View) bind.getParent();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        tapImageAt(main, px(30), at[1] + row.getHeight() + px(30));
        assertEquals(AccountInfoActivity.class, next().getClass());
    }

    /** The user tab's role switch: the driver's box, tapped by its word, is sent as the account's role. */
    @Test
    public void selectRoleSendsTheDriverRoleTappedByItsWord() throws Exception {
        Activity main = userTab();
        await(() -> lastCall("/getUserInfo") != null);
        tapOnPhone(main, "切换角色");
        Activity roles = next();
        assertEquals(SelectRoleActivity.class, roles.getClass());
        tapOnPhone(roles, roles.getString(R.string.ass_activity_set_password_driver));
        tapOnPhone(roles, "确定");
        await(() -> lastCall("/selectRole") != null);
        assertTrue(lastCall("/selectRole").params.toString(), lastCall("/selectRole").params.get("req").contains("\"2\""));
    }

    /** Registering from the login screen: the company's role box, tapped by its word, is registered with the account. */
    @Test
    public void registerSendsTheCompanyRoleTappedByItsWord() throws Exception {
        Activity login = launcherToLogin();
        tapOnPhone(login, login.getString(R.string.register));
        ((TextView) login.findViewById(R.id.ect_reg_phone)).setText("13900000052");
        ((TextView) login.findViewById(R.id.ect_verification_code)).setText("123456");
        FromLauncher.tap(login.findViewById(R.id.btn_reg));
        Activity password = next();
        assertEquals(AssSetPasswordActivity.class, password.getClass());
        ((TextView) password.findViewById(R.id.ect_password)).setText("abc123");
        ((TextView) password.findViewById(R.id.ect_repassword)).setText("abc123");
        ((TextView) password.findViewById(R.id.et_company_name)).setText("顺达物流");
        tapOnPhone(password, password.getString(R.string.ass_activity_set_password_company));
        tapOnPhone(password, "登录");
        await(() -> lastCall("/register") != null);
        assertEquals("[\"1\"]", lastCall("/register").params.get("role"));
        assertEquals("顺达物流", lastCall("/register").params.get("company_name"));
        // The register logs the account in: the home's user tab shows its phone.
        final Activity main = userTab(next());
        await(() -> "13900000052".equals(((TextView) main.findViewById(R.id.user_phone)).getText().toString()));
        assertEquals("13900000052", ((TextView) main.findViewById(R.id.user_phone)).getText().toString());
    }

    /** The assistant's home with its user tab (the tab bar's right end, by its place) shown. */
    private static Activity userTab() throws Exception {
        return userTab(FromLauncher.assistantMain());
    }

    /** This assistant home with its user tab shown. */
    private static Activity userTab(Activity main) throws Exception {
        laidOut(main);
        View bar = main.findViewById(R.id.tab_layout);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        View tab = deepestAt(laidOut(main), phone().widthPixels * 7 / 8, at[1] + bar.getHeight() / 2);
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        FromLauncher.tap(tab);
        return main;
    }

    private static Activity launcherToLogin() throws Exception {
        SettingsStore.put("settings", PrefKeys.FIRST_OPEN_KEY, "1");
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        launcher.setClassName(app, app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        FromLauncher.open(launcher);
        return next();
    }

}
