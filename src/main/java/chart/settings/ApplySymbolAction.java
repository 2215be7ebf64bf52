package chart.settings;

public class ApplySymbolAction {
}
