/*
 * A configuration page for time-and-sales settings that builds a TimeSalesConfigPanel over the
 * chart window config it was given. Loading values and restoring defaults both go to the panel's
 * applyDefault, and saving goes to its saveSelection. Each callback casts the component it
 * receives, so that component must be a panel this page created.
 */
package com.ib.chart.timesales;

import javax.swing.JComponent;

import chart.settings.ChartWindowConfig;

import belvalio.IContentProvider;

import trader.action.ActionException;
import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigPage;

public class TimeSalesComponentConfig
  extends ConfigPage
{
  private ChartWindowConfig config;
  
  public TimeSalesComponentConfig(ChartWindowConfig config)
  {
    super(TagConstants.TIME_SALES_CONFIG);
    this.config = config;
  }
  
  @Override
  public void restoreDefaults(JComponent component)
  {
    ((TimeSalesConfigPanel)component).applyDefault();
  }
  
  @Override
  public JComponent createComponent(IContentProvider provider)
  {
    return new TimeSalesConfigPanel(config);
  }
  
  /**
   * The page holds nothing to release when the component closes.
   */
  @Override
  public void close(JComponent component) {}
  
  @Override
  public void save(JComponent component)
    throws ActionException
  {
    ((TimeSalesConfigPanel)component).saveSelection();
  }

  /**
   * The panel's choices start empty: filling them selects the config's current value.
   */
  @Override
  public void loadValues(JComponent component)
  {
    ((TimeSalesConfigPanel)component).applyDefault();
  }
}
