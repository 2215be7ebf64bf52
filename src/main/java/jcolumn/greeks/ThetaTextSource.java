/*
 * Gives theta text: the contract's theta label as ticker text, or the row's position text from the
 * global context's greek text model.
 */
package jcolumn.greeks;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

class ThetaTextSource implements GreekTextSource {

    @Override
    public String getTickerText(Contract2 cont) {
        return cont.thetaLabel();
    }

    @Override
    public String getPositionText( RowContext row) {
        AppContext appContext = AppContext.context();
        return appContext.models().greekTexts().thetaPosition( row);
    }
    
}
