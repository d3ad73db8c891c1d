/*
 * Binds the views of a CreateOrderViewCollection to its fields and routes clicks on its title and
 * member-code rows to title() and memeberCode(). The constructor looks up each view by id under
 * the source view. It casts each view to the field's type and keeps the two clickable views so
 * their listeners can be removed later. unbind() undoes all of this, and it may run only once per
 * binding.
 */
package com.talritix.assistant.view.activity.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CreateOrderViewCollection_ViewBinding implements Unbinder {
  /**
   * Target whose fields are filled. It is set to null by unbind(), which is how a second unbind()
   * is detected.
   */
  private CreateOrderViewCollection collection;
  /**
   * Kept only so unbind() can remove the click listener it was given.
   */
  private View titleView;
  private View memberCodeView;

  @UiThread
  public CreateOrderViewCollection_ViewBinding(CreateOrderViewCollection collection) {
    // Uses the collection itself as the root to search, for when the collection is the inflated
    // view.
    this(collection, collection);
  }

  @UiThread
  public CreateOrderViewCollection_ViewBinding(CreateOrderViewCollection collection, View source) {
    this.collection = collection;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    collection.mNestScrollView = Utils.findRequiredViewAsType(source,
                                                              R.id.nest_collection_scroll_view,
                                                              "field 'mNestScrollView'",
                                                              NestedScrollView.class);

    // Looked up as a plain View first because the same view serves both a field and a click
    // handler.
    View view = Utils.findRequiredView(source,
                                       R.id.coitti_collection_title,
                                       "field 'mCoittiTitle' and method 'title'");

    collection.mCoittiTitle = Utils.castView(view,
                                            R.id.coitti_collection_title,
                                            "field 'mCoittiTitle'",
                                            CreateOrderImgTextTextImg.class);

    titleView = view;

    // A debouncing listener ignores a further click until its posted re-enable runs, so a fast
    // double tap calls title() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        collection.title();
      }
    });

    collection.mLlContent = Utils.findRequiredViewAsType(source,
                                                        R.id.ll_collection_content,
                                                        "field 'mLlContent'",
                                                        LinearLayout.class);

    collection.mCoteCoDelivery = Utils.findRequiredViewAsType(source,
                                                              R.id.cote_co_delivery,
                                                              "field 'mCoteCoDelivery'",
                                                              CreateOrderTextEdit.class);

    collection.mCoteCoDeliveryReleaseDays = Utils.findRequiredViewAsType(source,
                                                                        R.id.cote_co_delivery_release_days,
                                                                        "field 'mCoteCoDeliveryReleaseDays'",
                                                                        CreateOrderTextEdit.class);

    collection.mCoteCoDeliveryFee = Utils.findRequiredViewAsType(source,
                                                                R.id.cote_co_delivery_fee,
                                                                "field 'mCoteCoDeliveryFee'",
                                                                CreateOrderTextEdit.class);

    collection.mCoteCoDeliveryFreight = Utils.findRequiredViewAsType(source,
                                                                    R.id.cote_co_delivery_freight,
                                                                    "field 'mCoteCoDeliveryFreight'",
                                                                    CreateOrderTextEdit.class);

    // The local view is reused for the second clickable row; titleView already holds the first
    // one.
    view = Utils.findRequiredView(source,
                                  R.id.cott_member_code,
                                  "field 'mCottMemberCode' and method 'memeberCode'");

    collection.mCottMemberCode = Utils.castView(view,
                                                R.id.cott_member_code,
                                                "field 'mCottMemberCode'",
                                                CreateOrderTextText.class);
    memberCodeView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        collection.memeberCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local and nulling the field before any clearing makes a repeated
    // unbind() fail at the check below instead of clearing twice.
    CreateOrderViewCollection sAccept = collection;
    if (sAccept == null) throw new IllegalStateException("Bindings already cleared.");

    collection = null;

    sAccept.mNestScrollView = null;
    sAccept.mCoittiTitle    = null;
    sAccept.mLlContent      = null;
    sAccept.mCoteCoDelivery = null;
    sAccept.mCoteCoDeliveryReleaseDays = null;
    sAccept.mCoteCoDeliveryFee = null;
    sAccept.mCoteCoDeliveryFreight = null;
    sAccept.mCottMemberCode = null;

    // The anonymous listeners hold the constructor's collection argument, so clearing them drops
    // the views' last reference to it.
    titleView.setOnClickListener(null);
    titleView = null;
    memberCodeView.setOnClickListener(null);
    memberCodeView = null;
  }
}
