package portfolio;

public class PortfolioConfig {
}
