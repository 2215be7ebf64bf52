/*
 * Declares a public interface that has no methods of its own.
 */
package trader.common.activity;

public interface ActivityHost {
}
