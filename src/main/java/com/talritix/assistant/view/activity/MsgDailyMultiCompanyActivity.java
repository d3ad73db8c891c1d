/*
 * Lists a company tree that has already been flattened into rows, indenting each row by its level
 * and showing its amount in 元. launch packs the rows, the message time and the message id into a
 * bundle, and onCreate reads them back under the same keys before setupViews hands the rows to
 * CompanyAdapter. Tapping a row opens MsgDailyOperationActivity for that company with the same
 * time and message id.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.msg.MsgDailyMultiCompany;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.ColorText;
import com.talritix.library.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MsgDailyMultiCompanyActivity extends BaseActivity {
    @BindView(R2.id.lv_company)
    ListView mLvCompany;

    private CompanyAdapter adapter;
    /**
     * Filled in onCreate; setupViews copies it into the adapter, and row clicks read from this
     * list by position.
     */
    ArrayList<MsgDailyMultiCompany> companies;
    private String messageTime;
    private String messageId;

    private void setupViews() {
        initAppBar("日报明细", true);
        mLvCompany.setDividerHeight(0);
        adapter = new CompanyAdapter(this);
        mLvCompany.setAdapter(adapter);
        adapter.setCompanies(companies);
    }

    /**
     * The rows travel as a Serializable extra, so the list and its elements are written into the
     * intent bundle; these keys must match the ones read in onCreate.
     */
    public static void launch(Activity activity, ArrayList<MsgDailyMultiCompany> companies, String messageTime, String messageID) {
        Intent it = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("msgDailyMultiCompanies", companies);
        bundle.putString("messageTime", messageTime);
        bundle.putString("messageID", messageID);

        it.setClass(activity, MsgDailyMultiCompanyActivity.class);
        it.putExtra("default_bundle_key", bundle);
        activity.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_msg_daily_multi_company);
        ButterKnife.bind(this);

        // The unchecked cast assumes the stored value is an ArrayList of MsgDailyMultiCompany, and
        // setupViews runs after these reads because it passes companies to the adapter.
        companies = (ArrayList<MsgDailyMultiCompany>) getBundle().getSerializable("msgDailyMultiCompanies");
        messageTime = getBundle().getString("messageTime");
        messageId = getBundle().getString("messageID");

        setupViews();
    }

    class CompanyAdapter extends BaseAdapter {
        private ArrayList<MsgDailyMultiCompany> companies = new ArrayList<>();
        private LayoutInflater inflater;
        private int indentPerLevel;

        public CompanyAdapter(Context context) {
            inflater = LayoutInflater.from(context);

            // Indent in pixels added per tree level, since setPadding takes pixels; for example, a
            // row at level 2 gets a left padding of 80.
            indentPerLevel = 40;
        }

        /**
         * Replaces the adapter's rows with the given list's elements, so later changes to the
         * caller's list do not show until this is called again.
         */
        public void setCompanies(List<MsgDailyMultiCompany> companies) {
            this.companies.clear();
            this.companies.addAll(companies);
            notifyDataSetChanged();
        }

        public void appendCompanies(List<MsgDailyMultiCompany> companies) {
            this.companies.addAll(companies);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return companies.size();
        }

        @Override
        public Object getItem(int position) {
            return companies.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CompanyViewHolder holder;
            // Rows are recycled: a new view and holder are built only when convertView is null,
            // otherwise the holder kept in the tag is reused, so every varying field must be set
            // again below on each call.
            if (convertView == null) {
                holder = new CompanyViewHolder();

                convertView = inflater.inflate(R.layout.ass_list_item_msg_daily_multi_company, null);
                holder.disclosureIcon = (ImageView) convertView.findViewById(R.id.iv_disclosure);
                holder.companyNameView = (TextView) convertView.findViewById(R.id.tv_company);
                holder.moneyView = (TextView) convertView.findViewById(R.id.tv_money);

                convertView.setTag(holder);
            } else {
                holder = (CompanyViewHolder) convertView.getTag();
            }

            MsgDailyMultiCompany company = companies.get(position);
            int level = company.level;

            // Indent the row by its depth in the company tree
            holder.disclosureIcon.setPadding(indentPerLevel * level, holder.disclosureIcon.getPaddingTop(),
                    holder.disclosureIcon.getPaddingRight(), holder.disclosureIcon.getPaddingBottom());
            // Top-level rows are drawn bold at 15sp in the primary text colour, while deeper rows
            // keep the layout's own text style.
            if (level == 0) {
                SpannableStringBuilder ssb = new ColorText.Builder()
                        .append(new ColorText(MsgDailyMultiCompanyActivity.this, company.companyName, R.color.ass_text_primary,
                                DisplayUtil.sp2px(MsgDailyMultiCompanyActivity.this, 15.0F)).setBold(true))
                        .build();
                holder.companyNameView.setText(ssb);
            } else {
                holder.companyNameView.setText(company.companyName);
            }
            holder.moneyView.setText(company.count + "元");
            // A new listener is attached on every bind, so a recycled view opens the company at
            // its current position; the company id goes to the next screen as its pid.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MsgDailyOperationActivity.launch(MsgDailyMultiCompanyActivity.this, messageTime, messageId,
                                                        MsgDailyMultiCompanyActivity.this.companies.get(position).id,
                                                        MsgDailyMultiCompanyActivity.this.companies.get(position).companyName);
                }
            });

            return convertView;
        }

        class CompanyViewHolder {
            ImageView disclosureIcon;
            TextView companyNameView;
            TextView moneyView;
        }
    }
}
