package belvalio;

import app.portfolio.ContractParameter;

import jalrotor.SummaryFormat;

import jclient.Contract2;

import trader.common.tag.DescriptionTag;

/**
 * Uses one group's portfolio without aggregating. Every operation delegates to
 * getGroup().getPortfolio().
 */
abstract class NoAggregation extends PortfolioAggregation {
   
   protected abstract SummaryFormat getGroup();
   
   protected abstract ContractParameter getValueOf(Contract2 m);
   
   @Override
   public boolean includesAccount(SummaryFormat gp) {
      // Compares by identity, so only the same group instance matches.
      return getGroup() == gp;
   }

   @Override
   public boolean hasConid(int conid) {
      return getGroup().getDataSource().hasPosition(conid);
   }
   
   @Override
   public double getTotalValue(Contract2 m) {
      return getAggregateValue(getGroup().getDataSource(), m);
   }

   @Override
   public void forEach(IPortfolioAction ip) {
      ip.apply(getGroup().getDataSource());
   }
   
   @Override
   public double getPrimaryTotal(Contract2 m) {
      // The totals are the contract's own average cost and average price, not sums.
      return getValueOf(m).getAvgCost();
   }

   @Override
   public double getSecondaryTotal(Contract2 m) {
      return getValueOf(m).getAvgPrice();
   }
   
   @Override
   public boolean isCombined() {
      return false;
   }
   
   /**
    * Always returns null, so callers must handle a null description.
    */
   @Override
   public String describe(DescriptionTag tag, Contract2 m, IPortfolioValueAccessor ipva) {
      // do nothing
      return null;
   }
}
