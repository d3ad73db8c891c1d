/*
 * Parses one bill response into fifteen MMAccountItem slots, one for each JSON sub-object key such
 * as "total_freight" or "total". Each slot starts as an empty item. fromJson(JSONObject) looks up
 * the keys in a fixed order and passes each sub-object, with the current slot, to the two-argument
 * fromJson. That helper fills the item in place, or yields null when the key is absent. An
 * exception stops the sequence, so slots already handled keep their new values and the rest keep
 * their old ones. The getters and setters read and replace these same slots.
 */
package com.talritix.manager.model.entity;

import android.util.Log;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

// 账单
public class MMAccount extends MMModel {
	
	/**
	 * Every slot starts as a non-null empty item, but fromJson replaces a slot with null when its
	 * key is missing, so values from the getters can be null after a parse.
	 */
	public MMAccountItem yunfei = new MMAccountItem(); 
	public MMAccountItem xianfu = new MMAccountItem(); 
	public MMAccountItem daofu = new MMAccountItem(); 
	public MMAccountItem yuejie = new MMAccountItem(); 
	public MMAccountItem daka = new MMAccountItem(); 
	public MMAccountItem qianfu = new MMAccountItem();
	public MMAccountItem huifu = new MMAccountItem();
	public MMAccountItem payCoDelivery = new MMAccountItem();
	
	public MMAccountItem daishou = new MMAccountItem(); 
	public MMAccountItem zhuangjiao = new MMAccountItem(); 
	public MMAccountItem songhuo = new MMAccountItem(); 
	public MMAccountItem zhuangxie = new MMAccountItem(); 
	public MMAccountItem xianfan = new MMAccountItem(); 
	public MMAccountItem qianfan = new MMAccountItem(); 
	
	public MMAccountItem total = new MMAccountItem(); 
	
	/**
	 * The lookups are made on json itself, so a null json throws at the first lookup. That
	 * exception is caught below and no slot changes.
	 */
	public void fromJson(JSONObject json) {
		
		try {
			JSONObject  jsonYunfei = json.optJSONObject("total_freight");
			// Reassigning the result matters. With the key present, the same instance comes back
			// refilled; with it absent, the slot becomes null. For example, a response without
			// "total_freight" sets yunfei to null while the later keys still parse.
			this.yunfei = fromJson(this.yunfei,jsonYunfei);
			
			JSONObject jsonXianfu = json.optJSONObject("pay_billing");
			this.xianfu = fromJson(this.xianfu,jsonXianfu);
			
			JSONObject jsonDaofu = json.optJSONObject("pay_arrival");
			this.daofu = fromJson(this.daofu,jsonDaofu);
			
			JSONObject jsonYuejie = json.optJSONObject("pay_monthly");
			this.yuejie =  fromJson(this.yuejie,jsonYuejie);
			
			JSONObject jsonDaka = json.optJSONObject("pay_credit");
			this.daka = fromJson(this.daka, jsonDaka);
			
			JSONObject jsonQianfu = json.optJSONObject("pay_owed");
			this.qianfu = fromJson(this.qianfu,jsonQianfu);
			
			JSONObject jsonHuifu = json.optJSONObject("pay_receipt");
			this.huifu = fromJson(this.huifu, jsonHuifu);
			// This local variable has the same name as the field, so the next line needs
			// this.payCoDelivery to reach the field.
			JSONObject payCoDelivery = json.optJSONObject("pay_co_delivery");
			this.payCoDelivery = fromJson(this.payCoDelivery,payCoDelivery);
			
			JSONObject jsonDaishou = json.optJSONObject("collection_payment");
			this.daishou = fromJson(this.daishou, jsonDaishou);
			
			JSONObject jsonZhuangjiao = json.optJSONObject("trans_price");
			this.zhuangjiao =  fromJson(this.zhuangjiao,jsonZhuangjiao);
			
			JSONObject jsonSonghuo = json.optJSONObject("delivery_price");
			this.songhuo = fromJson(this.songhuo,jsonSonghuo);
			
			JSONObject jsonZhuangxie = json.optJSONObject("dock_price");
			this.zhuangxie = fromJson(this.zhuangxie,jsonZhuangxie);
			
			JSONObject jsonXianfan = json.optJSONObject("cash_return");
			this.xianfan = fromJson(this.xianfan,jsonXianfan);
			
			JSONObject jsonQianfan = json.optJSONObject("discount");
			this.qianfan = fromJson(this.qianfan, jsonQianfan);
			
			JSONObject jsonTotal = json.optJSONObject("total"); // 总计
			this.total = fromJson(this.total, jsonTotal);
			
		} catch (Exception e) {
			// The error is logged at info level and swallowed, so the caller gets no sign that
			// parsing stopped early.
			Log.i("MMAccount", "Json parse error, mmAccount info incorrect.");
		}
		
	}
	
	/**
	 * Returns null when json is null and never touches sub in that case; otherwise fills sub in
	 * place (a new item when sub is null) and returns that instance.
	 */
	public MMAccountItem fromJson(MMAccountItem sub,JSONObject json){
		if(json == null){
			return null;
		}
		// sub is null when an earlier parse nulled the slot or a setter stored null; a fresh item
		// is made so the key can be filled again.
		if(sub == null){
			sub = new MMAccountItem();
		}
		sub.fromJson(json);
		return sub;
	}

	public MMAccountItem getDaishou() {
		return daishou;
	}

	public MMAccountItem getDaka() {
		return daka;
	}

	public MMAccountItem getDaofu() {
		return daofu;
	}

	public MMAccountItem getHuifu() {
		return huifu;
	}
	public MMAccountItem getPayCoDelivery(){
		return payCoDelivery;
	}

	public MMAccountItem getQianfan() {
		return qianfan;
	}

	public MMAccountItem getQianfu() {
		return qianfu;
	}

	public MMAccountItem getSonghuo() {
		return songhuo;
	}

	public MMAccountItem getTotal() {
		return total;
	}

	public MMAccountItem getXianfan() {
		return xianfan;
	}

	public MMAccountItem getXianfu() {
		return xianfu;
	}

	public MMAccountItem getYuejie() {
		return yuejie;
	}

	public MMAccountItem getYunfei() {
		return yunfei;
	}

	public MMAccountItem getZhuangjiao() {
		return zhuangjiao;
	}

	public MMAccountItem getZhuangxie() {
		return zhuangxie;
	}
	public void setDaofu(MMAccountItem daofu) {
		this.daofu = daofu;
	}

	public void setHuifu(MMAccountItem huifu) {
		this.huifu = huifu;
	}

	public void setPayCoDelivery(MMAccountItem payCoDelivery) {
		this.payCoDelivery = payCoDelivery;
	}

	public void setTotal(MMAccountItem total) {
		this.total = total;
	}
	public void setXianfu(MMAccountItem xianfu) {
		this.xianfu = xianfu;
	}
}
