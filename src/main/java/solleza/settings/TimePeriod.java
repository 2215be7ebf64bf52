package solleza.settings;

import solleza.data.TickUnitType;

import java.util.List;

import ji18n.Language;

/**
 * A span of chart history: a count of time units, for example 2 days. A few named instances mark
 * selections that are not a plain span (custom, undefined, empty).
 */
public class TimePeriod
{
  /** Periods longer than this many bars are too fine for a bar size. */
  private static final long MAX_BARS = 2000L;

  public static boolean displayFormatEnabled = true;

  public static final TimePeriod NONE = new TimePeriod(0, TickUnitType.DAY, -1, "None");
  public static final TimePeriod EMPTY = new TimePeriod(0, TickUnitType.DAY, -1, "");
  public static final TimePeriod OTHER = new TimePeriod(0, TickUnitType.DAY, -1, "Other");
  public static final TimePeriod UNDEFINED = new TimePeriod(0, TickUnitType.DAY, -1, "Undefined");
  public static final TimePeriod CUSTOM = new TimePeriod(0, TickUnitType.DAY, -1, "Custom");
  public static final TimePeriod EXEMPT = new TimePeriod(0, TickUnitType.DAY, -1, "Exempt");

  private final int count;
  private final TickUnitType unit;
  private final int legacyId;
  private final String label;
  private DisplaySettings primarySettings;
  private DisplaySettings fallbackSettings;

  TimePeriod(int count, TickUnitType unit, int legacyId, String label)
  {
    this.count = count;
    this.unit = unit;
    this.legacyId = legacyId;
    this.label = label;
  }

  public static TimePeriod of(int count, TickUnitType unit)
  {
    TimePeriod known = TimePeriods.find(count, unit);
    return known != null ? known : new TimePeriod(count, unit, -1, null);
  }

  /** Reads the form written by toString, for example "2 D"; null when the text is no period. */
  public static TimePeriod parse(String text)
  {
    if (text == null)
      return null;
    String s = text.trim();
    int i = 0;
    while (i < s.length() && Character.isDigit(s.charAt(i)))
      i++;
    if (i == 0)
      return null;
    TickUnitType unit = TickUnitType.fromName(s.substring(i).trim());
    if (unit == null)
      return null;
    int count = Integer.parseInt(s.substring(0, i));
    return count > 0 ? of(count, unit) : null;
  }

  public int getLegacyId()
  {
    return legacyId;
  }

  public int getCount()
  {
    return count;
  }

  public int getLength()
  {
    return count;
  }

  public TickUnitType getUnit()
  {
    return unit;
  }

  public TickUnitType getUnitType()
  {
    return unit;
  }

  public long getMillis()
  {
    return count * unit.getMillis();
  }

  /** How many whole units of the given kind the period spans. */
  public int count(PeriodUnit periodUnit)
  {
    return (int) (getMillis() / periodUnit.getMillis());
  }

  /** The history loaded around a chart of this period: twice its span. */
  public TimePeriod getAvailablePeriod()
  {
    if (count <= 0)
      return this;
    return of(2 * count, unit);
  }

  public BarSize getMinBarSize()
  {
    long seconds = getMillis() / 1000L / MAX_BARS;
    BarSize size = BarSizes.forDuration(seconds);
    return size != null ? size : BarSizes.ONE_SECOND;
  }

  public BarSize getMaxBarSize()
  {
    BarSize max = BarSizes.ONE_SECOND;
    List sizes = BarSizes.getAll();
    for (int i = 0; i < sizes.size(); i++)
    {
      BarSize size = (BarSize) sizes.get(i);
      if (size.getDurationMillis() * 2 <= getMillis())
        max = size;
    }
    BarSize min = getMinBarSize();
    return max.getDuration() < min.getDuration() ? min : max;
  }

  public boolean supports(BarSize barSize)
  {
    if (barSize == null || count <= 0)
      return false;
    return barSize.getDuration() >= getMinBarSize().getDuration()
      && barSize.getDuration() <= getMaxBarSize().getDuration();
  }

  /** Orders periods by their span. */
  public int compare(TimePeriod other)
  {
    long a = getMillis();
    long b = other == null ? 0L : other.getMillis();
    return a < b ? -1 : (a == b ? 0 : 1);
  }

  public int compareLength(TimePeriod other)
  {
    return compare(other);
  }

  public DisplaySettings getPrimarySettings()
  {
    return primarySettings;
  }

  public DisplaySettings getFallbackSettings()
  {
    return fallbackSettings;
  }

  public void setDisplaySettings(DisplaySettings primary, DisplaySettings fallback)
  {
    this.primarySettings = primary;
    this.fallbackSettings = fallback;
  }

  public static boolean isUndefined(TimePeriod period)
  {
    return period == null || period == UNDEFINED || period == NONE || period == OTHER || period == EMPTY;
  }

  /** A custom period is a fixed date range rather than a span back from now. */
  public static boolean isFixedRange(TimePeriod period)
  {
    return period == CUSTOM;
  }

  /** The named periods that are no plain span. */
  public static boolean isRestricted(TimePeriod period)
  {
    return period != null && period.label != null;
  }

  public static boolean isDisplayFormatEnabled()
  {
    return displayFormatEnabled;
  }

  public String toDisplayString(boolean longForm)
  {
    if (label != null)
      return Language.getText(label);
    if (!longForm)
      return toString();
    String word = unit.name().toLowerCase();
    return count + " " + Language.getText(count == 1 ? word : word + "s");
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (!(o instanceof TimePeriod))
      return false;
    TimePeriod other = (TimePeriod) o;
    return label == null && other.label == null && count == other.count && unit == other.unit;
  }

  @Override
  public int hashCode()
  {
    return label != null ? label.hashCode() : 31 * count + unit.hashCode();
  }

  @Override
  public String toString()
  {
    return label != null ? label : count + " " + unit.getName();
  }
}
