/*
 * An icon action that, when fired, clears the quote of the panel it was built for by calling the
 * static QuotePanel.clearQuote with that panel.
 */
package trader.common.quote;

import java.awt.event.ActionEvent;

import trader.action.IconAction;
import trader.common.TitleButtonIcon;

class ClearQuoteAction extends IconAction
{
   final QuotePanel owner;

   ClearQuoteAction( QuotePanel owner, String name, TitleButtonIcon icon )
   {
      super( name, icon);
      this.owner = owner;
   }

   public void actionPerformed( ActionEvent e )
   { QuotePanel.clearQuote( owner ); }
}
