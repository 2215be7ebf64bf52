/*
 * Market value column with the Account title key and M_Account_Tip tooltip; only this package can
 * construct it.
 */
package jalrotor.marketvalue;

public class MAccount extends MarketValueColumn {
  MAccount() {
    super("Account", "M_Account_Tip", 10, 13, 2);
  }
}
