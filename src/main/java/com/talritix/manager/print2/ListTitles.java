/*
 * Maps a numeric list type to its localized title, read from resources through the given Context:
 * 10 is employees, 20 points, 30 companies, 40 consignors and 50 consignees.
 */
package com.talritix.manager.print2;

import android.content.Context;

import talritix.manager.R;

public class ListTitles {
    public static String getListTitle(Context context, int type) {
        String title = "";

        switch (type) {
            case 10:
                title = context.getString(R.string.employee_list);
                break;
            case 20:
                title = context.getString(R.string.point_list);
                break;
            case 30:
                title = context.getString(R.string.company_list);
                break;
            case 40:
                title = context.getString(R.string.consignor_list);
                break;
            case 50:
                title = context.getString(R.string.consignee_list);
                break;
            // Any other type keeps the initial empty string.
            default:
                break;
        }

        return title;
    }
}
