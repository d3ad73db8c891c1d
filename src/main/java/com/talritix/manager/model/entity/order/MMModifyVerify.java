/*
 * Reads a modification review record from an org.json object into public fields. Two permission
 * flags come from the top level, while request details and a list of changed items come from the
 * nested req_info object. Each changed item holds a key, an old value and a new value. fromJSON
 * fills the instance in place and returns it, so it can be chained after construction.
 */
package com.talritix.manager.model.entity.order;

import android.text.TextUtils;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 修改审核 model
 */
public class MMModifyVerify extends MMModel {

	// 是否可审核
	public boolean canAudit = false;
	// 是否可取消
	public boolean canCancel = false;

	// 申请人
	public String requestTransactorName = "";
	// 申请原因
	public String modifyReason = "";
	// 返回状态
	public String responseStateDisp = "";
	// 返回时间
	public String responseTime = "";
	// 服务商
	public String respondentCompanyName = "";
	// 回复意见
	public String responseOpinion = "";

	/**
	 * Refilled on each fromJSON call that has a req_info object; without one, entries from an
	 * earlier call remain.
	 */
	public ArrayList<ModifyKV> modificationDisp = new ArrayList<>();

	public MMModifyVerify fromJSON(JSONObject jsonObj) {
		if (jsonObj == null) {
			return this;
		}

		// The flags are read before req_info is checked, so they update even when req_info is
		// missing, and they fall back to false when their keys are absent.
		canAudit = jsonObj.optBoolean("can_audit", false);
		canCancel = jsonObj.optBoolean("can_cancel", false);

		if (jsonObj.has("req_info")) {
			JSONObject reqInfo = jsonObj.optJSONObject("req_info");
			if (reqInfo != null) {
				requestTransactorName = reqInfo.optString("request_transactor_name", "");
				modifyReason = reqInfo.optString("modify_reason", "");
				responseStateDisp = reqInfo.optString("response_state_disp", "");
				responseTime = reqInfo.optString("response_time", "");

				// optString renders a JSON null as the text "null", so that text is turned into an
				// empty string; for example "response_time": null ends as "".
				responseTime = !TextUtils.isEmpty(responseTime) && responseTime.equals("null") ? "" : responseTime;

				respondentCompanyName = reqInfo.optString("respondent_company_name", "");
				responseOpinion = reqInfo.optString("response_opinion", "");

				responseOpinion = !TextUtils.isEmpty(responseOpinion) && responseOpinion.equals("null") ? ""
						: responseOpinion;
				modificationDisp.clear();

				JSONArray modificationDispArr = reqInfo.optJSONArray("modification_disp");
				if(modificationDispArr != null){
					for (int i = 0; i < modificationDispArr.length(); i++) {
						// A non-object array element gives null from optJSONObject, and ModifyKV
						// turns that into an entry of three empty strings, so the list keeps one
						// entry for each array element.
						modificationDisp.add(new ModifyKV().fromJSON(modificationDispArr.optJSONObject(i)));
					}
				}
			}
		}

		return this;
	}

	/**
	 * 修改info 的键值对
	 */
	public static class ModifyKV {
		public String keyV = "";
		public String oldV = "";
		public String newV = "";

		public ModifyKV fromJSON(JSONObject jsonObj) {

			if (jsonObj != null) {
				keyV = jsonObj.optString("key", "");
				oldV = jsonObj.optString("old", "");
				newV = jsonObj.optString("new", "");
			}
			return this;
		}

	}

}
