package chart.settings;

public class ColumnDescription {
}
