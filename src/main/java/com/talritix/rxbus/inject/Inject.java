package com.talritix.rxbus.inject;

/**
 * 把 target 中标了 {@link com.talritix.rxbus.annotation.InjectMethodBind} 的方法接到 RxBus 上。
 * 实现类名为 target 类名加 "_BindInject"，由 {@link com.talritix.rxbus.RxBus#inject(Object)} 找到并调用
 */
public interface Inject<T> {

    void inject(T target);

    void unInject(T target);
}
