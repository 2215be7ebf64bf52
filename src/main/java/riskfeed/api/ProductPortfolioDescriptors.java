package riskfeed.api;

public class ProductPortfolioDescriptors {
}
