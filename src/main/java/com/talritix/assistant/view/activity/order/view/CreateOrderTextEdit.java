/*
 * A form row with a title on the left, an optional checkbox and sub-title, and a right side that
 * is either an editable field ("edit" mode) or a read-only text with an icon (any other mode),
 * plus an optional suggestion popup. loadAttributes fills the fields from layout attributes;
 * initViews then applies them, builds the popup when suggestions are enabled and calls
 * updateRightView, which switches the right side by createInputType. The content field follows
 * typed text, while getContent reads whichever right view is visible, so the visibility setters
 * decide what is returned. The popup is shown or dismissed when the row's own visibility changes.
 */
package com.talritix.assistant.view.activity.order.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.view.YEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.view.activity.order.data.KeyValue;

import java.util.List;

public class CreateOrderTextEdit extends LinearLayout {

  public static final String INPUT_TYPE_EDIT = "edit";
  /**
   * Any value other than "edit", this one included, selects the read-only text with its icon.
   */
  public static final String INPUT_TYPE_TEXT = "text";

  private String subTitleSelect;
  private String title;
  private String content;
  private String checkContent;
  private String hint;
  private boolean require;
  private boolean showMarginLine;
  private boolean mustSelectSug = false;  // sug 是否必须选中一个，默认为false
  private boolean sugEnabled = false;
  private String unique;
  /**
   * loadAttributes overwrites this with null when the attribute is absent; initViews then puts
   * "edit" back.
   */
  private String createInputType = INPUT_TYPE_EDIT;
  /**
   * 0 means no input type was set, and setDataFromCreateOrderTextEdit relies on that to skip
   * copying it.
   */
  private int inputType;
  private String inputDigits;
  private List<KeyValue> sugList;   // 下拉
  private KeyValue sugKeyValue;     // 选中的下拉, 默认为null

  /**
   * Created only when the sug attribute is true and null otherwise, which setSugData and
   * onVisibilityChanged depend on.
   */
  private CreateOrderPopupWindowSug sugPopup;

  @BindView(R2.id.tv_left) TextView mTvLeft;
  @BindView(R2.id.cb_left) CheckBox mCbLeft;
  @BindView(R2.id.tv_sub_left) TextView mTvSubLeft;
  @BindView(R2.id.tv_right_2) TextView mTvRight;
  /**
   * Read-only text that setNoModifyVisible toggles; it is the last view getContent falls back to.
   */
  @BindView(R2.id.v_right) TextView mVRight;
  @BindView(2131495409) YEditText mYevRight;
  @BindView(R2.id.iv_right) ImageView mIvRight;
  @BindView(R2.id.fl_margin_line) FrameLayout mFlMarginLine;

  public CreateOrderTextEdit(Context context) {
    super(context);

    initViews();
  }

  public CreateOrderTextEdit(Context context, AttributeSet attrs) {
    super(context, attrs);
    loadAttributes(attrs);
    initViews();
  }

  public CreateOrderTextEdit(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    loadAttributes(attrs);

    initViews();
  }

  private void loadAttributes(AttributeSet attrs) {
    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CreateOrder);
    subTitleSelect = a.getString(R.styleable.CreateOrder_createSubTitleSelect);
    title = a.getString(R.styleable.CreateOrder_createTitle);
    content = a.getString(R.styleable.CreateOrder_createContent);
    checkContent = a.getString(R.styleable.CreateOrder_createCheckContent);
    hint = a.getString(R.styleable.CreateOrder_createHid);
    require = a.getBoolean(R.styleable.CreateOrder_createRequire, false);
    showMarginLine = a.getBoolean(R.styleable.CreateOrder_createMarginLine, false);
    sugEnabled = a.getBoolean(R.styleable.CreateOrder_createSug, false);
    createInputType = a.getString(R.styleable.CreateOrder_createInputType);
    a.recycle();
  }

  private void initViews() {
    LayoutInflater.from(getContext()).inflate(R.layout.ass_view_create_order_text_edit, this);
    ButterKnife.bind(this, this);

    mTvLeft.setText(title);
    mFlMarginLine.setVisibility(showMarginLine ? VISIBLE : GONE);
    mCbLeft.setVisibility(TextUtils.isEmpty(checkContent) ? GONE : VISIBLE);
    mCbLeft.setText(checkContent);

    mTvSubLeft.setVisibility(TextUtils.isEmpty(subTitleSelect)? GONE : VISIBLE);
    mTvSubLeft.setText(subTitleSelect);

    if (sugEnabled) {
      // A tapped suggestion is flagged, stored as sugKeyValue and the soft keyboard toggled, but
      // only after setSugData has supplied a list; before that, taps change nothing.
      sugPopup = new CreateOrderPopupWindowSug(getContext(), new CreateOrderPopupWindowSug.OnItemClickListener() {
        @Override
        public void onItemClick(KeyValue keyValue, int position) {
          if (sugList != null) {
            keyValue.mSelectSug = true;
            sugKeyValue = keyValue;
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
          }
        }
      });
    }

    if (TextUtils.isEmpty(createInputType)) { // 未传,默认edit
      createInputType = INPUT_TYPE_EDIT;
    }
    updateRightView();
  }

  private void updateRightView() {
    // Only the exact string "edit" shows the editable field; every other value hides it and shows
    // the text view with its icon.
    if (TextUtils.equals(createInputType, INPUT_TYPE_EDIT)) {
      mYevRight.setVisibility(VISIBLE);
      mTvRight.setVisibility(GONE);
      mIvRight.setVisibility(GONE);
      mYevRight.setText(content);
      // The default hint is written back into the hint field, so later calls reuse it.
      if (TextUtils.isEmpty(hint)) {
        hint = "请输入";
      }

      mYevRight.setHint(hint);
      // Each change of the typed text is copied into content, so a later switch with
      // setCreateInputType shows the latest text in the read-only view.
      mYevRight.setOnTextAfterInput(new YEditText.TextInputListener() {
        @Override
        public void onTextInput(String text) {
          content = text;
        }
      });

      // Enter is consumed on both key down and key up, so it never reaches the field; the keyboard
      // is toggled only on release, once per press.
      mYevRight.setOnKeyListener(new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
          boolean done = false;
          if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
              InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
              imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            done = true;
          }
          return done;
        }
      });
    } else {
      mYevRight.setVisibility(GONE);
      mTvRight.setVisibility(VISIBLE);
      mIvRight.setVisibility(VISIBLE);
      mTvRight.setText(content);
      mTvRight.setHint("请选择");
    }
  }

  /**
   * Brings the hint in line with the required flag. A hint containing "*" loses every asterisk
   * when the row is not required, and a hint without one gets "* " prepended when it is required,
   * with the first two characters in the danger colour. For example, "Name" with require true
   * becomes "* Name", and the span 0 to 2 covers "* ". The two remaining combinations leave the
   * hint as it is.
   */
  private void setRightTextHideRequire(String text) {
    if (text.contains("*")) {
      if (!require) {
        String textTrim = text.replace("*", "");
        mYevRight.setHint(textTrim);
      }
    } else {
      if (require) {
        String textRequire = String.format("* %s", text);
        Spannable spannable = new SpannableString(textRequire);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ass_status_danger)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mYevRight.setHint(spannable);
      }
    }
  }

  public void focusEdit() {
    mYevRight.setFocusable(true);
    mYevRight.setFocusableInTouchMode(true);
    mYevRight.requestFocus();
  }

  public void setRightIconVisible(boolean isVisible) {
    mIvRight.setVisibility(isVisible ? VISIBLE : GONE);
  }

  public void clearEditFocus(){
    mYevRight.clearFocus();
  }

  public void setRightTextVisible(boolean isVisible) {
    mTvRight.setVisibility(isVisible ? VISIBLE : GONE);
  }

  public void setEditVisible(boolean isVisible) {
    mYevRight.setVisibility(isVisible ? VISIBLE : GONE);
  }

  public void setNoModifyVisible(boolean isVisible) {
    mVRight.setVisibility(isVisible ? VISIBLE : GONE);
  }

  public boolean getChecked() {
    return mCbLeft.isChecked();
  }

  /**
   * The checks run in a fixed order: the edit field first (trimmed), then the right text, then the
   * read-only text. An empty string is returned when none of them is visible.
   */
  public String getContent() {
    if (mYevRight.getVisibility() == VISIBLE) {
      return mYevRight.getText().toString().trim();
    } else if (mTvRight.getVisibility() == VISIBLE) {
      return mTvRight.getText().toString();
    } else if (mVRight.getVisibility() == VISIBLE) {
      return mVRight.getText().toString();
    }

    return "";
  }

  public boolean getContentFocus() {
    return mYevRight.hasFocus();
  }

  public String getInputDigits() {
    return inputDigits;
  }

  public int getInputType() {
    return inputType;
  }

  public boolean getMustSelectSug() {
    return mustSelectSug;
  }

  public boolean getRequire() {
    return require;
  }

  public KeyValue getSugKeyValue() {
    return sugKeyValue;
  }

  public String getTitle() {
    return mTvLeft.getText().toString();
  }

  public String getUnique() {
    return unique;
  }

  @Override
  protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);

    if (changedView != this) {
      return;
    }

    if (!sugEnabled) {
      return;
    }

    if (visibility == VISIBLE) {
      // When the row becomes visible, the popup is anchored below it, as wide as its parent and as
      // tall as its content.
      sugPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
      sugPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
      sugPopup.showAsDropDown(CreateOrderTextEdit.this);
    } else {
      if (sugPopup != null && sugPopup.isShowing()) {
        sugPopup.dismiss();
      }
    }
  }

  public void setCheckContent(String checkContent) {
    this.checkContent = checkContent;
    mCbLeft.setVisibility(TextUtils.isEmpty(checkContent) ? GONE : VISIBLE);
    mCbLeft.setText(checkContent);
  }

  public void setCheckEnable(boolean isEnable) {
    mCbLeft.setEnabled(isEnable);
  }

  public void setChecked(boolean isChecked) {
    mCbLeft.setChecked(isChecked);
  }

  public void setContent(String content) {
    // content is stored even when neither right view is visible, so a later updateRightView still
    // shows it.
    this.content = content;
    if (mYevRight.getVisibility() == VISIBLE) {
      mYevRight.setText(content);
      // Puts the cursor at the end of the new text.
      mYevRight.setSelection(mYevRight.length());
    } else if (mTvRight.getVisibility() == VISIBLE) {
      mTvRight.setText(content);
    }
  }

  public void setContentEnable(boolean isEnable) {
    mYevRight.setEnabled(isEnable);
  }

  public void setContentInputDigits(String inputDigits) {
    this.inputDigits = inputDigits;
    // The digits key listener replaces any previous key listener and accepts only the characters
    // in inputDigits.
    mYevRight.setKeyListener(DigitsKeyListener.getInstance(inputDigits));
  }

  public void setContentInputType(int inputType) {
    this.inputType = inputType;
    mYevRight.setInputType(inputType);
  }

  public void setCreateInputType(String inputType) {
    this.createInputType = inputType;
    updateRightView();
  }

  /**
   * Copies title, content, unique key and input type from another row. Input type and digits are
   * copied only when set, so this row's own values are kept otherwise.
   */
  public void setDataFromCreateOrderTextEdit(CreateOrderTextEdit textEdit) {
    setTitle(textEdit.getTitle());
    setContent(textEdit.getContent());
    setUnique(textEdit.getUnique());
    if (textEdit.getInputType() != 0) {
      setContentInputType(textEdit.getInputType());
    }

    if (!TextUtils.isEmpty(textEdit.getInputDigits())) {
      setContentInputDigits(textEdit.getInputDigits());
    }
  }

  public void setFocusChangeListener(View.OnFocusChangeListener listener) {
    mYevRight.setOnFocusChangeListener(listener);
  }

  public void setHide(String hint) {
    if (require) {
      setRightTextHideRequire(hint);
    } else {
      mYevRight.setHint(hint);
    }
  }

  public void setKeyListner(OnKeyListener listner) {
    mYevRight.setOnKeyListener(listner);
  }

  public void setLeftSubText(int drawable) {
    mTvSubLeft.setBackgroundResource(drawable);
  }

  public void setLength(int maxLength) {
    // setFilters replaces every existing filter with this single length filter.
    mYevRight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
  }

  public void setMustSelectSug(boolean mustSelectSug) {
    this.mustSelectSug = mustSelectSug;
  }

  public void setNoModifyText(String text) {
    mVRight.setText(text);
  }

  public void setOnContentTextChange(YEditText.TextInputListener listner) {
    mYevRight.setOnTextAfterInput(listner);
  }

  public void setRequire(boolean require) {
    this.require = require;
    // Reads the field's current hint, so a hint must already be set on the edit field before
    // calling this.
    setRightTextHideRequire(mYevRight.getHint().toString());
  }

  public void setSubTitleExpend(String string) {
    mTvSubLeft.setText(string);
  }

  public void setSubTitleExpendOnClick(OnClickListener listener) {
    mTvSubLeft.setOnClickListener(listener);
  }

  public void setSugData(List<KeyValue> list) {
    // The list is kept only when the popup exists, that is, when the sug attribute was on;
    // otherwise the call does nothing.
    if (sugPopup != null) {
      sugList = list;
      sugPopup.setData(list);
    }
  }

  public void setSugKeyValue(KeyValue keyValue) {
    sugKeyValue = keyValue;
  }

  public void setTitle(String title) {
    this.title = title;
    mTvLeft.setText(title);
  }

  public void setUnique(String unique) {
    this.unique = unique;
  }
}
