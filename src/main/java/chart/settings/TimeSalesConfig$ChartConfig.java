/*
 * A chart window config whose isChartMode answers true regardless of the stored flag.
 */
package chart.settings;

class TimeSalesConfig$ChartConfig extends ChartWindowConfig {
	
	TimeSalesConfig$ChartConfig() {
		setChartMode(false);
	}
	
	@Override public boolean isChartMode() {
		return true;
	}
}
