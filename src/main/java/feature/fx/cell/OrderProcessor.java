package feature.fx.cell;

import javax.swing.JPanel;

/** The order panel of an FX cell. */
public class OrderProcessor extends JPanel
{
  private final FxCell cell;
  private boolean selected;
  /** When the panel last took the focus, in milliseconds. */
  private long focusTime;

  public OrderProcessor(FxCell cell)
  {
    this.cell = cell;
  }

  /** The cell the panel belongs to. */
  public FxCell getCell()
  {
    return cell;
  }

  public void setSelected(boolean selected)
  {
    this.selected = selected;
  }

  public void repaintPanel(boolean full)
  {
    repaint();
  }

  static void setFocusTime(OrderProcessor panel, long time)
  {
    panel.focusTime = time;
  }

  static long getFocusTime(OrderProcessor panel)
  {
    return panel.focusTime;
  }
}
