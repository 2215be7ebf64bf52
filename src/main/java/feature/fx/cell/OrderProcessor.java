package feature.fx.cell;

/** The order panel of an FX cell. */
public class OrderProcessor
{
  private boolean selected;

  public boolean isSelected()
  {
    return selected;
  }

  public void setSelected(boolean selected)
  {
    this.selected = selected;
  }
}
