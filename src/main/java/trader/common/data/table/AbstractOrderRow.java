package trader.common.data.table;

import jclient.AccountInfo;
import jclient.Contract2;
import jclient.Order;

public class AbstractOrderRow {
	public AbstractOrderRow(AccountInfo acctInfo, Order order, Contract2 contract) {
	}
}
