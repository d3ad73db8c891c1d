/*
 * Defines the integer keys under which print values are stored in a SparseArray<String>.
 * PrintDataBuilder.put takes one of these as its key. TableMeta.calRet derives table cell keys
 * from RowHead and writes the row and column counts under RowSize and ColumnSize. Many keys come
 * in triples: a base code ending in 1, an isBold code one higher and an isEmphatic code two
 * higher, such as WaybillNumber 1021, isBoldOrderNo 1022 and isEmphaticOrderNo 1023. The thousands
 * digit of a four-digit code groups related keys, with order, goods, amount, payment, address,
 * batch and receipt entries in separate thousands.
 */
package talritix.mprint.template;

/**
 * As an annotation with no elements, it marks int parameters such as the one in
 * PrintDataBuilder.put. Its constants are implicitly public static final, so they read as
 * FieldType.X.
 */
public @interface FieldType {

    /**
     * Zero lies below every other code here, so it cannot clash with any named field.
     */
    int Default = 0;

    /**
     * Triples are paired by number, not by name: the flags for base 1021 are named OrderNo, not
     * WaybillNumber.
     */
    int WaybillNumber = 1021;
    int isBoldOrderNo = 1022;
    int isEmphaticOrderNo = 1023;
    int BillingDate = 1051;
    int isBoldBillingDate = 1052;
    int isEmphaticBillingDate = 1053;
    int GoodsSerialNo = 1031;
    int isBoldGoodsSerialNo = 1032;
    int isEmphaticGoodsSerialNo = 1033;

    /**
     * CustomerPrintType 1011 and CompanyName 1001 have no flag partners; the slots 1002, 1003,
     * 1012 and 1013 are unused in this set.
     */
    int CustomerPrintType = 1011;
    int CompanyName = 1001;
    int CustomOrderNumber = 1061;
    int isBoldCustomNum = 1062;
    int isEmphaticCustomNum = 1063;
    int MemberCode = 1161;
    int isBoldMemberCode = 1162;
    int isEmphaticMemberCode = 1163;

    /**
     * This follows the goods triple scheme, although ReceiptNum is declared apart from the other
     * 2xxx goods keys further down.
     */
    int ReceiptNum = 2041;
    int isBoldReceiptNum = 2042;
    int isEmphaticReceiptNum = 2043;

    /**
     * The 3xxx block holds amounts, one triple per decade. For example, DeliveryFreight 3021 pairs
     * with 3022 and 3023. The next unused decade base after Discount is 3221.
     */
    int FreightPrice = 3001;
    int isBoldFreightPrice = 3002;
    int isEmphaticFreightPrice = 3003;

    int GoodsValue = 3011;
    int isBoldGoodsValue = 3012;
    int isEmphaticGoodsValue = 3013;

    int DeliveryFreight = 3021;
    int isBoldDeliveryPrice = 3022;
    int isEmphaticDeliveryPrice = 3023;

    int PayAdvance = 3031;
    int isBoldPayAdvance = 3032;
    int isEmphaticPayAdvance = 3033;

    /**
     * This breaks the triple scheme by taking a fourth code, 3034, in PayAdvance's decade.
     */
    int PayAdvanceIsPaid = 3034;// 预付款是否收款

    int CoDeliveryAdvance = 3041;
    int isBoldCoDeliveryAdvance = 3042;

    int isEmphaticCoDeliveryAdvance = 3043;

    int InsurancePrice = 3051;
    int isBoldInsurancePrice = 3052;

    int isEmphaticInsurancePrice = 3053;
    int PickGoodsPrice = 3061;
    /**
     * The flag names carry a Budget prefix that the base name lacks; they still pair by number,
     * 3061 with 3062 and 3063.
     */
    int isBoldBudgetPickGoodsPrice = 3062;
    int isEmphaticBudgetPickGoodsPrice = 3063;

    int HandlingPrice = 3071;
    int isBoldBudgetHandlingPrice = 3072;
    int isEmphaticBudgetHandlingPrice = 3073;


    int UpstairsPrice = 3081;
    int isBoldBudgetUpstairsPrice = 3082;
    int isEmphaticBudgetUpstairsPrice = 3083;

    int TransFreight = 3091;
    int isBoldBudgetTransPrice = 3092;
    int isEmphaticBudgetTransPrice = 3093;

    int BudgetInstallPrice = 3101;
    int isBoldBudgetInstallPrice = 3102;
    int isEmphaticBudgetInstallPrice = 3103;

    int PackageFreight = 3111;
    int isBoldBudgetPackagePrice = 3112;
    int isEmphaticBudgetPackagePrice = 3113;

    int BudgetCustodianPrice = 3121;
    int isBoldBudgetCustodianPrice = 3122;
    int isEmphaticBudgetCustodianPrice = 3123;

    int BudgetWarehousingPrice = 3131;
    int isBoldBudgetWarehousingPrice = 3132;
    int isEmphaticBudgetWarehousingPrice = 3133;

    int BudgetTax = 3141;
    int isBoldBudgetTax = 3142;
    int isEmphaticBudgetTax = 3143;

    /**
     * CoMakeF takes 3145 to 3147, the upper half of BudgetTax's decade, instead of a decade of its
     * own.
     */
    int CoMakeF = 3145;
    int isBoldCoMakeF = 3146;
    int isEmphaticCoMakeF = 3147;

    int MiscPrice = 3151;
    int isBoldBudgetMiscPrice = 3152;
    int isEmphaticBudgetMiscPrice = 3153;

    int TotalPrice = 3161;
    int isBoldTotalPrice = 3162;
    int isEmphaticTotalPrice = 3163;

    int CollectionOnDelivery = 3171;
    int isBoldCoDelivery = 3172;
    int isEmphaticCoDelivery = 3173;

    int CoDeliveryFee = 3181;
    int isBoldCoDeliveryFee = 3182;
    int isEmphaticCoDeliveryFee = 3183;

    /**
     * CoPayArrival 3191 has no flag codes; 3192 and 3193 are unused.
     */
    int CoPayArrival = 3191;
    int CashReturn = 3201;
    int isBoldBudgetCashReturn = 3202;
    int isEmphaticBudgetCashReturn = 3203;
    int Discount = 3211;
    int isBoldBudgetDiscount = 3212;
    int isEmphaticBudgetDiscount = 3213;

    /**
     * The 4xxx keys cover payment modes, again as base, bold and emphatic triples.
     */
    int PayBilling = 4001;
    int isBoldPayBilling = 4002;
    int isEmphaticPayBilling = 4003;

    int PayArrival = 4011;
    int isBoldPayArrival = 4012;
    int isEmphaticPayArrival = 4013;//到付

    int ToPay = 4021;
    int isBoldPayOwed = 4022;
    int isEmphaticPayOwed = 4023;

    int PayBack = 4031;
    int isBoldPayBack = 4032;
    int isEmphaticPayBack = 4033;//返单付

    int PayMonth = 4041;
    int isBoldPayMonth = 4042;
    int isEmphaticPayMonth = 4043;//月结

    /**
     * This is declared among the payment keys, but 5171 lies in the 5xxx range, between
     * OrderCreatorPhone 5161 and SrcArea 5181.
     */
    int AccountsReceivable = 5171;
    int ArrivalPayByCredit = 4051; //信用代付
    int isBoldArrivalPayByCredit = 4052;
    int isEmphaticArrivalPayByCredit = 4053;

    /**
     * This is a lone code with no flag partners, declared out of numeric order between 4051 and
     * 4061.
     */
    int PaymentMode = 4071;//结算方式

    int PayCoDelivery = 4061;
    int isBoldPayCoDelivery = 4062;
    int isEmphaticPayCoDelivery = 4063;//代收

    int PayType = 4081;
    int isBoldPayType = 4082;
    int isEmphaticPayType = 4083;


    /**
     * The goods block runs from GoodsName 2001 to TransMode 2071 in steps of ten, declared out of
     * numeric order.
     */
    int TransMode = 2071; // 运输方式
    int isBoldTransMode = 2072;
    int isEmphaticTransMode = 2073;

    int PackMode = 2061;// 包装方式
    int isBoldPacketMode = 2062;
    int isEmphaticPacketMode = 2063;

    int ConsigneeMode = 2051; // 收货方式
    int isBoldConsigneeMode = 2052;

    int isEmphaticConsigneeMode = 2053;

    int GoodsWeight = 2021;
    int isBoldGoodsWeight = 2022;
    int isEmphaticGoodsWeight = 2023;

    int GoodsVolume = 2031;
    int isBoldGoodsVolume = 2032;
    int isEmphaticGoodsVolume = 2033;

    int GoodsNumber = 2011;
    int isBoldGoodsNumber = 2012;
    int isEmphaticGoodsNumber = 2013;

    int GoodsName = 2001;
    int isBoldGoodsName = 2002;
    int isEmphaticGoodsName = 2003;

    /**
     * GoodsWeightUnit 2081 has no flag codes.
     */
    int GoodsWeightUnit = 2081;

    /**
     * RowStart equals RowHead plus 100, which is the key TableMeta.calRet gives the first cell of
     * the second table line.
     */
    int RowStart = 100101;
    int RowHead = 100001;

    /**
     * calRet writes the number of table lines here as a decimal string.
     */
    int RowSize = 999;
    /**
     * calRet writes the size of the first table line here, and only when the table has at least
     * one line.
     */
    int ColumnSize = 200001;
    int TotalNum = 6091;
    int OrderCount = 6081;

    /**
     * Codes 101 to 109, all declared in this run, sit below every four-digit field code.
     */
    int PrintTime = 109; // 打印时间

    int FixedHeightMode = 108; // 固定高度
    int UnifyLabelYOffset = 107;
    int UnifyLabelYOffsetSW = 106;

    int PrinterType = 105;
    int IsNeedCutPaper = 104;
    int PrinterSSide = 103;

    int TotalIndex = 102;
    int CrtIndex = 101;

    // 行模板自定义
    int TableHasHead = 200004;
    /**
     * TableHasHead and these codes sit just above ColumnSize 200001, and RowHeadLines 100000 sits
     * just below RowHead. For tables of up to 999 lines, calRet's cell keys end at 199900, so it
     * never reaches these codes.
     */
    int TableHasPage = 200003;
    int RowTotalLines = 200002;
    int RowHeadLines = 100000;

    /**
     * These are single codes with no flag partners; CustomDefineQRCode 5092 shares
     * SearchWaybillQRCode's decade.
     */
    int IsPrintBarCode = 5101;
    int IsPrintQRCode = 5081;
    int SearchWaybillQRCode = 5091;
    int CustomDefineQRCode = 5092;

    /**
     * printerSign 6241 sits in the batch range beside driverSign 6211, documentSign 6221 and
     * loadMgrSign 6231, which are declared further down.
     */
    int printerSign = 6241;
    int GID = 5111;

    /**
     * 6001 and 6011 open the batch range that continues from CarBatch 6021 below.
     */
    int PayArrivalTransFreight = 6011;
    int PayArrivalDriverFreight = 6001;

    /**
     * SrcTel, DesTel, DesAddress, Remark and PrintOperator are base codes of 5xxx triples. Their
     * flags, such as 5032 and 5033 for DesTel, are declared in the address block further down.
     */
    int SrcTel = 5011;

    int DesTel = 5031;

    int DesAddress = 5021;

    int Remark = 5041;

    int PrintOperator = 5051;

    /**
     * SrcName 1191 and DesName 1201 have no flag codes.
     */
    int SrcName = 1191;

    int DesName = 1201;

    /**
     * Consignor pairs with isBoldConsignorName 1072 and isEmphaticConsignorName 1073 below;
     * Consignee pairs with 1102 and 1103.
     */
    int Consignor = 1071;

    int Consignee = 1101;

    // 订单信息
    int SrcCity = 1041;
    int DesCity = 1042;
    /**
     * The StartPointNet flags take 1043 and 1044 in the decade where SrcCity and DesCity use 1041
     * and 1042.
     */
    int isBoldStartPointNet = 1043;
    int isEmphaticStartPointNet = 1044;

    int isBoldConsignorName = 1072;
    int isEmphaticConsignorName = 1073;

    int ConsignorTel = 1081;
    int isBoldConsignorTel = 1082;
    int isEmphaticConsignorTel = 1083;

    /**
     * ConsignorID reuses the upper half of ConsignorTel's decade, 1084 to 1086, as CoMakeF does
     * with BudgetTax.
     */
    int ConsignorID = 1084;
    int isBoldConsignorID = 1085;
    int isEmphaticConsignorID = 1086;

    int ConsignorAddress = 1091;
    int isBoldConsignorAddress = 1092;
    int isEmphaticConsignorAddress = 1093;

    int isBoldConsigneeName = 1102;
    int isEmphaticConsigneeName = 1103;

    int ConsigneeTel = 1111;
    int isBoldConsigneeTel = 1112;
    int isEmphaticConsigneeTel = 1113;

    int ConsigneeAddress = 1121;
    int isBoldConsigneeAddress = 1122;
    int isEmphaticConsigneeAddress = 1123;

    /**
     * These are lone codes one decade apart, except TransferPointCode 1172, which shares
     * TransferPoint's decade; 1161 in the gap belongs to MemberCode.
     */
    int FromPoint = 1131;
    int ToPoint = 1141;
    int UnloadPoint = 1151;
    int TransferPoint = 1171;
    int TransferPointCode = 1172;
    int Router = 1181;

    // 地址、电话、签名等
    int SrcAddress = 5001;
    int isBoldSrcAddress = 5002;
    int isEmphaticSrcAddress = 5003;
    int SrcAddressRemark = 5004;

    int isBoldSrcPhone = 5012;
    int isEmphaticSrcPhone = 5013;

    int isBoldDstAddress = 5022;
    int isEmphaticDstAddress = 5023;
    int DesAddressRemark = 5024;

    int isBoldDstPhone = 5032;
    int isEmphaticDstPhone = 5033;

    int isBoldRemark = 5042;
    int isEmphaticRemark = 5043;

    int isBoldPrintOperator = 5052;
    int isEmphaticPrintOperator = 5053;

    /**
     * This pair has no base code: the flags end in 1 and 2 instead of the usual 2 and 3.
     */
    int isBoldOperatorSign = 5061;
    int isEmphaticOperatorSign = 5062;

    int OperatorName = 5071;

    int RunningNumber = 5121;
    int IsPrintTermSheet = 5131;
    int TermSheet = 5141;
    int OrderCreator = 5151;
    int OrderCreatorPhone = 5161;
    int SrcArea = 5181;
    int DesArea = 5191;

    int Sign = 5201;
    int isBoldSign = 5202;
    int isEmphaticSign = 5203;

    int SignDate = 5211;
    int isBoldSignDate = 5212;
    int isEmphaticSignDate = 5213;

    int PrintRemark = 5221;

    int StartUseDepartment = 5231;
    int StartDepartmentName = 5241;
    int StartDepartmentTel = 5251;
    int StartDepartmentAddress = 5261;

    // 配载信息
    int CarBatch = 6021;
    int TruckTime = 6031;
    int RouterArea = 6041;
    int TruckNum = 6051;
    int DriverName = 6061;
    int DriverPhone = 6071;

    int bBillingF = 6101;
    int bArrivalF = 6111;
    int bReceiptF = 6121;
    int bFuelCardF = 6131;
    int bTransF = 6141;
    int bCoDelivery = 6151;
    int bPayCoDelivery = 6161;
    int bPayArrival = 6171;
    int bPayBilling = 6181;
    int bPayMonthly = 6191;
    int batchRemark = 6201;
    int driverSign = 6211;
    int documentSign = 6221;
    int loadMgrSign = 6231;

    /**
     * The IsB run continues the step of ten from 6251 through 6761.
     */
    int IsBRouteText = 6251;
    int IsBCarBatch = 6261;
    int IsBTruckTime = 6271;
    int IsBSrcCity = 6281;
    int IsBTruckNum = 6291;
    int IsBDriverName = 6301;
    int IsBDriverPhone = 6311;
    int IsBOrderCount = 6321;
    int IsBTotalNum = 6331;
    int IsBBillingF = 6341;
    int IsBArrivalF = 6351;
    int IsBReceiptF = 6361;
    int IsBFuelCardF = 6371;
    int IsBTransF = 6381;
    int IsBTotalCoDelivery = 6391;
    int IsBTotalPayCoDelivery = 6401;
    int IsBTotalPayArrival = 6411;
    int IsBTotalPayBilling = 6421;
    int IsBTotalPayMonthly = 6431;
    int IsBOrderIndex = 6441;
    int IsBOrderNum = 6451;
    int IsBStart = 6461;
    int IsBArr = 6471;
    int IsBBillingDate = 6481;
    int IsBCorName = 6491;
    int IsBCorPhone = 6501;
    int IsBCeeName = 6511;
    int IsBCeePhone = 6521;
    int IsBGName = 6531;
    int IsBGNum = 6541;
    int IsBGWeight = 6551;
    int IsBGVolume = 6561;
    int IsBDeliveryModeCheck = 6571;
    int IsBActualPrice = 6581;
    int IsBCoDelivery = 6591;
    int IsBCashReturn = 6601;
    int IsBDiscount = 6611;
    int IsBPayBilling = 6621;
    int IsBPayOwed = 6631;
    int IsBPayArrival = 6641;
    int IsBPayCredit = 6651;
    int IsBPayCoDelivery = 6661;
    int IsBReceiptNum = 6671;
    int IsBLoadNum = 6681;
    int IsBLoadWeight = 6691;
    int IsBLoadVolume = 6701;
    int IsBRemark = 6711;
    int IsBatchRemark = 6721;
    int IsBDriverSign = 6731;
    int IsBDocumentSign = 6741;
    int IsBLoadMgrSign = 6751;
    int IsBPrinterSign = 6761;

    // 收款信息
    int AccountOwner = 7001;
    int AccountOwnerPhone = 7011;
    int AccountNo = 7021;
    int AccountBank = 7031;
    int AccountCertNo = 7041;
    int CoOnDeliveryFreight = 7051;
    int ReceivableFreight = 7061;
    int CoOnDeliveryFee = 7071;
    int ReduceFreight = 7081;
    int RealPayFreight = 7091;
    int ExchangeOperator = 7101;
    int ExchangeDate = 7111;
}
