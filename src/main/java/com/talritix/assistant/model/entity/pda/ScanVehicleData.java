/*
 * Holds one order's scan state: figures from the server (num, wh_w, wh_v, tray_count, wh_n), codes
 * the server already records as scanned, and codes scanned locally. A code found in goodSn goes to
 * scanSubList; any other non-empty code goes to scanSnList, where it is compared by its integer
 * value. addSn does no duplicate check, so canAddSn is the gate to call before it, and removeSn
 * finds entries through getSnPos. A tray_count that parses above zero puts the object in bundle
 * mode, which changes what updateCanScanCount writes, what getCanScanCount returns and how
 * getScanType answers. Loaded weight and volume are prorated by scanCount over leftCount.
 */
package com.talritix.assistant.model.entity.pda;

import android.text.TextUtils;

import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ScanVehicleData {

    /**
     * Reads a subset of the keys in NewBatchInfo.DataBean.BscExtFeeBean, with company_id as a
     * String. Equality looks at companyId and companyName only and ignores the fees.
     */
    public static class NetPointInfo implements Serializable {
        @SerializedName("company_id")
        public String companyId;

        @SerializedName("company_name")
        public String companyName;

        @SerializedName("b_receipt_f")
        public String rcpFee;

        @SerializedName("b_fuel_card_f")
        public String fuelCardFee;

        @SerializedName("b_billing_f")
        public String billingFee;

        @SerializedName("b_arr_f")
        public String arrFee;

        @SerializedName("b_insur_f")
        public String insurFee;

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }

            if (obj instanceof NetPointInfo) {
                NetPointInfo info = (NetPointInfo) obj;
                // Null and "" count as the same id, and the same rule applies to names. Example:
                // ids null and "" with names "A" and "A" are equal.
                boolean isIdEqual = TextUtils.isEmpty(companyId) ? TextUtils.isEmpty(info.companyId) : companyId.equals(info.companyId);
                boolean isNameEqual = TextUtils.isEmpty(companyName) ? TextUtils.isEmpty(info.companyName) : companyName.equals(info.companyName);
                return isIdEqual && isNameEqual;
            }

            return false;
        }
    }


    @SerializedName("num")
    public String num;
    @SerializedName("wh_w")
    public String weight;
    @SerializedName("wh_v")
    public String volume;
    @SerializedName("tray_count")
    public String bundle;

    @SerializedName("scan_load_type")
    public String scanLoadType;
    /**
     * Without an annotation, Gson uses the field name as its key. The copy constructor sets this
     * from the source's scanLoadType, not from its localScanType.
     */
    public String localScanType;//本地指定的扫描类型

    /**
     * Gson still reads and writes this private field, under "local_scan_count".
     */
    @SerializedName("local_scan_count")
    private int scanCount = 0;

    /**
     * leftCount is the divisor in getLoadWeight and getLoadVolume. It is also the count used
     * whenever bundle mode is off.
     */
    @SerializedName("wh_n")
    public int leftCount;

    public int tmpScanType;

    /**
     * canAddSn checks new serials against this list by integer value. getSnPos and removeSn never
     * look at it, so only local entries can be removed.
     */
    @SerializedName("scanned_serial_num")
    public ArrayList<String> scannedSerialNum = new ArrayList<>();
    /**
     * Filled by addSn and emptied by removeSn. Once this list or scanSubList has entries,
     * getScanType returns 1 or 3.
     */
    @SerializedName("local_scan_sn_ist")
    public ArrayList<String> scanSnList = new ArrayList<>();

    /**
     * A code is handled as a sub number exactly when this list contains it, matched by exact
     * string.
     */
    @SerializedName("good_sn")
    public ArrayList<String> goodSn = new ArrayList<>();
    /**
     * canAddSn checks codes that are in goodSn against this list by exact text.
     */
    @SerializedName("scanned_suborder_num")
    public ArrayList<String> scannedSuborderNum = new ArrayList<>();
    @SerializedName("local_scan_sub_ist")
    public ArrayList<String> scanSubList = new ArrayList<>();

    @SerializedName("od_link_id")
    private String odLinkId;
    @SerializedName("order_num")
    private String orderNum;
    @SerializedName("query_num")
    private String sn;

    private String errorReason;//记录扫描条码时的错误信息

    @SerializedName("arr")
    private String arr;
    @SerializedName("start")
    private String start;

    @SerializedName("billing_date")
    private String billingDate;

    /**
     * Gson builds instances through this no-arg constructor, so the lists start empty when their
     * keys are missing. An explicit JSON null still sets a list to null, which is why the methods
     * check lists for null.
     */
    public ScanVehicleData() {
        scanCount = 0;
    }

    /**
     * The lists are copied into this object's own lists, so later adds or removes on either object
     * do not affect the other. arr, start and billingDate are not copied, and a null source leaves
     * a fresh empty object.
     */
    public ScanVehicleData(ScanVehicleData scan) {
        if (scan != null) {
            odLinkId = scan.getOdLinkId();
            leftCount = scan.leftCount;
            orderNum = scan.getOrderNum();
            sn = scan.getSn();
            scanCount = scan.getScanCount();
            errorReason = scan.getErrorReason();

            num = scan.num;
            weight = scan.weight;
            volume = scan.volume;
            bundle = scan.bundle;

            scannedSerialNum.addAll(scan.scannedSerialNum);
            scannedSuborderNum.addAll(scan.scannedSuborderNum);
            scanLoadType = scan.scanLoadType;
            localScanType = scanLoadType;

            goodSn.addAll(scan.goodSn);
            scanSnList.addAll(scan.scanSnList);
            scanSubList.addAll(scan.scanSubList);
        }
    }

    /**
     * Checks neither for duplicates nor against counts, so call canAddSn first. A null or empty
     * code that is not in goodSn is ignored, and a null goodSn sends every non-empty code to
     * scanSnList.
     */
    public void addSn(String sn) {
        if (goodSn != null && goodSn.contains(sn)) {
            scanSubList.add(sn);
        } else if (!TextUtils.isEmpty(sn)) {
            scanSnList.add(sn);
        }
    }

    /**
     * The result is "1" only when there is no server batch, rtState is non-empty and localScanType
     * is anything but "0", with null counting as anything. Example: (false, "2") with
     * localScanType null gives "1", while (true, anything) gives "0". The local variable here
     * shadows the tmpScanType field.
     */
    public String calcCurScanType(boolean isExsitServerBatch, String rtState) {
        String tmpScanType = "0";
        if (!isExsitServerBatch && !TextUtils.isEmpty(rtState) && !TextUtils.equals(localScanType, "0")) {
            tmpScanType = "1";
        }
        return tmpScanType;
    }

    /**
     * 判断是否可以添加该条形码,类型可以是sn和subNo. 如果是子运单号判断sn是否有值是一个标标准
     * 1. 注意转换为整形比较
     *
     * @param sn serial number or sub no
     * @return 1. true 可以添加 2.
     * false 已经添加过或已经没剩余
     */
    public boolean canAddSn(String sn) {
        // A goodSn code is refused only when it is already in scannedSuborderNum or scanSubList;
        // no count limit applies to it.
        if (goodSn != null && goodSn.contains(sn)) {
            if (scannedSuborderNum != null && scannedSuborderNum.contains(sn)) {
                return false;
            } else if (scanSubList != null && scanSubList.contains(sn)) {
                return false;
            }
        } else {
            // Other codes are compared by the int that NumberUtils.parseIntSafe returns, not by
            // their text, so two strings that parse to the same value count as one serial.
            int l_snInt = NumberUtils.parseIntSafe(sn);
            int totalSize = NumberUtils.parseIntSafe(this.num);

            // Example: with num "10" and leftCount 12, code 11 passes because it exceeds only num,
            // while code 13 is refused.
            if (l_snInt > totalSize && l_snInt > leftCount) {    //不能同时大于总数和剩余数
                return false;
            }

            // Both the server list and the local list are checked, so a serial that either one
            // already holds is refused.
            for (String oldSn : scannedSerialNum) {
                int oldSnInt = NumberUtils.parseIntSafe(oldSn);
                if (oldSnInt == l_snInt) {
                    return false;
                }
            }

            for (String oldSn : scanSnList) {
                if (TextUtils.isEmpty(oldSn)) continue;
                int oldSnInt = NumberUtils.parseIntSafe(oldSn);
                if (oldSnInt == l_snInt) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 更新可扫剩余数量
     *
     * @param leftCount 可用运单数
     */
    public void updateCanScanCount(int leftCount) {
        // In bundle mode the count is written into bundle as text, and that also changes what
        // isBundle sees next: writing 0 ends bundle mode, after which getCanScanCount falls back
        // to leftCount.
        if (isBundle()) {
            this.bundle = String.valueOf(leftCount);
        } else {
            this.leftCount = leftCount;
        }
    }

    /**
     * 已扫的体积,包含扫描过的sn和sub_no (公式: 体积=扫描数量/数量*体积)
     *
     * @return 整车体积的数据
     */
    public double getLoadVolume() {
        double volTemp = 0;
        try {
            // A zero leftCount gives 0; a null or unparsable volume reaches the
            // catch and returns 0. Example: 3 scanned of 12 with volume "2.4" gives 0.6.
            double queryVolume = leftCount == 0 ? 0 : scanCount * Double.parseDouble(volume) / leftCount;
            int scale = 3;
            // The result is rounded to 3 places by NumberFormatUtil.roundTo.
            volTemp = NumberFormatUtil.roundTo(queryVolume, scale);
        } catch (Exception e) {
        }

        return volTemp;
    }

    public String getArr() {
        return arr;
    }

    public String getBillingDate() {
        return billingDate;
    }

    /**
     * @return 可扫描的数量
     */
    public int getCanScanCount() {
        // Example: bundle "5" gives 5, while bundle "0" gives leftCount.
        int serialNumberNum = NumberUtils.parseIntSafe(bundle);
        if (serialNumberNum <= 0) {
            return leftCount;
        } else {
            return serialNumberNum;
        }
    }

    public String getErrorReason() {
        return this.errorReason;
    }

    /**
     * 已扫的重量,包含扫描过的sn所有子运单号(因为子运单号属于总运单的一部分)
     *
     * @return 整车重量的数据
     */
    public double getLoadWeight() {
        double wei = 0;
        try {
            // Same rule as getLoadVolume: 5 scanned of 10 with weight "100" gives 50.0, a zero
            // leftCount gives 0, and a bad weight string gives 0.
            double queryWeight = leftCount == 0 ? 0 : scanCount * Double.parseDouble(weight) / leftCount;
            int scale = 3;
            wei = NumberFormatUtil.roundTo(queryWeight, scale);
        } catch (Exception e) {
        }

        return wei;
    }

    public String getOdLinkId() {
        return odLinkId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getScanCount() {
        return this.scanCount;
    }

    /**
     * 扫描类型
     *
     * @return 1 表示实物扫描 2 表示正常运单扫描 3 表示箱数扫 4 其他
     */
    public int getScanType() {
        // In bundle mode the result is 4 when nothing has been scanned locally, and 3 otherwise.
        if (isBundle()) {
            //箱数扫写死成3
            if (scanSnList.isEmpty() && scanSubList.isEmpty()) {
                return 4;
            } else {
                return 3;
            }
        } else {
            if (scanSnList.isEmpty() && scanSubList.isEmpty()) {
                // isBundle was false, so bundle parses to 0 or less here and the target is always
                // leftCount. Example: with leftCount 8, a scanCount of 8 gives 4 and a scanCount
                // of 5 gives 2.
                int scanCountCopy = NumberUtils.parseIntSafe(bundle);
                if (scanCountCopy <= 0) {
                    scanCountCopy = leftCount;
                }
                if (scanCountCopy == scanCount) {
                    return 4;
                } else {
                    return 2;
                }
            } else {
                // Any local code, whether in scanSnList or scanSubList, gives 1.
                return 1;
            }
        }
    }

    public String getSn() {
        return sn;
    }

    /**
     * 找出已扫描的sn or sub_no的位置,先查sub_no列表,再查sn列表
     *
     * @param sn 要找的sn or sub_no
     * @return sn 所在位置,负数表示不在
     */
    public int getSnPos(String sn) {
        // scanSubList is matched by exact text and scanSnList by integer value. The index belongs
        // to whichever list matched first, and the index alone does not say which list that was.
        if (scanSubList != null) {
            for (int i = 0; i < scanSubList.size(); i++) {
                if (TextUtils.equals(scanSubList.get(i), sn)) {
                    return i;
                }
            }
        }
        if (scanSnList != null) {
            int snTemp = NumberUtils.parseIntSafe(sn);
            for (int i = 0; i < scanSnList.size(); i++) {
                int oldSnTemp = NumberUtils.parseIntSafe(scanSnList.get(i));
                if (oldSnTemp == snTemp) {
                    return i;
                }
            }
        }

        return -1;
    }

    public String getStart() {
        return start;
    }

    public boolean isBundle() {
        // tray_count parsing above zero means bundle mode; null or "0" means it is off.
        int countNum = NumberUtils.parseIntSafe(bundle);
        return countNum > 0;

    }

    public void setArr(String arr) {
        this.arr = arr;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    /**
     * 设置错误信息
     *
     * @param reason 错误信息
     */
    public void setErrorReason(String reason) {
        this.errorReason = reason;
    }

    public void setLeftCount(int leftCount) {
        this.leftCount = leftCount;
    }

    public void setOdLinkId(String odLinkId) {
        this.odLinkId = odLinkId;
    }

    public void setOrderNum(String mOrderNum) {
        this.orderNum = mOrderNum;
    }

    public void setScanCount(int scanCount) {
        this.scanCount = scanCount;
    }

    public void setSn(String mSN) {
        this.sn = mSN;
    }

    public void setStart(String start) {
        this.start = start;
    }

    /**
     * 删除已扫描的sn or sub_no
     *
     * @param sn 要删除的sn o
     * @return 未找到或删除成功时为true
     */
    public boolean removeSn(String sn) {
        // The result is true both when nothing was found and when an entry was removed, so true
        // does not prove a removal. Example: with scanSubList ["A"] and scanSnList ["3","5"],
        // removeSn("5") gets 1 and removes "5" from scanSnList.
        int snPos = getSnPos(sn);
        if (snPos < 0) {
            return true;
        } else {
            // The contains check tells which list the index came from, because getSnPos searches
            // scanSubList first.
            if (scanSubList != null && scanSubList.contains(sn)) {
                scanSubList.remove(snPos);
            } else if (scanSnList != null && snPos < scanSnList.size()) {
                scanSnList.remove(snPos);
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ScanVehicleData)) {
            return false;
        } else {
            ScanVehicleData other = (ScanVehicleData) o;
            // A null odLinkId, orderNum or sn matches only another null value.
            return TextUtils.equals(odLinkId, other.getOdLinkId())
                    && TextUtils.equals(orderNum, other.getOrderNum())
                    && TextUtils.equals(sn, other.getSn());
        }
    }

}
