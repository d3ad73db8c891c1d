/*
 * Shows where to send a bank transfer to recharge the account: the account number, holder and
 * bank, three transfer-method explanations, copy buttons and a call button. onCreate binds the
 * views, and initView reads userType, creates the presenter and wires the buttons before a refresh
 * starts. onRefresh asks the presenter using userType as a string, and the presenter reports back
 * through onSuccess or onError. onSuccess fills the fields and turns each remark's content list
 * into styled text through buildRemarkText and styledText.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.trade.RechargeBankInfo;
import com.talritix.assistant.d.account.RechargePresenter;
import com.talritix.assistant.model.entity.account.RechargeInfo;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.DisplayUtil;
import assistant.common.util.PhoneUtils;

import java.util.List;

public class AccountRechargeInfoActivity extends BaseRefreshActivity implements RechargeBankInfo.View {

    @BindView(R2.id.tv_bankcard)
    TextView mTvBankcard;
    @BindView(R2.id.tv_bankcard_value)
    TextView mTvBankcardValue;
    @BindView(R2.id.tv_copy_bankcard)
    TextView mTvCopyBankcard;
    @BindView(R2.id.tv_holder)
    TextView mTvHolder;
    @BindView(R2.id.tv_holder_value)
    TextView mTvHolderValue;
    @BindView(R2.id.tv_copy_holder)
    TextView mTvCopyHolder;
    @BindView(R2.id.tv_open_bank)
    TextView mTvOpenBank;
    @BindView(R2.id.tv_open_bank_value)
    TextView mTvOpenBankValue;
    @BindView(R2.id.tv_copy_open_bank)
    TextView mTvCopyOpenBank;
    @BindView(R2.id.tv_contact_me)
    TextView mTvContactMe;
    @BindView(R2.id.tv_onlineTransfer_name)
    TextView mTvOnlineTransferName;
    @BindView(R2.id.tv_onlineTransfer_desc)
    TextView mTvOnlineTransferDesc;
    @BindView(R2.id.tv_atmTransfer_name)
    TextView mTvAtmTransferName;
    @BindView(R2.id.tv_atmTransfer_desc)
    TextView mTvAtmTransferDesc;
    @BindView(R2.id.tv_counterTransfer_name)
    TextView mTvCounterTransferName;
    @BindView(R2.id.tv_counterTransfer_desc)
    TextView mTvCounterTransferDesc;


    /**
     * Read from the bundle in initView; Bundle.getInt gives 0 when the key is absent.
     */
    private int userType;
    private ClipData clipData;
    private ClipboardManager clipboardManager;//剪贴板管理器
    /**
     * Null until onSuccess stores the value from the response; the call button passes whatever is
     * present at click time.
     */
    private String serviceTel;

    private RechargeBankInfo.SuccessCallback presenter;

    /**
     * For each bean it appends the title in the ass_color_ff635d colour, when non-empty, and then
     * the content in the primary text colour, both at 13sp converted to pixels. A null list gives
     * an empty builder. Example: beans ("Note:", "a") and ("", "b") yield "Note:ab" with only
     * "Note:" highlighted.
     */
    private SpannableStringBuilder buildRemarkText(List<RechargeInfo.RemarkBean.ContentBean> contentBeans) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        if (contentBeans != null) {
            for (RechargeInfo.RemarkBean.ContentBean bean : contentBeans) {
                if (!TextUtils.isEmpty(bean.title)) {
                    builder.append(styledText(bean.title, R.color.ass_color_ff635d, DisplayUtil.spToPx(AccountRechargeInfoActivity.this, 13.0F)));
                }
                builder.append(styledText(bean.content, R.color.ass_text_primary_light, DisplayUtil.spToPx(AccountRechargeInfoActivity.this, 13.0F)));
            }
        }

        return builder;

    }

    public static void start(Activity activity, int userType) {
        Bundle bundle = new Bundle();
        bundle.putInt("userType", userType);
        Intent intent = new Intent(activity, AccountRechargeInfoActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    private void initView() {
        userType = getBundle().getInt("userType");
        initAppBar("银行充值", true);

        presenter = new RechargePresenter(this);

        // Fetched once here; copyToClipboard needs it set before any copy tap.
        clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);

        mTvCopyBankcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the text currently shown, so a tap before loading copies the layout's
                // initial text.
                copyToClipboard(mTvBankcardValue.getText().toString());
            }
        });

        mTvCopyOpenBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(mTvOpenBankValue.getText().toString());
            }
        });

        mTvCopyHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(mTvHolderValue.getText().toString());
            }
        });

        mTvContactMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.call(AccountRechargeInfoActivity.this, serviceTel);
            }
        });
    }

    private void copyToClipboard(String msg) {
        // "text" is only the clip's label; the copied content is msg.
        clipData = ClipData.newPlainText("text", msg);//创建ClipData数据
        clipboardManager.setPrimaryClip(clipData);//将ClipData内容放到系统剪贴板里
        showTips("已复制到剪切板");
    }

    /**
     * The colour span covers the whole string, and SPAN_INCLUSIVE_INCLUSIVE extends it to text
     * later inserted at either end. AbsoluteSizeSpan with an int treats the size as pixels, which
     * is why callers convert sp first; a size of 0 or less keeps the inherited size.
     */
    public SpannableString styledText(String text, int colorId, int size) {

        SpannableString spannableString = new SpannableString(text);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(colorId));
        spannableString.setSpan(foregroundColorSpan, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        if (size > 0) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
            spannableString.setSpan(sizeSpan, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return spannableString;
    }

    @Override
    public void onSuccess(RechargeInfo rechargeInfo) {
        mTvBankcardValue.setText(rechargeInfo.accountNum);
        mTvHolderValue.setText(rechargeInfo.accountName);
        mTvOpenBankValue.setText(rechargeInfo.accountBank);

        serviceTel = rechargeInfo.serviceTel;

        // Expects at least three remark entries: index 0 fills the online transfer views, 1 the
        // ATM views and 2 the counter views; List.get throws when fewer arrive.
        mTvOnlineTransferName.setText(rechargeInfo.remark.get(0).title);
        mTvOnlineTransferDesc.setText(buildRemarkText(rechargeInfo.remark.get(0).content));

        mTvAtmTransferName.setText(rechargeInfo.remark.get(1).title);
        mTvAtmTransferDesc.setText(buildRemarkText(rechargeInfo.remark.get(1).content));

        mTvCounterTransferName.setText(rechargeInfo.remark.get(2).title);
        mTvCounterTransferDesc.setText(buildRemarkText(rechargeInfo.remark.get(2).content));

        // The refresh is marked successful only after every field is filled.
        finishRefresh(true);
    }

    @Override
    public void onError(String errMsg) {
        finishRefresh(false);
        showTips(errMsg);
    }

    @Override
    public void onRefresh() {
        // userType is sent in its string form, for example 1 gives "1".
        presenter.onSuccess(userType+"");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_account_recharge_info);
        ButterKnife.bind(this);

        initView();

        autoRefresh();
    }


}
