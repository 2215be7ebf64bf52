/*
 * A memberless class; creating one yields an object with no state.
 */
package jclient;

public class ResponseContext {
}
