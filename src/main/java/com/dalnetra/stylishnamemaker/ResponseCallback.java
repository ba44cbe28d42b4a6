/*
 * Callback passed to ApiClient.request; it receives a status code and the reply text.
 */
package com.dalnetra.stylishnamemaker;

public interface ResponseCallback {
   void onSuccess(int statusCode,String result);
    void onFailure(int statusCode,String result);
}
