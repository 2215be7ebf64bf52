package chart.settings;

public class AdjustableChartColor extends ChartDisplayColor {
}
