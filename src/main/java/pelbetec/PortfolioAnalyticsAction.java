package pelbetec;

public class PortfolioAnalyticsAction {
}
