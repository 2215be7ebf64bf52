/*
 * Option chain panel that keeps a model holder and a trader panel, and builds a
 * FundamentalsOptionChainTable as its chain table.
 */
package feature.company.fundamentals.ui;

import jcolumn.Layout;

import belvalio.IContentProvider;

import trader.option.OptionSession;
import trader.option.data.ChainColumns;
import trader.option.data.ChainModel;
import trader.option.gui.OptionChainPanel;
import trader.option.gui.OptionChainTable;

class FundamentalsOptionTraderPanel extends OptionChainPanel {
	final OptTraderPanel model;
	final ModelHolder owner;

	FundamentalsOptionTraderPanel(final ModelHolder holder, final OptionSession session, final OptTraderPanel traderPanel) {
		super(session);
		this.owner = holder;
		this.model = traderPanel;
	}

	@Override
	protected OptionChainTable createTable(final OptionSession session, final ChainModel chain, final ChainColumns columns,
			final IContentProvider provider, final Layout layout) {
		// The table gets the holder's view field together with the session, chain, columns,
		// content provider and layout passed to this factory method.
		return new FundamentalsOptionChainTable(this.owner.view, session, chain, columns,
				provider, layout);
	}
}
