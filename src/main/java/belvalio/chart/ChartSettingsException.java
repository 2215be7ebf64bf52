package belvalio.chart;

public class ChartSettingsException extends Exception {
}
