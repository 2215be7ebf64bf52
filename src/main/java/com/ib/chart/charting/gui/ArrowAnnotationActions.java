package com.ib.chart.charting.gui;

import java.util.ArrayList;
import java.util.List;

import belvalio.chart.TwsChartAnnotation;
import belvalio.chart.TwsChartAnnotation.ArrowEnd;

import jtoolbar.ToolBar;

import veldaren.PopupOwner;

import trader.action.ActionGroupButton;
import trader.action.ActionItem;
import trader.action.ActionProvider;
import trader.action.IconAction;
import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

import com.ib.chart.charting.plot.ChartPlot;

/** Simple implementation of actions for arrows drawn on chart plots. */
public class ArrowAnnotationActions implements ActionProvider {
  private final ChartPlot plot;
  private final TwsChartAnnotation annotation;
  private final ArrowEnd arrowEnd;
  /**
   * Filled lazily on the first getActions call and reused afterwards.
   */
  private final List actions = new ArrayList();
  private final String actionLabel;

  /**
   * Class constructor specifying the plot, the annotation and the arrow end
   * to act on.
   */
  public ArrowAnnotationActions(ChartPlot plot, TwsChartAnnotation annotation, ArrowEnd arrowEnd) {
    this.plot = plot;
    this.annotation = annotation;
    this.arrowEnd = arrowEnd;
    // The label tells a double-ended arrow apart from a single-ended one.
    actionLabel = arrowEnd == ArrowEnd.BOTH ? TagConstants.ARROW_BOTH_ENDS.getText() : TagConstants.ARROW_SINGLE_END.getText();
  }

  public ActionItem[] getActions() {
    if (MarkerContextMenu.mode == 0) {
      if (actions.isEmpty())
        buildActions();
    }
    // The array handed out is a fresh copy, so callers cannot change the cached list.
    return (ActionItem[]) actions.toArray(new ActionItem[0]);
  }

  /** Returns a tool button carrying this action bunch. */
  public PopupOwner createToolButton() {
    PopupOwner btn = new ActionGroupButton(actionLabel, this, true);
    btn.setIcon(IconRegistry.ARROW_ANNOTATION.getIcon());
    return btn;
  }

  public ToolBar getToolbar() {
    return null;
  }

  /** Always returns false for these actions. */
  public boolean isEnabledAt(int hintId) {
    return false;
  }

  private void buildActions() {
    actions.add(new ArrowStartAction(this, TagConstants.ARROW_START,
                                     IconRegistry.ARROW_START));
    actions.add(new ArrowEndAction(this, TagConstants.ARROW_END,
                                   IconRegistry.ARROW_END));
  }

  /**
   * Static accessors let the start and end action classes reach the owner's state without public
   * getters.
   */
  static TwsChartAnnotation getAnnotation(ArrowAnnotationActions owner) {
    return owner.annotation;
  }

  static ArrowEnd getArrowEnd(ArrowAnnotationActions owner) {
    return owner.arrowEnd;
  }

  static ChartPlot getPlot(ArrowAnnotationActions owner) {
    return owner.plot;
  }
}
