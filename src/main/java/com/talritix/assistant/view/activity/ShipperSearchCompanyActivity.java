/*
 * Lets the user search for a logistics company by keyword and returns the chosen one to the
 * calling screen. Query edits, submits and closes on the search panel all post the keyword to a
 * handler, which stores it and calls autoRefresh. loadData sends the stored keyword to the company
 * search presenter. onLoaded and onMessage, the CompanySuggest.Result callbacks, either feed a
 * returned list into onDataLoaded or end the refresh and show a tip. Each row shows a company's
 * name and group, and tapping a row sets RESULT_OK with that company and closes the screen.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.view.CircleImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.c.ac.CompanySuggest;
import com.talritix.assistant.model.entity.shipper.ShipperCompanyItem;
import com.talritix.assistant.model.entity.user.CompanyModel;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.widget.common.SearchPanelView;

import java.util.ArrayList;

public class ShipperSearchCompanyActivity extends ListRefreshActivity implements CompanySuggest.Result {

    private SearchPanelView searchPanel;

    private final int searchMessageWhat = 1;

    private String keyword = "";
    private com.talritix.assistant.account.presenter.CompanySearchPresenter companySearchPresenter;
    private LayoutInflater layoutInflater;

    /**
     * Search requests go through this main-thread handler rather than refreshing inside the
     * listeners. Each message carries the keyword in obj and overwrites keyword before
     * autoRefresh, so each refresh uses the text from the latest message handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case searchMessageWhat:
                    keyword = (String) msg.obj;
                    autoRefresh();

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 启动
     */
    public static void start(Activity from, int requestCode, String city) {
        // Both extras travel inside one bundle under "default_bundle_key". The same requestCode is
        // stored there and also passed to startActivityForResult.
        Bundle data = new Bundle();
        data.putInt("requestCode",requestCode);
        data.putString("city", city);

        Intent intent = new Intent(from, ShipperSearchCompanyActivity.class);
        intent.putExtra("default_bundle_key", data);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list is set up before initViews, and the first autoRefresh runs with the starting
        // empty keyword.
        initRecyclerView();
        initViews();
        autoRefresh();
    }

    private void initViews() {

        companySearchPresenter = new com.talritix.assistant.account.presenter.CompanySearchPresenter(this);
        layoutInflater = LayoutInflater.from(this);


        initAppBar("搜索物流公司", true);


        searchPanel = new SearchPanelView(this, 2);
        addView(searchPanel, 1, 4);

        searchPanel.setOnQueryTextListener(new SearchPanelView.OnQueryTextListener() {
            @Override
            public boolean onQuerySubmit(String query) {
                //搜索并显示结果
                keyword = query;
                // keyword is set here and set again by the handler from msg.obj, and both hold the
                // same query.
                Message msg = handler.obtainMessage(searchMessageWhat, keyword);
                handler.sendMessage(msg);
                //隐藏键盘
                if (!TextUtils.isEmpty(keyword)) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(searchPanel.getWindowToken(), 0);

                }

                return true;
            }

            @Override
            public boolean onQueryChange(String newText) {
                //搜索并显示结果
                keyword = newText;
                Message msg = handler.obtainMessage(searchMessageWhat, newText);
                handler.sendMessage(msg);
                return false;
            }


        });
        searchPanel.setOnCloseListener(new SearchPanelView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing posts a reset only when a keyword is set, so closing a search that is
                // already empty does not start another refresh.
                if (!keyword.equals("")) {
                    keyword = "";
                    Message msg = handler.obtainMessage(searchMessageWhat, keyword);
                    handler.sendMessage(msg);
                }
                return false;
            }

        });

        searchPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchPanel.startEditing();
            }
        });

        searchPanel.setHint("物流公司名称/物流公司id");
    }


    @Override
    public void onMessage(String message) {
        // Ends the pending refresh, passing false, then shows the message as a tip.
        finishRefresh(false);
        showTips(message);
    }

    @Override
    public void onLoaded(ArrayList<CompanyModel> items) {
        // The whole returned list goes to onDataLoaded with false and an empty int array.
        onDataLoaded(items,false, new int[0]);
    }


    @Override
    public void loadData(ArrayList<?> items, int lastId) {
        // Each load asks the presenter with the current keyword alone.
        companySearchPresenter.onDone(keyword);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(layoutInflater.inflate(R.layout.ass_list_item_shipper_common_use_contact, null));
            }
        };
    }

    /**
     * Each list row binds its fields through ButterKnife in the constructor, and bindItem reads
     * the outer activity's keyword to decide the header.
     */
    class ViewHolder extends RefreshViewHolder {
        @BindView(R2.id.view_line)
        View mViewLine;
        @BindView(R2.id.ll_container)
        LinearLayout mLlContainer;
        @BindView(R2.id.tv_title)
        TextView mTvTitle;
        @BindView(R2.id.tv_head_img)
        TextView mTvHeadImg;
        @BindView(R2.id.iv_head_img)
        CircleImageView mIvHeadImg;
        @BindView(R2.id.tv_name_and_tel)
        TextView mTvNameAndTel;
        @BindView(R2.id.tv_address)
        TextView mTvAddress;
        @BindView(R2.id.line_margin_left)
        View mLineMarginLeft;
        @BindView(R2.id.line)
        View mLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int size) {
            final CompanyModel company = (CompanyModel) item;

            // The header shows only on the first row of the list loaded for an empty keyword, and
            // every other row hides it. The divider view stays hidden in both branches.
            if (position == 0 && TextUtils.isEmpty(keyword)) {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText("最近使用");
                mViewLine.setVisibility(View.GONE);
            } else {
                mTvTitle.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);

            }

            mTvNameAndTel.setText(company.companyName);
            // For example, groupId 12 with groupName "A" displays as "12-A".
            mTvAddress.setText(String.format("%s-%s", company.groupId, company.groupName));

            // The avatar background alternates by position: rows 0, 2, 4 get head_1 and rows 1, 3,
            // 5 get head_2.
            int mTvHeadImgBackResId = position % 2 == 0 ? R.drawable.ass_company_list_head_1 : R.drawable.ass_company_list_head_2;
            mIvHeadImg.setImageResource(mTvHeadImgBackResId);

            mLlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the name and companyId (as id) are copied into the item returned under
                    // "company".
                    ShipperCompanyItem item = new ShipperCompanyItem();
                    item.companyName = company.companyName;
                    item.id = company.companyId;

                    Intent intent = new Intent();
                    intent.putExtra("company", item);

                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }
    }
}
