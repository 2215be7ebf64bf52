/*
 * A single-method callback that receives a security type as a plain Object.
 */
package jclient;

public interface SecTypeCallback {

    void onSecType(Object secType);
}
