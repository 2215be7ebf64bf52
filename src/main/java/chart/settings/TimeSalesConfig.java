package chart.settings;

public class TimeSalesConfig {
}
