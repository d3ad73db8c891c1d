package com.talritix.assistant.view.activity.order.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import assistant.common.view.YEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.view.activity.order.data.CreateOrderSet;
import com.talritix.assistant.view.activity.order.data.EditOrderData;
import com.talritix.assistant.view.activity.order.util.CreateOrderUtil;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.widget.MessageToast;

public class CreateOrderViewFreightInfo extends LinearLayout {

    @BindView(R2.id.cott_total)
    CreateOrderTextText mCottTotal;
    @BindView(R2.id.cote_co_freight_f)
    CreateOrderTextEdit mCoteCoFreightF;
    @BindView(R2.id.cote_rebate)
    CreateOrderTextEdit mCoteRebate;
    @BindView(R2.id.cote_rebate_name)
    CreateOrderTextEdit mCoteRebateName;
    @BindView(R2.id.cote_rebate_phone)
    CreateOrderTextEdit mCoteRebatePhone;
    @BindView(R2.id.cote_cashreturn)
    CreateOrderTextEdit mCoteCashreturn;
    @BindView(R2.id.cote_cashreturn_name)
    CreateOrderTextEdit mCoteCashreturnName;
    @BindView(R2.id.cote_cashreturn_phone)
    CreateOrderTextEdit mCoteCashreturnPhone;
    @BindView(R2.id.cote_discount)
    CreateOrderTextEdit mCoteDiscount;
    @BindView(R2.id.cote_discount_name)
    CreateOrderTextEdit mCoteDiscountName;
    @BindView(R2.id.cote_discount_phone)
    CreateOrderTextEdit mCoteDiscountPhone;
    @BindView(R2.id.cote_co_delivery_f)
    CreateOrderTextEdit mCoteCoDeliveryF;
    @BindView(R2.id.cotec_co_pickup_f)
    CreateOrderTextEdit mCotecCoPickupF;
    @BindView(R2.id.cote_co_receipt_f)
    CreateOrderTextEdit mCoteCoReceiptF;
    @BindView(R2.id.cote_co_handling_f)
    CreateOrderTextEdit mCoteCoHandlingF;
    @BindView(R2.id.cote_co_upstairs_f)
    CreateOrderTextEdit mCoteCoUpstairsF;
    @BindView(R2.id.cote_declared_value)
    CreateOrderTextEdit mCoteDeclaredValue;
    @BindView(R2.id.cote_co_insurance)
    CreateOrderTextEdit mCoteCoInsurance;
    @BindView(R2.id.cote_co_trans_f)
    CreateOrderTextEdit mCoteCoTransF;
    @BindView(R2.id.cote_co_pkg_f)
    CreateOrderTextEdit mCoteCoPkgF;
    @BindView(R2.id.cote_co_in_wh_f)
    CreateOrderTextEdit mCoteCoInWhF;
    @BindView(R2.id.cote_co_pay_adv)
    CreateOrderTextEdit mCoteCoPayAdv;
    @BindView(R2.id.cote_co_delivery_adv)
    CreateOrderTextEdit mCoteCoDeliveryAdv;
    @BindView(R2.id.cote_co_storage_f)
    CreateOrderTextEdit mCoteCoStorageF;
    @BindView(R2.id.cote_co_install_f)
    CreateOrderTextEdit mCoteCoInstallF;
    @BindView(R2.id.cote_co_make_f)
    CreateOrderTextEdit mCoteCoMakeF;
    @BindView(R2.id.cote_co_misc_f)
    CreateOrderTextEdit mCoteCoMiscF;
    @BindView(R2.id.coitti_title)
    CreateOrderImgTextTextImg mCoittiTitle;
    @BindView(R2.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R2.id.nest_scroll_view)
    NestedScrollView mNestScrollView;

    private CreateOrderSet orderSet;
    private FreightInfoListener listener;

    public CreateOrderViewFreightInfo(Context context) {
        super(context);
        initView();
    }

    public CreateOrderViewFreightInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CreateOrderViewFreightInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ass_view_create_order_freight_info, this);
        ButterKnife.bind(this, this);
        mNestScrollView.setNestedScrollingEnabled(false);
        mCoittiTitle.setExtension(true);
        mCoittiTitle.setLeftTextBold();
    }

    @OnClick(R2.id.coitti_title)
    void title() {
        mCoittiTitle.setExtension(!mCoittiTitle.getExtension());
        mLlContent.setVisibility(mCoittiTitle.getExtension() ? View.VISIBLE : View.GONE);
    }

    private void fillInsuranceDefault() {
        if (!TextUtils.isEmpty(orderSet.coInsurancePsnDef)) {
            mCoteCoInsurance.setContent(orderSet.coInsurancePsnDef);
        } else if (!TextUtils.isEmpty(orderSet.coInsurancePublic)) {
            mCoteCoInsurance.setContent(orderSet.coInsurancePublic);
        }
    }

    private void fillMakeFDefault() {
        if (!TextUtils.isEmpty(orderSet.coMakeFPsnDef)) {
            mCoteCoMakeF.setContent(orderSet.coMakeFPsnDef);
        } else if (orderSet.coMakeFDef != null && !TextUtils.isEmpty(orderSet.coMakeFDef.value)) {
            mCoteCoMakeF.setContent(orderSet.coMakeFDef.value);
        }
    }

    private void notifyFreightInfoChanged() {
        if (listener != null) {
            listener.onFreightInfoChanged();
        }
    }

    public void fillDeclaredValue() {
        if (!TextUtils.isEmpty(orderSet.declareValuePublic)) {
            mCoteDeclaredValue.setContent(orderSet.declareValuePublic);
        } else if (!TextUtils.isEmpty(orderSet.declareValuePsnDef)) {
            mCoteDeclaredValue.setContent(orderSet.declareValuePsnDef);
        }
    }

    public void bindListeners() {

        mCottTotal.setOnContentTextChange(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (listener != null) {
                    listener.onTotalTextChanged(editable.toString());
                }
            }
        });

        mCoteCoFreightF.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String string) {
                if (listener != null) {
                    listener.onFreightInfoChanged();
                }
            }
        });

        mCoteRebate.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String string) {
                if (listener != null) {
                    listener.onRebateChanged();
                }
            }
        });

        mCoteCashreturn.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String string) {
                if (listener != null) {
                    listener.onCashreturnChanged();
                }
            }
        });


        mCoteDiscount.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String string) {
                if (listener != null) {
                    listener.onDiscountChanged();
                }
            }
        });

        mCoteCoDeliveryF.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String string) {
                if (listener != null) {
                    listener.onFreightInfoChanged();
                    listener.onDeliveryChanged();
                }
            }
        });

        mCotecCoPickupF.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String string) {
                if (listener != null) {
                    listener.onFreightInfoChanged();
                }
            }
        });

        mCoteCoReceiptF.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String string) {
                if (listener != null) {
                    listener.onFreightInfoChanged();
                }
            }
        });

        mCoteCoHandlingF.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String string) {
                if (listener != null) {
                    listener.onFreightInfoChanged();
                    listener.onHandlingChanged();
                }
            }
        });

        mCoteCoUpstairsF.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String string) {
                if (listener != null) {
                    listener.onFreightInfoChanged();
                    listener.onUpstairsChanged();
                }
            }
        });

        mCoteDeclaredValue.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String string) {
                if (orderSet != null && TextUtils.equals("rate", orderSet.decimalPriceChecked)) {
                    if (!TextUtils.isEmpty(mCoteDeclaredValue.getContent())) {
                        // 保价费按声明价值的千分比计算，且不低于最低值
                        float insuranceFee = Math.max(NumberFormatUtil.parseFloatSafe(orderSet.decimalPriceMin),
                                NumberFormatUtil.parseFloatSafe(orderSet.decimalPriceRate) * NumberFormatUtil.parseFloatSafe(mCoteDeclaredValue.getContent()) / 1000);
                        if (insuranceFee > 0) {
                            if (TextUtils.equals(orderSet.decimalPriceCalcRule, "updown")) {
                                mCoteCoInsurance.setContent("" + NumberFormatUtil.formatWhole(insuranceFee));
                            } else if (TextUtils.equals(orderSet.decimalPriceCalcRule, "upper")) {
                                mCoteCoInsurance.setContent("" + NumberFormatUtil.formatCeil(insuranceFee));
                            } else {
                                mCoteCoInsurance.setContent("" + NumberFormatUtil.roundTwo(Float.valueOf(insuranceFee)));
                            }
                        }

                    } else {
                        mCoteCoInsurance.setContent("");
                    }
                }
            }
        });

        mCoteCoInsurance.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String string) {
                if (!TextUtils.isEmpty(mCoteCoInsurance.getContent()) && orderSet != null) {
                    Float m = NumberFormatUtil.parseFloatSafe(orderSet.maxDecimal);
                    if (m > 0) {
                        if (NumberFormatUtil.parseFloatSafe(mCoteCoInsurance.getContent()) > m) {
                            mCoteCoInsurance.setContent(orderSet.maxDecimal);
                        }
                    }
                }

                if (listener != null) {
                    listener.onFreightInfoChanged();
                }
            }
        });

        mCoteCoTransF.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String string) {
                if (listener != null) {
                    listener.onFreightInfoChanged();
                }
            }
        });

        mCoteCoPkgF.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String string) {
                if (listener != null) {
                    listener.onFreightInfoChanged();
                }
            }
        });

        mCoteCoInWhF.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String string) {
                if (listener != null) {
                    listener.onFreightInfoChanged();
                }
            }
        });

        mCoteCoPayAdv.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String string) {
                if (listener != null) {
                    listener.onFreightInfoChanged();
                    listener.onPayAdvanceChanged();
                }
            }
        });

        mCoteCoStorageF.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String string) {
                if (listener != null) {
                    listener.onFreightInfoChanged();
                }
            }
        });

        mCoteCoInstallF.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String string) {
                if (listener != null) {
                    listener.onFreightInfoChanged();
                    listener.onInstallChanged();
                }
            }
        });

        mCoteCoMakeF.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String string) {
                if (listener != null) {
                    listener.onFreightInfoChanged();
                }
            }
        });

        mCoteCoMiscF.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String string) {
                if (listener != null) {
                    listener.onFreightInfoChanged();
                }
            }
        });

    }

    public void reset() {
        mCottTotal.setChecked(false);
        setTotalCalc(0f);
        mCoteCoFreightF.setContent("");
        mCoteRebate.setChecked(false);
        mCoteRebate.setContent("");
        mCoteRebateName.setContent("");
        mCoteRebatePhone.setContent("");
        mCoteCashreturn.setChecked(false);
        mCoteCashreturn.setContent("");
        mCoteCashreturnName.setContent("");
        mCoteCashreturnPhone.setContent("");
        mCoteDiscount.setContent("");
        mCoteDiscountName.setContent("");
        mCoteDiscountPhone.setContent("");
        mCoteCoDeliveryF.setContent("");
        mCotecCoPickupF.setContent("");
        mCoteCoReceiptF.setContent("");
        mCoteCoHandlingF.setContent("");
        mCoteCoUpstairsF.setContent("");
        mCoteDeclaredValue.setContent("");
        mCoteCoInsurance.setContent("");
        mCoteCoTransF.setContent("");
        mCoteCoPkgF.setContent("");
        mCoteCoInWhF.setContent("");
        mCoteCoPayAdv.setChecked(false);
        mCoteCoPayAdv.setContent("");
        mCoteCoDeliveryAdv.setContent("");
        mCoteCoStorageF.setContent("");
        mCoteCoInstallF.setContent("");
        mCoteCoMiscF.setContent("");
        mCoteCoMakeF.setContent("");
        fillMakeFDefault();
        notifyFreightInfoChanged();
    }


    public CreateOrderTextEdit getCoDeliveryAdv() {
        return mCoteCoDeliveryAdv;
    }

    public CreateOrderTextEdit getCoMakeF() {
        return mCoteCoMakeF;
    }

    public CreateOrderTextEdit getCoteCashreturn() {
        return mCoteCashreturn;
    }

    public CreateOrderTextEdit getCoteCashreturnName() {
        return mCoteCashreturnName;
    }

    public CreateOrderTextEdit getCoteCashreturnPhone() {
        return mCoteCashreturnPhone;
    }

    public CreateOrderTextEdit getCoteCoDeliveryF() {
        return mCoteCoDeliveryF;
    }

    public CreateOrderTextEdit getCoteCoFreightF() {
        return mCoteCoFreightF;
    }

    public CreateOrderTextEdit getCoteCoHandlingF() {
        return mCoteCoHandlingF;
    }

    public CreateOrderTextEdit getCoteCoInWhF() {
        return mCoteCoInWhF;
    }

    public CreateOrderTextEdit getCoteCoInstallF() {
        return mCoteCoInstallF;
    }

    public CreateOrderTextEdit getCoteCoInsurance() {
        return mCoteCoInsurance;
    }

    public CreateOrderTextEdit getCoteCoMiscF() {
        return mCoteCoMiscF;
    }

    public CreateOrderTextEdit getCoteCoPayAdv() {
        return mCoteCoPayAdv;
    }

    public CreateOrderTextEdit getCoteCoPickupF() {
        return mCotecCoPickupF;
    }

    public CreateOrderTextEdit getCoteCoPkgF() {
        return mCoteCoPkgF;
    }

    public CreateOrderTextEdit getCoteCoReceiptF() {
        return mCoteCoReceiptF;
    }

    public CreateOrderTextEdit getCoteCoStorageF() {
        return mCoteCoStorageF;
    }

    public CreateOrderTextEdit getCoteCoTransF() {
        return mCoteCoTransF;
    }

    public CreateOrderTextEdit getCoteCoUpstairsF() {
        return mCoteCoUpstairsF;
    }

    public CreateOrderTextEdit getCoteDeclaredValue() {
        return mCoteDeclaredValue;
    }

    public CreateOrderTextEdit getCoteDiscount() {
        return mCoteDiscount;
    }

    public CreateOrderTextEdit getCoteDiscountName() {
        return mCoteDiscountName;
    }

    public CreateOrderTextEdit getCoteDiscountPhone() {
        return mCoteDiscountPhone;
    }

    public CreateOrderTextEdit getCoteRebate() {
        return mCoteRebate;
    }

    public CreateOrderTextEdit getCoteRebateName() {
        return mCoteRebateName;
    }

    public CreateOrderTextEdit getCoteRebatePhone() {
        return mCoteRebatePhone;
    }

    public CreateOrderTextText getCottTotal() {
        return mCottTotal;
    }

    public LinearLayout getLlContent() {
        return mLlContent;
    }

    public void setEditSet(EditOrderData editSet) {

        if (editSet.totaPrice != null) {
            mCottTotal.setContent(editSet.totaPrice.value);
        }

        if (editSet.taxInc != null) {
            mCottTotal.setChecked(TextUtils.equals(editSet.taxInc.value, "1"));
            mCottTotal.setCheckEnable(editSet.taxInc.editable);
        }

        if (editSet.coFreightF != null) {
            mCoteCoFreightF.setContent(editSet.coFreightF.value);
            mCoteCoFreightF.setContentEnable(editSet.coFreightF.editable);
        }

        if (editSet.rebate != null) {
            mCoteRebate.setContent(editSet.rebate.value);
            mCoteRebate.setContentEnable(editSet.rebate.editable);
        }

        if (editSet.rebatePaid != null) {
            mCoteRebate.setChecked(TextUtils.equals(editSet.rebatePaid.value, "1"));
            mCoteRebate.setCheckEnable(editSet.rebatePaid.editable);
        }

        if (editSet.rebateName != null) {
            mCoteRebateName.setContent(editSet.rebateName.value);
            mCoteRebateName.setContentEnable(editSet.rebateName.editable);
        }

        if (editSet.rebatePhone != null) {
            mCoteRebatePhone.setContent(editSet.rebatePhone.value);
            mCoteRebatePhone.setContentEnable(editSet.rebatePhone.editable);
        }

        if (editSet.cashreturn != null) {
            mCoteCashreturn.setContent(editSet.cashreturn.value);
            mCoteCashreturn.setContentEnable(editSet.cashreturn.editable);
        }

        if (editSet.cashreturnPaid != null) {
            mCoteCashreturn.setChecked(TextUtils.equals(editSet.cashreturnPaid.value, "1"));
            mCoteCashreturn.setCheckEnable(editSet.cashreturnPaid.editable);
        }

        if (editSet.cashreturnName != null) {
            mCoteCashreturnName.setContent(editSet.cashreturnName.value);
            mCoteCashreturnName.setContentEnable(editSet.cashreturnName.editable);
        }

        if (editSet.cashreturnPhone != null) {
            mCoteCashreturnPhone.setContent(editSet.cashreturnPhone.value);
            mCoteCashreturnPhone.setContentEnable(editSet.cashreturnPhone.editable);
        }

        if (editSet.discount != null) {
            mCoteDiscount.setContent(editSet.discount.value);
            mCoteDiscount.setContentEnable(editSet.discount.editable);
        }

        if (editSet.discountName != null) {
            mCoteDiscountName.setContent(editSet.discountName.value);
            mCoteDiscountName.setContentEnable(editSet.discountName.editable);
        }

        if (editSet.discountPhone != null) {
            mCoteDiscountPhone.setContent(editSet.discountPhone.value);
            mCoteDiscountPhone.setContentEnable(editSet.discountPhone.editable);
        }

        if (editSet.coDeliveryF != null) {
            mCoteCoDeliveryF.setContent(editSet.coDeliveryF.value);
            mCoteCoDeliveryF.setContentEnable(editSet.coDeliveryF.editable);
        }

        if (editSet.coPickupF != null) {
            mCotecCoPickupF.setContent(editSet.coPickupF.value);
            mCotecCoPickupF.setContentEnable(editSet.coPickupF.editable);
        }

        if (editSet.coReceiptF != null) {
            mCoteCoReceiptF.setContent(editSet.coReceiptF.value);
            mCoteCoReceiptF.setContentEnable(editSet.coReceiptF.editable);
        }

        if (editSet.coHandlingF != null) {
            mCoteCoHandlingF.setContent(editSet.coHandlingF.value);
            mCoteCoHandlingF.setContentEnable(editSet.coHandlingF.editable);
        }

        if (editSet.coUpstairsF != null) {
            mCoteCoUpstairsF.setContent(editSet.coUpstairsF.value);
            mCoteCoUpstairsF.setContentEnable(editSet.coUpstairsF.editable);
        }

        if (editSet.declaredValue != null) {
            mCoteDeclaredValue.setContent(editSet.declaredValue.value);
            mCoteDeclaredValue.setContentEnable(editSet.declaredValue.editable);
        }

        if (editSet.coInsurance != null) {
            mCoteCoInsurance.setContent(editSet.coInsurance.value);
            mCoteCoInsurance.setContentEnable(editSet.coInsurance.editable);
        }

        if (editSet.coTransF != null) {
            mCoteCoTransF.setContent(editSet.coTransF.value);
            mCoteCoTransF.setContentEnable(editSet.coTransF.editable);
        }

        if (editSet.coPkgF != null) {
            mCoteCoPkgF.setContent(editSet.coPkgF.value);
            mCoteCoPkgF.setContentEnable(editSet.coPkgF.editable);
        }

        if (editSet.coInWhF != null) {
            mCoteCoInWhF.setContent(editSet.coInWhF.value);
            mCoteCoInWhF.setContentEnable(editSet.coInWhF.editable);
        }

        if (editSet.coPayAdv != null) {
            mCoteCoPayAdv.setContent(editSet.coPayAdv.value);
            mCoteCoPayAdv.setContentEnable(editSet.coPayAdv.editable);
        }

        if (editSet.coPayAdvPaid != null) {
            mCoteCoPayAdv.setChecked(TextUtils.equals(editSet.coPayAdvPaid.value, "1"));
            mCoteCoPayAdv.setCheckEnable(editSet.coPayAdvPaid.editable);
        }

        if (editSet.coDeliveryAdv != null) {
            mCoteCoDeliveryAdv.setContent(editSet.coDeliveryAdv.value);
            mCoteCoDeliveryAdv.setContentEnable(editSet.coDeliveryAdv.editable);
        }

        if (editSet.coStoragF != null) {
            mCoteCoStorageF.setContent(editSet.coStoragF.value);
            mCoteCoStorageF.setContentEnable(editSet.coStoragF.editable);
        }

        if (editSet.coInstallF != null) {
            mCoteCoInstallF.setContent(editSet.coInstallF.value);
            mCoteCoInstallF.setContentEnable(editSet.coInstallF.editable);
        }

        if (editSet.coMakeF != null) {
            mCoteCoMakeF.setContent(editSet.coMakeF.value);
            mCoteCoMakeF.setContentEnable(editSet.coMakeF.editable);
        }

        if (editSet.coMiscF != null) {
            mCoteCoMiscF.setContent(editSet.coMiscF.value);
            mCoteCoMiscF.setContentEnable(editSet.coMiscF.editable);
        }
    }

    public void setExtension(boolean extension) {
        mCoittiTitle.setExtension(extension);
        mLlContent.setVisibility(mCoittiTitle.getExtension() ? View.VISIBLE : View.GONE);
    }

    public void setFreight(Float f) {
        if (f != 0f) {
            if (TextUtils.equals(orderSet.getUnit, "updown")) {
                mCoteCoFreightF.setContent("" + NumberFormatUtil.formatWhole(f));
            } else if (TextUtils.equals(orderSet.getUnit, "upper")) {
                mCoteCoFreightF.setContent("" + NumberFormatUtil.formatCeil(f));
            } else {
                mCoteCoFreightF.setContent("" + NumberFormatUtil.roundTwo(f));
            }
        } else {
            mCoteCoFreightF.setContent("");
        }
    }

    public void setOnFreightInfoChange(FreightInfoListener listener) {
        this.listener = listener;
    }

    public void setSet(CreateOrderSet set) {

        this.orderSet = set;

        mCottTotal.setCheckContent(orderSet.taxInc.show ? "" : "");

        mCottTotal.setContentEnable(false);
        mCoteCoFreightF.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteCoFreightF.setRequire(orderSet.coFreightF.getRequired());
        mCoteCoFreightF.setLength(10);

        CreateOrderUtil.setEditFromKeyValue(mCoteRebate, orderSet.rebate);
        mCoteRebate.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteRebate.setCheckContent(orderSet.rebatePaid.show ? "" : "");
        CreateOrderUtil.setEditFromKeyValue(mCoteRebateName, orderSet.rebateName);
        CreateOrderUtil.setEditFromKeyValue(mCoteRebatePhone, orderSet.rebatePhone);
        mCoteRebatePhone.setContentInputType(InputType.TYPE_CLASS_NUMBER);

        CreateOrderUtil.setEditFromKeyValue(mCoteCashreturn, orderSet.cashreturn);
        mCoteCashreturn.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteCashreturn.setCheckContent(orderSet.cashreturnPaid.show ? "" : "");
        CreateOrderUtil.setEditFromKeyValue(mCoteCashreturnName, orderSet.cashreturnName);
        CreateOrderUtil.setEditFromKeyValue(mCoteCashreturnPhone, orderSet.cashreturnPhone);
        mCoteCashreturnPhone.setContentInputType(InputType.TYPE_CLASS_NUMBER);

        CreateOrderUtil.setEditFromKeyValue(mCoteDiscount, orderSet.discount);
        mCoteDiscount.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        CreateOrderUtil.setEditFromKeyValue(mCoteDiscountName, orderSet.discountName);
        CreateOrderUtil.setEditFromKeyValue(mCoteDiscountPhone, orderSet.discountPhone);
        mCoteDiscountPhone.setContentInputType(InputType.TYPE_CLASS_NUMBER);

        CreateOrderUtil.setEditFromKeyValue(mCoteCoDeliveryF, orderSet.coDeliveryF);
        mCoteCoDeliveryF.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteCoDeliveryF.setLength(10);
        CreateOrderUtil.setEditFromKeyValue(mCotecCoPickupF, orderSet.coPickupF);
        mCotecCoPickupF.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCotecCoPickupF.setLength(10);
        CreateOrderUtil.setEditFromKeyValue(mCoteCoReceiptF, orderSet.coReceiptF);
        mCoteCoReceiptF.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteCoReceiptF.setLength(10);
        CreateOrderUtil.setEditFromKeyValue(mCoteCoHandlingF, orderSet.coHandlingF);
        mCoteCoHandlingF.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteCoHandlingF.setLength(10);
        CreateOrderUtil.setEditFromKeyValue(mCoteCoUpstairsF, orderSet.coUpstairsF);
        mCoteCoUpstairsF.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteCoUpstairsF.setLength(10);

        CreateOrderUtil.setEditFromKeyValue(mCoteDeclaredValue, orderSet.declaredValue);
        mCoteDeclaredValue.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        CreateOrderUtil.setEditFromKeyValue(mCoteCoInsurance, orderSet.coInsurance);
        mCoteCoInsurance.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteCoInsurance.setLength(10);

        CreateOrderUtil.setEditFromKeyValue(mCoteCoTransF, orderSet.coTransF);
        mCoteCoTransF.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteCoTransF.setLength(10);
        CreateOrderUtil.setEditFromKeyValue(mCoteCoPkgF, orderSet.coPkgF);
        mCoteCoPkgF.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteCoPkgF.setLength(10);
        CreateOrderUtil.setEditFromKeyValue(mCoteCoInWhF, orderSet.coInWhF);
        mCoteCoInWhF.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteCoInWhF.setLength(10);
        CreateOrderUtil.setEditFromKeyValue(mCoteCoPayAdv, orderSet.coPayAdv);
        mCoteCoPayAdv.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteCoPayAdv.setLength(10);
        mCoteCoPayAdv.setCheckContent(orderSet.coPayAdvPaid.show ? "" : "");
        CreateOrderUtil.setEditFromKeyValue(mCoteCoDeliveryAdv, orderSet.coDeliveryAdv);
        mCoteCoDeliveryAdv.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteCoDeliveryAdv.setLength(10);
        CreateOrderUtil.setEditFromKeyValue(mCoteCoStorageF, orderSet.coStoragF);
        mCoteCoStorageF.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteCoStorageF.setLength(10);
        CreateOrderUtil.setEditFromKeyValue(mCoteCoInstallF, orderSet.coInstallF);
        mCoteCoInstallF.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteCoInstallF.setLength(10);
        CreateOrderUtil.setEditFromKeyValue(mCoteCoMakeF, orderSet.coMakeF);
        mCoteCoMakeF.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteCoMakeF.setLength(10);

        if (orderSet.coMakeFModify != null && TextUtils.equals(orderSet.coMakeFModify.key, "false")) {
            mCoteCoMakeF.setRightTextVisible(false);
            mCoteCoMakeF.setRightIconVisible(false);
            mCoteCoMakeF.setEditVisible(false);
            mCoteCoMakeF.setNoModifyVisible(true);
            mCoteCoMakeF.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tip = CreateOrderUtil.getPromptTip(orderSet, "");
                    if (!TextUtils.isEmpty(tip)) {
                        MessageToast.makeText(getContext(), tip, 0, 1).show();
                    }
                }
            });

            // 不可修改时回填该费用的初始值
            if (!TextUtils.isEmpty(orderSet.coMakeFPsnDef)) {
                mCoteCoMakeF.setNoModifyText(orderSet.coMakeFPsnDef);
            } else if (orderSet.coMakeFDef != null && !TextUtils.isEmpty(orderSet.coMakeFDef.value)) {
                mCoteCoMakeF.setNoModifyText(orderSet.coMakeFDef.value);
            }
        }

        CreateOrderUtil.setEditFromKeyValue(mCoteCoMiscF, orderSet.coMiscF);
        mCoteCoMiscF.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteCoMiscF.setLength(10);

        fillMakeFDefault();
        fillDeclaredValue();
        fillInsuranceDefault();
        notifyFreightInfoChanged();
    }

    public void setTotalCalc(Float f) {
        if (f != 0f) {
            mCottTotal.setContent("" + NumberFormatUtil.roundTwo(f));
        } else {
            mCottTotal.setContent("");
        }
    }

    public interface FreightInfoListener {
        void onFreightInfoChanged();

        void onTotalTextChanged(String total);
        void onRebateChanged();
        void onCashreturnChanged();
        void onDiscountChanged();
        void onPayAdvanceChanged();
        void onDeliveryChanged();
        void onHandlingChanged();
        void onUpstairsChanged();
        void onInstallChanged();
    }
}
