/*
 * Opens the address selection test activity and checks that its district checkbox, button and
 * result text fields are all set once setup has run.
 */
package com.talritix.library.address.test;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestAddressSelectionActivityTest {

    @Test
    public void opensWithItsOptions() {
        TestAddressSelectionActivity activity = Robolectric.buildActivity(TestAddressSelectionActivity.class).setup().get();

        assertTrue(activity.mCbNeedDistrict != null && activity.mTvBtn != null && activity.mTvResult != null);
    }
}
