/*
 * Market value column for the warrant value, keyed Warrant_Value with its tooltip key.
 */
package jalrotor.marketvalue;

class MWarrantValue extends MarketValueColumn {

  MWarrantValue() {
    super("Warrant_Value", "M_Warrant_Value_Tip", 10, 19, 4);
  }

}
