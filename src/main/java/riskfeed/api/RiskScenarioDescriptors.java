package riskfeed.api;

/**
 * Attributes a risk scenario moves: price, volatility and interest rate.
 */
public class RiskScenarioDescriptors {
    public static final ExtendedAttributeDescriptor PRICE = new ExtendedAttributeDescriptor("PRICE");
    public static final ExtendedAttributeDescriptor VOLATILITY = new ExtendedAttributeDescriptor("VOLATILITY");
    public static final ExtendedAttributeDescriptor INTEREST_RATE = new ExtendedAttributeDescriptor("INTEREST_RATE");
}
