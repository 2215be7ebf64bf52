/*
 * An empty marker interface: it declares no methods, so implementing it adds no behaviour.
 */
package portfolio;

public interface PositionListener {
}
