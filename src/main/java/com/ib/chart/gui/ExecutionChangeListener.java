package com.ib.chart.gui;

import java.awt.Window;
import java.util.logging.Level;

import jclient.Contract2;

import cybezo.OrderDialogCallback;

import jutils.ChartLogWriter;
import jutils.LinkBuilder;
import jutils.StringUtils;

import trader.common.quote.QuoteTable;
import trader.common.tag.TagConstants;

/**
 * A callback that replaces the current execution chain of a chart panel
 * with a newly selected one.
 */
class ExecutionChangeListener implements OrderDialogCallback {
	
	/** Reference to the current execution chain */
	private final Contract2 executionChain;

	final ChartPanel4 chartPanel; 
	/**
	 * Constructor
	 * @param chartPanel
	 * @param executionChain
	 */
	public ExecutionChangeListener(ChartPanel4 chartPanel, Contract2 executionChain) {
		this.chartPanel = chartPanel;
		this.executionChain = executionChain;
	}

	/* (non-Javadoc)
	 * @see cybezo.OrderDialogCallback#getParentWindow()
	 */
	public Window getParentWindow() {
		return chartPanel.getChartWindow2().getWindow();	
	}

	/* (non-Javadoc)
	 * @see cybezo.OrderDialogCallback#immediateOrder()
	 */
	public void immediateOrder() {
		chartPanel.onImmediateOrder();		
	}

	/* (non-Javadoc)
	 * @see cybezo.OrderDialogCallback#contractChanged(jclient.Contract2)
	 */
	public void contractChanged( Contract2 ec) {
		String oldName;
		if ( executionChain == null)
			oldName = "null";
		else
			oldName = executionChain.getName();
		// Logs both chains, with "null" for a missing one.
		StringUtils.log( "old ec " + oldName + " new one " + (ec == null ? "null" : ec.getName()) );
		boolean replaceable = canReplace( executionChain, ec);
		
		if ( !replaceable )
			return;
		
		// about to change, replace the current chain with the new one
		chartPanel.getContracts().replaceContract( executionChain, ec);
		// also reset the value of the quote panel
		QuoteTable mainDataTable = ChartPanel4.getQuotePanel( chartPanel).getTable();
		// The reset covers columns 0 and 1, so a table with one column or less is left alone.
		if ( mainDataTable.getColumnCount() <= 1)
			return;
		mainDataTable.resetColumns( 0, 1);
	}
	
	/**
	 * Check to see if it is acceptable to replace the current primary
	 * execution model with the new one.  
	 * @param oldEc
	 * @param newEc
	 * @return 'true' if the current primary model should be replaced
	 */
	private boolean canReplace( Contract2 oldEc, Contract2 newEc) {
		
		// check for improper state
		boolean v = newEc == null;
		
		if ( v) {
			// A null new chain is refused before any other check.
			jutils.DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.WARNING, this,
					new Object[] { "New EC is null"});
			return false;
		}
		v = oldEc == null;
		
		if ( v) {
			jutils.DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.WARNING, this,
					new Object[] { "Old EC is null"});
			return false;
		}
		// can't replace itself
		v = oldEc == newEc;
		
		if ( v) {
			jutils.DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.INFO, this,
					new Object[] { "Will not replace EC with itself", 
				Contract2.describe( newEc)});
			return false;
		}

		// can't put existing chart in twice
		v = chartPanel.getContracts().containsContract( newEc);
		
		if ( v) {
			jutils.DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.INFO, this,
					new Object[] { "Cannot add same EC twice", 
				Contract2.describe( newEc)});
			LinkBuilder.showTag( getParentWindow(), TagConstants.CANNOT_REPLACE_CONTRACT);
			return false;
		}
		
		// secondary charts cannot replace existing primary
		v = wouldReplacePrimary( oldEc, newEc);
		
		if ( v) {
			jutils.DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINE, this,
					new Object[] { "This would replace primary graph", 
				Contract2.describe( newEc)});
			LinkBuilder.showTag( getParentWindow(), TagConstants.CANNOT_REPLACE_CONTRACT);
			return false;
		}
		
		return true;
	}
	
	/**
	 * Check to see if the new execution chain will replace the primary
	 * chart.
	 * @param oldEc
	 * @param newEc
	 * @return 'true' if the new chart would replace the main chart.
	 */
	private boolean wouldReplacePrimary( Contract2 oldEc, Contract2 newEc) {
		Contract2 currentPrimaryChart = chartPanel.getContracts().getCurrentContract();
		// If the first chart is the chain we're going to switch, return false
		String originalConAbbr = solleza.ContractFormat.abbreviation( currentPrimaryChart);
		String newConAbbr = solleza.ContractFormat.abbreviation( newEc);				
		// Replacing the primary chain itself is allowed; only a non-primary chain may not take the
		// primary's abbreviation.
		boolean v = currentPrimaryChart != oldEc;
		
		if ( v ) {
			// Chains count as the same as the primary when their abbreviations match as strings.
			v = StringUtils.areEqual( originalConAbbr, newConAbbr);
			
			if ( v)
				return true;
		}
		return false;
	}
}
