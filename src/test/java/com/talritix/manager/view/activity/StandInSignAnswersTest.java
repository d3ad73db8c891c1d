/*
 * Signs waybills under Robolectric against a reset stub server and follows them between sign tabs.
 * One test uses the manager's 签收管理: a waybill signed from 未签收 leaves that list, shows as 已签收 under
 * 全部, and returns to 未签收 after 取消签收. The other uses the assistant's 待签收 and 已签收. Lists load
 * asynchronously, so each step waits for the texts it checks before asserting.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapInDialog;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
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

/** Signing changes a waybill's sign state in the stand-in: it moves between each role's sign tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StandInSignAnswersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Set once per class, before any screen reads the server URL.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        // Clears waybills signed or cancelled by an earlier test, so each starts with only the
        // waybills it enters.
        StubServer.reset();
    }

    /** The manager signs YD951 from 未签收: it leaves there and 全部 shows it 已签收; its 取消签收 brings it back to 未签收. */
    @Test
    public void aWaybillSignedOnTheManagersListMovesToSignedAndBackWhenCancelled() throws Exception {
        enter("stub/Order/add?order_id=o951&order_num=YD951&order_number=YD951&OrderNum=YD951");
        // YD952 stays unsigned throughout; it shows that 未签收 still lists the rest after YD951
        // leaves.
        enter("stub/Order/add?order_id=o952&order_num=YD952&order_number=YD952&OrderNum=YD952");
        final Activity menu = FromLauncher.managerMenu("sign_mgmt");
        tapOnPhone(menu, "未签收");
        final Activity unsigned = next();
        await(() -> texts(unsigned).contains("YD952"));
        // Only YD951's row is ticked, so 签收 signs that one waybill.
        ManagerStockJobsTest.tickRow(unsigned, "YD951");
        tapText(unsigned, "签收");
        final Activity sign = next();
        // The sign screen counts as loaded once it shows the logged-in user's phone.
        await(() -> texts(sign).contains(FromLauncher.PHONE));
        tapText(sign, "确定");
        await(sign::isFinishing);
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());
        // The unsigned list reloads after the sign screen finishes, so the test waits for YD951 to
        // drop out before asserting.
        await(() -> !texts(unsigned).contains("YD951"));
        assertFalse(texts(unsigned), texts(unsigned).contains("YD951"));
        shown(unsigned, "YD952");

        tapOnPhone(menu, "全部");
        final Activity all = next();
        await(() -> texts(all).contains("已签收"));
        shown(all, "已签收");
        tapText(all, "YD951");
        final Activity cancel = next();
        assertEquals(SignCancelActivity.class, cancel.getClass());
        await(() -> texts(cancel).contains("YD951"));
        tap(cancel.findViewById(R.id.sign));
        // Cancelling needs the dialog's 确定, and its success shows as the 取消签收成功 toast.
        tapInDialog("确定");
        await(() -> "取消签收成功".equals(ShadowToast.getTextOfLatestToast()));
        // A newly opened 未签收 must list YD951 again.
        tapOnPhone(menu, "未签收");
        final Activity again = next();
        await(() -> texts(again).contains("YD951"));
        shown(again, "YD951");
    }

    /** The assistant signs YD961 from 待签收: 已签收 lists it (its 取消签收 bar there sits under a hidden permission key). */
    @Test
    public void aWaybillSignedOnTheAssistantsListMovesToSigned() throws Exception {
        enter("stub/Order/add?order_num=YD961&od_link_id=od961&od_basic_id=ob961&cee_name=Li");
        final Activity menu = FromLauncher.assistantFunction("signMgr", "sign_print_bill", "sign", "gather", "signed_order");
        tapOnPhone(menu, "待签收");
        final Activity unsigned = next();
        await(() -> texts(unsigned).contains("YD961"));
        // shown asserts each button is visible before it is tapped, so a hidden select-all or
        // action button fails the test.
        tap(shown(unsigned, unsigned.findViewById(R.id.iv_select_all_btn)));
        tap(shown(unsigned, unsigned.findViewById(R.id.tv_action_btn)));
        final Activity sign = next();
        await(() -> texts(sign).contains("您的货物已签收"));
        ((TextView) sign.findViewById(R.id.et_sign_name)).setText("Zhao");
        tap(shown(sign, sign.findViewById(R.id.tv_action_btn)));
        // Waits both for the sign screen to finish and for the list behind it to reload without
        // YD961.
        await(() -> sign.isFinishing() && !texts(unsigned).contains("YD961"));
        assertFalse(texts(unsigned), texts(unsigned).contains("YD961"));

        tapOnPhone(menu, "已签收");
        final Activity signed = next();
        await(() -> texts(signed).contains("YD961"));
        shown(signed, "YD961");
    }
}
