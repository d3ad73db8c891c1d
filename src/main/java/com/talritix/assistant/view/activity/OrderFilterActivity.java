/*
 * Lets the user build an order search filter and hands it back to the calling fragment as a
 * Bundle. The caller's bundle arrives through the intent, fillFields shows its saved display names
 * in a MultiInput, and each picker writes both an id or key and a display name back into the same
 * bundle. The network and operator pickers open CommonSugActivity, whose searches go through the
 * two presenters. The replies return through the UserSuggest.Result and OrgSugApi.View2 methods
 * and go to the single stored sugCallback. Confirm adds the typed order number and returns the
 * bundle with RESULT_OK.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.truck.dispatch.OrgSugApi;
import com.talritix.assistant.c.aa.UserSuggest;
import com.talritix.assistant.model.entity.stock.StockListResponse;
import com.talritix.assistant.model.entity.sug.ManagerInformation;
import com.talritix.assistant.model.entity.waybill.NetPointBean;
import com.talritix.assistant.presenter2.OrderSearchPresenter;
import com.talritix.assistant.presenter.sug.ManagerSuggestPresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.MultiInput;
import com.talritix.library.widget.menu.ActionSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import assistant.common.internet.MMResponse;
import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;
import java.util.Map;

public class OrderFilterActivity extends BaseActivity implements UserSuggest.Result, OrgSugApi.View2 {

    @BindView(R2.id.mi_area)
    MultiInput mMiArea;
    @BindView(R2.id.tv_btn_confirm)
    TextView mTvBtnConfirm;

    /**
     * Runs the searches for both network pickers; it is created in onCreate after setFilterItems,
     * which works because it is only used once a picker searches.
     */
    private OrgSugApi.Presenter pointPresenter;

    /**
     * Runs the operator picker's search; its replies arrive through onEmpty and onLoaded.
     */
    private UserSuggest.Selection managerPresenter;

    // Request codes for the suggestion pickers
    private static final int REQUEST_CODE_CO_POINT = 1001;

    private static final int REQUEST_CODE_ARR_POINT = 1002;

    private static final int REQUEST_CODE_OPERATOR = 1003;

    /**
     * Callback of the picker search in progress. Each search overwrites it and every reply method
     * clears it after use, so a reply goes to the callback stored last, and a reply that arrives
     * when none is stored is dropped.
     */
    private CommonSugActivity.SugCallback sugCallback;

    /**
     * Reused buffer for operator suggestions; onLoaded clears it each time and hands this same
     * list instance to the callback.
     */
    private ArrayList<NetPointBean.OrgInfoBean> managers = new ArrayList<>();

    /**
     * Holds query keys such as "co_point_id", "mgr_id" and "order_state" alongside display keys
     * ("local_co_point_name", "mgr_name", "local_order_state"), which fillFields uses to refill
     * the inputs when the screen reopens.
     */
    private Bundle searchBundle;
    /**
     * Options for the state picker, in display order; the index chosen in the action sheet maps
     * straight back into this list.
     */
    private ArrayList<StockListResponse.PointSug> orderStates;

    public static void start(
            Fragment fragment,
            Bundle searchBundle,
            ArrayList<StockListResponse.PointSug> order_states,
            int requestCode
    ) {
        Intent intent = new Intent(fragment.getActivity(), OrderFilterActivity.class);
        // Writes the options into the caller's own bundle before sending it, so the states travel
        // with the filter and come back in the result.
        searchBundle.putSerializable("order_states", order_states);
        intent.putExtra("search_bundle", searchBundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ass_activity_pre_arrival_order_filter);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, since it adds items to mMiArea.
        setFilterItems();

        pointPresenter = new OrderSearchPresenter(this);
        managerPresenter = new ManagerSuggestPresenter(this);
    }

    private void setFilterItems() {
        initAppBar("查找运单", true);

        mMiArea.addItem(new MultiInput.InputItem(2, "order_num", "运单号", "请录入"));
        mMiArea.addItem(new MultiInput.InputItem("co_point", "开单网点", "请选择",
                new MultiInput.InputItem.OnPickListener() {
                    @Override
                    public void onPick(String key) {
                        CommonSugActivity.startForResult(OrderFilterActivity.this, "选择开单网点",
                                null, 1, true, 1, new CommonSugActivity.SugSearcher() {
                                    @Override
                                    public void search(String keywords, CommonSugActivity.SugCallback callback) {
                                        sugCallback = callback;
                                        // Replies come back through onOrgSugLoaded or
                                        // onOrgSugFailed; "orderType" is whatever the caller put
                                        // in the bundle.
                                        pointPresenter.filterOrgs(true, keywords, searchBundle.getString("orderType"));
                                    }
                                }, REQUEST_CODE_CO_POINT);
                    }
                }).setIconRes(R.drawable.ass_icon_arrow_down));
        mMiArea.addItem(new MultiInput.InputItem("arr_point", "目的网点", "请选择",
                new MultiInput.InputItem.OnPickListener() {
                    @Override
                    public void onPick(String key) {
                        CommonSugActivity.startForResult(OrderFilterActivity.this, "选择目的网点",
                                null, 1, true, 1, new CommonSugActivity.SugSearcher() {
                                    @Override
                                    public void search(String keywords, CommonSugActivity.SugCallback callback) {
                                        sugCallback = callback;
                                        pointPresenter.filterOrgs(true, keywords, searchBundle.getString("orderType"));
                                    }
                                }, REQUEST_CODE_ARR_POINT);
                    }
                }).setIconRes(R.drawable.ass_icon_arrow_down));
        mMiArea.addItem(new MultiInput.InputItem("order_st", "运单状态", "请选择",
                new MultiInput.InputItem.OnPickListener() {
                    @Override
                    public void onPick(String key) {
                        // With no options the tap does nothing, and the field keeps its value.
                        if (orderStates == null || orderStates.isEmpty()) {
                            return;
                        }

                        String[] strings = new String[orderStates.size()];
                        for (int i = 0; i < orderStates.size(); i++) {
                            StockListResponse.PointSug orderState = orderStates.get(i);
                            strings[i] = orderState.value;
                        }
                        ActionSheet.createBuilder(OrderFilterActivity.this, getFragmentManager())
                                .setItems(strings)
                                .setCancelText("取消")
                                .setListener(new ActionSheet.ActionSheetListener() {
                                    @Override
                                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                                    }

                                    @Override
                                    public void onItemSelected(ActionSheet actionSheet, int index) {
                                        // The key goes into the query, while the value is shown
                                        // and kept under "local_order_state", so fillFields keeps
                                        // the pair together.
                                        searchBundle.putString("order_state", orderStates.get(index).key);
                                        searchBundle.putString("local_order_state", orderStates.get(index).value);
                                        mMiArea.setItemValue("order_st", orderStates.get(index).value);
                                    }
                                })
                                .showDialog();
                    }
                }).setIconRes(R.drawable.ass_icon_arrow_down));
        mMiArea.addItem(new MultiInput.InputItem("operator", "经办人", "请选择",
                new MultiInput.InputItem.OnPickListener() {
                    @Override
                    public void onPick(String key) {
                        CommonSugActivity.startForResult(OrderFilterActivity.this, "选择经办人",
                                null, 1, true, 1, new CommonSugActivity.SugSearcher() {
                                    @Override
                                    public void search(String keywords, CommonSugActivity.SugCallback callback) {
                                        sugCallback = callback;
                                        // Replies arrive through onLoaded on success or onEmpty
                                        // otherwise.
                                        managerPresenter.onSelected(searchBundle.getString("orderType"), keywords);
                                    }
                                }, REQUEST_CODE_OPERATOR);
                    }
                }).setIconRes(R.drawable.ass_icon_arrow_down));

        // Read only after the items exist, because fillFields writes into them; a missing extra
        // gives an empty bundle, so every input shows "" and the state picker has no options.
        searchBundle = getIntent().getBundleExtra("search_bundle");
        if (searchBundle == null) {
            searchBundle = new Bundle();
        }

        fillFields();

    }

    private void fillFields() {
        // Dropped when no state name is kept, so the state key always matches the shown state.
        if (!searchBundle.containsKey("local_order_state")) {
            searchBundle.remove("order_state");
        }
        // Read back from the bundle, including after clickClear rebuilt it with the same list.
        orderStates = (ArrayList<StockListResponse.PointSug>) searchBundle.getSerializable("order_states");

        // A missing key shows as an empty string.
        mMiArea.setItemValue("order_num", searchBundle.getString("order_num", ""));
        mMiArea.setItemValue("co_point", searchBundle.getString("local_co_point_name", ""));
        mMiArea.setItemValue("arr_point", searchBundle.getString("local_arr_point_name", ""));
        mMiArea.setItemValue("order_st", searchBundle.getString("local_order_state", ""));
        mMiArea.setItemValue("operator", searchBundle.getString("mgr_name", ""));
    }

    @OnClick(R2.id.tv_btn_clear)
    void clickClear() {
        // Keep the available order states so the state picker still works after clearing
        ArrayList<StockListResponse.PointSug> states = orderStates;
        String orderType = searchBundle.getString("orderType");
        // The fresh bundle holds only order_states and orderType, so all other keys are gone
        // until the screen is opened again.
        searchBundle = new Bundle();
        searchBundle.putSerializable("order_states", states);
        searchBundle.putString("orderType", orderType);
        // Blanks every input, since only order_states and orderType remain in the bundle.
        fillFields();
    }

    @OnClick(R2.id.tv_btn_confirm)
    void clickConfirm() {
        // Only the order number is typed in; picked values were already stored by the picker
        // callbacks.
        Map<String, String> results = mMiArea.getResult();

        // Whatever the map holds for order_num replaces the earlier value, including null if the
        // key is absent.
        searchBundle.putString("order_num", results.get("order_num"));

        Intent intent = new Intent();
        intent.putExtra("search_bundle", searchBundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onEmpty(MMResponse response) {
        // Passes the server's error message to the open picker.
        if (sugCallback != null) {
            sugCallback.onFailure(response.getErrmsg());
        }
        sugCallback = null;
    }

    @Override
    public void onLoaded(Map<String, ManagerInformation> sugSelections) {
        // Turns each manager into an OrgInfoBean (id, and name as shortName) so the operator
        // picker returns the same type as the network pickers and onActivityResult can read it
        // under "result"; the map keys are not used.
        managers.clear();
        for (Map.Entry<String, ManagerInformation> selection :
                sugSelections.entrySet()) {
            NetPointBean.OrgInfoBean bean = new NetPointBean.OrgInfoBean();
            bean.id = selection.getValue().id;
            bean.shortName = selection.getValue().name;
            managers.add(bean);
        }

        if (sugCallback != null) {
            sugCallback.onSuccess(managers);
        }
        sugCallback = null;
    }

    @Override
    public void onOrgSugLoaded(MMResponse response) {
        if (sugCallback != null) {
            // The TypeToken keeps the element type, so Gson builds OrgInfoBean objects instead of
            // generic maps; the raw ArrayList cast fits the callback's parameter.
            Gson gson = GsonProvider.getGson();
            sugCallback.onSuccess((ArrayList) gson.fromJson(
                    response.getData(),
                    new TypeToken<ArrayList<NetPointBean.OrgInfoBean>>() {
                    }.getType()));
        }
        sugCallback = null;
    }

    @Override
    public void onOrgSugFailed(MMResponse response) {
        if (sugCallback != null) {
            sugCallback.onFailure(response.getErrmsg());
        }
        sugCallback = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent leaves the bundle and the inputs unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_CO_POINT:
                    NetPointBean.OrgInfoBean coPoint = (NetPointBean.OrgInfoBean) data.getSerializableExtra("result");
                    if (coPoint != null) {
                        // The id goes into the query; shortName is both shown and stored for
                        // refilling on reopen.
                        searchBundle.putString("co_point_id", coPoint.id);
                        searchBundle.putString("local_co_point_name", coPoint.shortName);
                        mMiArea.setItemValue("co_point", coPoint.shortName);
                    }
                    break;

                case REQUEST_CODE_ARR_POINT:
                    NetPointBean.OrgInfoBean arrPoint = (NetPointBean.OrgInfoBean) data.getSerializableExtra("result");
                    if (arrPoint != null) {
                        searchBundle.putString("arr_point_id", arrPoint.id);
                        searchBundle.putString("local_arr_point_name", arrPoint.shortName);
                        mMiArea.setItemValue("arr_point", arrPoint.shortName);
                    }
                    break;

                case REQUEST_CODE_OPERATOR:
                    NetPointBean.OrgInfoBean operator = (NetPointBean.OrgInfoBean) data.getSerializableExtra("result");
                    if (operator != null) {
                        // The operator uses the "mgr_id" and "mgr_name" keys, and "mgr_name" is
                        // also what fillFields shows.
                        searchBundle.putString("mgr_id", operator.id);
                        searchBundle.putString("mgr_name", operator.shortName);
                        mMiArea.setItemValue("operator", operator.shortName);
                    }
            }
        }
    }
}
