/*
 * Turns every leg event from the scanner controller into the same call to QuotePanel.refreshLegs
 * on the owning panel, whether a leg was added, removed or changed.
 */
package trader.common.quote;

import jalrorio.ScannerController;

class LegChangeListener implements ScannerController
{
      final QuotePanel owner;

      LegChangeListener( QuotePanel owner )
      {
          this.owner = owner;
      }


      public void onLegDeleted()
      { QuotePanel.refreshLegs( owner ); }


      public void onLegAdded()
      { QuotePanel.refreshLegs( owner ); }


      public void onLegModified()
      { QuotePanel.refreshLegs( owner ); }
}
