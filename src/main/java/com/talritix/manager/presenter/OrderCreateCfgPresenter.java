/*
 * Declares two calls: load reads the configuration, and create sends one.
 */
package com.talritix.manager.presenter;

import com.talritix.manager.model.entity.MMOrderCreateCfg;

/**
 * 开单字段配置：读取服务器上的配置，或把改过的配置传上去。
 */
public interface OrderCreateCfgPresenter {

    void load();

    void create(MMOrderCreateCfg cfg);
}
