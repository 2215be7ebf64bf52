package app.portfolio;

import jalrotor.SummaryFormat;

/**
 * A portfolio kept beside the broker's own under a name of its own, such as the check-risk copy
 * of the main portfolio: not real, so its positions may be edited.
 */
public class ManagedAccount extends PortfolioModel {
   private final String name;

   public ManagedAccount(String name, SummaryFormat summaryFormat) {
      super(summaryFormat);
      this.name = name;
   }

   public String getName() {
      return name;
   }

   public boolean isReal() {
      return false;
   }
}
