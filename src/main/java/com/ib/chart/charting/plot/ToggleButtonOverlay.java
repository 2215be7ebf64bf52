/*
 * A plot button that switches the chart trader's button manager on and off and shows the state
 * with an on or off icon. Turning off happens at once, while turning on first asks for
 * confirmation in the chart window; the chart's buttons are updated in both cases. It replaces the
 * inherited action lookup and styling with this toggle and is shown under the same selected-row
 * check as the primary and secondary buttons.
 */
package com.ib.chart.charting.plot;

import javax.swing.AbstractButton;

import jutils.StringUtils;

import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

// -------------------------------------------------------------------------------------------------
class ToggleButtonOverlay
    extends ButtonOverlayItem {
  final PlotButtonPanel owner6;

  // -----------------------------------------------------------------------------------------------
  ToggleButtonOverlay(PlotButtonPanel panel, AnnotatedPlot plot,
                      AbstractButton button, String text, String label,
                      Class actionClass) {
    super(plot, button, text, label, actionClass);
    this.owner6 = panel;
  } // ToggleButtonOverlay()

  // -----------------------------------------------------------------------------------------------
  @Override
  public void activate() {
    if (PlotButtonPanel.isButtonsMgrActiveFor(this.owner6)) {
      PlotButtonPanel.getContext(this.owner6).getChart().getChartModel().getChartTrader().getConfig().getButtonsMgr().setActive(false, true);

      PlotButtonPanel.getContext(this.owner6).getChart().updateButtons();
    }
    else {
      // Declining the prompt leaves the manager inactive, but the buttons are still updated.
      if (StringUtils.confirm(PlotButtonPanel.getContext(this.owner6).getChart().getChartWindow().getWindow(),
              TagConstants.ENABLE_PROMPT.getText()))
        PlotButtonPanel.getContext(this.owner6).getChart().getChartModel().getChartTrader().getConfig().getButtonsMgr().setActive(true, true);
      PlotButtonPanel.getContext(this.owner6).getChart().updateButtons();
    }
  } // activate()

  // -----------------------------------------------------------------------------------------------
  @Override
  public void refreshState() {
    boolean active = PlotButtonPanel.isButtonsMgrActiveFor(this.owner6);
    // Only the foreground, icon and selected state are set; the label and background set by the
    // inherited refreshState are not applied.
    getButton().setForeground(PlotButtonPanel.getContext(this.owner6).getChart().getPainter()
        .getColor(PlotButtonPanel.getContext(this.owner6).getChart().getConfig().getColors().getForeground()));
    getButton().setIcon(active ? IconRegistry.TOGGLE_ON.getIcon() : IconRegistry.TOGGLE_OFF.getIcon());
    getButton().setSelected(active);
  } // refreshState()

  // -----------------------------------------------------------------------------------------------
  @Override
  protected boolean isAvailable() {
    return (PlotButtonPanel.evaluateSelectedRow(this.owner6));
  } // isAvailable()
} // ToggleButtonOverlay class
