package feature.fx.cell;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * The colours of the FX cells: the default pair, the alternate pair and the primary colour used when
 * a scheme delegates. Setting a colour tells the listeners.
 */
public class ColorModel
{
  private Color defaultPrimary = Color.white;
  private Color defaultSecondary = Color.lightGray;
  private Color altPrimary = new Color(0, 160, 0);
  private Color altSecondary = new Color(200, 0, 0);
  private Color delegatePrimary = Color.yellow;
  private final List listeners = new ArrayList();

  public Color getDefaultPrimary()
  {
    return defaultPrimary;
  }

  public Color getDefaultSecondary()
  {
    return defaultSecondary;
  }

  public Color getAltPrimary()
  {
    return altPrimary;
  }

  public Color getAltSecondary()
  {
    return altSecondary;
  }

  public Color getDelegatePrimary()
  {
    return delegatePrimary;
  }

  public void setDefaultColors(Color primary, Color secondary)
  {
    defaultPrimary = primary;
    defaultSecondary = secondary;
    fireChanged();
  }

  public void setAltColors(Color primary, Color secondary)
  {
    altPrimary = primary;
    altSecondary = secondary;
    fireChanged();
  }

  public void setDelegatePrimary(Color primary)
  {
    delegatePrimary = primary;
    fireChanged();
  }

  public void addListener(ChainTableHolder listener)
  {
    synchronized (listeners)
    {
      if (!listeners.contains(listener))
        listeners.add(listener);
    }
  }

  public void removeListener(ChainTableHolder listener)
  {
    synchronized (listeners)
    {
      listeners.remove(listener);
    }
  }

  /** The listeners are copied first, since each one registers itself again when told. */
  private void fireChanged()
  {
    ChainTableHolder[] list;
    synchronized (listeners)
    {
      list = (ChainTableHolder[]) listeners.toArray(new ChainTableHolder[listeners.size()]);
    }
    for (int i = 0; i < list.length; i++)
      list[i].colorModelChanged(this);
  }
}
