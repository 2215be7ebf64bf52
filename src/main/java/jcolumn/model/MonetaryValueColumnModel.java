/*
 * Column for an order's monetary value attribute: the cell shows it formatted with the order's
 * monetary rule, editing uses a numeric field, and a commit is validated by MonetaryValue before
 * it is parsed and stored. Editability and component refresh both defer to
 * MonetaryValue.isEditable for the order's attributes and context. Blank input stores
 * Double.MAX_VALUE, which this code treats as no amount. Storing a real amount clears
 * MonetaryValueShares, and SharesColumnModel does the reverse, so an edit in either column clears
 * the other's value.
 */
package jcolumn.model;

import norrivio.Attribute;
import norrivio.attribs.MonetaryValue;
import norrivio.attribs.MonetaryValueShares;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.table.TableCellEditor;

import jclient.Order;
import jclient.RowContext;

import jcolumn.OrderColumn;

import jmarketrules.MarketRule;

import jtable.basic.ColumnTableModel;

import veldaren.JTSCellEditor;
import veldaren.NumericField;

import jutils.StringUtils;

import trader.common.TraderException;
import trader.common.document.DocumentFactory;
import trader.common.tag.TagConstants;

public class MonetaryValueColumnModel extends AbstractCellHandler {
    private final NumericField valueField = new NumericField();
    private final TableCellEditor cellEditor;

    public MonetaryValueColumnModel(OrderColumn field) {
         super(field);
        valueField.setDocument(DocumentFactory.createNumericDocument());
        cellEditor = new JTSCellEditor(valueField);
    }

    @Override
    public void applyState(RowContext row, boolean updateValue, Component cmp) {
        Order order = row.getOrder();
        if (order == null)
            return;
        // Refresh happens only for orders whose type code is the character '1' and whose monetary
        // value is editable; other rows keep their component unchanged.
        int baseType = order.getTypeCode();
        if (baseType != '1')
            return;
        boolean editable = MonetaryValue.INSTANCE.isEditable(order, order.getAttributes(), order.getOrderContext());
        if (!editable)
            return;
        getAccessor().refreshComponent(cmp);
    }

    @Override
    public String getToolTip(ColumnTableModel table, RowContext row, MouseEvent mouseEvent) {
        // The tooltip repeats the formatted cell text.
        return StringUtils.toDisplayString(getValue(row));
    }

    @Override
    public boolean isEditable(ColumnTableModel table, RowContext row) {
        Order order = row.getOrder();
        if (order == null)
            return false;
        boolean editable = MonetaryValue.INSTANCE.isEditable(order, order.getAttributes(), order.getOrderContext());
        if (!editable)
            return false;
        return true;
    }

    @Override
    public TableCellEditor getCellEditor(ColumnTableModel table, RowContext row) {
        return cellEditor;
    }

    @Override
    public void configureEditor(ColumnTableModel table, RowContext row, Component cmp, boolean cell) {
        Order order = row.getOrder();
        MarketRule rules = null;
        // Without a monetary rule the editor is left as it was.
        if (order != null)
            rules = order.getMonetaryRule();

        if (rules != null) {
            if (order == null)
                return;
            String value = (String) getValue(row);

            // The cell text is parsed again with false as the last flag, where setValue passes
            // true. The field then receives the rule's formatting of that number, with the raw
            // cell text passed alongside.
            double v = rules.parse(value, order, false);
            valueField.setEditValue(rules.format(v, 100), value);
        }

    }

    @Override
    public Object getValue(RowContext row) {
        Order order = row.getOrder();
        if (order == null)
            return null;

        Attribute commAttribute = order.getAttributes().getAttribute(MonetaryValue.INSTANCE
                .getClass());
        if (commAttribute == null)
            return null;

        // Display uses the same monetary rule that setValue parses with.
        return commAttribute.formatValue(order.getMonetaryRule(), order);
    }

    @Override
    public double getNumericValue(RowContext row) {
        // Sorting reads the raw stored amount, which is Double.MAX_VALUE after a blank entry.
        return row.getOrder().getAttributes().getMonetaryValue();
    }

    @Override
    public void setValue(ColumnTableModel table, RowContext row, Object value) {
        String stringValue = toText(value);

        Order order = row.getOrder();
        MarketRule marketRules = order.getMonetaryRule();

        try {
            // Validation runs before parsing, so its user message takes precedence over the
            // generic invalid-number text, and a failure leaves the order unchanged.
            MonetaryValue.INSTANCE.validate(stringValue, order, order.getAttributes());
        } catch (TraderException e) {
            writeField(row, e.getUserMessage());
            return;
        }
        double moneyDouble;
        try {
            // An empty entry stores MAX_VALUE, and because of the check below it does not clear
            // the shares amount.
            if (StringUtils.isBlank(stringValue))
                moneyDouble = Double.MAX_VALUE;
            else
                moneyDouble = marketRules.parse(stringValue, order, true);
        } catch (NumberFormatException e) {
            writeField(row, TagConstants.INVALID_NUMBER.format(
                    new String[]{stringValue}));
            return;
        }
        double currentValue = order.getAttributes().getMonetaryValue();
        // Entering the current amount again returns here, so neither the attribute nor the shares
        // amount is touched.
        if (currentValue == moneyDouble)
            return;

        order.setAttribute(MonetaryValue.class, moneyDouble);

        // a set monetary value clears the share amount
        if (moneyDouble != Double.MAX_VALUE) {
            MonetaryValueShares.INSTANCE.clear(order, order.getAttributes());
        }
    }


}
