/*
 * Edits a driver's remark. start() passes the driver id and the current remark in a bundle.
 * onCreate inflates the layout, binds the edit field, then prefills it and sets up the model. The
 * confirm menu item saves a non-empty text through CarModelImpl.saveStatsPair, closes on success
 * and shows the message on failure.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.res.R;

import com.talritix.library.widget.EditCancelText;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.CarModelImpl;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

public class DriverModifyRemarkActivity extends BaseToolbarActivity {

	private CarModelImpl remarkModel;

    /**
     * The edit field keeps the goods-name id and field name of the layout it is bound from.
     */
    @BindView(R.id.add_goodsname_edittext) EditCancelText etAddGoodsName;

	private String title = "";
    private String driverId = "";

	private void initViews() {

        title = getExtras().getString("title", "");
        driverId = getExtras().getString("driverId", "");
		setupToolbar("修改备注", true);
		etAddGoodsName.setHint("请输入备注");
        etAddGoodsName.setText(title);
        // Placing the cursor at the end of the prefilled text lets the user append to it; with an
        // empty title it sits at 0.
        etAddGoodsName.setSelection(title.length());
		remarkModel = new CarModelImpl();
	}

    public static void start(Context context, String driverId, String title){
        Bundle bundle = new Bundle();
        bundle.putString("driverId", driverId);
        bundle.putString("title", title);
        // The extras travel as a nested bundle under "bundle_key".
        context.startActivity(new Intent(context, DriverModifyRemarkActivity.class)
                .putExtra("bundle_key", bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods_name);
        // Binding must follow setContentView so the views exist, and must precede initViews, which
        // uses etAddGoodsName.
        ButterKnife.bind(this);
        initViews();
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.add_goods_positive_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.positive_btn) {
			// An empty remark is refused with a toast, so this screen never sends an empty string.
			if (TextUtils.isEmpty(etAddGoodsName.getText().toString())) {
				showToast("请输入备注！");
			} else {
                remarkModel.saveStatsPair(etAddGoodsName.getText().toString(), driverId, new ValueCallback2() {
                    @Override
                    public void onValue(Object o) {
                        showToast("修改备注成功！");
                        finish();
                    }

                    @Override
                    public void onMessage(String message) {
                        showToast(message);
                    }
                });
			}
		}

		// Every item, including the confirm button, also goes to the superclass handler, whose
		// result is returned.
		return super.onOptionsItemSelected(item);
	}
}
