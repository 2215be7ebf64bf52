package chart.settings;

public class ChartWindowDisplayPage {
}
