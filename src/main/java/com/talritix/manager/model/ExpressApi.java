/*
 * Declares express list, edit, upload and form calls. Each returns void and reports through a
 * ValueCallback2, ListFlagCallback or TextCallback argument. Several share identical shapes, so
 * names alone separate them.
 */
package com.talritix.manager.model;

import android.content.Context;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;

import java.util.ArrayList;

@Deprecated
public interface ExpressApi {

    void fetchList(String query, ValueCallback2 result);


    /**
     * editItem, deleteItem and refreshItem all take one String datetime plus ValueCallback2.
     */
    void editItem(String datetime, ValueCallback2 result);

    void deleteItem(String datetime, ValueCallback2 result);

    void refreshItem(String datetime, ValueCallback2 result);

    void removeItem(String orderId, ValueCallback2 result);

    public void clearCache(ValueCallback2 callback);

    void queryByIds(String uid, int pageSize, ArrayList<String> types, ListFlagCallback result);

    /**
     * Passes authToken and userId as plain Strings alongside an int pageSize.
     */
    void uploadFile(Context context, String type, String authToken, String userId, int pageSize, ListFlagCallback result);

    void fetchDetail(String config, TextCallback result);

    void submitForm(String type, String name, String telephone, TextCallback result);

    void submitWithExtras(String telephone, String page, String count, String type, ValueCallback2 result);

    public void cancelAll(ValueCallback2 result);

}
