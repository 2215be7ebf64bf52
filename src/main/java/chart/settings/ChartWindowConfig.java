package chart.settings;

public class ChartWindowConfig {
	public static enum PositionIndicatorType {
	}
}
