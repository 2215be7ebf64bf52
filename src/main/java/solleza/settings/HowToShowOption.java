package solleza.settings;

/**
 * A how to show value as offered in a combo box.
 */
public class HowToShowOption
{
  private final HowToShow howToShow;

  public HowToShowOption(HowToShow howToShow)
  {
    this.howToShow = howToShow;
  }

  /** The id of the value, as TimePeriodData stores it. */
  public int getHowToShow()
  {
    return howToShow.getId();
  }

  @Override
  public String toString()
  {
    return howToShow.toString();
  }
}
