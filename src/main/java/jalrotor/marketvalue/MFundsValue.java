/*
 * Market value column for the funds value, keyed Funds_Value with its tooltip key.
 */
package jalrotor.marketvalue;

class MFundsValue extends MarketValueColumn {

  MFundsValue() {
    super("Funds_Value", "M_Funds_Value_Tip", 10, 20, 4);
  }

}
