/*
 * An empty interface: implementing it adds no methods to a class.
 */
package chart.settings;

public interface ToolbarItemHost {
}
