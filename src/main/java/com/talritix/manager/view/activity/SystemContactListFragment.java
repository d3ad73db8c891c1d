/*
 * Reuses the contact list of SystemContactListFragment2 as a picker. Each row keeps its parent's
 * look and gains a click that hands the contact back.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.talritix.manager.model.entity.shunting.MMSystemContact;

/**
 * 通讯录列表：点选一个联系人，把姓名和电话（"data" 里的 name、phone）交回打开它的界面。
 */
public class SystemContactListFragment extends SystemContactListFragment2 {

    public static SystemContactListFragment newInstance(Activity activity) {
        SystemContactListFragment fragment = new SystemContactListFragment();
        fragment.setup(0, activity);
        return fragment;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, final MMSystemContact contact, int type) {
        View view = super.getItemView(position, convertView, parent, contact, type);
        // The listener is set again on every bind, so a recycled row returns the contact it shows
        // now.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                // A row tapped after the fragment is detached does nothing.
                if (activity == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("name", contact.getName());
                bundle.putString("phone", contact.getPhone());
                // The result is set on the host activity, which then closes, so the screen that
                // started it receives the contact in onActivityResult.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("data", bundle));
                activity.finish();
            }
        });
        return view;
    }
}
