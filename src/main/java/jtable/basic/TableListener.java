package jtable.basic;

/**
 * An interface declaring no methods, so implementing it requires nothing.
 */
public interface TableListener {
}
