/*
 * An interface in the chart package that declares no methods for implementers.
 */
package cybezo;

public interface ChartHost {
}
