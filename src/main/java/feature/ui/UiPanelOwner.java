/*
 * An empty interface: it declares no methods, so any class may implement it.
 */
package feature.ui;

public interface UiPanelOwner {
}
