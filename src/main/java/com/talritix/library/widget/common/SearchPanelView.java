/*
 * A search bar that switches between two panels. showPanel shows a hint, and queryPanel holds an
 * EditCancelText with search and cancel buttons. setEditing(true) shows the hint panel and drops
 * focus. setEditing(false) shows the query panel, focuses the field and asks for the soft
 * keyboard. In MODE_COLLAPSE, tapping the hint panel opens the query panel; otherwise the tap goes
 * to showPanelClickListener. Typed text is reported through OnQueryTextListener.onQueryChange.
 * Submits come from keyboard actions or the search button. Cancel clears the text without
 * reporting it, returns to the hint panel and calls OnCloseListener.
 */
package com.talritix.library.widget.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.library.R;
import com.talritix.library.widget.EditCancelText;

/**
 * 查询框控件,与 {@link EditCancelText}有类似功能,不同的是SearchPanelView提供查询panel的可收缩
 * 功能. 在这种情况下,EditCancelText不是必须使用组件,但如果二者中都存在时,需要监听Edit Cancel Text
 * 元素,需要针对性处理 {@link #queryPanel}等panel组件的显示或隐藏.
 *
 *
 */
public class SearchPanelView extends LinearLayout {

  private LinearLayout queryPanel;
  private EditCancelText queryEdit;
  private TextView searchButton;
  private TextView cancelButton;
  private LinearLayout showPanel;
  private TextView showHint;
  /**
   * Turned off only while cancel clears the field, so that clearing does not reach onQueryChange.
   */
  private boolean notifyQueryChanges = true;
  private OnClickListener showPanelClickListener = null;
  private OnQueryTextListener queryListener = null;
  private OnCloseListener closeListener = null;

  public final static int MODE_NORMAL = 1;
  public final static int MODE_COLLAPSE = 2;
  private int mode = MODE_NORMAL;

  public interface OnCloseListener {
    boolean onClose();
  }

  public interface OnQueryTextListener {
    boolean onQuerySubmit(String query);

    boolean onQueryChange(String newQuery);
  }

  public SearchPanelView(Context context) {
    this(context, MODE_NORMAL);
  }

  public SearchPanelView(Context context, int mode) {
    super(context);
    init(mode);
  }

  public SearchPanelView(Context context, AttributeSet attrs) {
    this(context, attrs, MODE_NORMAL);
  }

  /**
   * The int here is the display mode, not a style attribute. Inflation from XML uses the
   * two-argument constructor and therefore MODE_NORMAL.
   */
  public SearchPanelView(Context context,
      AttributeSet attrs, int mode) {
    super(context, attrs);
    init(mode);
  }

  public SearchPanelView(Context context, AttributeSet attrs,
      int defStyle, int mode) {
    super(context, attrs, defStyle);
    init(mode);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public SearchPanelView(Context context, AttributeSet attrs,
      int defStyleAttr, int defStyleRes, int mode) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(mode);
  }

  /**
   * 初始化控件显示及动作事件
   *
   * @param mode 查询面板的默认显示模式
   */
  private void init(int mode) {
    this.mode = mode;
    LayoutInflater.from(getContext()).inflate(R.layout.layout_search_panel, this);
    queryPanel = (LinearLayout) findViewById(R.id.query_panel);
    queryEdit = (EditCancelText) findViewById(R.id.query_edit);
    searchButton = (TextView) findViewById(R.id.search);
    cancelButton = (TextView) findViewById(R.id.cancel);
    showPanel = (LinearLayout) findViewById(R.id.show_panel);
    showHint = (TextView) findViewById(R.id.show_hint);

    queryEdit.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (queryListener != null && notifyQueryChanges) {
          queryListener.onQueryChange(s.toString());
        }
        // The two buttons swap. An empty field shows cancel, and any text shows search. For
        // example, typing "a" hides cancel and shows search.
        cancelButton.setVisibility(!TextUtils.isEmpty(s.toString()) ? GONE : VISIBLE);
        searchButton.setVisibility(TextUtils.isEmpty(s.toString()) ? GONE : VISIBLE);
      }
    });

    /*
     * 点击软键盘的确认类按键时
     */
    queryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent ev) {
        // Returning true for these four keyboard actions consumes them. Any other action returns
        // false and gets default handling. The listener's boolean result is not used.
        if (actionId == EditorInfo.IME_ACTION_DONE
            || actionId == EditorInfo.IME_ACTION_SEARCH
            || actionId == EditorInfo.IME_ACTION_GO
            || actionId == EditorInfo.IME_ACTION_SEND) {
          if (queryListener != null) {
            queryListener.onQuerySubmit(queryEdit.getText().toString());
          }
          return true;
        }
        return false;
      }
    });

    /*
     * 点击搜索button时
     */
    searchButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (queryListener != null) {
          queryListener.onQuerySubmit(queryEdit.getText().toString());
        }
      }
    });

    /*
     * 点击取消button. text变化触发listener的实现,在该会调中要关闭搜索面板.
     */
    cancelButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {

        // The flag must be set back to true right after setText, or later typing would stop
        // reaching onQueryChange.
        notifyQueryChanges = false;
        queryEdit.setText("");
        notifyQueryChanges = true;
        setEditing(true);
        if (closeListener != null) {
          closeListener.onClose();
        }
      }
    });

    /*
     * 点击关闭状态的搜索面板时,显示搜索界面
     */
    showPanel.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The mode is read at tap time, so a later setMode changes what the next tap does.
        if (SearchPanelView.this.mode == MODE_COLLAPSE) {
          setEditing(false);
        } else if (showPanelClickListener != null) {
          showPanelClickListener.onClick(v);
        }
      }
    });

    // Every instance starts on the hint panel, whatever the mode.
    setEditing(true);
  }

  /**
   *
   * @param hint 提示文字
   * @param queryHint 如果true,查询Edit设置hint文字提示内容,false不需要设置
   */
  private void applyHint(String hint, boolean queryHint) {
    // Both branches put the same hint on showHint; they differ only in setting the field's hint to
    // "" when the hint is empty.
    if (!TextUtils.isEmpty(hint)) {
      showHint.setText(hint);
      if (queryHint) {
        queryEdit.setHint(hint);
      }
    } else {
      showHint.setText(hint);
      if (queryHint) {
        queryEdit.setHint("");
      }
    }
  }

  /**
   * 打开搜索界面
   */
  public void startEditing() {
    // In MODE_NORMAL this does nothing, so the query panel is opened only in MODE_COLLAPSE.
    if (mode == MODE_COLLAPSE) {
      setEditing(false);
    }
  }

  /**
   * 设置当前搜索面板的显示模式
   *
   * @param editing true时显示收缩的提示面板并清除输入焦点, false时展开查询面板并弹出软键盘
   */
  public void setEditing(boolean editing) {
    showPanel.setVisibility(editing ? VISIBLE : GONE);
    queryPanel.setVisibility(editing ? GONE : VISIBLE);

    if (!editing) {
      queryEdit.requestFocus();
      InputMethodManager imm =
          (InputMethodManager) queryEdit.getContext().getSystemService(
              Context.INPUT_METHOD_SERVICE);
      // The field is focused first, because showSoftInput works on the focused view.
      imm.showSoftInput(queryEdit, 0);
    } else {
      queryEdit.clearFocus();
    }
  }

  @Override
  public void clearFocus() {
    // Focus moves to cancelButton so that it leaves the text field.
    queryEdit.clearFocus();
    cancelButton.requestFocus();
  }

  /**
   * 设置搜索面板的提示文字
   *
   * @param search 提示文字内容
   */
  public void setHint(String search) {
    this.applyHint(search, true);
  }

  /**
   * 设置当前的显示模式,参数值包括{@link #MODE_COLLAPSE},{@link #MODE_NORMAL}
   *
   * @param mode 当前要设置的SearchPanel显示模式
   */
  public void setMode(int mode) {
    // Only the stored mode changes; the visible panel stays as it is until the next tap or
    // startEditing.
    this.mode = mode;
  }

  /**
   * 提示面板可见时,对提示面板设定点击事件.
   *
   * @param l 注册点击事件
   */
  @Override
  public void setOnClickListener(@Nullable OnClickListener l) {
    // The listener is attached only if the hint panel is visible at the time of the call;
    // otherwise the call has no effect. When attached, it replaces the internal showPanel
    // listener, so MODE_COLLAPSE expansion and showPanelClickListener no longer run on a tap.
    if (showPanel.getVisibility() == VISIBLE) {
      showPanel.setOnClickListener(l);
    }
  }

  public void setOnCloseListener(OnCloseListener onCloseListener) {
    this.closeListener = onCloseListener;
  }

  /**
   * The listener is set on the text field, not on the whole panel.
   */
  public void setOnFocusChangeLisener(OnFocusChangeListener onFocusChangeListener) {
    queryEdit.setOnFocusChangeListener(onFocusChangeListener);
  }

  public void setOnQueryTextListener(OnQueryTextListener queryListener) {
    this.queryListener = queryListener;
  }

  public void setOnShowPanelClickListener(OnClickListener listener) {
    showPanelClickListener = listener;
  }

  public void setQueryHint(String hint) {
    queryEdit.setHint(TextUtils.isEmpty(hint) ? "" : hint);
  }

  public void setText(String query) {
    // notifyQueryChanges is true here, so this reports the new text to onQueryChange and toggles
    // the buttons, just as typing does.
    queryEdit.setText(query);
  }

}
