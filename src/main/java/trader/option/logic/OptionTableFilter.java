/*
 * Decides which orders an option view shows. An order must belong to an owned account and then
 * pass matchesId, sit on a contract in the attached quote table, or have its order id in the chain
 * data. After that, live chain orders are dropped and the rest are judged by settings and order
 * source. Listeners go onto the chain data at construction and onto the quote table in
 * setQuoteTable, and dispose removes both.
 */
package trader.option.logic;

import javax.swing.event.TableModelListener;

import jclient.Order;

import jutils.StringUtils;

import trader.common.order.ContractIdFilter;
import trader.common.quote.QuoteTable2;
import trader.option.OptionView;
import trader.option.data.OptionChainData;
import trader.option.data.OptionDataListener;
import trader.order.OrderSource;

import obtator.trader.common.ClosablePanel;

public class OptionTableFilter extends ContractIdFilter implements ClosablePanel {

	private final OptionView option;
	private final OptionChainData chainData;
	private QuoteTable2 quoteTable;

	private final Runnable refreshTask = new TableFilterRefreshTask( this);
	private final OptionDataListener chainListener = new TableFilterChainListener( this);
	private final TableModelListener tableListener = new TableFilterModelListener( this);

	public OptionTableFilter( OptionView option) {
		super( new long[] { option.getId()	});
		this.option = option;

		chainData = option.getChainData();
		chainData.addListener( chainListener);
	}

	public void setQuoteTable( QuoteTable2 a_table) {
		quoteTable = a_table;
		quoteTable.addTableModelListener( tableListener);
	}

	@Override
	public boolean accepts( Order order) {
		boolean result = option.ownsAccount( order.getAccount() );
		if (!result) return false;

		// An id match accepts at once, skipping the table, chain and live-chain checks.
		result = matchesId( order);
		if (result) return true;

		result = matchesTable( order);

		// Falling back to the chain data lets an order on a contract outside the quote table still
		// pass when the chain holds its order id.
		if (!result) {
			// validate as part of the associated chain.
			result = chainData.containsOrder( order.getOrderId());
			if (!result) return false;
		}

		// Live chain orders are rejected even after matching the table or the chain.
		result = order.isLiveChain();
		if (result) return false;

		result = option.getSettings().acceptsAllOrders();
		if (result) return true;

		result = option.ownsAccount( order.getAccount() );
		if (!result) return false;

		Order parent = order.getParent();
		// With no parent the order itself is tested; with a parent, a chain parent is judged by
		// its parent order and any other order by itself.
		result = parent == null ? matchesChain( order) : order.isChainParent() ? matchesChain( order.getParent()) : matchesChain( order);
		return result;
	}

	private boolean matchesChain(Order order) {
		if ( StringUtils.equalsIgnoreCase( order.getOrderSource(), OrderSource.CHAIN.getCode()) ) return true;
		return super.accepts( order);
	}

	private boolean matchesTable( Order a_order) {
		// With no table attached this step passes every order, so before setQuoteTable only the
		// other checks narrow the set.
		if ( quoteTable == null) return true;

		boolean result = quoteTable.collectRows().contains( a_order.getConId());
		if (!result) return false;

		result = true;
		return result;
	}

	public void dispose() {
		chainData.removeListener( chainListener);

		if ( quoteTable == null) return;
		quoteTable.removeTableModelListener( tableListener);
	}


	/**
	 * Hands the shared refresh task of this filter to other classes of the package.
	 */
	static Runnable taskOf( OptionTableFilter a_filter) {
		return a_filter.refreshTask;
	}
}
