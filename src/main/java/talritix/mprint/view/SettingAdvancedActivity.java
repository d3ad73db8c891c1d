/*
 * An advanced-settings screen whose custom-mode button opens SettingAdvBtModeActivity. It forwards
 * the mall class name it received through show(), which nests that name under "mall" in the
 * "default_bundle_key" extra.
 */
package talritix.mprint.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import talritix.mprint.R;
import com.talritix.library.app.BaseActivity;

public class SettingAdvancedActivity extends BaseActivity {
    public static void show(Activity from, String mallClassName) {
        Bundle bundle = new Bundle();
        bundle.putString("mall", mallClassName);
        from.startActivity(new Intent(from, SettingAdvancedActivity.class).putExtra("default_bundle_key", bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mp_activity_setting_advanced);

        initAppBar(getString(R.string.mp_printer_advanced_setting), true);
        findViewById(R.id.bt_printer_custom_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the mall class name back and passes it on unchanged, so the next screen's
                // neutral dialog button gets the same value.
                SettingAdvBtModeActivity.show(SettingAdvancedActivity.this, getBundle().getString("mall"));
            }
        });
    }
}
