/*
 * An empty class with only the implicit no-argument constructor from Java.
 */
package broker.riskfeed;

public class PortfolioEventHandler {
}
