/*
 * Marks bus-receiving methods; CLASS retention hides it from runtime reflection, so binding goes
 * through "_BindInject" classes.
 */
package com.talritix.rxbus.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记接收 RxBus 事件的方法，事件类型即方法的参数类型；type 为注册的频道
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface InjectMethodBind {
    int type() default 0;
}
