package chart.settings;

public class WindowIdFilter {
}
