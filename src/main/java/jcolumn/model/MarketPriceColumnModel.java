/*
 * Quantity column that shows the order size through the contract's size display and edits it in an
 * integer-only numeric field preloaded with size options. Easing parses the entered text, the size
 * display adjusts it, and it is rounded to an int. The inherited applyToOrder stores it only when
 * the size display accepts the adjusted value; otherwise an error naming the parsed value is
 * written to the cell.
 */
package jcolumn.model;

import feature.market.Easing;
import feature.market.SizeDisplay;

import app.portfolio.ContractParameter;

import java.awt.Component;

import javax.swing.table.TableCellEditor;

import jclient.Order;
import jclient.RowContext;

import jcolumn.OrderColumn;

import jtable.basic.ColumnTableModel;

import veldaren.JTSCellEditor;
import veldaren.NumericField;

import jutils.StringUtils;

import trader.common.document.DocumentFactory;
import trader.common.document.NumericDocument;
import trader.order.OrderUtils;

public class MarketPriceColumnModel extends QuantityColumnModel {
	
	private final NumericField textField = new NumericField();
	private final TableCellEditor cellEditor3;
	
	public MarketPriceColumnModel(OrderColumn field) {
		super(field);
        NumericDocument doc = DocumentFactory.createNumericDocument();
        doc.setDecimalsAllowed(false);
        textField.setDocument(doc);
        cellEditor3 = new JTSCellEditor(textField);
	}

    @Override
    public TableCellEditor getCellEditor(ColumnTableModel table, RowContext row) {
        return cellEditor3;
    }

    @Override
    public Object getValue(RowContext row) {
        // The display needs both the contract and the order, so a row missing either shows a blank
        // cell.
        if (row.getContract() == null)
            return null;
        if (row.getOrder() == null)
            return null;
    	
    	return row.getContract().getSizeDisplay().formatAmountOption(row.getOrder(), false);
    }
    
    @Override
    public void configureEditor(ColumnTableModel table, RowContext row, Component cmp, boolean cell) {

        SizeDisplay sizeConfig = row.getContract().getSizeDisplay();

        Order order = row.getOrder();
       	// An unset size passes null as the current text instead of formatting the unset marker.
       	textField.setEditValue(sizeConfig.getSizeOptions(order.getContract(), order.getSide(), order.getSize()),
                StringUtils.isUnset((double) order.getSize()) ? null : sizeConfig.formatSize((double) order.getSize()));
        order.setLastEditedColumn(getFormatName());
    }
    
    @Override
    public void setValue(ColumnTableModel table, RowContext row, Object value) {
        String stringValue = toText(value);
        Order order = row.getOrder();

        double parsedSize = Easing.parse(stringValue);
        double sizeNum = order.getContract().getSizeDisplay().adjustSize(parsedSize);
        int newSize = ContractParameter.toRoundedInt(sizeNum);
        // Validity is checked on the adjusted double before rounding, but the rounded newSize is
        // the value applied.
        boolean validSize = order.getContract().getSizeDisplay().isValidSize(sizeNum);

        if (validSize)
            applyToOrder(row, order, newSize, getFormatName());
        else
            writeField(row, OrderUtils.sizeErrorMessage(order.getContract(), parsedSize));
    }
    
}
