package chart.settings;

public class PeriodCopyAction {
}
