/*
 * Table column showing the bid price that a row's PmData yields for its snapshot, with the cell
 * text colored by PMCompetitiveBid.getBidColor whenever that returns a color.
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

public class PMTomsBidPrice extends AbstractPMColumn {
    public PMTomsBidPrice() {
        super(83, 1183);
    }

    @Override public void init( AppContext appContext, Layout layout, int id) {
        // Passes the fixed id 83 rather than the id argument.
        super.init( appContext, layout, 83); 
        m_header = Language.get("Parm_Toms_Bid_Price");
        applyTomsBondTip();
    }
    
    @Override public Object getValue( RowContext row) {
        Contract2 contract = row.getSnapshot();
        // When pmFlag is 0, a missing snapshot or missing PmData gives null, which leaves the cell
        // empty.
        if( pmFlag == 0 && contract == null) return null;
        PmData pmData = row.getSnapshot().getPmData();
        if( pmFlag == 0 && pmData == null) return null;
        return pmData.getBidPrice( row.getSnapshot() );
    }
    
    @Override public void renderCell( RowContext row, boolean selected, Component cell) {
        Color color = PMCompetitiveBid.getBidColor( row);
        // The color is fetched first but applied after super.renderCell, so the base painting
        // cannot replace this foreground; a null color keeps the base one.
        super.renderCell( row, selected, cell);
        if( color != null) {
            cell.setForeground( color);
        }
    }
}
