/*
 * An empty class that holds no request data and declares no methods.
 */
package trader.order;

public class OrderRequest {
}
