/*
 * An interface with no methods, so a class implements it without writing any.
 */
package solleza.freechartbridge;

public interface SeriesProvider {
}
