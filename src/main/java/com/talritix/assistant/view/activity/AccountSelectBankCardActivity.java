/*
 * Lists the user's bank cards, ticks the card passed in as selected, and returns a tapped card by
 * posting it on RxBus and closing. Callers open it through start, and onCreate reads those
 * arguments before it builds the views. Every onResume calls autoRefresh, whose onRefresh asks the
 * presenter for withdraw info. The onWithdrawInfoError callback is the path that parses the
 * response and fills the list, while onWithdrawInfoFailure only reports the error. Adding a card
 * needs the permission flag and a pay password entry, after which the add-card screen opens and
 * this one closes.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.d.account.ToggleStatusPresenter;
import com.talritix.assistant.model.entity.account.WithdrawInfo;
import com.talritix.assistant.view.widget.dialog.PayPasswordDialog;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.widget.common.AutoHeightListView;
import com.talritix.rxbus.RxBus;

import assistant.common.internet.MMResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行卡
 */
public class AccountSelectBankCardActivity extends BaseRefreshActivity implements com.talritix.assistant.trade.WithdrawInfo.View {
    /**
     * Built in initViews as a ToggleStatusPresenter with this activity as its view; onRefresh is
     * the only caller.
     */
    private com.talritix.assistant.trade.WithdrawInfo.SuccessCallback presenter;

    @BindView(R.id.lv_bankcard)
    AutoHeightListView lvBankcard;

    @BindView(R.id.ll_add_new_card)
    LinearLayout llAddNewCard;

    private BankCardAdapter cardAdapter;
    private WithdrawInfo withdrawInfo;
    private PayPasswordDialog payPasswordDialog;
    /**
     * The default of 1 is always overwritten in readArguments, which gives 0 when the key is
     * missing.
     */
    private int userType = 1;
    /**
     * Compared with each card's id to decide which row shows the tick; it is empty when no id was
     * passed.
     */
    private String selectedCardId;
    private boolean isVirAccount;
    private boolean hasAddCardPermission;
    private String accountName;

    /**
     * The keys written here must match the ones readArguments reads back.
     */
    public static void start(Activity activity, String cardId, boolean isVirAccount, boolean hasPermissionAddBankCard, String name, int userType) {
        Bundle bundle = new Bundle();
        bundle.putString("cardId", cardId);
        bundle.putBoolean("isVirAccount", isVirAccount);
        bundle.putBoolean("hasPermissionAddBankCard", hasPermissionAddBankCard);
        bundle.putString("name", name);
        bundle.putInt("userType", userType);

        Intent intent = new Intent(activity, AccountSelectBankCardActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.ass_activity_account_select_bank);

        // Runs after the content layout is set so the bound ids can be found.
        ButterKnife.bind(this);

        // Must come before initViews, which uses userType to build the dialog, and whose listeners
        // read the flags.
        readArguments();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the card list each time the screen returns to the foreground, for example after
        // the add-card screen closes. It also starts the first load, because onResume always
        // follows onCreate.
        autoRefresh();
    }

    /**
     * Read arguments from the bundle
     */
    private void readArguments() {
        Bundle bundle = getBundle();
        this.selectedCardId = bundle.getString("cardId", "");
        this.isVirAccount = bundle.getBoolean("isVirAccount", false);
        this.hasAddCardPermission = bundle.getBoolean("hasPermissionAddBankCard", false);
        this.accountName = bundle.getString("name", "");
        // No default is given, so a missing key yields 0.
        this.userType = bundle.getInt("userType");
    }

    private void initViews() {
        presenter = new ToggleStatusPresenter(this);

        initAppBar("选择银行卡", true);

        cardAdapter = new BankCardAdapter(this);
        lvBankcard.setAdapter(cardAdapter);
        lvBankcard.setDividerHeight(0);
        // Rows exist only after a successful load has set withdrawInfo and filled the adapter from
        // withdrawInfo.cardList. Because of that, position indexes the same card the row shows.
        lvBankcard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hands the chosen card bean to any RxBus subscriber, then closes this screen.
                RxBus.getDefault().post(withdrawInfo.cardList.get(position));
                finish();
            }
        });

        llAddNewCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permission flag, only a tip is shown and the dialog never opens.
                if (hasAddCardPermission) {
                    payPasswordDialog.show();
                } else {
                    showTips("您没有权限");
                }
            }
        });

        // Created after the click listener is attached. That is fine because the listener reads
        // this field only when a click happens.
        payPasswordDialog = new PayPasswordDialog(this, userType);
        payPasswordDialog.setPasswordListener(new PayPasswordDialog.OnPasswordListener() {
            @Override
            public void onPasswordEntered(String textContent) {
                // The entered text is not used here; on entry this opens the add-card screen with
                // the account type, the virtual-account flag and the name.
                AccountAddBankcardActivity.start(AccountSelectBankCardActivity.this, isVirAccount, accountName, userType);
                finish();
            }
        });
    }

    @Override
    public void onWithdrawInfoError(MMResponse response) {
        // The response data is parsed into WithdrawInfo and replaces the adapter's whole list,
        // then the refresh ends as a success.
        withdrawInfo = WithdrawInfo.objectFromData(response.getData());
        cardAdapter.setCards(withdrawInfo.cardList);
        finishRefresh(true);
    }

    @Override
    public void onWithdrawInfoFailure(MMResponse response) {
        // The rows already shown stay in place; only the refresh state and an error tip change.
        finishRefresh(false);
        showTips(response.getErrmsg());
    }

    @Override
    public void onRefresh() {
        // The int user type is sent as a string, so 1 becomes "1".
        presenter.onSuccess("" + userType, isVirAccount);
    }

    /**
     * Keeps its own list of cards, and each row shows a bank icon, the bank name, the last card
     * digits and a tick for the selected card.
     */
    class BankCardAdapter extends BaseAdapter {
        private Context context;
        private List<WithdrawInfo.CardListBean> cards = new ArrayList<>();

        public BankCardAdapter(Context context) {
            this.context = context;
        }

        /**
         * 仅显示卡号后四位
         */
        private String lastFourDigits(String cardNum) {
            // Only strings longer than four characters are cut. "6222021234567890" gives "7890",
            // while "1234" or an empty string come back unchanged.
            if (!TextUtils.isEmpty(cardNum) && cardNum.length() > 4) {
                return cardNum.substring(cardNum.length() - 4, cardNum.length());
            }

            return cardNum;
        }

        /**
         * Clears and then copies in the new list, so a later change to the source list does not
         * change the rows until the next setCards.
         */
        public void setCards(List<WithdrawInfo.CardListBean> cards) {
            this.cards.clear();
            this.cards.addAll(cards);
            this.notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public Object getItem(int position) {
            return cards.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is simply the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            WithdrawInfo.CardListBean card = cards.get(position);
            ViewHolder holder;
            // A row view is inflated only when none is offered for reuse, and its holder is kept
            // in the view tag so reused rows skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ass_list_item_account_bankcard, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // 银行卡图标
            switch (card.openBank) {
                case "招商银行":
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_zhaoshang);
                    break;
                case "北京银行":
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_beijing);
                    break;
                case "中国工商银行":
                case "工商银行":
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_gongshang);
                    break;
                case "中国建设银行":
                case "建设银行":
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_jianshe);
                    break;
                case "中国农业银行":
                case "农业银行":
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_xingye);
                    break;
                case "平安银行":
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_pinan);
                    break;
                case "中国银行":
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_china);
                    break;
                case "兴业银行":
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_xingye);
                    break;
                case "中国民生银行":
                case "民生银行":
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_minsheng);
                    break;
                case "华夏银行":
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_huaxia);
                    break;
                case "中信银行":
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_zhongxin);
                    break;
                case "中国邮政储蓄银行":
                case "邮政储蓄银行":
                case "邮政储蓄":
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_youzheng);
                    break;
                case "交通银行":
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_jiaotong);
                    break;
                case "上海银行":
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_shanghai);
                    break;
                case "光大银行":
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_guangda);
                    break;
                case "广发银行":
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_guangfa);
                    break;
                case "浦发银行":
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_pufa);
                    break;
                case "恒丰银行":
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_hengfeng);
                    break;
                case "渤海银行":
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_bohai);
                    break;
                case "浙商银行":
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_zheshang);
                    break;
                case "临商银行":
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_linshang);
                    break;
                default:
                    holder.ivBank.setImageResource(R.mipmap.ass_icon_bank_default);
                    break;
            }
            // 银行名称
            holder.tvBankName.setText(card.openBank);
            // 尾号
            holder.tvBankcardNum.setText("尾号" + lastFourDigits(card.cardNum));
            // Both branches set the visibility, so a reused row cannot keep the tick from an
            // earlier card.
            if (card.id.equals(selectedCardId)) {
                holder.ivTick.setVisibility(View.VISIBLE);
            } else {
                holder.ivTick.setVisibility(View.GONE);
            }

            return convertView;
        }

        /**
         * Binds the four row views by id on the inflated row.
         */
        class ViewHolder {
            @BindView(R.id.iv_bank)
            ImageView ivBank;
            @BindView(R.id.tv_bank_name)
            TextView tvBankName;
            @BindView(R.id.tv_bankcard_num)
            TextView tvBankcardNum;
            @BindView(R.id.iv_tick)
            ImageView ivTick;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
