/*
 * Pages torpedo data by an int page number through a ValueCallback2 loader, with views for an
 * MMTorpedoList, an error text and an int count.
 */
package com.talritix.manager.torpedo;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.torpedo.MMTorpedoList;

/**
 * 鱼雷列表
 */

public interface TorpedoCallbacks {

    public interface TorpedoLoader {
        void loadTorpedo(int page, ValueCallback2 callback);
    }

    public interface TorpedoListView {
        void showTorpedoList(MMTorpedoList response);

        void showTorpedoError(String msg);
    }

    public interface TorpedoCountView {
        void showTorpedoCount(int count);
    }
}
