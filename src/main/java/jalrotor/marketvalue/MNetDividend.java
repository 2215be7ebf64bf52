package jalrotor.marketvalue;

import jalrotor.AccountSummary;
import jalrotor.AmountFormatter;

class MNetDividend extends MarketValueColumn {

  MNetDividend() {
    // The currency key table has no net dividend key, so the value is read from the summary itself.
    super("Net_Dividend", "M_Net_Dividend_Tip", 10, -1, 4);
  }


  @Override
  public boolean isReady() {
    return false;
  }


  @Override
  public String getDisplayValue(AccountSummary summary) {
    return AmountFormatter.format(summary.getNetDividend());
  }

}
