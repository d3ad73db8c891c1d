/*
 * A screen that sets the rename title in the app bar and hosts a PrinterBTFragment, created with
 * setArguments(0, 1), in the R.id.content container.
 */
package talritix.mprint.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import talritix.mprint.R;
import com.talritix.library.app.BaseActivity;

public class SettingBTRenameActivity extends BaseActivity {
    private void init() {
        initAppBar(getString(R.string.mp_bt_printer_rename_manager), true);

        PrinterBTFragment fragment = new PrinterBTFragment().setArguments(0, 1);

        // replace swaps out any fragment already in the container. commitAllowingStateLoss commits
        // even after state has been saved, trading a possible loss of that state for no exception.
        getFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
    }

    public static void show(Activity from) {
        from.startActivity(new Intent(from, SettingBTRenameActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mp_activity_setting_bt_rename);

        init();
    }
}
