/*
 * Package-private market value column for accrued cash, keyed Accrued_Cash with its tooltip key.
 */
package jalrotor.marketvalue;

class MAccruedCash extends MarketValueColumn {

  MAccruedCash() {
    super("Accrued_Cash", "M_Accrued_Cash_Tip", 10, 3, 4);
  }

}
