/*
 * Runs the screen where a shuttle trip is set up. It loads the current batch, lets the user enter
 * plate, driver name and phone with server-backed suggestions, and pick an arrival station. It
 * then requests a number from the server and hands everything to ShuttleScanVehicleActivity. The
 * three inputs share one SuggestionAdapter and one Handler: focus or typing sets the adapter's
 * filter type and schedules a search 500 ms later, cancelling any earlier pending one. The station
 * comes either from the batch, when it has exactly one station, or from a StationEntity delivered
 * on the EventBus.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.ShuttleBatchData;
import com.talritix.manager.model.entity.ShuttleBatchData.StationEntity;
import com.talritix.manager.model.entity.ShuttleSugData;
import com.talritix.manager.model.entity.ShuttleSugData.ShuttleSugItemData;
import com.talritix.manager.model.impl.ShuttleModelImpl;
import com.talritix.manager.view.activity.base.RefreshActivity;
import com.talritix.manager.view.view.InstantAutoComplete;
import com.talritix.manager.view.widget.CommonInputItemView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上车站  新建 拉货
 */
public class ShuttleCreateActivity extends RefreshActivity {
  private static final String TAG = ShuttleCreateActivity.class.getSimpleName();

  @BindView(R2.id.toolbar) Toolbar toolbar;
  //班次编号TextView
  @BindView(R2.id.tv_batch_id) TextView tvBatchId;
  //调度日期TextView
  @BindView(R2.id.tv_time) TextView tvTime;
  //应收金额
  @BindView(R2.id.cit_money) CommonInputItemView citMoney;
  //备注
  @BindView(R2.id.cit_remark) CommonInputItemView citRemark;
  //选择时间的LinearLayout
  @BindView(R2.id.ll_time) LinearLayout llTime;
  @BindView(R2.id.freight_back_now_ly) LinearLayout freightBackNowLy;
  //开始 Button
  @BindView(R2.id.tv_save_btn) TextView tvSaveBtn;
  //车牌号
  @BindView(R2.id.iac_car_number) InstantAutoComplete iacCarNumber;
  //司机姓名
  @BindView(R2.id.iac_driver_name) InstantAutoComplete iacDriverName;
  //司机电话
  @BindView(R2.id.iac_driver_phone) InstantAutoComplete iacDriverPhone;
  //到达地址TextView
  @BindView(R2.id.tv_arrive_address) TextView tvArriveAddress;
  //班次
  private ShuttleBatchData batchData;
  //到达地址的对象
  private StationEntity station;
  /**
   * One adapter serves all three inputs; its current filter type, not the view that owns it,
   * decides which value each row shows.
   */
  private SuggestionAdapter adapter;
  /**
   * Main-thread handler used to delay searches. Because all inputs share it,
   * removeCallbacksAndMessages(null) cancels a search pending from any field.
   */
  private Handler handler = new Handler();
  //启动参数中的类型，"taking" 为拉货
  private String type;

  @Override
  public void onRetry() {
    // Loads the batch for the current type and keeps it in batchData, which address() needs before
    // it can open the station list. Failure messages are ignored.
    new ShuttleModelImpl().fetchTrack(type, new ValueCallback2() {
      @Override
      public void onValue(Object value) {
        batchData = ((ShuttleBatchData) value);
        showBatch(batchData);
      }

      @Override
      public void onMessage(String message) {
      }
    });
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shuttle_create);
    ButterKnife.bind(this);
    setupToolbar(getString(R.string.collect_goods_title), true);
    //读取启动参数中的type
    readExtras();
    //fetch
    setRefreshing(false);
    // Registering lets onEventMainThread receive a selected station. It is paired with unregister
    // in onDestroy.
    EventBus.getDefault().register(this);
    //输入框的搜索适配器
    adapter = new SuggestionAdapter(this);

    //车牌号
    iacCarNumber.setThreshold(1);
    // With a threshold of 1 the dropdown can show after one character, but the rows come from the
    // server rather than from local filtering.
    iacCarNumber.setAdapter(adapter);
    iacCarNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // On focus the adapter switches to car numbers and, 500 ms later, searches with an empty
        // key so a list appears before any typing. Clearing pending work first means quick focus
        // changes leave only the last field's search.
        if (hasFocus) {
          adapter.setFilterType(SuggestionAdapter.TYPE_CAR_NUMBER);
          handler.removeCallbacksAndMessages(null);
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              searchSuggestions("");
            }
          }, 500);
        }
      }
    });

    //电话
    iacDriverPhone.setThreshold(1);
    iacDriverPhone.setAdapter(adapter);
    iacDriverPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          adapter.setFilterType(SuggestionAdapter.TYPE_DRIVER_PHONE);
          handler.removeCallbacksAndMessages(null);
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              searchSuggestions("");
            }
          }, 500);
        }
      }
    });

    //姓名
    iacDriverName.setThreshold(1);
    iacDriverName.setAdapter(adapter);
    iacDriverName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          adapter.setFilterType(SuggestionAdapter.TYPE_DRIVER_NAME);
          handler.removeCallbacksAndMessages(null);
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              searchSuggestions("");
            }
          }, 500);
        }
      }
    });

    // Picking from any of the three dropdowns fills all three fields from the same suggestion
    // item.
    iacCarNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fillSuggestion(position);
      }
    });

    iacDriverName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fillSuggestion(position);
      }
    });

    iacDriverPhone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fillSuggestion(position);
      }
    });

    iacCarNumber.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The type is set before every edit, so the shared adapter shows plates while this field
        // is typed in, even if another field set a different type.
        SuggestionAdapter sa = (SuggestionAdapter) iacCarNumber.getAdapter();
        sa.setFilterType(SuggestionAdapter.TYPE_CAR_NUMBER);
      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void afterTextChanged(final Editable editable) {
        // Each change drops the pending search and schedules a new one, so typing "A" then "B"
        // within 500 ms sends a single search for "AB". The Editable is read only when the
        // runnable runs.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            searchSuggestions(editable.toString());
          }
        }, 500);
      }
    });

    iacDriverPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        SuggestionAdapter sa = (SuggestionAdapter) iacDriverPhone.getAdapter();
        sa.setFilterType(SuggestionAdapter.TYPE_DRIVER_PHONE);
      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void afterTextChanged(final Editable editable) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            searchSuggestions(editable.toString());
          }
        }, 500);
      }
    });

    iacDriverName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        SuggestionAdapter sa = (SuggestionAdapter) iacDriverName.getAdapter();
        sa.setFilterType(SuggestionAdapter.TYPE_DRIVER_NAME);
      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void afterTextChanged(final Editable editable) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            searchSuggestions(editable.toString());
          }
        }, 500);
      }
    });
  }

  /**
   * 按关键字获取联想数据
   * */
  private void searchSuggestions(String key) {
    // cancelTrack is the call that returns suggestions here. Its result replaces the adapter's
    // whole list, and a failure leaves the previous list in place.
    new ShuttleModelImpl().cancelTrack(key, new ValueCallback2() {
      @Override
      public void onValue(Object value) {
        ShuttleSugData data = ((ShuttleSugData) value);
        Log.i(TAG, data.toString());
        // setItems notifies observers, so an open dropdown redraws with the new rows.
        adapter.setItems(data.getData());
      }

      @Override
      public void onMessage(String message) {

      }
    });
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(StationEntity stationEntity) {
    // Stores the chosen station so start() can send its id, then shows its short name.
    station = stationEntity;
    showArriveAddress();
    Log.i(TAG, stationEntity.toString());
  }

  /**
   * 将选中的车牌、姓名、电话填入输入框
   * */
  private void fillSuggestion(int position) {
    // Reads the shared adapter through the plate field, so position indexes the list last loaded,
    // whichever dropdown was tapped.
    SuggestionAdapter sa = (SuggestionAdapter) iacCarNumber.getAdapter();
    ShuttleSugItemData sugItemData = (ShuttleSugItemData) sa.getItem(position);
    // Each setText also runs that field's TextWatcher. After the three calls the adapter's type is
    // driver phone, and only one search, for the phone text, is still pending, since each call
    // cancels the one before.
    iacCarNumber.setText(sugItemData.getCar_number());
    iacDriverName.setText(sugItemData.getDriver_name());
    iacDriverPhone.setText(sugItemData.getDriver_phone());
  }

  public static void launch(Context context, String type) {
    Bundle bundle = new Bundle();
    // This key is read back by readExtras when the activity starts.
    bundle.putString("type", type);
    Intent intent = new Intent(context, ShuttleCreateActivity.class);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  private void readExtras() {
    // Without extras, type stays null, and start() then sends kind 2.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      type = bundle.getString("type");
    }
  }

  /**
   * 展示班次信息
   */
  private void showBatch(ShuttleBatchData data) {
    //调度日期
    tvTime.setText(data.getTruck_time());
    //班次编号
    tvBatchId.setText(data.getCar_batch());
    //到达地址
    if (data.getStation().size() == 1) {
      // With exactly one station it is selected automatically; with none or several, the address
      // stays unset until the user picks one.
      station = data.getStation().get(0);
      showArriveAddress();
    }
  }

  /**
   * 展示到达地址
   */
  private void showArriveAddress() {
    tvArriveAddress.setText(station.getShort_name());
    tvArriveAddress.setTextColor(getResources().getColor(R.color.color_333333));
  }

  @OnClick(R2.id.tv_arrive_address)
  void address() {
    // The station list opens only after the batch has loaded with at least one station; otherwise
    // the tap does nothing.
    if (batchData != null && batchData.getStation() != null && batchData.getStation().size() != 0) {
      //跳转到网点列表
      ShuttleSelectArriveAddress.start(this, batchData.getStation());
    }
  }

  @OnClick(R2.id.tv_save_btn)
  void start() {
    //出车
    if (TextUtils.isEmpty(iacCarNumber.getText().toString())) {
      showToast("请填写车牌号");
    } else if (TextUtils.isEmpty(iacDriverName.getText().toString())){
      showToast("请填写司机姓名");
    } else if (TextUtils.isEmpty(iacDriverPhone.getText().toString())){
      showToast("请填写司机电话");
    } else if (station == null) {
      showToast("请选择到达地址");
    } else {
      // Reached only when all three fields are non-empty and a station is set. The checks stop at
      // the first gap, so with plate and name filled but phone empty, only the phone message is
      // shown.
      new ShuttleModelImpl().fetchTrackTripleResult(iacCarNumber.getText().toString(), iacDriverName.getText().toString(), iacDriverPhone.getText().toString(), new ValueCallback2() {
        @Override
        public void onValue(Object value) {
          // The returned string is passed on as the shunting order number.
          String tripleResult = ((String) value);//调车单号

          Log.i(TAG, tripleResult);
          //进入扫描车辆页面
          ShuttleScanVehicleActivity.startLoadWithDetails(ShuttleCreateActivity.this,
              "",
              tripleResult,//调车单号
              iacCarNumber.getText().toString(),//车牌号
              tvBatchId.getText().toString(),//班次号
              station.getId(),//网点id
              tvTime.getText().toString(),//调度日期
              citRemark.getContent(),//备注
              citMoney.getContent(),//运费
              "0",
              "taking".equals(type) ? 1 : 2//1:拉货,2:送货
          );
          // Finishing removes this form from the back stack, so going back from the scan screen
          // does not return here.
          finish();
        }

        @Override
        public void onMessage(String message) {
          // Server-side rejections are shown to the user, and the form stays open for another try.
          showToast(message);
        }
      });
    }
  }

  class SuggestionAdapter extends BaseAdapter implements Filterable {

    private Context context;

    //搜索类型,0:车牌号,1:司机姓名,2:司机电话
    public static final int TYPE_CAR_NUMBER = 0;
    public static final int TYPE_DRIVER_NAME = 1;
    public static final int TYPE_DRIVER_PHONE = 2;

    /**
     * Stays at -1 until a field first gains focus or is edited; in that state getView leaves each
     * row's text as inflated.
     */
    private int filterType = -1;
    private List<ShuttleSugItemData> items;
    private SuggestionFilter filter;

    public void setFilterType(int filterType) {
      this.filterType = filterType;
    }

    public SuggestionAdapter(Context context) {
      this.context = context;
    }

    public void setItems(List<ShuttleSugItemData> items) {
      this.items = items;
      notifyDataSetChanged();
    }

    @Override
    public int getCount() {
      return items == null ? 0 : items.size();
    }

    @Override
    public Filter getFilter() {
      if (filter == null) {
        filter = new SuggestionFilter();
      }
      return filter;
    }

    @Override
    public Object getItem(int position) {
      // With no items, getCount is 0, so the widget normally asks for no positions.
      return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      LayoutInflater inflater = LayoutInflater.from(context);
      View v = inflater.inflate(R.layout.netpoint_item_view, null);

      TextView name = (TextView) v.findViewById(R.id.name);
      // Row text follows filterType: 0 shows the plate, 1 the driver name, 2 the phone.
      if (filterType == 0) {
        name.setText(items.get(position).getCar_number());
      }
      if (filterType == 1){
        name.setText(items.get(position).getDriver_name());
      }
      if (filterType == 2){
        name.setText(items.get(position).getDriver_phone());
      }

      return v;
    }

    class SuggestionFilter extends Filter {

      @Override
      protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // performFiltering runs off the main thread and does not narrow by constraint. It reports
        // the server-supplied list as is, creating an empty list if none has arrived yet.
        if (SuggestionAdapter.this.items == null) {
          SuggestionAdapter.this.items = new ArrayList<>();
        }
        results.values = SuggestionAdapter.this.items;
        results.count = SuggestionAdapter.this.items.size();
        return results;
      }

      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
        // Counted again here on the UI thread, where the list is changed.
        results.count = SuggestionAdapter.this.items.size();
        // A non-empty list tells observers to refresh. An empty one marks the adapter's data
        // invalid instead.
        if (results.count > 0) {
          SuggestionAdapter.this.notifyDataSetChanged();
        } else {
          SuggestionAdapter.this.notifyDataSetInvalidated();
        }
      }
    }
  }
}
