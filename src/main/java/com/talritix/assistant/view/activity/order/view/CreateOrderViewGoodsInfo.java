/*
 * Goods-information panel for order creation. It is a collapsible section with up to three fixed
 * goods rows. The first row is always present, and the second and third are revealed by its add
 * button and hidden by their own remove buttons. A CreateOrderSet passed to setSet supplies
 * per-row defaults, preferring the personal default over the public one; setSet should come before
 * rows are added, because fillDefaults writes empty strings while no config is held. Edits inside
 * any row go through one shared listener to the registered GoodsInfoChangeListener, and then each
 * row's freight subtotal is recomputed. Callers read results through getGoods and the summing
 * getters, and can prefill rows from an edited order or from the first net-order good.
 */
package com.talritix.assistant.view.activity.order.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import assistant.common.util.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.view.activity.order.data.CreateOrderData;
import com.talritix.assistant.view.activity.order.data.CreateOrderForNetOrderGood;
import com.talritix.assistant.view.activity.order.data.CreateOrderSet;
import com.talritix.assistant.view.activity.order.data.EditOrderData;
import com.talritix.library.util.NumberFormatUtil;

import java.util.ArrayList;

/**
 * 功能说明 : 货物信息控件
 */

public class CreateOrderViewGoodsInfo extends LinearLayout {

    /**
     * Header row. Clicking it toggles whether mLlContent is shown, and setExtension and title both
     * read its extension flag back as the state to follow.
     */
    @BindView(R2.id.coittiTitle)
    CreateOrderImgTextTextImg mCoittiTitle;     // 标题
    /**
     * First goods row. It carries the add button, is always included in getGoods and always
     * receives defaults.
     */
    @BindView(R2.id.covgiiItem1)
    CreateOrderViewGoodsInfoItem mCovgiiItem1;  // 货物1
    /**
     * Second row, hidden until added; mS1 is shown and hidden together with it.
     */
    @BindView(R2.id.covgiiItem2)
    CreateOrderViewGoodsInfoItem mCovgiiItem2;  // 货物2
    /**
     * Third row, hidden until added; mS2 is shown and hidden together with it.
     */
    @BindView(R2.id.covgiiItem3)
    CreateOrderViewGoodsInfoItem mCovgiiItem3;  // 货物3

    /**
     * Body that title() and setExtension hide. Because isShown() also checks ancestors, row checks
     * that use isShown read false while this is GONE.
     */
    @BindView(R2.id.ll_content)
    LinearLayout mLlContent;                    // 内容
    @BindView(R2.id.s1)
    Space mS1;
    @BindView(R2.id.s2)
    Space mS2;

    @BindView(R2.id.nest_scroll_view)
    NestedScrollView mNestScrollView;

    /**
     * Config held for defaults, null until setSet is called. While it is null, every default
     * getter returns an empty string and fillFromNetOrder does nothing.
     */
    private CreateOrderSet orderSet;            // 配置信息

    /**
     * Receives forwarded row edits. While it is null, row edits also skip the subtotal
     * recomputation, since updateTotals sits inside the same null check.
     */
    private GoodsInfoChangeListener changeListener; // 货物修改监听者

    /**
     * Every constructor inflates and binds through initViews, so the bound fields are usable as
     * soon as construction ends.
     */
    public CreateOrderViewGoodsInfo(Context context) {
        super(context);
        initViews();
    }

    public CreateOrderViewGoodsInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CreateOrderViewGoodsInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 判断是否有单价
     */
    private boolean hasUnitPrice(CreateOrderViewGoodsInfoItem item) {
        // Reads the raw unit price text. Whitespace-only text counts as present, because
        // TextUtils.isEmpty only tests for null or zero length.
        return !TextUtils.isEmpty(item.getCoteUnitP().getContent());
    }

    /**
     * 货物赋值
     */
    private CreateOrderData.GoodsInfo buildGoodsInfo(CreateOrderViewGoodsInfoItem item) {
        // GoodsInfo is an inner class, so a throwaway CreateOrderData instance is created only to
        // serve as its enclosing object.
        CreateOrderData orderData = new CreateOrderData();
        CreateOrderData.GoodsInfo goodsInfo = orderData.new GoodsInfo();

        goodsInfo.name = item.getCoteName().getContent();                       // 货物名称
        goodsInfo.subtotalPrice = item.getCoteSubtotalPrice().getContent();     // 小计（商品小计）
        goodsInfo.pkg = item.getCotePkg().getContent();                         // 包装
        // pkgService is set only when the box is checked, and then holds the string "true". An
        // unchecked box leaves the field at its default.
        if (item.getCotcbPkgService().getChecked()) {
            goodsInfo.pkgService = item.getCotcbPkgService().getChecked() + "";  // 包装服务
        }
        goodsInfo.num = item.getCoteNum().getContent();                         // 数量
        goodsInfo.trayCount = item.getCoteTrayCount().getContent();             // 托盘数
        // Weights pass through the row's toKgValue and the unit price through convertPerWeight.
        // The packed values may therefore differ from the displayed text, which calcFreight
        // multiplies as entered.
        goodsInfo.weightPerNum = item.toKgValue(item.getCoteWeightPerNum().getContent());   // 单件重量
        goodsInfo.weight = item.toKgValue(item.getCoteWeight().getContent());           // 重量
        goodsInfo.volume = item.getCoteVolume().getContent();                   // 体积
        goodsInfo.unitP = item.convertPerWeight(item.getCoteUnitP().getContent());             // 单价
        goodsInfo.unitPUnit = item.getPriceUnite().key;                         // 计费方式
        goodsInfo.cat = item.getCoteCat().getContent();                         // 类别
        goodsInfo.spec = item.getCoteSped().getContent();                       // 规格
        goodsInfo.model = item.getCoteModel().getContent();                     // 型号
        goodsInfo.special = item.getCoteSpecial().getContent();                 // 备注

        return goodsInfo;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.ass_view_create_order_goods_info, this);
        ButterKnife.bind(this, this);

        // Keeps the inner scroll view out of nested scrolling with an enclosing scrolling parent.
        mNestScrollView.setNestedScrollingEnabled(false);

        mCoittiTitle.setExtension(true);
        mCoittiTitle.setLeftTextBold();

        mCovgiiItem1.setAddOrReduceSrc(R.drawable.ass_icon_create_order_add);
        mCovgiiItem1.setTitle("货物1");

        // Rows 2 and 3 and their spacers start hidden. Row 1 gets its defaults in setSet, not
        // here.
        mCovgiiItem2.setVisibility(GONE);
        mCovgiiItem3.setVisibility(GONE);
        mS1.setVisibility(GONE);
        mS2.setVisibility(GONE);

        mCovgiiItem2.setAddOrReduceSrc(R.drawable.ass_icon_create_order_reduce);
        mCovgiiItem2.setTitle("货物2");
        mCovgiiItem3.setAddOrReduceSrc(R.drawable.ass_icon_create_order_reduce);
        mCovgiiItem3.setTitle("货物3");

        mCovgiiItem1.setAddOrReduceClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records an analytics event, then reveals a hidden row, preferring row 2. For
                // example, if both rows were shown and row 2 was later removed, the first two
                // checks fail and the third branch re-shows row 2. Each reveal fills defaults and
                // shows the matching spacer.
                Analytics.trackEvent(getContext(), "co_016");

                // 货物2和货物3都未显示, 显示货物2
                if (!mCovgiiItem2.isShown() && !mCovgiiItem3.isShown()) {
                    mCovgiiItem2.setVisibility(VISIBLE);
                    fillDefaults(mCovgiiItem2);
                    mS1.setVisibility(VISIBLE);
                    updateAddButtons();
                } else if (!mCovgiiItem3.isShown()) { // 货物3未显示
                    mCovgiiItem3.setVisibility(VISIBLE);
                    fillDefaults(mCovgiiItem3);
                    mS2.setVisibility(VISIBLE);
                    updateAddButtons();
                } else if (!mCovgiiItem2.isShown()) {// 货物2未显示
                    mCovgiiItem2.setVisibility(VISIBLE);
                    fillDefaults(mCovgiiItem2);
                    mS1.setVisibility(VISIBLE);
                    updateAddButtons();
                }
            }
        });

        mCovgiiItem2.setAddOrReduceClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing a row hides it, clears its fields, hides its spacer, then lets
                // updateAddButtons restore the add button on row 1.
                mCovgiiItem2.setVisibility(GONE);
                mCovgiiItem2.clearAll();
                mS1.setVisibility(GONE);
                updateAddButtons();
            }
        });

        mCovgiiItem3.setAddOrReduceClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCovgiiItem3.setVisibility(GONE);
                mCovgiiItem3.clearAll();
                mS2.setVisibility(GONE);
                updateAddButtons();
            }
        });

        // One listener is shared by all three rows. Price-unit edits and unit-price edits both
        // report onPriceChanged, and onNameChanged is never fired from here. Each event is
        // forwarded first, then every row's subtotal is recomputed.
        CreateOrderViewGoodsInfoItem.GoodsInfoItemChangeListener itemListener = new CreateOrderViewGoodsInfoItem.GoodsInfoItemChangeListener() {
            @Override
            public void onPriceUnitChanged() {
                if (changeListener != null) {
                    changeListener.onPriceChanged();
                    updateTotals();
                }
            }

            @Override
            public void onWeightChanged() {
                if (changeListener != null) {
                    changeListener.onWeightChanged();
                    updateTotals();
                }
            }

            @Override
            public void onVolumeChanged() {
                if (changeListener != null) {
                    changeListener.onVolumeChanged();
                    updateTotals();
                }
            }

            @Override
            public void onNumChanged() {
                if (changeListener != null) {
                    changeListener.onNumChanged();
                    updateTotals();
                }
            }

            @Override
            public void onUnitPriceChanged() {
                if (changeListener != null) {
                    changeListener.onPriceChanged();
                    updateTotals();
                }
            }
        };
        mCovgiiItem1.setOnGoodsInfoItemChange(itemListener);
        mCovgiiItem2.setOnGoodsInfoItemChange(itemListener);
        mCovgiiItem3.setOnGoodsInfoItemChange(itemListener);
    }

    /**
     * 根据货物2与货物3是否显示, 调整货物1的添加按钮是否显示
     */
    private void updateAddButtons() {
        // Row 1's add button hides only when both other rows are shown, which caps the panel at
        // three rows. Because isShown checks ancestors, a call made while the body is collapsed
        // leaves the button shown.
        if (mCovgiiItem2.isShown() && mCovgiiItem3.isShown()) {
            mCovgiiItem1.setAddOrReduceShow(false);
        } else {
            mCovgiiItem1.setAddOrReduceShow(true);
        }
    }

    /**
     * 更新运费 总计
     */
    private void updateTotals() {
        // Recomputes all three rows; setTotal itself skips rows that are not shown.
        setTotal(mCovgiiItem1);
        setTotal(mCovgiiItem2);
        setTotal(mCovgiiItem3);
    }

    private String getGoodsNameDefault() {
        // The personal default wins. A null or empty personal default falls back to the public
        // one, which is returned as is. The next three getters follow the same pattern.
        if (orderSet == null) {
            return "";
        } else {
            if (TextUtils.isEmpty(orderSet.goodsNamePsnDef)) {
                return orderSet.gNameDefPublic;
            } else {
                return orderSet.goodsNamePsnDef;
            }
        }
    }

    private String getGoodsNumDefault() {
        if (orderSet == null) {
            return "";
        } else {
            if (TextUtils.isEmpty(orderSet.goodsNumPsnDef)) {
                return orderSet.numDefPublic;
            } else {
                return orderSet.goodsNumPsnDef;
            }
        }
    }

    private String getGoodsPkgDefault() {
        if (orderSet == null) {
            return "";
        } else {
            if (TextUtils.isEmpty(orderSet.goodsPkgPsnDef)) {
                return orderSet.gPkgDefPublic;
            } else {
                return orderSet.goodsPkgPsnDef;
            }
        }
    }

    private String getUPriceDefault() {
        if (orderSet == null) {
            return "";
        } else {
            if (TextUtils.isEmpty(orderSet.uPricePsnDef)) {
                return orderSet.uPricePublic;
            } else {
                return orderSet.uPricePsnDef;
            }
        }
    }

    /**
     * 运费总计
     */
    private void setTotal(CreateOrderViewGoodsInfoItem item) {
        // Freight is computed for every row but written only for shown rows that have a unit
        // price. Example: per_num with quantity "3" and unit price "2.5" gives 7.5, which is
        // written through formatRoundedDouble. A product of zero clears the subtotal instead.
        float freight = calcFreight(item);
        //只有有单价才能算总价
        if (item.isShown() && hasUnitPrice(item)) {
            if (freight != 0) {
                item.getCoteSubtotalPrice().setContent(NumberFormatUtil.formatRoundedDouble(freight) + "");
            } else {
                item.getCoteSubtotalPrice().setContent("");
            }
        }
    }

    /**
     * 清空,货物1 2 3
     */
    public void clearItems() {
        // Clears all rows but leaves their visibility, the spacers and the add button as they are,
        // and fills no defaults, unlike resetItems.
        mCovgiiItem1.clearAll();
        mCovgiiItem2.clearAll();
        mCovgiiItem3.clearAll();
    }

    /**
     * 填充默认值
     */
    public void fillDefaults(CreateOrderViewGoodsInfoItem item) {
        // Overwrites quantity, name, package and unit price with the config defaults, replacing
        // whatever the row held. Other fields are untouched.
        item.getCoteNum().setContent(getGoodsNumDefault());
        item.getCoteName().setContent(getGoodsNameDefault());
        item.getCotePkg().setContent(getGoodsPkgDefault());
        item.getCoteUnitP().setContent(getUPriceDefault());
    }

    /**
     * 计算运费
     */
    public float calcFreight(CreateOrderViewGoodsInfoItem item) {
        // Multiplies the unit price by the measure chosen by the row's price unit key: quantity
        // for per_num, volume for per_v, weight for per_w. Example: per_w with weight "100" and
        // unit price "0.5" gives 50. A null price unit or any other key returns 0.
        float freight = 0;
        if (item.getPriceUnite() != null) {
            switch (item.getPriceUnite().key) {
                // 按件
                case "per_num":
                    freight = NumberFormatUtil.parseFloatSafe(item.getCoteNum().getContent()) *
                            NumberFormatUtil.parseFloatSafe(item.getCoteUnitP().getContent());
                    break;
                // 按体积
                case "per_v":
                    freight = NumberFormatUtil.parseFloatSafe(item.getCoteVolume().getContent()) *
                            NumberFormatUtil.parseFloatSafe(item.getCoteUnitP().getContent());
                    break;
                // 按重量
                case "per_w":
                    freight = NumberFormatUtil.parseFloatSafe(item.getCoteWeight().getContent()) *
                            NumberFormatUtil.parseFloatSafe(item.getCoteUnitP().getContent());
                    break;
            }
        }

        return freight;
    }

    /**
     * 是否有单价
     */
    public boolean hasAnyUnitPrice() {
        // Checks all three rows regardless of visibility, so a hidden row with leftover price text
        // still counts.
        return !TextUtils.isEmpty(mCovgiiItem1.getCoteUnitP().getContent())
                || !TextUtils.isEmpty(mCovgiiItem2.getCoteUnitP().getContent())
                || !TextUtils.isEmpty(mCovgiiItem3.getCoteUnitP().getContent());
    }

    /**
     * 重置
     */
    public void resetItems() {
        mCovgiiItem1.clearAll();
        mCovgiiItem2.clearAll();
        mCovgiiItem3.clearAll();

        // Item 1 always receives defaults; the others only while set visible. Hidden items are left
        // fully reset, and the add handler fills them when they reappear.
        fillDefaults(mCovgiiItem1);

        if (mCovgiiItem2.getVisibility() == VISIBLE) {
            fillDefaults(mCovgiiItem2);
        }

        if (mCovgiiItem3.getVisibility() == VISIBLE) {
            fillDefaults(mCovgiiItem3);
        }
    }

    /**
     * 从网单填充
     */
    public void fillFromNetOrder() {
        // Only the first net-order good is used, and it always goes into row 1; rows 2 and 3 are
        // left alone.
        if (orderSet != null && orderSet.goodsForNetOrder != null && orderSet.goodsForNetOrder.size() > 0) {
            CreateOrderForNetOrderGood fromNet = orderSet.goodsForNetOrder.get(0);
            fillGoodFromNetOrder(fromNet, mCovgiiItem1);
        }
    }

    public CreateOrderViewGoodsInfoItem getCovgiiItem1() {
        return mCovgiiItem1;
    }

    public CreateOrderViewGoodsInfoItem getCovgiiItem2() {
        return mCovgiiItem2;
    }

    public CreateOrderViewGoodsInfoItem getCovgiiItem3() {
        return mCovgiiItem3;
    }

    public CreateOrderTextEdit getGoodCat1() {
        return mCovgiiItem1.getCoteCat();
    }

    public CreateOrderTextEdit getGoodCat2() {
        return mCovgiiItem2.getCoteCat();
    }

    public CreateOrderTextEdit getGoodCat3() {
        return mCovgiiItem3.getCoteCat();
    }

    public CreateOrderTextEdit getGoodCoteName1() {
        return mCovgiiItem1.getCoteName();
    }

    public CreateOrderTextEdit getGoodCoteName2() {
        return mCovgiiItem2.getCoteName();
    }

    public CreateOrderTextEdit getGoodCoteName3() {
        return mCovgiiItem3.getCoteName();
    }

    public CreateOrderTextEdit getGoodCotePkg1() {
        return mCovgiiItem1.getCotePkg();
    }

    public CreateOrderTextEdit getGoodCotePkg2() {
        return mCovgiiItem2.getCotePkg();
    }

    public CreateOrderTextEdit getGoodCotePkg3() {
        return mCovgiiItem3.getCotePkg();
    }

    public CreateOrderTextEdit getGoodSpecial1() {
        return mCovgiiItem1.getCoteSpecial();
    }

    public CreateOrderTextEdit getGoodSpecial2() {
        return mCovgiiItem2.getCoteSpecial();
    }

    public CreateOrderTextEdit getGoodSpecial3() {
        return mCovgiiItem3.getCoteSpecial();
    }

    /**
     * 获取显示中的货物全部信息
     */
    public ArrayList<CreateOrderData.GoodsInfo> getGoods() {
        ArrayList<CreateOrderData.GoodsInfo> goodsList = new ArrayList<>();
        goodsList.add(buildGoodsInfo(mCovgiiItem1));

        // Item 1 is always included; items 2 and 3 only when set visible, including while the
        // panel is collapsed.
        if (mCovgiiItem2.getVisibility() == VISIBLE) {
            goodsList.add(buildGoodsInfo(mCovgiiItem2));
        }
        if (mCovgiiItem3.getVisibility() == VISIBLE) {
            goodsList.add(buildGoodsInfo(mCovgiiItem3));
        }

        return goodsList;
    }

    /**
     * 总数
     */
    public int getNum() {
        // Sums every row with no visibility check, so a hidden row adds whatever its quantity
        // field holds. The volume and weight totals below work the same way.
        return NumberFormatUtil.parseIntSafe(mCovgiiItem1.getCoteNum().getContent())
                + NumberFormatUtil.parseIntSafe(mCovgiiItem2.getCoteNum().getContent())
                + NumberFormatUtil.parseIntSafe(mCovgiiItem3.getCoteNum().getContent());
    }

    /**
     * 总运费
     */
    public float getTotalFreight() {
        // Adds calcFreight for each row, so rows without a price unit contribute 0. The visibility
        // and unit-price checks of setTotal do not apply here.
        return calcFreight(mCovgiiItem1) + calcFreight(mCovgiiItem2) + calcFreight(mCovgiiItem3);
    }

    /**
     * 总体积
     */
    public float getVolume() {
        return NumberFormatUtil.parseFloatSafe(mCovgiiItem1.getCoteVolume().getContent()) +
                NumberFormatUtil.parseFloatSafe(mCovgiiItem2.getCoteVolume().getContent()) +
                NumberFormatUtil.parseFloatSafe(mCovgiiItem3.getCoteVolume().getContent());
    }

    /**
     * 总重量
     */
    public float getWeight() {
        return NumberFormatUtil.parseFloatSafe(mCovgiiItem1.getCoteWeight().getContent()) +
                NumberFormatUtil.parseFloatSafe(mCovgiiItem2.getCoteWeight().getContent()) +
                NumberFormatUtil.parseFloatSafe(mCovgiiItem3.getCoteWeight().getContent());
    }

    /**
     * 货物赋值
     */
    public void setEditSet(EditOrderData editSet) {

        // Only lists of one to three items are applied; an empty list or one longer than three
        // changes nothing. Rows 2 and 3 are made visible before being filled, and the add button
        // is updated afterwards.
        if (editSet.goodsItems != null) {
            if (editSet.goodsItems.size() == 1) {
                mCovgiiItem1.setGoodsItem(editSet.goodsItems.get(0), editSet);
            }

            if (editSet.goodsItems.size() == 2) {
                mCovgiiItem1.setGoodsItem(editSet.goodsItems.get(0), editSet);

                mCovgiiItem2.setVisibility(VISIBLE);
                mCovgiiItem2.setGoodsItem(editSet.goodsItems.get(1), editSet);
                updateAddButtons();
            }

            if (editSet.goodsItems.size() == 3) {
                mCovgiiItem1.setGoodsItem(editSet.goodsItems.get(0), editSet);

                mCovgiiItem2.setVisibility(VISIBLE);
                mCovgiiItem2.setGoodsItem(editSet.goodsItems.get(1), editSet);

                mCovgiiItem3.setVisibility(VISIBLE);
                mCovgiiItem3.setGoodsItem(editSet.goodsItems.get(2), editSet);
                updateAddButtons();
            }
        }
    }

    private void fillGoodFromNetOrder(CreateOrderForNetOrderGood fromNetOrderGood,
                                      CreateOrderViewGoodsInfoItem item) {
        // Each field is copied only when its wrapper is present, so absent fields keep the row's
        // current content. The price unit is selected by its key.
        if (fromNetOrderGood != null) {
            if (fromNetOrderGood.name != null) {
                item.getCoteName().setContent(fromNetOrderGood.name.value);
            }

            if (fromNetOrderGood.weight != null) {
                item.getCoteWeight().setContent(fromNetOrderGood.weight.value);
            }

            if (fromNetOrderGood.volume != null) {
                item.getCoteVolume().setContent(fromNetOrderGood.volume.value);
            }

            if (fromNetOrderGood.num != null) {
                item.getCoteNum().setContent(fromNetOrderGood.num.value);
            }

            if (fromNetOrderGood.pkg != null) {
                item.getCotePkg().setContent(fromNetOrderGood.pkg.value);
            }

            if (fromNetOrderGood.unit_p_unit != null) {
                item.setPriceUniteForKey(fromNetOrderGood.unit_p_unit.value);
            }
        }
    }

    /**
     * Reads the flag back from the header after setting it, so body visibility follows the
     * header's own state.
     */
    public void setExtension(boolean extension) {
        mCoittiTitle.setExtension(extension);
        mLlContent.setVisibility(mCoittiTitle.getExtension() ? VISIBLE : GONE);
    }

    @OnClick(R2.id.coittiTitle)
    void title() {
        // Flips the header's flag and syncs the body to it.
        mCoittiTitle.setExtension(!mCoittiTitle.getExtension());
        mLlContent.setVisibility(mCoittiTitle.getExtension() ? VISIBLE : GONE);
    }

    public void setOnGoodsInfoChange(GoodsInfoChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * 设置配置
     */
    public void setSet(CreateOrderSet set) {
        // The config reaches every row, but only row 1 gets defaults now; rows 2 and 3 get theirs
        // when added. Calling this again overwrites row 1's quantity, name, package and unit
        // price.
        orderSet = set;
        mCovgiiItem1.setSet(orderSet);
        mCovgiiItem2.setSet(orderSet);
        mCovgiiItem3.setSet(orderSet);
        fillDefaults(mCovgiiItem1);
    }

    /**
     * Callback for goods edits. This class calls every method except onNameChanged.
     */
    public interface GoodsInfoChangeListener {
        void onNameChanged();

        void onWeightChanged();

        void onVolumeChanged();

        void onNumChanged();

        void onPriceChanged();
    }
}
