/*
 * Connects an EvaluateActivity to its laid-out views. The constructor looks up each view by
 * resource id inside a source view and stores it into the activity's fields. It also attaches a
 * click handler to twenty image views, and every one of those handlers forwards to the activity's
 * onClick. unbind later reverses this by nulling the activity's fields and detaching the twenty
 * handlers. The class keeps its own references to the clickable views because the activity's
 * copies are already null when the listeners are removed, and a binding can be unbound only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value here is how unbind knows it has
   * already run.
   */
  private EvaluateActivity target;

  /**
   * Held apart from target.evaluateStar1 so unbind can still reach the view and remove its
   * listener after the activity's field has been nulled; the nineteen view fields below do the
   * same for their own ids.
   */
  private View viewEvaluateStar1;

  private View viewEvaluateStar2;

  private View viewEvaluateStar3;

  private View viewEvaluateStar4;

  private View viewEvaluateStar5;

  private View viewEvaluateAttitude1;

  private View viewEvaluateAttitude2;

  private View viewEvaluateAttitude3;

  private View viewEvaluateAttitude4;

  private View viewEvaluateAttitude5;

  private View viewEvaluateSkill1;

  private View viewEvaluateSkill2;

  private View viewEvaluateSkill3;

  private View viewEvaluateSkill4;

  private View viewEvaluateSkill5;

  private View viewEvaluateIntroduce1;

  private View viewEvaluateIntroduce2;

  private View viewEvaluateIntroduce3;

  private View viewEvaluateIntroduce4;

  private View viewEvaluateIntroduce5;

  /**
   * Searches the window's decor view, so every id below may sit anywhere in the activity's whole
   * window hierarchy, and the content must already be set on the window when this runs.
   */
  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread, and source must contain every id used below, since each lookup is
   * required and none is optional.
   */
  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because the raw view is needed twice: once for the typed
    // field and once to attach the listener.
    View view;
    // If the id is absent from source, the library throws an IllegalStateException whose message
    // quotes this description, so a layout missing any of these ids fails at bind time instead of
    // with a later NullPointerException; a view of the wrong class fails the type check the same
    // way.
    target.personImageIv = Utils.findRequiredViewAsType(source, R.id.person_image_iv, "field 'personImageIv'", ImageView.class);
    target.personNameTv = Utils.findRequiredViewAsType(source, R.id.person_name_tv, "field 'personNameTv'", TextView.class);
    target.evaluateNoticeTv = Utils.findRequiredViewAsType(source, R.id.evaluate_notice_tv, "field 'evaluateNoticeTv'", TextView.class);
    // Lookup and cast are split into two steps so the same view can be cast into the ImageView
    // field and also kept to hold the click listener; the description names onClick so an error
    // also points at the handler that could not be attached.
    view = Utils.findRequiredView(source, R.id.evaluate_star1, "field 'evaluateStar1' and method 'onClick'");
    target.evaluateStar1 = Utils.castView(view, R.id.evaluate_star1, "field 'evaluateStar1'", ImageView.class);
    viewEvaluateStar1 = view;
    // The debouncing listener gates clicks with a flag that is shared by every such listener and
    // re-enabled by a runnable posted to the main thread. As a result, a second tap that lands
    // before that runnable runs is dropped, for example a tap on star2 right after star1, even
    // though they are different views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twenty views call this same handler and pass the clicked view, so target.onClick has
        // to tell them apart itself, for instance by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_star2, "field 'evaluateStar2' and method 'onClick'");
    target.evaluateStar2 = Utils.castView(view, R.id.evaluate_star2, "field 'evaluateStar2'", ImageView.class);
    viewEvaluateStar2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_star3, "field 'evaluateStar3' and method 'onClick'");
    target.evaluateStar3 = Utils.castView(view, R.id.evaluate_star3, "field 'evaluateStar3'", ImageView.class);
    viewEvaluateStar3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_star4, "field 'evaluateStar4' and method 'onClick'");
    target.evaluateStar4 = Utils.castView(view, R.id.evaluate_star4, "field 'evaluateStar4'", ImageView.class);
    viewEvaluateStar4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_star5, "field 'evaluateStar5' and method 'onClick'");
    target.evaluateStar5 = Utils.castView(view, R.id.evaluate_star5, "field 'evaluateStar5'", ImageView.class);
    viewEvaluateStar5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up without a listener and placed between the star row and the attitude row; only the
    // four rows of five ImageViews get click handlers.
    target.evaluateLevel = Utils.findRequiredViewAsType(source, R.id.evaluate_level, "field 'evaluateLevel'", TextView.class);
    // The attitude row repeats the star pattern: find the view, cast it to ImageView, keep the raw
    // view, and route its clicks to target.onClick.
    view = Utils.findRequiredView(source, R.id.evaluate_attitude1, "field 'evaluateAttitude1' and method 'onClick'");
    target.evaluateAttitude1 = Utils.castView(view, R.id.evaluate_attitude1, "field 'evaluateAttitude1'", ImageView.class);
    viewEvaluateAttitude1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_attitude2, "field 'evaluateAttitude2' and method 'onClick'");
    target.evaluateAttitude2 = Utils.castView(view, R.id.evaluate_attitude2, "field 'evaluateAttitude2'", ImageView.class);
    viewEvaluateAttitude2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_attitude3, "field 'evaluateAttitude3' and method 'onClick'");
    target.evaluateAttitude3 = Utils.castView(view, R.id.evaluate_attitude3, "field 'evaluateAttitude3'", ImageView.class);
    viewEvaluateAttitude3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_attitude4, "field 'evaluateAttitude4' and method 'onClick'");
    target.evaluateAttitude4 = Utils.castView(view, R.id.evaluate_attitude4, "field 'evaluateAttitude4'", ImageView.class);
    viewEvaluateAttitude4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_attitude5, "field 'evaluateAttitude5' and method 'onClick'");
    target.evaluateAttitude5 = Utils.castView(view, R.id.evaluate_attitude5, "field 'evaluateAttitude5'", ImageView.class);
    viewEvaluateAttitude5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The skill row follows the same five-step pattern and also feeds the shared onClick handler.
    view = Utils.findRequiredView(source, R.id.evaluate_skill1, "field 'evaluateSkill1' and method 'onClick'");
    target.evaluateSkill1 = Utils.castView(view, R.id.evaluate_skill1, "field 'evaluateSkill1'", ImageView.class);
    viewEvaluateSkill1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_skill2, "field 'evaluateSkill2' and method 'onClick'");
    target.evaluateSkill2 = Utils.castView(view, R.id.evaluate_skill2, "field 'evaluateSkill2'", ImageView.class);
    viewEvaluateSkill2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_skill3, "field 'evaluateSkill3' and method 'onClick'");
    target.evaluateSkill3 = Utils.castView(view, R.id.evaluate_skill3, "field 'evaluateSkill3'", ImageView.class);
    viewEvaluateSkill3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_skill4, "field 'evaluateSkill4' and method 'onClick'");
    target.evaluateSkill4 = Utils.castView(view, R.id.evaluate_skill4, "field 'evaluateSkill4'", ImageView.class);
    viewEvaluateSkill4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_skill5, "field 'evaluateSkill5' and method 'onClick'");
    target.evaluateSkill5 = Utils.castView(view, R.id.evaluate_skill5, "field 'evaluateSkill5'", ImageView.class);
    viewEvaluateSkill5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The introduce row is the last group of five clickable ImageViews, which makes twenty
    // listeners in all.
    view = Utils.findRequiredView(source, R.id.evaluate_introduce1, "field 'evaluateIntroduce1' and method 'onClick'");
    target.evaluateIntroduce1 = Utils.castView(view, R.id.evaluate_introduce1, "field 'evaluateIntroduce1'", ImageView.class);
    viewEvaluateIntroduce1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_introduce2, "field 'evaluateIntroduce2' and method 'onClick'");
    target.evaluateIntroduce2 = Utils.castView(view, R.id.evaluate_introduce2, "field 'evaluateIntroduce2'", ImageView.class);
    viewEvaluateIntroduce2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_introduce3, "field 'evaluateIntroduce3' and method 'onClick'");
    target.evaluateIntroduce3 = Utils.castView(view, R.id.evaluate_introduce3, "field 'evaluateIntroduce3'", ImageView.class);
    viewEvaluateIntroduce3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_introduce4, "field 'evaluateIntroduce4' and method 'onClick'");
    target.evaluateIntroduce4 = Utils.castView(view, R.id.evaluate_introduce4, "field 'evaluateIntroduce4'", ImageView.class);
    viewEvaluateIntroduce4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_introduce5, "field 'evaluateIntroduce5' and method 'onClick'");
    target.evaluateIntroduce5 = Utils.castView(view, R.id.evaluate_introduce5, "field 'evaluateIntroduce5'", ImageView.class);
    viewEvaluateIntroduce5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last three lookups are plain; the EditText gets no listener here, so reading the entered
    // text is left to the activity.
    target.evaluateDetailLl = Utils.findRequiredViewAsType(source, R.id.evaluate_detail_ll, "field 'evaluateDetailLl'", LinearLayout.class);
    target.suggestEt = Utils.findRequiredViewAsType(source, R.id.suggest_et, "field 'suggestEt'", EditText.class);
    target.suggestTv = Utils.findRequiredViewAsType(source, R.id.suggest_tv, "field 'suggestTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Marks the binding as used before any field is touched.
    this.target = null;

    // Nulls all 27 view fields on the activity: 3 header views, 5 stars, the level text, 5 each of
    // attitude, skill and introduce, the detail layout, the edit text and the suggestion text.
    // After this the activity must not read any of these fields.
    target.personImageIv = null;
    target.personNameTv = null;
    target.evaluateNoticeTv = null;
    target.evaluateStar1 = null;
    target.evaluateStar2 = null;
    target.evaluateStar3 = null;
    target.evaluateStar4 = null;
    target.evaluateStar5 = null;
    target.evaluateLevel = null;
    target.evaluateAttitude1 = null;
    target.evaluateAttitude2 = null;
    target.evaluateAttitude3 = null;
    target.evaluateAttitude4 = null;
    target.evaluateAttitude5 = null;
    target.evaluateSkill1 = null;
    target.evaluateSkill2 = null;
    target.evaluateSkill3 = null;
    target.evaluateSkill4 = null;
    target.evaluateSkill5 = null;
    target.evaluateIntroduce1 = null;
    target.evaluateIntroduce2 = null;
    target.evaluateIntroduce3 = null;
    target.evaluateIntroduce4 = null;
    target.evaluateIntroduce5 = null;
    target.evaluateDetailLl = null;
    target.suggestEt = null;
    target.suggestTv = null;

    // Listeners are removed through the retained views because the activity's fields are already
    // null here. Each anonymous listener captured the final target, so removing them stops the
    // views from holding the activity through their click handlers, and then this binding's own
    // reference is cleared.
    viewEvaluateStar1.setOnClickListener(null);
    viewEvaluateStar1 = null;
    viewEvaluateStar2.setOnClickListener(null);
    viewEvaluateStar2 = null;
    viewEvaluateStar3.setOnClickListener(null);
    viewEvaluateStar3 = null;
    viewEvaluateStar4.setOnClickListener(null);
    viewEvaluateStar4 = null;
    viewEvaluateStar5.setOnClickListener(null);
    viewEvaluateStar5 = null;
    viewEvaluateAttitude1.setOnClickListener(null);
    viewEvaluateAttitude1 = null;
    viewEvaluateAttitude2.setOnClickListener(null);
    viewEvaluateAttitude2 = null;
    viewEvaluateAttitude3.setOnClickListener(null);
    viewEvaluateAttitude3 = null;
    viewEvaluateAttitude4.setOnClickListener(null);
    viewEvaluateAttitude4 = null;
    viewEvaluateAttitude5.setOnClickListener(null);
    viewEvaluateAttitude5 = null;
    viewEvaluateSkill1.setOnClickListener(null);
    viewEvaluateSkill1 = null;
    viewEvaluateSkill2.setOnClickListener(null);
    viewEvaluateSkill2 = null;
    viewEvaluateSkill3.setOnClickListener(null);
    viewEvaluateSkill3 = null;
    viewEvaluateSkill4.setOnClickListener(null);
    viewEvaluateSkill4 = null;
    viewEvaluateSkill5.setOnClickListener(null);
    viewEvaluateSkill5 = null;
    viewEvaluateIntroduce1.setOnClickListener(null);
    viewEvaluateIntroduce1 = null;
    viewEvaluateIntroduce2.setOnClickListener(null);
    viewEvaluateIntroduce2 = null;
    viewEvaluateIntroduce3.setOnClickListener(null);
    viewEvaluateIntroduce3 = null;
    viewEvaluateIntroduce4.setOnClickListener(null);
    viewEvaluateIntroduce4 = null;
    viewEvaluateIntroduce5.setOnClickListener(null);
    // This final pair completes the twenty detached listeners, one per clickable view set up in
    // the constructor.
    viewEvaluateIntroduce5 = null;
  }
}
