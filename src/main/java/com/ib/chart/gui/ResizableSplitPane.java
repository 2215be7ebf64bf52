/*
 * A vertical split between the chart trader view and a side panel. The trader view sits on top
 * when the window config shows the chart trader, and at the bottom otherwise. refreshLayout swaps
 * the two when that setting changes, applies the stored divider once, and fits the divider to the
 * trader's preferred height. Divider positions are converted by toComponentHeight into the trader
 * view's own height, measured from whichever end it sits at. collapse and expand save and restore
 * those heights.
 */
package com.ib.chart.gui;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import com.ib.chart.ChartWindowHost;
import com.ib.chart.trader.ChartTraderManager;

import belvalio.chart.TwsChartSettings;

import veldaren.TwsSplitPane;

public class ResizableSplitPane extends TwsSplitPane {

  private final ChartWindowHost chart;
  private final TwsChartSettings settings;
  private final ChartTraderManager chartPanel;
  private final JPanel sidePanel;

  /**
   * Records which order is currently installed, so refreshLayout can tell when the config has
   * changed.
   */
  private boolean flipped;
  // true once the stored divider location no longer has to be applied
  private boolean sideVisible;
  private boolean painted;

  private int topHeight;
  private int bottomHeight;

  public ResizableSplitPane(ChartWindowHost chart, TwsChartSettings set, ChartTraderManager ct, JPanel sidePanel) {
    super(chart, JSplitPane.VERTICAL_SPLIT, chart.getWindowConfig().isShowChartTrader() ? ct.getView() : sidePanel,
        chart.getWindowConfig().isShowChartTrader() ? sidePanel : ct.getView());
    this.chart = chart;
    settings = set;
    chartPanel = ct;
    this.sidePanel = sidePanel;

    flipped = chart.getWindowConfig().isShowChartTrader();
    int divider = set.getSubChartDivider();
    // A stored divider of -1 means no location is stored, so there is nothing to apply later.
    sideVisible = divider == -1;
    updateResizeWeight();
  }

  public void refreshLayout() {
    if (flipped != chart.getWindowConfig().isShowChartTrader()) {
      swapComponents();
    }
    if (!sideVisible) {
      sideVisible = true;
      setDividerLocation(settings.getSubChartDivider());
      setLastDividerLocation(settings.getSubChartDivider());
    }
    // With a stored divider, the divider is refitted only when the open trader view is shorter
    // than it prefers. Without one, it is always fitted.
    if (settings.getSubChartDivider() != -1) {
      if (isSideOpen() && getCurrentHeight() < getPreferredHeight()) {
        fitDivider();
      }
    } else {
      fitDivider();
    }
    revalidate();
  }

  @Override
  public void paint(Graphics g) {
    super.paint(g);
    // Triggers refreshLayout once, on the first paint where the trader view is enabled.
    if (painted || !isSideOpen()) {
      return;
    }
    painted = true;
    refreshLayout();
  }

  /**
   * Positions are mirrored before the swap, since the trader moves to the other end. Example: a
   * parent height of 600, a divider size of 5 and a location of 400 give 195. The forced apply
   * skips the edge follow-up.
   */
  private void swapComponents() {
    flipped = !flipped;
    int divider = computeDividerLocation(getDividerLocation());
    int last = computeDividerLocation(getLastDividerLocation());
    remove(chartPanel.getView());
    remove(sidePanel);
    if (flipped) {
      setLeftComponent(chartPanel.getView());
      setRightComponent(sidePanel);
    } else {
      setLeftComponent(sidePanel);
      setRightComponent(chartPanel.getView());
    }
    updateResizeWeight();
    applyDivider(divider, true);
    setLastDividerLocation(last);
  }

  @Override
  public void setDividerLocation(int location) {
    applyDivider(location, false);
  }

  private void applyDivider(int location, boolean force) {
    DividerAdjuster adjust = null;
    // an unforced move to the edge position gets a follow-up adjustment by the previous offset
    if (!force && location == toComponentHeight(0)) {
      adjust = new DividerAdjuster(this, location - getDividerLocation());
    }
    super.setDividerLocation(location);
    revalidate();
    // The follow-up runs after the current layout pass.
    if (null != adjust) {
      SwingUtilities.invokeLater(adjust);
    }
  }

  /**
   * getVisibleComponent is the trader view in both orders. If its height is already 0 (collapsed),
   * the last divider location is kept as a height so expand can return to it.
   */
  public void saveHeights() {
    topHeight = getVisibleComponent().getHeight();
    if (0 == topHeight) {
      bottomHeight = toComponentHeight(getLastDividerLocation());
    }
  }

  public void restoreHeights() {
    setDividerLocation(toComponentHeight(topHeight));
    if (0 == topHeight) {
      setLastDividerLocation(toComponentHeight(bottomHeight));
    }
  }

  private void updateResizeWeight() {
    // The trader view keeps its height on resize, and extra space goes to the side panel at either
    // end.
    setResizeWeight(chart.getWindowConfig().isShowChartTrader() ? 0 : 1);
  }

  private boolean isSideOpen() {
    return chartPanel.isEnabled();
  }

  private int getPreferredHeight() {
    return chartPanel.getPreferredHeight();
  }

  private int getCurrentHeight() {
    return toComponentHeight(getDividerLocation());
  }

  private void fitDivider() {
    setDividerLocation(toComponentHeight(getPreferredHeight()));
  }

  private int toComponentHeight(int location) {
    // The mirroring formula is its own inverse, so it converts in both directions.
    return chart.getWindowConfig().isShowChartTrader() ? location : computeDividerLocation(location);
  }

  private int computeDividerLocation(int location) {
    return getParent().getHeight() - location - getDividerSize();
  }

  private Component getVisibleComponent() {
    return flipped ? getLeftComponent() : getRightComponent();
  }

  /** Remembers the heights, then closes the trader view to nothing. */
  public void collapse() {
    saveHeights();
    setDividerLocation(toComponentHeight(0));
  }

  /** Gives the trader view back the heights it had before collapse(). */
  public void expand() {
    restoreHeights();
  }
}
