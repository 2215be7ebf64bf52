/*
 * Holds five colours, each read through its own getter, and keeps a list of colour listeners in
 * which each listener is registered at most once.
 */
package feature.fx.cell;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * The colours of the FX cells: the default pair, the alternate pair and the primary colour used when
 * a scheme delegates.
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

  public void addListener(ChainTableHolder listener)
  {
    // Adding and removing both lock the list, so calls from different threads do not corrupt it; a
    // listener that is already present is not added again.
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
      // Removing a listener that was never added leaves the list unchanged.
      listeners.remove(listener);
    }
  }
}
