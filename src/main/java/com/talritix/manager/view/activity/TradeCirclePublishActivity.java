/*
 * Builds and publishes one trade-circle post. The type extra decides the title and which input
 * sections are visible. In clickPublish it also decides which entity is filled and turned into
 * JSON with Gson as the content. The visibility scope is kept in viewRange, plus a city or a
 * route, and showScope marks the choice. Car types and lengths come from CommonConfigPresenter
 * into two grid adapters, which clickPublish reads directly. The result arrives through
 * showPublishResult or showPublishError, and both dismiss the progress shown before the request.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talritix.library.address.AddressSelectionFragment;
import com.talritix.library.address.BundleCallback;
import com.talritix.manager.model.entity.circle.MMTradeCircleAdvertise;
import com.talritix.manager.model.entity.circle.MMTradeCircleCarload;
import com.talritix.manager.model.entity.circle.MMTradeCircleCircle;
import com.talritix.manager.model.entity.line.ImageBean;
import com.talritix.manager.model.entity.shunting.MMCommonConfig;
import com.talritix.manager.presenter.circle.CirclePublishPresenter;
import com.talritix.manager.presenter4.CommonConfigPresenter;
import com.talritix.manager.shunting.ShuntingPrintContract;
import com.talritix.manager.tradecircle.TradeCirclePublishContract;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.adapter.CarInfoAdapter;
import com.talritix.manager.view.view.CreateWaybillItemView;
import com.talritix.manager.view.view.TradeCircleScopeMatchCountView;
import com.talritix.manager.view.widget.CreateShuntingItemView;

import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;

import talritix.manager.R;

/**
 * 发布成单圈：type 为 circle（动态）、less_than_carload（零担）、carload（整车）或 advertise（招聘）。
 * 按类别把填写的内容拼成对应实体的 JSON 作为 content，连同可见范围一起发布。
 */
public class TradeCirclePublishActivity extends BaseToolbarActivity implements TradeCirclePublishContract.PublishView {

    /**
     * Request code for the route picker; onActivityResult acts only on results with this code.
     */
    private static final int REQUEST_SCOPE_ROUTE = 1000;

    // 可见范围 1:好友可见；2：市内可见；3:全国可见；4:线路可见
    private static final String SCOPE_FRIEND = "1";
    private static final String SCOPE_SAME_CITY = "2";
    private static final String SCOPE_ALL = "3";
    private static final String SCOPE_ROUTE = "4";

    CreateShuntingItemView mCsivLoadAddress;
    CreateShuntingItemView mCsivReceiveAddress;
    CreateShuntingItemView mCsivGoodsType;
    CreateShuntingItemView mCsivCarInfo;
    View mSplitLine;
    CreateShuntingItemView mCsivGoodsInfo;
    GridView mGvCarType;
    GridView mGvCarLength;
    TextView mBtnConfirmCarInfo;
    EditText publishContent;
    RecyclerView mRecyclerView;
    TextView tvMyLocation;
    CheckBox cbSwitchLocation;
    LinearLayout llCarload;
    LinearLayout llAdvertise;
    CreateWaybillItemView csivPosition;
    CreateWaybillItemView csivCity;
    CreateWaybillItemView csivWorkYears;
    CreateWaybillItemView csivWorkSalary;
    TextView mTvScopeFriend;
    ImageView mIvScopeFriend;
    RelativeLayout mRlScopeFriend;
    TextView mTvScopeRoute;
    ImageView mIvScopeRoute;
    TextView mTvRoute;
    RelativeLayout mRlScopeRoute;
    TextView mTvScopeSameCity;
    ImageView mIvScopeSameCity;
    TextView mTvCityHint;
    TextView mTvScopeAllHint;
    TextView mTvRouteHint;
    RelativeLayout mRlScopeSameCity;
    TextView mTvScopeAll;
    ImageView mIvScopeAll;
    RelativeLayout mRlScopeAll;
    TradeCircleScopeMatchCountView mSmcvFriend;
    TradeCircleScopeMatchCountView mSmcvRoute;
    TradeCircleScopeMatchCountView mSmcvSameCity;
    LinearLayout mLlContent;
    LinearLayout mLlPageContent;
    ImageView mIvPageImage;
    TextView mTvPageImage;
    EditText mEtPageTitle;
    EditText mEtPageAddress;

    /**
     * Any type other than carload, less_than_carload and advertise publishes a circle entity and
     * gets the title 发布动态. The page-content section shows only for exactly "circle".
     */
    private String type = "circle";
    /**
     * Starts at all-visible; showScope at the end of onCreate marks it.
     */
    private String viewRange = SCOPE_ALL;
    /**
     * Set from the location text at the moment same-city scope is tapped. It is sent only while
     * viewRange is same-city.
     */
    private String scopeCity = "";
    /**
     * Filled from the route picker's result and sent only while viewRange is route.
     */
    private String scopeStartCity = "";
    private String scopeEndCity = "";

    /**
     * Address bundles that selectAddress replaces and clickPublish reads with "" defaults. They
     * stay empty until the user picks an address.
     */
    private Bundle loadAddress = new Bundle();
    private Bundle receiveAddress = new Bundle();
    private CarInfoAdapter mCarTypeAdapter;
    private CarInfoAdapter mCarLengthAdapter;
    private TradeCirclePublishContract.PublishActions publishPresenter;

    public static void start(Activity activity, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        activity.startActivity(new Intent(activity, TradeCirclePublishActivity.class).putExtra(BUNDLE_KEY, bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_circle_publish);
        ButterKnife.bind(this);
        type = getExtras().getString("type", "circle");
        // Both carload kinds share the carload section and entity; only the title tells them
        // apart.
        boolean carload = "carload".equals(type) || "less_than_carload".equals(type);
        setupToolbar(carload ? ("carload".equals(type) ? "发布整车" : "发布零担")
                : "advertise".equals(type) ? "发布招聘" : "发布动态", true);
        llCarload.setVisibility(carload ? View.VISIBLE : View.GONE);
        llAdvertise.setVisibility("advertise".equals(type) ? View.VISIBLE : View.GONE);
        mLlPageContent.setVisibility("circle".equals(type) ? View.VISIBLE : View.GONE);
        // The car type and length grids stay hidden until the car-info row is tapped.
        showCarInfoPicker(false);

        mCsivLoadAddress.setContentTouchListener(new CreateShuntingItemView.OnShuntingTouchListener() {
            @Override
            public void onTouched() {
                selectAddress(mCsivLoadAddress, loadAddress);
            }
        });
        mCsivReceiveAddress.setContentTouchListener(new CreateShuntingItemView.OnShuntingTouchListener() {
            @Override
            public void onTouched() {
                selectAddress(mCsivReceiveAddress, receiveAddress);
            }
        });
        mCsivCarInfo.setContentTouchListener(new CreateShuntingItemView.OnShuntingTouchListener() {
            @Override
            public void onTouched() {
                showCarInfoPicker(true);
            }
        });

        mCarTypeAdapter = new CarInfoAdapter(this);
        mGvCarType.setAdapter(mCarTypeAdapter);
        mCarLengthAdapter = new CarInfoAdapter(this);
        mGvCarLength.setAdapter(mCarLengthAdapter);
        // The config result is used only when it is an MMCommonConfig; any other object is
        // ignored. onSuccess() is called on the presenter as soon as it is built.
        new CommonConfigPresenter(this, new ShuntingPrintContract.PrintView() {
            @Override
            public void showResult(Object o) {
                if (o instanceof MMCommonConfig) {
                    mCarTypeAdapter.setInfos(((MMCommonConfig) o).getCarType());
                    mCarLengthAdapter.setInfos(((MMCommonConfig) o).getCarLength());
                }
            }

            @Override
            public void showError(String s) {
                showToast(s);
            }
        }).onSuccess();

        publishPresenter = new CirclePublishPresenter(this);
        showScope();
    }

    private void selectAddress(final CreateShuntingItemView itemView, final Bundle target) {
        AddressSelectionFragment.show(getFragmentManager(), true, false, true, 1, null, new BundleCallback() {
            @Override
            public void onBundle(Bundle bundle) {
                // Clearing first keeps keys from an earlier pick, such as a district, from
                // surviving a pick that lacks them.
                target.clear();
                target.putAll(bundle);
                // The row shows province, city and district joined with no separator; a missing
                // part adds "".
                itemView.setContent(bundle.getString("province", "") + bundle.getString("city", "") + bundle.getString("district", ""));
            }
        });
    }

    private void showCarInfoPicker(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mGvCarType.setVisibility(visibility);
        mGvCarLength.setVisibility(visibility);
        mBtnConfirmCarInfo.setVisibility(visibility);
        mSplitLine.setVisibility(visibility);
    }

    void clickConfirmCarInfo() {
        // A missing selection shows as "", so a type with no length shows the type followed by a
        // space. The values are not stored here; clickPublish reads the adapters again.
        String carType = mCarTypeAdapter.getSelectedInfo();
        String carLength = mCarLengthAdapter.getSelectedInfo();
        mCsivCarInfo.setContent((carType == null ? "" : carType) + " " + (carLength == null ? "" : carLength));
        showCarInfoPicker(false);
    }

    void clickScopeAll() {
        viewRange = SCOPE_ALL;
        showScope();
    }

    void clickScopeSameCity() {
        viewRange = SCOPE_SAME_CITY;
        // The city is copied when the scope is tapped; a later change of the location text does
        // not update it.
        scopeCity = tvMyLocation.getText().toString();
        showScope();
    }

    void clickScopeFriend() {
        viewRange = SCOPE_FRIEND;
        showScope();
    }

    void clickScopeRoute() {
        // viewRange changes only when the picker returns RESULT_OK; backing out keeps the previous
        // scope.
        TradeCircleSelectScopeRouteActivity.start(this, REQUEST_SCOPE_ROUTE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing Intent or any other result code leaves the scope unchanged.
        if (requestCode == REQUEST_SCOPE_ROUTE && resultCode == RESULT_OK && data != null) {
            viewRange = SCOPE_ROUTE;
            scopeStartCity = data.getStringExtra("start_city");
            scopeEndCity = data.getStringExtra("to_city");
            // The route label is start-destination; an absent extra would appear as "null".
            mTvRoute.setText(scopeStartCity + "-" + scopeEndCity);
            showScope();
        }
    }

    private void showScope() {
        // Every assignment to viewRange is one of the four constants, so exactly one mark is
        // visible. INVISIBLE rather than GONE keeps the rows from shifting.
        mIvScopeAll.setVisibility(SCOPE_ALL.equals(viewRange) ? View.VISIBLE : View.INVISIBLE);
        mIvScopeSameCity.setVisibility(SCOPE_SAME_CITY.equals(viewRange) ? View.VISIBLE : View.INVISIBLE);
        mIvScopeFriend.setVisibility(SCOPE_FRIEND.equals(viewRange) ? View.VISIBLE : View.INVISIBLE);
        mIvScopeRoute.setVisibility(SCOPE_ROUTE.equals(viewRange) ? View.VISIBLE : View.INVISIBLE);
    }

    void clickPublish() {
        String text = publishContent.getText().toString().trim();
        // The location text is attached only while the location switch is checked.
        String myAddr = cbSwitchLocation.isChecked() ? tvMyLocation.getText().toString() : "";
        String content;
        // Each branch fills its entity and then validates it. If a required field is empty, it
        // returns with a toast before any progress or request. The required fields are both cities
        // for the carload kinds, the position for advertise, and the text for a circle.
        if ("carload".equals(type) || "less_than_carload".equals(type)) {
            MMTradeCircleCarload carload = new MMTradeCircleCarload();
            carload.start_province = loadAddress.getString("province", "");
            carload.start_city = loadAddress.getString("city", "");
            carload.start_district = loadAddress.getString("district", "");
            carload.end_province = receiveAddress.getString("province", "");
            carload.end_city = receiveAddress.getString("city", "");
            carload.end_district = receiveAddress.getString("district", "");
            carload.goods_type = mCsivGoodsType.getContent();
            carload.number = mCsivGoodsInfo.getContent();
            // Car type and length may be null when nothing was picked in the grids.
            carload.car_type = mCarTypeAdapter.getSelectedInfo();
            carload.car_length = mCarLengthAdapter.getSelectedInfo();
            carload.my_addr = myAddr;
            carload.content = text;
            // Photos are always sent as an empty list.
            carload.photos = new ArrayList<ImageBean>();
            if (TextUtils.isEmpty(carload.start_city) || TextUtils.isEmpty(carload.end_city)) {
                showToast("请选择装货地和卸货地");
                return;
            }
            content = GsonProvider.getGson().toJson(carload);
        } else if ("advertise".equals(type)) {
            MMTradeCircleAdvertise advertise = new MMTradeCircleAdvertise();
            advertise.position = csivPosition.getContent();
            advertise.city = csivCity.getContent();
            advertise.years = csivWorkYears.getContent();
            advertise.salary = csivWorkSalary.getContent();
            advertise.my_addr = myAddr;
            advertise.content = text;
            advertise.photos = new ArrayList<ImageBean>();
            if (TextUtils.isEmpty(advertise.position)) {
                showToast("请填写招聘职位");
                return;
            }
            content = GsonProvider.getGson().toJson(advertise);
        } else {
            MMTradeCircleCircle circle = new MMTradeCircleCircle();
            circle.articleUrl = mEtPageAddress.getText().toString().trim();
            circle.my_addr = myAddr;
            circle.content = text;
            circle.photos = new ArrayList<ImageBean>();
            if (TextUtils.isEmpty(text)) {
                showToast("请填写发布内容");
                return;
            }
            content = GsonProvider.getGson().toJson(circle);
        }
        // Progress is shown only after validation passes; both result callbacks dismiss it.
        showProgress("");
        // A scope that is not selected gets "" for its city or route, so stale values from an
        // earlier choice are not sent. Picking same-city and then route sends only the route
        // cities.
        publishPresenter.publishCircle(type, content, viewRange,
                SCOPE_SAME_CITY.equals(viewRange) ? scopeCity : "",
                SCOPE_ROUTE.equals(viewRange) ? scopeStartCity : "",
                SCOPE_ROUTE.equals(viewRange) ? scopeEndCity : "");
    }

    @Override
    public void showPublishResult(Object result) {
        dismissProgress();
        showToast("发布成功，审核通过后可见");
        finish();
    }

    @Override
    public void showPublishError(String message) {
        dismissProgress();
        // On error the screen stays open with its input kept, so the user can publish again.
        showToast(message);
    }
}
