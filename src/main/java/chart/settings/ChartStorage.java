package chart.settings;

public class ChartStorage {
}
