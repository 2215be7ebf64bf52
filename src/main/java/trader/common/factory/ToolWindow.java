/*
 * Layout save and restore hooks whose defaults do nothing.
 */
package trader.common.factory;

public interface ToolWindow {

    default void restoreLayout() {
    }

    default void saveLayout() {
    }
}
