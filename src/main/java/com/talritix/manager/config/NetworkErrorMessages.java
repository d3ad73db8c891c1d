/*
 * Chinese error texts for bad request parameters, an unavailable connection and bad data;
 * interface fields are implicit constants.
 */
package com.talritix.manager.config;

/**
 * 网络错误提示语
 */

public interface NetworkErrorMessages {

    String MSG_BAD_REQUEST_PARAMS = "网络请求参数错误";
    String MSG_NETWORK_UNAVAILABLE = "网络连接不可用，请稍后再试";
    String MSG_REQUEST_DATA_ERROR = "请求数据异常";

    String MSG_NETWORK_DATA_ERROR = "网络数据错误，请稍后再试";
}
