/*
 * Edits the order number of one saved waybill. The current number comes in the "number" intent
 * extra and fills the text field. On save, an empty entry is refused. A lookup on the new number
 * must come back null before a second lookup, on the old number, gives the record to change. A
 * successful save posts MMEventMyBillUpLoadFail so other screens refresh, then closes the screen.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.activeandroid.query.Select;
import com.talritix.manager.model.entity.base.MMEventMyBillUpLoadFail;
import com.talritix.manager.model.entity.order.OrderTable;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import assistant.common.storage.SettingsStore;

import org.greenrobot.eventbus.EventBus;

public class MyBillChangeNumberActivity extends BaseToolbarActivity {

  private static final String TAG = MyBillChangeNumberActivity.class.getSimpleName();

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.ev_number)
  EditText evNumber;

  private String number;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_my_bill_change_number);
    ButterKnife.bind(this);

    initViews();
  }

  private void initViews() {
    setupToolbar("修改单号", true);
    // If the extra is missing, number is null and the field starts empty. The later lookup then
    // searches with a null number.
    number = getIntent().getStringExtra("number");

    evNumber.setText(number);
    Log.i(TAG, "单号 " + number);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.print_clause_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    if (id == R.id.save) {

      // Surrounding spaces are trimmed before both the empty check and the lookup, so " 123 " is
      // stored as "123".
      String numberEdit = evNumber.getText().toString().trim();

      if (TextUtils.isEmpty(numberEdit)) {
        showToast("单号不能为空");
      } else {
        // Searches with the new number and the stored uid. Any non-null result is treated as a
        // clash, and nothing is saved.
        OrderTable orderRepeat = new Select()
              .from(OrderTable.class)
              .where("order_num = ? ", numberEdit)
              .and("uid = ? ", SettingsStore.getString("settings", "uid", ""))
              .executeSingle();

        if (orderRepeat != null) {
          showToast("单号重复，修改失败");
          // Clears the field after a clash so the user has to type a different number.
          evNumber.setText("");
        } else {
          // 保存到数据库一份
          // 数据库根据number查找到应该修改的那一项
          OrderTable orderTable = new Select()
                .from(OrderTable.class)
                .where("order_num = ? ", number)
                .and("uid = ? ", SettingsStore.getString("settings", "uid", ""))
                .executeSingle();

          if (orderTable != null) {
            orderTable.order_num = numberEdit;
            // Only order_num changes. All other fields of the record keep their saved values.
            orderTable.save();
            //刷新界面
            EventBus.getDefault().post(new MMEventMyBillUpLoadFail());

            finish();

          } else {
            showToast("运单不存在");
          }
        }
      }


    }

    // Reached on every path, including a refused or failed save. The screen stays open in those
    // cases.
    return super.onOptionsItemSelected(item);
  }
}
