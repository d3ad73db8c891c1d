/*
 * Holds a billing query result: ids, amounts, repayment-date text, status and an overdue flag. All
 * are strings with no defaults, so any value not set reads as null.
 */
package com.talritix.manager.model.entity.finance;

import com.talritix.manager.model.entity.base.MMModel;

/**
 * 计费查询 返回实体
 */
public class MMQueryBill extends MMModel {
  /**
   * billId is the only private field with a setter here. The other private fields have getters
   * only.
   */
  private String billId;                //账单ID
  private String repayAmount;             // 待还总金额
  private String toRepayinstalment;       // 可还金额
  private String nobillingId;             // 未出账单ID
  private String nobillingAmount;         // 未出账金额
  private String repayDateInfo;           // 还款日 信息
  /**
   * billStatus has no getter in this class, unlike the fields around it.
   */
  private String billStatus;              // 账单状态
  private String flagDelay;               // 是否逾期还款
  /**
   * toRepayBill is public and has no accessors, so callers read and write it directly.
   */
  public String toRepayBill;       // 待还账单ID

  public String getBillId() {
    return billId;
  }

  public String getFlagDelay() {
    return flagDelay;
  }

  public String getNobillingAmount() {
    return nobillingAmount;
  }

  public String getNobillingId() {
    return nobillingId;
  }

  public String getRepayAmount() {
    return repayAmount;
  }

  public String getRepayDateInfo() {
    return repayDateInfo;
  }

  public String getToRepayinstalment() {
    return toRepayinstalment;
  }

  public void setBillId(String billId) {
    this.billId = billId;
  }
}
