package chart.settings;

public class ChartSettingsStore {
}
