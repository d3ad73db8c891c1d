/*
 * Checks that the account info screen, given a UserInfo parsed from JSON, shows the person's name
 * in tv_name and the account's user_name in the company row, so the two fields are not swapped. No
 * server is involved.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.user.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountInfoActivityTest {

    @Test
    public void theCompanyRowShowsTheAccountsUserNameNotThePersonsName() {
        // objectFromData reads the keys user_name, name and telephone; the telephone is parsed but
        // not asserted.
        UserInfo user = UserInfo.objectFromData(
                "{\"user_name\": \"shunda01\", \"name\": \"赵助理\", \"telephone\": \"13800000001\"}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AccountInfoActivity.start(caller, user);
        Activity info = Robolectric.buildActivity(AccountInfoActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        assertEquals("赵助理", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("shunda01", ((TextView) info.findViewById(R.id.tv_company_name)).getText().toString());
    }
}
