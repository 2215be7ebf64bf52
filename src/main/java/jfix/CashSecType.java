/*
 * Describes cash securities for the order-type scheme through fixed codes, names and a tag. Its
 * text builders join symbol and currency with a dot for securities, executions and contracts, and
 * join exchange and currency for execution reports. It accepts every market data type and lists
 * ticker and directed exchange as its contract fields. It picks a routing exchange from the
 * contract's directed exchange.
 */
package jfix;

import feature.description.EntryList;
import feature.description.HeaderEntry;
import feature.description.ValueEntry;

import jccp.MarketDataType;

import jclient.Contract2;
import jclient.ContractFieldTag;

import talrenex.ExecDetail;
import talrenex.ExecReportElement;

import trader.common.tag.TagConstants;

/**
 * Scheme for specific type of exchanged item.
 */
class CashSecType extends OrderType {
	/** Constructor */
	private CashSecType() { }
	/**
	 * @see jfix.OrderType#getTypeCode()
	 */
	@Override
	public int getTypeCode() {
		return 2;
	}

	/**
	 * @see jfix.OrderType#getGroup()
	 */
	@Override
	public int getGroup() {
		return 3;
	}

	/**
	 * @see jfix.OrderType#toString()
	 */
	@Override
	public String toString() {
		return "CASH";
	}

	/**
	 * @see jfix.OrderType#getLabel()
	 */
	@Override
	public String getLabel() {
		return "CASH";
	}

	/**
	 * @see jfix.OrderType#getShortName()
	 */
	@Override
	public String getShortName() {
		return "Forex";
	}

	/**
	 * @see jfix.OrderType#getTag()
	 */
	@Override
	public String getTag() {
		return TagConstants.CASH_TAG.getValue();
	}

	/**
	 * @see jfix.OrderType#supports(jccp.MarketDataType)
	 */
	@Override
	public boolean supports(MarketDataType type) {
		return true;
	}

	/**
	 * @see jfix.OrderType#describeSecurity(jfix.SecurityRef,
	 *      boolean, boolean, boolean)
	 */
	@Override
	public String describeSecurity(SecurityRef sec, boolean contract,
			boolean update, boolean spread) {
		// Produces SYMBOL.CURRENCY and adds " Forex" only when exactly one of contract and update
		// is true, and the spread flag is never read. For example, symbol EUR, currency USD,
		// contract true and update false give "EUR.USD Forex".
		StringBuffer b = new StringBuffer();
		b.append(sec.getSymbol());
		b.append(".");
		b.append(sec.getCurrency());
		if (contract != update) {
			b.append(" Forex");
		}
		return b.toString();
	}

	/**
	 * @see jfix.OrderType#describeExec(talrenex.ExecDetail)
	 */
	@Override
	public String describeExec(ExecDetail exec) {
		StringBuffer b = new StringBuffer();
		b.append(exec.getSymbol());
		b.append(".");
		b.append(exec.getCurrency());
		return b.toString();
	}

	/**
	 * @see jfix.OrderType#buildDescription(jfix.SecurityRef)
	 */
	@Override
	public EntryList buildDescription(SecurityRef sec) {
		// The header entry joins symbol and currency through TagConstants.JOINER. The symbol and
		// the security type then follow as value entries, and addFields appends the remaining
		// fields last.
		EntryList entries = new EntryList();
		entries.add(new HeaderEntry(TagConstants.DESCRIPTION, TagConstants.JOINER
				.join(new String[] {sec.getSymbol(), sec.getCurrency()})));
		entries.add(new ValueEntry(TagConstants.DESCRIPTION, sec.getSymbol()));
		entries.add(new ValueEntry(TagConstants.TYPE, sec.getSecType().toString()));
		addFields(sec, entries);
		return entries;
	}

	/**
	 * @see jfix.OrderType#describeExecReport(talrenex.ExecReportElement)
	 */
	@Override
	public String describeExecReport(ExecReportElement exec) {
		// Execution reports put the exchange, not the symbol, before the dot and always end in "
		// Cash".
		StringBuffer b = new StringBuffer();
		b.append(exec.getExchange());
		b.append(".");
		b.append(exec.getCurrency());
		b.append(" Cash");
		return b.toString();
	}

	/**
	 * @see jfix.OrderType#describeExecReport(talrenex.ExecReportElement,
	 *      boolean, boolean)
	 */
	@Override
	public String describeExecReport(ExecReportElement exec, boolean forPnl,
			boolean forTnL) {
		// Neither flag changes the text, so the result is the same as the one-argument form.
		StringBuffer b = new StringBuffer();
		b.append(exec.getExchange());
		b.append(".");
		b.append(exec.getCurrency());
		b.append(" Cash");
		return b.toString();
	}

	/**
	 * @see jfix.OrderType#describeContract(jclient.Contract2)
	 */
	@Override
	public String describeContract(Contract2 contract) {
		return (contract.getSymbol() + '.' + contract.getCurrency());
	}

	@Override
	public ContractFieldTag[] getContractFields() {
		return new ContractFieldTag[] {
				ContractFieldTag.TICKER,
				ContractFieldTag.DIRECTED_EXCHANGE
		};
	}

	/**
	 * @see jfix.OrderType#getRoutingExchange(jclient.Contract2)
	 */
	@Override
	public String getRoutingExchange(Contract2 contract) {
		// Returns null when the directed exchange equals IDEALPRO and "@IDEAL" otherwise. A null
		// directed exchange also gives "@IDEAL", because equals on the literal accepts a null
		// argument and returns false.
		String s = "IDEALPRO";
		s = !s.equals(contract.getDirectedExchange()) ? "@IDEAL" : null;
		return s;
	}
}
