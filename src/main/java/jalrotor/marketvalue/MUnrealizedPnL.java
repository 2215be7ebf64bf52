/*
 * Public market value column for unrealized PnL; only this package can construct it.
 */
package jalrotor.marketvalue;

public class MUnrealizedPnL extends MarketValueColumn {
  MUnrealizedPnL() {
    super("Unrealized_PnL", "M_Unrealized_PnL_Tip", 10, 9, 4);
  }
}
