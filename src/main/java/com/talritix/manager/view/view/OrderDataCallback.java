/*
 * Deprecated callback with one method per kind of order data, so each piece can arrive on its own:
 * the MMOrder, the MMCoInfo, and lists of MMSugContent, MMSugPriceUnit, MMOperator and MMPerson,
 * plus onError for a failure message.
 */
package com.talritix.manager.view.view;

import com.talritix.manager.model.entity.MMCoInfo;
import com.talritix.manager.model.entity.MMOperator;
import com.talritix.manager.model.entity.MMOrder;
import com.talritix.manager.model.entity.MMPerson;
import com.talritix.manager.model.entity.MMSugContent;
import com.talritix.manager.model.entity.MMSugPriceUnit;

import java.util.ArrayList;

@Deprecated
public interface OrderDataCallback {
	void onOrderLoaded(MMOrder order);
	void onCoInfoLoaded(MMCoInfo coInfo);
	void onSugContentLoaded(ArrayList<MMSugContent> sugContents);
	void onPriceUnitsLoaded(ArrayList<MMSugPriceUnit> priceUnits);
	void onOperatorsLoaded(ArrayList<MMOperator> operators);
	void onPersonsLoaded(ArrayList<MMPerson> persons);
	void onError(String error);
}
