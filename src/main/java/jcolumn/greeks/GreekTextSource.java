/*
 * Gives one greek's text for a contract or a position row.
 */
package jcolumn.greeks;

import jclient.Contract2;
import jclient.RowContext;

public interface GreekTextSource {

    String getTickerText( Contract2 cont);
    
    String getPositionText( RowContext row);

}
