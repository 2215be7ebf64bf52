package chart.settings;

public class ArChartAction {
}
