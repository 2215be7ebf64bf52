/*
 * Public market value column for the stock value; only this package can construct it.
 */
package jalrotor.marketvalue;

public class MStockValue extends MarketValueColumn {
  MStockValue() {
    super("Stock_Value", "M_Stock_Value_Tip", 10, 4, 4);
  }
}
