/*
 * Market value column for the mutual fund value, keyed Mutual_Fund_Value with its tooltip.
 */
package jalrotor.marketvalue;

class MMFundMarketValue extends MarketValueColumn {

  MMFundMarketValue() {
    super("Mutual_Fund_Value", "M_Mutual_Fund_Value_Tip", 10, 21, 4);
  }

}
