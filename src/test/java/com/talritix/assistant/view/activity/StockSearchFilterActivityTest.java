/*
 * Checks the stock search filter's confirm button. The filter is opened with a bundle holding type
 * stock_all under default_bundle_key, as the stock list opens it. It is then given a waybill
 * number with spaces around it and confirmed. It must finish with RESULT_OK and return, under the
 * same key, a trimmed order_num, dates spanning the last 30 days and an empty orderType.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.talritix.assistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class StockSearchFilterActivityTest {

    @Test
    public void theFilterGoesBackToTheStockListWithTheLast30DaysByDefault() throws Exception {
        // StockBaseFragment opens the filter with its current search bundle
        Bundle search = new Bundle();
        search.putString("type", "stock_all");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockSearchFilterActivity.class)
                .putExtra("default_bundle_key", search);
        StockSearchFilterActivity filter = Robolectric.buildActivity(StockSearchFilterActivity.class, intent).setup().get();
        // Runs the main-thread work posted during setup before the number field is filled.
        ShadowLooper.idleMainLooper();

        ((TextView) filter.findViewById(R.id.et_order_num)).setText(" YD-0042 ");
        // ButterKnife's DebouncingOnClickListener keeps enabled as a static field, set here with a
        // null target, and forcing it to true makes sure a click elsewhere that left it false
        // cannot swallow this one.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        filter.findViewById(R.id.tv_btn_confirm).performClick();

        assertTrue(filter.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(filter).getResultCode());
        Bundle result = shadowOf(filter).getResultIntent().getBundleExtra("default_bundle_key");
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        // " YD-0042 " comes back without its surrounding spaces.
        assertEquals("YD-0042", result.getString("order_num"));
        // Both dates use the yyyy.MM.dd pattern: start_time is 30 days before today and end_time
        // is today.
        assertEquals(LocalDate.now().minusDays(30).format(day), result.getString("start_time"));
        assertEquals(LocalDate.now().format(day), result.getString("end_time"));
        assertEquals("", result.getString("orderType"));
    }
}
