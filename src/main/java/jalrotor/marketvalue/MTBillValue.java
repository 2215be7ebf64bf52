/*
 * Market value column for the T-bill value, keyed T_Bill_Value with its tooltip key.
 */
package jalrotor.marketvalue;

class MTBillValue extends MarketValueColumn {

  MTBillValue() {
    super("T_Bill_Value", "M_T_Bill_Value_Tip", 10, 18, 4);
  }

}
