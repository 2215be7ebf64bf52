package chart.settings;

public class ChartToolbarItem extends QuotePanel {
}
