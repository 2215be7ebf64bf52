package solleza.settings;

/**
 * The what to show choices of a chart: the primary price (trades) or the secondary one (quotes).
 */
public class WhatToShowChoices
{
  public static final WhatToShow PRIMARY = new WhatToShow("Trades");
  public static final WhatToShow SECONDARY = new WhatToShow("Midpoint");

  public static WhatToShow[] getChoices()
  {
    return new WhatToShow[] {PRIMARY, SECONDARY};
  }
}
