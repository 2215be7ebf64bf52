/*
 * Column for an order's shares amount, the counterpart of the monetary value column: it shows the
 * MonetaryValueShares attribute formatted by the order's shares rule and edits it in a numeric
 * field. Editability and refresh defer to MonetaryValueShares.isEditable. A commit parses
 * non-blank text, asks AmountConfirmation to approve it against the editor component, stores it,
 * and sets the monetary value to Double.MAX_VALUE, so entering shares clears the monetary amount.
 */
package jcolumn.model;

import norrivio.Attribute;
import norrivio.attribs.MonetaryValueShares;

import java.awt.Component;

import javax.swing.table.TableCellEditor;

import jclient.Order;
import jclient.RowContext;

import jcolumn.OrderColumn;

import ixnorel.ErrorMessages;

import jmarketrules.MarketRule;

import jtable.basic.ColumnTableModel;

import veldaren.JTSCellEditor;
import veldaren.NumericField;

import jutils.StringUtils;

import trader.common.AmountConfirmation;
import trader.common.document.DocumentFactory;
import trader.common.tag.TagConstants;

public class SharesColumnModel extends AbstractCellHandler {
    private final NumericField sharesField = new NumericField();
    private final TableCellEditor cellEditor;

    public SharesColumnModel(OrderColumn field) {
         super(field);
        sharesField.setDocument(DocumentFactory.createNumericDocument());
        cellEditor = new JTSCellEditor(sharesField);
    }

    @Override
    public void applyState(RowContext row, boolean updateValue, Component cmp) {
        Order order = row.getOrder();
        if (order == null)
            return;
        // Unlike the monetary column there is no type-code check here; refresh depends only on
        // shares editability.
        if (!MonetaryValueShares.INSTANCE.isEditable(order, order.getAttributes(), order.getOrderContext()))
            return;
        getAccessor().refreshComponent(cmp);
    }

    @Override
    public boolean isEditable(ColumnTableModel table, RowContext row) {
        Order order = row.getOrder();
        if (order == null)
            return false;
        boolean editable = MonetaryValueShares.INSTANCE.isEditable(order, order.getAttributes(), order.getOrderContext());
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
        if (order != null)
            rules = order.getSharesRule();

        if (rules != null) {
            if (order == null)
                return;
            String value = (String) getValue(row);

            double v = rules.parse(value, order, false);
            // The edit value is formatted with the currency digits configured for the order's
            // currency and exchange plus MonetaryValueShares.FORMAT, and the raw cell text is
            // passed alongside.
            int currencyDigits = getSettings().getCurrencyDigits(order.getCurrency(), order.getExchange());
            String formatted = rules.format(v, currencyDigits, MonetaryValueShares.FORMAT);
            sharesField.setEditValue(formatted, value);
        }

    }

    @Override
    public Object getValue(RowContext row) {
        Order order = row.getOrder();
        if (order == null)
            return null;

        char status = (char) order.getTypeCode();
        // (char) 0x31 is the character '1', the same type code the monetary column requires for
        // refresh; such orders show a blank shares cell.
        if (status == (char) 0x31)
            return null;


        Attribute commAttribute = order.getAttributes().getAttribute(MonetaryValueShares.INSTANCE
                .getClass());
        if (commAttribute == null)
            return null;

        MarketRule rules = order.getSharesRule();
        return commAttribute.formatValue(rules, order);
    }

    @Override
    public double getNumericValue(RowContext row) {
        Order order = row.getOrder();
        if (order == null)
            return Double.MAX_VALUE;
        // Sorting uses the shares value shown in the cell.
        return order.getAttributes().getSharesValue();
    }

    @Override
    public void setValue(ColumnTableModel table, RowContext row, Object value) {
        String stringValue = toText(value);

        Order order = row.getOrder();
        MarketRule marketRules = order.getSharesRule();

        if (!StringUtils.isBlank(stringValue)) {
            double moneyDouble;
            try {
                // Parsing uses true as the flag, as MonetaryValueColumnModel.setValue does. A
                // NumberFormatException writes the invalid-number text with the input and stops.
                moneyDouble = marketRules.parse(stringValue, order, true);
            } catch (NumberFormatException e) {
                writeField(row, TagConstants.INVALID_NUMBER.format(
                        new String[]{stringValue}));
                return;
            }
            Component c = getEditorComponent(table, row);
            // A declined confirmation drops the edit without a message. Confirmation comes before
            // the equality check, so entering the same amount again still goes through it.
            if (!AmountConfirmation.confirm(moneyDouble, marketRules, c))
                return;

            double currentValue = order.getAttributes().getSharesValue();
            if (currentValue == moneyDouble)
                return;

            order.setAttribute(MonetaryValueShares.class, moneyDouble);
            // This mirrors how a committed monetary value clears the shares amount.
            order.getAttributes().setMonetaryValue(Double.MAX_VALUE);
        } else {
            // Unlike the monetary column, blank input is an error here and does not clear the
            // value.
            writeField(row, ErrorMessages.EMPTY_VALUE.getText());
        }

    }


}
