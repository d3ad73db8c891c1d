/*
 * Wires an ImageViewHolder's fields to the views of one photo-log row, and later releases them.
 * The constructor stores the holder and fills each field by id from the row's root view. unbind
 * drops those references and works only once per binding.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.AutoHeightGridView;

public class WaybillTrackFragment$ImageViewHolder_ViewBinding implements Unbinder {
   /**
    * Holder whose fields this binding fills; null once unbind has run, which is how a second
    * unbind is detected.
    */
   private WaybillTrackFragment.ImageViewHolder holder;

   /**
    * Each lookup uses a required-view helper, so a layout lacking one of these ids fails here with
    * the quoted field name instead of leaving a field null; the typed lookups also cast, for
    * example grid_view to AutoHeightGridView.
    */
   @UiThread
   public WaybillTrackFragment$ImageViewHolder_ViewBinding(WaybillTrackFragment.ImageViewHolder target, View source) {
      this.holder = target;
      target.headImage = Utils.findRequiredView(source, R.id.foot_head, "field 'headImage'");
      target.bodyImage = Utils.findRequiredViewAsType(source, R.id.foot_body, "field 'bodyImage'", ImageView.class);
      target.footImage = Utils.findRequiredView(source, R.id.foot_foot, "field 'footImage'");
      target.infoText = Utils.findRequiredViewAsType(source, R.id.desc, "field 'infoText'", TextView.class);
      target.agvImg = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'agvImg'", AutoHeightGridView.class);
      target.tvVisibleStatus = Utils.findRequiredViewAsType(source, R.id.visible_status, "field 'tvVisibleStatus'", TextView.class);
      target.dateText = Utils.findRequiredViewAsType(source, R.id.time, "field 'dateText'", TextView.class);
      target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
   }

   /**
    * Clears the holder reference before nulling the nine fields, so a repeated call takes the
    * first branch and throws rather than clearing twice.
    */
   @Override
   @CallSuper
   public void unbind() {
      WaybillTrackFragment.ImageViewHolder target = this.holder;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.holder = null;
         target.headImage = null;
         target.bodyImage = null;
         target.footImage = null;
         target.infoText = null;
         target.agvImg = null;
         target.tvVisibleStatus = null;
         target.dateText = null;
         target.tvHour = null;
         target.tvTitle = null;
      }
   }
}
