package com.ib.chart.charting.gui;

import trader.action.BaseAction;

/**
 * One line width item of a thickness menu: named by its width (index) and checked while that is
 * the marker's current width (tag). The subclass applies the width in perform.
 */
public class ThicknessItemAction extends BaseAction {
    protected final int index;

    public ThicknessItemAction(TrendlineThicknessAction owner, int tag, int index) {
        super(String.valueOf(index));
        this.index = index;
        setChecked(tag == index);
    }
}
