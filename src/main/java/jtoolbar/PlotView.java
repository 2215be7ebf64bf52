/*
 * Adds nothing to ToolbarItemList, so it behaves exactly as that list.
 */
package jtoolbar;

public class PlotView extends ToolbarItemList {
}
