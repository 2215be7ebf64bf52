package com.ib.chart;

import jclient.ChartFactory;

/**
 * The chart module's entry class: jclient.ChartSupport loads it by this name at the program's
 * start and keeps it as its chart module.
 */
public class n extends ChartFactory {
}
