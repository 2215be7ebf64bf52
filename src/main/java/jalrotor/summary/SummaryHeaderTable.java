/*
 * Header table for a summary table whose tooltips come from that table's model for the column
 * under the mouse, falling back to the default tooltip.
 */
package jalrotor.summary;

import java.awt.event.MouseEvent;

import javax.swing.table.TableColumnModel;

import jalrotor.base.ObfuscationFlags;
import jtable.basic.BasicTable;

class SummaryHeaderTable extends BasicTable {

    final SummaryTable summaryTable;

    SummaryHeaderTable(SummaryTable summaryTable, TableColumnModel headerColumnModel) {
        super(headerColumnModel);
        this.summaryTable = summaryTable;
    }

    @Override
    public String getToolTipText(MouseEvent e) {
        // When tooltips are turned off for this event, no tooltip is shown at all.
        if (!SummaryPanel.flag && !ObfuscationFlags.isTooltipEnabled(e)) {
            return null;
        }
        int index = columnAtPoint(e.getPoint());
        // The view index is converted to a model index so that reordered columns still get their
        // own tooltip; a point outside every column (-1) asks the model nothing.
        String txt = (SummaryPanel.flag || index >= 0) ? SummaryTable.getModel(summaryTable).getColumnTooltip(summaryTable.convertColumnIndexToModel(index)) : null;
        return (SummaryPanel.flag || txt != null) ? txt : super.getToolTipText(e);
    }
}
