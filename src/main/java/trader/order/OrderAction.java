/*
 * An empty class, whose instances hold no state and have no methods beyond those of Object.
 */
package trader.order;

public class OrderAction {
}
