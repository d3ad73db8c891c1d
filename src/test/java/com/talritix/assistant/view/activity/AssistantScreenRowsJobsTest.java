package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.assistantFunction;
import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.talritix.assistant.R;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.manager.FromLauncher;

import stubserver.StubServer;

/** Assistant screens whose buttons, rows and words show on a phone once filled, each from a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AssistantScreenRowsJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /** 我的员工 → a point's unsubmitted account: 提交 and 运单列表 show below its form. */
    @Test
    public void employeeAccountShowsSubmitAndOrderList() throws Exception {
        final Activity accounts = assistantFunction("employeeAccount");
        await(() -> texts(accounts).contains("网点: 保定网点|"));
        tapText(accounts, "网点: 保定网点");
        Activity account = next();
        FromLauncher.idle(300);
        shown(account, "提交");
        shown(account, "运单列表");
    }

    /** 发货人: each shipper is a row of its own, all on the screen. */
    @Test
    public void shipperRowsShowTogether() throws Exception {
        for (String name : new String[] {"甲发货", "乙发货", "丙发货"}) {
            enter("api/Basic/Customer/customerOp", "{\"op_type\":\"add\",\"type\":\"cor\",\"customer_info\":{\"name\":\"" + name + "\"}}");
        }
        final Activity main = FromLauncher.assistantMain();
        await(() -> texts(main).contains("发货人|"));
        tapText(main, "发货人");
        final Activity shippers = next();
        await(() -> texts(shippers).contains("丙发货|"));
        for (String name : new String[] {"甲发货", "乙发货", "丙发货"}) {
            shown(shippers, name);
        }
    }

    /** BI 报表: the tabs show their words. */
    @Test
    public void biReportTabsShowTheirWords() throws Exception {
        Activity report = assistantFunction(FunctionManager.KEY_BI_REPORT, FunctionManager.KEY_TURNOVER_BI_REPORT, FunctionManager.KEY_PROFIT_BI_REPORT);
        shown(report, FunctionManager.KEY_TURNOVER_BI_REPORT);
        shown(report, FunctionManager.KEY_PROFIT_BI_REPORT);
    }

    /** 子单扫描 opens in its scanner-gun mode: the pieces' list (its 货物流水号 head) and 确定 show. */
    @Test
    public void subOrderScanShowsItsListAndConfirm() throws Exception {
        Activity scan = assistantFunction("odSubScan");
        shown(scan, "货物流水号");
        shown(scan, "确定");
    }

    /** 我的: 设置, 检查更新 and 退出登录 show once scrolled to, and 设置 opens the settings. */
    @Test
    public void mineRowsShowAndSettingsOpen() throws Exception {
        enter("api/Login/AccountLogin/register", "{\"telephone\":\"" + FromLauncher.PHONE + "\",\"bind_tms\":{\"company_id\":\"c1\"}}");
        final Activity main = FromLauncher.assistantMain();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(3);
        await(() -> texts(main).contains("|设置|"));
        shown(main, "检查更新");
        shown(main, "退出登录");
        tapOnPhone(main, "设置");
        assertEquals(SettingsActivity.class, next().getClass());
    }
}
