package chart.settings;

/**
 * Reads and writes a color on a component; the shared accessors of the color rows.
 */
public interface ColorAccessor extends ComponentColorAccessor {
}
