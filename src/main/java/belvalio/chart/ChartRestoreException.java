/*
 * An unchecked exception with only the implicit constructor, so no message or cause.
 */
package belvalio.chart;

public class ChartRestoreException extends RuntimeException {
}
