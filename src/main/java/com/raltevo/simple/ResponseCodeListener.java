/*
 * Listener extending BaseResponseListener that receives a response code with its headers map.
 */
package com.raltevo.simple;

import java.util.Map;

public interface ResponseCodeListener extends BaseResponseListener {
  void onResponseCode(int responseCode, Map responseHeaders);
}
