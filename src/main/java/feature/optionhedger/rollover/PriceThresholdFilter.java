package feature.optionhedger.rollover;

import jclient.Instrument;

import talrenex.InstrumentFilter;

/*
 * Keeps options of the given right whose expiry is not later than the threshold date.
 */
final class PriceThresholdFilter implements InstrumentFilter {
  private final char flag;
  private final long threshold;

  PriceThresholdFilter(boolean isCall, int daysExpire) {
    // The right is compared as a char: '1' when isCall is true, '0' otherwise.
    this.flag = (isCall ? '1' : '0');
    this.threshold = RolloverPanel.getDefaultDate(daysExpire);
  }

  public boolean accept(Instrument instrument) {
    boolean result = instrument.isOption() &&
        (instrument.getRight() == flag);
    if (result) {
      // The expiry must be a numeric string. A non-numeric expiry throws NumberFormatException.
      long expiration = Long.parseLong(instrument.getExpiry());
      // Check this date is not too far
      result = expiration <= threshold;
    }
    return result;
  }
}
