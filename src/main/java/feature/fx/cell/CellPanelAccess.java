/*
 * An empty class with no members and no behaviour at all.
 */
package feature.fx.cell;

public class CellPanelAccess
{
}
