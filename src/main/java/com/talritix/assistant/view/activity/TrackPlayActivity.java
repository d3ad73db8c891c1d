/*
 * Replays a vehicle's recorded track on a Baidu map. On create, a replay-config request is
 * started. Its callback fills the time-range tabs and queries the track for the chosen range. The
 * track callback resamples the points into evenly spaced frames, draws the line and markers, and
 * enables play. A background thread runs this activity's run(), moving the car and label markers
 * frame by frame and advancing the seek bar. The UI thread steers it through the volatile playing,
 * loading and destroyed flags. The controls appear once both callbacks have counted themselves in
 * onPayCount.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.util.MapUtils;
import assistant.common.view.CircleImageView;
import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.c.ab.a.MonitorReplay;
import com.talritix.assistant.c.ab.a.ReplayConfig;
import com.talritix.assistant.model.entity.trans.monitor.TransMonitorCarInfo;
import com.talritix.assistant.model.entity.trans.monitor.TransMonitorCarList;
import com.talritix.assistant.model.entity.trans.monitor.TransMonitorReplayConfig;
import com.talritix.assistant.transmonitor.presenter.CarListByTimePresenter;
import com.talritix.assistant.transmonitor.presenter.ReplayConfigPresenter;
import com.talritix.assistant.view.view.NoSlideSeekBar;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.NumberUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The activity is the result sink for both presenters and also the Runnable of the play thread, so
 * run() and the UI callbacks share the fields below.
 */
public class TrackPlayActivity extends BaseActivity implements ReplayConfig.Result,
        MonitorReplay.Result, Runnable  {

    /**
     * Default value of frameIntervalTime. With FRAME_STEP_MS it gives 60000 / 80 = 750 frames per
     * resampled track.
     */
    private static final long ONE_MINUTE_MS = 60000;

    /**
     * Shortest time a frame is shown (the 4x speed), and the divisor that turns frameIntervalTime
     * into a frame count.
     */
    private static final long FRAME_STEP_MS = 80L;

    /**
     * The track being shown. It is replaced on each track callback and rewritten in place by
     * resampleTrack, and the play thread reads it by index.
     */
    ArrayList<TransMonitorCarInfo> points;

    private BaiduMap baiduMap;

    private UiSettings uiSettings;

    private ReplayConfigPresenter trackPresenter;

    private CarListByTimePresenter replayPresenter;

    private TransMonitorCarInfo carInfo;

    private TransMonitorReplayConfig replayConfig;

    private long startTime = 0;

    private long endTime = 0;

    private String startTimeStr;
    private String endTimeStr;

    private Marker carMarker;
    private Marker driverMarker;

    private Thread playThread;

    /**
     * These are volatile because the UI thread writes them and the play thread polls them. While
     * loading is set, the thread keeps playIndex at 0. destroyed ends both of its loops.
     */
    private volatile boolean playing = false;
    private volatile boolean loading = false;
    private volatile boolean destroyed = false;

    private DriverCarView driverCarView;
    private Handler handler = new Handler(Looper.getMainLooper());
    // 回放点位跳跃频率
    private long pointJumpFrequency = FRAME_STEP_MS;
    // 回放间隔
    private long frameIntervalTime = ONE_MINUTE_MS;//默认一分钟
    /**
     * Counts finished loads (config and track). showControlsIfReady reveals the controls once it
     * reaches 2.
     */
    private int onPayCount = 0; //控制按钮显示
    /**
     * Index of the frame the car is leaving. It is reset by run() and advanced only while playing.
     */
    private int playIndex = 0;

    /**
     * This runs after ButterKnife.bind, because it touches mBaiduMapView and the tab views. The
     * last call starts the config request that ends in onLoaded(TransMonitorReplayConfig).
     */
    private void initPresenters() {
        // The thread is created here and started on the first play. A second start() on the same
        // Thread would throw, so clickPlay creates a new one once the previous thread has ended.
        playThread = new Thread(this);
        carInfo = (TransMonitorCarInfo) getBundle().getSerializable("car_info");
        replayPresenter = new CarListByTimePresenter(this);
        trackPresenter = new ReplayConfigPresenter(this);
        baiduMap = mBaiduMapView.getMap();
        uiSettings = baiduMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);//禁止地图旋转
        highlightMultipleTab(3);
        // 初始化tab选择状态
        highlightDayTab(3);
        // Fixes the resampling target at 60000 ms, which is 750 frames.
        setIntervalMillis(ONE_MINUTE_MS);

        trackPresenter.onDone();
    }

    private void setIntervalMillis(long intervalMillis) {
        frameIntervalTime = intervalMillis;
    }

    private void initToolbar() {
        initAppBar("轨迹回放", true);
    }

    /**
     * Wraps the car info in a bundle under "default_bundle_key". initPresenters reads "car_info"
     * back through getBundle().
     */
    public static void start(Activity activity, TransMonitorCarInfo carInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("car_info", carInfo);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(activity, TrackPlayActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK is set up before the layout that contains the MapView is inflated.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.ass_activity_track_play);
        // Binding must come before initPresenters, which reads the bound map and tab views.
        ButterKnife.bind(this);
        initPresenters();
        initToolbar();
        // drawTrack and run() render this view into marker icons.
        driverCarView = new DriverCarView(this);
    }

    @BindView(R2.id.mBaiduMapView)
    MapView mBaiduMapView;

    @BindView(R2.id.mLlPayCons)
    LinearLayout mLlPayCons;

    //轨迹回放编辑布局
    @BindView(R2.id.mLlPaste)
    LinearLayout mLlPaste;

    //顶部弹框
    @BindView(R2.id.mLlHint)
    LinearLayout mLlHint;

    @BindView(R2.id.mTvHint)
    TextView mTvHint;

    //关闭弹框
    @BindView(R2.id.mIvCloseHint)
    ImageView mIvCloseHint;

    //轨迹回放  底部选择控件
    @BindView(R2.id.mLlContent)
    LinearLayout mLlContent;

    //开始时间
    @BindView(R2.id.mTvStartTime)
    TextView mTvStartTime;

    //播放进度
    @BindView(R2.id.mSeekBar)
    NoSlideSeekBar mSeekBar;

    //播放按钮
    @BindView(R2.id.mIvPlay)
    ImageView mIvPlay;

    //回放用时
    @BindView(R2.id.mTvReplayTime)
    TextView mTvReplayTime;

    //结束时间
    @BindView(R2.id.mTvEndTime)
    TextView mTvEndTime;

    //播放编辑布局
    @BindView(R2.id.mLlPaying)
    LinearLayout mLlPaying;

    //自定义时间
    @BindView(R2.id.mTvCustomTime)
    TextView mTvCustomTime;

    //最近1天前
    @BindView(R2.id.mTvOneDayBefore)
    TextView mTvOneDayBefore;

    //最近三天前
    @BindView(R2.id.mTvThreeDayBefore)
    TextView mTvThreeDayBefore;

    //最近7天前
    @BindView(R2.id.mTvSevenDayBefore)
    TextView mTvSevenDayBefore;

    //暂停播放
    @BindView(R2.id.mIvPaste)
    ImageView mIvPaste;

    //0.5倍速
    @BindView(R2.id.tv_half_one_multiple)
    TextView mTvHalfOneMultiple;

    @BindView(R2.id.tv_one_multiple)
    TextView mTvOneMultiple;

    @BindView(R2.id.tv_two_multiple)
    TextView mTvTwoMultiple;

    @BindView(R2.id.tv_four_multiple)
    TextView mTvFourMultiple;

    // 切换播放倍速
    @OnClick({R2.id.tv_half_one_multiple, R2.id.tv_one_multiple, R2.id.tv_two_multiple, R2.id.tv_four_multiple})
    public void onClickMultiple(View view) {
        // Sets the frame duration for the chosen speed: 0.5x is 640 ms, 1x is 320, 2x is 160 and
        // 4x is 80. The seek bar max is then rescaled; for example, 751 points at 1x gives 750 *
        // 320 = 240000.
        int multipleIndex = 0;
        if (view.getId() == R.id.tv_half_one_multiple) {
            pointJumpFrequency = 8 * FRAME_STEP_MS;
            multipleIndex = 0;
        } else if (view.getId() == R.id.tv_one_multiple) {
            pointJumpFrequency = 4 * FRAME_STEP_MS;
            multipleIndex = 1;
        } else if (view.getId() == R.id.tv_two_multiple) {
            pointJumpFrequency = 2 * FRAME_STEP_MS;
            multipleIndex = 2;
        } else if (view.getId() == R.id.tv_four_multiple) {
            pointJumpFrequency = FRAME_STEP_MS;
            multipleIndex = 3;
        }

        mSeekBar.setMax((int) ((points.size() - 1) * pointJumpFrequency));
        highlightMultipleTab(multipleIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flags are set first so that both loops in run() exit. The interrupt wakes the thread
        // from Thread.sleep, which throws into run()'s catch.
        playing = false;
        destroyed = true;
        mBaiduMapView.onDestroy();
        baiduMap.clear();
        playThread.interrupt();
    }

    @Override
    protected void onPause() {
        mBaiduMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mBaiduMapView.onResume();
        super.onResume();
    }

    @Override
    public void run() {
        try {
            while (!destroyed) {
                // Restarts from the first frame when play is pressed after the end was reached, or
                // when a new load is under way. The && binds tighter than the ||.
                if (playIndex >= points.size() - 1 && playing || loading) {
                    playIndex = 0;
                }
                long startPlayTime = 0;
                // Each pass moves the car across one frame pair. When playing is false the body
                // does nothing, and the loop keeps polling the flags until play resumes or
                // destroyed is set.
                while (playIndex < points.size() - 1 && !destroyed) {
                    if (loading) {
                        playIndex = 0;
                    }
                    if (playing) {
                        if (playIndex == 0) {
                            startPlayTime = DateTimeUtils.now();
                        }
                        long now = DateTimeUtils.now();//用于计算取图片等操作花费的时间
                        LatLng prePos = points.get(playIndex).getLatLng();
                        LatLng nextPos = points.get(playIndex + 1).getLatLng();

                        // targetScreen is the map centre, so twice its coordinates gives the map's
                        // width and height. For example, a centre of (540, 900) covers 0..1080 by
                        // 0..1800. If the next point falls outside that area, the map pans to it.
                        if (baiduMap != null && baiduMap.getMapStatus() != null) {
                            final Projection projection = baiduMap.getProjection();
                            Point out = projection.toScreenLocation(nextPos);
                            Point pt = baiduMap.getMapStatus().targetScreen;
                            if (out.x < 0 || out.x > pt.x * 2 || out.y < 0 || out.y > pt.y * 2) {
                                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(nextPos));
                            }
                        }

                        if (mBaiduMapView == null) {
                            return;
                        }
                        carMarker.setPosition(nextPos);
                        // The car icon is turned to face the bearing from the current point to the
                        // next.
                        carMarker.setRotate((float) MapUtils.bearing(prePos, nextPos));

                        driverMarker.setPosition(nextPos);

                        // The label bitmap is rebuilt only when the displayed speed or time text
                        // changes, since fromView renders a new bitmap on every call.
                        if (!TextUtils.equals(points.get(playIndex).speed, points.get(playIndex + 1).speed)
                                || !TextUtils.equals(points.get(playIndex).regTime, points.get(playIndex + 1).regTime)) {//速度或时间有变化才重置
                            driverCarView.setData(points.get(playIndex + 1));
                            driverMarker.setIcon(BitmapDescriptorFactory.fromView(driverCarView));
                        }
                        // Time already spent moving markers counts toward the frame, so the wait
                        // below only fills what is left of pointJumpFrequency.
                        long elapsedTime = DateTimeUtils.now() - now;

                        // The thread waits in 1 ms sleeps and moves the bar within the frame. For
                        // example, at 320 ms per frame, index 10 and 100 ms elapsed, the progress
                        // is 3300. While paused, elapsedTime stops growing. A new load breaks out
                        // with the index reset.
                        while (elapsedTime < pointJumpFrequency && !destroyed) {
                            if (loading) {
                                playIndex = 0;
                                break;
                            }
                            if (playing) {
                                long timeStart = DateTimeUtils.now();
                                Thread.sleep(1);
                                mSeekBar.setProgress((int) (playIndex * pointJumpFrequency + elapsedTime));
                                long timeEnd = DateTimeUtils.now();
                                elapsedTime += (timeEnd - timeStart);//计算等待的时间
                            }
                        }
                        mSeekBar.setProgress((int) (elapsedTime + playIndex * pointJumpFrequency));
                        Log.d("run--执行时间", "" + (DateTimeUtils.now() - now));
                        //播放结束
                        if (playIndex == points.size() - 2) {
                            Log.d("run--time", "" + (DateTimeUtils.now() - startPlayTime));
                            playing = false;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mLlPaying.setVisibility(View.GONE);
                                    mLlPaste.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                        // The index advances only while playing, so a pause keeps the current
                        // point until playback resumes.
                        playIndex++;
                    }
                }
            }

        } catch (Exception e) {
            // Any exception, including the InterruptedException that onDestroy causes during a
            // sleep, ends run() and so ends the thread. clickPlay then starts a fresh one.
            e.printStackTrace();
            if (!playThread.isInterrupted()) {
                playThread.interrupt();
            }
        }
    }

    /**
     * Disables play and sets loading, so the play thread stays at index 0 until drawTrack has
     * swapped in the new points. The result arrives in onLoaded(TransMonitorCarList).
     */
    private void queryReplayData() {
        mIvPlay.setClickable(false);// 禁止点播放, 等待数据加载完成
        loading = true;
        // With no range chosen yet, the default is the third config option's diff, given in
        // seconds and converted to ms, or the custom default diff when fewer options exist.
        if (startTime == 0 || endTime == 0) {
            if (replayConfig.options.size() > 2) {
                // Diffs are in seconds. For example, "86400" puts the start 86400000 ms (one day)
                // before now.
                startTime = DateTimeUtils.now() - NumberUtils.parseLong(replayConfig.options.get(2).diff) * 1000;
            } else {
                startTime = DateTimeUtils.now() - NumberUtils.parseLong(replayConfig.custom.defaultDiff) * 1000;
            }
            endTime = DateTimeUtils.now();
        }
        // The full timestamps go to the request, and the shorter month-day form goes on the
        // labels.
        startTimeStr = DateUtil.formatTime(startTime, "yyyy-MM-dd HH:mm:ss");
        endTimeStr = DateUtil.formatTime(endTime, "yyyy-MM-dd HH:mm:ss");

        mTvStartTime.setText(DateUtil.formatTime(startTime, "MM-dd HH:mm:ss"));
        mTvEndTime.setText(DateUtil.formatTime(endTime, "MM-dd HH:mm:ss"));
        replayPresenter.onDone(carInfo.drPhone, carInfo.drName, carInfo.carNum, startTimeStr, endTimeStr);
    }

    @Override
    public void onLoaded(TransMonitorCarList carList) {

        // At least two points are needed, because the car marker's bearing and each playback step
        // use a pair of points. Otherwise the activity shows a tip and closes.
        if (carList.list.size() > 1) {
            points = carList.list;
            drawTrack();
            onPayCount++;
            showControlsIfReady();
        } else {
            showTips("坐标点太少无法播放");
            finish();
        }
    }

    /**
     * This is synchronized because it is reached from both load callbacks. It reveals the controls
     * only when both loads are counted.
     */
    public synchronized void showControlsIfReady() { //异步加载有资源未准备好
        if (onPayCount >= 2) {
            mLlPayCons.setVisibility(View.VISIBLE);
            mLlHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoaded(TransMonitorReplayConfig config) {
        // replayConfig must be stored before queryReplayData, which reads its options and custom
        // defaults.
        replayConfig = config;
        queryReplayData();

        // The first three option titles go to the three preset tabs, and any further options get
        // no tab. The second loop hides the tabs left without an option. For example, with two
        // options i ends at 2, and only the seven-day tab is hidden.
        int i = 0;
        for (TransMonitorReplayConfig.Option option : config.options) {
            if (i == 0) {
                mTvOneDayBefore.setText(option.title);
            } else if (i == 1) {
                mTvThreeDayBefore.setText(option.title);
            } else if (i == 2) {
                mTvSevenDayBefore.setText(option.title);
            }
            i++;
        }
        for (; i <= 2; i++){
            if (i == 0) {
                mTvOneDayBefore.setVisibility(View.GONE);
            } else if (i == 1) {
                mTvThreeDayBefore.setVisibility(View.GONE);
            } else if (i == 2) {
                mTvSevenDayBefore.setVisibility(View.GONE);
            }
        }
        onPayCount++;
        showControlsIfReady();
    }

    /**
     * A failed config load closes the activity after showing the message.
     */
    @Override
    public void onReplayConfigMessage(String message) {
        showTips(message);
        finish();
    }

    /**
     * A failed track load also closes the activity after showing the message.
     */
    @Override
    public void onMessage(String message) {
        showTips(message);
        finish();
    }

    /**
     * Resamples the track into steps of equal length: the total path length divided by
     * frameIntervalTime / FRAME_STEP_MS. The method walks the original segments, spending the step
     * length. When the rest of a step fits inside the current segment, a new point is placed along
     * it and becomes the next start. For example, 7500 m over 750 frames gives 10 m steps. A 25 m
     * segment yields points at 10 m and 20 m, and its last 5 m carries into the next segment with
     * 5 m still to go.
     */
    private void resampleTrack(ArrayList<TransMonitorCarInfo> originPoints) {
        if (originPoints.size() > 1) {
            double totalDistance = 0;
            for (int i = 0; i < originPoints.size() - 1; i++) {
                totalDistance += MapUtils.distance(originPoints.get(i).getLatLng(), originPoints.get(i + 1).getLatLng());
            }
            // A track without any movement is kept as it is.
            if (totalDistance <= 0) {
                return;
            }
            ArrayList<TransMonitorCarInfo> result = new ArrayList<>();
            // frameIntervalTime / FRAME_STEP_MS is long division (60000 / 80 = 750) before the
            // double division.
            double remainingDis = totalDistance / (frameIntervalTime / FRAME_STEP_MS); //每帧移动距离

            int originIndex = 1;
            TransMonitorCarInfo a = originPoints.get(0);
            result.add(a);
            while (true) {
                double offset = MapUtils.distance(a.getLatLng(), originPoints.get(originIndex).getLatLng());
                // If the next original point is nearer than the remaining step, it is passed over
                // and its distance is used up. The loop ends once the last original point has been
                // passed.
                if (MapUtils.compare(offset, remainingDis) < 0) {
                    a = originPoints.get(originIndex);
                    originIndex += 1;
                    remainingDis -= offset;
                    if (originIndex >= originPoints.size()) {
                        break;
                    }
                } else {
                    TransMonitorCarInfo b = new TransMonitorCarInfo();
                    LatLng latLng = MapUtils.interpolate(a.getLatLng(), originPoints.get(originIndex).getLatLng(), remainingDis);
                    b.lat = latLng.latitude;
                    b.lng = latLng.longitude;
                    b.createTime = a.createTime;
                    b.direction = a.direction;
                    // The new point takes its speed and time text from whichever neighbour it lies
                    // nearer to. Its createTime and direction come from the point it started from.
                    if (MapUtils.distance(b.getLatLng(), a.getLatLng()) < MapUtils.distance(b.getLatLng(), originPoints.get(originIndex).getLatLng())) {
                        b.speed = a.speed;
                        b.regTime = a.regTime;
                    } else {
                        b.speed = originPoints.get(originIndex).speed;
                        b.regTime = originPoints.get(originIndex).regTime;
                    }
                    a = b;
                    result.add(a);
                    remainingDis = totalDistance / (frameIntervalTime / FRAME_STEP_MS); //每帧移动距离
                }
            }
            // originPoints is the same list as points when called from drawTrack. The list is
            // cleared only after result has been fully built from it.
            points.clear();
            points.addAll(result);
        }
    }

    private void drawTrack() {
        // Old overlays are removed before the resampled track and its markers are added.
        baiduMap.clear();
        // Clearing loading after the list is swapped lets the play thread run again. The thread
        // then reads the resampled points.
        resampleTrack(points);
        loading = false;

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        ArrayList<LatLng> latLngs = new ArrayList<>();
        for (TransMonitorCarInfo point : points) {
            builder.include(point.getLatLng());
            latLngs.add(point.getLatLng());
        }
        // The line is drawn through the resampled points, which are the same points the car moves
        // along.
        PolylineOptions polylineOptions = new PolylineOptions().points(latLngs).width(10).color(getResources().getColor(R.color.ass_color_fa8919));
        baiduMap.addOverlay(polylineOptions);

        MarkerOptions startMarker = new MarkerOptions()
                .position(points.get(0).getLatLng()).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ass_bg_start));
        baiduMap.addOverlay(startMarker);

        MarkerOptions endMarker = new MarkerOptions()
                .position(points.get(points.size() - 1).getLatLng()).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ass_bg_end));
        baiduMap.addOverlay(endMarker);

        // The car starts on the first point, turned toward the second.
        MarkerOptions carMarkersOptions = new MarkerOptions()
                .position(points.get(0).getLatLng()).anchor(0.5f, 0.5f).rotate((float) MapUtils.bearing(points.get(0).getLatLng(), points.get(1).getLatLng()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ass_icon_driver_car));
        carMarker = (Marker) baiduMap.addOverlay(carMarkersOptions);

        driverCarView.setData(points.get(0));
        // The label marker shows the driver view rendered as a bitmap for the first point, and
        // run() moves it along with the car.
        MarkerOptions driverMarkerOptions = new MarkerOptions().position(points.get(0).getLatLng()).anchor(0.5f, -10).icon(BitmapDescriptorFactory.fromView(driverCarView));
        driverMarker = (Marker) baiduMap.addOverlay(driverMarkerOptions);

        // destroyed is cleared here, so a play thread started afterwards can enter its loops.
        destroyed = false;
        // The seek bar max is in playback milliseconds for the current speed, and progress starts
        // again at zero.
        mSeekBar.setMax((int) ((points.size() - 1) * pointJumpFrequency));
        mSeekBar.setProgress(0);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        mIvPlay.setClickable(true);//绘制好了可以播放了
    }

    //时间选择控件
    @OnClick(R2.id.mTvCustomTime)
    void clickCustomTime() {
        // The picker's default range runs from custom.defaultDiff seconds before now up to now.
        final DateTimePickerFragment startTimePicker = DateTimePickerFragment.newInstance(2005, 1005, DateTimeUtils.now() - NumberUtils.parseLong(replayConfig.custom.defaultDiff) * 1000, DateTimeUtils.now());
        startTimePicker.showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
            @Override
            public void onDateTimeSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, long startMillis, long endMillis) {
                startTime = startMillis;
                endTime = endMillis;
                // The range is checked against custom.maxDiff and minDiff, both in seconds. The
                // picker is dismissed and the query sent only when the range fits. Otherwise the
                // dialog stays open with a tip.
                if (endTime - startTime > NumberUtils.parseLong(replayConfig.custom.maxDiff) * 1000) {
                    showTips("时间范围太长");
                } else if (endTime - startTime < NumberUtils.parseLong(replayConfig.custom.minDiff) * 1000) {
                    showTips("时间范围太短");
                } else {
                    queryReplayData();
                    highlightDayTab(0);
                    startTimePicker.dismiss();
                }
            }
        });
    }

    //点击选择一天前的
    @OnClick(R2.id.mTvOneDayBefore)
    void clickOneDayBefore() {
        // Tabs 1 to 3 use options 0 to 2 in the same order that onLoaded(TransMonitorReplayConfig)
        // used to write their titles.
        startTime = DateTimeUtils.now() - NumberUtils.parseLong(replayConfig.options.get(0).diff) * 1000;
        endTime = DateTimeUtils.now();
        highlightDayTab(1);
        queryReplayData();
    }

    //点击选择三天前
    @OnClick(R2.id.mTvThreeDayBefore)
    void clickThreeDayBefore() {
        startTime = DateTimeUtils.now() - NumberUtils.parseLong(replayConfig.options.get(1).diff) * 1000;
        endTime = DateTimeUtils.now();
        highlightDayTab(2);
        queryReplayData();
    }

    //点击选择七天前
    @OnClick(R2.id.mTvSevenDayBefore)
    void clickSevenDayBefore() {
        startTime = DateTimeUtils.now() - NumberUtils.parseLong(replayConfig.options.get(2).diff) * 1000;
        endTime = DateTimeUtils.now();
        highlightDayTab(3);
        queryReplayData();
    }

    //点击隐藏弹出框
    @OnClick(R2.id.mIvCloseHint)
    void clickCloseHint() {
        mLlHint.setVisibility(View.GONE);
    }

    //点击播放
    @OnClick(R2.id.mIvPlay)
    void clickPlay() {
        // playing is set first. A thread that is still alive, for example one polling while
        // paused, simply picks up the flag. An ended one is replaced, because a Thread cannot be
        // started twice.
        playing = true;
        if (!playThread.isAlive()) {
            playThread = new Thread(this);
            playThread.start();
        }
        mLlPaste.setVisibility(View.GONE);
        mLlPaying.setVisibility(View.VISIBLE);
    }

    //点击暂停
    @OnClick(R2.id.mIvPaste)
    void clickPaste() {
        // Only the flag is cleared. The play thread keeps playIndex and waits in its loops.
        playing = false;
        mLlPaying.setVisibility(View.GONE);
        mLlPaste.setVisibility(View.VISIBLE);
    }

    /**
     * Index 0 is the custom range and 1 to 3 are the presets. The selected tab is shown in the
     * accent colour and the rest in the primary text colour.
     */
    private void highlightDayTab(int index) {
        mTvCustomTime.setTextColor(getResources().getColor(index == 0 ? R.color.address_color_fa8919 : R.color.ass_text_primary_light));
        mTvOneDayBefore.setTextColor(getResources().getColor(index == 1 ? R.color.address_color_fa8919 : R.color.ass_text_primary_light));
        mTvThreeDayBefore.setTextColor(getResources().getColor(index == 2 ? R.color.address_color_fa8919 : R.color.ass_text_primary_light));
        mTvSevenDayBefore.setTextColor(getResources().getColor(index == 3 ? R.color.address_color_fa8919 : R.color.ass_text_primary_light));
    }

    /**
     * Indexes 0 to 3 are the 0.5x, 1x, 2x and 4x tabs, in the order onClickMultiple assigns them.
     */
    private void highlightMultipleTab(int index) {
        mTvHalfOneMultiple.setTextColor(getResources().getColor(index == 0 ? R.color.address_color_fa8919 : R.color.ass_text_primary_light));
        mTvOneMultiple.setTextColor(getResources().getColor(index == 1 ? R.color.address_color_fa8919 : R.color.ass_text_primary_light));
        mTvTwoMultiple.setTextColor(getResources().getColor(index == 2 ? R.color.address_color_fa8919 : R.color.ass_text_primary_light));
        mTvFourMultiple.setTextColor(getResources().getColor(index == 3 ? R.color.address_color_fa8919 : R.color.ass_text_primary_light));
    }

    /**
     * This is an inner class, because setData reads the outer carInfo for the name line. It is
     * never added to the screen; it is only rendered into the label marker's icon.
     */
    public class DriverCarView extends LinearLayout {

        @BindView(R2.id.tv_time)
        TextView mTvTime;

        @BindView(R2.id.tv_name)
        TextView mTvName;

        @BindView(R2.id.tv_speed)
        TextView mTvSpeed;

        @BindView(R2.id.civ_img)
        CircleImageView mCivImg;

        private int highlightColor;

        public DriverCarView(Context context) {
            this(context, null);
        }

        public DriverCarView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public DriverCarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            // The layout is inflated into this view before binding, so the bound ids are found
            // among its children.
            inflate(getContext(), R.layout.ass_view_track_play_car, this);
            ButterKnife.bind(this, this);
            highlightColor = getContext().getResources().getColor(R.color.ass_color_fa8919);
        }

        /**
         * The avatar is hidden, the name line comes from the car, and the time comes from the
         * point. The speed is formatted to two decimals, in bold at 14sp, followed by the unit at
         * 11sp. For example, "45.5" becomes "45.50 公里/小时".
         */
        public void setData(TransMonitorCarInfo poitn) {
            mCivImg.setVisibility(View.GONE);
            mTvName.setText(carInfo.show());
            mTvTime.setText(poitn.regTime);
            com.talritix.library.util.ColorText.Builder cb = new com.talritix.library.util.ColorText.Builder();

            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            com.talritix.library.util.ColorText ct = new com.talritix.library.util.ColorText(getContext(), decimalFormat.format(NumberUtils.parseDouble(poitn.speed)), R.color.ass_color_fa8919, DisplayUtil.spToPx(this.getContext(), 14));
            cb.append(ct.setBold(true));
            ct = new com.talritix.library.util.ColorText(getContext(), " 公里/小时", R.color.ass_color_fa8919, DisplayUtil.spToPx(getContext(), 11));
            cb.append(ct);
            mTvSpeed.setText(cb.build());
        }
    }
}
