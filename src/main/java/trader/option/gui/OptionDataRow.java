package trader.option.gui;

import jclient.Contract2;

import jtable.row.BaseRowTable;

import trader.common.data.table.RowGroup;
import trader.common.data.table.RowSource;
import trader.option.data.OptionPair;

/** Group row element
 */
public class OptionDataRow extends RowGroup
{
	/**
	 * Group rows hold their own contract, which the description column uses instead of the row
	 * snapshot.
	 */
	private final Contract2 contract;

	public Contract2 getContract3()
	{
		return( contract );
	}
	
    public OptionDataRow(BaseRowTable table, RowSource parent, Contract2 contract)
    {
        super( table, parent);
		
		this.contract = contract;
	}

	/** Whether the group is marked: its description cell shows the selected icon, and a click flips it. */
	private boolean selected;

	public boolean isSelected()
	{
		return( selected );
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	/** Set on the last group row of a run of pairs, when the chain logic closes the group. */
	private boolean terminated;

	public void setTerminated(boolean terminated)
	{
		this.terminated = terminated;
	}

	/** One more option pair of the group: shown below the group row when it is expanded. */
	public void addPair(OptionPair pair)
	{
		addItem( pair );
	}
}
