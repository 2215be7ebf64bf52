package chart.settings;

public class ChartAction {
	public ChartAction(Object arg0, Object arg1, String arg2) {
	}
}
