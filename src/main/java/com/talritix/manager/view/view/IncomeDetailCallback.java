/*
 * Deprecated callback receiving a loaded MMIncomeDetail, or an error message.
 */
package com.talritix.manager.view.view;

import com.talritix.manager.model.entity.MMIncomeDetail;

@Deprecated
public interface IncomeDetailCallback {
	void onIncomeDetailLoaded(MMIncomeDetail incomeDetail);
	void onError(String error);
}
