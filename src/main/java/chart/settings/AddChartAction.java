package chart.settings;

public class AddChartAction {
}
