/*
 * Shows the description of a scanner row's scan result. The column is not sortable, and its header
 * and tooltip are set at construction rather than in init.
 */
package jcolumn;

import jclient.AppContext;
import jclient.RowContext;

import ji18n.Language;

import jxmlable.Xmlable;

import scanner.ScanResult;
import scanner.ScannerRow;

class GenericDescriptionColumn extends SharedTickerColumn implements Xmlable {

    private static final long serialVersionUID = 1L;

    public String getXmlName() {
        return "GenericDescriptionColumn";
    }

    GenericDescriptionColumn() {
        super(46, 4460, BuildFlags.SCANNER);
        this.m_alignment = 2;
        this.m_header = Language.get( "Description");
        this.m_toolTip = Language.get( "Column_Tip_Desc");
    }

    @Override
    public boolean isSortable() {
        return false;
    }

    @Override
    public void init(AppContext context, Layout parent, int viewId) {
        // Registers under the fixed id 46, whatever viewId is passed.
        super.init( context, parent, 46);
    }

    @Override
    public final Object getValue( RowContext row) {
        // Returns null unless the row has a contract, is a ScannerRow and carries a scan result.
        if ( row.getContract() != null ) {
            if ( !( row instanceof ScannerRow ) )
                return null;

            ScanResult md = ( (ScannerRow) row).getScanResult();
            if ( md == null)
                return null;

            return md.getDescription();
        }
        return null;
    }

}
