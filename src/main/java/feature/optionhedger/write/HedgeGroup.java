package feature.optionhedger.write;

/**
 * The ratio the write options window establishes: a number of options for every number of
 * shares held.
 */
public class HedgeGroup
{
  private final double numOptions;
  private final int numShares;

  public HedgeGroup(double numOptions, int numShares)
  {
    this.numOptions = numOptions;
    this.numShares = numShares;
  }

  /**
   * The option count is the position to establish, negative for written options; only its size
   * counts here. Example: -1 option for every 100 shares gives 100, -2 give 50.
   */
  public double getSharesPerOption()
  {
    return numShares / Math.abs(numOptions);
  }
}
