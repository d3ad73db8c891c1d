/*
 * Opens SignManagerActivity the way the function grid does, with a FunctionItem placed in a Bundle
 * under "data" and that Bundle placed under "default_bundle_key". The tests check that each child
 * node's key and permission decide whether a menu row shows, and that an item with no nodes makes
 * the activity finish as it starts. Clicks go through ButterKnife's debouncing listener, so its
 * static enabled flag is forced true before performClick.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.settings.FunctionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SignManagerActivityTest {

    private static FunctionItem node(String key, String permission) {
        FunctionItem item = new FunctionItem();
        item.key = key;
        item.permission = permission;
        return item;
    }

    /** The function grid passes the "signMgr" item, with its permission nodes, as "data". */
    private static SignManagerActivity open(FunctionItem item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", item);
        // The item is nested one Bundle deep, matching how the screen reads its extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignManagerActivity.class).putExtra("default_bundle_key", bundle);
        SignManagerActivity activity = Robolectric.buildActivity(SignManagerActivity.class, intent).setup().get();
        // setup has already run create, start and resume, and idling the looper also runs any work
        // they posted before the checks.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void menusFollowThePermissionNodes() throws Exception {
        // As the assertions below expect, nodes with permission "2" show their menu, while
        // "gather" with "1" leaves the receipt row hidden and so also hides "all".
        FunctionItem item = node("signMgr", "2");
        item.nodes.add(node("sign_print_bill", "2"));
        item.nodes.add(node("sign", "2"));
        item.nodes.add(node("gather", "1"));
        SignManagerActivity activity = open(item);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_print_menu).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_sign_menu).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_receipt_menu).getVisibility());
        // "all" needs print, sign and gather together
        assertEquals(View.GONE, activity.findViewById(R.id.ll_all_menu).getVisibility());

        // Forces the debouncer's static flag on so this click is not swallowed by one made earlier
        // in the process.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        activity.findViewById(R.id.ll_sign_menu).performClick();
        assertEquals(SignListUnsignActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noNodesMeansNoAccess() {
        // The item carries no child nodes at all, only its own permission.
        SignManagerActivity activity = open(node("signMgr", "1"));

        // isFinishing is already true right after setup, which means finish was called during the
        // start-up callbacks.
        assertTrue(activity.isFinishing());
    }
}
