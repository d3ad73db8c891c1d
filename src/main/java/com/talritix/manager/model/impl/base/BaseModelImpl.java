package com.talritix.manager.model.impl.base;

/**
 * Common base of the request models that mix Rx ApiClient and ApiRequest calls; it holds no state
 * and adds no members.
 */
public class BaseModelImpl {
}
