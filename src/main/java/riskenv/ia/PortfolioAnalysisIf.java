package riskenv.ia;

/**
 * The analysis of one portfolio, as the risk analytics host hands it in.
 */
public interface PortfolioAnalysisIf {
    PortfolioIf getPortfolio();
}
