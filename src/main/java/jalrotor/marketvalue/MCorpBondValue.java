/*
 * Market value column for the corporate bond value, keyed Corporate_Bond_Value with its tooltip.
 */
package jalrotor.marketvalue;

class MCorpBondValue extends MarketValueColumn {

  MCorpBondValue() {
    super("Corporate_Bond_Value", "M_Corporate_Bond_Value_Tip", 10, 16, 4);
  }

}
