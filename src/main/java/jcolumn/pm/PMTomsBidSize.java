/*
 * Table column showing the bid size that a row's PmData yields for its snapshot, with the text
 * recolored by PMCompetitiveBid.getBidColor whenever that returns a color.
 */
package jcolumn.pm;

import java.awt.Color;
import java.awt.Component;

import feature.pm.PmData;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.Layout;

import ji18n.Language;

public class PMTomsBidSize extends AbstractPMColumn {
    public PMTomsBidSize() {
        super(82, 1182);
    }

    @Override public void init( AppContext appContext, Layout layout, int id) {
        // Passes the fixed id 82 rather than the id argument.
        super.init( appContext, layout, 82); 
        m_header = Language.get("Parm_Toms_Bid_Size");
        applyTomsBondTip();
    }

    @Override public Object getValue( RowContext row) {
        Contract2 contract = row.getSnapshot();
        // When pmFlag is 0, a missing snapshot or missing PmData gives null, which leaves the cell
        // empty.
        if( pmFlag == 0 && contract == null) return null;
        PmData pmData = row.getSnapshot().getPmData();
        if( pmFlag == 0 && pmData == null) return null;
        return pmData.getBidSize( row.getSnapshot() );
    }
    
    @Override public void renderCell( RowContext row, boolean isSelected, Component cell) {
        Color bidColor = PMCompetitiveBid.getBidColor( row);
        // The foreground is set after super.renderCell, so the base painting cannot overwrite it;
        // a null color keeps the base foreground.
        super.renderCell( row, isSelected, cell);
        if( bidColor != null) {
            cell.setForeground( bidColor);
        }
    }
}
