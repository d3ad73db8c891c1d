/*
 * String states for goods waiting to load, loading, unload and unloading, matched by exact value.
 */
package com.talritix.manager.config;

public class LoadingStatus {

//    待装车
    public static final String TAKING = "taking";
//    装车中
    public static final String LOADING = "loading";
    public static final String UNLOAD = "unload";
    public static final String UNLOADING = "unloading";

}
