/*
 * Row model for the stats panel whose release step also releases each row's bound entry.
 */
package trader.option.gui;

import jcolumn.Layout;

import jtable.layout.TableFactory;

import trader.common.data.table.RowTableModel;
import trader.common.data.table.TableSettings;

class ChainRowRefresher extends RowTableModel {
	final OptionStatsPanel owner;

	ChainRowRefresher(OptionStatsPanel owner, Layout statsFormat, TableSettings settings, TableFactory tableFactory)
	{
		super(statsFormat, settings, tableFactory);
		this.owner = owner;
	}
	
	@Override
	public void releaseRows()
	{
		// The base release runs first. Every row still counted afterwards is cast to
		// OptionChainRow.
		super.releaseRows();

        for( int i = 0; i < getRowCount(); i++ )
            ((OptionChainRow) getRow(i)).releaseEntry();
	}
}
