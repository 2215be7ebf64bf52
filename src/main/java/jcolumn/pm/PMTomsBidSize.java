package jcolumn.pm;

import java.awt.Color;
import java.awt.Component;

import feature.pm.PmData;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.Layout;

import ji18n.Language;

/**
 * Bid size taken from the row snapshot's PM data, coloured the same way as the TOMS bid price
 * column.
 */
public class PMTomsBidSize extends AbstractPMColumn {
    public PMTomsBidSize() {
        super(82, 1182);
    }

    @Override public void init( AppContext accIntf, Layout bnrIntf, int mdfId) {
        // Always registers under id 82, whatever id the caller passes.
        super.init( accIntf, bnrIntf, 82); 
        m_header = Language.get("Parm_Toms_Bid_Size");
        applyTomsBondTip();
    }

    @Override public Object getValue( RowContext snapCtx) {
        Contract2 subQuote = snapCtx.getSnapshot();
        // While pmFlag is 0, a row with no snapshot or no PM data shows an empty cell.
        if( pmFlag == 0 && subQuote == null) return null;
        PmData peData = snapCtx.getSnapshot().getPmData();
        if( pmFlag == 0 && peData == null) return null;
        return peData.getBidSize( snapCtx.getSnapshot() );
    }
    
    @Override public void renderCell( RowContext retContext, boolean isDefault, Component area) {
        // Applied after super.renderCell so the bid colour overrides the foreground the base
        // rendering sets.
        Color fugBet = PMCompetitiveBid.getBidColor( retContext);
        super.renderCell( retContext, isDefault, area);
        if( fugBet != null) {
            area.setForeground( fugBet);
        }
    }
}
