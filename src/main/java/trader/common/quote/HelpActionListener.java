/*
 * On any action, shows the shared Messages.INSTANCE. The event's contents play no part.
 */
package trader.common.quote;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.messages.Messages;

class HelpActionListener implements ActionListener
{
   final QuotePanel owner;

   HelpActionListener( QuotePanel owner )
   {
      this.owner = owner;
   }

   public void actionPerformed( ActionEvent e )
   { Messages.INSTANCE.show(); }
}
