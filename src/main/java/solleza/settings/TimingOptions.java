package solleza.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * The price sources of chart bars. Codes 1 and 2 are the two bar subscriptions; the combined
 * source is fed by both.
 */
public class TimingOptions
{
  public static final TimingOption TRADES = new TimingOption(1, 1, "Trades");
  public static final TimingOption MIDPOINT = new TimingOption(2, 1, "Midpoint");
  public static final TimingOption BID = new TimingOption(3, 1, "Bid");
  public static final TimingOption ASK = new TimingOption(4, 2, "Ask");
  public static final TimingOption BID_ASK = new TimingOption(5, 3, "Bid_Ask");
  public static final TimingOption PRIMARY = new TimingOption(6, 1, "Primary");
  public static final TimingOption SECONDARY = new TimingOption(7, 2, "Secondary");
  public static final TimingOption COMBINED = new TimingOption(8, 3, "Combined");
  public static final TimingOption DEFAULT = new TimingOption(9, 1, "Default");
  public static final TimingOption TICK = new TimingOption(10, 1, "Tick");
  public static final TimingOption PNL = new TimingOption(11, 1, "PnL");

  private static final TimingOption[] ALL = {TRADES, MIDPOINT, BID, ASK, BID_ASK, PRIMARY, SECONDARY, COMBINED, DEFAULT, TICK, PNL};

  /** The name of the source of this id, or the id itself when unknown. */
  public static String getDisplayName(int id)
  {
    for (int i = 0; i < ALL.length; i++)
    {
      if (ALL[i].getId() == id)
        return ALL[i].toString();
    }
    return String.valueOf(id);
  }

  /** The sources an indicator on data of this type can use: a fixed display has only the default. */
  public static List forType(DataType type)
  {
    List result = new ArrayList();
    result.add(DEFAULT);
    if (type != null && !type.isFixedDisplay())
      result.add(TICK);
    return result;
  }
}
