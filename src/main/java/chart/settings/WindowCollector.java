package chart.settings;

public class WindowCollector {
}
