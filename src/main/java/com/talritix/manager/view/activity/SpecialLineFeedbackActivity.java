/*
 * Lets the user report errors about a company or a route by ticking preset reasons and adding free
 * text, then sends the report through LineUpdatePresenter. start passes the feedback type, line id
 * and company id in the launch bundle, and onCreate reads them before building the view. The type
 * decides both the title and which reason list is shown. The submit listener joins the ticked
 * codes and calls the presenter, and the presenter's result arrives in onSuccess or onError, which
 * close the progress dialog. The success dialog's button closes the screen.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import talritix.res.R;
import talritix.res.R2;

import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.widget.common.AutoHeightListView;
import com.talritix.library.widget.dialog.CommonDialog;
import com.talritix.manager.logisticsline.LineErrorApi;
import com.talritix.manager.presenter.line.LineUpdatePresenter;
import com.talritix.manager.view.adapter.FeedbackMsgAdapter;

import java.util.ArrayList;

/**
 * 公司和线路纠错和反馈
 */

public class SpecialLineFeedbackActivity extends BaseRefreshActivity implements LineErrorApi.LineErrorListener {


    @BindView(R2.id.lv_msg)
    AutoHeightListView lvMsg;
    @BindView(R2.id.tv_extral_msg)
    EditText tvExtralMsg;
    @BindView(R2.id.tv_commit)
    TextView tvCommit;

    /**
     * Overwritten in onCreate with whatever the bundle holds, so these defaults do not survive if
     * a key is missing.
     */
    private String lineId = "";
    private String companyId = "";
    private String selectedCodes = "";
    private String extraMsg = "";

    /**
     * TYPE_ROUTE selects the route reason list, and every other value, not just TYPE_COMPANY,
     * falls through to the company list.
     */
    public static final int TYPE_COMPANY = 1;
    public static final int TYPE_ROUTE = 2;


    private int feedbackType;
    private FeedbackMsgAdapter adapter;

    /**
     * Shared with the adapter through setMessages. At submit time the checked flags on these items
     * are the only record of what the user selected.
     */
    ArrayList<FeedbackItem> items = new ArrayList<>();

    private Unbinder unbinder;

    private LineUpdatePresenter presenter;
    private CommonDialog successDialog;

    /**
     * One selectable reason. The code is the value sent to the server, and the text is what the
     * user sees.
     */
    public class FeedbackItem {
        public FeedbackItem() {
        }

        public FeedbackItem(String code, String text) {
            this.text = text;
            this.code = code;
        }

        private String code;
        private String text;
        private boolean checked = false;

        public void setCode(String code) {
            this.code = code;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }

        public String getCode() {
            return code;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * 页面跳转
     * @param context           context
     * @param feedbackType      反馈类型
     * @param lineId            线路id
     * @param company           公司id
     */
    public static void start(Context context, int feedbackType, String lineId, String company) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", feedbackType);
        bundle.putString("lineId", lineId);
        bundle.putString("companyId", company);

        Intent intent = new Intent(context, SpecialLineFeedbackActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    private void initViews() {
        lvMsg.setDividerHeight(0);
        // The dialog is built once and shown only after a successful submit.
        if (successDialog == null) {
            View view = View.inflate(this, R.layout.dialog_view_commit_success, null);
            successDialog = new CommonDialog.Builder(this).setCustomView(view).setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                     finish();
                }
            }).build();
        }
        // Clearing first keeps the list from growing if initViews runs again. Several codes, such
        // as 3, 6 and 0, appear in both lists.
        if (feedbackType == TYPE_ROUTE) {       // 线路反馈
            initAppBar(getString(R.string.route_correct),true);
            items.clear();
            items.add(new FeedbackItem("2","虚假线路"));
            items.add(new FeedbackItem("3","电话无法接通/号码错误"));
            items.add(new FeedbackItem("7","发车时间/时效有误"));
            items.add(new FeedbackItem("6","网点地址/地图定位有误"));
            items.add(new FeedbackItem("0","其它"));
        } else {    // 公司纠错
            initAppBar(getString(R.string.company_correct),true);
            items.clear();
            items.add(new FeedbackItem("1","虚假公司"));
            items.add(new FeedbackItem("3","电话无法接通/号码错误"));
            items.add(new FeedbackItem("4","价格信息有误"));
            items.add(new FeedbackItem("5","线路有误"));
            items.add(new FeedbackItem("6","网点地址/地图定位有误"));
            items.add(new FeedbackItem("0","其它"));
        }

        adapter = new FeedbackMsgAdapter(SpecialLineFeedbackActivity.this);

        adapter.setMessages(items);
        lvMsg.setAdapter(adapter);

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(SpecialLineFeedbackActivity.this,"line_m_017");
                StringBuilder sb = new StringBuilder();
                for (FeedbackItem item : items) {
                    if (item.isChecked()) {
                        Log.i("TAG", "ERROR_CODE=" + item.getCode());
                        sb.append(item.getCode());
                        sb.append(",");
                    }
                }
                // Every code is a single character followed by a comma, so ticking 2 and 7 gives
                // "2,7," and the trim below leaves "2,7". With nothing ticked the string is empty
                // and the submit stops.
                selectedCodes = sb.toString();
                if (selectedCodes.length() > 1) {
                    selectedCodes = selectedCodes.substring(0, selectedCodes.length() - 1);
                } else {
                    showTips("请至少选择一项反馈内容");
                    return;
                }
                extraMsg = tvExtralMsg.getText().toString();
                // The int type is sent as text, so TYPE_ROUTE goes out as "2". The progress dialog
                // stays open until onSuccess or onError closes it.
                presenter.report(feedbackType + "", lineId, companyId, selectedCodes, extraMsg);
                showProgressDialog("提交中...");
            }
        });

    }


    /**
     * Both callbacks close the progress dialog first, so it never stays on screen after a reply.
     */
    @Override
    public void onSuccess(MMResponse response) {
        dismissProgressDialog();
        if (successDialog != null) {
            successDialog.show();
        }
    }

    @Override
    public void onError(MMResponse response) {

        dismissProgressDialog();
        // The server's error message is shown as is, and the form stays open so the user can
        // retry.
        showTips(response.getErrmsg());

    }


    /**
     * Ends the refresh at once and turns pull-to-refresh off, because the page has nothing to
     * reload.
     */
    @Override
    public void onRefresh() {
        finishRefresh(true);
        setRefreshEnable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        Bundle bundle = getBundle();
        // These keys must match the ones start writes into the bundle.
        feedbackType = bundle.getInt("from");
        lineId = bundle.getString("lineId");
        companyId = bundle.getString("companyId");


        setContentLayout(R.layout.activity_feedback);
        unbinder = ButterKnife.bind(this);

        initViews();

        // It is created after initViews, which is fine because the submit listener reads presenter
        // only when it is tapped.
        presenter = new LineUpdatePresenter(this);

        autoRefresh();

    }

    @Override
    protected void onDestroy() {
        // Releases the bound views before the base class is torn down.
        unbinder.unbind();
        super.onDestroy();
    }
}
