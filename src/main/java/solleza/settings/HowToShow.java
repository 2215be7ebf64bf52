package solleza.settings;

/**
 * How a chart's bars are grouped for display; the kinds are listed in HowToShowTypes.
 */
public class HowToShow extends BarSize
{
  public HowToShow(int id, String name, long seconds)
  {
    super(id, name, seconds, true);
  }

  /** Tick data has no bars and is drawn as a line. */
  public boolean isLineChart()
  {
    return this == HowToShowTypes.TICK;
  }
}
