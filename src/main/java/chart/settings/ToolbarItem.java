package chart.settings;

public class ToolbarItem {
}
