package feature.greekportfolio;

public class GreekPortfolioConfig {
}
