package chart.settings;

public class AddSymbolFinder {
}
