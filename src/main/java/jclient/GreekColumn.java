/*
 * Declares the public interface GreekColumn, which declares no methods or constants at all.
 */
package jclient;

public interface GreekColumn {
}
