/*
 * Holds the server's request paths as string constants, one field per endpoint, so network code
 * names a field instead of repeating a literal. Each value starts with a slash and is usually a
 * controller segment followed by an action segment. Some values also carry a script or API prefix
 * such as /client.php. The interface has no methods and no state. Interface fields are implicitly
 * public, static and final, and each is set from a literal, so each is a compile-time constant
 * that the compiler copies into every class that reads it; changing a value means recompiling
 * those classes.
 */
package com.talritix.manager.network;

/**
 * Classes may implement this interface to use the names unqualified. Several names share one
 * value, as noted below, so a path does not map back to a single field name; when tracing an
 * endpoint, search by value as well as by name.
 */
public interface ApiPaths {

    public static final String accountGetWithdrawInfo = "/Account/getWithdrawInfo";
    /**
     * The pay-password paths (reset, isset and check) are separate from the password-change paths
     * further down, which use modifyPassword under /Login/ and /Account/.
     */
    public static final String accountResetPayPassword = "/Account/resetPayPassword";
    public static final String accountIssetPayPassword = "/Account/issetPayPassword";
    public static final String accountCheckPayPassword = "/Account/checkPayPassword";
    /**
     * There are three verify-code paths: this getVerifyCode under /Account/, sendVerifyCode under
     * /Account/ near the end, and sendVerifyCode under /Login/. They are distinct strings, so the
     * field chosen decides the controller.
     */
    public static final String accountGetVerifyCode = "/Account/getVerifyCode";
    public static final String accountCheckVerifyCode = "/Account/checkVerifyCode";

    // 账户余额
    public static final String payPaymentPage = "/Pay/paymentPage";
    /**
     * This path, recharge, payVerify and get_promotion use a lowercase /pay/ segment, while
     * paymentPage and the truck-cost paths use /Pay/. The strings differ by case, so the exact
     * casing is part of each constant's value.
     */
    public static final String payQueryBalance = "/pay/query_balance"; // 账户余额
    public static final String payRecharge = "/pay/recharge"; // 充值
    /**
     * 支付卡车费（从余额，第三方支付）
     */
    public static final String payTruckCostBy3party = "/Pay/payTruckCostBy3party";
    /**
     * 支付卡车费（从余额划扣）
     */
    public static final String payTruckCost = "/Pay/payTruckCost";
    /**
     * 支付校验
     */
    public static final String payVerify = "/pay/payVerify";

    /**
     * 推广明细
     */
    public static final String payGetPromotion = "/pay/get_promotion";

    /**
     * This is a /Pay/ action like payTruckCost. Settling the same delivery fees goes through
     * /Delivery/coDeliverySettle further down, which is a different path.
     */
    public static final String payCoDelivery = "/Pay/payCoDelivery"; // 支付配送委托费

    /**
     * 全部订单列表
     */
    public static final String orderListAll = "/order_list";
    /**
     * These root-level paths have no controller segment and use snake_case. getOrderList here
     * shares no value with financeOrderList or orderPushOrderList, which end in getOrderList under
     * /Finance/ and /OrderPush/.
     */
    public static final String getOrderList = "/get_order_list";
    public static final String orderListFirstPage = "/order_list_first_page";
    public static final String searchOrder = "/search_order";

    // 异常列表
    public static final String abnormalListV2 = "/Abnormal/abnormalListV2";

    // 异常申诉
    public static final String updateAbnormal = "/Abnormal/updateAbnormal";

    // 异常流转
    public static final String shiftAbnormal = "/abnormal/shiftAbnormal";

    // 异常处理
    public static final String abnormalOp = "/Abnormal/abnormalOp";

    // 异常详情
    public static final String abnormalId = "/Abnormal/abnormalId";

    // 获取异常处理建议
    public static final String abnormalOperatorSug = "/Abnormal/abnormalOperatorSug";

    // 异常图片下载
    public static final String abnormalPictureDownLoad = "/Abnormal/pictureDownLoad";

    // 异常图片上传
    public static final String abnormalPictureUpLoad = "/Abnormal/pictureUpLoad";

    /**************************************
     * 登录接口
     **************************************/
    public static final String login = "/Login/login";

    // 订单录入
    public static final String orderOinfo = "/Order/oinfo";
    /**
     * orderModify shares the /Order/ controller with the order-entry path above. The custom order
     * log add, modify and delete paths further down are a separate set on the same controller.
     */
    public static final String orderModify = "/Order/orderModify";

    /**
     * This is another order list under /Order/. Its value differs from the root-level /order_list
     * (orderListAll) and from /Order/orderList (orderListPage), so each of the three names reaches
     * its own path.
     */
    public static final String orderAppOrderList = "/Order/appOrderList";

    /************************************** 签收 签回 **************************************/
    public static final String orderGetSignOrderList = "/Order/get_sign_order_list";
    public static final String orderCanSignCheck = "/Order/canSignCheck";
    public static final String orderGetTheOrder = "/Order/getTheOrder";
    /**
     * orderSignReceiveAgain below holds this exact string, so both names reach one endpoint.
     * Anything that tells a first signing from a repeat must travel in the request, not in the
     * path.
     */
    public static final String orderSignReceive = "/Order/signReceive";
    /**
     * The set and get pair for the mobile sign configuration uses snake_case actions, unlike most
     * /Order/ actions. A path typed out elsewhere must keep the underscores to match.
     */
    public static final String orderSetMobileSignConfig = "/Order/set_mobile_sign_config";
    public static final String orderGetMobileSignConfig = "/Order/get_mobile_sign_config";
    public static final String orderIsCanSign = "/Order/isCanSign";
    public static final String orderGetSignInfo = "/Order/getSignInfo";
    public static final String orderSignByOrderNum = "/Order/signByOrderNum";
    /**
     * This has the same value as orderSignReceive. Changing one constant without the other would
     * split callers that now reach the same endpoint.
     */
    public static final String orderSignReceiveAgain = "/Order/signReceive";
    public static final String orderSetSignBack = "/Order/setSignBack";
    public static final String orderSearchOrdersBoss = "/Order/searchOrdersBoss";

    /************************************** 订单处理：打印 标记订单收款等 **************************************/
    public static final String orderSetMobilePrintFlag = "/Order/set_mobile_print_flag";
    /**
     * Both flag setters in this block use snake_case actions under /Order/, matching the mobile
     * sign config pair above.
     */
    public static final String orderSetReceivedMoneyFlag = "/Order/set_received_money_flag";

    /************************************** 获取签收回单照片 **************************************/

    public static final String interfaceUploadPhoto = "/Interface/uploadPhoto";
    public static final String interfaceDeletePhoto = "/Interface/deletePhoto";
    public static final String interfaceGetSignReceiveImg = "/Interface/getSignReceiveImg";


    /**
     * These list paths differ by controller: transferInListContent is under /Transfer/, while the
     * batch list and its detail are under /TransferBatch/.
     */
    public static final String transferInListContent = "/Transfer/transferInListContent";
    public static final String transferInBatchListContent = "/TransferBatch/transferInBatchListContent";
    public static final String transferBatchDetail = "/TransferBatch/transferBatchDetail";
    /**
     * This is the only value on the /Distribution/ controller.
     */
    public static final String distributionUnionEntitySearch = "/Distribution/unionEntitySearch";

    /**
     * Reject and accept share /Transfer/. The preparatory steps orderListAcceptPre and
     * orderAcceptPre, and the cancel orderAcceptCancel, are declared further down on the same
     * controller.
     */
    public static final String transferOrderReject = "/Transfer/orderReject";
    public static final String transferOrderListAccept = "/Transfer/orderListAccept";


    public static final String orderAddCustomOrderLog = "/Order/addCustomOrderLog";
    public static final String orderModifyCustomOrderLog = "/Order/modifyCustomOrderLog";
    public static final String orderDelCustomOrderLog = "/Order/delCustomOrderLog";

    /**
     * This is the only value on /Stocks/. The two fields after it return to /Transfer/.
     */
    public static final String stocksList = "/Stocks/stocksList";
    public static final String transferListContent = "/Transfer/transferListContent";
    public static final String transferOrderHandle = "/Transfer/transferOrderHandle";

    /**
     * Cancel and modify are separate /Transfer/ actions, apart from transferOrderHandle above.
     */
    public static final String cancelTransfer = "/Transfer/cancelTransfer";
    public static final String modifyTransfer = "/Transfer/modifyTransfer";

    /**
     * userListCompany and userAddComUser are /User/ actions declared beside /Order/ cooperation
     * paths. The field prefix tells the controller; the position in the list does not.
     */
    public static final String userListCompany = "/User/listCompany";
    public static final String userAddComUser = "/User/addComUser";
    /**
     * orderCo and orderCoHandle differ only by the Handle suffix. orderCoOffline further down is a
     * third /Order/ path in the same family, and userRecordCoOfflineInfo sits under /User/.
     */
    public static final String orderCo = "/Order/co";
    public static final String orderCoHandle = "/Order/coHandle";
    public static final String orderSearchPerson = "/Order/searchPerson";
    public static final String userRecordCoOfflineInfo = "/User/recordCoOfflineInfo";

    /**
     * The template controller segment is lowercase here, unlike the capitalised segments around
     * it.
     */
    public static final String templateGetTemplate = "/template/getTemplate";
    /**
     * get_sug_oinfo is snake_case under /Interface/. /Order/oinfo and /Log/oinfo_log, which share
     * the oinfo word, sit on other controllers.
     */
    public static final String interfaceGetSugOinfo = "/Interface/get_sug_oinfo";

    public static final String orderNameSug = "/Order/NameSug";
    public static final String userGetTransitShed = "/User/getTransitShed";
    /**
     * sugDefaultSugToCity and sugMemberCodeSug are the two /Sug/ paths. Other lookups ending in
     * Sug, such as orderNameSug, truckRecordSug and pickOrderSug, stay on their own controllers.
     */
    public static final String sugDefaultSugToCity = "/Sug/DefaultSugToCity";
    public static final String priceSystemGetPriceList = "/PriceSystem/getPriceList";
    /**
     * Checking a member code and adding a member are both /Customer/ actions. The member-code
     * suggestion declared between them is on /Sug/.
     */
    public static final String customerCheckSetEditMemberCode = "/Customer/checkSetEditMemberCode";
    public static final String sugMemberCodeSug = "/Sug/memberCodeSug";
    public static final String customerAddMember = "/Customer/addMember";

    public static final String orderListPage = "/Order/orderList";
    public static final String orderDetail = "/Order/orderDetail";
    public static final String orderDelete = "/Order/orderDelete";

    /**
     * innerUserShift and groupShift further down are both /Login/ actions but distinct paths.
     */
    public static final String loginInnerUserShift = "/Login/innerUserShift";

    public static final String driverCargo = "/Driver/cargo";

    /**
     * The car paths from here to push_trucker_message are root-level snake_case values with no
     * controller segment, like the order list paths near the top.
     */
    public static final String carDetail = "/car_detail";

    public static final String getOrderByCarRecord = "/get_order_by_car_record";

    public static final String carList = "/car_list";

    /**
     * carRecordDetailCopy on the next line has this same value, so both fields address one
     * endpoint.
     */
    public static final String carRecordDetail = "/car_record_detail";
    public static final String carRecordDetailCopy = "/car_record_detail";

    public static final String getCarPoi = "/get_car_poi";

    public static final String canSendMessage = "/can_send_message";

    public static final String pushTruckerMessage = "/push_trucker_message";


    /**
     * Both are /Driver/ actions. getNetpointListByRecord is distinct from driverGetNetpointList
     * further down, which drops the ByRecord suffix.
     */
    public static final String driverGetNetpointListByRecord = "/Driver/getNetpointListByRecord";
    public static final String driverSetDriverPrice = "/Driver/setDriverPrice";

    /**
     * This has the same value as carList above, so both names address /car_list. driverCarList on
     * the next line is a different path, /Driver/carList.
     */
    public static final String carListAlt = "/car_list";
    public static final String driverCarList = "/Driver/carList";
    /**
     * The field name has no driver prefix, yet the value sits under /Driver/ with a snake_case
     * action.
     */
    public static final String getCarBatchHistory = "/Driver/get_car_batch_history";
    public static final String driverList = "/Driver/driverList";

    public static final String truckAcList = "/Driver/truckAcList";
    public static final String vanAcList = "/Driver/vanAcList";

    /**
     * This is declared among /Driver/ paths but is a /Pay/ action. It is separate from
     * payTruckCost and payTruckCostBy3party near the top.
     */
    public static final String payTruckCostSuccess = "/Pay/payTruckCostSuccess";

    /**
     * This and deliveryBatchList use a lowercase /driver/ segment, unlike the /Driver/ paths
     * around them. The case difference is part of the value.
     */
    public static final String pickBatchListContent = "/driver/pickBatchListContent";


    public static final String deliveryBatchList = "/driver/deliveryBatchList";

    /**
     * This is declared among driver paths, but its value is on /Pay/.
     */
    public static final String payGetPayPointList = "/Pay/getPayPointList";
    public static final String driverDManage = "/Driver/dManage";
    /**
     * These scan-to-load and scan-to-unload paths are /Driver/ actions. The truck and shuttle scan
     * paths further down use /DriverBatch/ with other action names, so each flow has its own
     * endpoint.
     */
    public static final String driverScanForLoad = "/Driver/scanForLoad";
    public static final String driverScanForUnload = "/Driver/scanForUnload";
    public static final String driverMultiUnload = "/Driver/multiUnload";
    public static final String driverFinishUnload = "/Driver/finishUnload";


    /**
     * orderAcceptCancel, orderListAcceptPre and orderAcceptPre have an order prefix in their
     * names, yet all live under /Transfer/, as does transfer2Point.
     */
    public static final String orderAcceptCancel = "/Transfer/orderAcceptCancel";
    public static final String transferChangeToUidListContent = "/Transfer/transferChangeToUidListContent";
    public static final String orderListAcceptPre = "/Transfer/orderListAcceptPre";
    public static final String orderAcceptPre = "/Transfer/orderAcceptPre";
    public static final String transfer2Point = "/Transfer/transfer2Point";

    public static final String orderGoodsList = "/Order/orderGoodsList";
    public static final String orderCoOffline = "/Order/coOffline";
    public static final String orderReqInfo = "/Order/reqInfo";
    public static final String orderConfirmReq = "/Order/confirmReq";
    public static final String orderRejectReq = "/Order/rejectReq";
    public static final String orderGetMkOnlinePaySetting = "/Order/getMkOnlinePaySetting";
    /**
     * setMkCollectionQR and mkCollectionQr spell QR in different case in the action segment. They
     * are two distinct paths, not one.
     */
    public static final String orderSetMkCollectionQR = "/Order/setMkCollectionQR";
    public static final String orderMkCollectionQr = "/Order/mkCollectionQr";



    public static final String orderManyPay = "/Order/manyPay";

    /**
     * These four carry a /client.php prefix before the controller. So payTrans and
     * payTransBy3party do not share a base with payTruckCost and payTruckCostBy3party.
     * payTransHistory is an /Account/ action despite its pay name.
     */
    public static final String financeList = "/client.php/Finance/financeList";
    public static final String payTrans = "/client.php/Pay/payTrans";
    public static final String payTransBy3party = "/client.php/Pay/payTransBy3party";
    public static final String payTransHistory = "/client.php/Account/payTransHistory";


	/* ---------- 卡班 ---------- */

    public static final String driverAddDriver = "/Driver/addDriver";
    public static final String driverGetCarBatch = "/Driver/getCarBatch";
    public static final String driverOtruckHandle = "/Driver/otruckHandle";

    public static final String driverCarStart = "/Driver/carStart";
    public static final String driverCarArrive = "/Driver/carArrive";
    /**
     * driverCarPark holds the same value as carParkAlt further down, so both names reach
     * /Driver/carPark.
     */
    public static final String driverCarPark = "/Driver/carPark";
    public static final String driverSendArrivalMsg = "/Driver/sendArrivalMsg";
    public static final String driverGetNetpointList = "/Driver/getNetpointList";


    /**
     * loginLogout is a /Login/ action placed among driver paths. The other logout path near the
     * end goes through /client.php on another controller.
     */
    public static final String loginLogout = "/Login/logout";
    /**
     * unloadShuttleList is on /DriverBatch/, not /shuttle/, so it cannot be swapped for the
     * shuttle list paths below.
     */
    public static final String unloadShuttleList = "/DriverBatch/unloadShuttleList";
    public static final String carBatchDetail = "/Driver/carBatchDetail";
    public static final String carBatchTrack = "/Driver/carBatchTrack";


    /**
     * The /OrderPush/ read fields drop the get from the action: orderPushDriverList maps to
     * getDriverList and orderPushOrderList to getOrderList. loginGetConfig, in the middle of this
     * block, is on /Login/.
     */
    public static final String orderPushDriverList = "/OrderPush/getDriverList";
    public static final String orderPushOrderList = "/OrderPush/getOrderList";
    public static final String loginGetConfig = "/Login/getConfig";

    public static final String orderPushCommonAddress = "/OrderPush/getCommonAddress";

    public static final String orderPushDriverDetail = "/OrderPush/getDriverDetail";
    public static final String orderPushVerifyDriver = "/OrderPush/verifyDriver";
    public static final String orderPushInviteDriver = "/OrderPush/inviteDriver";
    public static final String orderPushCarDetail = "/OrderPush/getCarDetail";
    public static final String orderPushSystemDriverList = "/OrderPush/getSystemDriverList";
    public static final String orderPushNoCertificateNum = "/OrderPush/getNoCertificateNum";
    public static final String orderPushOrderDetail = "/OrderPush/getOrderDetail";

    /**
     * These /OrderPush/ write actions keep the same verb in the field name and the path, unlike
     * the get-prefixed reads above.
     */
    public static final String orderPushConfirmDriver = "/OrderPush/confirmDriver";
    public static final String orderPushCancelOrder = "/OrderPush/cancelOrder";
    public static final String orderPushCreateOrder = "/OrderPush/createOrder";
    public static final String orderPushSetDriverRemarkName = "/OrderPush/setDriverRemarkName";
    public static final String orderPushAddDriverBlacklist = "/OrderPush/addDriverBlacklist";
    public static final String orderPushRemoveOrder = "/OrderPush/removeOrder";

    public static final String orderPushPoolList = "/OrderPush/getPoolList";
    public static final String orderPushPoolPointList = "/OrderPush/getPoolPointList";
    public static final String orderPushAddShowPool = "/OrderPush/addShowPool";


    /**
     * netpointBill, netpointBillDetail and partnerBill are root-level snake_case paths.
     * partnerBillDetail and truckBill, declared further down, follow the same pattern.
     */
    public static final String netpointBill = "/netpoint_bill";
    public static final String netpointBillDetail = "/netpoint_bill_detail";
    public static final String partnerBill = "/partner_bill";

    /**
     * Checking and performing a car-batch cancel are two /Driver/ actions. shuttleCancel further
     * down is a separate path under /shuttle/.
     */
    public static final String checkCarCancel = "/Driver/checkCarCancel";
    public static final String carCancelBatch = "/Driver/carCancelBatch";

    public static final String noWorderList = "/Driver/noworderlist";
    public static final String dorder = "/Driver/dorder";


    public static final String truckRecordSug = "/Driver/truckRecordSug";
    /**
     * This has the same value as driverCarPark in the car start and arrive block.
     */
    public static final String carParkAlt = "/Driver/carPark";
    public static final String carConfigInfo = "/Driver/carConfigInfo";

    /**
     * orderSugBatch reaches /DriverBatch/orderSug. pickOrderSug further down ends in the same
     * action name under /PickOrder/, which is a different path.
     */
    public static final String orderSugBatch = "/DriverBatch/orderSug";
    public static final String truckScanLoad = "/DriverBatch/truckScanLoad";
    public static final String truckScanUnload = "/DriverBatch/truckScanUnload";

    public static final String unloadBatchList = "/DriverBatch/unloadBatchList";

    /**
     * Every path from here to truckSug uses a lowercase /shuttle/ controller. getOrderInfoByNum
     * after them is on /Driver/.
     */
    public static final String shuttleBatchList = "/shuttle/shuttleBatchList";
    public static final String shuttleHandle = "/shuttle/shuttleHandle";
    /**
     * unloadHandle and unloadComplete are /shuttle/ actions. They are distinct from
     * unloadBatchList and unloadShuttleList, which are on /DriverBatch/.
     */
    public static final String unloadHandle = "/shuttle/unloadHandle";
    public static final String unloadComplete = "/shuttle/unloadComplete";

    public static final String unloadHistoryBatch = "/shuttle/unloadHistoryBatch";


    public static final String shuttleGoodsList = "/shuttle/goodsList";
    public static final String getShuttleBatch = "/shuttle/getShuttleBatch";

    public static final String shuttleStart = "/shuttle/shuttleStart";
    public static final String shuttleOrderList = "/shuttle/shuttleOrderList";
    public static final String shuttleUnloadOrderList = "/shuttle/shuttleUnloadOrderList";
    public static final String shuttleCancel = "/shuttle/shuttleCancel";
    public static final String truckSug = "/shuttle/truckSug";
    public static final String getOrderInfoByNum = "/Driver/getOrderInfoByNum";

    /**
     * Shuttle scans use /DriverBatch/, not the /shuttle/ controller, so they share a base with
     * truckScanLoad and truckScanUnload.
     */
    public static final String shuttleScanLoad = "/DriverBatch/shuttleScanLoad";
    public static final String shuttleScanUnload = "/DriverBatch/shuttleScanUnload";


    /**************************************
     * 设置
     **************************************/
    public static final String loginModifyPassword = "/Login/modifyPassword";

    /*
    账户余额
     */
    public static final String accountGetPayVanDetail = "/Account/getPayVanDetail";

    /*
    资金账户
     */
    public static final String financeGetConfig = "/Finance/getConfig";
    public static final String financeSendAccount = "/Finance/sendAccount";

    public static final String getHistoryAccountList = "/Finance/getHistoryAccountList";
    public static final String financeOrderList = "/Finance/getOrderList";
    public static final String financeQueryAccount = "/Finance/queryAccount";

    /**
     * payHistoryList is on /Finance/ despite its pay name. payTransHistory, on
     * /client.php/Account/, is a separate path.
     */
    public static final String payHistoryList = "/Finance/payHistoryList";


    /**
     * 用信相关
     */

    public static final String creditGetBill = "/CreditManage/getBill";
    public static final String creditGetCreditInfo = "/CreditManage/getCreditInfo";
    public static final String creditQueryBill = "/CreditManage/queryBill";
    public static final String creditBillInstalment = "/CreditManage/billInstalment";
    public static final String creditCommitInstalment = "/CreditManage/commitInstalment";
    public static final String creditSaveContacts = "/CreditManage/saveContacts";
    public static final String creditInstalmentHistory = "/CreditManage/instalmentHistory";
    public static final String creditGetHistoryBill = "/CreditManage/getHistoryBill";

    public static final String creditInstalmentDetail = "/CreditManage/instalmentDetail";
    /**
     * repay and repayBy3party follow the payTruckCost pair near the top: one action without the
     * By3party suffix and one with it, each its own path.
     */
    public static final String creditRepay = "/CreditManage/repay";
    public static final String creditRepayBy3party = "/CreditManage/repayBy3party";

    public static final String creditApplyCredit = "/CreditManage/applyCredit";
    public static final String creditUnpayList = "/CreditManage/unpayList";
    public static final String creditPrepayInfo = "/CreditManage/prepayInfo";
    public static final String creditPrepay = "/CreditManage/prepay";

    public static final String creditRepayBill = "/CreditManage/repayBill";
    public static final String creditAdjustLoanAmount = "/CreditManage/adjustLoanAmount";

    //用信合同相关
    public static final String contractGetServerContractData = "/Contract/getServerContractData";
    public static final String contractShowContract = "/Contract/showContract";


    /**
     * 网点代收
     */

    public static final String partnerBillDetail = "/partner_bill_detail";


    /**
     * 卡班账单
     */

    public static final String truckBill = "/truck_bill";


    /**
     * 客商账单
     */
    public static final String customerList = "/customer_list";
    public static final String customerBill = "/customer_bill";
    public static final String customerDetailBill = "/customer_detail_bill";




    /**
     * 员工宝账户
     */

    public static final String employeeAccountList = "/EmployeeAccount/accountList";


    /**
     * 员工宝账户管理
     */

    public static final String employeeGetAccountList = "/EmployeeAccount/getAccountList";
    /**
     * Each PC variant is its own action, separate from the plain list, total or detail action. A
     * caller picks between them by field, not by a part of the path.
     */
    public static final String employeeGetAccountPCList = "/EmployeeAccount/getAccountPCList";
    public static final String employeeGetAccountTotal = "/EmployeeAccount/getAccountTotal";
    public static final String employeeGetAccountPCTotal = "/EmployeeAccount/getAccountPCTotal";
    public static final String employeeAccount = "/EmployeeAccount/employeeAccount";
    public static final String employeeGetAccountDetail = "/EmployeeAccount/getAccountDetail";
    public static final String employeeAccountReview = "/EmployeeAccount/employeeAccountReview";
    public static final String employeeGetAccountPCDetail = "/EmployeeAccount/getAccountPCDetail";

    /**
     * 提货录入
     */

    public static final String pickOrderSug = "/PickOrder/orderSug";

    /**
     * 配送相关
     */

    public static final String deliveryScanDelivery = "/Delivery/scanDelivery";
    public static final String financeDeliveryACListContent = "/Finance/deliveryACListContent";
    public static final String deliveryCoDeliverySettle = "/Delivery/coDeliverySettle";
    public static final String deliveryGetPointsInfo = "/Delivery/getPointsInfo";
    /**
     * V2 and ByFilter are part of the action names, so these history paths are separate endpoints,
     * not one endpoint with a version parameter.
     */
    public static final String deliveryHistoryBatchV2 = "/Delivery/deliveryHistoryBatchV2";
    public static final String deliveryHistoryBatchByFilter = "/Delivery/deliveryHistoryBatchByFilter";

    public static final String deliveryHistoryBatchDetailV2 = "/Delivery/deliveryHistoryBatchDetailV2";

    public static final String deliveryGetDeliverySetting = "/Delivery/getDeliverySetting";
    public static final String deliverySetDeliverySetting = "/Delivery/setDeliverySetting";

    public static final String accountGetPayCoDeliveryDetail = "/Account/getPayCoDeliveryDetail";
    public static final String accountGetPayTruckDetail = "/Account/getPayTruckDetail";

    /**
     * loginSendVerifyCode is /Login/sendVerifyCode and accountSendVerifyCode near the end is
     * /Account/sendVerifyCode. The controller is the only difference.
     */
    public static final String loginSendVerifyCode = "/Login/sendVerifyCode";


//	联系人 相关

    public static final String contactIndex = "/Contact/index";
    public static final String contactGroupList = "/Contact/groupList";
    public static final String contactDetail = "/Contact/detail";
    public static final String searchContact = "/Search/contact";


    public static final String friendList = "/Friend/friendList";
    public static final String friendRecommendList = "/Friend/recommendList";

    // 添加类
    public static final String friendAdd = "/Friend/addFriend";
    public static final String friendInvite = "/Friend/inviteFriend";
    public static final String friendAddBlack = "/Friend/addBlack";
    public static final String friendSetRemarkName = "/Friend/setRemarkName";
    public static final String friendSearch = "/Friend/searchFriend";
    public static final String friendDetail = "/Friend/friendDetail";
    public static final String friendGetTMSFriend = "/Friend/getTMSFriend";
    public static final String friendRecommendByContacts = "/Friend/recommendByContacts";


    // 关注
    public static final String contactFollowSug = "/Contact/followSug";
    public static final String contactFollow = "/Contact/follow";


    // 添加线点
    public static final String contactAddPoint = "/Contact/addPoint";
    public static final String contactAddAssoCompany = "/Contact/addAssoCompany";
    public static final String contactAddUser = "/Contact/addUser";
    public static final String contactAddConsignor = "/Contact/addConsignor";
    public static final String contactAddConsignee = "/Contact/addConsignee";

    // 新消息
    public static final String messageGetChatList2 = "/Message/getChatList2";
    public static final String messageGetChatDetail2 = "/Message/getChatDetail2";


    public static final String messageGetFollowDetail = "/Message/getFollowDetail";
    public static final String messageGetOrderShareInfo = "/Message/getOrderShareInfo";

    public static final String messageGetTradeAssistantList = "/Message/getTradeAssistantList";

    //用信合同
    public static final String contractShowLiability = "/Contract/showLiability";
    public static final String contractShowContractById = "/Contract/showContractById";

    /**
     * GLPConsumeList and GLPLiabilityList start with capitals in the action segment, and that
     * casing is part of the value.
     */
    public static final String creditGLPConsumeList = "/CreditManage/GLPConsumeList";
    public static final String creditGLPLiabilityList = "/CreditManage/GLPLiabilityList";
    public static final String creditContractList = "/CreditManage/contractList";


    public static final String creditTotalRepay = "/CreditManage/totalRepay";
    public static final String creditGetRepayBankTip = "/CreditManage/getRepayBankTip";
    public static final String creditCalculate = "/CreditManage/calculate";
    public static final String creditGetAdjustHistory = "/CreditManage/getAdjustHistory";
    public static final String creditGetAdjustDetail = "/CreditManage/getAdjustDetail";
    /**
     * userGetCityManagerInfo is a /User/ action placed among the credit paths.
     */
    public static final String userGetCityManagerInfo = "/User/getCityManagerInfo";
    public static final String creditCheckOnlineRepay = "/CreditManage/checkOnlineRepay";

    public static final String creditGetArrivedBill = "/client.php/CreditManage/getArrivedBill";
    public static final String creditGetUnarrivedBill = "/client.php/CreditManage/getUnarrivedBill";


    public static final String getIpList = "/get_ip_list";

    /**
     * interfaceGetImg reaches /Interface/get_img and interfaceGetImgByName reaches
     * /Interface/getImg. The values differ by an underscore and letter case, so they are two
     * endpoints.
     */
    public static final String interfaceGetImg = "/Interface/get_img";
    /**
     * interfaceUploadImg and clientUploadImg end in the same Interface/uploadImg, but only
     * clientUploadImg carries the /client.php prefix.
     */
    public static final String interfaceUploadImg = "/Interface/uploadImg";

    public static final String interfaceGetImgByName = "/Interface/getImg";

    public static final String userSaveAvatar = "/User/saveAvatar";
    public static final String interfaceGetBankList = "/Interface/getBankList";
    public static final String userListPoints = "/User/listPoints";
    public static final String logSetLog = "/Log/setLog";

    public static final String userGetCooperation = "/User/getCooperation";
    public static final String versionUpdate  = "/Version/update";
    public static final String feedback = "/feedback";
    public static final String redirectIndex = "/Redirect/index";


    /**
     * 公司、组织 相关
     */

    public static final String loginGetCoSetting = "/Login/getCoSetting";
    public static final String loginSendRegisterMsg = "/Login/sendRegisterMsg";
    public static final String loginSetCoSetting = "/Login/setCoSetting";


    //获取首页配置
    public static final String userFetchHomeCfg = "/User/fetchHomeCfg";
    public static final String userUploadHomeCfgPro = "/User/uploadHomeCfgPro";

    //获取开单配置
    public static final String orderFetchOrderCreateCfg = "/Order/fetchOrderCreateCfg";
    public static final String orderUploadOrderCreateCfg = "/Order/uploadOrderCreateCfg";
    /**
     * updateCoConfig is a third /Order/ config path beside the fetch and upload pair.
     */
    public static final String orderUpdateCoConfig = "/Order/updateCoConfig";


    //获取运单商品列表
    public static final String orderGetGoodsList = "/Order/getGoodsList";
    public static final String orderUploadGoodsList = "/Order/uploadGoodsList";

    public static final String driverGetTruckCfg = "/Driver/getTruckCfg";
    public static final String driverSetTruckCfg = "/Driver/setTruckCfg";

    public static final String messageGetConfig = "/Message/getConfig";
    public static final String messageSaveConfig = "/Message/saveConfig";

    public static final String loginSetAssistantSetting = "/Login/setAssistantSetting";
    public static final String loginGetAssistantSetting = "/Login/getAssistantSetting";


    /**
     * Most /BusinessCircle/ paths here have no script prefix. circlePublishDetail and
     * circleUserNum carry /client.php, as does circleCommentList declared later.
     */
    public static final String circlePublishList = "/BusinessCircle/publishList";
    public static final String circlePublish = "/BusinessCircle/publish";
    public static final String circleAddComment = "/BusinessCircle/addComment";
	public static final String circlePublishDetail = "/client.php/BusinessCircle/publishDetail";
    public static final String circleDeleteComment = "/BusinessCircle/deleteComment";
    public static final String circleDeletePublish = "/BusinessCircle/deletePublish";
    public static final String circleUserNum = "/client.php/BusinessCircle/userNum";
    public static final String circleUpvote = "/BusinessCircle/upvote";

	/* 红包 相关 */
    public static final String redPacketCollectMoneyList = "/RedPacket/collectMoneyList";
    public static final String redPacketCollectMoneyQR = "/RedPacket/collectMoneyQR";

    public static final String redPacketCreateCompany = "/RedPacket/createCompanyRedPacket";
    public static final String redPacketGetAllCompany = "/RedPacket/getAllCompanyRedPacket";
    /**
     * messageGetAppShareInfo and messageGetMultiMessage are /Message/ actions placed among the red
     * packet paths.
     */
    public static final String  messageGetAppShareInfo= "/Message/getAppShareInfo";
    public static final String  messageGetMultiMessage= "/Message/getMultiMessage";
    /**商户公告 */
    public static final String  noticeGetNoticeList= "/Notice/getNoticeList";
    public static final String  noticeGetChatList= "/Notice/getChatList";
    public static final String  noticeSendMsg= "/Notice/sendMsg";
    /**
     * createPayBatchNotice, sendShareOrder and sendAccountNotice share /Notice/ with the list and
     * message paths above. Field names drop the Notice suffix that some of these actions carry.
     */
    public static final String noticeCreatePayBatch = "/Notice/createPayBatchNotice";

    public static final String noticeSendShareOrder = "/Notice/sendShareOrder";
    public static final String noticeSendAccount = "/Notice/sendAccountNotice";

    public static final String noticeCreateAccount = "/Notice/createAccount";

    public static final String noticeCheckAccountExist = "/Notice/checkAccountExist";
    public static final String noticeReadCustomer = "/Notice/readCustomerNotice";

    public static final String  messageGetDailyOperationReport= "/Message/getDailyOperationReport";
    public static final String  messageCarStartDetail= "/Message/carStartDetail";

    public static final String  messageGetIncomeDetail= "/Message/getIncomeDetail";

    public static final String  smsHistory= "/SMS/history";

    /**
     * This is the only value on /Overview/.
     */
    public static final String  overviewHome= "/Overview/home";



    public static final String loginGroupShift = "/Login/groupShift";

    /**
     * This is the only value with an /index.php prefix. It ends in the /User/ controller, like its
     * neighbours that have no prefix.
     */
    public static final String  userAppApplyDelay= "/index.php/User/appApplyDelay";

    public static final String  userGetRegisterRoleList= "/User/getRegisterRoleList";

    public static final String  userChangeRegisterRole= "/User/changeRegisterRole";

    /**
     * setIndexCfg carries /client.php, while other /User/ config paths such as getConfig and
     * setKey below do not.
     */
    public static final String  userSetIndexCfg= "/client.php/User/setIndexCfg";

    public static final String orderFetchOrderPrintCfg = "/Order/fetchOrderPrintCfg";
    public static final String orderUploadOrderPrintCfg = "/Order/uploadOrderPrintCfg";
    public static final String userGetConfig = "/User/getConfig";
    public static final String userSetKey = "/User/setKey";


    /**
     * mobileRegisterVerify and mobileRegister, declared later, are two separate /Login/ actions.
     */
    public static final String loginMobileRegisterVerify = "/Login/mobileRegisterVerify";

    /**
     * The oinfo log path is on /Log/ with a snake_case action, beside setLog on the same
     * controller.
     */
    public static final  String logOinfoLog = "/Log/oinfo_log";

    public static final String friendRecommendFriendList = "/Friend/recommendFriendList";

/* 查询线路实现接口 */
    // 获取所属区域
    public static final String logisticsCityInfo = "/client.php/LogisticsLine/cityInfo";
    public static final String logisticsGetLogisticsLine = "/client.php/LogisticsLine/getLogisticsLine";
    /**
     * Line detail.
     */
    public static final String logisticsLineDetail = "/client.php/LogisticsLine/LineDetail";  // 获取路线详情
    /**
     * Line list.
     */
    public static final String logisticsLineList = "/client.php/LogisticsLine/LineList";  // 获取路线列表 筛选
    /**
     * Logistics company list.
     */
    public static final String logisticsGetLogisticsCompany = "/client.php/LogisticsLine/getLogisticsCompany";  // 获取发车公司列表 筛选
    public static final String logisticsCompanyDetail = "/client.php/LogisticsLine/companyDetail";  // 获取公司详情
    public static final String logisticsCompanySug = "/client.php/LogisticsLine/logisticsCompanySug";    //公司名字sug
    public static final String logisticsErrorFeedback = "/client.php/LogisticsLine/errorFeedback";  // 错误反馈

    public static final String logisticsMyRelease = "/client.php/LogisticsLine/myRelease";
    public static final String logisticsAuditList = "/client.php/LogisticsLine/auditList";
    public static final String logisticsAudit = "/client.php/LogisticsLine/audit";
    public static final String logisticsEditCompany = "/client.php/LogisticsLine/editCompany";
    public static final String logisticsDeleteCompany = "/client.php/LogisticsLine/deleteCompany";
    public static final String logisticsEditLine = "/client.php/LogisticsLine/editLine";
    public static final String logisticsEditCompanyLine = "/client.php/LogisticsLine/editCompanyLine";

    public static final String logisticsEditLogisticsPoint = "/client.php/LogisticsLine/editLogisticsPoint";
    public static final String logisticsDelLogisticsPoint = "/client.php/LogisticsLine/delLogisticsPoint";
    public static final String logisticsGetLogisticsPoint = "/client.php/LogisticsLine/getLogisticsPoint";
    public static final String logisticsGetRelateCompany = "/client.php/LogisticsLine/getRelateCompany";

    /* 基础常用接口 */
    public static final String basicGetImage = "/api/Basic/Image/getImage";      //获取单张图片
    public static final String clientUploadImg = "/client.php/Interface/uploadImg";      //上传单张图片
    public static final String clientUploadImgs = "/client.php/Interface/uploadImgs";      //上传多张图片


    /* 朋友圈评论列表 */
    public static final String circleCommentList = "/client.php/BusinessCircle/commentList";      //朋友圈评论列表

    public static final String userCompleteUserInfo = "/client.php/User/completeUserInfo";

    /**
     * The red packet counts, default configuration pair and statistics are /RedPacket/ actions.
     * getRedPacketConfig is on /Pay/ instead.
     */
    public static final String redPacketGetCompanyCount = "/RedPacket/getCompanyRedPacketCount";

    public static final String redPacketGetUserDefaultConf = "/RedPacket/getUserDefaultRedPacketConf"; // 大红包默认设置

    public static final String redPacketSetUserDefaultConf = "/RedPacket/setUserDefaultRedPacketConf"; // 设置大红包默认设置

    public static final String redPacketCompanyStatics = "/RedPacket/companyRedPacketStatics"; // 公司红包总数

    public static final String redPacketCompanyObtainDetail = "/RedPacket/companyRedPacketObatainDetail"; // 员工领取详情

    public static final String redPacketGetList = "/RedPacket/getRedPacketList";

    public static final String payGetRedPacketConfig = "/Pay/getRedPacketConfig"; //获取红包配置

    public static final String redPacketPreviewCompany = "/RedPacket/previewCompanyRedPacket"; //获取公司红包各种费用的计算
    public static final String redPacketGetDiscountList = "/RedPacket/getDiscountList"; // 折扣券列表
    public static final String redPacketPreviewCompanyDiscountCoupon = "/RedPacket/previewCompanyDiscountCoupon"; // 预览折扣券
    public static final String redPacketCreateCompanyDiscountCoupon = "/RedPacket/createCompanyDiscountCoupon";  // 创建折扣券
    public static final String redPacketDoAfterUserShare = "/RedPacket/doAfterUserShareRedPacket";  // 用户分享红包后处理

    public static final String loginCheckAppUpdate = "/Login/checkAppUpdate"; // app版本号检测


    public static final String loginAppSendMail = "/Login/appSendMail";  // app邮件发送

    public static final String insuranceList = "/Insurance/insuranceList";  // 货物保险列表

    public static final String torpedoPublishPage = "/Torpedo/publishPage";  //吐槽 获取页面信息

    public static final String torpedoPublish = "/Torpedo/publish";  //吐槽 保存

    public static final String torpedoList = "/Torpedo/torpedoList";  //吐槽 获取吐槽列表

    public static final String torpedoReply = "/Torpedo/reply";  //吐槽 回复吐槽

    /**
     * Adding a delivery ticket and checking a modification are /Order/ actions. The ticket
     * history, detail, orders and settlement below are /Finance/, and scanning a ticket is
     * /Delivery/.
     */
    public static final String orderAddCoDeliveryTicket = "/Order/addCoDeliveryTicket";
    public static final String orderCdInfoModifyCheck = "/Order/cdInfoModifyCheck";

    public static final String financeCoDeliveryTicketHistory = "/Finance/coDeliveryTicketHistory";  // 代收明细标记记录
    public static final String financeGetCoDeliveryTicketDetail = "/Finance/getCoDeliveryTicketDetail";  // 标记详情
    public static final String financeGetCoDeliveryTicketOrders = "/Finance/getCoDeliveryTicketOrders";  // 标记订单
    public static final String financeCoDeliveryTicketSettle = "/Finance/coDeliveryTicketSettle";  // 标记结算

    public static final String deliveryScanCoDeliveryTicket = "/Delivery/scanCoDeliveryTicket";  // 代收录入

    public static final String loginMobileRegister = "/Login/mobileRegister";

    /**
     * checkAvatar and commitAuth carry /client.php under /User/, while saveAvatar earlier has no
     * prefix.
     */
    public static final String clientCheckAvatar = "/client.php/User/checkAvatar";
    /**
     * This login and logout pair is on its own controller behind /client.php, apart from
     * /Login/login and /Login/logout.
     */
    public static final String youZanLogin = "/client.php/YouZan/login";

    public static final String youZanLogout = "/client.php/YouZan/logout";

    public static final String clientCommitAuth = "/client.php/User/commitAuth";

    public static final String loginGetPurposeList = "/Login/getPurposeList";

    public static final String loginAccountActivation = "/Login/accountActivation";

    public static final String loginGetCInfo = "/Login/getCInfo";

    public static final String loginGetStartPage = "/Login/getStartPage";

    public static final String loginCustomerServiceInfo = "/Login/customerServiceInfo";

    public static final String userGetMuserInfo = "/User/getMuserInfo";

    public static final String userDoEvaluate = "/User/doEvaluate"; //资质评估

    /**
     * In this /Account/ block only setAccountInfo carries /client.php, so getAccountInfo and
     * setAccountInfo do not share a base.
     */
    public static final String accountBankcardList = "/Account/bankcardList";
    public static final String accountGetAccountInfo = "/Account/getAccountInfo";
    public static final String clientSetAccountInfo  = "/client.php/Account/setAccountInfo";
    public static final String accountModifyPassword = "/Account/modifyPassword";
    public static final String accountSendVerifyCode = "/Account/sendVerifyCode";
    public static final String accountTradeRecord    = "/Account/tradeRecord";
    public static final String accountTradeDetailV2  = "/Account/tradeDetailV2";
    public static final String accountAddBankcard    = "/Account/addBankcard";
    public static final String accountApplyWithdraw  = "/Account/applyWithdraw";
    public static final String accountFetchBalanceDetail  = "/Account/fetchBalanceDetail";
    public static final String accountGetAccountBalance  = "/Account/getAccountBalance";
}
