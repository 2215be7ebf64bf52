/*
 * Market value column for the futures option value, with its own title and tooltip keys.
 */
package jalrotor.marketvalue;

class MFuturesOptionValue extends MarketValueColumn {

  MFuturesOptionValue() {
    super("Futures_Option_Value", "M_Futures_Option_Value_Tip", 10, 6, 4);
  }

}
