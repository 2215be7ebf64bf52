package jcolumn;

import jclient.Order;

import jmarketrules.MarketRule;

import jutils.StringUtils;

import veldaren.NumericField;

public class QuantityColumn {
    /**
     * Opens a size editor on the order's size: the field shows the size as MarketRule formats
     * sizes (and parseSize reads them back) and keeps the plain number as its edit value. An unset
     * or zero size opens the field empty.
     */
    public static void configureField(NumericField field, int size, Order order, MarketRule rule) {
        if (size == 0 || StringUtils.isUnset(size)) {
            field.setEditValue("", null);
            return;
        }
        field.setEditValue(MarketRule.formatSize(size, order == null ? null : order.getContract()), String.valueOf(size));
    }
}
