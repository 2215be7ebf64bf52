package chart.settings;

public class RecentlyUsedTimePeriods {
}
