/*
 * Public market value column for the securities option value; constructed only within this
 * package.
 */
package jalrotor.marketvalue;

public class MSecuritiesOptionValue extends MarketValueColumn {
  MSecuritiesOptionValue() {
    super("Securities_Option_Value", "M_Securities_Option_Value_Tip", 10, 5, 4);
  }
}
