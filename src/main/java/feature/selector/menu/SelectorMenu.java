/*
 * Declares an empty public interface with no methods.
 */
package feature.selector.menu;

public interface SelectorMenu {
}
