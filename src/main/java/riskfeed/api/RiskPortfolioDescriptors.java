package riskfeed.api;

public class RiskPortfolioDescriptors {
}
