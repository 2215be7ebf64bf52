package trader.rebalance.portfolio;

public class PortfolioService {
}
