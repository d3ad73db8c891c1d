/*
 * Builds one goods entry in the order form: it inflates a layout of labelled fields, binds them
 * with ButterKnife and configures them from a CreateOrderSet of field settings, price-unit choices
 * and the weight unit. setSet must run first, because setGoodsItem, setSugInfo, clearAll and the
 * unit converters all read that settings object and the price-unit list. After that, the form is
 * filled from a saved EditGoodsItem, from a suggestion record, or cleared. bindEditListeners wires
 * the quantity, per-piece weight, weight, volume and unit-price fields so that the total weight is
 * recomputed and a GoodsInfoItemChangeListener is told about edits. The selected price unit lives
 * in priceUnit and is shown as the unit-price field's subtitle.
 */
package com.talritix.assistant.view.activity.order.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import assistant.common.view.YEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.waybill.WaybillInfoForGoodRelateSug;
import com.talritix.assistant.util.WeightUnitFormatter;
import com.talritix.assistant.view.activity.order.data.CreateOrderSet;
import com.talritix.assistant.view.activity.order.data.EditGoodsItem;
import com.talritix.assistant.view.activity.order.data.EditOrderData;
import com.talritix.assistant.view.activity.order.data.KeyValue;
import com.talritix.assistant.view.activity.order.util.CreateOrderUtil;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.widget.menu.ActionSheet;

public class CreateOrderViewGoodsInfoItem extends LinearLayout {

    @BindView(R2.id.cote_wcri_name)
    CreateOrderTextEdit mCoteName;
    @BindView(R2.id.cote_wcri_N)
    CreateOrderTextEdit mCoteNum;

    @BindView(R2.id.cote_wcri_unit_p)
    CreateOrderTextEdit mCotebUnitP;

    @BindView(R2.id.cti_wcri_title)
    CreateOrderImgTextTextImg mCoittiTitle;
    @BindView(R2.id.cote_wcri_subtotal_price)
    CreateOrderTextEdit mCoteSubtotalPrice;


    @BindView(R2.id.cote_wcri_cat)
    CreateOrderTextEdit mCoteCat;
    @BindView(R2.id.cote_wcri_sped)
    CreateOrderTextEdit mCoteSped;
    @BindView(R2.id.cote_wcri_model)
    CreateOrderTextEdit mCoteModel;
    @BindView(R2.id.cote_wcri_special)
    CreateOrderTextEdit mCoteSpecial;

    @BindView(R2.id.cote_capw_pkg)
    CreateOrderTextEdit mCotePkg;

    @BindView(R2.id.cote_wcri_w_per_num)
    CreateOrderTextEdit mCoteWeightPerNum;
    @BindView(R2.id.cote_wcri_w)
    CreateOrderTextEdit mCoteWeight;
    @BindView(R2.id.cote_wcri_tray_count)
    CreateOrderTextEdit mCoteTrayCount;
    @BindView(R2.id.cotcb_wcri_w_unit_price)
    CreateOrderTextText mCotcbWeightUnitPrice;
    @BindView(R2.id.cotcb_wcri_v_unit_price)
    CreateOrderTextText mCotcbVolumeUnitPrice;
    @BindView(R2.id.cote_capw_v)
    CreateOrderTextEdit mCoteVolume;

    @BindView(R2.id.cotcb_wcri_pkg_service)
    CreateOrderTextCheckBox mCotcbPkgService;

    @BindView(R2.id.ll_cowcri_content)
    LinearLayout mLlContent;

    @BindView(R2.id.nest_cowcri_srroll)
    NestedScrollView mNestScrollView;
    /**
     * Cast from the view's context in init and used as the host for the price-unit action sheet.
     */
    private Activity activity;

    /**
     * Entry of order.goodsInfoPriceUnite currently shown as the unit-price subtitle; it stays null
     * until updatePriceUnit or a matching setPriceUniteForKey call sets it, so convertPerWeight
     * and getPriceUnite depend on one of those having run.
     */
    private KeyValue priceUnit;

    /**
     * Callbacks fired from the edit listeners and the price-unit menu. The quantity, weight,
     * volume and unit-price callbacks come only from field edits, and onPriceUnitChanged comes
     * only from a selection in the menu.
     */
    public interface GoodsInfoItemChangeListener {
        void onWeightChanged();
        void onNumChanged();
        void onVolumeChanged();
        void onUnitPriceChanged();
        void onPriceUnitChanged();
    }

    /**
     * 数据类
     */
    private CreateOrderSet order;

    /**
     * May stay null; every call site checks it before notifying.
     */
    private GoodsInfoItemChangeListener changeListener;

    public CreateOrderViewGoodsInfoItem(Context context) {
        super(context);

        init();
    }

    public CreateOrderViewGoodsInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public CreateOrderViewGoodsInfoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Each constructor ends here. The view must be created with an Activity context, because the
     * cast below throws otherwise.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ass_view_create_order_goods_info_item, this);

        // Binding must follow inflation, since the @BindView fields are looked up among the
        // children just added to this layout.
        ButterKnife.bind(this, this);

        activity = (Activity) getContext();

        // Turns off nested scrolling for the inner scroll view, so that it does not pass scroll
        // events to an enclosing scrolling parent.
        mNestScrollView.setNestedScrollingEnabled(false);

        mCoittiTitle.setExtension(true);

    }

    /**
     * Total weight is quantity times per-piece weight, rounded with roundTwo: 3 pieces at 1.5 give
     * 4.5. When the product is 0, for example because either field parses to 0, the weight field
     * keeps its current text, so a hand-typed weight is not wiped.
     */
    private void updateWeight() {
        float num = NumberFormatUtil.parseFloatSafe(mCoteNum.getContent());
        float weightPerNum = NumberFormatUtil.parseFloatSafe(mCoteWeightPerNum.getContent());
        float weight = num * weightPerNum;
        if (weight != 0) {

            mCoteWeight.setContent(""+ NumberFormatUtil.roundTwo(weight));
        }
    }

    /**
     * Needs order.goodsInfoPriceUnite. With both default keys empty it takes entry 0, so an empty
     * list throws here.
     */
    private void updatePriceUnit() {
        // 优先级：商户默认——>公共单位默认——>第一个
        String dealerdefKey = order.unitPricePsnDef;
        String publicdefKey = order.unitPricePublic;
        // A non-empty merchant key wins even if it matches no entry; setPriceUniteForKey then
        // changes nothing, and the public default is not tried.
        if (!TextUtils.isEmpty(dealerdefKey)) {
            setPriceUniteForKey(dealerdefKey);
        } else if (!TextUtils.isEmpty(publicdefKey)) {
            setPriceUniteForKey(publicdefKey);
        } else {
            priceUnit = order.goodsInfoPriceUnite.get(0);
            mCotebUnitP.setSubTitleExpend(priceUnit.value);
        }
    }

    /**
     * Scales by the order's weight unit. With kilograms ("千克") the value passes through, and with
     * any other unit it is multiplied by 1000, so "2.5" becomes "2500.0". A result of 0, including
     * from unparseable text, gives an empty string.
     */
    public String toKgValue(String originalValue) {
        float kg;
        if (TextUtils.equals(order.getWeightUnit(), "千克")) {
            kg = NumberFormatUtil.parseFloatSafe(originalValue);
        } else {
            kg = NumberFormatUtil.parseFloatSafe(originalValue) * 1000;
        }
        return kg == 0 ? "" : "" + kg;
    }

    /**
     * Listeners are not attached by init or setSet, so the owner must call this once for edits to
     * recompute weight or reach the change listener.
     */
    public void bindEditListeners() {
        mCoteNum.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String input) {
                updateWeight();

                if (changeListener != null) {
                    changeListener.onNumChanged();
                }
            }
        });

        // Per-piece weight edits only recompute the total weight and send no callback of their
        // own.
        mCoteWeightPerNum.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String input) {
                updateWeight();
            }
        });

        mCoteWeight.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String input) {
                if (changeListener != null) {
                    changeListener.onWeightChanged();
                }
            }
        });

        mCoteVolume.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String input) {
                if (changeListener != null) {
                    changeListener.onVolumeChanged();
                }
            }
        });

        mCotebUnitP.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String input) {
                if (changeListener != null) {
                    changeListener.onUnitPriceChanged();
                }

            }
        });


    }


    /**
     * Copies a suggestion into the fields, touching only those whose matching goodSug flag in the
     * settings returns true from getRequired, so other fields keep their contents. List-valued
     * fields use only their first element via firstOrEmpty.
     */
    public void setSugInfo(WaybillInfoForGoodRelateSug info) {
        if (order.goodSugGName.getRequired()) {
            mCoteName.setContent(info.gName);
        }
        if (order.goodSugSubtotalPrice.getRequired()) {
            mCoteSubtotalPrice.setContent(CreateOrderUtil.firstOrEmpty(info.gSubtotalPrice));
        }
        // The unit price is applied only when the suggestion carries at least one entry. Its unit
        // is set before its value, so the subtitle matches the price shown.
        if (order.goodSugUnitP.getRequired() && (info.gUnitPriceDisp != null && info.gUnitPriceDisp.size() > 0)) {
            WaybillInfoForGoodRelateSug.UnitPriceUnit unitPrice = info.gUnitPriceDisp.get(0);
            setPriceUniteForKey(unitPrice.unitPUnit);
            mCotebUnitP.setContent(unitPrice.unitP);
        }
        if (order.goodSugNum.getRequired()) {
            mCoteNum.setContent(CreateOrderUtil.firstOrEmpty(info.gN));
        }
        if (order.goodSugWeightPerNum.getRequired()) {
            // Both weight values pass through WeightUnitFormatter.formatWeightDefault before
            // display, unlike the other fields.
            mCoteWeightPerNum.setContent(WeightUnitFormatter.formatWeightDefault(CreateOrderUtil.firstOrEmpty(info.gWeighPerNum)));
        }
        if (order.goodSugWeight.getRequired()) {
            mCoteWeight.setContent(WeightUnitFormatter.formatWeightDefault(CreateOrderUtil.firstOrEmpty(info.gWeight)));
        }
        if (order.goodSugVolume.getRequired()) {
            mCoteVolume.setContent(CreateOrderUtil.firstOrEmpty(info.gVolume));
        }
        if (order.goodSugPkg.getRequired()) {
            mCotePkg.setContent(CreateOrderUtil.firstOrEmpty(info.gPkg));
        }
        if (order.goodSugPkgService.getRequired()) {
            mCotcbPkgService.setChecked(info.getPkgService());
        }
        if (order.goodSugCat.getRequired()) {
            mCoteCat.setContent(CreateOrderUtil.firstOrEmpty(info.gCat));
        }
        if (order.goodSugSped.getRequired()) {
            mCoteSped.setContent(CreateOrderUtil.firstOrEmpty(info.gSpec));
        }
        if (order.goodSugModel.getRequired()) {
            mCoteModel.setContent(CreateOrderUtil.firstOrEmpty(info.gModel));
        }
        if (order.goodSugSpecial.getRequired()) {
            mCoteSpecial.setContent(CreateOrderUtil.firstOrEmpty(info.gSpecial));
        }
    }

    /**
     * Fills every field from a saved goods item and applies each value's editable flag. A null
     * item leaves the form unchanged. The data argument is not read here.
     */
    public void setGoodsItem(EditGoodsItem item, EditOrderData data) {
        if (item != null) {
            mCoteName.setContent(item.name.value);
            mCoteName.setContentEnable(item.name.editable);
        }
        if (item != null) {
            mCotePkg.setContent(item.pkg.value);
            mCotePkg.setContentEnable(item.pkg.editable);
        }
        if (item != null) {
            // Only the exact lower-case string "true" checks the box; anything else, including
            // null, leaves it unchecked.
            mCotcbPkgService.setChecked(TextUtils.equals(item.pkgService.value, "true"));
        }
        if (item != null) {
            mCoteNum.setContent(item.num.value);
            mCoteNum.setContentEnable(item.num.editable);
        }
        if (item != null) {
            mCoteTrayCount.setContent(item.trayCount.value);
            mCoteTrayCount.setContentEnable(item.trayCount.editable);
        }
        if (item != null) {
            // Stored weights are shown through toTonValue, so a stored 0 displays as an empty
            // field.
            mCoteWeightPerNum.setContent(toTonValue(item.weightPerNum.value));
            mCoteWeightPerNum.setContentEnable(item.weightPerNum.editable);
        }
        if (item != null) {
            mCoteWeight.setContent(toTonValue(item.weight.value));
            mCoteWeight.setContentEnable(item.weight.editable);
        }
        if (item != null) {
            mCoteVolume.setContent(item.volume.value);
            mCoteVolume.setContentEnable(item.volume.editable);
        }

        if (item != null) {
            // An unknown unit key leaves the previous price unit in place.
            setPriceUniteForKey(item.unitPUnit.value);
        }
        if (item != null) {
            // formatFloat turns "0" or unparseable text into an empty field, and "12" into "12.0".
            mCotebUnitP.setContent(formatFloat(item.unitP.value));
            mCotebUnitP.setContentEnable(item.unitP.editable);
        }
        if (item != null) {
            mCoteSubtotalPrice.setContent(item.subtotalPrice.value);
            mCoteSubtotalPrice.setContentEnable(item.subtotalPrice.editable);
        }
        if (item != null) {
            mCoteCat.setContent(item.cat.value);
            mCoteCat.setContentEnable(item.cat.editable);
        }
        if (item != null) {
            mCoteSped.setContent(item.spec.value);
            mCoteSped.setContentEnable(item.spec.editable);
        }
        if (item != null) {
            mCoteModel.setContent(item.model.value);
            mCoteModel.setContentEnable(item.model.editable);
        }
        if (item != null) {
            mCoteSpecial.setContent(item.special.value);
            mCoteSpecial.setContentEnable(item.special.editable);
        }

    }

    /**
     * Converts by the order's weight unit. With tons ("吨") the value is divided by 1000, so "2500"
     * becomes "2.5"; with kilograms it is unchanged, so "2500" becomes "2500.0". Any other unit
     * yields 0, and a 0 result is returned as an empty string.
     */
    public String toTonValue(String originalValue) {
        float ton;
        if (TextUtils.equals(order.getWeightUnit(), "吨")) {
            ton = NumberFormatUtil.parseFloatSafe(originalValue) / 1000;
        } else if (TextUtils.equals(order.getWeightUnit(), "千克")) {
            ton = NumberFormatUtil.parseFloatSafe(originalValue);
        } else {
            ton = 0.0f;
        }
        return ton == 0 ? "" : "" + ton;
    }

    /**
     * Empties every field and restores the default price unit instead of leaving the last choice.
     * It needs setSet to have run.
     */
    public void clearAll() {
        mCoteName.setContent("");
        mCoteSubtotalPrice.setContent("");
        mCotePkg.setContent("");
        mCotcbPkgService.setChecked(false);
        mCoteNum.setContent("");
        mCoteTrayCount.setContent("");
        mCoteWeightPerNum.setContent("");
        mCoteWeight.setContent("");
        mCoteVolume.setContent("");
        mCotebUnitP.setContent("");
        // Blanking the text does not reset the unit subtitle, so the default is reapplied by this
        // call.
        updatePriceUnit();
        mCoteCat.setContent("");
        mCoteSped.setContent("");
        mCoteModel.setContent("");
        mCoteSpecial.setContent("");
    }

    /**
     * Only a price unit keyed "per_w" together with a ton weight unit triggers conversion: "1500"
     * becomes "1.5". In every other case the input string is returned untouched, unparsed and
     * unformatted. It throws if no price unit has been set yet.
     */
    public String convertPerWeight(String originalValue) {
        if (TextUtils.equals("per_w", priceUnit.key) && TextUtils.equals(order.getWeightUnit(), "吨")) {
            float kg = NumberFormatUtil.parseFloatSafe(originalValue);
            return "" + (kg / 1000);
        }
        return originalValue;
    }

    /**
     * Normalises numeric text through parseFloatSafe; a zero result maps to an empty string, so
     * blank fields stay blank.
     */
    public String formatFloat(String value) {
        float originF = NumberFormatUtil.parseFloatSafe(value);
        return originF == 0 ? "" : "" + originF;
    }




    /*
    Getter & Setter
     */


    public CreateOrderTextCheckBox getCotcbPkgService() {
        return mCotcbPkgService;
    }

    public CreateOrderTextEdit getCoteCat() {
        return mCoteCat;
    }

    public CreateOrderTextEdit getCoteModel() {
        return mCoteModel;
    }

    public CreateOrderTextEdit getCoteName() {
        return mCoteName;
    }

    public CreateOrderTextEdit getCoteNum() {
        return mCoteNum;
    }

    public CreateOrderTextEdit getCotePkg() {
        return mCotePkg;
    }

    public CreateOrderTextEdit getCoteSpecial() {
        return mCoteSpecial;
    }

    public CreateOrderTextEdit getCoteSped() {
        return mCoteSped;
    }

    public CreateOrderTextEdit getCoteSubtotalPrice() {
        return mCoteSubtotalPrice;
    }

    public CreateOrderTextEdit getCoteTrayCount() {
        return mCoteTrayCount;
    }

    public CreateOrderTextEdit getCoteUnitP() {
        return mCotebUnitP;
    }

    public CreateOrderTextEdit getCoteVolume() {
        return mCoteVolume;
    }

    public CreateOrderTextEdit getCoteWeight() {
        return mCoteWeight;
    }

    public CreateOrderTextEdit getCoteWeightPerNum() {
        return mCoteWeightPerNum;
    }

    public LinearLayout getLlContent() {
        return mLlContent;
    }

    /**
     * Null until a price unit has been chosen through setSet, clearAll, a matching key, or the
     * menu.
     */
    public KeyValue getPriceUnite() {
        return priceUnit;
    }

    /**
     * The listener goes on the whole title view, not only its right-hand image, which
     * setAddOrReduceShow and setAddOrReduceSrc control.
     */
    public void setAddOrReduceClickListener(OnClickListener listener) {

        mCoittiTitle.setOnClickListener(listener);
    }

    public void setAddOrReduceShow(boolean show) {
        mCoittiTitle.setRightImgShow(show);
    }

    public void setAddOrReduceSrc(int resId) {
        mCoittiTitle.setRightImgSrc(resId);
    }

    public void setOnGoodsInfoItemChange(GoodsInfoItemChangeListener listener) {
        changeListener = listener;
    }

    /**
     * Linear search of the settings list for an exact key match, case-sensitive; a null key
     * matches only an entry whose key is null. When there is no match, neither priceUnit nor the
     * subtitle changes, and no listener is notified.
     */
    public void setPriceUniteForKey(String key) {
        for (KeyValue keyValue : order.goodsInfoPriceUnite) {
            if (TextUtils.equals(key, keyValue.key)) {
                priceUnit = keyValue;
                mCotebUnitP.setSubTitleExpend(priceUnit.value);
                break;
            }
        }
    }

    /**
     * Stores the settings and applies each field's operate rules, input type and, for some text
     * fields, a must-pick-from-suggestions lock. It must precede every other public method except
     * the constructors and listener setters.
     */
    public void setSet(CreateOrderSet set) {
        order = set;
        CreateOrderUtil.applyOperateToEdit(mCoteName, order.name);
        mCoteName.setContentInputType(InputType.TYPE_CLASS_TEXT);
        mCoteName.setMustSelectSug(set.goodsNameLock);

        CreateOrderUtil.applyOperateToEdit(mCotePkg, order.pkg);
        mCotePkg.setContentInputType(InputType.TYPE_CLASS_TEXT);
        mCotePkg.setMustSelectSug(set.pkgNameLock);

        CreateOrderUtil.applyOperateToCheckBox(mCotcbPkgService, order.pkgService);

        CreateOrderUtil.applyOperateToEdit(mCoteNum, order.num);
        mCoteNum.setContentInputType(InputType.TYPE_CLASS_NUMBER);

        CreateOrderUtil.applyOperateToEdit(mCoteTrayCount, order.trayCount);
        mCoteTrayCount.setContentInputType(InputType.TYPE_CLASS_NUMBER);

        CreateOrderUtil.applyOperateToEdit(mCoteWeightPerNum, order.weightPerNum);
        mCoteWeightPerNum.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The weight titles embed the order's weight unit, so they match the scaling that
        // toTonValue and toKgValue apply to values.
        mCoteWeightPerNum.setTitle(String.format("单件重量（%s）", order.getWeightUnit()));

        CreateOrderUtil.applyOperateToEdit(mCoteWeight, order.weight);
        mCoteWeight.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteWeight.setTitle(String.format("重量（%s）", order.getWeightUnit()));

        CreateOrderUtil.applyOperateToText(mCotcbWeightUnitPrice, order.weightUnitPrice);
        // The per-weight and per-volume unit price rows are display-only, with both content and
        // title disabled.
        mCotcbWeightUnitPrice.setContentEnable(false);
        mCotcbWeightUnitPrice.setTitleEnable(false);
        mCotcbWeightUnitPrice.setTitle(String.format("重量单价（%s/%s）", "元", order.getWeightUnit()));

        CreateOrderUtil.applyOperateToEdit(mCoteVolume, order.volume);
        mCoteVolume.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteVolume.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        CreateOrderUtil.applyOperateToText(mCotcbVolumeUnitPrice, order.volumeUnitPrice);
        mCotcbVolumeUnitPrice.setContentEnable(false);
        mCotcbVolumeUnitPrice.setTitleEnable(false);

        // Requires order to be assigned above; the default unit is set before the subtitle menu is
        // wired, so the subtitle is already filled when the user can first tap it.
        updatePriceUnit();

        CreateOrderUtil.applyOperateToEdit(mCotebUnitP, order.unitP);
        mCotebUnitP.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCotebUnitP.setSubTitleExpendOnClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-checks the settings at click time, so a tap before setSet, or with no unit
                // list, does nothing.
                if (order != null && order.goodsInfoPriceUnite != null) {
                    CreateOrderUtil.showCancelableMenu(activity, order.goodsInfoPriceUnite, new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }

                        @Override
                        public void onItemSelected(ActionSheet actionSheet, int index) {
                            // The index is a position in the same goodsInfoPriceUnite list that
                            // was passed to the menu, so it maps straight to the chosen entry.
                            priceUnit = order.goodsInfoPriceUnite.get(index);
                            mCotebUnitP.setSubTitleExpend(priceUnit.value);
                            if (changeListener != null) {
                                changeListener.onPriceUnitChanged();
                            }
                        }
                    });
                }

            }
        });

        CreateOrderUtil.applyOperateToEdit(mCoteSubtotalPrice, order.subtotalPrice);
        mCoteSubtotalPrice.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        CreateOrderUtil.applyOperateToEdit(mCoteCat, order.cat);
        mCoteCat.setContentInputType(InputType.TYPE_CLASS_TEXT);
        mCoteCat.setMustSelectSug(set.goodsCatLock);

        CreateOrderUtil.applyOperateToEdit(mCoteSped, order.sped);
        CreateOrderUtil.applyOperateToEdit(mCoteModel, order.model);
        CreateOrderUtil.applyOperateToEdit(mCoteSpecial, order.special);
        mCoteSpecial.setContentInputType(InputType.TYPE_CLASS_TEXT);
        mCoteSpecial.setMustSelectSug(set.goodsSpecialLock);
    }

    public void setTitle(String title) {

        mCoittiTitle.setLeftText(title);

    }



}
