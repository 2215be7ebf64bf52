/*
 * Declares an empty public class; QuoteCache extends it.
 */
package trader.action.rfq;

public class QuoteRequest {
}
