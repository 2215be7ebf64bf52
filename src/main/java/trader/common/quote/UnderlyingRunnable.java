/*
 * With QuotePanel.FLAG at 0, it acts only when the panel's first quote is empty. In NORMAL mode it
 * simulates a user click on the underlying of row 0 of the quote table. In any other mode it puts
 * focus on the entry panel's underlying field.
 */
package trader.common.quote;

import jclient.Contract2;

class UnderlyingRunnable implements Runnable
{
   final QuotePanel owner;

   UnderlyingRunnable( QuotePanel owner )
   { this.owner = owner; }

   public void run()
   {
      int flag = QuotePanel.FLAG;
      QuotePanel panel = owner;
      if( flag == 0 )
      { if( !Contract2.isEmpty( QuotePanel.quoteTable( panel ).firstQuote()) )
            return;
         panel = owner; }
      if( flag == 0 )
      {
         if( QuotePanel.modeOf( panel ) == QuotePanel.Mode.NORMAL )
         {
            QuotePanel.quoteTableOf( owner ).simulateUserClickOnUnderlying(0);
            if( flag == 0 )
            { return; }
         }
         panel = owner;
      }
      QuotePanel.underlyingOf( panel ).focusUnderlying();
   }
}
