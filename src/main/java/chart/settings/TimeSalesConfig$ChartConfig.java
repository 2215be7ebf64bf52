package chart.settings;

/**
 * isChartMode reports true whatever value the constructor sets.
 */
class TimeSalesConfig$ChartConfig extends ChartWindowConfig {
	
	private TimeSalesConfig$ChartConfig() {
		setChartMode(false);
	}
	
	@Override public boolean isChartMode() {
		return true;
	}
}
