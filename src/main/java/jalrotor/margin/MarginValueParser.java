package jalrotor.margin;

import jalrotor.AccountKeys;
import jalrotor.AccountValue;
import jalrotor.base.AccountTableModel;

import java.util.HashSet;
import java.util.Set;

public class MarginValueParser extends AccountTableModel  {

  public MarginValueParser() {
    super(headerNames, AccountKeys.MARGIN_KEYS);
  }

  /**
   * @return the names of the account values shown in this table
   */
  @Override
  protected Set getSpecNames() {
    Set s = new HashSet();
    s.add("InitMarginReq");
    s.add("MaintMarginReq");
    return s;
  }


  @Override
  public void addAccount(AccountValue account) {
    int toggleCount=MarginTable.toggleCount;

    String accountCode = account.getAccountCode();
    // Rows without an account code are ignored.
    if(accountCode == null)
      return;
    if(toggleCount != 0)
      return;
    // strip a "-S", "-C" or "-F" suffix and record which one it was
    int column = TOTAL_COLUMN;
    // Checks run in the order S, C, F, and only the first match is stripped. The total column means
    // no suffix was found.
    if(accountCode.endsWith("-S") && accountCode.length() > "-S".length())
    {
      column = SECURITIES_COLUMN;
      accountCode = accountCode.substring(0, accountCode.length() - "-S".length());
    }
    else if(accountCode.endsWith("-C") && accountCode.length() > "-C".length())
    {
      column = COMMODITIES_COLUMN;
      accountCode = accountCode.substring(0, accountCode.length() - "-C".length());
    }
    else if(accountCode.endsWith("-F") && accountCode.length() > "-F".length()) {
      column = LAST_COLUMN;
      accountCode = accountCode.substring(0, accountCode.length() - "-F".length());
    }
    addAccountToSpec(accountCode, column, account);

  }

}
