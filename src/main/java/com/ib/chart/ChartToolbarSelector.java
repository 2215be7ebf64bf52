package com.ib.chart;

import feature.selector.SelectorProvider;

import jclient.AppContext;

/** The chart module's selector provider, made for the session whose chart toolbars it serves. */
public class ChartToolbarSelector implements SelectorProvider {
    public ChartToolbarSelector(AppContext session) {
    }
}
