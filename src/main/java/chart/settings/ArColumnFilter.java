package chart.settings;

public class ArColumnFilter {
}
