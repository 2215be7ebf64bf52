package jalrotor.marketvalue;

import jalrotor.AccountSummary;
import jalrotor.AmountFormatter;

public class MSettledCash extends MarketValueColumn {
  MSettledCash() {
    // The currency key table has no settled cash key, so the value is read from the summary's data.
    super("Settled_Cash", "M_Settled_Cash_Tip", 10, -1, 4);
  }

  @Override
  public boolean isReady() {
    return false;
  }

  @Override
  public String getDisplayValue(AccountSummary summary) {
    return AmountFormatter.format((String) summary.getData().get("SettledCash"));
  }
}
