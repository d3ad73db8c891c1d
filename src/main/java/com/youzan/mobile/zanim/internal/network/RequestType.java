package com.youzan.mobile.zanim.internal.network;

import kotlin.Metadata;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER})
@Metadata(
        mv = {1, 1, 10},
        bv = {1, 0, 2},
        k = 1,
        d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\n\u0002\u0010\b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\b\u0012\u0006\u0010\u0002\u001a\u00020\u0003R\t\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\0\u00a8\u0006\u0004"},
        d2 = {"Lcom/youzan/mobile/zanim/internal/network/RequestType;", "", "reqType", "", "library_release"}
)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.PARAMETER})
public @interface RequestType {
    int reqType();
}
