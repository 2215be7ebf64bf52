/*
 * Forwards any action event to the owning quote panel's onCancelEdit and holds no state of its
 * own.
 */
package trader.common.quote;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelEditListener implements ActionListener
{
   final QuotePanel owner;

    CancelEditListener( QuotePanel owner )
    {
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent e )
    { owner.onCancelEdit(); }
}
