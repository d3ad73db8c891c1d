/*
 * An Android screen for rating one person, identified by the "mid" extra, with an overall star
 * score and three five-step sub-scores, a picked list of introduced functions and a free-text
 * suggestion. onCreate builds the model and calls initView, which inflates and binds the layout,
 * creates the hidden footer submit button, groups the rating views and reads the id. onRetry loads
 * the person's info through the model and reveals the footer only if no evaluation exists yet. The
 * click handler, updateRating and updateSubmitButton share the four level fields, and the submit
 * listener sends them with the selected function indices. On success, showEvaluated locks the
 * form.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.common.R2;

import com.android.volley.toolbox.ImageLoader;
import com.talritix.manager.shipment.ShipmentContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.evaluate.MMMarketInfo;
import com.talritix.manager.model.impl.MarketModelImpl;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.image.BitmapMemoryCache;
import com.talritix.manager.view.activity.base.RefreshActivity;
import com.talritix.manager.view.widget.dialog.FunctionIntroduceDialog;
import com.talritix.manager.view.widget.dialog.NoticeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * Layout views are bound by ButterKnife in initView, so none of these fields may be used before it
 * runs.
 */
public class EvaluateActivity extends RefreshActivity {

    @BindView(R2.id.evaluate_star1)
    ImageView evaluateStar1;
    @BindView(R2.id.evaluate_star2)
    ImageView evaluateStar2;
    @BindView(R2.id.evaluate_star3)
    ImageView evaluateStar3;
    @BindView(R2.id.evaluate_star4)
    ImageView evaluateStar4;
    @BindView(R2.id.evaluate_star5)
    ImageView evaluateStar5;
    @BindView(R2.id.evaluate_attitude1)
    ImageView evaluateAttitude1;
    @BindView(R2.id.evaluate_attitude2)
    ImageView evaluateAttitude2;
    @BindView(R2.id.evaluate_attitude3)
    ImageView evaluateAttitude3;
    @BindView(R2.id.evaluate_attitude4)
    ImageView evaluateAttitude4;
    @BindView(R2.id.evaluate_attitude5)
    ImageView evaluateAttitude5;
    @BindView(R2.id.evaluate_skill1)
    ImageView evaluateSkill1;
    @BindView(R2.id.evaluate_skill2)
    ImageView evaluateSkill2;
    @BindView(R2.id.evaluate_skill3)
    ImageView evaluateSkill3;
    @BindView(R2.id.evaluate_skill4)
    ImageView evaluateSkill4;
    @BindView(R2.id.evaluate_skill5)
    ImageView evaluateSkill5;
    @BindView(R2.id.evaluate_introduce1)
    ImageView evaluateIntroduce1;
    @BindView(R2.id.evaluate_introduce2)
    ImageView evaluateIntroduce2;
    @BindView(R2.id.evaluate_introduce3)
    ImageView evaluateIntroduce3;
    @BindView(R2.id.evaluate_introduce4)
    ImageView evaluateIntroduce4;
    @BindView(R2.id.evaluate_introduce5)
    ImageView evaluateIntroduce5;
    @BindView(R2.id.person_image_iv)
    ImageView personImageIv;
    @BindView(R2.id.person_name_tv)
    TextView personNameTv;
    @BindView(R2.id.evaluate_notice_tv)
    TextView evaluateNoticeTv;
    @BindView(R2.id.evaluate_level)
    TextView evaluateLevel;
    @BindView(R2.id.evaluate_detail_ll)
    LinearLayout evaluateDetailLl;
    @BindView(R2.id.suggest_et)
    EditText suggestEt;
    @BindView(R2.id.suggest_tv)
    TextView suggestTv;

    /**
     * Each list holds the five views of one rating row in left-to-right order, so list index i is
     * the step for level i+1; updateRating relies on that order and on exactly five entries.
     */
    private List<ImageView> starViews = new ArrayList<>();
    private List<ImageView> attitudeViews = new ArrayList<>();
    private List<ImageView> skillViews = new ArrayList<>();
    private List<ImageView> introduceViews = new ArrayList<>();

    /**
     * Levels run from 1 to 5 once picked; 0 means not yet chosen, and updateSubmitButton keeps
     * submission disabled while any of the four is 0.
     */
    private int starLevel = 0;
    private int attitudeLevel = 0;
    private int skillLevel = 0;
    private int introduceLevel = 0;

    /**
     * Stays null if the activity was started without extras, and is then passed as is to both
     * model requests.
     */
    private String marketId;
    /**
     * Set only by a successful onRetry load; showFunctionDialog reads the name from it, so that
     * dialog needs the load to have finished.
     */
    private MMMarketInfo marketInfo;

    private ShipmentContract.ShipmentRequests evaluateModel;

    private String suggestion = "";
    /**
     * Holds the checked function indices as decimal strings, replaced wholesale each time the
     * function dialog is confirmed.
     */
    private ArrayList<String> selectedFunctions;

    /**
     * The function names shown in the dialog, replaced by the loaded list in onRetry; until then
     * the dialog gets an empty list.
     */
    private ArrayList<String> functions = new ArrayList<>();

    /**
     * Must run after setContentView-style setup in the base class and after evaluateModel exists,
     * because the submit listener created here calls the model and the footer views assigned here
     * are used by updateSubmitButton.
     */
    private void initView() {

        setupToolbar("匿名评价", true);

        selectedFunctions = new ArrayList<>();

        View mainView = LayoutInflater.from(EvaluateActivity.this).inflate(R.layout.activity_evaluate, null);
        ButterKnife.bind(this, mainView);
        addView(mainView);

        // The footer starts hidden and is shown only after onRetry confirms the person has not
        // been evaluated yet, so nothing can be submitted before the info arrives.
        bottomView = LayoutInflater.from(EvaluateActivity.this).inflate(R.layout.view_batch_track_transit_bottom, null);
        this.addFooterView(bottomView);

        bottomView.setVisibility(View.GONE);

        submitBtn = (TextView) bottomView.findViewById(R.id.tv_add_transit_btn);
        submitBtn.setText("提交匿名评价");
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text and function list are read at tap time, not earlier, so the request
                // carries the latest edits.
                showProgress(getString(R.string.loading));
                suggestion = suggestEt.getText().toString();
                // Function indices go out as a JSON array of strings; for checked items 0 and 2
                // the payload is ["0","2"], and with none checked it is [].
                JSONArray array = new JSONArray();
                for (String function : selectedFunctions) {
                    array.put(function);
                }
                String  jsonString = array.toString();
                evaluateModel.requestShipment(marketId, starLevel, attitudeLevel, skillLevel, introduceLevel, jsonString, suggestion, new ValueCallback2() {
                    @Override
                    public void onValue(Object o) {
                        dismissProgress();
                        // After success the form is locked by showEvaluated, which also hides the
                        // footer so the same evaluation cannot be sent twice from this screen.
                        showResult(true, true);
                        showToast("评价成功");
                        showEvaluated();
                    }

                    @Override
                    public void onMessage(String msg) {
                        dismissProgress();
                        // On failure the entered levels and text stay in place, so the user can
                        // tap submit again.
                        showResult(false, false);
                    }
                });
            }
        });

        starViews.add(evaluateStar1);
        starViews.add(evaluateStar2);
        starViews.add(evaluateStar3);
        starViews.add(evaluateStar4);
        starViews.add(evaluateStar5);

        attitudeViews.add(evaluateAttitude1);
        attitudeViews.add(evaluateAttitude2);
        attitudeViews.add(evaluateAttitude3);
        attitudeViews.add(evaluateAttitude4);
        attitudeViews.add(evaluateAttitude5);

        skillViews.add(evaluateSkill1);
        skillViews.add(evaluateSkill2);
        skillViews.add(evaluateSkill3);
        skillViews.add(evaluateSkill4);
        skillViews.add(evaluateSkill5);

        introduceViews.add(evaluateIntroduce1);
        introduceViews.add(evaluateIntroduce2);
        introduceViews.add(evaluateIntroduce3);
        introduceViews.add(evaluateIntroduce4);
        introduceViews.add(evaluateIntroduce5);

        // The level text starts as a hint and is overwritten with a satisfaction label once a star
        // is picked.
        evaluateNoticeTv.setText("填写评价");

        evaluateLevel.setText("您的评价将会影响被评价者的工资和绩效");

        readIntentExtras();
    }

    @OnClick({R2.id.evaluate_star1, R2.id.evaluate_star2, R2.id.evaluate_star3, R2.id.evaluate_star4, R2.id.evaluate_star5,
                    R2.id.evaluate_attitude1, R2.id.evaluate_attitude2, R2.id.evaluate_attitude3, R2.id.evaluate_attitude4, R2.id.evaluate_attitude5,
                    R2.id.evaluate_skill1, R2.id.evaluate_skill2, R2.id.evaluate_skill3, R2.id.evaluate_skill4, R2.id.evaluate_skill5,
                    R2.id.evaluate_introduce1, R2.id.evaluate_introduce2, R2.id.evaluate_introduce3, R2.id.evaluate_introduce4, R2.id.evaluate_introduce5})
    public void onClick(View view) {
        // Each id sets its row's level and repaints that row; only the star row also opens the
        // detail section and changes the label, and only the introduce row opens the function
        // dialog, on every tap, so a later tap replaces the earlier function selection.
        int id = view.getId();
        if (id == R.id.evaluate_star1) {
            starLevel = 1;
            updateRating(1, R.drawable.star_selected, R.drawable.star_unselected, starViews);
            showDetailLayout();
            evaluateLevel.setText("很不满意");
        } else if (id == R.id.evaluate_star2) {
            starLevel = 2;
            updateRating(2, R.drawable.star_selected, R.drawable.star_unselected, starViews);
            showDetailLayout();
            evaluateLevel.setText("不满意");
        } else if (id == R.id.evaluate_star3) {
            starLevel = 3;
            updateRating(3, R.drawable.star_selected, R.drawable.star_unselected, starViews);
            showDetailLayout();
            evaluateLevel.setText("基本满意");
        } else if (id == R.id.evaluate_star4) {
            starLevel = 4;
            updateRating(4, R.drawable.star_selected, R.drawable.star_unselected, starViews);
            showDetailLayout();
            evaluateLevel.setText("满意");
        } else if (id == R.id.evaluate_star5) {
            starLevel = 5;
            updateRating(5, R.drawable.star_selected, R.drawable.star_unselected, starViews);
            showDetailLayout();
            evaluateLevel.setText("非常满意");
        } else if (id == R.id.evaluate_attitude1) {
            attitudeLevel = 1;
            updateRating(1, R.drawable.like_selected, R.drawable.like_unselected, attitudeViews);
        } else if (id == R.id.evaluate_attitude2) {
            attitudeLevel = 2;
            updateRating(2, R.drawable.like_selected, R.drawable.like_unselected, attitudeViews);
        } else if (id == R.id.evaluate_attitude3) {
            attitudeLevel = 3;
            updateRating(3, R.drawable.like_selected, R.drawable.like_unselected, attitudeViews);
        } else if (id == R.id.evaluate_attitude4) {
            attitudeLevel = 4;
            updateRating(4, R.drawable.like_selected, R.drawable.like_unselected, attitudeViews);
        } else if (id == R.id.evaluate_attitude5) {
            attitudeLevel = 5;
            updateRating(5, R.drawable.like_selected, R.drawable.like_unselected, attitudeViews);
        } else if (id == R.id.evaluate_skill1) {
            skillLevel = 1;
            updateRating(1, R.drawable.like_selected, R.drawable.like_unselected, skillViews);
        } else if (id == R.id.evaluate_skill2) {
            skillLevel = 2;
            updateRating(2, R.drawable.like_selected, R.drawable.like_unselected, skillViews);
        } else if (id == R.id.evaluate_skill3) {
            skillLevel = 3;
            updateRating(3, R.drawable.like_selected, R.drawable.like_unselected, skillViews);
        } else if (id == R.id.evaluate_skill4) {
            skillLevel = 4;
            updateRating(4, R.drawable.like_selected, R.drawable.like_unselected, skillViews);
        } else if (id == R.id.evaluate_skill5) {
            skillLevel = 5;
            updateRating(5, R.drawable.like_selected, R.drawable.like_unselected, skillViews);
        } else if (id == R.id.evaluate_introduce1) {
            introduceLevel = 1;
            updateRating(1, R.drawable.like_selected, R.drawable.like_unselected, introduceViews);
            showFunctionDialog();
        } else if (id == R.id.evaluate_introduce2) {
            introduceLevel = 2;
            updateRating(2, R.drawable.like_selected, R.drawable.like_unselected, introduceViews);
            showFunctionDialog();
        } else if (id == R.id.evaluate_introduce3) {
            introduceLevel = 3;
            updateRating(3, R.drawable.like_selected, R.drawable.like_unselected, introduceViews);
            showFunctionDialog();
        } else if (id == R.id.evaluate_introduce4) {
            introduceLevel = 4;
            updateRating(4, R.drawable.like_selected, R.drawable.like_unselected, introduceViews);
            showFunctionDialog();
        } else if (id == R.id.evaluate_introduce5) {
            introduceLevel = 5;
            updateRating(5, R.drawable.like_selected, R.drawable.like_unselected, introduceViews);
            showFunctionDialog();
        }
    }

    @Override
    public void onRetry() {
        // Fetches the person's info for marketId; success fills the header and the function list,
        // then either ends the screen or enables the form.
        evaluateModel.requestShipmentCancel(marketId, new ValueCallback2() {
            @Override
            public void onValue(Object o) {
                marketInfo = (MMMarketInfo) o;
                showResult(true, true);

                // The photo is fetched from path and type fields of the loaded info rather than a
                // ready URL.
                loadPersonImage(personImageIv, marketInfo.getPhoto_path().getPath(), marketInfo.getPhoto_path().getType());
                personNameTv.setText(marketInfo.getTrueName());

                // The function names become the options of the introduce dialog; indices chosen
                // there are what the submit request sends.
                functions = (ArrayList<String>) marketInfo.getFunc();

                // A person already evaluated gets a notice whose confirm closes the activity, and
                // the footer stays hidden, so no second evaluation can start.
                if (marketInfo.getHaveEvaluated()) {
                    new NoticeDialog(EvaluateActivity.this, new NoticeDialog.OnNoticeConfirmListener() {
                        @Override
                        public void onConfirmClicked() {
                            finish();
                        }
                    }).show();
                } else {
                    bottomView.setVisibility(View.VISIBLE);
                    // Runs so the button reflects the current levels; with all four still 0 it
                    // shows as disabled.
                    updateSubmitButton();
                }
            }

            @Override
            public void onMessage(String msg) {
                showResult(false, false);
                // Keeps the form unsubmittable while the info could not be loaded.
                bottomView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before initView because the submit listener and onRetry both go through this
        // model.
        evaluateModel = new MarketModelImpl();

        // Pull-to-refresh is turned off; loading happens through onRetry instead.
        setRefreshEnabled(false);
        stopRefresh();
        initView();
    }

    /**
     * The "mid" key written here must match the one readIntentExtras reads, or marketId stays
     * null.
     */
    public static void start(Activity activity, String mid) {
        Bundle bundle = new Bundle();

        bundle.putString("mid", mid);
        Intent intent = new Intent(activity, EvaluateActivity.class);

        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Paints the first level views with checkRes and the rest with uncheckRes; for level 3,
     * indices 0 to 2 get the selected image and 3 to 4 the unselected one. The upper bound is
     * fixed at 5, so each list must hold five views.
     */
    private void updateRating(int level, int checkRes, int uncheckRes, List<ImageView> ratingViews) {
        for (int i = 0; i < level; i++) {
            ratingViews.get(i).setBackgroundResource(checkRes);
        }

        for (int i = level; i < 5; i++) {
            ratingViews.get(i).setBackgroundResource(uncheckRes);
        }

        // Every rating change rechecks whether all four levels are set.
        updateSubmitButton();
    }

    private void loadPersonImage(ImageView imageView, String path, String type) {
        // A new loader is built for each call, sharing the app's request queue and a memory bitmap
        // cache.
        ImageLoader imageLoader = new ImageLoader(ApiRequest.getQueue(), new BitmapMemoryCache());

        ImageLoader.ImageListener listener;
        // The default person icon is used both while loading and if the request fails.
        listener = ImageLoader.getImageListener(imageView,
                R.drawable.icon_default_person, R.drawable.icon_default_person);

        HashMap<String, String> map = new HashMap<>();
        map.put("path", path);
        map.put("type", type);

        // The path and type go in as request parameters to the image endpoint, combined by
        // UrlBuilder into the request URL.
        imageLoader.get(UrlBuilder.buildRequestUrl("/Interface/getImg", map), listener);
    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            marketId = bundle.getString("mid");
        }
    }

    private void showFunctionDialog() {
        new FunctionIntroduceDialog(this, new FunctionIntroduceDialog.OnFunctionConfirmListener() {
            @Override
            public void onConfirm(int[] selectedItems, FunctionIntroduceDialog dialog) {
                // keep the indices of the checked functions
                selectedFunctions.clear();
                for (int i = 0; i < selectedItems.length; i++) {
                    if (selectedItems[i] == 1) {
                        selectedFunctions.add("" + i);
                        Log.i("TAG","功能项="+i);
                    }
                }
                dialog.dismiss();
            }
        }).showFunctions(marketInfo.getTrueName() + "今天给您介绍的功能有", functions);
    }

    /**
     * The detail section holds the three sub-ratings and stays hidden until a star is picked.
     */
    private void showDetailLayout() {
        evaluateDetailLl.setVisibility(View.VISIBLE);
    }

    /**
     * Enabled only when all four levels are non-zero; the background drawable is switched together
     * with the enabled state so the look matches.
     */
    private void updateSubmitButton() {
        if (starLevel != 0 && attitudeLevel != 0 && skillLevel != 0 && introduceLevel != 0) {
            submitBtn.setEnabled(true);
            submitBtn.setBackgroundResource(R.drawable.shape_button_able);
        } else {
            submitBtn.setEnabled(false);
            submitBtn.setBackgroundResource(R.drawable.shape_button_disable);
        }
    }

    /**
     * Turns the form read-only after a successful submit: keyboard closed, the suggestion shown as
     * plain text in place of the editor, footer hidden.
     */
    private void showEvaluated() {
        InputMethodManager imm= (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(suggestEt.getWindowToken(), 0);

        suggestTv.setText(suggestEt.getText().toString());
        suggestTv.setVisibility(View.VISIBLE);
        suggestEt.setVisibility(View.GONE);

        bottomView.setVisibility(View.GONE);

        evaluateNoticeTv.setText("评价成功");

        // Disabled views no longer fire click callbacks, so the levels sent cannot be changed
        // after submission.
        for (ImageView starImage : starViews) {
            starImage.setEnabled(false);
        }
        for (ImageView attitudeImage : attitudeViews) {
            attitudeImage.setEnabled(false);
        }
        for (ImageView skillImage : skillViews) {
            skillImage.setEnabled(false);
        }
        for (ImageView introduceImage : introduceViews) {
            introduceImage.setEnabled(false);
        }

    }

    /**
     * Both are created in initView rather than bound; updateSubmitButton and the visibility
     * changes in onRetry and showEvaluated depend on them being set first.
     */
    private TextView submitBtn;
    private View bottomView;
}
