/*
 * Base model for order quantity columns: it decides when the size cell is editable, shows and
 * sorts the size through a per-row formatter, and writes parsed sizes back to the order.
 * getFormatter chooses the inverted model for FX rows in the inverted section and the direct model
 * otherwise. Display, editor setup and parsing all go through it, so each row uses one conversion.
 * Committed sizes go through applyToOrder, which subclasses reuse.
 */
package jcolumn.model;

import feature.fx.cell.SectionPanel;
import feature.fx.order.FxOrderRow;

import norrivio.attribs.holder.SizeHolder;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.table.TableCellEditor;

import jbasket.BasketOrder;

import jclient.Order;
import jclient.RowContext;

import jcolumn.OrderColumn;
import jcolumn.QuantityColumn;

import jfix.FixCrossType;

import jmarketrules.MarketRule;

import jtable.basic.ColumnTableModel;

import veldaren.JTSCellEditor;
import veldaren.QuantityField;

import jutils.StringUtils;

import trader.common.SwingUtils;
import trader.common.TraderException;
import trader.common.data.table.OrderRow;
import trader.order.OrderUtils;

public class QuantityColumnModel extends AbstractCellHandler {

    /**
     * A single field serves every row of this column, and configureEditor reloads it for the row
     * being edited.
     */
    private final QuantityField quantityField = new QuantityField();
    private final JTSCellEditor cellEditor = new JTSCellEditor(quantityField);

    public QuantityColumnModel(OrderColumn field) {
        super(field);
    }

    /**
     * The name from SwingUtils.nameOf is recorded as the order's last edited column and passed to
     * SizeHolder.setSize as the host.
     */
    protected String getFormatName() {
        return SwingUtils.nameOf(this);
    }

    @Override
    public void applyState(RowContext row, boolean updateValue, Component cmp) {
        getAccessor().refreshComponent(cmp);
    }

    @Override
    public boolean isEditable(ColumnTableModel table, RowContext row) {
        // Each check below can veto editing. Only an order that passes all of them, whose
        // formatter supplies price rules and whose size is not locked, is editable.
        Order order = row.getOrder();
        if (order == null)
            return false;
        if (order.getContract() == null)
            return false;
        if (order.isReadOnly())
            return false;
        if (order.isChildOrder() && !order.isChildSizeEditable())
            return false;
        // Basket orders are editable only when their attributes carry an allocation, as tested by
        // isSupportedOrder.
        if (order instanceof BasketOrder && !isSupportedOrder(row))
            return false;
        if (order.isSizeFixed())
            return false;
        if (order.isCrossOrder() && (order.getAttributes().getCrossType() == FixCrossType.FIXED))
            return false;
        ColumnModel sizeColumn = getFormatter(row);

        if (sizeColumn.getPriceRules(row) == null || order.isSizeLocked()) {
            return false;
        }
        return true;
    }

    @Override
    public TableCellEditor getCellEditor(ColumnTableModel table, RowContext row) {
        return cellEditor;
    }

    @Override
    public void configureEditor(ColumnTableModel table, RowContext row, Component cmp, boolean cell) {
        ColumnModel sizeColumn = getFormatter(row);
        QuantityColumn.configureField(quantityField, sizeColumn.getSize(row), row.getOrder(), sizeColumn.getPriceRules(row));
        row.getOrder().setLastEditedColumn(getFormatName());
    }

    @Override
    public Object getValue(RowContext row) {
        Order order = row.getOrder();
        // An inactive size holder blanks the cell, and getNumericValue returns Double.MAX_VALUE
        // for the same case.
        if (!SizeHolder.INSTANCE.isActive(order)) {
            return null;
        }
        return getFormatter(row).format(row);
    }

    @Override
    public double getNumericValue(RowContext row) {
        if (!SizeHolder.INSTANCE.isActive(row.getOrder()))
            return Double.MAX_VALUE;
        return getFormatter(row).getSize(row);
    }

    @Override
    public void setValue(ColumnTableModel table, RowContext row, Object value) {
        ColumnModel formatter = getFormatter(row);
        String stringValue = toText(value);
        formatter.getPriceRules(row);
        Order order = row.getOrder();
        try {
            // A TraderException from parsing or rounding is reported, not written to the cell. For
            // example, an entry that rounds to 0 never reaches the order; it writes a size error
            // that quotes the trimmed input.
            double sizeNum = MarketRule.parseSize(stringValue, order.getContract());
            int roundSize = formatter.toIntValue(row, sizeNum);
            if (roundSize != 0 && order.getContract().acceptsSize(roundSize)) {
                applyToOrder(row, order, roundSize, getFormatName());
            } else {
                writeField(row, OrderUtils.sizeErrorMessage(order.getContract(), roundSize, stringValue.trim()));
                return;
            }
        } catch (TraderException e) {
            e.report();
        }
    }

    protected void applyToOrder(RowContext row, Order order, int roundSize, String host) {
        try {
            // If setSize throws, the row is left untouched and the exception message is written.
            // Otherwise the sort value is reset to Double.MAX_VALUE and the dirty flag cleared
            // before the change fires, and the casts require the row to be an OrderRow.
            SizeHolder.setSize(order, roundSize, host);
            ((OrderRow) row).setSortValue(Double.MAX_VALUE);
            ((OrderRow) row).setDirty(false);
            ((OrderRow) row).fireRowChanged();
        } catch (TraderException e) {
            writeField(row, e.getMessage());
        }
    }

    protected ColumnModel getFormatter(RowContext row) {
        if (row instanceof FxOrderRow) {
            FxOrderRow orderRow = (FxOrderRow) row;
            if (orderRow.getSection() == SectionPanel.INVERTED)
                return invertedFormatter;
        }
        return directFormatter;
    }

    public static final ColumnModel directFormatter = new PlainColumnModel("direct");
    private static final ColumnModel invertedFormatter = new FxOrderColumnModel("inverted");

    private static boolean isSupportedOrder(RowContext row) {
        @SuppressWarnings("deprecation")
        Order order = row.getOrder();
        if (order == null)
            return false;
        // isEditable calls this only for a BasketOrder, so past the null check the result depends
        // on whether the allocation has a value.
        boolean isQuanEditable = (row.getOrder() instanceof BasketOrder);
        if (!isQuanEditable) {
            return false;
        }
        if (StringUtils.hasValue(row.getOrder().getAttributes().getAllocation())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getToolTip(ColumnTableModel table, RowContext row, MouseEvent mouseEvent) {
        return super.getToolTip(table, row, mouseEvent);
    }

}
