package trader.common.data.table;

import jclient.Contract2;
import trader.common.quote.QuoteTable2;

public class ContractRow {
	public ContractRow(QuoteTable2 ownerTable, Contract2 contract) {
	}
	public ContractRow(QuoteTable2 tableModel, Contract2 ticker, int precision) {
	}
}
