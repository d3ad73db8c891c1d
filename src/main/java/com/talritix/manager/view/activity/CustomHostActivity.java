/*
 * Lets the user see and override the server hosts used by two parts of the app, called manager and
 * ass. onCreate reads each part's default offline host by reflection from a BuildConfig class; if
 * that fails, the value stays "". Save builds an http URL from the chosen host type, an optional
 * number and an optional port, and stores it with SettingsStore.setHost. Revert stores "" instead.
 * Both then call refreshHostViews, which rebuilds the ApiClient's Retrofit instance, shows the
 * current host and clears the inputs. Host types come from an action sheet shared by both
 * sections.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.manager.hebeikuaiyun.R;
import assistant.common.storage.SettingsStore;
import assistant.common.internet.ApiClient;
import assistant.common.util.AppConfig;

import java.lang.reflect.Field;

public class CustomHostActivity extends BaseActivity {

    /**
     * The action sheet's item index maps directly into this array. Picking the empty entry clears
     * the type label.
     */
    String[] hostTypes = new String[]{"w-alpha", "w-beta", "w-gamma", "", "client"};

    /**
     * These stay "" when the reflective reads in onCreate fail.
     */
    private String offlineManagerHost = "";
    private String offlineAssHost = "";

    @BindView(R.id.tv_manager_default_host)
    TextView mTvManagerDefaultHost;
    @BindView(R.id.tv_manager_cur_host)
    TextView mTvManagerCurHost;

    @BindView(R.id.tv_btn_manager_revert)
    TextView mTvBtnManagerRevert;
    @BindView(R.id.tv_btn_manager_save)
    TextView mTvBtnManagerSave;

    @BindView(R.id.tv_ass_default_host)
    TextView mTvAssDefaultHost;
    @BindView(R.id.tv_ass_cur_host)
    TextView mTvAssCurHost;
    @BindView(R.id.tv_btn_ass_revert)
    TextView mTvBtnAssRevert;
    @BindView(R.id.tv_btn_ass_save)
    TextView mTvBtnAssSave;
    @BindView(R.id.tv_warn)
    TextView mTvWarn;
    @BindView(R.id.tv_manager_host_type)
    TextView mTvManagerHostType;
    @BindView(R.id.et_manager_host_num)
    EditText mEtManagerHostNum;
    @BindView(R.id.et_manager_port)
    EditText mEtManagerPort;
    @BindView(R.id.tv_ass_host_type)
    TextView mTvAssHostType;
    @BindView(R.id.et_ass_host_num)
    EditText mEtAssHostNum;
    @BindView(R.id.et_ass_port)
    EditText mEtAssPort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_host);

        // Binding has to happen before any annotated field is used; it goes through
        // CustomHostActivity_ViewBinding.
        ButterKnife.bind(this);

        initAppBar("设置服务地址", true);


        try {
            // This needs a public no-argument constructor and a public HOST_OFFLINE field. Any
            // exception is printed and the default stays "".
            Object managerBuildConfig = Class.forName("com.talritix.manager.BuildConfig").newInstance();
            Field alphaField = Class.forName("com.talritix.manager.BuildConfig").getField("HOST_OFFLINE");
            offlineManagerHost = (String) alphaField.get(managerBuildConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Object managerBuildConfig = Class.forName("com.talritix.assistant.BuildConfig").newInstance();
            Field alphaField = Class.forName("com.talritix.assistant.BuildConfig").getField("ASS_HOST_OFFLINE");
            offlineAssHost = (String) alphaField.get(managerBuildConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }

        refreshHostViews();

        mTvWarn.setText("注意事项\n" +
                "1. 切勿将地址手动改为线上\n" +
                "2. 修改地址发现奇怪问题，请重新打包app进行卸载重装");

    }

    private void refreshHostViews() {
        // This runs after every setHost in the save and revert handlers, before the labels are
        // refreshed.
        ApiClient.getInstance().initRetrofit();

        // The + "" turns a null host into the text "null" instead of passing null to setText.
        mTvManagerDefaultHost.setText(offlineManagerHost + "");
        mTvManagerCurHost.setText(AppConfig.getHost(new String[]{}) + "");
        // The inputs are cleared after every save or revert, so the next save starts from scratch.
        mEtManagerHostNum.setText("");
        mEtManagerPort.setText("");

        mTvAssDefaultHost.setText(offlineAssHost + "");
        mTvAssCurHost.setText(AppConfig.getHost(new String[]{}) + "");
        mEtAssHostNum.setText("");
        mEtAssPort.setText("");
    }

    @OnClick(R.id.tv_btn_manager_revert)
    void revertManagerHost() {
        SettingsStore.setHost("", "", "", new int[0]);
        refreshHostViews();
    }

    @OnClick(R.id.tv_btn_manager_save)
    void saveManagerHost() {
        // A save happens if any of the three inputs is non-empty; if all are empty, nothing
        // happens. The manager URL gets "client.php/" appended, and the ass URL gets nothing.
        if (!TextUtils.isEmpty(mTvManagerHostType.getText().toString()) ||
                !TextUtils.isEmpty(mEtManagerHostNum.getText().toString()) ||
                !TextUtils.isEmpty(mEtManagerPort.getText().toString())) {
            String uri = buildHostUrl(mTvManagerHostType.getText().toString().trim(),
                    mEtManagerHostNum.getText().toString().trim(),
                    mEtManagerPort.getText().toString().trim()) + "client.php/";

            SettingsStore.setHost("", "", uri, new int[0]);
            refreshHostViews();
        }

    }

    @OnClick(R.id.tv_btn_ass_revert)
    void revertAssHost() {
        SettingsStore.setHost("", "", "", new int[0]);
        refreshHostViews();
    }

    @OnClick(R.id.tv_btn_ass_save)
    void saveAssHost() {

        if (!TextUtils.isEmpty(mTvAssHostType.getText().toString()) ||
                !TextUtils.isEmpty(mEtAssHostNum.getText().toString()) ||
                !TextUtils.isEmpty(mEtAssPort.getText().toString())) {
            String uri = buildHostUrl(mTvAssHostType.getText().toString().trim(),
                    mEtAssHostNum.getText().toString().trim(),
                    mEtAssPort.getText().toString().trim());

            SettingsStore.setHost("", "", uri, new int[0]);
            refreshHostViews();
        }

    }

    /**
     * An empty num or port adds nothing. For example, num "3" inserts "-3" right after the type,
     * and port "8080" appends ":8080" after the fixed domain and before the final "/".
     */
    public String buildHostUrl(String type, String num, String port) {
        return String.format("http://%s%s.devhost.example%s/",
                type, TextUtils.isEmpty(num) ? "" : "-" + num, TextUtils.isEmpty(port) ? "" : ":" + port);
    }

    /**
     * One handler serves both type labels. Comparing the clicked view with mTvAssHostType decides
     * which label receives the choice.
     */
    @OnClick({R.id.tv_manager_host_type, R.id.tv_ass_host_type})
    void selectHostType(final View view) {

        ActionSheet.createBuilder(this, getFragmentManager())
                .setItems(hostTypes)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int itemId) {

                        if (view == mTvAssHostType) {
                            mTvAssHostType.setText(hostTypes[itemId]);
                        } else {
                            mTvManagerHostType.setText(hostTypes[itemId]);
                        }
                    }
                }).showDialog();
    }
}
