package app.portfolio;

import jalrotor.SummaryFormat;

/**
 * The portfolio of a summary mode as the account window and the portfolio views use it; its
 * positions and their changes are kept by Portfolio.
 */
public class PortfolioModel extends Portfolio {
   public PortfolioModel(SummaryFormat summaryFormat) {
      super(summaryFormat);
   }
}
