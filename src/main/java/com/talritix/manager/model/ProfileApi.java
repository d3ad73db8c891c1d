/*
 * Declares profile loading, listing and saving calls that report through callbacks.
 */
package com.talritix.manager.model;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;

@Deprecated
public interface ProfileApi {

    void loadProfileByName(String cfg, TextCallback result);


    void loadProfile(ValueCallback2 result);

    void loadProfileList(ListFlagCallback result);

    /**
     * Like loadProfile, it takes no argument but the callback.
     */
    void saveProfile(ValueCallback2 result);

}
