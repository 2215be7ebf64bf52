package jcolumn;

import jclient.AppContext;
import jclient.Order;

import ji18n.Language;

import jmarketrules.MarketRule;

import jutils.StringUtils;

import veldaren.NumericField;

/**
 * The order's quantity (3180), the size its transmit sends (38=): the total quantity column's cell under the id
 * the layouts give the quantity.
 */
public class QuantityColumn extends TotalQuantityColumn {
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

    QuantityColumn() {
        m_id = m_key = m_dataType = 3180;
    }

    @Override
    public void init(AppContext appContext, Layout layout, int columnId) {
        super.init(appContext, layout, columnId);
        m_index = 3180;
        m_header = Language.get("Quantity");
        m_toolTip = Language.get("Column_Tip_23");
    }
}
