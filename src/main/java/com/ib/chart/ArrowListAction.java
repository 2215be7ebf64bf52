package com.ib.chart;

import chart.settings.ChartAction;

public class ArrowListAction extends ChartAction {
    public ArrowListAction(Object arg0, Object arg1, String arg2) {
        super(((java.lang.Integer) arg0).intValue(), (java.lang.String) arg1, arg2);
    }
}
