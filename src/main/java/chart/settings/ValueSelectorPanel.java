package chart.settings;

public class ValueSelectorPanel {
}
