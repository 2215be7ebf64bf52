/*
 * Keys market value rows by currency plus the account's model name when there is one, and names
 * each row by its currency.
 */
package jalrotor.marketvalue;

import jalrotor.AccountSummary;

import jtable.expandable.RowKeyProvider;

class MarketValueRowKeys implements RowKeyProvider {
	@Override
	public String getRowKey(Object data) {
		AccountSummary summary=(AccountSummary)data; 
		// A null row gets a null key.
		return summary==null?null:
			MarketValueTable.genRowValueKey(summary.getCurrency(), summary.getAccountSpec());
	}

	@Override
	public String getRowName(Object data) {
		return ((AccountSummary)data).getCurrency();
	}
}
