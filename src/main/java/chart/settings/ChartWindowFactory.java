package chart.settings;

public class ChartWindowFactory {
}
