/*
 * A portfolio aggregation over a single summary group that a subclass supplies, answering every
 * query from that group's data source without combining accounts. Per-contract primary and
 * secondary totals come from the subclass's contract parameter, as average cost and average price.
 */
package belvalio;

import app.portfolio.ContractParameter;

import jalrotor.SummaryFormat;

import jclient.Contract2;

import trader.common.tag.DescriptionTag;

abstract class NoAggregation extends PortfolioAggregation {
   
   protected abstract SummaryFormat getGroup();
   
   protected abstract ContractParameter getValueOf(Contract2 contract);
   
   @Override
   public boolean includesAccount(SummaryFormat format) {
      // This is a reference comparison, so only the very group object returned by getGroup
      // matches.
      return getGroup() == format;
   }

   @Override
   public boolean hasConid(int conid) {
      return getGroup().getDataSource().hasPosition(conid);
   }
   
   @Override
   public double getTotalValue(Contract2 contract) {
      return getAggregateValue(getGroup().getDataSource(), contract);
   }

   @Override
   public void forEach(IPortfolioAction action) {
      action.apply(getGroup().getDataSource());
   }
   
   @Override
   public double getPrimaryTotal(Contract2 contract) {
      return getValueOf(contract).getAvgCost();
   }

   @Override
   public double getSecondaryTotal(Contract2 contract) {
      return getValueOf(contract).getAvgPrice();
   }
   
   @Override
   public boolean isCombined() {
      return false;
   }
   
   @Override
   public String describe(DescriptionTag tag, Contract2 contract, IPortfolioValueAccessor accessor) {
      // do nothing
      return null;
   }
}
