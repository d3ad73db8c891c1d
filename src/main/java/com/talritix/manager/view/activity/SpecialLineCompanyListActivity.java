/*
 * Shows a paged list of companies returned by a query on the name passed to start, together with
 * the device's current coordinates. onCreate sets up the list, builds the header and menu in
 * initViews, creates a presenter that reports back through onSuccess or onError, and then starts a
 * refresh. loadData turns the number of rows already loaded into a 1-based page number for each
 * request. When a response's status is not "1", a prepared header is added; it says the named
 * company has no information yet, links to publishing it, and introduces related companies. The
 * inner ViewHolder fills each row and opens details or dials the company.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.internet.ImageLoader2;
import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.util.PhoneUtils;
import assistant.common.view.CircleImageView;
import assistant.common.view.StarRatingView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.common.R;

import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.manager.logisticsline.CompanyQueryApi;
import com.talritix.manager.model.entity.line.LineListInfo;
import com.talritix.manager.presenter.line.LineTimePresenter;
import com.talritix.manager.print2.LocationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SpecialLineCompanyListActivity extends ListRefreshActivity implements CompanyQueryApi.CompanyQueryListener {
  /**
   * Company name read from the launch bundle. It is the app bar title and the query text, and its
   * length positions the link span in the header.
   */
  private String title = "";
  /**
   * Header inflated once in initViews and added to the list only when a response's status is not
   * "1".
   */
  private View topView;
  TextView tvDescribe, tvTag;
  private LayoutInflater inflater;
  private CompanyQueryApi.CompanyQueryCallback presenter;
  /**
   * Set to this activity in initViews and used as the context for the ViewHolder's image loading.
   */
  private Context context;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initRecyclerView();
    initViews();

    // The presenter is created before autoRefresh, so it exists when loadData sends the first
    // request; it reports back to this activity as the listener.
    presenter = new LineTimePresenter(this);
    autoRefresh();
  }

  /**
   * The name goes into a bundle under "title", which initViews reads, and the bundle goes under
   * "default_bundle_key". The name should be non-null, because initViews calls title.length().
   */
  public static void start(Activity activity, String title/*公司名*/) {
    Intent intent = new Intent(activity, SpecialLineCompanyListActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("title", title);
    intent.putExtra("default_bundle_key", bundle);
    activity.startActivity(intent);
  }

  private void initViews() {
    context = this;
    title = getBundle().getString("title");
    initAppBar(title, true);
    // Link text that opens the create-company screen. updateDrawState paints it in colorTextBlue
    // and turns off the underline.
    ClickableSpan span = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        startActivity(new Intent(SpecialLineCompanyListActivity.this, SpecialLineCreateCompanyActivity.class));
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setColor(getResources().getColor(R.color.colorTextBlue));
        ds.setUnderlineText(false);
      }
    };
    inflater = LayoutInflater.from(this);
    topView = inflater.inflate(R.layout.view_top_sl_hot, null);
    tvDescribe = (TextView) topView.findViewById(R.id.tv_describe);
    tvTag = (TextView) topView.findViewById(R.id.tv_tag);
    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append("暂无'");
    builder.append(title);
    builder.append("'相关信息，您可以发布该公司信息\r");
    builder.append("为您推荐与'");
    builder.append(title);
    builder.append("'相关的其他公司");
    // The span offsets count from the start of the string. The opening text plus quote is 3
    // characters, and the link starts 9 characters after the quote that follows the title, giving
    // 12 + length; it covers 7 characters. For a title of length 4 the span runs from 16 to 23.
    // Any change to the fixed text above shifts these offsets.
    builder.setSpan(span, 12 + title.length(), 19+ title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvDescribe.setText(builder);
    tvTag.setText("热门公司");
    // Without LinkMovementMethod the TextView would not pass clicks to the ClickableSpan.
    tvDescribe.setMovementMethod(LinkMovementMethod.getInstance());
    showMenu(R.menu.menu_publish_special_line_company);
  }

  @Override
  public void onSuccess(MMResponse response) {
    Log.i("TAG", response.getData());
    LineListInfo info = LineListInfo.objectFromData(response.getData());
    // Any status other than "1", including null, takes this branch; calling "1".equals avoids an
    // exception on a null status.
    if(!"1".equals(info.result.status)){ //查无结果
      addView(topView, 1);
    }
    boolean hasMore = true;
    // Here pageIndex is treated as 0-based. With pageSize 20 and total "35", page 0 gives 20 < 35
    // so more remain, and page 1 gives 40 >= 35 so loading stops. total arrives as a string, and
    // Integer.valueOf throws NumberFormatException if it is not numeric.
    if ((info.pageIndex + 1) * info.pageSize >= Integer.valueOf(info.total)) {
      hasMore = false;
    }
    onDataLoaded(info.linesInfo, hasMore);
  }

  @Override
  public void onError(MMResponse response) {
    // Ends the refresh as failed before showing the server's error message.
    finishRefresh(false);
    showTips(response.getErrmsg());
  }

  @Override
  public void loadData(ArrayList<?> list, int pageSize) {
    String lat = LocationHelper.getInstance(getApplicationContext()).getLat();
    String lng = LocationHelper.getInstance(getApplicationContext()).getLng();
    // The page number is 1-based and comes from the rows already loaded: 40 rows with pageSize 20
    // request page 3, and an empty list requests page 1. Longitude is passed before latitude.
    presenter.query(title, lng, lat, list.size() / pageSize + 1, pageSize );
  }

  @Override
  public RefreshAdapter createAdapter() {
    return new RefreshAdapter(this) {
      @Override
      public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        return new ViewHolder(inflater.inflate(R.layout.list_item_sl_company, null));
      }
    };
  }

  class ViewHolder extends RefreshViewHolder {

    @BindView(R.id.iv_company_icon)
    CircleImageView ivCompanyIcon;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_location)
    TextView tvCompanyLocation;
    @BindView(R.id.tv_company_tel)
    TextView tvCompanyTel;
    @BindView(R.id.tv_company_route)
    TextView tvCompanyRoute;
    @BindView(R.id.tv_call_tell)
    TextView tvCallTell;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.srv_rate)
    StarRatingView srvRate;
    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindItem(RefreshViewHolder holder, final Object item, int position, int viewType) {
      // Items are cast to LinesInfoBean, the element type of info.linesInfo passed to
      // onDataLoaded; any other type throws ClassCastException.
      final LineListInfo.LinesInfoBean lineInfo = (LineListInfo.LinesInfoBean) item;
      // Each optional field hides its view when empty and shows it otherwise. Both states are set
      // on every bind, so nothing from an earlier item carries over.
      tvCompanyName.setVisibility(TextUtils.isEmpty(lineInfo.companyName) ? View.GONE : View.VISIBLE);
      tvCompanyName.setText(lineInfo.companyName);
      tvCompanyLocation.setVisibility(TextUtils.isEmpty(lineInfo.companyAddress) ? View.GONE : View.VISIBLE);
      tvCompanyLocation.setText(lineInfo.companyAddress);
      tvCompanyTel.setVisibility(TextUtils.isEmpty(lineInfo.companyPhone) ? View.GONE : View.VISIBLE);
      tvCompanyTel.setText(lineInfo.companyPhone);
      // The line count is placed before the fixed suffix; a null lineNum prints as "null".
      tvCompanyRoute.setText(String.format("%s%s", lineInfo.lineNum, "条线路"));
      if(TextUtils.isEmpty(lineInfo.distance)){
        tvDistance.setVisibility(View.GONE);
      }else {
        tvDistance.setVisibility(View.VISIBLE);
        tvDistance.setText(lineInfo.distance);
      }

      int res;
      // Even rows use one default head image and odd rows the other. The chosen image is the
      // placeholder and error image while loading, and the fallback when there is no icon.
      if(position % 2 == 0) res = R.mipmap.company_list_head_1;
      else res = R.mipmap.company_list_head_2;
      Drawable drawable = getResources().getDrawable(res);
      // Icon sources are tried in order: companyIconPath with a non-empty path, loaded from
      // getUrl(); then the companyIcon string; then the local default.
      if(lineInfo.companyIconPath != null && !TextUtils.isEmpty(lineInfo.companyIconPath.path))
        ImageLoader2.getInstance(context).load(lineInfo.companyIconPath.getUrl()).fitCenter().error(drawable).placeholder(drawable).into(ivCompanyIcon);
      else if(!TextUtils.isEmpty(lineInfo.companyIcon) )
        ImageLoader2.getInstance(context).load(lineInfo.companyIcon).fitCenter().error(drawable).placeholder(drawable).into(ivCompanyIcon);
      else ivCompanyIcon.setImageResource(res);
      // The listeners are replaced on each bind and capture this item's lineInfo, so a tap acts on
      // the row's current company.
      llContainer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          SpecialLineCompanyDetailActivity.startDetail(SpecialLineCompanyListActivity.this,lineInfo.companyId, "0", "search");
        }
      });

      tvCallTell.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          PhoneUtils.call(SpecialLineCompanyListActivity.this,lineInfo.companyPhone);
        }
      });
      setTags(lineInfo.tag);
      // A rating of zero or below hides the stars rather than showing an empty rating.
      if (lineInfo.starRating > 0) {
        srvRate.setRateValue(lineInfo.starRating);
        srvRate.setVisibility(View.VISIBLE);
      } else {
        srvRate.setVisibility(View.GONE);
      }
    }

    public void setTags(HashMap<String, String> tag) {
      // Clearing the container first keeps tags from an earlier bind from piling up.
      llTag.removeAllViews();
      if(tag != null && !tag.isEmpty() ) {
        llTag.setVisibility(View.VISIBLE);
        //标签
        for (Map.Entry<String, String> entry : tag.entrySet()) {
          // Entries with empty values are skipped, and the else-continue below skips every key
          // except the three styled ones, so vip_level never becomes a chip. Chips appear in
          // HashMap iteration order, not insertion order.
          if(TextUtils.isEmpty(entry.getValue())) continue;
          TextView textView = new TextView(SpecialLineCompanyListActivity.this);
          textView.setText(entry.getValue());
          if(TextUtils.equals(entry.getKey(), "is_advertiser"))
          {
            textView.setTextColor(getResources().getColor(R.color.color_677c90));
            textView.setBackgroundResource(R.drawable.label_tag_6f7c90);
          }
          else if(TextUtils.equals(entry.getKey(), "auth_state"))
          {
            textView.setTextColor(getResources().getColor(R.color.color_3fcb8e));
            textView.setBackgroundResource(R.drawable.label_tag_dcf4ef);
          }
          else if(TextUtils.equals(entry.getKey(), "line_type"))
          {
            textView.setTextColor(getResources().getColor(R.color.colorTextOrange));
            textView.setBackgroundResource(R.drawable.label_tag_ffefe4);
          } else continue;
          // setPadding and setMargins take raw pixels, while setTextSize(12) is in sp, so chip
          // spacing and text scale differently across screen densities.
          textView.setPadding(14, 6, 14, 6);
          textView.setTextSize(12);
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
          params.setMargins(0, 0, 20, 0);
          llTag.addView(textView, params);
        }
        // A vip_level of "2" or "3" puts a badge to the right of the company name. "1", any other
        // value or a missing key clears it, so a badge left by an earlier bind is removed.
        String key_ = tag.get("vip_level");
        if(TextUtils.equals(key_, "2"))//VIP
          tvCompanyName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_vip, 0);
        else if(TextUtils.equals(key_, "3"))//SVIP
          tvCompanyName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_vip_s, 0);
        else if(TextUtils.equals(key_, "1")) //普通
          tvCompanyName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        else tvCompanyName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      }else {
        // With no tags at all, the badge is cleared and the tag row is hidden.
        tvCompanyName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        llTag.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The menu item also opens the create screen, as the header link does, but only this path
    // records the analytics event. Super's result is returned in every case.
    if(item.getItemId() == R.id.publish_company) {
      Analytics.trackEvent(this, "line_m_024");
      startActivity(new Intent(this, SpecialLineCreateCompanyActivity.class));
    }
    return super.onOptionsItemSelected(item);
  }
}
