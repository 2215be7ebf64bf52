package solleza.data;

public class DataSeries
{
  /** Whether the series is drawn; the legend and the plot menu toggle it through the chart. */
  private boolean visible = true;

  public boolean isVisible()
  {
    return visible;
  }

  public void setVisible(boolean visible)
  {
    this.visible = visible;
  }
}
