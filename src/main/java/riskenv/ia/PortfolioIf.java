package riskenv.ia;

public interface PortfolioIf {
}
