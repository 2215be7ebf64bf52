package chart.settings;

public class FilteredWindowCollector {
}
