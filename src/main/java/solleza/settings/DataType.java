package solleza.settings;

/**
 * The kind of data a chart graph shows, with the time periods that kind supports.
 */
public class DataType extends TimePeriodLimits
{
  public static final DataType TRADES = new DataType("TRADES", false, null, null);
  public static final DataType MIDPOINT = new DataType("MIDPOINT", false, null, null);
  public static final DataType BID = new DataType("BID", false, null, null);
  public static final DataType ASK = new DataType("ASK", false, null, null);
  public static final DataType BID_ASK = new DataType("BID_ASK", false, null, null);
  public static final DataType VOLUME = new DataType("VOLUME", false, null, null);
  public static final DataType HISTORICAL_VOLATILITY = new DataType("HISTORICAL_VOLATILITY", true, null, null);
  public static final DataType PRIMARY_VARIANT = new DataType("PRIMARY_VARIANT", false, TRADES, null);
  public static final DataType SECONDARY_VARIANT = new DataType("SECONDARY_VARIANT", false, null, TRADES);

  private final String name;
  private final boolean fixedDisplay;
  private final DataType primaryVariant;
  private final DataType secondaryVariant;

  public DataType(String name, boolean fixedDisplay, DataType primaryVariant, DataType secondaryVariant)
  {
    super(TimePeriods.ONE_MINUTE, TimePeriods.ONE_YEAR, TimePeriods.FIVE_YEARS);
    this.name = name;
    this.fixedDisplay = fixedDisplay;
    this.primaryVariant = primaryVariant;
    this.secondaryVariant = secondaryVariant;
  }

  public String getName()
  {
    return name;
  }

  /** A fixed display offers no choice of bar size. */
  public boolean isFixedDisplay()
  {
    return fixedDisplay;
  }

  /** The data type this one is the primary variant of, or null. */
  public DataType getPrimaryVariant()
  {
    return primaryVariant;
  }

  /** The data type this one is the secondary variant of, or null. */
  public DataType getSecondaryVariant()
  {
    return secondaryVariant;
  }

  @Override
  public String toString()
  {
    return name;
  }
}
