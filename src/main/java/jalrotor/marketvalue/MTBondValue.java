/*
 * Market value column for the T-bond value, keyed T_Bond_Value with its tooltip key.
 */
package jalrotor.marketvalue;

class MTBondValue extends MarketValueColumn {

  MTBondValue() {
    super("T_Bond_Value", "M_T_Bond_Value_Tip", 10, 17, 4);
  }

}
