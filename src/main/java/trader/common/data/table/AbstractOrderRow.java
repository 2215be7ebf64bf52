/*
 * An order row whose constructor keeps none of its arguments. Each query answers a fixed default
 * (false, null or row type 0), and release does nothing.
 */
package trader.common.data.table;

import feature.description.EntryList;

import jclient.AccountInfo;
import jclient.Contract2;
import jclient.ECRow;
import jclient.Order;

public class AbstractOrderRow {
	public AbstractOrderRow(AccountInfo acctInfo, Order order, Contract2 contract) {
	}

    public boolean isStopOrder() {
        return false;
    }

    public boolean isMultiLeg() {
        return false;
    }

    public boolean isHighlighted() {
        return false;
    }

    public ECRow.RowColoringRule getColoringRule() {
        return null;
    }

    public boolean isSelectable() {
        return false;
    }

    public EntryList getDescriptionInfo() {
        return null;
    }

    /**
     * Zero: this row reports none of the numbered row types.
     */
    public int getRowType() {
        return 0;
    }

    public void release() {
    }
}
