/*
 * Shows a user's red-packet history in two tabs, user and company, each of which is a fresh
 * RedPacketsListFragment put into the content container. onCreate sets the layout, binds views and
 * then simulates a tap on the user tab, so the user list always loads first. Each tab click swaps
 * the colors and backgrounds of both labels and passes a fromType argument ("0" for user, "1" for
 * company) to the new fragment. The fragment passes that value to its list presenter when it
 * loads, and it lazily fetches and caches a web page URL for its footer.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import assistant.common.internet.BrowserActivity;
import assistant.common.util.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.common.R;
import talritix.common.R2;

import com.talritix.manager.redpackets.RedPacketsListContract;
import com.talritix.manager.shunting.ShuntingPrintContract;
import com.talritix.manager.model.entity.redpackets.MMRedPackets;
import com.talritix.manager.model.entity.shunting.MMCommonConfig;
import com.talritix.manager.presenter.redpackets.RedPacketArrayPresenter;
import com.talritix.manager.presenter4.CommonConfigPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.activity.base.BaseRefreshFragment;
import com.talritix.manager.view.widget.elements.RedPacketsItem;

import java.util.ArrayList;
import java.util.List;

public class RedPacketsHistoryActivity extends BaseToolbarActivity {

    @BindView(R2.id.user)
    TextView tvUser;

    @BindView(R2.id.company)
    TextView tvCompany;


    private void initTabs() {
        setupToolbar("", true);

        // Works only because ButterKnife.bind has already attached the click listener. Without
        // that it would do nothing, and no list would show.
        tvUser.callOnClick();

    }


    @OnClick(R2.id.company)
    void clickCompany() {

        Analytics.trackEvent(this, "my_redp_m_002");
        tvUser.setTextColor(getResources().getColor(android.R.color.white));
        tvUser.setBackgroundResource(R.drawable.label_outline_unfocus_left_half_cycle_info);
        tvCompany.setTextColor(getResources().getColor(R.color.colorPrimaryRed));
        tvCompany.setBackgroundResource(R.drawable.label_outline_focus_right_half_cycle_info);

        RedPacketsListFragment fragment = new RedPacketsListFragment();
        Bundle bundle = new Bundle();
        // "1" selects the company list, and the fragment passes this value as is to its presenter.
        bundle.putString("fromType", "1");
        fragment.setArguments(bundle);
        // replace drops the previous tab's fragment, so switching tabs always reloads from
        // scratch. commitAllowingStateLoss lets a tap after the state is saved still commit
        // instead of throwing.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.content, fragment)
                .commitAllowingStateLoss();
    }

    @OnClick(R2.id.user)
    void clickUser() {
        Analytics.trackEvent(this, "my_redp_m_001");
        tvUser.setTextColor(getResources().getColor(R.color.colorPrimaryRed));
        tvUser.setBackgroundResource(R.drawable.label_outline_focus_left_half_cycle_info);
        tvCompany.setTextColor(getResources().getColor(android.R.color.white));
        tvCompany.setBackgroundResource(R.drawable.label_outline_unfocus_right_half_cycle_info);

        RedPacketsListFragment fragment = new RedPacketsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fromType", "0");
        fragment.setArguments(bundle);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.content, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_red_packets_history);

        ButterKnife.bind(this);

        initTabs();
    }


    /**
     * List page for one tab. BaseRefreshFragment calls loadData and getItemView, and the presenter
     * answers through showList or showError.
     */
    public static class RedPacketsListFragment extends BaseRefreshFragment<MMRedPackets> implements RedPacketsListContract.PacketsView {


        private RedPacketArrayPresenter listPresenter;

        private CommonConfigPresenter webConfigPresenter;

        /**
         * Set from the "fromType" argument in onCreateView, with an empty string when the argument
         * or the bundle is missing.
         */
        private String fromType = "";

        /**
         * Null until the config has been fetched once, after which footer taps open the page
         * directly without another request.
         */
        private String shareUrl;



        /**
         * Uses listView and addFooterView from the base class, so it has to run after
         * super.onCreateView.
         */
        private void initView() {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_red_packets_history_top, null);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The first tap fetches the config, and the callback below opens the page.
                    // Later taps reuse the cached URL.
                    if (TextUtils.isEmpty(shareUrl)) {
                        webConfigPresenter.onSuccess();
                    } else {
                        BrowserActivity.start(getActivity(), shareUrl);
                    }
                }
            });

            addFooterView(view);

            listView.setDividerHeight(0);

            listPresenter = new RedPacketArrayPresenter(getActivity(), this);

            webConfigPresenter = new CommonConfigPresenter(getActivity(), new ShuntingPrintContract.PrintView() {
                @Override
                public void showResult(Object data) {

                    // The presenter is assumed to pass an MMCommonConfig, and any other type would
                    // fail this cast.
                    MMCommonConfig config = (MMCommonConfig) data;

                    shareUrl = config.getRedPacketWebUrl();

                    BrowserActivity.start(getActivity(), shareUrl);
                }

                @Override
                public void showError(String msg) {
                    showToast("网页获取失败");
                }
            });
        }


        @Override
        protected View getItemView(int position, View convertView, ViewGroup parent, MMRedPackets item, int viewType) {


            // A recycled row is reused when one is given, and reset clears its previous state
            // before the setters fill it in.
            RedPacketsItem myView = (convertView == null)
                    ? (RedPacketsItem) new RedPacketsItem(getActivity(), 0) : (RedPacketsItem) convertView;

            myView.reset()
                    .setChooseMode(0)
                    .setFreight(item.getMoneySum())
                    .setType(item.getType())
                    .setInfo(item.getUseConditionDesc())
                    .setOverdue(item.getValidDateDesc())
                    .setDate(item.getValidEndDateDesc());

            return myView;
        }

        @Override
        public void showError(String msg) {
            // An empty list is shown on failure, so the page leaves its loading state before the
            // message appears.
            showData(new ArrayList<MMRedPackets>(), false);
            showToast(msg);
        }

        @Override
        public void showList(ArrayList<MMRedPackets> list) {
            showData(list, false);
        }


        @Override
        protected void loadData(List<MMRedPackets> source, int offset) {

            // source and offset are ignored, so each load asks for the whole list for this tab's
            // fromType.
            listPresenter.onError(fromType);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);

            initView();

            Bundle b = getArguments();

            if (null != b) {
                fromType = b.getString("fromType", "");

            }


            stopRefreshing();

            return view;

        }


    }

}
