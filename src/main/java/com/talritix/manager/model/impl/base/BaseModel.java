package com.talritix.manager.model.impl.base;

/**
 * Common base of the request models; it holds no state and adds no members.
 */
public class BaseModel {
}
