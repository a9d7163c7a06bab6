/*
 * Callback interface that receives a Request2 together with its Response2.
 */
package com.raltevo.simple;

public interface Receiver {

  void onResult(Request2 call, Response2 response);

}
