/*
 * Forwards any action event to the owning quote panel's reload method and keeps no other state.
 */
package trader.common.quote;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadActionListener implements ActionListener
{
   final QuotePanel owner;

    ReloadActionListener( QuotePanel owner )
    {
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent e )
    { owner.reload(); }
}
