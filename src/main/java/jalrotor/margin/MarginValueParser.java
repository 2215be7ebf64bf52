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
  public void addAccount(AccountValue ac) {
    int v_dbg=MarginTable.toggleCount;

    String s = ac.getAccountCode();
    // Rows without an account code are ignored.
    if(s == null)
      return;
    if(v_dbg != 0)
      return;
    // strip a "-S", "-C" or "-F" suffix and record which one it was
    int i = 1;
    // Checks run in the order S, C, F, and only the first match is stripped. A kind of 1 means no
    // suffix was found.
    if(s.endsWith("-S") && s.length() > "-S".length())
    {
      i = 2;
      s = s.substring(0, s.length() - "-S".length());
    }
    else if(s.endsWith("-C") && s.length() > "-C".length())
    {
      i = 3;
      s = s.substring(0, s.length() - "-C".length());
    }
    else if(s.endsWith("-F") && s.length() > "-F".length()) {
      i = 4;
      s = s.substring(0, s.length() - "-F".length());
    }
    addAccountToSpec(s, i, ac);

  }

}
