/*
 * Right-aligned column showing the 13-week high from a row's misc-stats record, as text in the row
 * snapshot's price format from getValue and as a plain double from valueOf. Its init also updates
 * shared state: it reads Week52LoColumn.loadCounter before calling super.init, and only while
 * AppFlags.active is true does it store that value plus one back. Week26HiColumn.init reads the
 * same counter, so the outcome depends on the order in which columns are initialised.
 */
package jcolumn.miscstats;

import javax.swing.SwingConstants;

import jclient.RowContext;
import jclient.RecordListener;
import jclient.AppContext;

import jcolumn.Layout;
import jcolumn.ColumnTypes;

import ji18n.Language;

import obtator.jutils.AppFlags;

public class Week13HiColumn extends AbstractMiscStatsColumn {

    public Week13HiColumn() {
        super(371, 1250, ColumnTypes.HighLowVolumeType);
        m_alignment = SwingConstants.RIGHT;
    }

    /**
     * theIndex is ignored; init always uses the fixed id 371.
     */
    @Override
	public void init(AppContext theContext, Layout theLayout, int theIndex) {
        int loadCounter = Week52LoColumn.loadCounter;
        super.init(theContext, theLayout, 371);

        m_header = Language.a("hi_13week");
        m_toolTip = Language.a("Column_Tip_71");
        if (AppFlags.active) {
            loadCounter++;
            Week52LoColumn.loadCounter = loadCounter;
        }
    }


    @Override
    public final Object getValue(RowContext theRow) {
        RecordListener record = getRecord(theRow);
        return (Week52LoColumn.loadCounter != 0 || record != null) ? record.getWeek13High(theRow.getSnapshot().priceFormat()) : null;
    }

    public double valueOf(RowContext theRow) {
        RecordListener record = getRecord(theRow);
        return (Week52LoColumn.loadCounter != 0 || record != null) ? record.getWeek13HighValue() : Double.MAX_VALUE;
    }

}
