/*
 * An interface with no methods that only nests the empty PortfolioTpsType class.
 */
package broker.riskfeed;

public interface PriceScanFeederIf {
    public static class PortfolioTpsType {
    }
}
