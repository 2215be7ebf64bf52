package chart.settings;

public class TimeSalesColors {
}
