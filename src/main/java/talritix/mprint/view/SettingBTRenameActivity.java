package talritix.mprint.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import talritix.mprint.R;
import com.talritix.library.app.BaseActivity;

/**
 * Hosts PrinterBTFragment for renaming Bluetooth printers.
 */
public class SettingBTRenameActivity extends BaseActivity {
    private void init() {
        initAppBar(getString(R.string.mp_bt_printer_rename_manager), true);

        PrinterBTFragment mFragment = new PrinterBTFragment().setArguments(0, 1);

        // commitAllowingStateLoss lets the transaction go through even if state has already been
        // saved, at the cost of possibly losing it on restore.
        getFragmentManager().beginTransaction().replace(R.id.content, mFragment).commitAllowingStateLoss();
    }

    public static void show(Activity from) {
        Intent mIntent = new Intent(from, SettingBTRenameActivity.class);
        from.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mp_activity_setting_bt_rename);

        init();
    }
}
