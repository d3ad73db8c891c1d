/*
 * Lists one company's routes, page by page, for the company id and type passed to start. onCreate
 * prepares the list and app bar, creates a presenter that answers through onSuccess or onError,
 * and then starts a refresh. loadData asks the presenter for the next 1-based page, computed from
 * the rows already shown. Each row shows the departure and arrival places and a flag image that
 * cycles through three images by position; tapping it opens the route's detail screen.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.internet.MMResponse;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.common.R;

import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.manager.logisticsline.LineListApi;
import com.talritix.manager.model.entity.line.Line;
import com.talritix.manager.presenter.line.LinePricePresenter;

import java.util.ArrayList;

public class SpecialLineCompanyRouteActivity extends ListRefreshActivity implements LineListApi.LineListListener{
  /**
   * All three come from the launch bundle. title is only displayed, while type and companyId are
   * the query parameters.
   */
  private String title = "", type = "", companyId = "";
  private LayoutInflater inflater;
  private LineListApi.LineListCallback presenter;
  /**
   * Holds the most recently parsed response; it is assigned only in onSuccess.
   */
  private Line line;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initRecyclerView();
    initViews();

    presenter = new LinePricePresenter(this);
    autoRefresh();
  }

  /**
   * Extras go into a bundle under "default_bundle_key", with keys that initViews reads back
   * unchanged.
   */
  public static void start(Activity activity, String title, String type, String companyId) {
    Intent intent = new Intent(activity, SpecialLineCompanyRouteActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("title", title);
    bundle.putString("type", type);
    bundle.putString("companyId", companyId);
    intent.putExtra("default_bundle_key", bundle);
    activity.startActivity(intent);
  }

  private void initViews() {
    Bundle bundle = getBundle();
    title = bundle.getString("title");
    type = bundle.getString("type");
    companyId = bundle.getString("companyId");
    initAppBar(title, true);
    inflater = LayoutInflater.from(this);
  }

  @Override
  public void onSuccess(MMResponse response) {
    line = Line.objectFromData(response.getData());
    boolean hasMore = true;
    // Unlike the company list, pageIndex is compared without adding one, so it is treated as
    // 1-based here. With pageSize 20 and total 35, page 1 gives 20 < 35 so more remain, and page 2
    // gives 40 >= 35 so loading stops.
    if (line.pageIndex * line.pageSize >= line.total) {
      hasMore = false;
    }
    onDataLoaded(line.lineInfo, hasMore);
  }

  @Override
  public void onError(MMResponse response) {
    finishRefresh(false);
    showTips(response.getErrmsg());
  }

  @Override
  public void loadData(ArrayList<?> list, int pageSize) {
    // page = rows loaded / pageSize + 1; for example, 20 rows with pageSize 20 request page 2.
    presenter.list(companyId, type, list.size() / pageSize + 1, pageSize );
  }

  @Override
  public RefreshAdapter createAdapter() {
    return new RefreshAdapter(this) {
      @Override
      public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.list_item_company_route, null));
      }
    };
  }

  class ViewHolder extends RefreshViewHolder {

    @BindView(R.id.tv_start_province)
    TextView tvStartProvince;
    @BindView(R.id.tv_start_city)
    TextView tvStartCity;
    @BindView(R.id.tv_to_province)
    TextView tvToProvince;
    @BindView(R.id.tv_to_city)
    TextView tvToCity;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_flag)
    ImageView ivFlag;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindItem(RefreshViewHolder holder, final Object item, int position, int viewType) {
      final Line.LineInfoBean lineInfo = (Line.LineInfoBean) item;
      // If either province is missing, only the city names are shown, in the province views, and
      // both city views are hidden. Otherwise the province views carry the cities and the city
      // views carry the provinces. Visibility is set in both branches, so an earlier bind never
      // shows through.
      if(TextUtils.isEmpty(lineInfo.departureProvince) || TextUtils.isEmpty(lineInfo.arrivalProvince))
      {
        tvStartCity.setVisibility(View.GONE);
        tvToCity.setVisibility(View.GONE);
        tvStartProvince.setText(lineInfo.departureCity);
        tvToProvince.setText(lineInfo.arrivalCity);
      }else {
        tvStartCity.setVisibility(View.VISIBLE);
        tvToCity.setVisibility(View.VISIBLE);
        tvStartProvince.setText(lineInfo.departureCity);
        tvToProvince.setText(lineInfo.arrivalCity);
        tvStartCity.setText(lineInfo.departureProvince);
        tvToCity.setText(lineInfo.arrivalProvince);
      }
      // Flags rotate every three rows: position 4 gives 4 % 3 = 1, so the row gets the second
      // image.
      switch (position % 3){
        case 0:
          ivFlag.setImageResource(R.drawable.mgr_shape_rect_s6199f3_rlt4);break;
        case 1:
          ivFlag.setImageResource(R.drawable.mgr_shape_rect_sfa8919_rlt4);break;
        case 2:
          ivFlag.setImageResource(R.drawable.mgr_shape_rect_s31c27c_rlt4);break;
      }
      // The listener captures this row's lineInfo and opens its detail by lineId.
      llContainer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          SpecialLineDetailActivity.start(SpecialLineCompanyRouteActivity.this, lineInfo.lineId);
        }
      });
    }
  }
}
