/*
 * Connects CustomHostActivity's annotated fields and click methods to its layout. The constructor
 * looks up each id under the source view and assigns the view to the matching field. For the six
 * clickable ids, it also attaches a DebouncingOnClickListener that calls the matching handler
 * method. The clickable views are also kept in this object, so unbind can detach their listeners.
 * unbind nulls the activity's fields, removes the listeners and can run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.manager.hebeikuaiyun.R;

public class CustomHostActivity_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, which is how a second unbind is detected.
   */
  private CustomHostActivity target;

  /**
   * Each clickable view is held so unbind can remove its listener without another lookup.
   */
  private View managerRevertView;
  private View managerSaveView;
  private View assRevertView;
  private View assSaveView;
  private View managerHostTypeView;
  private View assHostTypeView;

  @UiThread
  public CustomHostActivity_ViewBinding(CustomHostActivity target) {
    // By default, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomHostActivity_ViewBinding(final CustomHostActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing from the
    // layout.
    target.mTvManagerDefaultHost = Utils.findRequiredViewAsType(source, R.id.tv_manager_default_host, "field 'mTvManagerDefaultHost'", TextView.class);
    target.mTvManagerCurHost = Utils.findRequiredViewAsType(source, R.id.tv_manager_cur_host, "field 'mTvManagerCurHost'", TextView.class);
    // The view is found first and cast separately because the same instance also receives the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.tv_btn_manager_revert, "field 'mTvBtnManagerRevert' and method 'revertManagerHost'");
    target.mTvBtnManagerRevert = Utils.castView(view, R.id.tv_btn_manager_revert, "field 'mTvBtnManagerRevert'", TextView.class);
    managerRevertView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so one tap triggers at most one
    // revert.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.revertManagerHost();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_manager_save, "field 'mTvBtnManagerSave' and method 'saveManagerHost'");
    target.mTvBtnManagerSave = Utils.castView(view, R.id.tv_btn_manager_save, "field 'mTvBtnManagerSave'", TextView.class);
    managerSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveManagerHost();
      }
    });
    target.mTvAssDefaultHost = Utils.findRequiredViewAsType(source, R.id.tv_ass_default_host, "field 'mTvAssDefaultHost'", TextView.class);
    target.mTvAssCurHost = Utils.findRequiredViewAsType(source, R.id.tv_ass_cur_host, "field 'mTvAssCurHost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_ass_revert, "field 'mTvBtnAssRevert' and method 'revertAssHost'");
    target.mTvBtnAssRevert = Utils.castView(view, R.id.tv_btn_ass_revert, "field 'mTvBtnAssRevert'", TextView.class);
    assRevertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.revertAssHost();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_ass_save, "field 'mTvBtnAssSave' and method 'saveAssHost'");
    target.mTvBtnAssSave = Utils.castView(view, R.id.tv_btn_ass_save, "field 'mTvBtnAssSave'", TextView.class);
    assSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAssHost();
      }
    });
    target.mTvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'mTvWarn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_manager_host_type, "field 'mTvManagerHostType' and method 'selectHostType'");
    target.mTvManagerHostType = Utils.castView(view, R.id.tv_manager_host_type, "field 'mTvManagerHostType'", TextView.class);
    managerHostTypeView = view;
    // The clicked view p0 is passed on, which is how selectHostType tells the manager and ass type
    // labels apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectHostType(p0);
      }
    });
    // Plain fields without a click method are found and cast in one step.
    target.mEtManagerHostNum = Utils.findRequiredViewAsType(source, R.id.et_manager_host_num, "field 'mEtManagerHostNum'", EditText.class);
    target.mEtManagerPort = Utils.findRequiredViewAsType(source, R.id.et_manager_port, "field 'mEtManagerPort'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ass_host_type, "field 'mTvAssHostType' and method 'selectHostType'");
    target.mTvAssHostType = Utils.castView(view, R.id.tv_ass_host_type, "field 'mTvAssHostType'", TextView.class);
    assHostTypeView = view;
    // This is the same handler as the manager type label; only the view passed in differs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectHostType(p0);
      }
    });
    target.mEtAssHostNum = Utils.findRequiredViewAsType(source, R.id.et_ass_host_num, "field 'mEtAssHostNum'", EditText.class);
    target.mEtAssPort = Utils.findRequiredViewAsType(source, R.id.et_ass_port, "field 'mEtAssPort'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before any other work, so a repeated unbind throws immediately instead
    // of touching stale state.
    CustomHostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.mTvManagerDefaultHost = null;
    target.mTvManagerCurHost = null;
    target.mTvBtnManagerRevert = null;
    target.mTvBtnManagerSave = null;
    target.mTvAssDefaultHost = null;
    target.mTvAssCurHost = null;
    target.mTvBtnAssRevert = null;
    target.mTvBtnAssSave = null;
    target.mTvWarn = null;
    target.mTvManagerHostType = null;
    target.mEtManagerHostNum = null;
    target.mEtManagerPort = null;
    target.mTvAssHostType = null;
    target.mEtAssHostNum = null;
    target.mEtAssPort = null;

    // Each listener is removed before the held view is dropped, so the views no longer call back
    // into the activity.
    managerRevertView.setOnClickListener(null);
    managerRevertView = null;
    managerSaveView.setOnClickListener(null);
    managerSaveView = null;
    assRevertView.setOnClickListener(null);
    assRevertView = null;
    assSaveView.setOnClickListener(null);
    assSaveView = null;
    managerHostTypeView.setOnClickListener(null);
    managerHostTypeView = null;
    assHostTypeView.setOnClickListener(null);
    assHostTypeView = null;
  }
}
