package chart.settings;

public class TimeSalesField {
}
