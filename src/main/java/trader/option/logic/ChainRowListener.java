/*
 * Bridges the chain table model to the RowSource callback that OptionChainLogic gives each group
 * row it lays out, so those rows add and delete table rows.
 */
package trader.option.logic;

import javax.swing.table.TableModel;

import trader.common.data.table.RowSource;
import trader.option.data.ChainTableModel;
import trader.option.data.OptionPair;

/**
 * Callback handed to OptionDataRows for inserting and removing rows
 * of the chain table.
 */
class ChainRowListener implements RowSource {
	final ChainTableModel chainData;
	final OptionChainLogic logic;

	ChainRowListener( OptionChainLogic a_logic, ChainTableModel a_chainData) {
		logic = a_logic;
		chainData = a_chainData;
	}


	@Override
	public void insertRow( TableModel model, Object row, int idx) {
		// The model argument is ignored, and the row must be an OptionPair or the cast throws.
		chainData.insertPair( (OptionPair) row, idx, true);
	}

	@Override
	public void removeRow( TableModel model, int id) {
		chainData.deleteRow( id);
	}
}
