/*
 * Result callback for every request helper: a bean, string or null on success, or a code, message
 * and optional JSON on error.
 */
package com.galrozo.ailibrary.net;

public interface OnResponseListener {
    void onSuccess(Object bean);

    void onError(String code, String msg, String json);
}
