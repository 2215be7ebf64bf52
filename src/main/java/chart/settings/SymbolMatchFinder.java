package chart.settings;

public class SymbolMatchFinder {
}
