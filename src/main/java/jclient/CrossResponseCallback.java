/*
 * A single-method callback that is handed its result as a string.
 */
package jclient;

public interface CrossResponseCallback {

    void onResponse(String result);
}
