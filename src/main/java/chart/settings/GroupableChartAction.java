package chart.settings;

public class GroupableChartAction {
}
