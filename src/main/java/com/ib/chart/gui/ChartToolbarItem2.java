/*
 * A toolbar button that runs the given method action, shown with the chart icon and labelled with
 * the chart tag's name.
 */
package com.ib.chart.gui;

import jtoolbar.ToolbarButton2;

import trader.action.MethodAction;
import trader.common.IconRegistry;
import trader.common.tag.TagRegistry;

public class ChartToolbarItem2 extends ToolbarButton2 {

    public ChartToolbarItem2(MethodAction action) {
        super(action, IconRegistry.CHART, TagRegistry.CHART.getName());
    }
}
