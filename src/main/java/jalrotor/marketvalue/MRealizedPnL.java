/*
 * Public market value column for realized PnL; only this package can construct it.
 */
package jalrotor.marketvalue;

public class MRealizedPnL extends MarketValueColumn {
  MRealizedPnL() {
    super("Realized_PnL", "M_Realized_PnL_Tip", 10, 10, 4);
  }
}
