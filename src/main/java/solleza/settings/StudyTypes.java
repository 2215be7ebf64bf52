package solleza.settings;

/**
 * The option studies a chart can add, by the key of their graph.
 */
public class StudyTypes
{
  public static final String HISTORICAL_VOLATILITY = "HistoricalVolatility";
  public static final String OPTION_VOLATILITY = "OptionImpliedVolatility";
  public static final String OPTION_OPEN_INTEREST = "OptionOpenInterest";
  public static final String OPTION_VOLUME = "OptionVolume";
}
