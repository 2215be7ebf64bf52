package solleza.settings;

/**
 * Settings of the data behind a chart; the bar size limit, when set, is the shortest bar size the
 * data allows.
 */
public class DataSettings
{
  private String barSizeLimit;

  public String getBarSizeLimit()
  {
    return barSizeLimit;
  }

  public void setBarSizeLimit(String barSizeLimit)
  {
    this.barSizeLimit = barSizeLimit;
  }
}
