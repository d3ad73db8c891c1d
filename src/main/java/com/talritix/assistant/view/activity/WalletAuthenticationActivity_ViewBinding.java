/*
 * Connects WalletAuthenticationActivity's view fields to its layout: the constructor looks up each
 * view by id in the source view and writes it into the matching field, and unbind clears them.
 * Each lookup is required and typed, so a missing id or a view of the wrong class fails at binding
 * with the field name in the message. The one-argument constructor uses the activity window's
 * decor view as the source, so the content layout must be set before binding.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class WalletAuthenticationActivity_ViewBinding implements Unbinder {
  private WalletAuthenticationActivity target;

  @UiThread
  public WalletAuthenticationActivity_ViewBinding(WalletAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletAuthenticationActivity_ViewBinding(WalletAuthenticationActivity target, View source) {
    this.target = target;

    target.llAuthenticate = Utils.findRequiredViewAsType(source, R.id.ll_authenticate, "field 'llAuthenticate'", LinearLayout.class);
    target.holder = Utils.findRequiredViewAsType(source, R.id.holder, "field 'holder'", EditText.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", EditText.class);
    target.imagePositive = Utils.findRequiredViewAsType(source, R.id.image_positive, "field 'imagePositive'", ImageView.class);
    target.imageNegative = Utils.findRequiredViewAsType(source, R.id.image_negative, "field 'imageNegative'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", Button.class);
    target.tvAuthHint = Utils.findRequiredViewAsType(source, R.id.tv_auth_hint, "field 'tvAuthHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletAuthenticationActivity target = this.target;
    // Unbind may run once per binding: target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once it is unbound.
    target.llAuthenticate = null;
    target.holder = null;
    target.idCard = null;
    target.imagePositive = null;
    target.imageNegative = null;
    target.commit = null;
    target.tvAuthHint = null;
  }
}
