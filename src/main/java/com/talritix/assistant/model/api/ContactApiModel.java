/*
 * Implements twelve listener methods, three for each of the Carrier, Customer, Driver and Org API
 * families. Every method sends requestData unchanged through the same RxJava chain: the Retrofit
 * service from ApiClient, ApiClient's JSON mapper, network work and mapping on an io thread, and
 * delivery on the Android main thread to ApiClient's subscriber wrapping the callback. No fields
 * are shared, so calls run independently of one another.
 */
package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.contact.CarrierApi;
import com.talritix.assistant.contact.CarrierListApi;
import com.talritix.assistant.contact.CarrierOpApi;
import com.talritix.assistant.contact.CustomerApi;
import com.talritix.assistant.contact.CustomerListApi;
import com.talritix.assistant.contact.CustomerOpApi;
import com.talritix.assistant.contact.DriverApi;
import com.talritix.assistant.contact.DriverListApi;
import com.talritix.assistant.contact.DriverOpApi;
import com.talritix.assistant.contact.OrgApi;
import com.talritix.assistant.contact.OrgListApi;
import com.talritix.assistant.contact.OrgOpApi;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Contact requests: the searchable lists and details of carriers, customers, drivers and staff (org
 * members), and adding, changing or removing them. Each sends the prepared request as given and hands the response to
 * the given callback.
 */
public class ContactApiModel implements CarrierApi.Listener, CarrierOpApi.Listener, CustomerApi.Listener, CustomerOpApi.Listener, DriverApi.Listener, DriverOpApi.Listener, OrgApi.Listener, OrgOpApi.Listener,
        CarrierListApi.Listener, CustomerListApi.Listener, DriverListApi.Listener, OrgListApi.Listener {

    /**
     * flatMap sits before observeOn, so the JSON mapping runs on the io thread with the request
     * and stays off the main thread; only the mapped result and errors are handed over.
     */
    @Override
    public void onCarrierInfo(String requestData, ResponseFailureCallback callback) {
        // Calling subscribe is what starts the request; the Retrofit Observable sends nothing
        // until then.
        ApiClient.getInstance().createService(CarrierApi.Service2.class)
                .getCarrierInfo(requestData)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    /**
     * Same chain as onCarrierInfo but through CarrierOpApi.Service2; requestData is not inspected
     * here, so any checks on it belong to the caller.
     */
    @Override
    public void onCarrierOp(String requestData, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(CarrierOpApi.Service2.class)
                .operateCarrier(requestData)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    /**
     * Same chain; each call gets its own subscription, so two lookups in flight both finish and
     * each reaches its own callback.
     */
    @Override
    public void onCustomerInfo(String requestData, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(CustomerApi.Service2.class)
                .getCustomerInfo(requestData)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    /**
     * Same chain; because subscribeOn sets the io scheduler for the whole upstream, moving it
     * elsewhere in the chain would not change where the request runs.
     */
    @Override
    public void onCustomerOp(String requestData, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(CustomerOpApi.Service2.class)
                .operateCustomer(requestData)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    /**
     * Same chain; a failure in the request or in the mapper ends the Observable with onError,
     * which observeOn carries to the main thread.
     */
    @Override
    public void onDriverInfo(String requestData, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(DriverApi.Service2.class)
                .getDriverInfo(requestData)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    /**
     * Same chain, through DriverOpApi.Service2; the method returns immediately and gives the
     * caller no handle on the pending request.
     */
    @Override
    public void onDriverOp(String requestData, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(DriverOpApi.Service2.class)
                .operateDriver(requestData)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    /**
     * Same chain, through OrgApi.Service2; all encoding of requestData is left to that service's
     * Retrofit annotations.
     */
    @Override
    public void onOrgInfo(String requestData, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(OrgApi.Service2.class)
                .getOrgInfo(requestData)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    /**
     * Same chain; the result reaches the callback on the main thread, so it can update views
     * without posting to a handler.
     */
    @Override
    public void onOrgOp(String requestData, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(OrgOpApi.Service2.class)
                .operateOrg(requestData)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    /**
     * Same chain for the carrier list; requestData is forwarded unchanged, so anything the server
     * needs must already be encoded in it.
     */
    @Override
    public void onCarrierList(String requestData, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(CarrierListApi.Service2.class)
                .getCarrierList(requestData)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    /**
     * Same chain, through CustomerListApi.Service2; like every method here it keeps nothing
     * between calls.
     */
    @Override
    public void onCustomerList(String requestData, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(CustomerListApi.Service2.class)
                .getCustomerList(requestData)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    /**
     * Same chain, through DriverListApi.Service2; mapping comes before the schedulers, as in the
     * rest of the class.
     */
    @Override
    public void onDriverList(String requestData, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(DriverListApi.Service2.class)
                .getDriverList(requestData)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    /**
     * Same chain, through OrgListApi.Service2, closing the set of list calls.
     */
    @Override
    public void onOrgList(String requestData, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(OrgListApi.Service2.class)
                .getOrgList(requestData)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }
}
