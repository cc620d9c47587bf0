package com.lanritia.lxkj.common.http;

/**
 * Result of an HttpClient request, delivered on the main thread.
 */
public interface OnResultListener<T> {

    /** The reply, parsed into the type given to bodyType. */
    void onSuccess(T result);

    /** The request could not be made or its reply could not be read. */
    void onFailure(String message);

    /** The server answered with an HTTP error. */
    void onError(int code, String message);
}
