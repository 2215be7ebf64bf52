/*
 * An interface declaring no methods; implementing it requires nothing at all.
 */
package jclient;

public interface RowFactory {
}
