/*
 * Adapts the owning quote panel to the WindowUtil interface by passing every call straight to the
 * combo component returned by QuotePanel.comboOf. Definitions, messages, the security type and the
 * builder therefore all come from that one component, and the delegate keeps nothing but its
 * owner.
 */
package trader.common.quote;

import jalrorio.ComboBuilder;
import jalrorio.ComboDefinition;
import jalrorio.WindowUtil;

import jfix.OrderType;

class ComboDelegate implements WindowUtil
{
   final QuotePanel owner;

   ComboDelegate( QuotePanel owner )
   {
      this.owner = owner;
   }

   public void setDefinition( ComboDefinition puts, boolean isModal )
   { QuotePanel.comboOf( owner ).setDefinition( puts, isModal ); }


   public void showMessage( String message )
   { QuotePanel.comboOf( owner ).showMessage( message ); }


   public OrderType getSecType()
   { return QuotePanel.comboOf( owner ).getSecType(); }


   public ComboBuilder getBuilder()
   { return QuotePanel.comboOf( owner ).getBuilder(); }
}
