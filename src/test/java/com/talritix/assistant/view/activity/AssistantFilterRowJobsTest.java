package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.laidOut;
import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

/** Filter screens whose rows the code shows for one list and hides for another, on a phone, each from a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AssistantFilterRowJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /** 待签收 → 搜索: the unsigned list's filter has no signer, sign time, print state, net points or batch. */
    @Test
    public void unsignedFilterHidesTheSignedAndPrintRows() throws Exception {
        Activity menu = FromLauncher.assistantFunction("signMgr", "sign_print_bill", "sign", "gather");
        tapOnPhone(menu, menu.getString(R.string.ass_lay_sign_unsign));
        Activity list = next();
        tapOnPhone(list, "搜索");
        Activity filter = next();
        assertEquals(SignFilterActivity.class, filter.getClass());
        laidOut(filter);
        shown(filter, filter.findViewById(R.id.et_consignee_name));
        for (int id : new int[]{R.id.tv_sign_name, R.id.tv_sign_time, R.id.tv_print_state, R.id.tv_billing_site, R.id.et_car_batch}) {
            assertFalse(filter.getResources().getResourceEntryName(id), filter.findViewById(id).isShown());
        }
    }

    /** 审核改单 → 筛选: the audit list's filter has no status row. */
    @Test
    public void auditFilterHasNoStatusRow() throws Exception {
        Activity mgr = FromLauncher.assistantFunction("odModifyMgr", "view_order_modify", "commit_order_modify", "audit_order_modify");
        tapOnPhone(mgr, "审核改单");
        Activity audits = next();
        tapOnPhone(audits, "筛选");
        Activity filter = next();
        assertEquals(ChangeOrderSearchFilterActivity.class, filter.getClass());
        laidOut(filter);
        shown(filter, filter.findViewById(R.id.tv_time));
        assertFalse(filter.findViewById(R.id.tv_status).isShown());
    }

    /** 库存管理 → 搜索 on the delivery stock: the filter asks for the handler's department and not whether voided. */
    @Test
    public void deliveryStockFilterShowsTheDepartmentAndNoVoidRow() throws Exception {
        Activity stock = FromLauncher.assistantFunction(FunctionManager.KEY_STORAGE_MGR);
        tapOnPhone(stock, stock.getString(R.string.act_search));
        final Activity filter = next();
        assertEquals(StockSearchFilterActivity.class, filter.getClass());
        shown(filter, filter.findViewById(R.id.et_mgr_department));
        assertTrue(texts(filter), texts(filter).contains("发货库存筛选") && !texts(filter).contains("未作废"));
    }

    /** 送货管理 → 送货运单 → 筛选: no state list is given, so the filter has no state row. */
    @Test
    public void deliveryOrderFilterHasNoStateRow() throws Exception {
        Activity menu = FromLauncher.assistantFunction(FunctionManager.KEY_DELIVERY_MGR);
        tapOnPhone(menu, "送货运单");
        final Activity orders = next();
        tapOnPhone(orders, "筛选");
        Activity filter = next();
        assertEquals(DeliveryFilterOrderActivity.class, filter.getClass());
        laidOut(filter);
        shown(filter, filter.findViewById(R.id.ev_order_number));
        assertFalse(filter.findViewById(R.id.sp_state).isShown());
    }
}
