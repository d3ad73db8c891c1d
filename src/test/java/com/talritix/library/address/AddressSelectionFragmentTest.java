package com.talritix.library.address;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.talritix.manager.hebeikuaiyun.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AddressSelectionFragmentTest {

    private static void region(String aId, String level, String parent, String address) {
        AddressItem item = new AddressItem(address);
        item.aId = aId;
        item.level = level;
        item.parent = parent;
        item.save();
    }

    private static void pick(ListView list, int position) throws InterruptedException {
        for (int i = 0; i < 50 && list.getAdapter().getCount() <= position; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        list.performItemClick(null, position, position);
    }

    @Test
    public void provinceCityDistrictPickReachesTheCaller() throws Exception {
        region("13", "1", "0", "河北省");
        region("1301", "2", "13", "石家庄市");
        region("130102", "3", "1301", "长安区");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> picked = new ArrayList<>();

        AddressSelectionFragment.show(activity.getFragmentManager(), true, true, false, 1, null, new BundleCallback() {
            @Override
            public void onBundle(Bundle bundle) {
                picked.add(bundle.getString("province") + bundle.getString("city") + bundle.getString("district"));
            }
        });
        activity.getFragmentManager().executePendingTransactions();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        pick(list, 0);
        pick(list, 0);
        pick(list, 0);

        assertEquals("[河北省石家庄市长安区]", picked.toString());
    }
}
