/*
 * Lets the user edit a company name passed in through start, and returns it only when it fits
 * within maxLength characters. start puts the name into a Bundle under "bundle_key" and launches
 * the screen for a result. onCreate reads the name back, using an empty default, and fills the
 * text field. Saving either returns the name under "companyName" or, when it is too long, shows a
 * dialog whose negative button closes the screen without a result.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.library.widget.EditCancelText;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import talritix.manager.R;

/**
 * 设置-打印-公司名称
 */
public class SettingPrintCompanyNameActivity extends BaseToolbarActivity {

    @BindView(R.id.company_name)
    EditCancelText etCompanyName;
    /**
     * The limit counts characters: 12 is accepted and 13 brings up the dialog.
     */
    private final int maxLength = 12;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_print_company);
        ButterKnife.bind(this);
        setupToolbar("\u6253\u5370\u516c\u53f8\u540d\u79f0", true);
        setMenuResId(R.menu.setting_print_company_name_menu);
        // If the key is missing this gives "", so the field starts empty.
        String companyName = getExtras().getString("companyName", "");
        etCompanyName.setText(companyName);
    }

    /**
     * The caller receives the edited name in onActivityResult with request code 3308 and must read
     * it from the "bundle_key" bundle.
     */
    public static void start(Activity context, String companyName) {
        Bundle bundle = new Bundle();
        bundle.putString("companyName", companyName);
        context.startActivityForResult(
                new Intent(context, SettingPrintCompanyNameActivity.class)
                        .putExtra("bundle_key", bundle),
                3308
        );
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        if (item.getItemId() == R.id.action_save) {
            if (etCompanyName.getText().toString().length() <= maxLength) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("companyName", etCompanyName.getText().toString());
                intent.putExtra("bundle_key", bundle);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // The positive button has no listener, so it only dismisses the dialog and editing
                // continues. The negative button finishes without setResult, so the caller gets
                // RESULT_CANCELED and no name.
                new DialogHelper(this).setMessageContent("\u81ea\u5b9a\u4e49\u516c\u53f8\u540d\u5b57\u6570\u5e94\u4e0d\u5927\u4e8e" + String.valueOf(maxLength) + "\u5b57")
                        .setPositiveButton("\u8fd4\u56de\u4fee\u6539", null)
                        .setNegativeButton("\u53d6\u6d88\u4fdd\u5b58", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();
            }
        }
        
        return super.onOptionsItemSelected(item);
    }
}
