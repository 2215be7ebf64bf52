/*
 * Declares an empty interface; implementers need write no methods.
 */
package trader.common;

public interface ViewListener {
}
