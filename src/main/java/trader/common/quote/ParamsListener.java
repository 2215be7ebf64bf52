/*
 * Bridges combo parameter events to the owning panel. Enabling or disabling actions switches the
 * panel's Go button, and any parameter change clears the pending state.
 */
package trader.common.quote;

import jalrorio.ComboParamsListener;

class ParamsListener implements ComboParamsListener
{
   final QuotePanel owner;

   ParamsListener( QuotePanel owner )
   {
      this.owner = owner;
   }

   public void setActionsEnabled( boolean enabled )
   {
      QuotePanel.goButtonOf( owner ).setEnabled( enabled );
   }


   public void onParamsChanged()
   { QuotePanel.setPending( owner, false ); }
}
