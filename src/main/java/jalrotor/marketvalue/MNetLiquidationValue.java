/*
 * Market value column for the net liquidation value, keyed Net_Liquidation_Value with its tooltip.
 */
package jalrotor.marketvalue;

class MNetLiquidationValue extends MarketValueColumn {

  MNetLiquidationValue() {
    super("Net_Liquidation_Value", "M_Net_Liquidation_Value_Tip", 10, 8, 4);
  }

}
