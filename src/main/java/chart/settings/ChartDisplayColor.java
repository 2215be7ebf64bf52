package chart.settings;

public class ChartDisplayColor {
}
