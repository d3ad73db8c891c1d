/*
 * Implements many request interfaces of the logistics-line, logistics-point and release screens by
 * turning each call into a Retrofit-style service call through the shared ApiClient. Each method
 * builds its service with createService, passes its arguments on, runs the call on the RxJava io
 * scheduler, delivers results on the Android main thread, and hands them to the subscriber that
 * subscribeJson builds from the caller's ResponseFailureCallback. The many request overloads are
 * told apart only by parameter list, so two interfaces declaring the same signature would share
 * one implementation. No state is kept between calls, and the Subscription each call returns is
 * dropped, so nothing here can cancel a request.
 */
package com.talritix.manager.model.impl;

import android.text.TextUtils;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.manager.logisticsline.LogisticsLineApi;
import com.talritix.manager.logisticsline.CityInfoApi;
import com.talritix.manager.logisticsline.CompanyQueryApi;
import com.talritix.manager.logisticsline.LineEditApi;
import com.talritix.manager.logisticsline.LegacyCompanyApi;
import com.talritix.manager.logisticsline.LineAuditApi;
import com.talritix.manager.logisticsline.LineCompanyApi;
import com.talritix.manager.logisticsline.LineCompanyDeleteApi;
import com.talritix.manager.logisticsline.LineCompanyEditApi;
import com.talritix.manager.logisticsline.LineDetailApi;
import com.talritix.manager.logisticsline.LineErrorApi;
import com.talritix.manager.logisticsline.LineListApi;
import com.talritix.manager.logisticsline.LineQueryApi;
import com.talritix.manager.logisticsline.LogisticsCompanySugApi;
import com.talritix.manager.logisticsline.MyReleaseApi;
import com.talritix.manager.logisticsline.RelateCompanyApi;
import com.talritix.manager.logisticsline.ImageUploadApi;
import com.talritix.manager.logisticsline2.LogisticsPointDelete;
import com.talritix.manager.logisticsline2.LogisticsPointEdit;
import com.talritix.manager.logisticsline2.LogisticsPointQuery;
import com.talritix.manager.model.entity.point.NetPoint;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Manager 通用模型基础层 界面请求网络实现类
 */
public class ManagerRequestImpl implements LogisticsLineApi.AuditListRequest, LineAuditApi.LineAuditRequest,
        LineCompanyApi.CompanyDetailRequest, LogisticsCompanySugApi.LogisticsCompanySugRequest,
        LegacyCompanyApi.LegacyCompanyRequest, LineCompanyEditApi.EditCompanyLineRequest,
        LineCompanyDeleteApi.DeleteCompanyRequest, LineErrorApi.LineErrorRequest, LineEditApi.EditLineRequest,
        LineDetailApi.LineDetailRequest, LineListApi.LineListRequest, CompanyQueryApi.CompanyQueryRequest,
        LineQueryApi.LineQueryRequest, ImageUploadApi.UploadImageRequest, MyReleaseApi.MyReleaseRequest,
        RelateCompanyApi.RelateCompanyRequest, CityInfoApi.CityInfoRequest,
        LogisticsPointQuery.QueryListener, LogisticsPointEdit.EditListener, LogisticsPointDelete.DeleteListener
{
        /**
         * Fetches a page of the user's own releases; page and count are forwarded in that order.
         */
        @Override
        public void request(int page, int count, ResponseFailureCallback callback) {
                // subscribeOn moves the network work off the main thread, and observeOn brings the
                // result back to it so the callback may update views.
                ApiClient.getInstance().createService(MyReleaseApi.MyReleaseService.class)
                        .getMyRelease(page,count)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApiClient.getInstance().subscribeJson(callback));
        }

        /**
         * Takes no filters: the related-company list is requested with only the callback.
         */
        @Override
        public void request(ResponseFailureCallback callback) {
                ApiClient.getInstance().createService(RelateCompanyApi.RelateCompanyService.class)
                        .getRelateCompany()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApiClient.getInstance().subscribeJson(callback));
        }

        /**
         * The city string is forwarded unchanged to getCityInfo.
         */
        @Override
        public void request(String city, ResponseFailureCallback callback) {
                ApiClient.getInstance().createService(CityInfoApi.CityInfoService.class)
                        .getCityInfo(city)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApiClient.getInstance().subscribeJson(callback));
        }

        /**
         * Edits a logistics point: the point's id comes first, then the separate companyId, then
         * the point's address, region and contact fields. A null point throws before any request
         * is made.
         */
        @Override
        public void onResult(String companyId, NetPoint point, ResponseFailureCallback callback) {
                 ApiClient.getInstance().createService(LogisticsPointEdit.EditApi.class).editPoint(
                         point.pointId,companyId,
                         point.address,point.province,point.city,point.district,
                         point.contacts,point.telephone,point.remark
                 )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApiClient.getInstance().subscribeJson(callback));
        }

        /**
         * Lists lines of one company filtered by lineType, with pageIndex before pageSize.
         */
        @Override
        public void request(String companyId, String lineType, int pageIndex, int pageSize, ResponseFailureCallback callback) {
                ApiClient.getInstance().createService(LineListApi.LineListService.class)
                        .getLineList(companyId, lineType,pageIndex,pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApiClient.getInstance().subscribeJson(callback));
        }

        /**
         * Posts an error report on a line; all five strings are sent as given.
         */
        @Override
        public void request(String type, String lineId, String companyId, String errorType, String remark,
                ResponseFailureCallback callback) {
                ApiClient.getInstance().createService(LineErrorApi.LineErrorService.class)
                        .postErrorFeedback(type, lineId, companyId, errorType, remark)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApiClient.getInstance().subscribeJson(callback));
        }

        /**
         * Here count goes before page, the reverse of the line-list overload above.
         */
        @Override
        public void request(String type, String province, String city, int count ,int page, ResponseFailureCallback callback) {
                // province and city are only sent together
                ApiClient.getInstance().createService(CompanyQueryApi.CompanyQueryService.class)
                        .getLogisticsCompany(type,
                                !TextUtils.isEmpty(city)&&!TextUtils.isEmpty(province)?province:"",
                                !TextUtils.isEmpty(city)&&!TextUtils.isEmpty(province)?city:"",
                                count,page
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApiClient.getInstance().subscribeJson(callback));
        }

        /**
         * Asks for the detail of one line; the auditId lets the same call serve audit views.
         */
        @Override
        public void request(String lineId, String type, String auditId, ResponseFailureCallback callback) {
                ApiClient.getInstance().createService(LineDetailApi.LineDetailService.class)
                        .getLineDetail(lineId,type,auditId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApiClient.getInstance().subscribeJson(callback));
        }

        /**
         * Eleven filters plus paging; dates, status, keyword and source pass through unchanged.
         */
        @Override
        public void request(String type, String fromDate, String toDate, String status, String keyword
                ,String source, String provinceName, String cityName, String districtName
                ,int count,int page, ResponseFailureCallback callback) {
                // provinceName and cityName are only sent together
                ApiClient.getInstance().createService(LineQueryApi.LineQueryService.class)
                        .getLogisticsLine(type,fromDate,toDate,status,keyword,source,
                                !TextUtils.isEmpty(cityName)&&!TextUtils.isEmpty(provinceName)?provinceName:"",
                                !TextUtils.isEmpty(cityName)&&!TextUtils.isEmpty(provinceName)?cityName:"",
                                districtName,count,page)
                        .subscribeOn(Schedulers.io()) 
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApiClient.getInstance().subscribeJson(callback));
        }

        /**
         * Uploads raw image bytes; the type string goes to uploadImage beside the body.
         */
        @Override
        public void request(String type, byte[] data, ResponseFailureCallback callback) {
                JsonObject svrParam = new JsonObject();
                svrParam.addProperty("type", type);

                // The bytes are sent as they are under an image/jpg media type; nothing here
                // checks that they really are a JPEG.
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), data);
                ApiClient.getInstance().createService(ImageUploadApi.UploadImageService.class)
                        .uploadImage(type,requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApiClient.getInstance().subscribeJson(callback));
        }

        /**
         * Returns company name suggestions for the typed keyword, one request per call with no
         * debouncing here.
         */
        @Override
        public void requestSuggestion(String keyWord, ResponseFailureCallback callback) {
                ApiClient.getInstance().createService(LogisticsCompanySugApi.LogisticsCompanySugService.class)
                        .getCompanySug(keyWord)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApiClient.getInstance().subscribeJson(callback));
        }

        /**
         * Saves a line edit; both company and line are passed as strings to editLine.
         */
        @Override
        public void request(String company, String line, ResponseFailureCallback callback) {
                ApiClient.getInstance().createService(LineEditApi.EditLineService.class)
                        .editLine(company,line)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApiClient.getInstance().subscribeJson(callback));
        }

        /**
         * The company id goes alone to editCompany on the legacy company service.
         */
        @Override
        public void requestEditCompany(String companyId, ResponseFailureCallback callback) {
                ApiClient.getInstance().createService(LegacyCompanyApi.LegacyCompanyService.class)
                        .editCompany(companyId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApiClient.getInstance().subscribeJson(callback));
        }

        /**
         * Six filters are forwarded in order type, start date, end date, deal status, then page
         * index before page size.
         */
        @Override
        public void request(String type, String startDate, String endDate, String dealStatus, int pageIndex, int pageSize, ResponseFailureCallback callback) {
                // The service is created anew on each call, as in every method here.
                ApiClient.getInstance().createService(LogisticsLineApi.AuditListService.class)
                        .getAuditList(type,startDate,endDate,dealStatus,pageIndex,pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApiClient.getInstance().subscribeJson(callback));
        }

        /**
         * Only the company string is sent; the service decides what is edited from it.
         */
        @Override
        public void requestEditCompanyLine(String company, ResponseFailureCallback callback) {
                ApiClient.getInstance().createService(LineCompanyEditApi.EditCompanyLineService.class)
                        .editCompanyLine(company)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApiClient.getInstance().subscribeJson(callback));
        }


        /**
         * companyId is passed as is to the delete service.
         */
        @Override
        public void requestDelete(String companyId, ResponseFailureCallback callback) {
                ApiClient.getInstance().createService(LineCompanyDeleteApi.DeleteCompanyService.class)
                        .deleteCompany(companyId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApiClient.getInstance().subscribeJson(callback));
        }

        /**
         * All four values are forwarded unchanged.
         */
        @Override
        public void request(String companyId, String type, String auditId, String lineId, ResponseFailureCallback callback) {
                ApiClient.getInstance().createService(LineCompanyApi.CompanyDetailService.class)
                        .getCompanyDetail(companyId,type,auditId,lineId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApiClient.getInstance().subscribeJson(callback));
        }

        /**
         * Submits an audit result: the id with its deal status and deal remark.
         */
        @Override
        public void requestAudit(String id, String dealStatus, String dealRemark, ResponseFailureCallback callback) {
                // The three strings are posted in the order id, deal status, deal remark.
                ApiClient.getInstance().createService(LineAuditApi.LineAuditService.class)
                        .postAudit(id,dealStatus,dealRemark)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApiClient.getInstance().subscribeJson(callback));
        }

        /**
         * Deletes a logistics point by pointId.
         */
        @Override
        public void deletePoint(String pointId, ResponseFailureCallback callback) {
                 ApiClient.getInstance().createService(LogisticsPointDelete.DeleteApi.class)
                         .deletePoint(pointId)
                         .subscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread())
                         .subscribe(ApiClient.getInstance().subscribeJson(callback));
        }

        /**
         * Loads points for the given company; this onResult overload is told apart from the edit one
         * only by its argument list.
         */
        @Override
        public void onResult(String companyId, ResponseFailureCallback callback) {
                // Same scheduling as every other method: io thread for the call, main thread for
                // the callback.
                ApiClient.getInstance().createService(LogisticsPointQuery.QueryApi.class).getPoints(companyId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApiClient.getInstance().subscribeJson(callback));

        }
}
