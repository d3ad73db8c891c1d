/*
 * Contract for operator suggestions. Presenter.saveField and Model.getOperatorSuggestions take the
 * same three filter strings in order, the Model adding a ValueCallback2, and the View receives a
 * List of MMOperatorSug or a failure message.
 */
package com.talritix.manager.callback.common;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.abnormal.MMOperatorSug;

import java.util.List;

public interface OperatorCallbacks {

    interface Presenter {
        void saveField(String originValue, String destinationValue, String keyword);
    }

    interface Model {
        void getOperatorSuggestions(String originValue, String destinationValue, String keyword,
                     ValueCallback2 callback);
    }

    interface View {
        void onSuccess(List<MMOperatorSug> suggestions);
        void onFailure(String message);
    }
}
