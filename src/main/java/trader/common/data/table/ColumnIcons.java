/*
 * Picks a small rotated header icon for a column: open passes angle 5 to
 * ScaledRotatedIcon.createSmallRotated, closed passes 1.
 */
package trader.common.data.table;

import javax.swing.Icon;

import veldaren.plaf.ScaledRotatedIcon;

public class ColumnIcons {

	public static Icon getIcon(boolean open, int type)
	{
		int angle = open ? 5 : 0x1;
		return ScaledRotatedIcon.createSmallRotated(angle);
	}
}
