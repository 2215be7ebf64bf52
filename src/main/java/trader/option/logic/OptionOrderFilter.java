/*
 * Filters execution reports for an option view. Reports from accounts the view does not own are
 * dropped, and chain-sourced reports on contracts in the chain data are accepted. Every other
 * report is left to the base execution filter built with the view's id. A chain data listener
 * stays attached from construction until close.
 */
package trader.option.logic;

import talrenex.ExecFilter;
import talrenex.ExecReportElement;

import trader.option.OptionView;
import trader.option.data.OptionChainData;
import trader.option.data.OptionDataListener;
import trader.order.OrderSource;

public class OptionOrderFilter extends ExecFilter {

	private final OptionView option;
	private final OptionChainData chainData;
	private final OptionDataListener chainListener = new OrderFilterChainListener( this);

	public OptionOrderFilter( OptionView option) {
		super( new long[] { option.getId()	});

		this.option = option;
		chainData = option.getChainData();
		chainData.addListener( chainListener);
	}

	@Override
	public boolean accepts(ExecReportElement report) {
		boolean result = option.ownsAccount( report.getAccount());
		if (!result) return false;

		// The source text must match exactly, and a chain-sourced report whose contract is not in
		// the chain data still reaches the base filter.
		result = report.getSourceText().equals( OrderSource.CHAIN.getCode());
		if (result) {
			result = chainData.contains( report.getConId());
			if (result) return true;
		}

		result = super.accepts( report);
		return result;
	}

	@Override
	public void close() {
		chainData.removeListener( chainListener);
	}
}
