/*
 * Builds change-log entries that pair an order field's old and new value with a label. When
 * nothing changed it returns null instead, and addDiffData drops those nulls, so each field can be
 * built and added in one step.
 */
package com.talritix.assistant.view.activity.order.util;

import android.text.TextUtils;

import com.talritix.assistant.model.entity.waybill.ChangeOrderDetail;
import com.talritix.assistant.model.entity.waybill.ChangeOrderDetail.DiffData;
import com.talritix.assistant.view.activity.order.data.KeyValue;
import com.talritix.library.util.VehicleListFragment;

import java.util.ArrayList;

public class ChangeOrderDiffUtil {
    /**
     * Comparison is exact; 12.5 to 13 gives old "12.5" and newN "13.0".
     */
    public static DiffData buildDiffData(float oldValue, float newValue, String label) {
        if (oldValue == newValue) {
            return null;
        }
        // DiffData is an inner class, so a throwaway ChangeOrderDetail supplies its enclosing
        // instance.
        DiffData diffData = new ChangeOrderDetail().new DiffData();
        diffData.old = oldValue + "";
        diffData.newN = newValue + "";
        diffData.text = label;
        return diffData;
    }

    public static DiffData buildStringDiffData(String oldValue, String newValue, String label) {
        // Two nulls count as equal, but null and "" count as a change.
        if (!TextUtils.equals(oldValue, newValue)) {
            DiffData diffData = new ChangeOrderDetail().new DiffData();
            diffData.old = VehicleListFragment.formatText(oldValue);
            diffData.newN = VehicleListFragment.formatText(newValue);
            diffData.text = label;
            return diffData;
        }
        return null;
    }

    /**
     * The first item whose key or value matches wins, and its value is returned; a null list or no
     * match yields "".
     */
    public static String findValueByKeyOrValue(String keyOrValue, ArrayList<KeyValue> list) {
        if (list != null) {
            for (KeyValue item : list) {
                if (TextUtils.equals(keyOrValue, item.key) || TextUtils.equals(keyOrValue, item.value)) {
                    return item.value;
                }
            }
        }
        return "";
    }

    public static void addDiffData(ArrayList<DiffData> target, DiffData diffData) {
        if (diffData != null) {
            target.add(diffData);
        }
    }
}
