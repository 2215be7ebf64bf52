/*
 * An option chain table that can also serve as a PageSource. getSelectedRowObjects returns the
 * base table's selected data rows as RowContext objects. The chain model, data, info, content
 * provider and layout go straight to OptionChainTable.
 */
package feature.company.fundamentals.ui;

import jclient.RowContext;

import jclient.page.PageSource;

import jcolumn.Layout;

import belvalio.IContentProvider;

import trader.option.OptionChainModel;
import trader.option.data.OptionChainData;
import trader.option.data.OptionChainInfo;
import trader.option.gui.OptionChainTable;

class FundamentalsOptionChainTable extends OptionChainTable implements PageSource
{
	public FundamentalsOptionChainTable(OptTraderPanel optsPanel, OptionChainModel optionChain, OptionChainData chainData, OptionChainInfo optInfo,
			IContentProvider contentProvider, Layout layout)
	{
		super(optionChain, chainData, optInfo, contentProvider, layout);
	}
	
	public RowContext[] getSelectedRowObjects()
	{
		return getSelectedDataRows();
	}
}
