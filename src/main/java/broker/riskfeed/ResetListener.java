package broker.riskfeed;

/** Notified after a refresh in which the observers have been told of a portfolio reset */
public interface ResetListener {
  /**
   * Called outside the feed lock, after every observer has been notified in that refresh.
   */
  public void onRiskFeedAcctResetReady();
}
