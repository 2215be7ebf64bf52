/*
 * Passes every change event on to the owning panel as updateState(true), without reading the
 * event.
 */
package trader.common.quote;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class StateChangeListener implements ChangeListener
{
   final QuotePanel owner;

    StateChangeListener( QuotePanel owner )
    {
        this.owner = owner;
    }

    public void stateChanged( ChangeEvent e )
    { owner.updateState( true); }
}
