/*
 * Shows a confirmation screen for a submitted loan application. start packs an MMApplySuccessInfo
 * into the launching Intent. onCreate applies a theme, inflates the layout, binds views and then
 * calls initData, which reads those extras back and fills a title, a notice and a list of
 * repayment details. The handbook link opens the manual URL in BrowserActivity, and the finish
 * view closes the screen.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import assistant.common.internet.BrowserActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.manager.model.entity.loan.MMApplySuccessInfo;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.List;

public class LoanApplyAlreadySubmitActivity extends BaseToolbarActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.card_info_list)
    ListView cardInfoList;

    @BindView(R.id.v_notify)
    TextView vNotify;

    /**
     * desc and url come from plain Intent extras set in start; url stays null when manualUrl was
     * null.
     */
    private String desc, url;

    private MMApplySuccessInfo info;

    /**
     * Replaced wholesale in initData; DetailAdapter reads this field on every call, so it reflects
     * the current list.
     */
    private List<MMApplySuccessInfo.RepayTipBean.DetailBean> details = new ArrayList<>();

    private void initData() {
        desc = getIntent().getStringExtra("desc");
        url = getIntent().getStringExtra("url");
        // The info object travels inside the nested Bundle that start stores under bundle_key, not
        // as a top-level extra.
        info = (MMApplySuccessInfo) getExtras().getSerializable("mmApplySuccessInfo");

        // DetailAdapter renders exactly this list of name and value pairs.
        details = info.repayTip.detail;

        vNotify.setText(desc);
        if (info != null) {
            title.setText(info.repayTip.title);
        }
        DetailAdapter adapter = new DetailAdapter();
        cardInfoList.setAdapter(adapter);
        // A divider height of 0 removes the gap between rows.
        cardInfoList.setDividerHeight(0);
    }


    /**
     * data is cast to MMApplySuccessInfo, so passing any other type throws ClassCastException
     * before the Intent is built.
     */
    public static void start(Activity activity, Object data) {
        MMApplySuccessInfo info = (MMApplySuccessInfo) data;
        Intent tIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mmApplySuccessInfo", info);
        tIntent.putExtra("desc", info.desc);
        tIntent.putExtra("url", info.manualUrl);
        tIntent.putExtra("bundle_key", bundle);
        tIntent.setClass(activity, LoanApplyAlreadySubmitActivity.class);
        activity.startActivity(tIntent);
    }

    @OnClick(R.id.finish)
    void close() {
        finish();
    }

    @OnClick(R.id.v_handbook)
    void handBook() {
        // An absent or empty manual URL makes the handbook tap do nothing.
        if (!TextUtils.isEmpty(url)) {
            BrowserActivity.start(this, url);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate and setContentView so that the views inflated
        // below use it.
        setTheme(R.style.AppTheme_BlueGrey);

        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_loan_apply_already_submit);
        setupToolbar(getString(R.string.loan_apply_already_submit_title), true);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated. It must also come before initData, which writes to those views.
        ButterKnife.bind(this);

        initData();

    }

    /**
     * Each row shows one detail as name and value joined by a colon; for example, name Term and
     * value 30 days gives "Term:30 days".
     */
    private class DetailAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return details.size();
        }

        @Override
        public Object getItem(int position) {
            return details.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they are not stable when the list changes.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            MMApplySuccessInfo.RepayTipBean.DetailBean data = (MMApplySuccessInfo.RepayTipBean.DetailBean) getItem(position);
            if (view == null) {
                // A recycled row is reused as is. A new row is inflated without a parent, so the
                // layout parameters on its root are not applied.
                view = LayoutInflater.from(LoanApplyAlreadySubmitActivity.this).inflate(R.layout.list_item_loan_apply_success, null);
            }

            ((TextView) view.findViewById(R.id.content)).setText(data.name + ":" + data.value);

            return view;
        }

    }

}
