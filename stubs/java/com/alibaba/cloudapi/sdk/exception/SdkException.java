/* Stand-in for the Alibaba Cloud API gateway SDK (com.alibaba.cloudapi.sdk.exception.SdkException). */
package com.alibaba.cloudapi.sdk.exception;

public class SdkException extends RuntimeException {
    public SdkException(String message) {
        super(message);
    }
}
