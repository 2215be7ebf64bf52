package chart.settings;

public class ConstantChartColor {
}
