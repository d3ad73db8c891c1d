/*
 * Collects the server endpoint paths used by the app as string constants in one interface.
 * Interface fields are implicitly public, static and final, so each entry is a compile-time
 * constant that any class can read through the interface name or by implementing it. Almost every
 * value is a relative path shaped like /api/<module>/<controller>/<action>, carrying no host, so a
 * caller has to supply the base address. amapDrivingUrl and amapPlaceUrl are the two absolute
 * https URLs. Several constants hold the same string, so editing one never updates its twins.
 */
package com.talritix.assistant.api;

/**
 * Holds no methods. The constant name is the only handle callers have, so renaming an entry breaks
 * every reference to it, while changing only the string silently retargets every request built
 * from it.
 */
public interface ApiPaths {

    /**
     * Entries under /api/Trade/Trade/. checkPayFareByLoanPath, payFarePath and the other
     * Trade/Trade entries further down share this prefix.
     */
    String checkPayFarePath = "/api/Trade/Trade/checkPayFare";
    /**
     * Account-bill action under /api/Finance/BillOperate/. accountBillSettlePath and
     * accountBillRejectPath further down use the same controller prefix.
     */
    String accountBillReviewPath = "/api/Finance/BillOperate/accountBillReview";

    /**
     * The search and submit pair under /api/Order/OrderModify/. viewOmPath, auditPassPath and
     * auditRefusePath later in the list reuse this controller.
     */
    String orderModifySearchPath = "/api/Order/OrderModify/orderModifySearch";
    String orderModifyPath = "/api/Order/OrderModify/orderModify";

    /**
     * basicSugPath and basicNsugPath both end in /sug and differ only in the Sug versus Nsug
     * controller segment. The same split holds for pointSugPath and pointNsugPath, so swapping one
     * for the other still gives a well-formed path.
     */
    String basicSugPath = "/api/Basic/Sug/sug";
    /**
     * List, handle and delete share /api/Basic/Arrival/ and differ only in their last segment.
     */
    String arrivalCommonListPath = "/api/Basic/Arrival/commonList";
    String arrivalCommonHandlePath = "/api/Basic/Arrival/commonHandle";
    String arrivalCommonDeletePath = "/api/Basic/Arrival/commonDelete";

    String basicNsugPath = "/api/Basic/Nsug/sug";
    /**
     * Both sit under /api/Table/Suggest/ and differ only in the final segment.
     */
    String consignorSuggestPath = "/api/Table/Suggest/consignor";
    String consigneeSuggestPath = "/api/Table/Suggest/consignee";

    /**
     * These three end in a trailing slash, unlike most entries, so anything concatenated directly
     * onto them becomes a further path segment.
     */
    String pointSugPath = "/api/Basic/Sug/pointSug/";
    String pointNsugPath = "/api/Basic/Nsug/pointSug/";
    String memberSuggestPath = "/api/Table/Suggest/memberSug/";
    String emptyPath = "";
    String orderInfoPath = "/api/Order/Order/oinfo";
    /**
     * Holds exactly the same string as odLogInfoSearchPath below, so both names reach one
     * endpoint.
     */
    String odLogInfoPath = "/api/Table/Search/getOdLogInfo";

    /**
     * The add, image-upload, modify and delete actions all sit under /api/Order/Order/. The value
     * of modifySfStatePath ends in modifySfStateFollow even though its name leaves out Follow.
     */
    String addSfStateFollowPath = "/api/Order/Order/addSfStateFollow";
    String uploadSfStateFollowImgsPath = "/api/Order/Order/uploadSfStateFollowImgs";
    String modifySfStatePath = "/api/Order/Order/modifySfStateFollow";
    String delSfStateFollowPath = "/api/Order/Order/delSfStateFollow";
    /**
     * Duplicate of odLogInfoPath. If that endpoint string changes, both constants need the same
     * edit.
     */
    String odLogInfoSearchPath = "/api/Table/Search/getOdLogInfo";

    /**
     * coHandleByBatchPath shares /api/Order/Order/ with coPath, coPreHandlePath and coHandlePath
     * at the end of the list.
     */
    String checkOrderExistedPath = "/api/Order/Order/checkOrderExisted";
    String coHandleByBatchPath = "/api/Order/Order/coHandleByBatch";
    String checkEnableOfflineCoPath = "/api/Order/Order/checkEnableOfflineCo";
    /**
     * Despite the Amap segment, this is a relative path on the app's own server, unlike the
     * absolute amapDrivingUrl two lines down.
     */
    String amapDistrictPath = "/api/Basic/Amap/xzqh";
    String productLinePath = "/api/Order/Order/getProductLine";
    /**
     * A full https URL with its own host, so it must be used as is rather than appended to a
     * server base. amapPlaceUrl is the only other absolute entry.
     */
    String amapDrivingUrl = "https://restapi.amap.com/v3/direction/driving";
    /**
     * logoutPath, switchAccountPath, switchSelfPath, jumpAccountPath and jumpSelfPath also live
     * under /api/Login/Login/, whereas accountLoginPath uses the separate /api/Login/AccountLogin/
     * controller.
     */
    String loginPath = "/api/Login/Login/login";
    /**
     * Shares the /api/Truck/Log/ controller with opTracePath.
     */
    String uploadTraceImgsPath = "/api/Truck/Log/uploadTraceImgs";

    String lineSugPath = "/api/Basic/Line/lineSug";
    String batchListPath = "/api/Table/Search/batchList";

    /**
     * 获取车次号
     **/
    String truckBatchNumPath = "/api/Truck/Truck/getTruckBatchNum";

    /* 出车相关 */
    String orderListPath = "/api/Table/Search/orderList";
    /**
     * 搜索App配载单据
     **/
    String appScanOrderListPath = "/api/Table/Search/appScanOrderList";
    /**
     * The Scan variant below differs only by Scan in the action name. The same pairing holds for
     * truckOnUnloadPath and truckOnScanUnloadPath.
     */
    String truckOnCompletePath = "/api/Truck/Truck/onComplete";
    /**
     * app配载扫描
     **/
    String truckOnScanCompletePath = "/api/Truck/Truck/onScanComplete";
    String truckListPath = "/api/Table/Search/truckList";
    /**
     * Same string as truckUnloadPath further down, so both names resolve to one endpoint.
     */
    String truckOnUnloadPath = "/api/Truck/Truck/onUnload";
    String truckOnScanUnloadPath = "/api/Truck/Truck/onScanUnload";

    String trLoadingListPath = "/api/Table/Search/trLoadingList";

    /**
     * 终端扫描 通用入库
     **/
    String scanInwhPath = "/api/Order/Scan/inwh";
    /**
     * 终端扫描, 历史详情
     **/
    String scanHistoryDetailPath = "/api/Order/Scan/historyDetail";

    /**
     * Sits under the TruckPre controller rather than Truck, even though the action relates to
     * loading.
     */
    String toLoadingPath = "/api/Truck/TruckPre/toLoading";
    String truckPayeeSugPath = "/api/Basic/Truck/truckPayeeSug";
    /**
     * The single-image and multi-image upload entries share /api/Basic/Image/ and differ only in
     * the plural action name.
     */
    String getImagePath = "/api/Basic/Image/getImage";
    String uploadImagePath = "/api/Basic/Image/uploadImage";
    /**
     * 多图上传接口
     **/
    String uploadImagesPath = "/api/Basic/Image/uploadImages";
    /**
     * Same action name as uploadImagePath, but under /api/Client instead of /api/Basic, so the two
     * are distinct endpoints.
     */
    String clientUploadImagePath = "/api/Client/Image/uploadImage";
    /**
     * A get/set pair differing only in the action segment under /api/Basic/Setting/.
     */
    String getSettingPath = "/api/Basic/Setting/getSetting";
    String setSettingPath = "/api/Basic/Setting/setSetting";

    String orderRouteSugPath = "/api/Table/Suggest/orderRouteSug";
    String checkAppUpdatePath = "/api/Client/Login/checkAppUpdate";

    /**
     * Identical to settleListAppPath, both ending in capitalised SettleList. settleListSearchPath
     * ends in lowercase settleList, so the three constants do not all hold one string.
     */
    String settleListPath = "/api/Table/Search/SettleList";
    /**
     * Ends in a trailing slash, as feeSugPath and truckSugPath also do.
     */
    String onReceiptExpensePath = "/api/Finance/ReceiptExpense/onReceiptExpense/";

    String amapPlaceUrl = "https://restapi.amap.com/v3/place/text";
    String goodsNumPath = "/api/Order/Order/getGoodsNum";

    /* 配载签收 */
    String signPath = "/api/Order/Sign/sign";

    /**
     * loadSingleInfo, printPickOrder, settle, cancelSign, uploadImg and deleteImgPath all share
     * the /api/Order/Sign/ prefix.
     */
    String loadSingleInfoPath = "/api/Order/Sign/loadSingleInfo";

    /**
     * app 打印提货单
     **/
    String printPickOrderPath = "/api/Order/Sign/printPickOrder";
    /**
     * app 应收结算
     **/
    String settlePath = "/api/Order/Sign/settle";
    /**
     * 取消签收
     **/
    String cancelSignPath = "/api/Order/Sign/cancelSign";
    /**
     * app签收扫描接口
     **/
    String signUploadImgPath = "/api/Order/Sign/uploadImg";

    /* 远程短信 */
    String showTemplatePath = "/api/Basic/ShortMessage/showTemplate";
    /**
     * Template, send, checkSend and sendCertainType all sit under /api/Basic/ShortMessage/.
     */
    String shortMessageSendPath = "/api/Basic/ShortMessage/send";
    String checkSendPath = "/api/Basic/ShortMessage/checkSend";
    String sendCertainTypePath = "/api/Basic/ShortMessage/sendCertainType";

    /* 轨迹 */
    String truckOnArrivalPath = "/api/Truck/Truck/onArrival";
    /**
     * The depart, arrival, cancel, loading and unload actions of the Truck controller are spread
     * over this block and the next.
     */
    String truckOnDepartPath = "/api/Truck/Truck/onDepart";
    String departInfoPath = "/api/Truck/Truck/getDepartInfo";
    String driverSugPath = "/api/Basic/Driver/driverSug";
    /**
     * Has a trailing slash, unlike its neighbour driverSugPath.
     */
    String truckSugPath = "/api/Basic/Truck/truckSug/";
    String logListPath = "/api/Table/Search/logList";
    String opTracePath = "/api/Truck/Log/opTrace";
    String truckOnCancelPath = "/api/Truck/Truck/onCancel";
    //加盟查询列表
    String joinListPath = "/api/Table/Search/joinList";

    /**
     * Batch detail is a Table/Search query, while the fee and state actions that follow go to
     * /api/Truck/Truck/.
     */
    String trBatchDetailPath = "/api/Table/Search/trBatchDetail";
    String modifyArrFeePath = "/api/Truck/Truck/modifyArrFee";
    String recordLocFeePath = "/api/Truck/Truck/recordLocFee";
    String truckOnLoadingPath = "/api/Truck/Truck/onLoading";
    /**
     * Holds the same string as truckOnUnloadPath. Changing only one leaves the other pointing at
     * the old value.
     */
    String truckUnloadPath = "/api/Truck/Truck/onUnload";
    String truckOnCancelUnloadPath = "/api/Truck/Truck/onCancelUnload";

    String logoutPath = "/api/Login/Login/logout";


    /**
     * Trade module entries, spread across the BankCard, Transfer, Account, OnlinePay, Trade,
     * Withdraw and Recharge controllers. Only the last segment tells the actions within one
     * controller apart.
     */
    String getBankListPath = "/api/Trade/BankCard/getBankList";
    String addBankCardPath = "/api/Trade/BankCard/addBankCard";
    String virTransferInfoPath = "/api/Trade/Transfer/virTransferInfo";
    String virTransferPath = "/api/Trade/Transfer/virTransfer";
    String virLineAccPath = "/api/Trade/Account/virLineAcc";
    String nameAuthPath = "/api/Trade/Account/nameAuth";
    String checkAuthPath = "/api/Trade/Account/checkAuth";
    String moneyCodePath = "/api/Trade/OnlinePay/moneyCode";
    String payBy3CostPath = "/api/Trade/OnlinePay/payBy3Cost";
    String onlinePayForCompanyPath = "/api/Trade/OnlinePay/onlinePayForCompany";
    String tradeDetailPath = "/api/Trade/Trade/tradeDetail";
    String cmmAccount4AppPath = "/api/Trade/Account/cmmAccount4App";
    String cmmBalance4AppPath = "/api/Trade/Account/cmmBalance4App";
    String cmmWithdrawInfoPath = "api/Trade/Withdraw/cmmWithdrawInfo";
    String cmmWithdrawPath = "/api/Trade/Withdraw/cmmWithdraw";
    String bankCardListPath = "/api/Trade/BankCard/bankCardList";
    String getPayModePath = "/api/Trade/Recharge/getPayMode";
    String cmmRechargeAppPath = "/api/Trade/Recharge/cmmRechargeApp";
    String cmmCalculFeePath = "/api/Trade/Withdraw/cmmCalculFee";
    String virBankAccRechargeInfoPath = "/api/Trade/Recharge/virBankAccRechargeInfo";
    String permission4AppPath = "/api/Trade/Account/permission4App";


    /* 送货 */
    String deliveryOnCompletePath = "/api/Truck/Delivery/onComplete";
    /**
     * These four reuse the action names of the Truck controller (onComplete, onLoading, onCancel,
     * onArrival), but under /api/Truck/Delivery/.
     */
    String deliveryOnLoadingPath = "/api/Truck/Delivery/onLoading";
    String deliveryOnCancelPath = "/api/Truck/Delivery/onCancel";
    String deliveryOnArrivalPath = "/api/Truck/Delivery/onArrival";

    /* 收付款 */
    String pickTablePath = "/api/Table/Search/pickTable";

    /**
     * The create, modify, saveCheck, delete, checkReview, checkReject, cancelCheckRecExp and
     * settleRecExp actions all share /api/Finance/ReceiptExpense/ with onReceiptExpensePath above.
     */
    String createRecExpPath = "/api/Finance/ReceiptExpense/createRecExp";
    String modifyRecExpPath = "/api/Finance/ReceiptExpense/modifyRecExp";
    String saveCheckPath = "/api/Finance/ReceiptExpense/saveCheck";
    String deleteRecExpPath = "/api/Finance/ReceiptExpense/deleteRecExp";
    String checkReviewPath = "/api/Finance/ReceiptExpense/checkReview";
    String checkRejectPath = "/api/Finance/ReceiptExpense/checkReject";
    String cancelCheckRecExpPath = "/api/Finance/ReceiptExpense/cancelCheckRecExp";
    String settleRecExpPath = "/api/Finance/ReceiptExpense/settleRecExp";
    String sugAssistListPath = "/api//Accounts/Account/sugAssistList/";
    /**
     * The trailing slash means an appended value becomes a new segment directly after feeSug.
     */
    String feeSugPath = "/api/Basic/Fee/feeSug/";

    /**
     * Apply, audit and audit-log entries share /api/Basic/Approval/. getAuditTypePath and
     * auditToUpdateApplyPath below use the same controller.
     */
    String approvalApplyPath = "/api/Basic/Approval/apply";
    String approvalAuditPath = "/api/Basic/Approval/audit";
    String getAuditLogPath = "/api/Basic/Approval/getAuditLog";
    /**
     * 超级管理员撤销审批接口
     */
    String cancelAuditPath = "api/Basic/Approval/cancelAudit";
    /**
     * 申请人撤销审批接口
     */
    String cancelApplyPath = "api/Basic/Approval/cancelApply";

    /**
     * A general suggestion endpoint under Table/Suggest, separate from the module-specific *Sug
     * paths.
     */
    String commonSugPath = "/api/Table/Suggest/commonSug";
    String reportPath = "/api/Table/Search/report";
    /**
     * payRecListApp and payRecApp differ only by List in the action segment.
     */
    String payRecListAppPath = "/api/Table/Search/payRecListApp";
    String payRecAppPath = "/api/Table/Search/payRecApp";

    /**
     * An org tree listing under /api/Basic/Org/. orgInfoPath, orgOpPath, userSugPath,
     * departmentSugPath and orgSugPath share this prefix.
     */
    String orgTreeListPath = "/api/Basic/Org/orgTreeList";
    String virAccountPath = "/api/Trade/Account/virAccount";
    /**
     * 输出在线交易记录的流水信息
     **/
    String tradeRecordListPath = "/api/Table/Search/tradeRecordList";
    /**
     * 输出在线交易记录的流水信息
     **/
    String virSettleRecordListPath = "/api/Table/Search/virSettleRecordList";
    /**
     * 获取对应的资金管理信息
     **/
    String virAccMgtListPath = "/api/Table/Search/virAccMgtList";
    /**
     * 申请提现
     **/
    String virWithdrawPath = "/api/Trade/Withdraw/virWithdraw";
    /**
     * Pairs with virWithdrawPath above under /api/Trade/Withdraw/.
     */
    String virWithdrawInfoPath = "/api/Trade/Withdraw/virWithdrawInfo";
    /**
     * 切换账户
     */
    String switchAccountPath = "/api/Login/Login/switchAccount";
    /**
     * Shares /api/Finance/BillOperate/ with accountBillReviewPath and accountBillRejectPath.
     */
    String accountBillSettlePath = "/api/Finance/BillOperate/accountBillSettle";

    /**
     * Shares /api/Finance/EmployeeAccount/ with employeeAccountPath and employeeAccountTotalPath.
     */
    String getBillPayInfoPath = "/api/Finance/EmployeeAccount/getBillPayInfo";
    /**
     * The truck operation and truck info entries sit under /api/Basic/Truck/, alongside
     * truckPayeeSugPath and truckSugPath.
     */
    String opTruckPath = "/api/Basic/Truck/opTruck";
    String truckInfoPath = "/api/Basic/Truck/truckInfo";

    /**
     * 获取通票信息
     */
    String getCoDyTicketInfoPath = "/api/Finance/CoDelivery/getCoDyTicketInfo";
    /**
     * 获取收款方联想
     */
    String coPayeeSugPath = "/api/Finance/CoDelivery/payeeSug";
    /**
     * 生成代收通票
     */
    String addCoDyTicketPath = "/api/Finance/CoDelivery/addCoDyTicket";
    /**
     * 获取代收通票列表
     */
    String coDyTicketListPath = "/api/Table/Search/coDyTicketList";
    /**
     * 查看代收通票详情
     */
    String getTicketDetailPath = "/api/Finance/CoDelivery/getTicketDetail";
    /**
     * 代收通票付款校验
     */
    String ticketPaidCheckPath = "/api/Finance/CoDelivery/ticketPaidCheck";
    /**
     * 暂存修改通票数据
     */
    String ticketPaidSettlePath = "/api/Finance/CoDelivery/ticketPaidSettle";
    /**
     * 保存集体修改代付款项
     */
    String ticketPaidSettleCheckPath = "/api/Finance/CoDelivery/ticketPaidSettleCheck";
    /**
     * 新增结算单修改功能代收修改功能
     */
    String modifyCdFeeBatchPath = "/api/Finance/CoDelivery/modifyCdFeeBatch";
    /**
     * 更新通票的打印次数
     */
    String ticketPrintPath = "/api/Finance/CoDelivery/ticketPrint";

    /**
     * 订单修改列表
     */
    String orderModifyListPath = "/api/Table/Search/orderModifyList";
    /**
     * 修改请求
     */
    String viewOmPath = "/api/Order/OrderModify/viewOm";
    /**
     * Approve and refuse both sit under the OrderModify controller, not the general
     * /api/Basic/Approval/ one.
     */
    String auditPassPath = "/api/Order/OrderModify/auditPass";
    String auditRefusePath = "/api/Order/OrderModify/auditRefuse";

    /**
     * 删除或者挂失
     */
    String orderDeletePath = "/api/Order/Order/orderDelete";
    /**
     * Shares /api/Order/Order/ with orderDeletePath directly above.
     */
    String orderDesertedOpPath = "/api/Order/Order/orderDesertedOp";

    /**
     * The Loan/Loan entries continue further down with the repayHistory through getBill paths.
     * contractPreviewPath alone uses the Loan/Contract controller.
     */
    String getLoanInfoPath = "/api/Loan/Loan/getLoanInfo";
    String getRepayDatePath = "/api/Loan/Loan/getRepayDate";
    String applyLoanPath = "/api/Loan/Loan/applyLoan";
    String saveContactsPath = "/api/Loan/Loan/saveContacts";
    String loanQueryBillPath = "/api/Loan/Loan/queryBill";
    String repayPath = "/api/Loan/Loan/repay";

    //异常处理
    String opAbnormalPath = "/api/Order/Abnormal/opAbnormal";
    /**
     * Pairs with opAbnormalPath. checkDealCompanyPath and segmentSugPath also use
     * /api/Order/Abnormal/.
     */
    String abnormalInfoPath = "/api/Order/Abnormal/abnormalInfo";

    /**
     * The only Permission controller entry in the list.
     */
    String roleSugPath = "/api/Basic/Permission/roleSug";

    /**
     * 提交审批前获取审批类型
     */
    String getAuditTypePath = "/api/Basic/Approval/getAuditType";

    /**
     * 提交审批列表获取可以编辑详情
     */
    String auditToUpdateApplyPath = "/api/Basic/Approval/auditToUpdateApply";

    /**
     * Third of four entries under /api/Order/Abnormal/.
     */
    String checkDealCompanyPath = "/api/Order/Abnormal/checkDealCompany";
    /**
     * 获取单位联想
     */
    String segmentSugPath = "/api/Order/Abnormal/segmentSug";
    /**
     * 处理交给内部
     */
    String transHandlePath = "/api/Order/Trans/transHandle";
    /**
     * 接受内部运输
     */
    String acceptInnerPath = "/api/Order/Trans/acceptInner";
    /**
     * 拒绝内部运输
     */
    String rejectInnerPath = "/api/Order/Trans/rejectInner";
    /**
     * The plain cancel action of the Trans controller, distinct from cancelInnerPath and
     * cancelAcceptInnerPath, which follow it.
     */
    String transCancelPath = "/api/Order/Trans/cancel";
    /**
     * 取消内部运输
     */
    String cancelInnerPath = "/api/Order/Trans/cancelInner";
    /**
     * 取消内部运输接受 （扫描）
     */
    String cancelAcceptInnerPath = "/api/Order/Trans/cancelAcceptInner";
    /**
     * 交给外部运输
     */
    String transPath = "/api/Order/Trans/trans";
    /**
     * 联想承运方
     */
    String carrierSugPath = "/api/Basic/Carrier/carrierSug";
    /**
     * 机构下员工联想
     */
    String userSugPath = "/api/Basic/Org/userSug";

    /**
     * 员工对账单列表
     */
    String employeeACListAppPath = "/api/Table/Search/employeeACListApp";
    /**
     * 员工对账明细
     */
    String employeeACDetailAppPath = "/api/Table/Search/employeeACDetailApp";
    /**
     * 报销保存
     */
    String employeeAccountPath = "/api/Finance/EmployeeAccount/employeeAccount";
    /**
     * 待报销金额
     */
    String employeeAccountTotalPath = "/api/Finance/EmployeeAccount/employeeAccountTotal";
    /**
     * 应收结算列表
     */
    String settleListAppPath = "/api/Table/Search/SettleList";

    /**
     * 获取用户最新对账单
     */
    String employeeAcBillPath = "/api/Table/Search/employeeAcBill";
    /**
     * 获取账单详情
     */
    String employeeAcBillDetailPath = "/api/Table/Search/employeeAcBillDetail";
    /**
     * Completes the review, settle and reject trio under /api/Finance/BillOperate/.
     */
    String accountBillRejectPath = "/api/Finance/BillOperate/accountBillReject";

    /**
     * Joins switchAccountPath under /api/Login/Login/.
     */
    String switchSelfPath = "/api/Login/Login/switchSelf";

    /**
     * Shipper/Reservation entries continue through getContactsPath and again at editHandlePath.
     * reservationCancelPath, by contrast, uses /api/Reservation/Reservation/.
     */
    String shipperQueryOrderPath = "/api/Shipper/Reservation/queryOrder";
    String reservationOrderListPath = "/api/Shipper/Reservation/reservationOrderList";
    String reservationListPath = "/api/Shipper/Reservation/reservationList";
    String reservcationCompanySugPath = "/api/Shipper/Reservation/reservcationCompanySug";
    String getContactsPath = "/api/Shipper/Reservation/getContacts";
    String youzanLoginPath = "/api/Client/YouZan/login";
    String youzanLogoutPath = "/api/Client/YouZan/logout";
    /**
     * Customer, org, driver and carrier each follow an info, op and list trio. The info and op
     * actions sit under /api/Basic/<entity>/, while every list goes through /api/Table/Search/.
     */
    String customerInfoPath = "/api/Basic/Customer/customerInfo";
    String customerOpPath = "/api/Basic/Customer/customerOp";
    /**
     * Same string as customerListSearchPath further down.
     */
    String customerListPath = "/api/Table/Search/customerList";
    String orgInfoPath = "/api/Basic/Org/orgInfo";
    String orgOpPath = "/api/Basic/Org/orgOp";
    String orgListPath = "/api/Table/Search/orgList";
    String driverInfoPath = "/api/Basic/Driver/driverInfo";
    String opDriverPath = "/api/Basic/Driver/opDriver";
    String driverListPath = "/api/Table/Search/driverList";
    String carrierInfoPath = "/api/Basic/Carrier/carrierInfo";
    String carrierOpPath = "/api/Basic/Carrier/carrierOp";
    String carrierListPath = "/api/Table/Search/carrierList";
    /**
     * globalInfo shares /api/Basic/Index/ with bindPhonePath.
     */
    String globalInfoPath = "/api/Basic/Index/globalInfo";
    /**
     * Expense info, bill building, bill creation and settle detail go to /api/Finance/Settle/,
     * while settleListSearchPath queries /api/Table/Search/.
     */
    String getExpenseInfoPath = "/api/Finance/Settle/getExpenseInfo";
    String onBillBuildingPath = "/api/Finance/Settle/onBillBuilding";
    String createBillPath = "/api/Finance/Settle/createBill";
    String settleListSearchPath = "/api/Table/Search/settleList";
    String settleDetailPath = "/api/Finance/Settle/settleDetail";
    /**
     * Shares /api/Trade/Bill/ with queryBillTradePath.
     */
    String getTopCustomerPath = "/api/Trade/Bill/getTopCustomer";
    String repayHistoryPath = "/api/Loan/Loan/repayHistory";
    String getInstalmentListPath = "/api/Loan/Loan/getInstalmentList";
    String getHistoryBillPath = "/api/Loan/Loan/getHistoryBill";
    String getInstalmentDetailPath = "/api/Loan/Loan/getInstalmentDetail";
    String getInstalmentInfoPath = "/api/Loan/Loan/getInstalmentInfo";
    String commitInstalmentPath = "/api/Loan/Loan/commitInstalment";
    /**
     * Loan-side trade records. getTradeRecordTradePath, under /api/Trade/Trade/, is a different
     * endpoint.
     */
    String loanTradeRecordPath = "/api/Loan/Loan/getTradeRecord";
    String getBillPath = "/api/Loan/Loan/getBill";
    String contractPreviewPath = "/api/Loan/Contract/preview";

    /**
     * The Login/Account controller, distinct from Login/AccountLogin, which handles register,
     * verify code, password change and login.
     */
    String getHomeCfgPath = "/api/Login/Account/getHomeCfg";
    String registerPath = "/api/Login/AccountLogin/register";
    String getVerifyCodePath = "/api/Login/AccountLogin/getVerifyCode";
    String modifyPasswordPath = "/api/Login/AccountLogin/modifyPassword";
    String accountLoginPath = "/api/Login/AccountLogin/login";
    String getUserInfoPath = "/api/Login/Account/getUserInfo";
    String getAppShareInfoPath = "/api/Login/Account/getAppShareInfo";
    String feedbackPath = "/api/Login/Account/feedback";
    String saveAvatarPath = "/api/Login/Account/saveAvatar";
    String bindTmsPath = "/api/Login/Account/bindTms";
    /**
     * Sits under /api/Basic/Index/, not with the other bind and account actions in Login/Account.
     */
    String bindPhonePath = "/api/Basic/Index/bindPhone";
    String selectRolePath = "/api/Login/Account/selectRole";
    String uploadHomeCfgPath = "/api/Login/Account/uploadHomeCfg";

    String editHandlePath = "/api/Shipper/Reservation/editHandle";
    /**
     * Uses /api/Reservation/Reservation/, like editReservationPath, acceptReservationPath and
     * refuseReservationPath, rather than the Shipper controller of its neighbours.
     */
    String reservationCancelPath = "/api/Reservation/Reservation/cancel";
    String reservationOrderDetailPath = "/api/Shipper/Reservation/orderDetial";
    String reservationEditPath = "/api/Shipper/Reservation/edit";

    /**
     * Pairs with jumpSelfPath under /api/Login/Login/.
     */
    String jumpAccountPath = "/api/Login/Login/jumpAccount";

    String getPayTypeListPath = "/api//Trade/Trade/getPayTypeList";
    /**
     * A Table/Search list, while the surrounding pay entries live under /api/Trade/Trade/.
     */
    String payFareBatchListPath = "/api/Table/Search/payFareBatchList";
    String getBranchInfoPath = "/api/Trade/Trade/getBranchInfo";

    /**
     * A loan variant of checkPayFarePath at the top of the list, under the same controller.
     */
    String checkPayFareByLoanPath = "/api/Trade/Trade/checkPayFareByLoan";

    /**
     * Each Driver/DrBatch entry differs only in its final action segment.
     */
    String currentJobPath = "/api/Driver/DrBatch/currentJob";
    String historyJobPath = "/api/Driver/DrBatch/historyJob";
    String getPickupDetailPath = "/api/Driver/DrBatch/getPickupDetail";
    String getDeliDetailPath = "/api/Driver/DrBatch/getDeliDetail";
    String getTrDetailPath = "/api/Driver/DrBatch/getTrDetail";
    String pickupBatchPath = "/api/Driver/DrBatch/pickupBatch";
    String pickupOrderPath = "/api/Driver/DrBatch/pickupOrder";
    String deliBatchPath = "/api/Driver/DrBatch/deliBatch";
    String deliOrderPath = "/api/Driver/DrBatch/deliOrder";
    String uploadPoiPath = "/api/Driver/DrBatch/uploadPoi";
    String unsignOrderPath = "/api/Driver/DrBatch/unsignOrder";
    String signOrderPath = "/api/Driver/DrBatch/signOrder";
    String uploadTracePath = "/api/Driver/DrBatch/uploadTrace";
    String getTraceTypePath = "/api/Driver/DrBatch/getTraceType";

    /**
     * Shares /api/Basic/Org/ with orgTreeListPath, userSugPath and orgSugPath.
     */
    String departmentSugPath = "/api/Basic/Org/departmentSug";

    /**
     * A Table/Search query, distinct from reservationListPath, which targets
     * /api/Shipper/Reservation/.
     */
    String reservationListSearchPath = "/api/Table/Search/reservationList";
    String editReservationPath = "/api/Reservation/Reservation/edit";
    String acceptReservationPath = "/api/Reservation/Reservation/accept";
    String refuseReservationPath = "/api/Reservation/Reservation/refuse";

    /**
     * Company select and suggest pair under /api/Login/Account/.
     */
    String selectComPath = "/api/Login/Account/selectCom";
    String comSugPath = "/api/Login/Account/comSug";
    /**
     * Holds the same string as customerListPath.
     */
    String customerListSearchPath = "/api/Table/Search/customerList";
    /**
     * Ends in queryBill like loanQueryBillPath, but under /api/Trade/Bill/ instead of
     * /api/Loan/Loan/.
     */
    String queryBillTradePath = "/api/Trade/Bill/queryBill";

    String moveOrderListPath = "/api/Order/Move/moveOrderList";

    String onMoveBuildPath = "/api/Order/move/onMoveBuild";
    String addMovePath = "/api/order/move/addMove";

    /**
     * Five analysis entries, all under /api/Table/Search/.
     */
    String corBiAnalysePath = "/api/Table/Search/corBiAnalyse";
    String corBiInfoPath = "/api/Table/Search/corBiInfo";
    String corBiListPath = "/api/Table/Search/corBiList";
    String getCorOrgListPath = "/api/Table/Search/getCorOrgList";
    String perCorBiAnalysePath = "/api/Table/Search/perCorBiAnalyse";

    /**
     * Shares /api/Basic/PriceSystemV2/ with getOrderPricePath, the last entry.
     */
    String getPriceSettingPath = "/api/Basic/PriceSystemV2/getPriceSetting";
    /**
     * The sug, replay, queryOne, queryAll and getReplayConfig actions all sit under
     * /api/Basic/TransMonitor/.
     */
    String transMonitorSugPath = "/api/Basic/TransMonitor/sug";
    String transMonitorReplayPath = "/api/Basic/TransMonitor/replay";
    String transMonitorQueryOnePath = "/api/Basic/TransMonitor/queryOne";
    String transMonitorQueryAllPath = "/api/Basic/TransMonitor/queryAll";
    String getReplayConfigPath = "/api/Basic/TransMonitor/getReplayConfig";
    /**
     * getPrintSetting and getPrintTpl use /api/Client/Print/, while appGetPrintInfo and
     * addPrintLog use /api/Basic/Print/.
     */
    String getPrintSettingPath = "/api/Client/Print/getPrintSetting";
    String appGetPrintInfoPath = "/api/Basic/Print/appGetPrintInfo";
    String getPrintTplPath = "/api/Client/Print/getPrintTpl";
    /**
     * A Table/Search history list. The following Trade/Trade entries cover receivers, details, pay
     * modes, records and payment.
     */
    String payFareHistoryPath = "/api/Table/Search/payFareHistory";
    String getReceiverListPath = "/api/Trade/Trade/getReceiverList";
    String getTradeDetailPath = "/api/Trade/Trade/getTradeDetail";
    String getPayModeListPath = "/api//Trade/Trade/getPayModeList";
    String getTradeRecordTradePath = "/api/Trade/Trade/getTradeRecord";
    String payFarePath = "/api/Trade/Trade/payFare";
    String payFareBy3PartyPath = "/api//Trade/Trade/payFareBy3Party";
    String jumpSelfPath = "/api/Login/Login/jumpSelf";
    String addPrintLogPath = "/api/Basic/Print/addPrintLog";
    /**
     * 用来删除单据签收的图片
     */
    String deletePicturePath = "api/Order/Order/deletePicture";
    /**
     * Sits under /api/Order/Sign/, unlike deletePicturePath, which uses the Order controller.
     */
    String deleteImgPath = "/api/Order/Sign/deleteImg";

    /**
     * The only OrderSub controller entry.
     */
    String coSubHandlePath = "/api/Order/OrderSub/coSubHandle";
    String topSearchPath = "/api/Table/Search/topSearch";

    /**
     * Same string as userSugPath, so both constants reach one endpoint.
     */
    String orgUserSugPath = "/api/Basic/Org/userSug";

    /**
     * Security info, pay-password setting and security auth share /api/Trade/Account/.
     */
    String securityInfoPath = "/api/Trade/Account/securityInfo";
    String setPayPwdPath = "/api/Trade/Account/setPayPwd";
    String securityAuthPath = "/api/Trade/Account/securityAuth";

    /**
     * 聊天机器人获取聊天记录
     */
    String getChatListPath = "/api/Basic/Message/getChatList";
    /**
     * 获取Ai机器人的问题
     */
    String getChatDetailPath = "/api/Basic/Message/getChatDetail";
    /**
     * Report and detail queries under /api/Table/Search/, mixed in with Message config entries.
     */
    String dailyOperationReportPath = "/api/Table/Search/getDailyOperationReport";
    String carStartDetailPath = "/api/Table/Search/carStartDetail";
    /**
     * getConfig, saveConfig, listPoints and noticeDetail share /api/Basic/Message/ with the chat
     * entries above.
     */
    String getConfigPath = "/api/Basic/Message/getConfig";
    String saveConfigPath = "/api/Basic/Message/saveConfig";
    String listPointsPath = "/api/Basic/Message/listPoints";
    /**
     * Two timeout lists that differ only in the Rcp versus CoDy part of the action name.
     */
    String getRcpOrderTimeoutListPath = "/api/Table/Search/getRcpOrderTimeoutList";
    String getCoDyOrderTimeoutListPath = "/api/Table/Search/getCoDyOrderTimeoutList";
    String noticeDetailPath = "/api/Basic/Message/noticeDetail";
    String orgSugPath = "/api/Basic/Org/orgSug";

    /**
     * These co entries and coHandleByBatchPath all sit under /api/Order/Order/.
     */
    String getHisArrInfoPath = "/api/Order/Order/getHisArrInfo";
    String coPath = "/api/Order/Order/co";
    String coPreHandlePath = "/api/Order/Order/coPreHandle";
    String coHandlePath = "/api/Order/Order/coHandle";

    /**
     * Shares the /api/Basic/PriceSystemV2/ controller with getPriceSettingPath.
     */
    String getOrderPricePath = "/api/Basic/PriceSystemV2/getOrderPrice";
}
