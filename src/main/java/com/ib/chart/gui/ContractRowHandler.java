/*
 * Handles edits to a contract row of the chart's quote table. Every row is accepted. A picked
 * contract or typed text goes through an ExecutionChangeListener built from the owner and the
 * row's current contract.
 */
package com.ib.chart.gui;

import jclient.Contract2;
import jclient.ContractResolver;
import jclient.JtsThemes;
import jclient.RowContext;
import jclient.selectmenu.ContractMenuFlavour;

class ContractRowHandler implements trader.common.data.table.RowEditHandler
{
	final ChartPanel4 owner;
	ContractRowHandler(ChartPanel4 owner) {
		this.owner = owner;
	}

	public boolean acceptsRow(final RowContext rowContext) {
		return true;
	}

	/**
	 * A new listener built for the row's current contract receives the picked contract.
	 */
	public void onRowContract( final Contract2 contract, final RowContext rowContext) {
		Contract2 rowContract = rowContext.getContract();
		final ExecutionChangeListener executionChangeListener = 
			new ExecutionChangeListener( owner, rowContract);
		executionChangeListener.contractChanged( contract);
	}

	public void onRowText(final String text, final RowContext rowContext) {
		final Contract2 rowContract = rowContext.getContract();
		final ExecutionChangeListener executionChangeListener = 
						new ExecutionChangeListener( owner, rowContract);

		// update row
		final trader.common.data.table.EditableRow textRow = (trader.common.data.table.EditableRow) rowContext;
		// The typed text is stored first and is blanked below only if the resolver returns false.
		textRow.setInputText(text);
        
        // A true result ends the method and keeps the text. False falls through to blanking the
        // row's input.
        if ( ContractResolver.resolve(
                text, 
                JtsThemes.DEFAULT, 
                new cybezo.ContractSelection(PortfolioManager.getSession(owner).getOwner(), executionChangeListener), 
                owner.getQuoteTable(),
                ContractMenuFlavour.CHART)) return;
        
        // invalid contract
        textRow.setInputText((String)null); // make invalid row input text blank
	
	}

}
