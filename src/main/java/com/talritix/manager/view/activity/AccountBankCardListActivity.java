/*
 * Lists the bound bank cards passed in under the "data" bundle's "cardlist" and lets the user pick
 * one or add a new card. A permission check appends a blank entry marked "2", which opens
 * AccountAddBankCardActivity for result. Picking an existing card marks it in use and returns
 * "bank(last four)" plus the card id with RESULT_OK. A returned add result is passed back to this
 * screen's caller with code 1.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.talritix.manager.model.entity.MMBankCardInfo;
import com.talritix.manager.model.entity.common.MMPermission;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;
import talritix.manager.R;

import java.util.ArrayList;

/**
 * 选择绑定银行卡界面
 */
public class AccountBankCardListActivity extends BaseToolbarActivity implements AdapterView.OnItemClickListener {
    /**
     * Used to recognize the add-card result in onActivityResult.
     */
    protected static int REQUEST_ADD_CARD = 102;
    private ListView cardListView;
    private CardListAdapter cardAdapter;
    /**
     * Stays an empty list when the intent carries no "data" extra, so the list shows nothing.
     */
    private ArrayList<MMBankCardInfo> cards = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_bank_card_list);
        setupToolbar(getString(R.string.select_bank_card), true);
        loadCards();
        initViews();
    }

    private void loadCards() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("data")) {
                Bundle bundle = intent.getBundleExtra("data");
                cards = (ArrayList<MMBankCardInfo>) bundle.getSerializable("cardlist");
                MMPermission op = GsonProvider.getGson().fromJson(SettingsStore.getString(
                        "settings", "permission", "", new int[0]), MMPermission.class);
                // The blank "add card" entry appears only when the stored permission's addBankCard
                // value is exactly "1". It is always last because it is appended after the passed
                // cards.
                if (op != null && op.addBankCard != null && TextUtils.equals(op.addBankCard.getPermission(), "1")) {
                    MMBankCardInfo blankInfo = new MMBankCardInfo();
                    blankInfo.setIsInUse("2");//空白条目标记为2
                    cards.add(blankInfo);
                }
            }
        }
    }

    private void initViews() {
        cardListView = (ListView) findViewById(R.id.card_lsit);
        cardAdapter = new CardListAdapter();
        cardListView.setAdapter(cardAdapter);
        cardListView.setOnItemClickListener(this);
    }


    /**
     * Null or empty input comes back as is, and four characters or fewer come back whole. For
     * example, "6222001234" gives "1234".
     */
    private String tailDigits(String card) {
        if (TextUtils.isEmpty(card)) {
            return card;
        }
        if (card.length() <= 4) {
            return card;
        }
        return card.substring(card.length() - 4, card.length());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. Any returned intent, including one with the new card's
        // info, is forwarded as this screen's result with code 1.
        if (requestCode == REQUEST_ADD_CARD && data != null) {
            setResult(1, data);
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Entries marked "2" are the blank add entry. Every card passed in must have a non-null
        // in-use flag, or equals throws.
        if (cards.get(position).getIsInUse().equals("2")) {
            startActivityForResult(new Intent(this, AccountAddBankCardActivity.class), REQUEST_ADD_CARD);
        } else {
            // Exactly one entry ends up as "1" and all others, including any blank entry, as "0".
            // The activity finishes right after.
            for (int i = 0; i < cards.size(); i++) {
                if (position == i) {
                    cards.get(i).setIsInUse("1");
                } else {
                    cards.get(i).setIsInUse("0");
                }
            }
            cardAdapter.notifyDataSetChanged();
            Intent intent = new Intent();
            intent.putExtra("show_info",
                    cards.get(position).getOpenBank() + "("
                            + tailDigits(cards.get(position).getCardNum()) + ")");
            intent.putExtra("card_id", cards.get(position).getCardId());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Reads the activity's cards list directly, so changing that list and calling
     * notifyDataSetChanged updates the rows.
     */
    public class CardListAdapter extends BaseAdapter {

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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CardViewHolder cardViewHolder;
            if (convertView == null) {
                cardViewHolder = new CardViewHolder();
                // Inflated once per recycled row, with the holder stored as the tag so later binds
                // skip findViewById.
                convertView = getLayoutInflater().inflate(R.layout.recharge_list_item_view, null);
                cardViewHolder.nameText = (TextView) convertView.findViewById(R.id.rechargeAccount);
                cardViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
                convertView.setTag(cardViewHolder);
            } else {
                cardViewHolder = (CardViewHolder) convertView.getTag();
            }
            if (cards.get(position).getIsInUse().equals("2")) {
                cardViewHolder.nameText.setText(getString(R.string.use_new_card));
            } else {
                // Same rule as tailDigits, except that a null card number here throws instead of
                // being returned.
                if (cards.get(position).getCardNum().length() > 4) {
                    cardViewHolder.nameText.setText(cards.get(position).getOpenBank() + "("
                            + cards.get(position).getCardNum().substring(cards.get(position).getCardNum().length() - 4,
                            cards.get(position).getCardNum().length()) + ")");
                } else {
                    cardViewHolder.nameText.setText(cards.get(position).getOpenBank() + "("
                            + cards.get(position).getCardNum() + ")");
                }
            }
            // A list with only one entry always shows it checked, whatever its flag.
            cardViewHolder.checkBox.setChecked(cards.get(position).getIsInUse().equals("1") || cards.size() == 1);
            return convertView;
        }
    }

    public class CardViewHolder {
        private TextView nameText;
        private CheckBox checkBox;
    }

}
