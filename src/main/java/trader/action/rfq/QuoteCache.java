/*
 * Declares a public class extending QuoteRequest and adding no members.
 */
package trader.action.rfq;

public class QuoteCache extends QuoteRequest {
}
