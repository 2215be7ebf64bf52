package jcolumn.model;

import java.awt.Component;

import javax.swing.table.TableCellEditor;

import jclient.RowContext;

import jcolumn.OrderColumn;
import jcolumn.QuantityColumn;

import jtable.basic.ColumnTableModel;

import veldaren.JTSCellEditor;
import veldaren.NumericField;

import trader.common.document.DocumentFactory;
import trader.common.document.NumericDocument;

public class DocumentQuantityColumnModel extends QuantityColumnModel {

    private final NumericField textField = new NumericField();
    private final TableCellEditor cellEditor2;

    public DocumentQuantityColumnModel(OrderColumn field) {
        super(field);
        NumericDocument doc = DocumentFactory.createNumericDocument();
        // Decimals are rejected, so the field accepts only whole sizes.
        doc.setDecimalsAllowed(false);
        textField.setDocument(doc);
        cellEditor2 = new JTSCellEditor(textField);
    }

    @Override
    public TableCellEditor getCellEditor(ColumnTableModel table, RowContext row) {
        return cellEditor2;
    }

    @Override
    public void configureEditor(ColumnTableModel table, RowContext row, Component cmp, boolean cell) {
        // The row's formatter loads textField rather than the inherited quantityField, because
        // getCellEditor here returns the editor that wraps textField.
        ColumnModel sizeColumn = getFormatter(row);
        QuantityColumn.configureField(textField, sizeColumn.getSize(row), row.getOrder(), sizeColumn.getPriceRules(row));
        row.getOrder().setLastEditedColumn(getFormatName());
    }

}
