/*
 * Gives the market value table the shared background color and leaves each row's background as
 * passed in, whatever the row index or per-account setting.
 */
package jalrotor.marketvalue;

import java.awt.Color;

import jalrotor.base.TableColors;

import jtable.expandable.RowColorProvider;

class MarketValueColors implements RowColorProvider {
	@Override
	public Color getBackground() {
		return TableColors.BACKGROUND;
	}

	@Override
	public Color getRowBackground(int row, Color rowBackground,
			boolean colorRowPerAccount) {
		
		return rowBackground;
	}
}
