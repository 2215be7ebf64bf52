package feature.fx;

import trader.common.hotkey.HotkeySet;
import trader.common.order.OrderFilter;
import trader.configuration.data.TraderConfig;

/**
 * The FX trading feature as the activity panels see it: the orders it shows, its configuration, the
 * pairs its filters keep and its hotkeys.
 */
public class FxFeature
{
  private final OrderFilter orderSource;
  private final TraderConfig config;
  private final ArCellLoader filterSource;
  private final HotkeySet hotkeys;

  public FxFeature(OrderFilter orderSource, TraderConfig config, ArCellLoader filterSource, HotkeySet hotkeys)
  {
    this.orderSource = orderSource;
    this.config = config;
    this.filterSource = filterSource;
    this.hotkeys = hotkeys;
  }

  public OrderFilter getOrderSource()
  {
    return orderSource;
  }

  public TraderConfig getConfig()
  {
    return config;
  }

  /** The cells whose pairs the FX filters keep. */
  public ArCellLoader getFilterSource()
  {
    return filterSource;
  }

  public HotkeySet getHotkeys()
  {
    return hotkeys;
  }
}
