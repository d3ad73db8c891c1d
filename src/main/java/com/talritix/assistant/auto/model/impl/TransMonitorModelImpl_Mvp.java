/*
 * Implements five vehicle-monitoring model contracts. Each method issues one network request
 * through the shared ApiClient singleton. Every method obtains an implementation of its contract's
 * Api interface from ApiClient, calls one query on it, subscribes on the RxJava io scheduler,
 * observes on the Android main thread, and passes results to the subscriber that ApiClient builds
 * from the given callback. The class keeps no fields, so its methods can be called in any order.
 */
package com.talritix.assistant.auto.model.impl;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.ab.a.MonitorCarInfo;
import com.talritix.assistant.c.ab.a.MonitorCarList;
import com.talritix.assistant.c.ab.a.MonitorReplay;
import com.talritix.assistant.c.ab.a.MonitorSuggest;
import com.talritix.assistant.c.ab.a.ReplayConfig;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A single stateless instance can serve all five contracts, since it implements each of their
 * Model interfaces.
 */
public class TransMonitorModelImpl_Mvp
        implements ReplayConfig.Model, MonitorCarList.Model, MonitorCarInfo.Model, MonitorReplay.Model,
        MonitorSuggest.Model {
    /**
     * 获取数据回放配置
     **/
    @Override
    public void requestReplayConfig(final ResponseFailureCallback callback) {
        // subscribeOn moves the request to an io thread and observeOn delivers results on the main
        // thread, so the callback runs on the UI thread.
        ApiClient.getInstance().createService(ReplayConfig.Api.class).fetchReplayConfig()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(callback));
    }

    /**
     * 查询提示
     **/
    @Override
    public void requestSuggest(String keyword, final ResponseFailureCallback callback) {
        // The keyword is handed to suggest unchanged.
        ApiClient.getInstance().createService(MonitorSuggest.Api.class).suggest(keyword)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(callback));
    }

    /**
     * 获取车辆详情
     **/
    @Override
    public void requestCarInfo(String param, final ResponseFailureCallback callback) {
        // param is passed through unchanged to queryOne; any formatting is up to the caller.
        ApiClient.getInstance().createService(MonitorCarInfo.Api.class).queryOne(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(callback));
    }

    /**
     * 获取车辆列表信息
     **/
    @Override
    public void requestCarList(String param, final ResponseFailureCallback callback) {
        // Same pipeline as requestCarInfo, but param goes to queryAll.
        ApiClient.getInstance().createService(MonitorCarList.Api.class).queryAll(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(callback));
    }

    /**
     * 查询回放
     **/
    @Override
    public void requestReplay(String param, final ResponseFailureCallback callback) {
        // Same pipeline again, with param passed to replay.
        ApiClient.getInstance().createService(MonitorReplay.Api.class).replay(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(callback));
    }

}
