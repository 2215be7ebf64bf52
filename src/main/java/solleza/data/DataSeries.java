package solleza.data;

import org.jfree.data.xy.XYSeries;

/** A series of (x, y) points that a plot draws, kept sorted by x; duplicates of an x are allowed. */
public class DataSeries extends XYSeries
{
  public DataSeries()
  {
    super("", true, true);
  }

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

  /** The settings of the graph the series draws, which identify it (getId); null for a series of no graph. */
  public belvalio.chart.TwsGraphSettings getDescriptor()
  {
    return null;
  }
}
