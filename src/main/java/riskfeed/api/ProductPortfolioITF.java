package riskfeed.api;

public interface ProductPortfolioITF {
    public static class ProductCategory {
    }
}
