/*
 * Supplies the ToolBarSpec that describes a toolbar.
 */
package trader.action;

public interface ToolBarProvider {
    ToolBarSpec getSpec();
}
