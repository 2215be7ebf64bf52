/*
 * Shows the value of a scanner row's scan result, right-aligned and not sortable. When the
 * snapshot carries scan data, the cell is colored from the result's current and reference values;
 * otherwise the parent's rendering is used.
 */
package jcolumn;

import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import ji18n.Language;

import jxmlable.Xmlable;

import scanner.ScanResult;
import scanner.ScannerRow;

class GenericValueColumn extends MarketScannerColumn implements Xmlable {

    private static final long serialVersionUID = 1L;

    public String getXmlName() {
        return "GenericValueColumn";
    }

    GenericValueColumn() {
        super(47, 4470);
        this.m_alignment = SwingConstants.RIGHT;
    }

    @Override
    public boolean isSortable() {
        return false;
    }

    @Override
    public void init(AppContext context, Layout parent, int index) {
        super.init( context, parent, 47);
        this.m_header = Language.get( "Value");
        this.m_toolTip = Language.get( "Column_Tip_Value");
    }

    @Override
    public final Object getValue( RowContext row) {
        // Returns null unless the row has a contract, is a ScannerRow and carries a scan result.
        if ( row.getContract() != null ) {
            if ( !( row instanceof ScannerRow ) )
                return null;

            ScanResult scanResult = ( (ScannerRow) row).getScanResult();
            if ( scanResult == null)
                return null;

            return scanResult.getValue();
        }
        return null;
    }

    @Override
    public void renderCell(RowContext row, boolean isSelected, Component comp) {
        Contract2 ct = row.getSnapshot();
        // With no snapshot, or a snapshot without market data, the parent's rendering applies
        // unchanged.
        if ( ct == null) {
            super.renderCell(row, isSelected, comp);
            return;
        }

        // no market data: default rendering
        if ( ct.getMarket() == null) {
            super.renderCell(row, isSelected, comp);
            return;
        }

        // When scan data is present, the parent renderer is skipped. A non-scanner row or a
        // missing scan result leaves the component as it is, and a scan result colors the cell by
        // comparing its current value against its reference.
        if ( ct.getScanData() != null ) {

            if ( !( row instanceof ScannerRow ) )
                return;

            ScanResult scanResult = ( (ScannerRow) row).getScanResult();
            if ( scanResult != null) {
                applyValueColors( comp, m_layout, scanResult.getCurrent(), scanResult.getReference());
            }
            return;
        }
        // Reached only when the snapshot has market data but no scan data.
        super.renderCell(row, isSelected, comp);
    }

}
