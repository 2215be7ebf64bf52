/*
 * An empty subclass of the chart window configuration; it adds no members or behaviour.
 */
package com.ib.chart;

import chart.settings.ChartWindowConfig;

class ChartSettingSection$1 extends ChartWindowConfig {
}
