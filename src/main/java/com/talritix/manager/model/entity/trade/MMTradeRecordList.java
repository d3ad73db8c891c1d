/*
 * Holds a page of MMTradeInfo records, a string-to-string payment map and a flag for whether more
 * records follow. Nothing here parses JSON, so callers fill it through the setters.
 */
package com.talritix.manager.model.entity.trade;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;
import java.util.HashMap;

public class MMTradeRecordList extends MMModel {
  private ArrayList<MMTradeInfo> tradeInfoArrayList = new ArrayList<>();
  private HashMap<String, String> paymentMap = new HashMap<>();

  private boolean hasMore = false;

  public MMTradeRecordList() {
  }

  /**
   * Getters return the live collections, so a caller's changes show up in this object, while the
   * setters replace the references outright.
   */
  public HashMap<String, String> getPaymentMap() {
    return paymentMap;
  }

  public ArrayList<MMTradeInfo> getTradeInfoArrayList() {
    return tradeInfoArrayList;
  }

  public boolean isHasMore() {
    return hasMore;
  }

  public void setHasMore(boolean hasMore) {
    this.hasMore = hasMore;
  }

  public void setPaymentMap(HashMap<String, String> paymentMap) {
    this.paymentMap = paymentMap;
  }

  public void setTradeInfoArrayList(ArrayList<MMTradeInfo> tradeInfoArrayList) {
    this.tradeInfoArrayList = tradeInfoArrayList;
  }


}
