package belvalio.chart;

/**
 * Chart settings that cannot be loaded or applied.
 */
public class ChartSettingsException extends Exception {

    public ChartSettingsException(String message) {
        super(message);
    }

    public ChartSettingsException(String message, Throwable cause) {
        super(message, cause);
    }
}
