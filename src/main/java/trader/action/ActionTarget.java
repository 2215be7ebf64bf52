/*
 * An empty interface, so implementing it adds no obligations.
 */
package trader.action;

public interface ActionTarget {
}
