/*
 * An empty interface with no methods; callbacks receive results under this type.
 */
package jutils.async;

public interface AsyncResult {
}
