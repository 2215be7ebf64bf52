/*
 * An empty marker interface for confirmation pages; it declares no methods.
 */
package trader.order.confirm;

public interface ConfirmPage {
}
