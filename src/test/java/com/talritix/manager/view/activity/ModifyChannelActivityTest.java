/*
 * Tests moving stock waybills to another route point. The first stocksList request is checked, and
 * then a page parsed from literal JSON by MMStock.fromJson is shown through showStockItem. One row
 * is ticked and the first point of the route sheet is picked. The test then checks the
 * transfer2Point body, the success toast, the reload, and that no waybill is still selected
 * afterwards.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.awaitAnswer;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.talritix.manager.model.entity.stock.MMStock;

import stubserver.StubServer;
import talritix.manager.R;

@RunWith(RobolectricTestRunner.class)
public class ModifyChannelActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    /**
     * Searches depth first for the first view of the given type, testing the root itself before
     * its children, and returns null when the tree holds none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void selectedStockWaybillsAreMovedToTheChosenRoutePoint() throws Exception {
        StubServer.reset();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ModifyChannelActivity.start(caller);
        final ModifyChannelActivity screen = Robolectric
                .buildActivity(ModifyChannelActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        awaitAnswer(screen, "/Stocks/stocksList");
        StubServer.Call load = lastCall("/Stocks/stocksList");
        // The first load asks for arrival stock, page 1, with the downstream filter set to -1, the
        // uid the 全部 entry of the page below also carries.
        assertEquals("arrival_stock", load.params.get("type"));
        assertEquals("-1", load.params.get("search_filter[down_stream][parameter][0][data][0][value]"));
        assertEquals("1", load.params.get("pager[index]"));

        // The stand-in server keeps no stock, so the page the backend would send is handed over here.
        MMStock stock = new MMStock();
        // The page holds two orders, o1 and o2, and two downstream filters, with uids -1 and 12.
        stock.fromJson(new JSONObject("{\"order_list\":[{\"order_id\":\"o1\",\"OrderNum\":\"W001\"},"
                + "{\"order_id\":\"o2\",\"OrderNum\":\"W002\"}],"
                + "\"filters_down_stream\":[{\"sName\":\"全部\",\"sUid\":\"-1\"},{\"sName\":\"石家庄\",\"sUid\":\"12\"}]}"));
        screen.showStockItem(stock);

        // With nothing ticked, modify only shows this toast.
        screen.modifyButton.performClick();
        assertEquals("请选中要修改的运单", ShadowToast.getTextOfLatestToast());

        ListView list = find(screen.getWindow().getDecorView(), ListView.class);
        // getView(1, null, list) builds the row for position 1, order o2, and clicking it ticks
        // that row, so the count reads 1单.
        list.getAdapter().getView(1, null, list).performClick();
        assertEquals("1单", screen.selectedCountView.getText().toString());

        screen.modifyButton.performClick();
        await(() -> true);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView routes = (RecyclerView) sheet.findViewById(R.id.recycler_view);
        // The RecyclerView creates no child views until it is measured and laid out: 1080 wide
        // exactly and at most 1920 high.
        routes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        routes.layout(0, 0, 1080, routes.getMeasuredHeight());
        // Only real route points (positive uid) are offered, then the outsourcing entry.
        assertEquals(2, routes.getChildCount());
        assertEquals("石家庄", ((TextView) routes.getChildAt(0)).getText().toString());
        assertEquals("需中转外包", ((TextView) routes.getChildAt(1)).getText().toString());
        assertNull(lastCall("/Transfer/transfer2Point"));

        routes.getChildAt(0).performClick();
        awaitAnswer(screen, "/Transfer/transfer2Point");
        // The move goes up as JSON in req_data, holding only the ticked o2 and the chosen point's
        // uid 12.
        JSONObject sent = new JSONObject(lastCall("/Transfer/transfer2Point").params.get("req_data"));
        assertEquals("o2", sent.getJSONArray("order_id_list").getString(0));
        assertEquals(1, sent.getJSONArray("order_id_list").length());
        assertEquals("12", sent.getString("to_uid"));
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // The list reloads after the move; the moved waybill is ticked no more, so a second tap
        // on modify sends nothing again.
        await(() -> StubServer.requests().stream().filter(c -> c.path.endsWith("/Stocks/stocksList")).count() == 2
                && screen.bottomView.getVisibility() == View.GONE);
        screen.showStockItem(stock);
        assertEquals("0单", screen.selectedCountView.getText().toString());
        // The earlier identical toast is cleared, so the check below can only pass on a toast
        // raised by this second tap.
        ShadowToast.reset();
        screen.modifyButton.performClick();
        assertEquals("请选中要修改的运单", ShadowToast.getTextOfLatestToast());
    }
}
