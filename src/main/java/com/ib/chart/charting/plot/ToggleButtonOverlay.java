package com.ib.chart.charting.plot;

import javax.swing.AbstractButton;

import jutils.StringUtils;

import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

// -------------------------------------------------------------------------------------------------
class ToggleButtonOverlay
    extends ButtonOverlayItem {
  /**
   * Button overlay that switches the buttons manager on or off. It shows the current state as an
   * icon instead of a configured label.
   */
  final PlotButtonPanel owner6;

  // -----------------------------------------------------------------------------------------------
  ToggleButtonOverlay(PlotButtonPanel paramOrderPanelToggle1, AnnotatedPlot paramAnnotatedPlot,
                      AbstractButton paramJButton, String paramString1, String paramString2,
                      Class paramClass) {
    super(paramAnnotatedPlot, paramJButton, paramString1, paramString2, paramClass);
    this.owner6 = paramOrderPanelToggle1;
  } // ToggleButtonOverlay()

  // -----------------------------------------------------------------------------------------------
  @Override
  public void activate() {
    // Turning the buttons off needs no confirmation. Turning them on asks the user first.
    if (PlotButtonPanel.isButtonsMgrActiveFor(this.owner6)) {
      PlotButtonPanel.getContext(this.owner6).getChart().getChartModel().getChartTrader().getConfig().getButtonsMgr().setActive(false, true);

      PlotButtonPanel.getContext(this.owner6).getChart().updateButtons();
    }
    else {
      if (StringUtils.confirm(PlotButtonPanel.getContext(this.owner6).getChart().getChartWindow().getWindow(),
              TagConstants.ENABLE_PROMPT.getText()))
        PlotButtonPanel.getContext(this.owner6).getChart().getChartModel().getChartTrader().getConfig().getButtonsMgr().setActive(true, true);
      // The buttons are refreshed even when the user declines, so the toggle shows the state that
      // is actually in effect.
      PlotButtonPanel.getContext(this.owner6).getChart().updateButtons();
    }
  } // activate()

  // -----------------------------------------------------------------------------------------------
  @Override
  public void refreshState() {
    boolean bState = PlotButtonPanel.isButtonsMgrActiveFor(this.owner6);
    getButton().setForeground(PlotButtonPanel.getContext(this.owner6).getChart().getPainter()
        .getColor(PlotButtonPanel.getContext(this.owner6).getChart().getConfig().getColors().getForeground()));
    getButton().setIcon(bState ? IconRegistry.TOGGLE_ON.getIcon() : IconRegistry.TOGGLE_OFF.getIcon());
    getButton().setSelected(bState);
  } // refreshState()

  // -----------------------------------------------------------------------------------------------
  @Override
  protected boolean isAvailable() {
    return (PlotButtonPanel.evaluateSelectedRow(this.owner6));
  } // isAvailable()
} // ToggleButtonOverlay class
