package portfolio;

public class PortfolioFlags {
}
