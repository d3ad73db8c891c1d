/*
 * Backs a list of loan bills. setItems replaces the list and appendItems extends it, and both
 * notify the list view. getView fills a recycled row from the bill at a position: a status label
 * styled by bill type, the amount, and a repay description that is partly red for delayed bills.
 * An action bar holds instalment and repay buttons whose visibility, look and click target come
 * from string flags on the bill. The mode set through setReadOnlyMode applies to every row and
 * hides the bar and the right-hand label.
 */
package com.talritix.manager.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.entity.loan.MMLoanBillForMain;
import com.talritix.manager.print2.ColoredText;
import com.talritix.manager.view.activity.LoanInstallmentsActivity;
import com.talritix.manager.view.activity.LoanRepayActivity;

import java.util.ArrayList;
import java.util.Collection;

public class LoanBillForMainAdapter extends BaseAdapter {

    /**
     * Kept as an Activity because it is passed as the launching context to
     * LoanInstallmentsActivity, LoanRepayActivity and DialogHelper, as well as being used for
     * colours.
     */
    private final Activity activity;
    private final LayoutInflater inflater;

    private ArrayList<MMLoanBillForMain> items = new ArrayList<>();
    /**
     * Only the exact string "1" turns read-only on; the default "0", null or any other value leave
     * the actions shown.
     */
    private String readOnlyMode = "0";

    public LoanBillForMainAdapter(final Activity context) {
        this.activity = context;
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * Delegates to ArrayList.get, so a position outside 0 to getCount() - 1 throws
     * IndexOutOfBoundsException.
     */
    public MMLoanBillForMain getBill(int position) {
        return items.get(position);
    }

    public void setReadOnlyMode(String readOnlyMode) {
        this.readOnlyMode = readOnlyMode;
    }

    /**
     * A null collection still clears the list, leaving the adapter empty.
     */
    public void setItems(Collection<MMLoanBillForMain> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }

        this.notifyDataSetChanged();
    }

    public void appendItems(Collection<MMLoanBillForMain> data) {
        if (data != null) {
            items.addAll(data);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getBill(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the current order and change after
        // setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MMLoanBillForMain bill = getBill(position);
        ViewHolder holder;
        // A row is inflated only when the list offers no recycled view, and the holder rides in
        // the view's tag so reused rows skip the id lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_loan_bill_for_main, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }



        holder.mTvStatus.setText(bill.getBillDesc());

        // Only type codes "1", "2" and "3" restyle the label, each with its own background, text
        // colour and right-hand text.
        if ("1".equals(bill.getBillType())) {
            holder.mTvStatus.setBackgroundResource(R.drawable.label_tag_outline_done);
            holder.mTvStatus.setTextColor(activity.getResources().getColor(R.color.colorStatusSuccess));
            holder.mTvRight.setText("");
        } else if ("2".equals(bill.getBillType())) {
            holder.mTvStatus.setBackgroundResource(R.drawable.label_tag_outline_undo);
            holder.mTvStatus.setTextColor(activity.getResources().getColor(R.color.colorStatusDanger));
            holder.mTvRight.setText("查账");
        } else if ("3".equals(bill.getBillType())) {
            holder.mTvStatus.setBackgroundResource(R.drawable.label_tag_outline_default);
            holder.mTvStatus.setTextColor(activity.getResources().getColor(R.color.colorStatusWarn));
            holder.mTvRight.setText("7日内待还");
        }

        holder.mTvAmount.setText(bill.getAmount());

        // For delayed bills ("1") ColoredText joins the date part in grey and the detail in red;
        // otherwise both parts are concatenated in the view's own colour.
        if ("1".equals(bill.getFlagDelay())) {
            ArrayList<ColoredText> items = new ArrayList<>();
            items.add(new ColoredText(bill.getRepayDateInfo(), R.color.color_777777));
            items.add(new ColoredText(bill.getRepayDetail(), R.color.color_ff5953));
            holder.mTvDesc.setText(ColoredText.joinText(items));
        } else {
            holder.mTvDesc.setText(bill.getRepayDateInfo() + bill.getRepayDetail());
        }

        // Buttons are set up only when at least one flag is not "0", and each button shows when
        // its own flag is not "0". For example, do-stage "0" with repay "1" shows only the pay
        // button.
        if (!"0".equals(bill.getButtonDoStage()) || !"0".equals(bill.getButtonRepay())) {
            holder.mTvInstalmentPay.setVisibility("0".equals(bill.getButtonDoStage()) ? View.GONE : View.VISIBLE);
            holder.mTvPay.setVisibility("0".equals(bill.getButtonRepay()) ? View.GONE : View.VISIBLE);

            holder.mTvInstalmentPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoanInstallmentsActivity.start(bill.getBillId(), activity);
                }
            });

            holder.mTvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The needPay string is converted to a float and rounded to two decimals
                    // before being handed to the repay screen.
                    float needPayForFloat = NumberFormatUtil
                            .roundTwo(NumberUtils.toFloat(bill.getNeedPay()));

                    // Instalment id "0" means the whole bill is repaid, otherwise a single instalment
                    if ("0".equals(bill.getInstalmentId())) {
                        // For a whole-bill repay, the bill's divide status "1" is passed as a
                        // flag. Instalment is offered only if the do-stage flag is "1" and
                        // instalmentClean is not "0".
                        LoanRepayActivity.startRepay(activity, needPayForFloat , bill.getBillId(), "1".equals(bill.getDivideStatus()),
                                "1".equals(bill.getButtonDoStage()) && !TextUtils.equals("0", bill.instalmentClean));
                    } else {
                        // A single instalment is opened with a fixed 1 and the divide count parsed
                        // to an integer, along with both ids.
                        LoanRepayActivity.start(activity, needPayForFloat, 1, NumberUtils.toInteger(bill.getDivideCount()), bill.getBillId(), bill.getInstalmentId());
                    }
                }
            });
        }

        // Read-only mode "1" hides all actions
        if (TextUtils.equals("1", readOnlyMode)) {
            holder.mLlActionBar.setVisibility(View.GONE);
            holder.mTvRight.setVisibility(View.GONE);
        } else {
            // The right label is shown again here, so rows hidden while read-only reappear once
            // the mode changes.
            holder.mTvRight.setVisibility(View.VISIBLE);

            // This repeats the both-"0" test above, so the bar is hidden exactly when no button
            // was set up.
            if ("0".equals(bill.getButtonDoStage()) && "0".equals(bill.getButtonRepay())) {
                holder.mLlActionBar.setVisibility(View.GONE);
            } else {
                holder.mLlActionBar.setVisibility(View.VISIBLE);

                // This runs after the listener set above and replaces it. With instalmentClean "0"
                // the button is greyed, and a click only shows instalmentTips in a dialog; an
                // empty tip makes the click do nothing.
                if (TextUtils.equals("0", bill.instalmentClean)) {
                    holder.mTvInstalmentPay.setBackgroundResource(R.drawable.btn_standard_rounded_disabled);
                    holder.mTvInstalmentPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(bill.instalmentTips)) {
                                new DialogHelper(activity)
                                        .setTitle("温馨提示")
                                        .setMessageContent(bill.instalmentTips)
                                        .setPositiveButton(activity.getString(R.string.i_known), null).show();
                            }
                        }
                    });
                } else {
                    // The orange background and the installments listener are set again here,
                    // because a reused row may still carry the disabled look and the tips
                    // listener.
                    holder.mTvInstalmentPay.setBackgroundResource(R.drawable.btn_standard_rounded_orange);
                    holder.mTvInstalmentPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoanInstallmentsActivity.start(bill.getBillId(), activity);
                        }
                    });
                }
            }
        }

        return convertView;
    }


    /**
     * ButterKnife.bind fills these fields through the matching binding class, so every id must
     * exist in list_item_loan_bill_for_main.
     */
    static class ViewHolder {
        @BindView(R.id.tv_right)
        TextView mTvRight;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_instalment_pay)
        TextView mTvInstalmentPay;
        @BindView(R.id.tv_pay)
        TextView mTvPay;
        @BindView(R.id.ll_action_bar)
        LinearLayout mLlActionBar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
