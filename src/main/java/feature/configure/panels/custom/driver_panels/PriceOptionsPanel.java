/*
 * Lays out the price-option rows: volatility-type and reference-price-type choices from their
 * VALUES arrays, a volume toggle, continuous update and option volatility. A futures-based price
 * index row is added only when the feature set reports isVolatFut.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigPanel2;
import jfix.RefPriceType;
import jfix.VolType;

/**
 * Panel control for price stuff.
 */
public class PriceOptionsPanel extends ConfigPanel2
{
  public PriceOptionsPanel()
  {
    add(new VolTypeItem(this, "Configuration_Property21", VolType.VALUES));
    add(new RefPriceTypeItem(this, "Configuration_Property33", RefPriceType.VALUES));
    add(new VolumeToggleItem(this, "Configuration_Property34"));
    add(new ContinuousUpdateItem(this, "Continuous_Update"));
    // Without that feature the row is not added at all, rather than being added disabled.
    if (getAppContext().getFeatureSet().isVolatFut()) add(new PriceIndexOptionsItem(this, "Price_Index_Options_using_Futures"));
    add(new OptionVolatilityItem(this, "Show_option_prices_volatility"));
  }
}
