package chart.settings;

public class ColumnFilter {
}
