/*
 * Column model listener that has the option chain table update its columns whenever a column is
 * added or removed; other column events keep the adapter's behaviour.
 */
package trader.option.gui;

import javax.swing.event.TableColumnModelEvent;

import jutils.ColumnModelAdapter;

class ColumnChangeListener extends ColumnModelAdapter {

	final OptionChainTable owner;

	ColumnChangeListener(OptionChainTable owner)
	{
		this.owner = owner;
	}

	@Override
	public void columnAdded(TableColumnModelEvent e)
	{
		OptionChainTable.updateColumns(this.owner);
	}

	@Override
	public void columnRemoved(TableColumnModelEvent e)
	{
		OptionChainTable.updateColumns(this.owner);
	}
}
