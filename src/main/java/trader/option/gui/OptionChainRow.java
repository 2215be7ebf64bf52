package trader.option.gui;

import jclient.Contract2;
import jclient.TradingRow;

import jtable.row.BaseRowTable;

public class OptionChainRow extends TradingRow {


	/**
	 * The constructor is private, so every row created from outside has an entry bound.
	 */
	private OptionChainRow(BaseRowTable rowTable)
	{
		super ( rowTable );
	}

	public OptionChainRow(BaseRowTable rowTable, Contract2 entry )
	{
		this( rowTable );
		this.bindEntry( entry );
	}
	
	public int getSortRow()
	{
		return( 6 );
	}

	@Override
	public int getRowType()
	{
		return( 2 );
	}
	
	@Override
	public void dispose()
	{
		// The superclass dispose runs before onUnload.
		super.dispose();
		onUnload();
	}

	/** Shows the contract in this row: the row's entry is bound to it. */
	public void setContract(Contract2 contract)
	{
		bindEntry( contract );
	}
}
