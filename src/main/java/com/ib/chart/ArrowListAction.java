package com.ib.chart;

import trader.common.IconRegistry;

/**
 * The toolbar entry that lists the arrow annotations.
 */
public class ArrowListAction extends ListChartAction {

    public ArrowListAction(int id) {
        super(id, "Arrows", IconRegistry.ARROW_ANNOTATION, "Arrows");
    }
}
