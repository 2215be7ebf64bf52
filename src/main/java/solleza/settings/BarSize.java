package solleza.settings;

/**
 * The span one chart bar covers, in seconds. The sizes listed in BarSizes are the original ones;
 * sizes read from other text are not.
 */
public class BarSize
{
  private final int id;
  private final String name;
  private final long seconds;
  private final boolean original;

  public BarSize(int id, String name, long seconds, boolean original)
  {
    this.id = id;
    this.name = name;
    this.seconds = seconds;
    this.original = original;
  }

  public int getId()
  {
    return id;
  }

  public String getName()
  {
    return name;
  }

  /** Length in seconds. */
  public long getDuration()
  {
    return seconds;
  }

  public long getDurationMillis()
  {
    return seconds * 1000L;
  }

  public long getMillis()
  {
    return getDurationMillis();
  }

  public boolean isIntraday()
  {
    return seconds < 86400L;
  }

  public boolean isOriginal()
  {
    return original;
  }

  @Override
  public String toString()
  {
    return name;
  }
}
