package trader.portfolio;

public class PortfolioRegistry {
}
