package jalrotor.portfolio;

public class PortfolioFactory {
}
