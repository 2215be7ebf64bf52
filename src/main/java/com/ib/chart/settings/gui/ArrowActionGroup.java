/*
 * Groups the chart's arrow-annotation actions, one for the line style and one for the solid style.
 * The chart's graph settings decide which of them the menu and toolbar show first, through
 * getDefaultIndex.
 */
package com.ib.chart.settings.gui;

import ji18n.Language;

import belvalio.chart.TwsChartAnnotation;
import belvalio.chart.TwsChartAnnotation.ArrowType;

import com.ib.chart.ChartWindowHost;

import trader.action.ChartAction;
import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

public class ArrowActionGroup extends ActionToolbarGroup implements trader.action.MenuOwner {
    public static final String ARROW_KEY = TagConstants.ARROW.key();
    private final ChartWindowHost chart;

    public ArrowActionGroup(ChartWindowHost chart) {
        // There are two slots; each action sits at indexOf of its own arrow type and receives that
        // index twice as constructor arguments.
        this.actions = new ChartAction[2];
        this.chart = chart;
        int index = indexOf(TwsChartAnnotation.ArrowType.LINE);
        this.actions[index] = new ArrowAnnotationAction(this, TagConstants.LINE_ARROW.text(), IconRegistry.ARROW_LINE, index, index);
        index = indexOf(TwsChartAnnotation.ArrowType.SOLID);
        this.actions[index] = new ArrowAnnotationAction2(this, TagConstants.SOLID_ARROW.text(), IconRegistry.ARROW_SOLID, index, index);
    }

    @Override
    protected String getTitle() {
        // The title is a resource key: getTooltip localizes it through Language.get, while the
        // menu item receives it unchanged.
        return "Add_Arrow";
    }

    @Override
    protected int getDefaultIndex() {
        // A type with ordinal 0 maps to -1 here, which the base class's getMenu and getToolBar
        // treat as the first action.
        return indexOf(this.chart.getGraphSettings().getArrowType());
    }

    @Override
    protected String getTooltip() {
        return Language.get(this.getTitle());
    }

    // arrow types start after the first constant, so the action slots are shifted by one
    private static int indexOf(TwsChartAnnotation.ArrowType type) {
        return type.ordinal() - 1;
    }

    /**
     * Static accessor for the private chart field, for other classes in the package.
     */
    static ChartWindowHost getChart(ArrowActionGroup group) {
        return group.chart;
    }
}
