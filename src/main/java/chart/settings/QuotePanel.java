package chart.settings;

public class QuotePanel extends ToolbarItem {
}
