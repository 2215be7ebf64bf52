package belvalio.chart;

/**
 * How a chart marks a point, such as an alert's trigger level.
 */
public enum MarkerStyle {
    NONE,
    LINE,
    DASHED
}
