/*
 * Market value column for the FX cash balance, keyed FX_Cash_Balance with its tooltip key.
 */
package jalrotor.marketvalue;

class MFxCashBalance extends MarketValueColumn {

  MFxCashBalance() {
    super("FX_Cash_Balance", "M_FX_Cash_Balance_Tip", 10, 1, 4);
  }

}
