/*
 * Table header that installs the table's editable header UI and supplies per-column tooltips.
 * getToolTipText maps the mouse point to a model column index, and getColumnTooltip asks that
 * column for its text, passing the mouse event only to advanced-order columns.
 */
package norveza;

import java.awt.event.MouseEvent;

import norveza.columns.ClickTraderAdvOrderColumn;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;
import jtable.basic.ToolTipTableHeader;

/**
     * Header of the ClickTrader table that supplies column tooltips.
     */
    class ClickTraderTooltipTable extends ToolTipTableHeader {
        
        final ClickTraderTable clickTraderTable;

        public ClickTraderTooltipTable(ClickTraderTable table) {
            super();
            this.clickTraderTable = table;
            // The UI is an inner class of ClickTraderTable, so it is created bound to this
            // particular table.
            setUI(
            table.new ClickTraderEditableHeaderUI());
        }

        @Override
        public String getToolTipText(MouseEvent evt) {
            if(!tooltipsEnabled) {
                return null;
            }
            // columnAtPoint gives -1 outside all columns, and JTable's convertColumnIndexToModel
            // returns a negative index unchanged, so the -1 check below catches that case.
            int columnIndex = table.convertColumnIndexToModel(columnAtPoint(evt.getPoint()));
            return columnIndex != -1 ? getColumnTooltip(columnIndex, evt) : null;
        }
        
        protected String getColumnTooltip(int columnIndex, MouseEvent evt) {
            ColumnTableModel tm = (ColumnTableModel)table.getModel();
            IColumn col = tm.getColumn(columnIndex, -1);
            // instanceof is false for null, so a missing column reaches the null check below
            // without being cast.
            if(col instanceof ClickTraderAdvOrderColumn) {
                return ((ClickTraderAdvOrderColumn)col).getHeaderToolTip(evt);
            }
            if(col == null) {
                return null;
            }
            return col.getTooltip(tm);
        }
    }
