/*
 * Binds the views of a company-creation screen onto fields of SpecialLineCreateCompanyActivity and
 * routes clicks on four of them to its handler methods. The constructor looks up each required
 * view by resource id, casts it, stores it in the activity and, for the clickable ones, keeps a
 * private reference and attaches a debouncing click listener. unbind() reverses this once: it
 * clears the activity fields, detaches the four listeners and forgets the views, after which the
 * binding cannot be reused.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.library.widget.EditCancelText;

public class SpecialLineCreateCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then uses it to detect a second call.
   */
  private SpecialLineCreateCompanyActivity target;

  /**
   * This and the next three fields are kept only so unbind() can remove the listeners it attached.
   */
  private View businessLicenceView;

  private View companyIconView;

  private View registerTimeView;

  private View submitView;

  @UiThread
  public SpecialLineCreateCompanyActivity_ViewBinding(SpecialLineCreateCompanyActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialLineCreateCompanyActivity_ViewBinding(final SpecialLineCreateCompanyActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes ButterKnife throw IllegalStateException, and
    // the quoted description names the field in the message.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", EditCancelText.class);
    // Clickable views are found and cast in two steps so the same View can be stored in the
    // activity, kept locally and given a listener.
    view = Utils.findRequiredView(source, R.id.company_icon, "field 'companyIcon' and method 'IconCallSelectPic'");
    target.companyIcon = Utils.castView(view, R.id.company_icon, "field 'companyIcon'", ImageView.class);
    companyIconView = view;
    // A debouncing listener drops clicks that arrive in quick succession, so a double tap reaches
    // IconCallSelectPic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.IconCallSelectPic();
      }
    });
    target.director = Utils.findRequiredViewAsType(source, R.id.director, "field 'director'", EditCancelText.class);
    target.companyPhone = Utils.findRequiredViewAsType(source, R.id.company_phone, "field 'companyPhone'", EditCancelText.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", EditCancelText.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddress'", EditCancelText.class);
    // The field and its handler share the name registerTime; the handler is called on each click.
    view = Utils.findRequiredView(source, R.id.register_time, "field 'registerTime' and method 'registerTime'");
    target.registerTime = Utils.castView(view, R.id.register_time, "field 'registerTime'", EditCancelText.class);
    registerTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.business_licence, "field 'businessLicence' and method 'licenceCallSelectPic'");
    target.businessLicence = Utils.castView(view, R.id.business_licence, "field 'businessLicence'", ImageView.class);
    businessLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.licenceCallSelectPic();
      }
    });
    target.companyInfo = Utils.findRequiredViewAsType(source, R.id.company_info, "field 'companyInfo'", EditCancelText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.otherInfo = Utils.findRequiredViewAsType(source, R.id.other_info, "field 'otherInfo'", EditCancelText.class);
    // The handler is sumbmit, spelled as in the activity.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'sumbmit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sumbmit();
      }
    });
    target.mRvAddRoute = Utils.findRequiredViewAsType(source, R.id.rv_add_route, "field 'mRvAddRoute'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialLineCreateCompanyActivity target = this.target;
    // A second unbind() throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.companyName = null;
    target.companyIcon = null;
    target.director = null;
    target.companyPhone = null;
    target.telephone = null;
    target.companyAddress = null;
    target.registerTime = null;
    target.businessLicence = null;
    target.companyInfo = null;
    target.mRecyclerView = null;
    target.otherInfo = null;
    target.submit = null;
    target.mRvAddRoute = null;

    // Removing listeners drops the anonymous classes that capture target, so the views no longer
    // keep the activity alive.
    companyIconView.setOnClickListener(null);
    companyIconView = null;
    registerTimeView.setOnClickListener(null);
    registerTimeView = null;
    businessLicenceView.setOnClickListener(null);
    businessLicenceView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
