package chart.settings;

public class SelectableWindowFilter extends ChartVisibilityFilter {
}
