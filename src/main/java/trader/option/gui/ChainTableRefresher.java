/*
 * Stats table layout that makes the panel's stats model recalculate once the base layout has been
 * applied.
 */
package trader.option.gui;

import jcolumn.Layout;

import jtable.layout.TableFactory;

import trader.common.data.table.DataTableLayoutBase;

class ChainTableRefresher extends DataTableLayoutBase {
	final OptionStatsPanel owner;

	ChainTableRefresher(OptionStatsPanel owner, Layout statsFormat, TableFactory tableFactory)
	{
		super( statsFormat, tableFactory );
		this.owner = owner;
	}

	@Override
	public void applyLayout()
	{
		super.applyLayout();
		// Runs only after super.applyLayout returns, so a layout that throws skips the
		// recalculation.
		OptionStatsPanel.getStatsModel(this.owner).recalculate();
	}
}
