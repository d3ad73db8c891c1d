/*
 * Base screen for adding or editing a batch track entry. It shows an editable time, the stored
 * operator name, and a content box capped at 50 characters with a live count. onCreate sets the
 * shared layout, binds the views, runs initViews and then creates the presenter. Submitting
 * requires non-empty content, shows progress and then hands off to the subclass's doSubmit. Both
 * failure callbacks dismiss that progress, and onFailure(int) also closes the screen; onSuccess
 * does nothing at this level.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.storage.SettingsStore;
import talritix.manager.R;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.picker.DateTimePicker;
import com.talritix.manager.callback.vehicle.CarBatchTrackCallbacks;
import com.talritix.manager.model.entity.vehicle.CarBatchTrackResponseInfo;
import com.talritix.manager.presenter.vehicle.CarBatchTrackPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

public abstract class BatchTransitBaseActivity extends BaseToolbarActivity implements CarBatchTrackCallbacks.View {

  @BindView(R.id.tv_time)
  TextView mTime;
  @BindView(R.id.tv_operator)
  TextView mTvOperator;

  @BindView(R.id.tv_content)
  EditText mTvContent;
  @BindView(R.id.submit)
  Button mSubmit;
  @BindView(R.id.tv_content_count)
  TextView mTvContentCount;

  protected CarBatchTrackPresenter presenter;

  private DateTimePicker datePicker;

  /**
   * Package-private so subclasses can read them; nothing in this class assigns them.
   */
  int selectedIndex;
  String batchId;

  @Override
  public void onFailure(int requestCode) {
    this.dismissProgress();
    finish();
  }

  @Override
  public void onSuccess(CarBatchTrackResponseInfo dataInfo) {

  }

  @Override
  public void onFailure(String message) {
    this.dismissProgress();
    this.showToast(message);
  }

  protected void initViews() {

    // The initial value comes from DateUtil.formatDaysFromNow with a zero offset, in the same
    // yyyy-MM-dd HH:mm pattern the picker produces.
    mTime.setText(DateUtil.formatDaysFromNow("yyyy-MM-dd HH:mm", 0L));

    datePicker = DateTimePicker.create(BatchTransitBaseActivity.this, new DateTimePicker.OnDateTimeSetListener() {
      @Override
      public void onDateTimeSet(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
        StringBuilder builder = new StringBuilder();
        // Each part is zero-padded to a fixed width, so a minute value of 5 becomes "05" and the
        // text always fits the pattern.
        builder.append(String.format("%04d", year))
            .append("-")
            .append(String.format("%02d", monthOfYear))
            .append("-")
            .append(String.format("%02d", dayOfMonth))
            .append(" ")
            .append(String.format("%02d", hourOfDay))
            .append(":")
            .append(String.format("%02d", minute));
        mTime.setText(builder.toString());
      }
    });

    // The operator name is read from the "uname" key of the "settings" store.
    mTvOperator.setText(SettingsStore.get("settings", "uname"));

    mTvContent.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String content = s.toString();

        // Text over the limit is cut back to 50 characters, and the caret moves to the end. The
        // setText call runs this watcher again, but the text is then exactly 50 long, so it stops
        // there. A 60-character paste ends as "50/50".
        if (content.length() > 50) {
          content = content.substring(0, 50);
          mTvContent.setText(content);
          mTvContent.setSelection(content.length());
        }

        mTvContentCount.setText(content.length() + "/50");
      }
    });

  }

  @OnClick(R.id.tv_time)
  void time() {
    datePicker.show();
  }

  @OnClick(R.id.submit)
  void clickSubmit() {

    // TextUtils.isEmpty checks only length, so content made only of spaces passes this check.
    if (TextUtils.isEmpty(mTvContent.getText().toString())) {
      this.showToast("请填写跟踪信息");
      return;
    }

    // The failure callbacks above dismiss this progress indicator.
    showProgress("");

    doSubmit();

  }

  /**
   * Runs only after the content check passes and the progress indicator is showing.
   */
  protected abstract void doSubmit();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_edit_batch_transit);
    // Binding must happen before initViews, because initViews uses every bound field.
    ButterKnife.bind(this);

    initViews();

    // The presenter is created at the end of onCreate, so it exists before any submit click can
    // reach doSubmit.
    presenter = new CarBatchTrackPresenter(this);
  }

}
