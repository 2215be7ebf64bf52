/*
 * Right-aligned scanner column that shows how long each row has been in the scan, using the
 * elapsed text of a ScanRow.
 */
package jcolumn;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.RowContext;

import ji18n.Language;

import jutils.StringUtils;

import scanner.ScanRow;

/**
 * Displays the in-scan time of scanner rows
 */
public class InScanTimeColumn extends MarketScannerColumn {

    InScanTimeColumn() {
        super(48, 4510);
        setAlignment(SwingConstants.RIGHT);
        setWidth(40);
    }

    /**
     * sets the headers of the column
     */
    @Override
    public void init(AppContext context, Layout defaultLayout, int index) {
        super.init(context, defaultLayout, 48);
        setTitle(Language.get("In_Scan_Time"));
        setTooltip(Language.get("Column_Tip_In_Scan_Time"));
    }

    @Override
    public final Object getValue(RowContext row) {
        RowContext current = row;
        // While Column.flowFlag is 0, rows that are not ScanRow instances show an empty string,
        // and a null elapsed text also becomes empty, so the cell never holds null.
        if (Column.flowFlag == 0) {
            if (!(current instanceof ScanRow)) {
                return ""; // nothing can be displayed
            }
            current = row;
        }
        return StringUtils.nullToEmpty(((ScanRow) current).getElapsedText());
    }
}
