package com.talritix.manager.model.impl.base;

public class BaseModelImpl {
}
