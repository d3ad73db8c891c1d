/*
 * Wires a ViewHolder's fields to the views of one plain log row, including the label panel and its
 * edit and delete icons, and later releases them. The constructor fills the fields by id from the
 * row's root view; unbind clears them and is valid only once per binding object.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class WaybillTrackFragment$ViewHolder_ViewBinding implements Unbinder {
   /**
    * Target of the binding; set in the constructor and nulled by the first unbind.
    */
   private WaybillTrackFragment.ViewHolder holder;

   /**
    * Each required lookup fails at once, naming the field, when the row layout lacks the id, so
    * the holder never runs with a null view; typed lookups cast to the declared class, such as
    * label to LinearLayout.
    */
   @UiThread
   public WaybillTrackFragment$ViewHolder_ViewBinding(WaybillTrackFragment.ViewHolder target, View source) {
      this.holder = target;
      target.headImage = Utils.findRequiredView(source, R.id.foot_head, "field 'headImage'");
      target.bodyImage = Utils.findRequiredViewAsType(source, R.id.foot_body, "field 'bodyImage'", ImageView.class);
      target.footImage = Utils.findRequiredView(source, R.id.foot_foot, "field 'footImage'");
      target.infoText = Utils.findRequiredViewAsType(source, R.id.desc, "field 'infoText'", TextView.class);
      target.tvVisibleStatus = Utils.findRequiredViewAsType(source, R.id.visible_status, "field 'tvVisibleStatus'", TextView.class);
      target.dateText = Utils.findRequiredViewAsType(source, R.id.time, "field 'dateText'", TextView.class);
      target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
      target.llLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'llLabel'", LinearLayout.class);
      target.ivEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'ivEdit'", ImageView.class);
      target.ivDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'ivDelete'", ImageView.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
   }

   /**
    * The null check on holder turns a second call into an IllegalStateException; on the first call
    * all eleven fields are set back to null so the row's views can be released.
    */
   @Override
   @CallSuper
   public void unbind() {
      WaybillTrackFragment.ViewHolder target = this.holder;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.holder = null;
         target.headImage = null;
         target.bodyImage = null;
         target.footImage = null;
         target.infoText = null;
         target.tvVisibleStatus = null;
         target.dateText = null;
         target.tvHour = null;
         target.llLabel = null;
         target.ivEdit = null;
         target.ivDelete = null;
         target.tvTitle = null;
      }
   }
}
