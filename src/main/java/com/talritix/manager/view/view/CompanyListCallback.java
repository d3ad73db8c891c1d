/*
 * Deprecated callback receiving the loaded list of MMCompanyItem entries, or an error message.
 */
package com.talritix.manager.view.view;

import com.talritix.manager.model.entity.MMCompanyItem;

import java.util.ArrayList;

@Deprecated
public interface CompanyListCallback {
	void onCompanyListLoaded(ArrayList<MMCompanyItem> companyList);
	void onError(String error);
}
