/*
 * Market value column for the money market fund value, with its title and tooltip keys.
 */
package jalrotor.marketvalue;

class MMMarketFundValue extends MarketValueColumn {

  MMMarketFundValue() {
    super("Money_Market_Fund_Value", "M_Money_Market_Fund_Value_Tip", 10, 15, 4);
  }

}
