/*
 * Shows the current user's published company and special-line submissions as a paged list, and
 * opens the matching detail screen when a row is tapped. onCreate sets up the list and a
 * LineCountPresenter, then starts a refresh. loadData asks the presenter for a page, and the
 * presenter answers through onSuccess or onError, which pass the parsed rows or a failure back to
 * the base class. Each row is drawn by the inner ViewHolder, which keeps its bound entry so its
 * click handler can route by the entry's type.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.app.R;
import talritix.app.R2;

import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.ColorText;
import com.talritix.library.util.DisplayUtil;
import com.talritix.manager.logisticsline.MyReleaseApi;
import com.talritix.manager.model.entity.line.CompanyListInfo;
import com.talritix.manager.presenter.line.LineCountPresenter;

import java.util.ArrayList;

/**
 * 我的发布
 */

public class SpecialLineMyPublishActivity extends ListRefreshActivity implements MyReleaseApi.MyReleaseListener {

    /**
     * Created in initViews and used by the adapter to inflate every row, so it must be set before
     * the first row is built.
     */
    private LayoutInflater inflater;
    /**
     * Receives the list requests; this activity is passed to it as the listener for the replies.
     */
    private MyReleaseApi.MyReleaseCallback presenter;

    private void initViews() {
        initAppBar("我的发布", true);
        inflater = LayoutInflater.from(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        initViews();
        presenter = new LineCountPresenter(this);
        // Called after the presenter is created, since loadData uses it.
        autoRefresh();
    }

    @Override
    public void loadData(ArrayList<?> currentData, final int currentPage) {
        // The first argument is the loaded row count divided by currentPage, plus one, so 20 rows
        // on page 2 gives 11. currentPage must not be zero, or the integer division throws
        // ArithmeticException.
        presenter.list(currentData.size() / currentPage + 1, currentPage);
    }

    /**
     * 创建列表适配器
     *
     * @return new Adapter
     */
    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // Rows are inflated without a parent, so the layout params on the row's root are
                // not applied against the list.
                return new ViewHolder(inflater.inflate(R.layout.list_item_special_line_company, null));
            }
        };
    }

    @Override
    public void onSuccess(MMResponse mmResponse) {
        CompanyListInfo listInfo = CompanyListInfo.objectFromData(mmResponse.getData());
        if (listInfo != null) {
            // The formula treats pageIndex as zero-based, giving the row count up to the end of
            // the returned page. With pageSize 10 and total "25", pageIndex 1 gives 20 < 25, so
            // more remain; pageIndex 2 gives 30, so none do. A non-numeric total makes
            // Integer.valueOf throw NumberFormatException.
            int total = (listInfo.pageIndex + 1) * listInfo.pageSize;
            boolean hasMore = total < Integer.valueOf(listInfo.total);
            onDataLoaded((ArrayList) listInfo.list, hasMore);
        } else {
            // A response that does not parse into list info ends the refresh as failed.
            finishRefresh(false);
        }
    }

    @Override
    public void onError(MMResponse mmResponse) {
        finishRefresh(false);
        showTips(mmResponse.getErrmsg());
    }

    class ViewHolder extends RefreshViewHolder {

        @BindView(R2.id.icon)
        ImageView icon;
        @BindView(R2.id.title)
        TextView title;
        @BindView(R2.id.status)
        TextView status;
        @BindView(R2.id.content)
        TextView content;
        @BindView(R2.id.all_ly)
        LinearLayout allLy;

        /**
         * Set on each bind and read by item, so a click acts on whatever entry the row currently
         * shows.
         */
        CompanyListInfo.ListBean listBean;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(RefreshViewHolder baseViewHolder, Object model, int position, int viewType) {
            listBean = (CompanyListInfo.ListBean) model;
            // Picks the icon by entry type; a type outside "1" to "6" leaves the icon as it was.
            switch (listBean.type) {
                case "1":   //企业信息审核不通过
                    icon.setImageResource(R.mipmap.icon_error_company);
                    break;
                case "2":   //专线审核不通过
                    icon.setImageResource(R.mipmap.icon_error_special_line);
                    break;
                case "3":   //发布企业信息
                    icon.setImageResource(R.mipmap.icon_release_company);
                    break;
                case "4":   //修改企业信息
                    icon.setImageResource(R.mipmap.icon_modify_company);
                    break;
                case "5":   //发布专线
                    icon.setImageResource(R.mipmap.icon_release_special_line);
                    break;
                case "6":   //修改专线
                    icon.setImageResource(R.mipmap.icon_modify_special_line);
                    break;
            }

            // Only the two listed status texts change the colour; any other status keeps the
            // current text colour.
            switch (listBean.status) {
                case "审核中":
                    status.setTextColor(getResources().getColor(R.color.background_orange));
                    break;
                case "已审核":
                    status.setTextColor(getResources().getColor(R.color.status_success));
                    break;
            }

            title.setText(listBean.title);
            status.setText(listBean.status);

            // Each desc entry becomes one line, as "title:content" or just "content" when the
            // title is empty, styled by its type. Entries of other types are skipped. An empty
            // desc clears the content text.
            if (listBean.desc.size() > 0) {
                ColorText.Builder builder = new ColorText.Builder();
                for (int j = 0; j < listBean.desc.size(); j++) {
                    switch (listBean.desc.get(j).type) {
                        case "title":
                            builder.append(new ColorText(SpecialLineMyPublishActivity.this,
                                    TextUtils.isEmpty(listBean.desc.get(j).title) ? listBean.desc.get(j).content + "\n" : listBean.desc.get(j)
                                            .title + ":" + listBean.desc.get(j).content + "\n", R.color.color_primary, DisplayUtil.sp(SpecialLineMyPublishActivity.this, 14))
                                    .setBold(true));
                            break;
                        case "time":
                            builder.append(new ColorText(SpecialLineMyPublishActivity.this,
                                    TextUtils.isEmpty(listBean.desc.get(j).title) ? listBean.desc.get(j).content + "\n" : listBean.desc.get(j)
                                            .title + ":" + listBean.desc.get(j).content + "\n", R.color.color_777777, DisplayUtil.sp(SpecialLineMyPublishActivity.this, 12)));
                            break;
                        case "normal":
                            builder.append(new ColorText(SpecialLineMyPublishActivity.this,
                                    TextUtils.isEmpty(listBean.desc.get(j).title) ? listBean.desc.get(j).content + "\n" : listBean.desc.get(j)
                                            .title + ":" + listBean.desc.get(j).content + "\n", R.color.color_primary, DisplayUtil.sp(SpecialLineMyPublishActivity.this, 14)));
                            break;
                    }
                }
                content.setText(builder.build());
                Log.i("TAG", "builder.build() = " + builder.build());
            } else {
                content.setText("");
            }
        }

        /**
         * Types 1, 3 and 4 open the company detail in publish mode with the entry's object and
         * audit IDs. Types 2, 5 and 6 open the special-line detail. Any other type does nothing,
         * and only the company branch records an analytics event.
         */
        @OnClick(R2.id.all_ly)
        void item() {
            //1.企业信息审核不通过,3.发布企业信息,4.修改企业信息
            if (listBean.type.equals("1") || listBean.type.equals("3") || listBean.type.equals("4")) {

                Analytics.trackEvent(SpecialLineMyPublishActivity.this, "line_m_020");
                SpecialLineCompanyDetailActivity.startDetail(SpecialLineMyPublishActivity.this, listBean.objectId, listBean.auditId, "publish");
            } else if (listBean.type.equals("2") || listBean.type.equals("5") || listBean.type.equals("6")) {
                //2.专线审核不通过,5.发布专线,6.修改专线
                SpecialLineDetailActivity.start(SpecialLineMyPublishActivity.this, listBean.objectId, 1, listBean.auditId);
            }
        }
    }
}
