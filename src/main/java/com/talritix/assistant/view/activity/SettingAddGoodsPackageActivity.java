package com.talritix.assistant.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.EditCancelText;

/**
 *  设置: 新增包装
 *
 */
public class SettingAddGoodsPackageActivity extends BaseActivity {
	@BindView(R.id.add_goodsname_edittext)
	EditCancelText etAddGoodsName;
	private String packageTitle = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ass_activity_add_goods_name);

		ButterKnife.bind(this);

		packageTitle = getBundle().getString("title", "");
		initAppBar(packageTitle, true);
		etAddGoodsName.setHint("" + packageTitle);
		showMenu(R.menu.ass_add_goods_positive_menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.positive_btn) {
			if (TextUtils.isEmpty(etAddGoodsName.getText().toString())) {
				showTips("" + packageTitle + "");
			} else {
				Intent intent = new Intent();
				intent.putExtra("result", etAddGoodsName.getText().toString());
				setResult(RESULT_OK, intent);
				finish();
			}
		}
		return super.onOptionsItemSelected(item);
	}
}
