package solleza.settings;

import solleza.data.TickUnitType;

import belvalio.chart.TwsChartSettings;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

/** A time period with its how to show value and automatic selection flag */
public class TimePeriodData
  implements DontObfuscate, Cloneable
{
  /**
   * Count -1, null name and how to show -1 mark the default; toString returns null only for this
   * exact instance.
   */
  public static final TimePeriodData DEFAULT_PERIOD =
    new TimePeriodData(-1, null, -1, false);

  /**
   * These presets are automatic, so only the how to show value matters and the time period count
   * stays 0 with an empty name.
   */
  public static final TimePeriodData GENERIC_PERIOD =
    forHowToShow(HowToShowTypes.GENERIC.getId());

  public static final TimePeriodData DAILY_PERIOD =
    forHowToShow(HowToShowTypes.DAILY.getId());

  public static final TimePeriodData WEEKLY_PERIOD =
    forHowToShow(HowToShowTypes.WEEKLY.getId());

  public static final TimePeriodData MONTHLY_PERIOD =
    forHowToShow(HowToShowTypes.MONTHLY.getId());

  public static final TimePeriodData DAY_PERIOD =
    forHowToShow(HowToShowTypes.DAY.getId());

  public static final TimePeriodData HOUR_PERIOD =
    forHowToShow(HowToShowTypes.HOUR.getId());

  public static final TimePeriodData MINUTE_PERIOD =
    forHowToShow(HowToShowTypes.MINUTE.getId());

  public static final TimePeriodData SECOND_PERIOD =
    forHowToShow(HowToShowTypes.SECOND.getId());

  public static final TimePeriodData TICK_PERIOD =
    forHowToShow(HowToShowTypes.TICK.getId());

  /**
   * These presets pair a fixed time period with a how to show value and are not automatic.
   */
  public static final TimePeriodData DAY_OF_WEEK_PERIOD =
    new TimePeriodData(TimePeriods.DAY_OF_WEEK,
      HowToShowTypes.GENERIC.getId(), false);

  public static final TimePeriodData WEEK_OF_MONTH_PERIOD =
    new TimePeriodData(TimePeriods.WEEK_OF_MONTH,
      HowToShowTypes.DAILY.getId(), false);

  public static final TimePeriodData MONTH_OF_YEAR_PERIOD =
    new TimePeriodData(TimePeriods.MONTH_OF_YEAR,
      HowToShowTypes.DAILY.getId(), false);

  public static final TimePeriodData YEAR_PERIOD =
    new TimePeriodData(TimePeriods.YEAR,
      HowToShowTypes.MONTHLY.getId(), false);

  public static final TimePeriodData CUSTOM_PERIOD =
    new TimePeriodData(TimePeriods.CUSTOM,
      HowToShowTypes.CUSTOM.getId(), false);

  /** Time period count */
  private int m_timePeriodCount;

  /** Time period name */
  private String m_timePeriodName = "";

  /** How to show value {@link HowToShowTypes} */
  private int m_howToShow;

  /** Is auto mode */
  private boolean m_automatic;

  /**
    * How to show flag {@link HowToShowTypes}
    *
    * @return How to show flag
    */
  public int getHowToShow()
  {
    return m_howToShow;
  }

  /**
    * Is auto mode
    *
    * Returns if period should be auto selected or not
    */
  public boolean isAutomatic()
  {
    return m_automatic;
  }

  public void setTimePeriod(int nTimePeriodCount, String timePeriodName)
  {
    m_timePeriodCount = nTimePeriodCount;
    m_timePeriodName = timePeriodName;
  }

  public void setHowToShow(int nHowToShow)
  {
    m_howToShow = nHowToShow;
  }

  /**
    * Set auto mode
    *
    * Set if period should be auto selected or not
    *
    * @param bAutomatic auto mode flag
    */
  public void setAutomatic(boolean bAutomatic)
  {
    m_automatic = bAutomatic;
  }

  public TimePeriodData()
  {
  }

  /**
    * Time period data constructor
    *
    * Creates new time period data based on a time period
    *
    * @param timePeriod the time period which will be used to initialize data
    * @param nHowToShow how to show value, one of {@link HowToShowTypes}
    * @param bAutomatic auto mode flag
    */
  public TimePeriodData(TimePeriod timePeriod, int nHowToShow, boolean bAutomatic)
  {
    m_timePeriodCount = timePeriod.getCount();
    m_timePeriodName = timePeriod.getUnit().getName();
    m_howToShow  = nHowToShow;
    m_automatic  = bAutomatic;
  }

  /** Creates automatic period based on <code>nHowToShow</code> */
  private TimePeriodData(int nHowToShow)
  {
    this.m_howToShow = nHowToShow;
    this.m_automatic = true;
  }

  /** Time period data constructor */
  public TimePeriodData(int nTimePeriodCount, String sTimePeriodName,
    int nHowToShow,
    boolean bAutomatic)
  {
    m_timePeriodCount = nTimePeriodCount;
    m_timePeriodName = sTimePeriodName;
    m_howToShow = nHowToShow;
    m_automatic = bAutomatic;
  }

  /** Create automatic time period data for specified how to show value */
  private static TimePeriodData forHowToShow(int nHowToShow)
  {
    return new TimePeriodData(nHowToShow);
  }

  /**
   * Sums the same fields that equals compares, so equal objects give equal hash codes; a null name
   * counts as 0.
   */
  @Override
  public int hashCode()
  {
    int hashCode =
      m_timePeriodCount + m_howToShow +
        (m_timePeriodName != null ? m_timePeriodName.hashCode() : 0) +
        (m_automatic ? 1 : 0);
    return hashCode;
  }

  /** Equals implementation which compares every field */
  @Override
  public boolean equals(Object otherObj)
  {
    if (!(otherObj instanceof TimePeriodData))
      return false;

    TimePeriodData other = (TimePeriodData) otherObj;

    if (
      (m_timePeriodCount == other.m_timePeriodCount) &&
      (StringUtils.areEqual(m_timePeriodName, other.m_timePeriodName)) &&
      (m_howToShow == other.m_howToShow) &&
      (m_automatic == other.m_automatic))
      return true;
    else
      return false;
  }

  /**
    * Checks if settings has same time period
    *
    * Checks if settings parameter has same time period and
    * how to show value as this time period.
    *
    * @param settings Chart settings to be checked against
    *
    * @return true if settings has same time period, otherwise false
    */
  public boolean matchesSettings(TwsChartSettings settings)
  {
    TimePeriod timePeriod = settings.getTimePeriod();

    if (
      (timePeriod.getCount() == m_timePeriodCount) &&
      (StringUtils.areEqual(timePeriod.getUnit().getName(), m_timePeriodName)) &&
      (settings.getPrimaryGraph().getHowToShow().getId() ==
      m_howToShow))
    {
      return true;
    }
    else
      return false;
  }

  /**
    * Time period from data
    *
    * @return time period built from the stored count and name
    */
  public TimePeriod getTimePeriod()
  {
    // Rebuilds the period from the stored name, so the name must be one TickUnitType recognises.
    TickUnitType type = TickUnitType.fromName(m_timePeriodName);
    return TimePeriod.of(m_timePeriodCount, type);
  }

  /**
    * How to show from data
    *
    * @return How to show value
    */
  public HowToShow getHowToShowValue()
  {
    return HowToShowTypes.fromId(m_howToShow);
  }

  /**
   * Automatic periods show only the how to show value; others show the period and the how to show
   * value separated by a slash.
   */
  @Override
  public String toString()
  {
    TimePeriodData self = this;

    if (self == DEFAULT_PERIOD)
      return null;

    HowToShow howToShow = self.getHowToShowValue();

    if (self.m_automatic)
      return howToShow.toString();
    else
    {
      TimePeriod timePeriod = self.getTimePeriod();
      return timePeriod.toString() + "/" + howToShow.toString();
    }
  }

  /**
   * Shallow copy; on failure the error is logged and null is returned.
   */
  protected TimePeriodData copyData()
  {
    TimePeriodData clone = null;
    try
    {
      clone = ((TimePeriodData) super.clone());
    }
    catch (CloneNotSupportedException e)
    {
      StringUtils.logError(e);
    }

    return clone;
  }

  /** Clones time period */
  @Override
  protected Object clone() throws CloneNotSupportedException
  {
    return copyData();
  }
}
