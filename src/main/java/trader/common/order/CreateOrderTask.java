/*
 * An empty class with no fields, methods or state.
 */
package trader.common.order;

public class CreateOrderTask {
}
