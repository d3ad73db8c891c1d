/*
 * Deprecated; delivers an MMOrderCreateCfg on success, or calls the argument-free onError.
 */
package com.talritix.manager.legacy;

import com.talritix.manager.model.entity.MMOrderCreateCfg;

/**
 * 回调接口：开单配置
 */
@Deprecated
public interface LegacyOrderCreateCallback {
    void onResult(MMOrderCreateCfg orderCreateCfg);
    void onError();
}
