package chart.settings;

public class WindowAction {
}
