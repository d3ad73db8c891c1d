/*
 * Checks that the loan account history list shows the year label only on the first bill of a year,
 * and that it stays that way after the same rows are bound again. The stub server starts once per
 * class and its address goes into the app.server.url property. Each test resets the stub state and
 * routes RxJava IO work onto the calling thread, so the activity's requests run at once. The hooks
 * are reset after every test so later tests get the normal schedulers.
 */
package com.talritix.assistant.view.activity.loan;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.loan.LoanHistoryBill;
import com.talritix.library.app.refresh.ListRefreshActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoanAccountHistoryActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    /**
     * Measures and lays the list out at 1080 by 100000 pixels so every row gets a view holder,
     * then returns the visibility of the year label at that adapter position.
     */
    private static int yearShownOnRow(RecyclerView list, int row) {
        list.measure(1080, 100000);
        list.layout(0, 0, 1080, 100000);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_year).getVisibility();
    }

    @Test
    public void firstRowKeepsItsYearWhenTheListIsDrawnAgain() throws Exception {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        LoanAccountHistoryActivity activity = Robolectric.buildActivity(LoanAccountHistoryActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Feeds two bills of the same year straight to the success callback. Row 0 starts the year
        // and row 1, having the same year, hides its label.
        activity.onSuccess(LoanHistoryBill.objectFromData("{\"total\":2,\"list\":["
                + "{\"bill_id\":\"b1\",\"year\":\"2025\"},{\"bill_id\":\"b2\",\"year\":\"2025\"}]}"));
        // The list field is private to ListRefreshActivity, so it is read by reflection.
        Field field = ListRefreshActivity.class.getDeclaredField("recyclerView");
        field.setAccessible(true);
        RecyclerView list = (RecyclerView) field.get(activity);
        assertEquals(View.VISIBLE, yearShownOnRow(list, 0));
        assertEquals(View.GONE, yearShownOnRow(list, 1));

        // the same rows bound again, as after a pull to refresh
        list.getAdapter().notifyDataSetChanged();
        // After rebinding, the label's visibility must still follow the row's position and year,
        // whichever holder the row lands in.
        assertEquals(View.VISIBLE, yearShownOnRow(list, 0));
        assertEquals(View.GONE, yearShownOnRow(list, 1));
    }
}
