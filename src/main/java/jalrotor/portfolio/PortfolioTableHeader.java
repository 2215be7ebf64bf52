package jalrotor.portfolio;

public class PortfolioTableHeader {
}
